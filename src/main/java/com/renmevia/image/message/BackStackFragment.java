/*
 * Routes a back press down through nested fragments. The static handleBackPressed offers it to
 * each visible BackStackFragment in a manager. Each one's onBackPressed first recurses into its
 * own child manager, so the deepest visible fragment holding a back stack pops first and the press
 * is reported as handled.
 */
package com.renmevia.image.message;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

public abstract class BackStackFragment extends Fragment {

    /**
     * Returns true as soon as one visible BackStackFragment consumes the press. Null entries,
     * hidden fragments and fragments of other types are skipped, and a null or empty fragment list
     * yields false.
     */
    public static boolean handleBackPressed(FragmentManager fm) {
        if (fm.getFragments() != null) {
            for (Fragment frag : fm.getFragments()) {
                if (frag != null && frag.isVisible()) {
                    if (frag instanceof BackStackFragment) {
                        if (((BackStackFragment) frag).onBackPressed()) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Subclasses may override this; returning false lets the caller fall back to its own back
     * handling.
     */
    protected boolean onBackPressed() {
        FragmentManager fm = getChildFragmentManager();

        if (handleBackPressed(fm)) {
            // Pop fragment is children's backstack
            return true;
        }
        else if ( getUserVisibleHint() && fm.getBackStackEntryCount() > 0 ) {
            // I am visible, there is a backstack, but children have none
            fm.popBackStack();
            // We popped a fragment
            return true;
        }

        // Not handled
        return false;
    }
}
