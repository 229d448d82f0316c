/*
 * Shows a home screen with a collapsing app bar, a floating button that opens the renting-house
 * screen, and a short list of entries under a titled bar. The presenter holds this fragment as its
 * view and answers through the callbacks below. initView asks for the first page of two entries.
 * setFullBeanList turns a non-empty result into rows, and setResultFail shows the empty or error
 * view with a retry that repeats the request.
 */
package com.obdania.community.activity.fragment;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.text.Html;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.obdania.baselibrary.bean.PagingBean;
import com.obdania.baselibrary.utils.AppBarStateChangeListener;
import com.obdania.baselibrary.widget.HomeNewTitleBar;
import com.obdania.community.R;
import com.obdania.community.activity.IView.IHomeNewFragmentView;
import com.obdania.community.activity.SeeRentingHouseActivity;
import com.obdania.community.config.ApiConfig;
import com.obdania.community.mode.EmptyOrErrorViewListener;
import com.obdania.community.mode.beans.AdvertisementBean;
import com.obdania.community.mode.beans.ArticleBean;
import com.obdania.community.mode.beans.DisCountBaseBean;
import com.obdania.community.mode.beans.FullBean;
import com.obdania.community.mode.beans.GamePickBean;
import com.obdania.community.presenter.HomeNewFragmentPresenter;
import com.obdania.community.widget.EmptyOrErrorView;
import com.obdania.community.widget.NoScrollListView;
import com.pacific.adapter.Adapter;
import com.pacific.adapter.AdapterHelper;
import com.socks.library.KLog;

import java.util.List;

public class HomePageFragment extends BaseFragment<HomeNewFragmentPresenter> implements IHomeNewFragmentView {


    @BindView(R.id.head_iv)
    ImageView headIv;
    @BindView(R.id.layout_collapse_tb)
    CollapsingToolbarLayout layoutCollapseTb;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.home_floatingactionbutton_ibt)
    ImageButton homeFloatingactionbuttonIbt;
    @BindView(R.id.home_title_life_bar)
    HomeNewTitleBar homeTitleLifeBar;
    @BindView(R.id.home_title_life_lv)
    NoScrollListView homeTitleLifeLv;
    @BindView(R.id.empty_error_view)
    EmptyOrErrorView emptyErrorView;
    /**
     * Stays null until the first non-empty result arrives, and is replaced by a new adapter on
     * each later one.
     */
    private Adapter<FullBean> articleBeanAdapter;

    public static HomePageFragment newInstance() {
        HomePageFragment fragment = new HomePageFragment();
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.home_page_fragment_layout;
    }

    @Override
    protected void initPresenter() {
        // initView calls the presenter directly, so it must be set before initView runs.
        presenter = new HomeNewFragmentPresenter(getContext(), this);
        presenter.init();
    }

    @Override
    public void initView() {
        homeFloatingactionbuttonIbt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SeeRentingHouseActivity.toSeeRentingHouseActivity(getActivity());
            }
        });
        // Sets a fixed title and hides the bar's 'more' button, so the bar serves only as a label
        // for the list.
        homeTitleLifeBar.getHomeTitleTv().setText("蜗居加油站");
        homeTitleLifeBar.getHomeTitleMoreIbtn().setVisibility(View.GONE);
        // Requests the first page, starting at index 0 with a count of 2. The retry in
        // setResultFail rebuilds these same values, so a retry reloads exactly this page.
        PagingBean pagingBean = new PagingBean();
        pagingBean.setIndex(0);
        pagingBean.setCount(2);
        presenter.getFullListByPage(pagingBean);
        // Hides the floating button only while the app bar is fully collapsed. The expanded and
        // in-between states both show it, so dragging the bar halfway open brings the button back.
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                KLog.d("STATE", state.name());
                if (state == State.EXPANDED) {
                    homeFloatingactionbuttonIbt.setVisibility(View.VISIBLE);
                    //展开状态
                } else if (state == State.COLLAPSED) {
                    homeFloatingactionbuttonIbt.setVisibility(View.GONE);
                    //折叠状态
                } else {
                    homeFloatingactionbuttonIbt.setVisibility(View.VISIBLE);
                    //中间状态
                }
            }
        });
    }

    @Override
    public void setAdvertisementFullList(List<AdvertisementBean> advertisementFullList, int code, String msg) {

    }

    @Override
    public void setArticleBeanList(List<ArticleBean> articleBeanList) {

    }

    @Override
    public void setResultFail(int code, String msg) {
        // Passes the list, the error view, and the failure code and message to showEmpty. Its
        // getDate callback is the retry path.
        showEmpty(emptyErrorView, homeTitleLifeLv, code, msg, "", new EmptyOrErrorViewListener() {
            @Override
            public void getDate() {
                PagingBean pagingBean = new PagingBean();
                pagingBean.setIndex(0);
                pagingBean.setCount(2);
                presenter.getFullListByPage(pagingBean);
            }

            @Override
            public void result() {

            }
        });
    }

    @Override
    public void setFullBeanList(List<FullBean> fullBeanList) {
        // A null or empty result is ignored, so the list keeps whatever adapter it already had and
        // this method shows no empty state.
        if (fullBeanList != null && fullBeanList.size() > 0) {
            // Builds a fresh adapter over the given list rather than merging into the old one, so
            // the list shows only the latest page.
            articleBeanAdapter = new Adapter<FullBean>(
                    getContext(),
                    fullBeanList,
                    new int[]{R.layout.home_page_fragment_item}) {
                @Override
                protected void convert(final AdapterHelper helper, FullBean item) {
                    ImageView imageView = (ImageView) helper.getView(R.id.home_page_item_iv);
                    TextView textView = (TextView) helper.getView(R.id.home_page_item_tv);
                    if (item != null) {
                        // Loads the image from the address ApiConfig.getFile builds and crops it
                        // to fill the view. The same drawable is used as the placeholder while
                        // loading and as the fallback on error.
                        Glide.with(getActivity()).load(ApiConfig.getFile(item.getFaceFile(), true)).placeholder(R.drawable.home_page_item_iv_default_loading).error(R.drawable.home_page_item_iv_default_loading).centerCrop().into(imageView);
                        // Builds one HTML line of the form category | title in color #333333, with
                        // the category and bar in bold. For category News and title Hello, the row
                        // reads News | Hello.
                        String result = "<strong><font color=\"#333333\">" + item.getCategory() + " | " + "</font></strong> ";
                        textView.setText(Html.fromHtml(result + "<font color=\"#333333\">" + item.getTitle() + "</font>"));
                    }
                }
            };
            homeTitleLifeLv.setAdapter(articleBeanAdapter);
        }

    }

    @Override
    public void setGameList(List<GamePickBean> gameList) {

    }

    @Override
    public void setShopWareRecommends(DisCountBaseBean mDisCountBaseBean) {

    }
}
