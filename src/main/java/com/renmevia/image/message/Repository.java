/*
 * Loads a fixed set of image assets into a three-level menu (category, main menu entry, item) and
 * serves it by category title and position. getData decodes every asset on its first successful
 * call and caches the resulting list, and getCategory scans that cached list, so the first lookup
 * pays for all the decoding. MainMenuItem reads entries by index and re-opens GIF entries through
 * the enclosing repository's AssetManager. ItemDetails is a parcelable and serializable triple of
 * category title, main menu position and item position that addresses one item in this hierarchy.
 */
package com.renmevia.image.message;

import android.app.Application;
import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.MultiCallback;

/**
 * Holds the AssetManager that every image is read from and the cached menu tree; all reads go
 * through getData, so the tree is shared by every caller of one instance.
 */
public class Repository {

    /**
     * Used both by getData for the initial decode and by MainMenuItem.getDrawable, which reaches
     * it through the enclosing instance.
     */
    private final AssetManager mAssets;
    /**
     * Stays null until getData has decoded every asset; the null check in getData is the only
     * cache test.
     */
    private List<Category> data;

    /**
     * Filled by the inject(this) call in the constructor rather than by a constructor argument.
     */
    @Inject
    HashMap<GifDrawable, MultiCallback> multiCallbacks;

    /**
     * The Application must be a MyApplication, otherwise the cast throws ClassCastException before
     * injection runs; mAssets is set first, so it is already assigned when injection happens.
     */
    public Repository(Application application, AssetManager assets) {
        super();
        mAssets = assets;
        ((MyApplication) application).getComponent().inject(this);
    }

    /**
     * Builds one category titled "Good Morning Images" holding four image menus of 25, 25, 26 and
     * 25 items, 101 images in all, and returns the same list object on every later call, so
     * changes a caller makes to it are seen by all callers.
     */
    public List<Category> getData() throws IOException {
        // Once the cache is set, no asset is touched again, and an IOException can only come from
        // the first complete build.
        if (data != null)
            return data;
        // data is assigned only once every asset has loaded, so a failed call is rebuilt on the
        // next one.
        List<Category> categories = new ArrayList<>();
        // Collects the main menu entries in display order, which is the order getMainMenuItems
        // returns them and the index ItemDetails.getMainMenuPosition refers to.
        List<MainMenuItem> mainMenuItems = new ArrayList<>();
        List<MenuItem> menuItems = new ArrayList<>();
        // Each item keeps both the decoded Drawable and its asset file name; the name is what
        // getDrawable passes back to the AssetManager when it needs a fresh copy. A missing asset
        // makes mAssets.open throw, which aborts the whole build.
        menuItems.add(new ImageMenuItem(Drawable.createFromStream(mAssets.open("flower-mor1.jpg"), null),
                "flower-mor1.jpg"));
        menuItems.add(new ImageMenuItem(Drawable.createFromStream(mAssets.open("flower-mor2.jpg"), null),
                "flower-mor2.jpg"));
        menuItems.add(new ImageMenuItem(Drawable.createFromStream(mAssets.open("flower-mor3.jpg"), null),
                "flower-mor3.jpg"));
        menuItems.add(new ImageMenuItem(Drawable.createFromStream(mAssets.open("flower-mor4.jpg"), null),
                "flower-mor4.jpg"));
        menuItems.add(new ImageMenuItem(Drawable.createFromStream(mAssets.open("flower-mor5.jpg"), null),
                "flower-mor5.jpg"));
        menuItems.add(new ImageMenuItem(Drawable.createFromStream(mAssets.open("flower-mor6.jpg"), null),
                "flower-mor6.jpg"));
        menuItems.add(new ImageMenuItem(Drawable.createFromStream(mAssets.open("flower-mor7.jpg"), null),
                "flower-mor7.jpg"));
        menuItems.add(new ImageMenuItem(Drawable.createFromStream(mAssets.open("flower-mor8.jpg"), null),
                "flower-mor8.jpg"));
        menuItems.add(new ImageMenuItem(Drawable.createFromStream(mAssets.open("flower-mor9.jpg"), null),
                "flower-mor9.jpg"));
        menuItems.add(new ImageMenuItem(Drawable.createFromStream(mAssets.open("flower-mor10.jpg"), null),
                "flower-mor10.jpg"));
        menuItems.add(new ImageMenuItem(Drawable.createFromStream(mAssets.open("flower-mor11.jpg"), null),
                "flower-mor11.jpg"));
        menuItems.add(new ImageMenuItem(Drawable.createFromStream(mAssets.open("flower-mor12.jpg"), null),
                "flower-mor12.jpg"));
        menuItems.add(new ImageMenuItem(Drawable.createFromStream(mAssets.open("flower-mor13.jpg"), null),
                "flower-mor13.jpg"));
        menuItems.add(new ImageMenuItem(Drawable.createFromStream(mAssets.open("flower-mor14.jpg"), null),
                "flower-mor14.jpg"));
        menuItems.add(new ImageMenuItem(Drawable.createFromStream(mAssets.open("flower-mor15.jpg"), null),
                "flower-mor15.jpg"));
        menuItems.add(new ImageMenuItem(Drawable.createFromStream(mAssets.open("flower-mor16.jpg"), null),
                "flower-mor16.jpg"));
        menuItems.add(new ImageMenuItem(Drawable.createFromStream(mAssets.open("flower-mor17.jpg"), null),
                "flower-mor17.jpg"));
        menuItems.add(new ImageMenuItem(Drawable.createFromStream(mAssets.open("flower-mor18.jpg"), null),
                "flower-mor18.jpg"));
        menuItems.add(new ImageMenuItem(Drawable.createFromStream(mAssets.open("flower-mor19.jpg"), null),
                "flower-mor19.jpg"));
        menuItems.add(new ImageMenuItem(Drawable.createFromStream(mAssets.open("flower-mor20.jpg"), null),
                "flower-mor20.jpg"));
        menuItems.add(new ImageMenuItem(Drawable.createFromStream(mAssets.open("flower-mor21.jpg"), null),
                "flower-mor21.jpg"));
        menuItems.add(new ImageMenuItem(Drawable.createFromStream(mAssets.open("flower-mor22.jpg"), null),
                "flower-mor22.jpg"));
        menuItems.add(new ImageMenuItem(Drawable.createFromStream(mAssets.open("flower-mor23.jpg"), null),
                "flower-mor23.jpg"));
        menuItems.add(new ImageMenuItem(Drawable.createFromStream(mAssets.open("flower-mor24.jpg"), null),
                "flower-mor24.jpg"));
        menuItems.add(new ImageMenuItem(Drawable.createFromStream(mAssets.open("flower-mor25.jpg"), null),
                "flower-mor25.jpg"));

        // The flag true marks every entry of this list as an ImageMenuItem, which getDrawable
        // relies on when it casts; with true, getText returns null for every position.
        mainMenuItems.add(new MainMenuItem("Flowery Morning", menuItems, true));

        List<MenuItem> menuItems1 = new ArrayList<>();
        // Second menu, at main menu position 1, built the same way from 25 assets.
        menuItems1.add(new ImageMenuItem(Drawable.createFromStream(mAssets.open("Coffee-love1.jpg"), null),
                "Coffee-love1.jpg"));
        menuItems1.add(new ImageMenuItem(Drawable.createFromStream(mAssets.open("Coffee-love2.jpg"), null),
                "Coffee-love2.jpg"));
        menuItems1.add(new ImageMenuItem(Drawable.createFromStream(mAssets.open("Coffee-love3.jpg"), null),
                "Coffee-love3.jpg"));
        menuItems1.add(new ImageMenuItem(Drawable.createFromStream(mAssets.open("Coffee-love4.jpg"), null),
                "Coffee-love4.jpg"));
        menuItems1.add(new ImageMenuItem(Drawable.createFromStream(mAssets.open("Coffee-love5.jpg"), null),
                "Coffee-love5.jpg"));
        menuItems1.add(new ImageMenuItem(Drawable.createFromStream(mAssets.open("Coffee-love6.jpg"), null),
                "Coffee-love6.jpg"));
        menuItems1.add(new ImageMenuItem(Drawable.createFromStream(mAssets.open("Coffee-love7.jpg"), null),
                "Coffee-love7.jpg"));
        menuItems1.add(new ImageMenuItem(Drawable.createFromStream(mAssets.open("Coffee-love8.jpg"), null),
                "Coffee-love8.jpg"));
        menuItems1.add(new ImageMenuItem(Drawable.createFromStream(mAssets.open("Coffee-love9.jpg"), null),
                "Coffee-love9.jpg"));
        menuItems1.add(new ImageMenuItem(Drawable.createFromStream(mAssets.open("Coffee-love10.jpg"), null),
                "Coffee-love10.jpg"));
        menuItems1.add(new ImageMenuItem(Drawable.createFromStream(mAssets.open("Coffee-love11.jpg"), null),
                "Coffee-love11.jpg"));
        menuItems1.add(new ImageMenuItem(Drawable.createFromStream(mAssets.open("Coffee-love12.jpg"), null),
                "Coffee-love12.jpg"));
        menuItems1.add(new ImageMenuItem(Drawable.createFromStream(mAssets.open("Coffee-love13.jpg"), null),
                "Coffee-love13.jpg"));
        menuItems1.add(new ImageMenuItem(Drawable.createFromStream(mAssets.open("Coffee-love14.jpg"), null),
                "Coffee-love14.jpg"));
        menuItems1.add(new ImageMenuItem(Drawable.createFromStream(mAssets.open("Coffee-love15.jpg"), null),
                "Coffee-love15.jpg"));
        menuItems1.add(new ImageMenuItem(Drawable.createFromStream(mAssets.open("Coffee-love16.jpg"), null),
                "Coffee-love16.jpg"));
        menuItems1.add(new ImageMenuItem(Drawable.createFromStream(mAssets.open("Coffee-love17.jpg"), null),
                "Coffee-love17.jpg"));
        menuItems1.add(new ImageMenuItem(Drawable.createFromStream(mAssets.open("Coffee-love18.jpg"), null),
                "Coffee-love18.jpg"));
        menuItems1.add(new ImageMenuItem(Drawable.createFromStream(mAssets.open("Coffee-love19.jpg"), null),
                "Coffee-love19.jpg"));
        menuItems1.add(new ImageMenuItem(Drawable.createFromStream(mAssets.open("Coffee-love20.jpg"), null),
                "Coffee-love20.jpg"));
        menuItems1.add(new ImageMenuItem(Drawable.createFromStream(mAssets.open("Coffee-love21.jpg"), null),
                "Coffee-love21.jpg"));
        menuItems1.add(new ImageMenuItem(Drawable.createFromStream(mAssets.open("Coffee-love22.jpg"), null),
                "Coffee-love22.jpg"));
        menuItems1.add(new ImageMenuItem(Drawable.createFromStream(mAssets.open("Coffee-love23.jpg"), null),
                "Coffee-love23.jpg"));
        menuItems1.add(new ImageMenuItem(Drawable.createFromStream(mAssets.open("Coffee-love24.jpg"), null),
                "Coffee-love24.jpg"));
        menuItems1.add(new ImageMenuItem(Drawable.createFromStream(mAssets.open("Coffee-love25.jpg"), null),
                "Coffee-love25.jpg"));

        mainMenuItems.add(new MainMenuItem("For Coffee Lovers", menuItems1, true));

        List<MenuItem> menuItems2 = new ArrayList<>();
        // Third menu, at main menu position 2, and the only one with 26 items, so positions 0 to
        // 25 are valid here while the other three menus stop at 24.
        menuItems2.add(new ImageMenuItem(Drawable.createFromStream(mAssets.open("GMor-cuties1.jpg"), null),
                "GMor-cuties1.jpg"));
        menuItems2.add(new ImageMenuItem(Drawable.createFromStream(mAssets.open("GMor-cuties2.jpg"), null),
                "GMor-cuties2.jpg"));
        menuItems2.add(new ImageMenuItem(Drawable.createFromStream(mAssets.open("GMor-cuties3.jpg"), null),
                "GMor-cuties3.jpg"));
        menuItems2.add(new ImageMenuItem(Drawable.createFromStream(mAssets.open("GMor-cuties4.jpg"), null),
                "GMor-cuties4.jpg"));
        menuItems2.add(new ImageMenuItem(Drawable.createFromStream(mAssets.open("GMor-cuties5.jpg"), null),
                "GMor-cuties5.jpg"));
        menuItems2.add(new ImageMenuItem(Drawable.createFromStream(mAssets.open("GMor-cuties6.jpg"), null),
                "GMor-cuties6.jpg"));
        menuItems2.add(new ImageMenuItem(Drawable.createFromStream(mAssets.open("GMor-cuties7.jpg"), null),
                "GMor-cuties7.jpg"));
        menuItems2.add(new ImageMenuItem(Drawable.createFromStream(mAssets.open("GMor-cuties8.jpg"), null),
                "GMor-cuties8.jpg"));
        menuItems2.add(new ImageMenuItem(Drawable.createFromStream(mAssets.open("GMor-cuties9.jpg"), null),
                "GMor-cuties9.jpg"));
        menuItems2.add(new ImageMenuItem(Drawable.createFromStream(mAssets.open("GMor-cuties10.jpg"), null),
                "GMor-cuties10.jpg"));
        menuItems2.add(new ImageMenuItem(Drawable.createFromStream(mAssets.open("GMor-cuties11.jpg"), null),
                "GMor-cuties11.jpg"));
        menuItems2.add(new ImageMenuItem(Drawable.createFromStream(mAssets.open("GMor-cuties12.jpg"), null),
                "GMor-cuties12.jpg"));
        menuItems2.add(new ImageMenuItem(Drawable.createFromStream(mAssets.open("GMor-cuties13.jpg"), null),
                "GMor-cuties13.jpg"));
        menuItems2.add(new ImageMenuItem(Drawable.createFromStream(mAssets.open("GMor-cuties14.jpg"), null),
                "GMor-cuties14.jpg"));
        menuItems2.add(new ImageMenuItem(Drawable.createFromStream(mAssets.open("GMor-cuties15.jpg"), null),
                "GMor-cuties15.jpg"));
        menuItems2.add(new ImageMenuItem(Drawable.createFromStream(mAssets.open("GMor-cuties16.jpg"), null),
                "GMor-cuties16.jpg"));
        menuItems2.add(new ImageMenuItem(Drawable.createFromStream(mAssets.open("GMor-cuties17.jpg"), null),
                "GMor-cuties17.jpg"));
        menuItems2.add(new ImageMenuItem(Drawable.createFromStream(mAssets.open("GMor-cuties18.jpg"), null),
                "GMor-cuties18.jpg"));
        menuItems2.add(new ImageMenuItem(Drawable.createFromStream(mAssets.open("GMor-cuties19.jpg"), null),
                "GMor-cuties19.jpg"));
        menuItems2.add(new ImageMenuItem(Drawable.createFromStream(mAssets.open("GMor-cuties20.jpg"), null),
                "GMor-cuties20.jpg"));
        menuItems2.add(new ImageMenuItem(Drawable.createFromStream(mAssets.open("GMor-cuties21.jpg"), null),
                "GMor-cuties21.jpg"));
        menuItems2.add(new ImageMenuItem(Drawable.createFromStream(mAssets.open("GMor-cuties22.jpg"), null),
                "GMor-cuties22.jpg"));
        menuItems2.add(new ImageMenuItem(Drawable.createFromStream(mAssets.open("GMor-cuties23.jpg"), null),
                "GMor-cuties23.jpg"));
        menuItems2.add(new ImageMenuItem(Drawable.createFromStream(mAssets.open("GMor-cuties24.jpg"), null),
                "GMor-cuties24.jpg"));
        menuItems2.add(new ImageMenuItem(Drawable.createFromStream(mAssets.open("GMor-cuties25.jpg"), null),
                "GMor-cuties25.jpg"));
        menuItems2.add(new ImageMenuItem(Drawable.createFromStream(mAssets.open("GMor-cuties26.jpg"), null),
                "GMor-cuties26.jpg"));

        mainMenuItems.add(new MainMenuItem("Good Morning Cuties", menuItems2, true));

        List<MenuItem> menuItems3 = new ArrayList<>();
        // Fourth menu, at main menu position 3, holding 25 items.
        menuItems3.add(new ImageMenuItem(Drawable.createFromStream(mAssets.open("GMor-sunrise1.jpg"), null),
                "GMor-sunrise1.jpg"));
        menuItems3.add(new ImageMenuItem(Drawable.createFromStream(mAssets.open("GMor-sunrise2.jpg"), null),
                "GMor-sunrise2.jpg"));
        menuItems3.add(new ImageMenuItem(Drawable.createFromStream(mAssets.open("GMor-sunrise3.jpg"), null),
                "GMor-sunrise3.jpg"));
        menuItems3.add(new ImageMenuItem(Drawable.createFromStream(mAssets.open("GMor-sunrise4.jpg"), null),
                "GMor-sunrise4.jpg"));
        menuItems3.add(new ImageMenuItem(Drawable.createFromStream(mAssets.open("GMor-sunrise5.jpg"), null),
                "GMor-sunrise5.jpg"));
        menuItems3.add(new ImageMenuItem(Drawable.createFromStream(mAssets.open("GMor-sunrise6.jpg"), null),
                "GMor-sunrise6.jpg"));
        menuItems3.add(new ImageMenuItem(Drawable.createFromStream(mAssets.open("GMor-sunrise7.jpg"), null),
                "GMor-sunrise7.jpg"));
        menuItems3.add(new ImageMenuItem(Drawable.createFromStream(mAssets.open("GMor-sunrise8.jpg"), null),
                "GMor-sunrise8.jpg"));
        menuItems3.add(new ImageMenuItem(Drawable.createFromStream(mAssets.open("GMor-sunrise9.jpg"), null),
                "GMor-sunrise9.jpg"));
        menuItems3.add(new ImageMenuItem(Drawable.createFromStream(mAssets.open("GMor-sunrise10.jpg"), null),
                "GMor-sunrise10.jpg"));
        menuItems3.add(new ImageMenuItem(Drawable.createFromStream(mAssets.open("GMor-sunrise11.jpg"), null),
                "GMor-sunrise11.jpg"));
        menuItems3.add(new ImageMenuItem(Drawable.createFromStream(mAssets.open("GMor-sunrise12.jpg"), null),
                "GMor-sunrise12.jpg"));
        menuItems3.add(new ImageMenuItem(Drawable.createFromStream(mAssets.open("GMor-sunrise13.jpg"), null),
                "GMor-sunrise13.jpg"));
        menuItems3.add(new ImageMenuItem(Drawable.createFromStream(mAssets.open("GMor-sunrise14.jpg"), null),
                "GMor-sunrise14.jpg"));
        menuItems3.add(new ImageMenuItem(Drawable.createFromStream(mAssets.open("GMor-sunrise15.jpg"), null),
                "GMor-sunrise15.jpg"));
        menuItems3.add(new ImageMenuItem(Drawable.createFromStream(mAssets.open("GMor-sunrise16.jpg"), null),
                "GMor-sunrise16.jpg"));
        menuItems3.add(new ImageMenuItem(Drawable.createFromStream(mAssets.open("GMor-sunrise17.jpg"), null),
                "GMor-sunrise17.jpg"));
        menuItems3.add(new ImageMenuItem(Drawable.createFromStream(mAssets.open("GMor-sunrise18.jpg"), null),
                "GMor-sunrise18.jpg"));
        menuItems3.add(new ImageMenuItem(Drawable.createFromStream(mAssets.open("GMor-sunrise19.jpg"), null),
                "GMor-sunrise19.jpg"));
        menuItems3.add(new ImageMenuItem(Drawable.createFromStream(mAssets.open("GMor-sunrise20.jpg"), null),
                "GMor-sunrise20.jpg"));
        menuItems3.add(new ImageMenuItem(Drawable.createFromStream(mAssets.open("GMor-sunrise21.jpg"), null),
                "GMor-sunrise21.jpg"));
        menuItems3.add(new ImageMenuItem(Drawable.createFromStream(mAssets.open("GMor-sunrise22.jpg"), null),
                "GMor-sunrise22.jpg"));
        menuItems3.add(new ImageMenuItem(Drawable.createFromStream(mAssets.open("GMor-sunrise23.jpg"), null),
                "GMor-sunrise23.jpg"));
        menuItems3.add(new ImageMenuItem(Drawable.createFromStream(mAssets.open("GMor-sunrise24.jpg"), null),
                "GMor-sunrise24.jpg"));
        menuItems3.add(new ImageMenuItem(Drawable.createFromStream(mAssets.open("GMor-sunrise25.jpg"), null),
                "GMor-sunrise25.jpg"));

        mainMenuItems.add(new MainMenuItem("Good Morning Sun Rise", menuItems3, true));

        // The single category's title is the string getCategory must be given to find it.
        categories.add(new Category("Good Morning Images", mainMenuItems));
        // Assigned only after every open and decode above has succeeded, so a partial tree is
        // never cached.
        data = categories;
        return data;
    }

    /**
     * Never returns null: either a matching category is found or an IllegalArgumentException is
     * thrown, or an IllegalStateException carrying the IOException when the assets fail to load.
     */
    @NonNull
    public Category getCategory(@NonNull String categoryTitle) {
        // Calls getData, so the first lookup may decode all assets; later lookups scan the cached
        // list.
        try {
            for (Category category : getData()) {
                // Calling equals on the argument keeps a category with a null title from throwing;
                // a null argument throws NullPointerException here.
                if (categoryTitle.equals(category.getTitle()))
                    return category;
            }
        } catch (IOException e) {
            // Wraps the checked exception so callers need no throws clause; the cache stays null,
            // so the next call tries the full load again.
            throw new IllegalStateException("the menu assets could not be loaded", e);
        }
        throw new IllegalArgumentException("there is no such categoryTitle");
    }

    /**
     * An inner, non-static class, so each instance is tied to the Repository that created it and
     * reads that repository's mAssets in getDrawable.
     */
    public class MainMenuItem {
        private String title;
        private List<? extends MenuItem> items;
        /**
         * Decides which of getDrawable and getText may return a value; the other always returns
         * null for this entry.
         */
        private boolean containsImages;

        public String getTitle() {
            return title;
        }

        public List<? extends MenuItem> getItems() {
            return items;
        }

        public boolean containsImages() {
            return containsImages;
        }

        public MainMenuItem(String title, List<? extends MenuItem> items, boolean containsImages) {
            this.title = title;
            this.items = items;
            this.containsImages = containsImages;
        }

        /**
         * Returns null when the entry holds text or when position is at or past the end; for
         * example, position 25 returns null in a 25-item menu but a Drawable in the 26-item one.
         */
        @Nullable
        public Drawable getDrawable(int position) {
            Drawable result = null;
            if (containsImages && position < items.size()) {
                // The cast holds only while containsImages truly means every item is an
                // ImageMenuItem; a mixed list would throw ClassCastException.
                ImageMenuItem imageMenuItem = (ImageMenuItem) items.get(position);
                result = imageMenuItem.getItem();
                // The cached Drawable serves only as a type test here: a GifDrawable is replaced
                // by a new one decoded from the same asset, so each caller gets its own instance
                // instead of the shared cached one. Drawables built by Drawable.createFromStream
                // are platform types, so this branch runs only for items that were given a
                // GifDrawable.
                if (result instanceof GifDrawable)
                    try {
                        result = new GifDrawable(mAssets, imageMenuItem.fileName);
                    } catch (IOException e) {
                        // If re-opening fails, result still holds the cached GifDrawable, so the
                        // caller gets the shared instance instead of null.
                        e.printStackTrace();
                    }
            }
            return result;
        }

        /**
         * The mirror of getDrawable: it returns null for image entries and for out-of-range
         * positions, otherwise the text of the TextMenuItem at that index.
         */
        @Nullable
        public String getText(int position) {
            String result = null;
            if (containsImages == false && position < items.size()) {
                TextMenuItem textMenuItem = (TextMenuItem) items.get(position);
                result = textMenuItem.getText();
            }
            return result;
        }
    }

    /**
     * Top level of the menu tree, identified by its title alone.
     */
    public static class Category {
        private String title;
        private List<MainMenuItem> mainMenuItems;

        public String getTitle() {
            return title;
        }

        public List<MainMenuItem> getMainMenuItems() {
            return mainMenuItems;
        }

        public Category(String title, List<MainMenuItem> mainMenuItems) {
            this.title = title;
            this.mainMenuItems = mainMenuItems;
        }

        /**
         * Two categories with the same title are equal even when their menu lists differ; a null
         * title makes equals throw NullPointerException.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            Category category = (Category) o;

            return title.equals(category.title);
        }

        /**
         * Agrees with equals by hashing the title only, so a Category can be used as a HashMap key
         * or a HashSet member keyed by title.
         */
        @Override
        public int hashCode() {
            return title.hashCode();
        }
    }

    /**
     * Addresses one item by category title, index in getMainMenuItems and index in that entry's
     * items; it holds no reference into the tree, so it can be parcelled or serialized and
     * resolved again through getCategory.
     */
    public static class ItemDetails implements Parcelable, Serializable {
        private String categoryTitle;
        private int mainMenuPosition;

        public String getCategoryTitle() {
            return categoryTitle;
        }

        public int getMainMenuPosition() {
            return mainMenuPosition;
        }

        /**
         * All three fields must match; the integer comparisons come first, and
         * categoryTitle.equals is reached only when both positions are equal, where a null title
         * throws.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            ItemDetails that = (ItemDetails) o;

            if (mainMenuPosition != that.mainMenuPosition) return false;
            if (position != that.position) return false;
            return categoryTitle.equals(that.categoryTitle);

        }

        /**
         * Combines the fields with the usual multiplier 31: for title hash h, mainMenuPosition 2
         * and position 5 it gives (31*h + 2)*31 + 5 = 961*h + 67, computed with int overflow.
         */
        @Override
        public int hashCode() {
            int result = categoryTitle.hashCode();
            result = 31 * result + mainMenuPosition;
            result = 31 * result + position;
            return result;
        }

        public int getPosition() {
            return position;
        }

        private int position;


        /**
         * Reads the fields in the same order writeToParcel writes them: string, then main menu
         * position, then position. Changing one side without the other misassigns values.
         */
        protected ItemDetails(Parcel in) {
            categoryTitle = in.readString();
            mainMenuPosition = in.readInt();
            position = in.readInt();
        }

        /**
         * No range checks are made, so a position only becomes meaningful when matched against the
         * sizes of the lists it indexes.
         */
        public ItemDetails(String categoryTitle, int mainMenuPosition, int position) {
            this.categoryTitle = categoryTitle;
            this.mainMenuPosition = mainMenuPosition;
            this.position = position;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(categoryTitle);
            dest.writeInt(mainMenuPosition);
            dest.writeInt(position);
        }

        /**
         * The Parcelable contract looks this field up by name to rebuild instances; static fields
         * are never written by Java serialization, with or without transient.
         */
        public static final transient Creator<ItemDetails> CREATOR = new Creator<ItemDetails>() {
            @Override
            public ItemDetails createFromParcel(Parcel in) {
                return new ItemDetails(in);
            }

            @Override
            public ItemDetails[] newArray(int size) {
                return new ItemDetails[size];
            }
        };
    }


    /**
     * Common supertype with no members; the list element type is the only thing tying text and
     * image items together, and getDrawable and getText cast to the concrete subclass.
     */
    public static class MenuItem {

    }

    /**
     * The entry type getText reads, used where an entry's containsImages flag is false.
     */
    public static class TextMenuItem extends MenuItem {
        private String text;

        public TextMenuItem(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }
    }

    /**
     * Pairs the Drawable decoded at load time with the asset file name it came from; getDrawable
     * uses the name to decode a fresh GifDrawable.
     */
    public static class ImageMenuItem extends MenuItem {
        private Drawable item;
        private String fileName;

        /**
         * Returns the asset path exactly as passed to AssetManager.open in getData.
         */
        public String getFileName() {
            return fileName;
        }

        public ImageMenuItem(Drawable item, String fileName) {
            this.item = item;
            this.fileName = fileName;
        }

        /**
         * Returns the shared, cached Drawable; getDrawable hands out this same instance unless it
         * is a GifDrawable that can be decoded again.
         */
        public Drawable getItem() {
            return item;
        }
    }
}
