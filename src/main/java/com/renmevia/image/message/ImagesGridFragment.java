/*
 * Turns a category title and a main menu index into a two-column grid of pictures. newInstance
 * stores both in the argument Bundle, and onCreate injects the shared Repository and reads them
 * back. onCreateView then looks the item up through
 * rep.getCategory(title).getMainMenuItems().get(index) and hands it to ContentAdapter. Each
 * ViewHolder's click goes through Utils.showInterstitialIfNeeded and starts the detail screen only
 * in that callback, passing the title, the index and the tapped row.
 */
package com.renmevia.image.message;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import javax.inject.Inject;

import pl.droidsonroids.gif.GifImageView;

/**
 * Shows the pictures of one main menu item as a grid. A tap opens the picture's detail screen,
 * possibly after an interstitial ad.
 */
public class ImagesGridFragment extends Fragment {
    @Inject
    Repository rep;
    private String mCategoryTitle;
    private int mMainMenuPosition;

    /**
     * The title and index go in the arguments rather than a constructor because fragment arguments
     * are kept when the system recreates the fragment.
     */
    public static ImagesGridFragment newInstance(String categoryTitle, int mainMenuPosition) {
        Bundle args = new Bundle();
        args.putString(Constants.EXTRA_CATEGORY_TITLE, categoryTitle);
        args.putInt(Constants.EXTRA_POS, mainMenuPosition);
        ImagesGridFragment fragment = new ImagesGridFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((MyApplication) getActivity().getApplication()).getComponent().inject(this);
        // onCreate runs before onCreateView, so both fields are set by the time the adapter looks
        // up the item.
        mCategoryTitle = getArguments().getString(Constants.EXTRA_CATEGORY_TITLE);
        mMainMenuPosition = getArguments().getInt(Constants.EXTRA_POS);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.recycler_view, container, false);
        // Two columns, so the row count is half the item count rounded up; for example, 26
        // pictures fill 13 rows.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerView.setAdapter(new ContentAdapter(
                rep.getCategory(mCategoryTitle).getMainMenuItems().get(mMainMenuPosition)));
        return recyclerView;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public GifImageView mPicture;

        public ViewHolder(View v) {
            super(v);
            mPicture = v.findViewById(R.id.card_image);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The fragment's own lifecycle is passed, not the activity's. The detail
                    // screen opens only from onFinished, once any ad is done.
                    Utils.showInterstitialIfNeeded(getLifecycle(), getActivity(), new InterstitialAdManager.FinishedListener() {
                        @Override
                        public void onFinished() {
                            // getAdapterPosition() is read when the callback runs, not when the
                            // holder was created, so a recycled holder reports the row it shows
                            // now.
                            Utils.startImageDetailActivity(getContext(), mCategoryTitle, mMainMenuPosition, getAdapterPosition());
                        }
                    });
                }
            });
        }
    }

    public class ContentAdapter extends RecyclerView.Adapter<ViewHolder> {
        private final Repository.MainMenuItem mMainMenuItem;

        public ContentAdapter(Repository.MainMenuItem mainMenuItem) {
            mMainMenuItem = mainMenuItem;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_card, parent, false);
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // The drawable is fetched by the same index that getItemCount counts over getItems(),
            // so getDrawable must accept every position from 0 to size-1.
            holder.mPicture.setImageDrawable(mMainMenuItem.getDrawable(position));
        }

        @Override
        public int getItemCount() {
            return mMainMenuItem.getItems().size();
        }
    }
}
