/*
 * Shows the user's saved items in a RecyclerView and opens the matching detail screen when one is
 * tapped. The inner adapter reads the saved list from SaveStorage. It then resolves each entry
 * through the injected Repository by category title, main-menu position and item position to get
 * its image or text. A new adapter, and so a fresh read of the file, is built in each onResume.
 * Tapping a row passes through the interstitial gate in Utils before navigation.
 */
package com.renmevia.image.message;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import javax.inject.Inject;

import pl.droidsonroids.gif.GifImageView;

public class SavesFragment extends Fragment {
    private RecyclerView mRecyclerView;
    @Inject
    Repository rep;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection happens right after this, before onResume creates the adapter, because both
        // the adapter's bindings and the click handler use rep.
        super.onCreate(savedInstanceState);
        ((MyApplication) getActivity().getApplication()).getComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated layout's root is cast directly to RecyclerView, so R.layout.recycler_view
        // must have a RecyclerView as its root element.
        mRecyclerView = (RecyclerView) inflater.inflate(R.layout.recycler_view, container, false);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        return mRecyclerView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The adapter is rebuilt on every resume. The detail activities write the saved list in
        // their onPause, which runs before this screen resumes, so the new adapter sees their
        // saves and removals.
        ContentAdapter adapter = new ContentAdapter(mRecyclerView.getContext());
        mRecyclerView.setAdapter(adapter);
    }

    public static SavesFragment newInstance() {
        Bundle args = new Bundle();
        SavesFragment fragment = new SavesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Serves both card layouts. Either view field stays null when the inflated layout lacks that
     * id, and onBindViewHolder checks each before use.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @Nullable
        public GifImageView mPicture;
        @Nullable
        public TextView mTextView;

        public ViewHolder(View v, final ArrayList<Repository.ItemDetails> itemDetails) {
            super(v);
            mPicture = v.findViewById(R.id.card_image);
            mTextView = v.findViewById(R.id.textView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.showInterstitialIfNeeded(getLifecycle(), getActivity(), new InterstitialAdManager.FinishedListener() {
                        @Override
                        public void onFinished() {
                            // The position is read when the ad flow finishes, not at the moment of
                            // the tap, and it indexes the same list the adapter binds from.
                            Repository.ItemDetails details = itemDetails.get(getAdapterPosition());
                            Repository.MainMenuItem mainMenuItem = rep.getCategory(details.getCategoryTitle()).getMainMenuItems().get(details.getMainMenuPosition());
                            // This is the same test getItemViewType uses: menu items with images
                            // open the image detail screen, and all others open the text one.
                            if (mainMenuItem.containsImages()) {
                                Utils.startImageDetailActivity(getContext(), details.getCategoryTitle(), details.getMainMenuPosition(), details.getPosition());
                            } else {
                                Utils.startTextDetailActivity(getContext(), details.getCategoryTitle(), details.getMainMenuPosition(), details.getPosition());
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * A non-static inner class, so it can use the fragment's rep and getActivity(). Its
     * constructor gets a SaveStorage of its own by injection.
     */
    public class ContentAdapter extends RecyclerView.Adapter<ViewHolder> {
        public static final int TEXT_TYPE = 1000;
        public static final int IMAGE_TYPE = 1001;
        @Inject
        SaveStorage mSaveStorage;
        private final ArrayList<Repository.ItemDetails> mItemDetails;

        public ContentAdapter(Context context) {
            ((MyApplication) getActivity().getApplication()).getComponent().inject(this);
            // The list is read once per adapter and is not reloaded until onResume makes a new
            // adapter.
            mItemDetails = mSaveStorage.readItemsFromFile();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v;

            // viewType comes from getItemViewType, and any value other than IMAGE_TYPE gets the
            // text card layout.
            if (viewType == IMAGE_TYPE) {
                v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_card, parent, false);
            } else {
                v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_text_card, parent, false);
            }
            // Every holder gets the adapter's own list instance, so its click handler looks up the
            // same entry that was bound at that position.
            return new ViewHolder(v, mItemDetails);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            Repository.ItemDetails itemDetail = mItemDetails.get(position);
            Repository.Category category = rep.getCategory(itemDetail.getCategoryTitle());
            if (holder.mPicture != null) {
                Drawable drawable = category.getMainMenuItems().get(itemDetail.getMainMenuPosition()).getDrawable(itemDetail.getPosition());
                holder.mPicture.setImageDrawable(drawable);
            }
            if (holder.mTextView != null) {
                holder.mTextView.setText(
                        category.getMainMenuItems().get(itemDetail.getMainMenuPosition()).getText(itemDetail.getPosition())
                );
            }
        }

        @Override
        public int getItemViewType(int position) {
            Repository.ItemDetails itemDetail = mItemDetails.get(position);
            Repository.Category category = rep.getCategory(itemDetail.getCategoryTitle());

            return category.getMainMenuItems().get(itemDetail.getMainMenuPosition()).containsImages() ? IMAGE_TYPE : TEXT_TYPE;
        }

        @Override
        public int getItemCount() {
            return mItemDetails.size();
        }
    }
}
