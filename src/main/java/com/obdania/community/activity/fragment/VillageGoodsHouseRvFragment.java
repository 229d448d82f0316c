/*
 * Shows one page of communities in a horizontal RecyclerView. initPresenter creates no presenter
 * here; it only reads the page's bean from the arguments. onCreateView takes that bean's community
 * list, or an empty one if there is none, and initHouseRv attaches a RecyclerAdapter whose convert
 * sizes, fills and wires each item. A tap opens SeeRentingHouseActivity with the tapped
 * CommunityBean.
 */
package com.obdania.community.activity.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.obdania.community.R;
import com.obdania.community.activity.SeeRentingHouseActivity;
import com.obdania.community.config.ApiConfig;
import com.obdania.community.mode.beans.CommunityBean;
import com.obdania.community.mode.beans.VillageGoodsHouseBarBean;
import com.obdania.community.utils.DensityUtil;
import com.pacific.adapter.RecyclerAdapter;
import com.pacific.adapter.RecyclerAdapterHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the home screen's "村里好房" pager: up to three communities in a row, each with its
 * picture, name and district. Tapping one opens the rental list filtered to that community.
 */
public class VillageGoodsHouseRvFragment extends BaseFragment {
    /**
     * The page's bean is read from the arguments under the class name (see
     * VillageGoodsHouseBarViewAdapter).
     */
    public static final String VillageGoodsHouseBarBeanKey = VillageGoodsHouseRvFragment.class.getName();
    /**
     * Items a page shows across its width.
     */
    private static final int ITEMS_PER_PAGE = 3;

    /**
     * This stays null when the arguments are absent, which leaves the list empty.
     */
    private VillageGoodsHouseBarBean mVillageGoodsHouseBarBean;
    private RecyclerView villageGoodsHouseRv;
    private RecyclerAdapter<CommunityBean> adapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.village_goods_house_rv_fragment_layout;
    }

    @Override
    protected void initPresenter() {
        if (getArguments() != null) {
            // The cast throws ClassCastException if the value under the key is of another type.
            mVillageGoodsHouseBarBean = (VillageGoodsHouseBarBean) getArguments().getSerializable(VillageGoodsHouseBarBeanKey);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root from the base class must contain village_goods_house_rv, or findViewById gives
        // null and initHouseRv fails.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        villageGoodsHouseRv = (RecyclerView) rootView.findViewById(R.id.village_goods_house_rv);
        List<CommunityBean> communityBeans = null;
        if (mVillageGoodsHouseBarBean != null) {
            communityBeans = mVillageGoodsHouseBarBean.getItemListCommunityBean();
        }
        // A missing list becomes an empty one, so the adapter always gets a list.
        initHouseRv(communityBeans != null ? communityBeans : new ArrayList<CommunityBean>());
        return rootView;
    }

    private void initHouseRv(List<CommunityBean> communityBeans) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        villageGoodsHouseRv.setLayoutManager(linearLayoutManager);
        adapter = new RecyclerAdapter<CommunityBean>(getActivity(), communityBeans, new int[]{R.layout.village_goods_house_rv_item}) {
            @Override
            protected void convert(RecyclerAdapterHelper helper, final CommunityBean item) {
                // Each item takes a third of the list's width (the screen's before layout), less
                // the 10 dp margins around it.
                int listWidth = villageGoodsHouseRv.getWidth() > 0 ? villageGoodsHouseRv.getWidth() : DensityUtil.getScreenWidth();
                // Example: width 1080 px and dip2px(10) = 30, so (1080 - 30 * 4) / 3 = 320. Only a
                // left margin is set, so three items use 3 * (320 + 30) = 1050 px and leave 30 px
                // on the right.
                int w = (listWidth - DensityUtil.dip2px(10) * (ITEMS_PER_PAGE + 1)) / ITEMS_PER_PAGE;
                View itemView = helper.getItemView();
                // New params are set on every bind, replacing those of the inflated item; the
                // height fills the list.
                RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(w, ViewGroup.LayoutParams.MATCH_PARENT);
                layoutParams.leftMargin = DensityUtil.dip2px(10);
                itemView.setLayoutParams(layoutParams);

                helper.setText(R.id.village_goods_house_name_tv, TextUtils.isEmpty(item.getName()) ? "" : item.getName());
                // City and district are joined with no separator, and empty parts are skipped. If
                // both are empty, the text is blank.
                StringBuilder area = new StringBuilder();
                if (!TextUtils.isEmpty(item.getCity())) {
                    area.append(item.getCity());
                }
                if (!TextUtils.isEmpty(item.getDistrict())) {
                    area.append(item.getDistrict());
                }
                helper.setText(R.id.village_goods_house_address_tv, area.toString());
                ImageView imageView = helper.getView(R.id.village_goods_house_iv);
                // The load is tied to this fragment's lifecycle. The loading picture shows until
                // it finishes, and the community picture shows on failure.
                Glide.with(VillageGoodsHouseRvFragment.this)
                        .load(ApiConfig.getFile(item.getThumbnail(), true))
                        .placeholder(R.drawable.home_page_item_iv_default_loading)
                        .error(R.drawable.img_default_community)
                        .centerCrop()
                        .into(imageView);
                // The listener is set again on each bind and captures the item just bound, so a
                // recycled view opens its current community.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SeeRentingHouseActivity.toSeeRentingHouseActivity(getActivity(), item);
                    }
                });
            }
        };
        villageGoodsHouseRv.setAdapter(adapter);
    }
}
