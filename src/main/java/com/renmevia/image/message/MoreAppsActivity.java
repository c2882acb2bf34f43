/*
 * Shows a grid of six app icons loaded from fixed image links, and tapping an icon opens that
 * app's store page. onCreate binds the views with ButterKnife, builds the item list with init(),
 * and wraps it in ImageAdapter, which has Glide fill each cell with the icon. The click handler
 * gets the tapped item back through the adapter's getItem, then opens its store link with an
 * ACTION_VIEW intent.
 */
package com.renmevia.image.message;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class MoreAppsActivity extends AppCompatActivity {


    /**
     * Pairs one icon image link with one store page link. Both are plain strings, used as given.
     */
    private class AppDetailItem {

        String app_icon;
        String app_url;

        public AppDetailItem(String app_icon, String app_url) {
            this.app_icon = app_icon;
            this.app_url = app_url;
        }
    }

    /**
     * Serves the fixed item list to the grid. mItems is declared at the bottom of the class but is
     * set in the constructor.
     */
    private class ImageAdapter extends BaseAdapter {
        private Context mContext;

        public ImageAdapter(Context c, List<AppDetailItem> items) {
            mContext = c;
            mItems = items;
        }

        public int getCount() {
            return mItems.size();
        }

        public Object getItem(int position) {
            return mItems.get(position);
        }

        /**
         * Every item reports id 0. The click handler works from the position, not the id.
         */
        public long getItemId(int position) {
            return 0;
        }

        // create a new ImageView for each item referenced by the Adapter
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView imageView;
            // A new cell is sized at 150 by 150 pixels, center-cropped, with 8 pixels of padding.
            // A recycled view keeps those settings and is reused as it is.
            if (convertView == null) {
                // if it's not recycled, initialize some attributes
                imageView = new ImageView(mContext);
                imageView.setLayoutParams(new GridView.LayoutParams(150, 150));
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setPadding(8, 8, 8, 8);
            } else {
                imageView = (ImageView) convertView;
            }

            // Glide loads on every bind, so a recycled cell gets the image for its new position.
            Glide.with(mContext)
                    .load(mItems.get(position).app_icon)
                    .into(imageView);
            return imageView;
        }

        private final List<AppDetailItem> mItems;

    }

    @BindView(R.id.crossPromotionGridView)
    GridView mCrossPromotionGridView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_apps);
        // Binding must follow setContentView so the grid view already exists to be looked up.
        ButterKnife.bind(this);
        List<AppDetailItem> appDetail = init();

        // The adapter receives the application context, so Glide requests made with it follow the
        // application lifecycle rather than this activity's.
        mCrossPromotionGridView.setAdapter(new ImageAdapter(getApplicationContext(), appDetail));

        mCrossPromotionGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v,
                                    int position, long id) {
                // The cast holds because ImageAdapter.getItem returns the AppDetailItem at that
                // position.
                final AppDetailItem selectedItem = (AppDetailItem) parent.getItemAtPosition(position);
                // ACTION_VIEW with the parsed store link lets the system choose an app to open it.
                // startActivity throws ActivityNotFoundException when no app can handle it.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(selectedItem.app_url));
                startActivity(browserIntent);
            }
        });
    }

    /**
     * Item order sets the grid order, and each icon link is paired with the store link of the same
     * number. For example, url3 goes with app_url3 in the third cell.
     */
    private ArrayList<AppDetailItem> init() {
        ArrayList<AppDetailItem> appDetail = new ArrayList<>();
        String url1 = "https://www.dropbox.com/s/qi63x3alu781bb7/icon-GoodNight-512.png?dl=0";
        String url2 = "https://www.dropbox.com/s/9gpw2krioci366w/icon-GoodMorningGIF-512.png?dl=0";
        String url3 = "https://www.dropbox.com/s/gq94oi632mamdg9/icon-GoodNightGIF-512.png?dl=0";
        String url4 = "https://www.dropbox.com/s/w7c7is51u7i8zmp/icon-flirty%20text-message-512.png?dl=0";
        String url5 = "https://www.dropbox.com/s/30fyvgiofggn2uo/icon-sexylove-message-512.png?dl=0";
        String url6 = "https://www.dropbox.com/s/a4n5tl8n5h700a5/icon-Romantic-Love-Messages-512.png?dl=0";
        String app_url1 = "https://play.google.com/store/apps/details?id=good.night.image.message";
        String app_url2 = "https://play.google.com/store/apps/details?id=good.morning.gif.image";
        String app_url3 = "https://play.google.com/store/apps/details?id=good.night.gif.image";
        String app_url4 = "https://play.google.com/store/apps/details?id=com.flirty.text.message";
        String app_url5 = "https://play.google.com/store/apps/details?id=com.sexy.message.love";
        String app_url6 = "https://play.google.com/store/apps/details?id=com.romantic.message.love";
        appDetail.add(new AppDetailItem(url1, app_url1));
        appDetail.add(new AppDetailItem(url2, app_url2));
        appDetail.add(new AppDetailItem(url3, app_url3));
        appDetail.add(new AppDetailItem(url4, app_url4));
        appDetail.add(new AppDetailItem(url5, app_url5));
        appDetail.add(new AppDetailItem(url6, app_url6));


        return appDetail;
    }
}
