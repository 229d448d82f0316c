/*
 * Shows a list of image paths as full-size, centre-cropped pages and opens a photo viewer at the
 * tapped index. Images are loaded with Glide through the application instance, and each path is
 * resolved by ApiConfig.getFile. The one-argument constructor copies the given list, while
 * setLists replaces the field with the caller's list by reference.
 */
package com.obdania.community.adapter;

import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.obdania.community.CommunityApplication;
import com.obdania.community.R;
import com.obdania.community.activity.ViewPhotosActivity;
import com.obdania.community.config.ApiConfig;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

public class GalleryAdapter extends PagerAdapter {
    public List<String> getLists() {
        return lists;
    }

    public void setLists(List<String> lists) {

        // Logs the incoming list before storing it; toString is called on the argument, so it must
        // be non-null.
        KLog.d("dlh","lists--->"+lists.toString());
        this.lists = lists;
    }

    private List<String> lists = new ArrayList<>();

    public GalleryAdapter() {

    }

    public GalleryAdapter(List<String> lists) {

        // Copies the items into the adapter's own list, so later changes to the caller's list are
        // not seen here.
        this.lists.addAll(lists);
    }

    @Override
    public int getCount() {
        return lists.size();
    }



    @Override
    public View instantiateItem(final ViewGroup container, final int position) {
        ImageView imageView = new ImageView(container.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Both branches load the same path and differ only in placeholder and error image: a
        // non-empty path uses the news placeholder, and an empty one uses the larger renting
        // default picture.
        if (!TextUtils.isEmpty(lists.get(position)))
        Glide.with(CommunityApplication.getInstance()).load(ApiConfig.getFile(lists.get(position).trim(),false))
                .centerCrop().placeholder(R.drawable.home_news_emty)
                .error(R.drawable.home_news_emty).into(imageView);
        else
            Glide.with(CommunityApplication.getInstance()).load(ApiConfig.getFile(lists.get(position).trim(),false))
                    .centerCrop().placeholder(R.drawable.see_renting_big_default)
                    .error(R.drawable.see_renting_big_default).into(imageView);

        // Added with MATCH_PARENT in both directions so that each image fills its page.
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes a copy of the current list together with the tapped position, so the
                // viewer opens on the same image the user tapped.
                ViewPhotosActivity.toViewPhotosActivity(container.getContext(), new ArrayList(getLists()),position,false);
            }
        });
        return imageView;

    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}
