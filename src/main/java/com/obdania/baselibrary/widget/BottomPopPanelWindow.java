/*
 * Shows a popup panel as wide as the screen, filled with BottomPopPaneBean items in a three-column
 * vertical staggered grid whose scrolling is turned off. Divider items stretch across all columns
 * and show only a line. Other items take a third of the screen width and show a title, an optional
 * description and an icon. Item clicks are passed to an optional
 * BottomPopPanelWindowItemClickListener together with the item's adapter position. The window
 * itself never adds to list, so the items that appear are the ones that reach the adapter.
 */
package com.obdania.baselibrary.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.code19.library.DensityUtil;
import com.obdania.baselibrary.R;
import com.obdania.baselibrary.bean.BottomPopPaneBean;
import com.pacific.adapter.RecyclerAdapter;
import com.pacific.adapter.RecyclerAdapterHelper;

import java.util.ArrayList;

public class BottomPopPanelWindow extends PopupWindow {

    private Context mContext;
    /**
     * This becomes the popup height in initView. The one-argument constructor leaves it at 0.
     */
    private int mScreenH = 0;
    private RecyclerView recyclerView;
    /**
     * The adapter is built over this list and holds it as its data.
     */
    private ArrayList<BottomPopPaneBean> list = new ArrayList<BottomPopPaneBean>();
    RecyclerAdapter<BottomPopPaneBean> bottomPopPaneBeanAdapter;
    /**
     * The listener is read when a click happens, so it may be set or replaced after the window is
     * built.
     */
    private BottomPopPanelWindowItemClickListener windowItemClickListener;

    public RecyclerAdapter<BottomPopPaneBean> getBottomPopPaneBeanAdapter() {
        return bottomPopPaneBeanAdapter;
    }

    /**
     * recyclerView gets its adapter only in initView, so replacing this field does not change what
     * the grid shows.
     */
    public void setBottomPopPaneBeanAdapter(RecyclerAdapter<BottomPopPaneBean> bottomPopPaneBeanAdapter) {
        this.bottomPopPaneBeanAdapter = bottomPopPaneBeanAdapter;
    }


    public BottomPopPanelWindowItemClickListener getWindowItemClickListener() {
        return windowItemClickListener;
    }

    public void setWindowItemClickListener(BottomPopPanelWindowItemClickListener windowItemClickListener) {
        this.windowItemClickListener = windowItemClickListener;
    }


    public BottomPopPanelWindow(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    /**
     * The value h is stored before initView because initView passes mScreenH to setHeight.
     */
    public BottomPopPanelWindow(Context context, int h) {
        super(context);
        mContext = context;
        mScreenH = h;
        initView();
    }


    /**
     * The content view must be set before getContentView is searched for the RecyclerView, and the
     * layout manager is attached before the adapter.
     */
    private void initView() {
        this.setFocusable(true);
        this.setTouchable(true);
        this.setOutsideTouchable(true);
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setWidth(DensityUtil.getScreenW(mContext));
        this.setHeight(mScreenH);
        this.setAnimationStyle(R.style.bottom_pop_panel_window_anim);
        this.setContentView(LayoutInflater.from(mContext).inflate(R.layout.bottom_pop_panel_window_layout, null));
        recyclerView = (RecyclerView) getContentView().findViewById(R.id.recyclerView);
        CoustomStaggeredGridLayoutManager staggeredGridLayoutManager = new CoustomStaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        staggeredGridLayoutManager.setScrollEnabled(false);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        bottomPopPaneBeanAdapter = new RecyclerAdapter<BottomPopPaneBean>(mContext, list, new int[]{R.layout.bottom_pop_panel_window_layout_item}) {


            @Override
            protected void convert(final RecyclerAdapterHelper helper, final BottomPopPaneBean item) {
                if(item.isLine()){
                    // divider rows span all columns
                    StaggeredGridLayoutManager.LayoutParams layoutParams = new StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.setFullSpan(true);
                    helper.getItemView().setLayoutParams(layoutParams);
                    helper.getView(R.id.list_item).setVisibility(View.GONE);
                    helper.getView(R.id.d_line).setVisibility(View.VISIBLE);
                }else{
                    // Each non-divider cell is a third of the screen width, using integer
                    // division. For example, a 1080 px screen gives 360 px, and 1081 px also gives
                    // 360 px.
                    StaggeredGridLayoutManager.LayoutParams layoutParams = new StaggeredGridLayoutManager.LayoutParams(DensityUtil.getScreenW(mContext)/3, ViewGroup.LayoutParams.WRAP_CONTENT);
                    helper.getItemView().setLayoutParams(layoutParams);
                    helper.getView(R.id.list_item).setVisibility(View.VISIBLE);
                    helper.getView(R.id.d_line).setVisibility(View.GONE);
                }
                // The title and icon are bound for divider rows too, even though list_item is
                // hidden on them.
                helper.setText(R.id.bottom_pop_item_title, item.getTitle());
                // An empty or null description hides its view. Both branches set the visibility,
                // so a reused row never keeps the previous item's state.
                if (!TextUtils.isEmpty(item.getDes())) {
                    helper.getView(R.id.bottom_pop_item_des).setVisibility(View.VISIBLE);
                    helper.setText(R.id.bottom_pop_item_des, item.getDes());
                } else {
                    helper.getView(R.id.bottom_pop_item_des).setVisibility(View.GONE);
                }
                helper.setImageResource(R.id.bottom_pop_item_icon, item.getIcon());
                // A new listener is attached on every bind, so it captures the item currently
                // shown in the row.
                helper.getItemView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (null != item && !item.isClickable()) {
                            if (windowItemClickListener != null) {
                                // getAdapterPosition is read at click time, so the position
                                // reflects any changes to the list made since the row was bound.
                                windowItemClickListener.onItemClick(item, helper.getAdapterPosition());
                            }
                        }
                    }
                });
            }

        };

        recyclerView.setAdapter(bottomPopPaneBeanAdapter);
    }

    public interface BottomPopPanelWindowItemClickListener {

        void onItemClick(BottomPopPaneBean bottomPopPaneBean, int possition);
    }

}
