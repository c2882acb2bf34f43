/*
 * Shows one category's main menu items as a vertical list of titles and opens the chosen item
 * inside itself. onCreate injects the Repository and reads the title from the arguments.
 * onCreateView fetches that category's item list and gives the same list to ContentAdapter and,
 * through it, to every ViewHolder. A tap resolves the item by adapter position. openMainMenuItem
 * then adds an ImagesGridFragment or TextListFragment to this fragment's child fragment manager,
 * passing only the title and index so the child looks the item up itself.
 */
package com.renmevia.image.message;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import javax.inject.Inject;

/**
 * Lists the main menu items of one category by title. A tap opens the item's pictures or texts as
 * a child page on top of the list; Back pops that page.
 */
public class MainMenuFragment extends BackStackFragment {
    @Inject
    Repository rep;
    private String mCategoryTitle;

    public static MainMenuFragment newInstance(String categoryTitle) {
        Bundle args = new Bundle();
        args.putString(Constants.EXTRA_CATEGORY_TITLE, categoryTitle);
        MainMenuFragment fragment = new MainMenuFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((MyApplication) getActivity().getApplication()).getComponent().inject(this);
        mCategoryTitle = getArguments().getString(Constants.EXTRA_CATEGORY_TITLE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_menu, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The indices of this list are the ones later passed to child pages, so it must match what
        // getMainMenuItems returns when those children fetch the item again.
        recyclerView.setAdapter(new ContentAdapter(rep.getCategory(mCategoryTitle).getMainMenuItems()));
        return view;
    }

    private void openMainMenuItem(int position, Repository.MainMenuItem mainMenuItem) {
        Fragment fragment;
        // This flag alone picks the child type. Both kinds receive the same title and index.
        if (mainMenuItem.containsImages()) {
            fragment = ImagesGridFragment.newInstance(mCategoryTitle, position);
        } else {
            fragment = TextListFragment.newInstance(mCategoryTitle, position);
        }
        // The child is added over the list inside R.id.container instead of replacing it, and
        // addToBackStack lets MainActivity's back handling pop it. The tests expect the child
        // fragment manager to be empty again after one Back.
        getChildFragmentManager().beginTransaction()
                .add(R.id.container, fragment)
                .addToBackStack(null)
                .commit();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView mTextView;

        public ViewHolder(View v, final List<Repository.MainMenuItem> mainMenuItems) {
            super(v);
            mTextView = v.findViewById(R.id.textView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time. It is used both to fetch the item here
                    // and as the index the child page resolves, so both refer to the same entry.
                    int position = getAdapterPosition();
                    openMainMenuItem(position, mainMenuItems.get(position));
                }
            });
        }
    }

    public class ContentAdapter extends RecyclerView.Adapter<ViewHolder> {
        private final List<Repository.MainMenuItem> mMainMenuItems;

        public ContentAdapter(List<Repository.MainMenuItem> mainMenuItems) {
            mMainMenuItems = mainMenuItems;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_text_card, parent, false);
            return new ViewHolder(v, mMainMenuItems);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            holder.mTextView.setText(mMainMenuItems.get(position).getTitle());
        }

        @Override
        public int getItemCount() {
            return mMainMenuItems.size();
        }
    }
}
