/*
 * Shows the shop categories held by the application as a four-column grid of icon-and-title cells.
 * initPresenter copies the categories from the application and sets up the grid's layout manager,
 * then builds an adapter. Tapping a cell opens the shop list for that category. When the
 * application holds no categories, no layout manager or adapter is set.
 */
package com.obdania.community.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.obdania.community.CommunityApplication;
import com.obdania.community.R;
import com.obdania.community.mode.beans.HomeCommunityRvItemBean;
import com.obdania.community.utils.DensityUtil;
import com.pacific.adapter.RecyclerAdapter;
import com.pacific.adapter.RecyclerAdapterHelper;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class VillageGoodsBarDetailsActivity extends ToolbarBaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.right_lable)
    TextView rightLable;


    /**
     * Holds a copy of the application's shop categories, which the adapter reads.
     */
    private List<HomeCommunityRvItemBean> communityRvItemBeanArrayList = new ArrayList<>();
    @BindView(R.id.home_title_community_rv)
    RecyclerView homeTitleCommunityRv;
    private RecyclerAdapter adapter;

    public static void toVillageGoodsBarDetailsActivity(Context mContext) {
        Intent mIntent = new Intent(mContext, VillageGoodsBarDetailsActivity.class);
        mContext.startActivity(mIntent);

    }


    @Override
    protected int getLayoutResId() {
        return R.layout.village_goods_bar_details_activity_layout;
    }


    @Override
    protected void initPresenter() {
        initToolBarAsHome("村里好货", toolbar, toolbarTitle);
        //商品列表与选项
        if (CommunityApplication.getInstance().getShopParams() != null) {
            try {

                communityRvItemBeanArrayList = new ArrayList<>();
                communityRvItemBeanArrayList.addAll(CommunityApplication.getInstance().getShopParams());
                initHomeCommunityRv(communityRvItemBeanArrayList);
            } catch (Exception e) {
                e.printStackTrace();
            }
            final GridLayoutManager layoutManager = new GridLayoutManager(mActivity, 4);
            layoutManager.setOrientation(GridLayoutManager.VERTICAL);
            homeTitleCommunityRv.setLayoutManager(layoutManager);
            // Builds and sets the adapter again now that the grid layout manager is attached,
            // replacing the adapter set inside the try block.
            initHomeCommunityRv(communityRvItemBeanArrayList);
        }
    }

    private void initHomeCommunityRv(final List<HomeCommunityRvItemBean> rvItemBeens) {
        adapter = new RecyclerAdapter<HomeCommunityRvItemBean>(mActivity, rvItemBeens, new int[]{R.layout.home_page_2_business_item}) {
            @Override
            protected void convert(RecyclerAdapterHelper helper, final HomeCommunityRvItemBean item) {

                AutoLinearLayout autoLinearLayout = (AutoLinearLayout) helper.getView(R.id.content_auto_rl);
                // Each cell gets a quarter of the screen width after removing 40 dp. For example,
                // a 1080 px screen where dip2px(40) gives 120 yields 240 px cells.
                float w = (DensityUtil.getScreenWidth() - DensityUtil.dip2px(40.0F)) / 4;
                // -2 is WRAP_CONTENT, so the cell's height follows its content.
                AutoLinearLayout.LayoutParams layoutParams = new AutoLinearLayout.LayoutParams((int) w, -2);
                autoLinearLayout.setLayoutParams(layoutParams);
                // Changes the params object that is already attached to the cell.
                layoutParams.setMargins(0, 35, 0, 35);
                helper.setText(R.id.business_text_tv, item.getTitle());
                ImageView imageView = (ImageView) helper.getView(R.id.business_icon_iv);
                // The icon is loaded at 78 by 60 px and scaled to fit within the view.
                Glide.with(mActivity).load(item.getIcon()).fitCenter().override(78, 60).into(imageView);
                helper.getItemView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each cell opens the shop list with its own category item.
                        ShopListActivity.toShopListActivity(mActivity, item);
                    }
                });
            }
        };
        homeTitleCommunityRv.setAdapter(adapter);
    }

    @Override
    protected void setNotStatusBar() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to this activity's views once the base onCreate has run.
        ButterKnife.bind(this);
    }


}
