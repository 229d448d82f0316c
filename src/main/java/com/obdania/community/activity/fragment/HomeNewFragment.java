/*
 * Builds a home screen with an ad carousel, a fixed horizontal row of four community cards and a
 * short article list, and falls back to an empty/error view when a request fails. Views are bound
 * in onCreateView, initPresenter creates a HomeNewFragmentPresenter that reports back to this
 * fragment, and initView fills in the static parts. Each onResume asks the presenter for the
 * "APP_LANDING" ad placement, and setAdvertisementFullList then fills or hides the carousel before
 * it calls getFullList. Results arrive through the IHomeNewFragmentView callbacks, and only the
 * ad, article and failure callbacks change the screen.
 */
package com.obdania.community.activity.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.obdania.baselibrary.bean.AdvertisementFullParamBean;
import com.obdania.baselibrary.widget.HomeNewTitleBar;
import com.obdania.community.CommunityApplication;
import com.obdania.community.R;
import com.obdania.community.activity.HomeArticleActivity;
import com.obdania.community.activity.IView.IHomeNewFragmentView;
import com.obdania.community.activity.SeeRentingHouseActivity;
import com.obdania.community.adapter.AdvertisementAdapter;
import com.obdania.community.config.ApiConfig;
import com.obdania.community.mode.EmptyOrErrorViewListener;
import com.obdania.community.mode.beans.AdvertisementBean;
import com.obdania.community.mode.beans.ArticleBean;
import com.obdania.community.mode.beans.DisCountBaseBean;
import com.obdania.community.mode.beans.FullBean;
import com.obdania.community.mode.beans.GamePickBean;
import com.obdania.community.mode.beans.HomeCommunityRvItemBean;
import com.obdania.community.mode.beans.LocationGeoBean;
import com.obdania.community.presenter.HomeNewFragmentPresenter;
import com.obdania.community.utils.DensityUtil;
import com.obdania.community.widget.EmptyOrErrorView;
import com.obdania.community.widget.NoScrollListView;
import com.pacific.adapter.Adapter;
import com.pacific.adapter.AdapterHelper;
import com.pacific.adapter.RecyclerAdapter;
import com.pacific.adapter.RecyclerAdapterHelper;
import com.socks.library.KLog;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.magicviewpager.transformer.NonPageTransformer;

import java.util.ArrayList;
import java.util.List;

public class HomeNewFragment extends BaseFragment<HomeNewFragmentPresenter> implements IHomeNewFragmentView {


    @BindView(R.id.context_view)
    AutoRelativeLayout contextView;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.right_lable)
    TextView rightLable;
    @BindView(R.id.toolbar_rlayout)
    AutoRelativeLayout toolbarRlayout;
    @BindView(R.id.hacky_view_pager)
    ViewPager hackyViewPager;
    @BindView(R.id.home_title_community_bar)
    HomeNewTitleBar homeTitleCommunityBar;
    @BindView(R.id.home_title_life_bar)
    HomeNewTitleBar homeTitleLifeBar;
    @BindView(R.id.home_title_community_rv)
    RecyclerView homeTitleCommunityRv;
    @BindView(R.id.home_title_life_lv)
    NoScrollListView homeTitleLifeLv;
    @BindView(R.id.empty_error_view)
    EmptyOrErrorView emptyErrorLayout;
    @BindView(R.id.nested_scroll_view)
    NestedScrollView nestedScrollView;
    @BindView(R.id.view_pager_emty)
    ImageView viewPagerEmty;

    private String Tag = HomeNewFragment.class.getSimpleName();
    /**
     * Kept in a field because convert reads its item count to find the last card.
     */
    private RecyclerAdapter<HomeCommunityRvItemBean> adapter;
    /**
     * Replaced with a new adapter each time article data arrives.
     */
    private Adapter<ArticleBean> articleBeanAdapter;

    /**
     * Takes no arguments, so no Bundle is attached.
     */
    public static HomeNewFragment newInstance() {
        HomeNewFragment userFragment = new HomeNewFragment();
        return userFragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.home_new_fragment_layout;
    }

    @Override
    protected void initPresenter() {
        // The presenter gets this fragment as its view; init runs only after the presenter has
        // been assigned.
        presenter = new HomeNewFragmentPresenter(getContext(), this);
        presenter.init();
    }

    @Override
    public void initView() {
        // Starts as a placeholder and stays hidden in this class; onResume replaces the text when
        // a location name is known.
        rightLable.setText("未知");
        rightLable.setVisibility(View.GONE);
        // Puts the location icon on the left side of the label.
        rightLable.setCompoundDrawables(getBaseDrawable(R.drawable.home_toolbar_rigth_location_icon), null, null, null);
        // Sets a 20 px gap between pages and keeps up to two pages on each side of the current one
        // attached. The true flag draws pages in reverse order under the transformer.
        hackyViewPager.setPageMargin(20);
        hackyViewPager.setOffscreenPageLimit(2);
        hackyViewPager.setPageTransformer(true, NonPageTransformer.INSTANCE);
        homeTitleCommunityBar.getHomeTitleTv().setText("逛社区");
        homeTitleLifeBar.getHomeTitleTv().setText("享生活");
        homeTitleLifeBar.getHomeTitleMoreIbtn().setVisibility(View.VISIBLE);
        // The "more" button on the life bar opens the full article screen.
        homeTitleLifeBar.getHomeTitleMoreIbtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeArticleActivity.toHomeArticleActivity(getActivity());
            }
        });
        initHomeCommunityRv();
    }

    private void initHomeCommunityRv() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        homeTitleCommunityRv.setLayoutManager(linearLayoutManager);
        // The four cards are built here in a fixed order, and that order matters: margins and the
        // click handler both depend on adapter position.
        List<HomeCommunityRvItemBean> rvItemBeens = new ArrayList<>();
        HomeCommunityRvItemBean homeCommunityRvItemBean = new HomeCommunityRvItemBean();
        homeCommunityRvItemBean.setBgIv(R.drawable.home_title_community_renthouser);
        homeCommunityRvItemBean.setDes("");
        // The first card hides its description, while the other three show the same text.
        homeCommunityRvItemBean.setGoneDes(true);
        homeCommunityRvItemBean.setTitle("租房");
        rvItemBeens.add(homeCommunityRvItemBean);
        HomeCommunityRvItemBean homeCommunityRvItemBean2 = new HomeCommunityRvItemBean();
        homeCommunityRvItemBean2.setBgIv(R.drawable.home_title_community_business);
        homeCommunityRvItemBean2.setDes("敬请期待");
        homeCommunityRvItemBean2.setGoneDes(false);
        homeCommunityRvItemBean2.setTitle("商家");
        rvItemBeens.add(homeCommunityRvItemBean2);
        HomeCommunityRvItemBean homeCommunityRvItemBean3 = new HomeCommunityRvItemBean();
        homeCommunityRvItemBean3.setBgIv(R.drawable.home_title_community_part_time_job);
        homeCommunityRvItemBean3.setDes("敬请期待");
        homeCommunityRvItemBean3.setGoneDes(false);
        homeCommunityRvItemBean3.setTitle("兼职");
        rvItemBeens.add(homeCommunityRvItemBean3);
        HomeCommunityRvItemBean homeCommunityRvItemBean4 = new HomeCommunityRvItemBean();
        homeCommunityRvItemBean4.setBgIv(R.drawable.home_title_community_activity);
        homeCommunityRvItemBean4.setDes("敬请期待");
        homeCommunityRvItemBean4.setGoneDes(false);
        homeCommunityRvItemBean4.setTitle("活动");
        rvItemBeens.add(homeCommunityRvItemBean4);
        adapter = new RecyclerAdapter<HomeCommunityRvItemBean>(getActivity(), rvItemBeens,
                new int[]{R.layout.home_title_community_rv_item_layout}) {
            @Override
            protected void convert(final RecyclerAdapterHelper helper, HomeCommunityRvItemBean item) {
                AutoRelativeLayout autoRelativeLayout = (AutoRelativeLayout) helper.getView(R.id.content_auto_rl);
                // These are 18 dp and 9 dp converted to pixels; the variable names do not match
                // those values.
                int px20 = DensityUtil.dip2px(18);
                int px10 = DensityUtil.dip2px(9);
                KLog.d("dlhpx40", "------->" + px20 + "---->" + px10);
                // New params are set on every bind, so a recycled card takes the margins of its
                // new position rather than its old one.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // With four cards, card 0 gets 18 left and 9 right, cards 1 and 2 get 9 on each
                // side, and card 3 gets 9 left and 18 right. Neighbours therefore sit 18 dp apart,
                // the same as the outer edges, and every card has an 18 dp bottom margin. A single
                // card matches position 0 first.
                if (helper.getAdapterPosition() == 0) {
                    layoutParams.setMargins(px20, 0, px10, px20);
                } else if (helper.getAdapterPosition() == adapter.getItemCount() - 1) {
                    layoutParams.setMargins(px10, 0, px20, px20);
                } else {
                    layoutParams.setMargins(px10, 0, px10, px20);
                }
                autoRelativeLayout.setLayoutParams(layoutParams);
                TextView des_tv = (TextView) helper.getView(R.id.des_tv);
                // Visibility is set in both branches because a recycled view may carry the
                // previous card's state.
                if (item.isGoneDes()) {
                    des_tv.setVisibility(View.GONE);
                } else {
                    des_tv.setVisibility(View.VISIBLE);
                    des_tv.setText(item.getDes());
                }
                helper.setText(R.id.title_tv, item.getTitle());
                helper.setImageResource(R.id.home_title_bg_iv, item.getBgIv());
                // The position is read when the click happens, not when the card is bound, so it
                // stays correct after items move.
                helper.getItemView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // only the renting entry is available so far
                        if (helper.getAdapterPosition() == 0) {
                            SeeRentingHouseActivity.toSeeRentingHouseActivity(getActivity());
                        }
                    }
                });
            }
        };
        homeTitleCommunityRv.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The location comes from the application instance; a null bean or an empty name keeps the
        // current label text.
        LocationGeoBean locationGeoBean = CommunityApplication.getInstance().getGeo();
        if (locationGeoBean != null && !TextUtils.isEmpty(locationGeoBean.getName())) {
            rightLable.setText(locationGeoBean.getName());
        }
        // The request is sent on every resume, so returning to this screen reloads the carousel.
        AdvertisementFullParamBean mAdvertisementFullParamBean = new AdvertisementFullParamBean();
        mAdvertisementFullParamBean.setPlacement("APP_LANDING");
        presenter.getAdvertisementFullList(mAdvertisementFullParamBean);
    }

    /**
     * ButterKnife routes right_lable clicks here through the binding's debounced listener.
     */
    @OnClick(R.id.right_lable)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.right_lable:
                break;
        }
    }

    @Override
    public void setAdvertisementFullList(List<AdvertisementBean> advertisementFullList, int code, String msg) {
        // A non-empty list gets a new adapter and hides the placeholder image. A null or empty
        // list shows the placeholder and leaves any earlier adapter in place.
        if (advertisementFullList != null && advertisementFullList.size() > 0) {
            //设置viewpager
            AdvertisementAdapter advertisementAdapter = new AdvertisementAdapter(getContext(), advertisementFullList);
            hackyViewPager.setAdapter(advertisementAdapter);
            viewPagerEmty.setVisibility(View.GONE);
        } else {
            viewPagerEmty.setVisibility(View.VISIBLE);
        }
        // Runs in both branches, so the next request is sent whether or not any ads came back.
        presenter.getFullList();
    }


    @Override
    public void setFullBeanList(List<FullBean> fullBeanList) {

    }

    @Override
    public void setGameList(List<GamePickBean> gameList) {

    }

    @Override
    public void setShopWareRecommends(DisCountBaseBean mDisCountBaseBean) {

    }

    @Override
    public void setArticleBeanList(List<ArticleBean> articleBeanList) {
        // A null or empty list hides the whole life section; otherwise the bar and the list are
        // shown.
        if (articleBeanList != null && articleBeanList.size() > 0) {
            homeTitleLifeBar.setVisibility(View.VISIBLE);
            homeTitleLifeLv.setVisibility(View.VISIBLE);
            List<ArticleBean> list = new ArrayList<>();
            if (articleBeanList.size() >= 0) {
                // Copies at most the first three articles. For example, 5 articles give 3 rows and
                // 2 articles give 2 rows.
                for (int i = 0; i < 3 && i < articleBeanList.size(); i++) {
                    list.add(articleBeanList.get(i));
                }
            }
            articleBeanAdapter = new Adapter<ArticleBean>(getActivity(), list,
                    new int[]{R.layout.home_new_article_item_layout}) {
                @Override
                protected void convert(AdapterHelper helper, ArticleBean item) {
                    ImageView imageView = (ImageView) helper.getView(R.id.home_article_iv);
                    TextView textView = (TextView) helper.getView(R.id.title_des_tv);
                    // Only the first row shows an image. Both branches set visibility because
                    // ListView reuses row views.
                    if (helper.getPosition() == 0) {
                        imageView.setVisibility(View.VISIBLE);
                    } else {
                        imageView.setVisibility(View.GONE);
                    }
                    // The article's first FullBean supplies both the image and the description.
                    List<FullBean> fullBeanList = item.getList();
                    FullBean fullBean = fullBeanList.get(0);
                    if (fullBean != null) {
                        // The image loads even on rows where it is hidden, and centerCrop fills
                        // the view.
                        Glide.with(getActivity()).load(ApiConfig.getFile(fullBean.getFaceFile(), true)).centerCrop().into(imageView);
                        // Builds HTML with the category in bold, then " | ", then the description,
                        // both in #333333. Category "A" and description "B" display as "A | B",
                        // with A in bold.
                        String title = "<strong><font color=\"#333333\">" + item.getCategory() + " | </font></strong> ";
                        title = title + "<font color=\"#333333\">" + fullBean.getDescription() + "</font>";
                        textView.setText(Html.fromHtml(title));
                    }
                }
            };
            homeTitleLifeLv.setAdapter(articleBeanAdapter);
            homeTitleLifeLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                }
            });


        } else {
            // Hides both the bar and the list, so nothing is left over from an earlier non-empty
            // result.
            homeTitleLifeBar.setVisibility(View.GONE);
            homeTitleLifeLv.setVisibility(View.GONE);
        }
    }

    @Override
    public void setResultFail(int code, String msg) {
        // Passes the fail code and message to the base class's empty/error handling, which works
        // with the scroll view. The retry callback repeats the same APP_LANDING ad request and
        // starts the load sequence again.
        showEmpty(emptyErrorLayout, nestedScrollView, code, msg, "", new EmptyOrErrorViewListener() {
            @Override
            public void getDate() {
                AdvertisementFullParamBean mAdvertisementFullParamBean = new AdvertisementFullParamBean();
                mAdvertisementFullParamBean.setPlacement("APP_LANDING");
                presenter.getAdvertisementFullList(mAdvertisementFullParamBean);
            }

            @Override
            public void result() {

            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view comes from the base class, and binding must follow it; until this line
        // runs, every @BindView field is null.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }
}
