/*
 * Shows one article category as a vertically scrolling pager of cards and lets the user like or
 * unlike each card. The category, and optionally an article to scroll to, arrive in the argument
 * bundle written by the two factories. initView reads them and builds the adapter over the
 * category's list. A like tap calls the home model directly; on success it changes the tapped item
 * and rebinds the whole list. setLikeResult, reached through the view interface, applies the same
 * update by adapter position.
 */
package com.obdania.community.activity.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obdania.baselibrary.bean.BaseBean;
import com.obdania.community.R;
import com.obdania.community.activity.HomeContentWebView;
import com.obdania.community.activity.IView.IHomeContentFragementView;
import com.obdania.community.config.ApiConfig;
import com.obdania.community.mode.CallBackListener;
import com.obdania.community.mode.HomeFragementModeImpl;
import com.obdania.community.mode.beans.ArticleBean;
import com.obdania.community.mode.beans.FullBean;
import com.obdania.community.presenter.HomeContentFragementPresenter;
import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;
import com.pacific.adapter.RecyclerAdapter;
import com.pacific.adapter.RecyclerAdapterHelper;
import com.socks.library.KLog;
import com.zhy.autolayout.utils.AutoUtils;

import org.xutils.common.util.DensityUtil;
import com.obdania.community.config.AppConfig;

public class HomeContentFragement extends BaseFragment<HomeContentFragementPresenter> implements IHomeContentFragementView {

    /**
     * Bundle key for the category bean; the optional scroll target uses the literal key
     * FullBeanKey instead.
     */
    private static final String ARG_POSITION = "position";
    @BindView(R.id.clever_recycler_view) RecyclerViewPager cleverRecyclerView;
    /**
     * Category bean read from the arguments; its list is the adapter's data, and like updates
     * change its items in place.
     */
    private ArticleBean position;
    /**
     * Optional article to scroll to once the adapter is set; it is null when the one-argument
     * factory was used.
     */
    private FullBean mFullBean;
    /**
     * Kept as a field so that the like callbacks and setLikeResult can look up items and rebind
     * the list after initView returns.
     */
    private RecyclerAdapter<FullBean> fullBeanRecyclerAdapter;


    public static HomeContentFragement newInstance(ArticleBean articleBean, FullBean fullBean) {
        HomeContentFragement f = new HomeContentFragement();
        Bundle b = new Bundle();
        b.putSerializable(ARG_POSITION, articleBean);
        b.putSerializable("FullBeanKey", fullBean);
        f.setArguments(b);
        return f;
    }

    /**
     * Leaves FullBeanKey unset, so initView reads null and skips the scroll.
     */
    public static HomeContentFragement newInstance(ArticleBean articleBean) {
        HomeContentFragement f = new HomeContentFragement();
        Bundle b = new Bundle();
        b.putSerializable(ARG_POSITION, articleBean);
        f.setArguments(b);
        return f;
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.home_content_fragement_item;
    }

    @Override
    protected void initPresenter() {
        // The presenter gets this fragment as its view, and setLikeResult is delivered to it
        // through that view.
        presenter = new HomeContentFragementPresenter(getContext(), this);
        presenter.init();
    }

    @Override
    public void initView() {
        // Both factories put ARG_POSITION, so the arguments and the category are present for
        // fragments made through them.
        position = (ArticleBean) getArguments().getSerializable(ARG_POSITION);
        mFullBean = (FullBean) getArguments().getSerializable("FullBeanKey");
        LinearLayoutManager layout = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        cleverRecyclerView.setLayoutManager(layout);
        //リストの実装
        fullBeanRecyclerAdapter = new RecyclerAdapter<FullBean>(getContext(), position.getList(), new int[]{R.layout.full_bean_adapter_item}) {
            @Override
            protected void convert(final RecyclerAdapterHelper helper, final FullBean item) {
                AutoUtils.autoSize(helper.getItemView());
                final ImageView imageView = helper.getView(R.id.full_item_facefile);
                // The image height is two thirds of the screen width, truncated. A 1080 pixel wide
                // screen gives 1080 * 2 / 3 = 720, and the same width and height go to both the
                // image URL and the layout params below.
                int h = (int) (DensityUtil.getScreenWidth() * 2f / 3);
                KLog.d("imageURl", "imageURl------>" + ApiConfig.getFile(item.getFaceFile(), true, DensityUtil.getScreenWidth(), h)
                        + "--->" + DensityUtil.getScreenWidth() * 2 / 3);
                // Memory and disk caching are both off, so each bind loads the image again; the
                // loading drawable shows both while the image loads and on error.
                Glide.with(getActivity()).load(ApiConfig.getFile(item.getFaceFile(), true, DensityUtil.getScreenWidth(), h)).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).centerCrop()
                        .placeholder(R.drawable.home_loading).error(R.drawable.home_loading).into(imageView);
                // Fixes the image view to full screen width and the computed height, so the card's
                // image area does not depend on the loaded bitmap.
                imageView.setLayoutParams(new RelativeLayout.LayoutParams(DensityUtil.getScreenWidth(), h));
                helper.setText(R.id.full_item_title, item.getTitle());
                helper.setText(R.id.full_item_description, item.getDescription());
                helper.setText(R.id.full_item_from, "来源: "+item.getFrom());
                TextView likeTv = helper.getView(R.id.full_item_likes);
                // A count of zero or less shows a fixed label with the normal icon. A positive
                // count shows the number, with the pressed icon only when likedTime is non-empty;
                // the toggle below sets likedTime on a like and clears it on an unlike.
                if (item.getLikes() > 0) {
                    likeTv.setText(item.getLikes() + "");
                    if (!TextUtils.isEmpty(item.getLikedTime())) {
                        likeTv.setCompoundDrawables(getBaseDrawable(R.drawable.like_pressed), null, null, null);
                    } else {
                        likeTv.setCompoundDrawables(getBaseDrawable(R.drawable.like_normal), null, null, null);
                    }

                } else {
                    likeTv.setText("赞");
                    likeTv.setCompoundDrawables(getBaseDrawable(R.drawable.like_normal), null, null, null);
                }
                // Same view as likeTv, fetched again as a final local so that the click listener
                // and its callbacks can reach it.
                final TextView fullItemLikesTv = helper.getView(R.id.full_item_likes);
                fullItemLikesTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Stays disabled until the request returns, whether it succeeds or fails,
                        // so repeated taps can't send overlapping requests for one card.
                        fullItemLikesTv.setEnabled(false);
                        KLog.d("item","item--->"+ JSON.toJSONString(item));
                        int indexlike = 0;
                        // An empty likedTime sends 1 (like) and a non-empty one sends 0 (unlike).
                        // For example, with likedTime set and likes 3 the tap sends 0, and on
                        // success leaves likes at 2 with likedTime empty.
                        if (!TextUtils.isEmpty(item.getLikedTime())) {
                            indexlike = 0;//取消点赞
                        } else {
                            indexlike = 1; //点赞
                        }
                        // A new model instance is made for each tap, and the request goes to it
                        // directly rather than through the presenter, so setLikeResult takes no
                        // part in this path.
                        new HomeFragementModeImpl().setLike("ARTICLE", String.valueOf(item.getArticleId()), indexlike, new CallBackListener() {
                            @Override
                            public void onSuccess(Object object) {
                                fullItemLikesTv.setEnabled(true);
                                BaseBean baseBean = JSON.parseObject(object.toString(), BaseBean.class);
                                if (baseBean != null) {
                                    if (baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                                        // The direction comes from the captured item, and the
                                        // update goes to that same item. The count moves by one,
                                        // likedTime is set to
                                        // the current millis or cleared, and the whole list
                                        // rebinds.
                                        FullBean fullBean = item;
                                        int likes = 0;
                                        if (!TextUtils.isEmpty(item.getLikedTime())) {
                                            likes = fullBean.getLikes() - 1;
                                            fullBean.setLikedTime("");
                                        } else {
                                            likes = fullBean.getLikes() + 1;
                                            fullBean.setLikedTime(String.valueOf(System.currentTimeMillis()));
                                        }
                                        fullBean.setLikes(likes);
                                        fullBeanRecyclerAdapter.notifyDataSetChanged();
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Throwable throwable) {
                                // On failure the button is only re-enabled; the count and icon
                                // stay as they were and no message is shown.
                                fullItemLikesTv.setEnabled(true);
                            }
                        });
                    }
                });
                //  内容跳转详情
                helper.getItemView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cards with no source URL ignore taps; the web view screen is opened with
                        // the article id, not with the URL.
                        if (!TextUtils.isEmpty(item.getSourceUrl())) {
                            HomeContentWebView.toHomeContentWebView(HomeContentFragement.this.getContext(), item.getArticleId());
                        }
                    }
                });
            }
        };
        cleverRecyclerView.setAdapter(fullBeanRecyclerAdapter);
        //全文是否滑动到指定位置
        if (mFullBean != null) {
            cleverRecyclerView.smoothScrollToPosition(mFullBean.getListPos());
        }
    }

    @Override
    public void setLikeResult(int code, String msg, int like, int pos) {
        if (code == AppConfig.RESULT_SUCCESS) {
            // pos indexes the adapter directly, so it must be a current position; the bean found
            // there is updated in place.
            FullBean fullBean = fullBeanRecyclerAdapter.get(pos);
            int likes = 0;
            // A like value of 0 is an unlike: likes 4 becomes 3 and likedTime is cleared. Any
            // other value adds one and stores the current time in millis.
            if (like == 0) {
                likes = fullBean.getLikes() - 1;
                fullBean.setLikedTime("");
            } else {
                likes = fullBean.getLikes() + 1;
                fullBean.setLikedTime(String.valueOf(System.currentTimeMillis()));
            }
            fullBean.setLikes(likes);
            fullBeanRecyclerAdapter.notifyDataSetChanged();
        } else {
            // A failure with an empty msg shows nothing.
            if (!TextUtils.isEmpty(msg)) {
                toastShow(msg);
            }
        }
    }
}
