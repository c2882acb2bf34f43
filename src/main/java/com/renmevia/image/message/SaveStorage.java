/*
 * Persists the list of saved items by Java-serializing the whole ArrayList into one file named
 * "saved" in the app's private files directory. readItemsFromFile loads that list and
 * writeItemsToFile replaces it. Both methods are synchronized on the instance, so reads and writes
 * through one SaveStorage never interleave.
 */
package com.renmevia.image.message;

import android.content.Context;
import android.support.annotation.NonNull;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;

public class SaveStorage {
    private final File mFile;

    public SaveStorage(Context context) {
        mFile = new File(context.getFilesDir(), "saved");
    }

    @NonNull
    public synchronized ArrayList<Repository.ItemDetails> readItemsFromFile() {
        ArrayList<Repository.ItemDetails> ans = new ArrayList<>();
        FileInputStream in = null;
        ObjectInputStream s = null;
        try {
            in = new FileInputStream(mFile);
            s = new ObjectInputStream(in);
            ans = (ArrayList<Repository.ItemDetails>) s.readObject();
            s.close();
        } catch (ClassNotFoundException | IOException e) {
            // missing or unreadable file: return what was read so far
        } finally {
            try {
                if (s != null) {
                    s.close();
                } else if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return ans;
    }

    public synchronized void writeItemsToFile(
            @NonNull ArrayList<Repository.ItemDetails> items) {
        ObjectOutputStream s = null;
        try {
            // FileOutputStream without append truncates the file, so each call overwrites the
            // previous list rather than adding to it.
            s = new ObjectOutputStream(new FileOutputStream(mFile));
            s.writeObject(items);
        } catch (IOException e) {
            // Failures are only printed, so callers cannot tell that nothing was saved.
            e.printStackTrace();
        } finally {
            try {
                if (s != null) {
                    s.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
