/*
 * Shows one page of goods-bar entries as a horizontal row of icon-and-title cells, each of which
 * opens a shop list when tapped. The page's VillageGoodsBarBean arrives as a serializable fragment
 * argument. initPresenter reads that bean and fills the RecyclerView that ButterKnife binds in
 * onCreateView, so the view must be bound before initPresenter runs. Each cell's width is computed
 * at bind time so that four cells fit across the screen, and the binder created in onCreateView is
 * released in onDestroyView.
 */
package com.obdania.community.activity.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.obdania.community.R;
import com.obdania.community.activity.ShopListActivity;
import com.obdania.community.mode.beans.HomeCommunityRvItemBean;
import com.obdania.community.mode.beans.VillageGoodsBarBean;
import com.obdania.community.utils.DensityUtil;
import com.pacific.adapter.RecyclerAdapter;
import com.pacific.adapter.RecyclerAdapterHelper;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

public class VillageVGoodsBarItemFragment extends BaseFragment {
    @BindView(R.id.home_title_community_rv)
    RecyclerView homeTitleCommunityRv;
    /**
     * Argument key for the page's bean; the stored object must be Serializable so that
     * getSerializable can return it.
     */
    public static final String VillageGoodsBarBeanKey = "VillageGoodsBarBeanKey";
    private VillageGoodsBarBean mVillageGoodsBarBean;
    private View rootView;
    private RecyclerAdapter<HomeCommunityRvItemBean> adapter;
    Unbinder unbinder;

    @Override
    protected int getLayoutResId() {
        return R.layout.village_goods_bar_item_fragment_layout;
    }

    @Override
    protected void initPresenter() {
        if (getArguments() != null) {
            // When arguments are present they must hold a bean under this key, or the following
            // getList() call has no bean to read; without arguments the list never gets an
            // adapter.
            mVillageGoodsBarBean = (VillageGoodsBarBean) getArguments().getSerializable(VillageGoodsBarBeanKey);
            initHomeCommunityRv(mVillageGoodsBarBean.getList());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout from getLayoutResId; the view is kept in rootView
        // because each cell's width is later measured against its width.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds homeTitleCommunityRv; the returned Unbinder is kept so that onDestroyView can
        // release it.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    private void initHomeCommunityRv(List<HomeCommunityRvItemBean> rvItemBeens) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        // Horizontal orientation lays all cells out in a single row.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        homeTitleCommunityRv.setLayoutManager(linearLayoutManager);
        adapter = new RecyclerAdapter<HomeCommunityRvItemBean>(getActivity(), rvItemBeens, new int[]{R.layout.home_page_2_business_item}) {
            @Override
            protected void convert(RecyclerAdapterHelper helper, final HomeCommunityRvItemBean item) {
                AutoLinearLayout autoLinearLayout = helper.getView(R.id.content_auto_rl);
                //内容占用宽度-间隙宽度
                float sp = rootView.getWidth() - homeTitleCommunityRv.getWidth();
                //计算得到每个的宽度
                float w = (DensityUtil.getScreenWidth() - sp - DensityUtil.dip2px(40)) / 4;
                // Example: screen 1080 px, rootView 1000 px and the list 960 px gives sp = 40; if
                // dip2px(40) is 120, w = (1080 - 40 - 120) / 4 = 230 px. Before layout both widths
                // read 0, so sp is 0 and w is just a quarter of the screen width minus 40 dp.
                AutoLinearLayout.LayoutParams layoutParams = new AutoLinearLayout.LayoutParams((int) w, ViewGroup.LayoutParams.WRAP_CONTENT);
                autoLinearLayout.setLayoutParams(layoutParams);
                helper.setText(R.id.business_text_tv, item.getTitle());
                ImageView imageView = helper.getView(R.id.business_icon_iv);
                // The icon string goes to Glide as given, without ApiConfig resolution, and is
                // scaled with fitCenter.
                Glide.with(getActivity()).load(item.getIcon()).fitCenter().into(imageView);
                helper.getItemView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener is set again on each bind, so it always refers to the item
                        // currently shown in that row.
                        ShopListActivity.toShopListActivity(getActivity(),item);
                    }
                });

            }
        };
        homeTitleCommunityRv.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView so that the fields no longer point at the
        // destroyed view.
        unbinder.unbind();
    }
}
