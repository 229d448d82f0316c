/*
 * Shows one or more images full-screen in a swipeable pager. The launch overloads put image URLs
 * and display flags into intent extras, and initPresenter reads them back into a single list. That
 * list goes to a ViewPhotosAdapter, and the pager opens on the requested position.
 */
package com.obdania.community.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.obdania.community.R;
import com.obdania.community.adapter.ViewPhotosAdapter;
import com.obdania.community.widget.HackyViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 看大图
 */

public class ViewPhotosActivity extends ToolbarBaseActivity {
    @BindView(R.id.view_photos_toolbar)
    Toolbar viewPhotosToolbar;
    @BindView(R.id.hacky_view_pager)
    HackyViewPager hackyViewPager;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    /**
     * The extra keys below are shared between the launch overloads and initPresenter.
     */
    public static String URL_key="URL_key";
    public static String URL_List_key="URL_List_key";
    public static String PosKey="PosKey";
    public static String ISPKEY="ISPKEY";
    public static String ISURL="ISURLKEY";
    private int mCurrentItem=0;
    private List<String> list=new ArrayList<>();
    /**
     * Passed to the adapter through setP; it defaults to true when the extra is missing.
     */
    private boolean ISP=true;
    /**
     * Passed to the adapter through setURL; it defaults to false when the extra is missing.
     */
    private boolean isUIR=false;
    public static void toViewPhotosActivity(Context context){
        Intent intent=new Intent(context,ViewPhotosActivity.class);
        context.startActivity(intent);
    }

    public static void toViewPhotosActivity(Context context,String url){
        Intent intent=new Intent(context,ViewPhotosActivity.class);
        intent.putExtra(URL_key, url);
        context.startActivity(intent);
    }

    public static void toViewPhotosActivity(Context context, ArrayList list){
        Intent intent=new Intent(context,ViewPhotosActivity.class);
        intent.putCharSequenceArrayListExtra(URL_List_key,list);
        context.startActivity(intent);
    }
    /**
     * The position indexes the combined list that initPresenter builds.
     */
    public static void toViewPhotosActivity(Context context, ArrayList list,int pos,boolean isP){
        Intent intent=new Intent(context,ViewPhotosActivity.class);
        intent.putCharSequenceArrayListExtra(URL_List_key,list);
        intent.putExtra(PosKey,pos);
        intent.putExtra(ISPKEY,isP);
        context.startActivity(intent);
    }

    public static void toViewPhotosActivity(Context context, String url, boolean isUIRNET, boolean isP){
        Intent intent=new Intent(context,ViewPhotosActivity.class);
        intent.putExtra(URL_key, url);
        intent.putExtra(ISURL,isUIRNET);
        intent.putExtra(ISPKEY,isP);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.view_photos_activity_layout;
    }

    @Override
    protected void initPresenter() {
        initToolBarAsHome(getString(R.string.image_see),viewPhotosToolbar,toolbarTitle);
        final ViewPhotosAdapter viewPhotosAdapter=new ViewPhotosAdapter();
        if (getIntent() != null) {
            String url = getIntent().getStringExtra(URL_key);
            // Launchers that pass no position open on page 0.
            mCurrentItem= getIntent().getIntExtra(PosKey, 0);
            ISP = getIntent().getBooleanExtra(ISPKEY, true);
            isUIR=getIntent().getBooleanExtra(ISURL,false);
            // A single URL goes first and any list is appended after it. For example, a URL plus a
            // list of three gives four pages, with that URL at index 0.
            if (!TextUtils.isEmpty(url)) {
               list.add(url);
            }
            List<String> strings = getIntent().getStringArrayListExtra(URL_List_key);
            if (strings != null && strings.size() > 0) {
                list.addAll(strings);
            }
        }

        viewPhotosAdapter.setP(ISP);
        viewPhotosAdapter.setLists(list);
        viewPhotosAdapter.setURL(isUIR);
        hackyViewPager.setAdapter(viewPhotosAdapter);
        // Runs after setAdapter, so the pager has pages to move to.
        hackyViewPager.setCurrentItem(mCurrentItem);
    }

    @Override
    protected void setNotStatusBar() {

    }
}
