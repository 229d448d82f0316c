/*
 * Shows a paged list of part-time jobs that the user can filter by area, by one or more job types
 * and by a sort order, and can also search by keyword. Every filter change, pull-to-refresh,
 * load-more and search result rewrites the shared query fields and either resets or advances the
 * paging offset. Each of them then calls simplelist_json, which posts a JSON body through
 * Jobhome_Presenter; the presenter answers through Jobhomeview or JobhomeFail. The three filters
 * share one CommonPopupWindow whose panels are chosen by triangletag; it opens from the bound tabs
 * or from the copy of the filter bar inside the first list row. A floating bar (invis) and a
 * back-to-top icon follow the scroll position, and a broadcast receiver pushes newly published
 * jobs into the list.
 */
package com.obdania.community.Joker.View.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.util.Util;
import com.obdania.baselibrary.bean.PagingBean;
import com.obdania.baselibrary.widget.ClearEditText;
import com.obdania.baselibrary.widget.CommonPopupWindow;
import com.obdania.community.CommunityApplication;
import com.obdania.community.Joker.Presenter.Jobhome_Presenter;
import com.obdania.community.Joker.View.Viewimpl.JobhomeView;
import com.obdania.community.Joker.model.entiy.Certification;
import com.obdania.community.Joker.model.entiy.Geo;
import com.obdania.community.Joker.model.entiy.simple_list;
import com.obdania.community.Joker.model.entiy.star_pd;
import com.obdania.community.R;
import com.obdania.community.activity.PartTimeDetailsActivity;
import com.obdania.community.activity.PartTimeSearchActivity;
import com.obdania.community.config.ApiConfig;
import com.obdania.community.netData.HttpData.HttpData;
import com.obdania.community.utils.AppLogEventUtil;
import com.obdania.community.utils.AppRentUtils;
import com.obdania.community.utils.SomeUtils;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observer;

/**
 * Acts as the JobhomeView for Jobhome_Presenter, so list data and failures arrive through
 * Jobhomeview and JobhomeFail. It is also the click listener for the bound filter tabs, the three
 * entry buttons, the search box, the back button and the header image.
 */
public class Jobhome_activity extends Activity implements View.OnClickListener, JobhomeView {
    Context mContext = this;
    private CommonPopupWindow window;
    /**
     * The count is set to 10 in init, and every offset change moves by the same 10, so offsets
     * always land on page boundaries.
     */
    PagingBean pagingBean;//翻页组件
    Jobhome_Presenter presenter;
    /**
     * Holds the last request body built; each list request and the certification request overwrite
     * it.
     */
    RequestBody body;
    /**
     * Sent as "keyword" with every list request; it stays empty until the search page returns a
     * keyword.
     */
    String searchtext = "";
    @BindView(R.id.jobtop_icon)
    ImageView jobtop_icon;
    @BindView(R.id.job_list)
    ListView job_list;//职位列表listview
    @BindView(R.id.job_release)
    LinearLayout job_release;//我发布的兼职
    @BindView(R.id.job_recruit)
    LinearLayout job_recruit;//我招聘的兼职
    @BindView(R.id.job_signup)
    LinearLayout job_signup;//我报名的兼职
    @BindView(R.id.invis)
    LinearLayout invis;//悬浮布局
    @BindView(R.id.job_topRe)
    LinearLayout job_topRe;//头部区域布局
    TextView jiage;
    TextView juli;
    ImageView position_triangle2;
    ImageView type_triangle2;
    ImageView sort_triangle2;
    TextView type_text2;
    TextView position_text2;
    TextView sort_text2;
    ImageView heard_img;
    /**
     * Set directly by the inline filter buttons; the bound tabs toggle it, and tapping the tab
     * that is already open resets it to 0.
     */
    int triangletag = 0;//当前展开的下拉选项：0无 1区域 2类型 3排序
    TextView nanshan;
    @BindView(R.id.ed_search)
    ClearEditText ed_search;
    TextView luohu;
    TextView longgang;
    TextView futian;
    private Button lujin;
    TextView moren;
    TextView buxian;
    @BindView(R.id.no_data)
    LinearLayout no_data;//当无职位时显示该布局提示无数据
    TextView zuixinfabu;
    TextView renqi;
    /**
     * Holds the state from the certification response; it stays 0 if that request fails or has not
     * returned yet.
     */
    int state = 0;
    TextView baoan;
    @BindView(R.id.position_triangle)
    ImageView position_triangle;
    @BindView(R.id.type_triangle)
    ImageView type_triangle;
    @BindView(R.id.sort_triangle)
    ImageView sort_triangle;
    @BindView(R.id.job_position)
    LinearLayout job_position;//区域
    @BindView(R.id.job_type)
    LinearLayout job_type;//类型
    @BindView(R.id.job_sort)
    LinearLayout job_sort;//排序
    @BindView(R.id.type_text)
    TextView type_text;//类型
    @BindView(R.id.sort_text)
    TextView sort_text;//排序
    @BindView(R.id.position_text)
    TextView position_text;//区域
    /**
     * Mirrors the offset in pagingBean so that JobhomeFail can step it back after a failed
     * load-more.
     */
    int index = 0;
    private jobReceiver yBroadCastReceiver;
    @BindView(R.id.job_back)
    ImageView job_back;
    @BindView(R.id.job_search)
    TextView job_search;//搜索
    TextView grd_Reset;
    TextView grd_ensure;
    @BindView(R.id.job_smart)
    SmartRefreshLayout job_smart;

    AnimationSet animationSetUp;
    AnimationSet animationSetDown;
    LinearLayout grd_lin;
    /**
     * True until the floating bar is first shown, either by scrolling past the header or by an
     * inline filter tap. After that, onScroll follows topbarFlooting instead.
     */
    boolean ipd = true;
    boolean hpd = true;
    /**
     * Tells Jobhomeview whether the next response replaces list (true) or is appended to it
     * (false), and tells JobhomeFail which spinner to stop.
     */
    boolean isRefresh = true;
    GridView job_grd;
    LinearLayout paixu;
    jobadapter jobadapter;
    job_adapter jobAdapter;
    /**
     * getCount sets it and getView reads it, so it reflects the list state as of the last count.
     */
    boolean listpd = false;//判断请求是否有职位true为无
    /**
     * Holds one entry per label in grd_list, in the same order. The pd flag of an entry is 1 while
     * that type is ticked in the grid, even before the choice is confirmed.
     */
    List<star_pd> types = new ArrayList<>();
    /**
     * Holds only the confirmed type names; the confirm button rebuilds it and the reset button
     * clears it. It is sent as "types" only when it is non-empty.
     */
    List<String> type = new ArrayList<>();
    List<String> grd_list = new ArrayList<>();
    /**
     * The sort code sent with each request; it is one of the five codes set by the sort panel.
     */
    String sort = "NORMAL";
    Geo geo;
    /**
     * True until the first response arrives, which is when the list adapter is attached.
     */
    boolean Refreshpd = true;
    /**
     * The area name sent as "position"; an empty string means no area filter.
     */
    String position = "";
    long startTime;
    /**
     * The rows shown by jobadapter: a refresh replaces it, a load-more appends to it, and the
     * receiver inserts at its front.
     */
    List<simple_list> list = new ArrayList<>();
    LinearLayout pop_bg;//pop下面的半透明背景区域
    LinearLayout weizhi;//地区的布局
    /**
     * updetetopbar reads this value to decide whether the header has scrolled away.
     */
    int intpd = 0;//ListView第一个可见条目的位置

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jobhome_activity);
        ButterKnife.bind(this);
        startTime = System.currentTimeMillis();
        // init uses the views bound by ButterKnife, so it must run after bind.
        init();
    }

    /**
     * Wires everything in this order: the presenter and receiver, the certification request,
     * paging at offset 0 with 10 rows, the type labels, the popup and its handlers, the list
     * header, the scroll and refresh listeners, and finally the first list request. cshSrring
     * fills grd_list and types, which the grid adapter reads.
     */
    private void init() {
        presenter = new Jobhome_Presenter(this);
        yBroadCastReceiver = new jobReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.joker.job");
        // From API 33 on, a receiver must say whether it is exported. This one is registered as
        // not exported, so broadcasts from other apps are not delivered to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(yBroadCastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(yBroadCastReceiver, intentFilter);
        }
        renzhenjson();
        pagingBean = new PagingBean();
        pagingBean.setCount(10);
        pagingBean.setIndex(0);
        cshSrring();
        jobAdapter = new job_adapter();
        job_signup.setOnClickListener(this);
        job_recruit.setOnClickListener(this);
        job_release.setOnClickListener(this);
        // One popup serves all three filters; its weizhi, grd_lin and paixu panels are shown one
        // at a time by whichever handler opens it. initView stores the popup's views in activity
        // fields so that the handlers below and the onClick switch can reach them.
        window = new CommonPopupWindow(this, R.layout.job_pop_xml, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) {
            @Override
            protected void initView() {
                View view = getContentView();
                grd_Reset = (TextView) view.findViewById(R.id.grd_Reset);
                grd_ensure = (TextView) view.findViewById(R.id.grd_ensure);
                grd_lin = (LinearLayout) view.findViewById(R.id.grd_lin);
                job_grd = (GridView) view.findViewById(R.id.job_grd);
                weizhi = (LinearLayout) view.findViewById(R.id.weizhi);
                paixu = (LinearLayout) view.findViewById(R.id.paixu);
                pop_bg = (LinearLayout) view.findViewById(R.id.pop_bg);
                buxian = (TextView) view.findViewById(R.id.buxian);
                baoan = (TextView) view.findViewById(R.id.baoan);
                longgang = (TextView) view.findViewById(R.id.longgang);
                futian = (TextView) view.findViewById(R.id.futian);
                luohu = (TextView) view.findViewById(R.id.luohu);
                nanshan = (TextView) view.findViewById(R.id.nanshan);
                moren = (TextView) view.findViewById(R.id.moren);
                zuixinfabu = (TextView) view.findViewById(R.id.zuixinfabu);
                renqi = (TextView) view.findViewById(R.id.renqi);
                jiage = (TextView) view.findViewById(R.id.jiage);
                juli = (TextView) view.findViewById(R.id.juli);
                job_grd.setAdapter(jobAdapter);
            }

            @Override
            protected void initEvent() {
                grd_Reset.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Reset clears every tick and the confirmed types, closes the popup and
                        // reloads the first page without a type filter. notifyDataSetChanged
                        // redraws the grid so that all labels turn grey again.
                        for (int i = 0; i < types.size(); i++) {
                            types.get(i).setPd(0);
                        }
                        type.clear();
                        updetetopbar();
                        window.getPopupWindow().dismiss();
                        type_triangle.setImageResource(R.drawable.xiabiao);
                        type_triangle2.setImageResource(R.drawable.xiabiao);
                        isRefresh = true;
                        pagingBean.setIndex(0);
                        simplelist_json();
                        jobAdapter.notifyDataSetChanged();
                    }
                });
                grd_ensure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Rebuilds the confirmed types from the ticked flags. For example, ticking
                        // the sixth and seventh labels gives type those two names, and
                        // simplelist_json sends them as "types". Ticking none leaves type empty,
                        // and the key is then left out of the request.
                        type.clear();
                        for (int i = 0; i < types.size(); i++) {
                            if (types.get(i).getPd() == 1) {
                                type.add(types.get(i).getName());
                            }
                        }
                        // Grey text means no type filter and orange means at least one type is
                        // applied. The bound bar and the inline bar get the same colour.
                        if (type.size() == 0) {
                            type_text.setTextColor(0xff909090);
                            type_text2.setTextColor(0xff909090);
                        } else {
                            type_text.setTextColor(0xfffc6923);
                            type_text2.setTextColor(0xfffc6923);
                        }
                        updetetopbar();
                        window.getPopupWindow().dismiss();
                        type_triangle.setImageResource(R.drawable.xiabiao);
                        type_triangle2.setImageResource(R.drawable.xiabiao);
                        isRefresh = true;
                        // A filter change restarts at offset 0 with isRefresh true, so the
                        // response replaces the list instead of being appended to it.
                        pagingBean.setIndex(0);
                        simplelist_json();
                    }
                });

                //不限
                buxian.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Clears the area filter: position becomes empty, both tab texts go back
                        // to grey, and only this option is orange.
                        updetetopbar();
                        position_text.setTextColor(0xff909090);
                        position_triangle.setImageResource(R.drawable.xiabiao);
                        position_text2.setTextColor(0xff909090);
                        position_triangle2.setImageResource(R.drawable.xiabiao);
                        buxian.setTextColor(0xfffc6923);
                        futian.setTextColor(0xff646464);
                        baoan.setTextColor(0xff646464);
                        longgang.setTextColor(0xff646464);
                        luohu.setTextColor(0xff646464);
                        nanshan.setTextColor(0xff646464);
                        position = "";
                        isRefresh = true;
                        pagingBean.setIndex(0);
                        simplelist_json();
                        window.getPopupWindow().dismiss();
                    }
                });
                //福田区
                futian.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Each area option follows the same steps. It resets the floating bar,
                        // colours both tab texts and itself orange and the other options grey,
                        // stores its area name, reloads from offset 0 and closes the popup.
                        updetetopbar();
                        position_text.setTextColor(0xfffc6923);
                        position_triangle.setImageResource(R.drawable.xiabiao);
                        position_text2.setTextColor(0xfffc6923);
                        position_triangle2.setImageResource(R.drawable.xiabiao);
                        buxian.setTextColor(0xff646464);
                        futian.setTextColor(0xfffc6923);
                        baoan.setTextColor(0xff646464);
                        longgang.setTextColor(0xff646464);
                        luohu.setTextColor(0xff646464);
                        nanshan.setTextColor(0xff646464);
                        position = "福田区";
                        isRefresh = true;
                        pagingBean.setIndex(0);
                        simplelist_json();
                        window.getPopupWindow().dismiss();
                    }
                });
                //宝安区
                baoan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        updetetopbar();
                        position_text.setTextColor(0xfffc6923);
                        position_triangle.setImageResource(R.drawable.xiabiao);
                        position_text2.setTextColor(0xfffc6923);
                        position_triangle2.setImageResource(R.drawable.xiabiao);
                        buxian.setTextColor(0xff646464);
                        futian.setTextColor(0xff646464);
                        baoan.setTextColor(0xfffc6923);
                        longgang.setTextColor(0xff646464);
                        luohu.setTextColor(0xff646464);
                        nanshan.setTextColor(0xff646464);
                        position = "宝安区";
                        isRefresh = true;
                        pagingBean.setIndex(0);
                        simplelist_json();
                        window.getPopupWindow().dismiss();
                    }
                });
                //龙岗区
                longgang.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        updetetopbar();
                        position_text.setTextColor(0xfffc6923);
                        position_triangle.setImageResource(R.drawable.xiabiao);
                        position_text2.setTextColor(0xfffc6923);
                        position_triangle2.setImageResource(R.drawable.xiabiao);
                        buxian.setTextColor(0xff646464);
                        futian.setTextColor(0xff646464);
                        baoan.setTextColor(0xff646464);
                        longgang.setTextColor(0xfffc6923);
                        luohu.setTextColor(0xff646464);
                        nanshan.setTextColor(0xff646464);
                        position = "龙岗区";
                        isRefresh = true;
                        pagingBean.setIndex(0);
                        simplelist_json();
                        window.getPopupWindow().dismiss();
                    }
                });
                //罗湖区
                luohu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        updetetopbar();
                        position_text.setTextColor(0xfffc6923);
                        position_triangle.setImageResource(R.drawable.xiabiao);
                        position_text2.setTextColor(0xfffc6923);
                        position_triangle2.setImageResource(R.drawable.xiabiao);
                        buxian.setTextColor(0xff646464);
                        futian.setTextColor(0xff646464);
                        baoan.setTextColor(0xff646464);
                        longgang.setTextColor(0xff646464);
                        luohu.setTextColor(0xfffc6923);
                        nanshan.setTextColor(0xff646464);
                        position = "罗湖区";
                        isRefresh = true;
                        pagingBean.setIndex(0);
                        simplelist_json();
                        window.getPopupWindow().dismiss();
                    }
                });
                //南山区
                nanshan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        updetetopbar();
                        position_text.setTextColor(0xfffc6923);
                        position_triangle.setImageResource(R.drawable.xiabiao);
                        position_text2.setTextColor(0xfffc6923);
                        position_triangle2.setImageResource(R.drawable.xiabiao);
                        buxian.setTextColor(0xff646464);
                        futian.setTextColor(0xff646464);
                        baoan.setTextColor(0xff646464);
                        longgang.setTextColor(0xff646464);
                        luohu.setTextColor(0xff646464);
                        nanshan.setTextColor(0xfffc6923);
                        position = "南山区";
                        isRefresh = true;
                        pagingBean.setIndex(0);
                        simplelist_json();
                        window.getPopupWindow().dismiss();
                    }
                });
                //默认
                moren.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Restores the default sort. The tab text goes back to grey because NORMAL
                        // counts as no choice, while the other four sort options turn it orange.
                        updetetopbar();
                        sort_text.setTextColor(0xff909090);
                        sort_triangle.setImageResource(R.drawable.xiabiao);
                        sort_text2.setTextColor(0xff909090);
                        sort_triangle2.setImageResource(R.drawable.xiabiao);
                        moren.setTextColor(0xfffc6923);
                        zuixinfabu.setTextColor(0xff646464);
                        renqi.setTextColor(0xff646464);
                        jiage.setTextColor(0xff646464);
                        juli.setTextColor(0xff646464);
                        sort = "NORMAL";
                        isRefresh = true;
                        pagingBean.setIndex(0);
                        simplelist_json();
                        window.getPopupWindow().dismiss();
                    }
                });
                //最新发布
                zuixinfabu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The other sort options differ only in the code they store: UPDATE_DESC
                        // here, then VISITS_DESC, PRICE_DESC and DISTANCE_ASC below.
                        updetetopbar();
                        sort_text.setTextColor(0xfffc6923);
                        sort_triangle.setImageResource(R.drawable.xiabiao);
                        sort_text2.setTextColor(0xfffc6923);
                        sort_triangle2.setImageResource(R.drawable.xiabiao);
                        moren.setTextColor(0xff646464);
                        zuixinfabu.setTextColor(0xfffc6923);
                        renqi.setTextColor(0xff646464);
                        jiage.setTextColor(0xff646464);
                        juli.setTextColor(0xff646464);
                        sort = "UPDATE_DESC";
                        isRefresh = true;
                        pagingBean.setIndex(0);
                        simplelist_json();
                        window.getPopupWindow().dismiss();
                    }
                });
                //人气最高
                renqi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        updetetopbar();
                        sort_text.setTextColor(0xfffc6923);
                        sort_triangle.setImageResource(R.drawable.xiabiao);
                        sort_text2.setTextColor(0xfffc6923);
                        sort_triangle2.setImageResource(R.drawable.xiabiao);
                        moren.setTextColor(0xff646464);
                        zuixinfabu.setTextColor(0xff646464);
                        renqi.setTextColor(0xfffc6923);
                        jiage.setTextColor(0xff646464);
                        juli.setTextColor(0xff646464);
                        sort = "VISITS_DESC";
                        isRefresh = true;
                        pagingBean.setIndex(0);
                        simplelist_json();
                        window.getPopupWindow().dismiss();
                    }
                });
                //价格最高
                jiage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        updetetopbar();
                        sort_text.setTextColor(0xfffc6923);
                        sort_triangle.setImageResource(R.drawable.xiabiao);
                        sort_text2.setTextColor(0xfffc6923);
                        sort_triangle2.setImageResource(R.drawable.xiabiao);
                        moren.setTextColor(0xff646464);
                        zuixinfabu.setTextColor(0xff646464);
                        renqi.setTextColor(0xff646464);
                        jiage.setTextColor(0xfffc6923);
                        juli.setTextColor(0xff646464);
                        sort = "PRICE_DESC";
                        isRefresh = true;
                        pagingBean.setIndex(0);
                        simplelist_json();
                        window.getPopupWindow().dismiss();
                    }
                });
                //距离最近
                juli.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        updetetopbar();
                        sort_text.setTextColor(0xfffc6923);
                        sort_triangle.setImageResource(R.drawable.xiabiao);
                        sort_text2.setTextColor(0xfffc6923);
                        sort_triangle2.setImageResource(R.drawable.xiabiao);
                        moren.setTextColor(0xff646464);
                        zuixinfabu.setTextColor(0xff646464);
                        renqi.setTextColor(0xff646464);
                        jiage.setTextColor(0xff646464);
                        juli.setTextColor(0xfffc6923);
                        sort = "DISTANCE_ASC";
                        isRefresh = true;
                        pagingBean.setIndex(0);
                        simplelist_json();
                        window.getPopupWindow().dismiss();
                    }
                });
                //pop下面的半透明背景区域点击隐藏pop效果
                pop_bg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping the dimmed area closes the popup without applying anything. If
                        // the type panel was open, the tab text is recoloured from the confirmed
                        // type list, so unconfirmed ticks do not change it. Their pd flags are
                        // kept, though, and show as ticked the next time the grid is drawn.
                        if (triangletag==1) {
                        }else if (triangletag==2){
                            if (type.size() == 0) {
                                type_text.setTextColor(0xff909090);
                            } else {
                                type_text.setTextColor(0xfffc6923);
                            }
                        }else if (triangletag==3){
                        }
                        updetetopbar();
                        type_triangle.setImageResource(R.drawable.xiabiao);
                        position_triangle.setImageResource(R.drawable.xiabiao);
                        sort_triangle.setImageResource(R.drawable.xiabiao);
                        position_triangle2.setImageResource(R.drawable.xiabiao);
                        type_triangle2.setImageResource(R.drawable.xiabiao);
                        sort_triangle2.setImageResource(R.drawable.xiabiao);
                        window.getPopupWindow().dismiss();
                    }
                });
            }
        };
        // The header becomes row 0 of job_list, so list positions run one ahead of indexes into
        // list.
        View heard = LayoutInflater.from(this).inflate(R.layout.job_heard_xml, null);
        heard_img = (ImageView) heard.findViewById(R.id.heard_img);
        heard_img.setOnClickListener(this);
        job_search.setOnClickListener(this);
        job_back.setOnClickListener(this);
        job_position.setOnClickListener(this);
        job_type.setOnClickListener(this);
        job_sort.setOnClickListener(this);
        jobadapter = new jobadapter();
        job_list.addHeaderView(heard);
        // The up animation plays when the back-to-top icon appears, and the down animation plays
        // when it hides.
        animationSetUp = (AnimationSet) AnimationUtils.loadAnimation(mContext, R.anim.push_bottom_in);
        animationSetDown = (AnimationSet) AnimationUtils.loadAnimation(mContext, R.anim.push_bottom_out);
        job_list.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {

            }

            @Override
            public void onScroll(AbsListView absListView, int fvi, int i1, int i2) {
                // Position 0 is the header, so an fvi of 1 or more means the header has scrolled
                // away. The first such scroll shows the floating bar and clears hpd. After that,
                // the bar follows the header while topbarFlooting is true, and it stays visible
                // while an inline filter has set topbarFlooting to false.
                intpd = fvi;
                if (hpd == true) {
                    if (fvi >= 1) {
                        invis.setVisibility(View.VISIBLE);
                        hpd = false;
                    }
                } else {
                    if (topbarFlooting) {
                        if (fvi >= 1) {
                            invis.setVisibility(View.VISIBLE);
                        } else {
                            invis.setVisibility(View.GONE);
                        }
                    } else {
                        invis.setVisibility(View.VISIBLE);
                    }

                }
                // The back-to-top icon animates in once the first visible position reaches
                // showPointNum and animates out below it. The visibility checks stop each
                // animation from restarting on every scroll callback.
                if (fvi >= showPointNum) {
                    if (jobtop_icon.getVisibility() == View.GONE) {
                        jobtop_icon.startAnimation(animationSetUp);
                        jobtop_icon.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (jobtop_icon.getVisibility() == View.VISIBLE) {
                        jobtop_icon.startAnimation(animationSetDown);
                        jobtop_icon.setVisibility(View.GONE);
                    }
                }
            }
        });
        // autoRefresh starts the refresh spinner and calls onRefresh below, which requests offset
        // 0.
        job_smart.autoRefresh();
        job_smart.setEnableAutoLoadmore(true);
        job_smart.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                isRefresh = false;
                // Advances the offset by one page, for example from 0 to 10 to 20. isRefresh is
                // false, so Jobhomeview appends the response.
                index = pagingBean.getIndex() + 10;
                pagingBean.setIndex(index);
                simplelist_json();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull-down returns to offset 0, and the response replaces the whole list.
                isRefresh = true;
                index = 0;
                pagingBean.setIndex(index);
                simplelist_json();
            }
        });
        //点击条目进入兼职详情，第0项为头部布局
        job_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
               // Subtracting 1 skips the header: tapping position 3 opens list.get(2). When list
               // is empty, the one placeholder row sits at position 1, and 0 < 0 fails, so the tap
               // is ignored.
               if (position!=0 && list != null && position - 1 < list.size()) {
                   PartTimeDetailsActivity.toPartTimeDetailsActivity(Jobhome_activity.this, list.get(position - 1).getParttimeId());
               }
            }
        });
        jobtop_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Posting defers the scroll until the list has handled any pending layout.
                job_list.post(new Runnable() {
                    public void run() {
                        job_list.smoothScrollToPosition(0);
                    }
                });
            }
        });
        // The floating bar starts hidden; onScroll shows it once the header scrolls away.
        invis.setVisibility(View.GONE);
        simplelist_json();
    }

    /**
     * The first visible position at which the back-to-top icon appears; SomeUtils recomputes it
     * from job_list after each response.
     */
    private int showPointNum = 0;
    /**
     * While true, the floating bar tracks the header's scroll. Inline filter taps set it to false
     * so the bar stays up under the popup, and updetetopbar sets it back to true.
     */
    private boolean topbarFlooting = true;
    private boolean popupDisplaying = true;

    /*
    根据悬浮状态设置回到顶部图标的显隐
     */
    protected void updateTopbarFlooting() {
            // The icon is visible if either flag is true. For example, topbarFlooting false with
            // popupDisplaying true still shows it.
            jobtop_icon.setVisibility((topbarFlooting) || (popupDisplaying) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.job_back:
                finish();
                break;
            case R.id.job_search:
                Intent intent = new Intent(this, PartTimeSearchActivity.class);
                // Request code 1109; onActivityResult checks for the same value, but in the result
                // code.
                startActivityForResult(intent, 1109);
                break;
            //下面这三个是关联ListView下面的分类ITEM布局
            case R.id.job_position:
                // The popup is dismissed first, so every tab tap starts from a closed popup. If
                // this tab was already open (triangletag 1), the popup stays closed and the tag is
                // reset; otherwise it opens under the area tab. The panel switch below runs in
                // both cases.
                window.getPopupWindow().dismiss();
                position_triangle.setImageResource(R.drawable.triangle_ic);
                type_triangle.setImageResource(R.drawable.xiabiao);
                sort_triangle.setImageResource(R.drawable.xiabiao);
                position_triangle2.setImageResource(R.drawable.triangle_ic);
                type_triangle2.setImageResource(R.drawable.xiabiao);
                sort_triangle2.setImageResource(R.drawable.xiabiao);
                if (triangletag == 1) {
                    updetetopbar();
                    triangletag = 0;
                } else {
                    window.showAsDropDown(job_position, 0, 0);
                    triangletag = 1;
                }
                weizhi.setVisibility(View.VISIBLE);
                paixu.setVisibility(View.GONE);
                grd_lin.setVisibility(View.GONE);
                break;
            case R.id.job_type:
                window.getPopupWindow().dismiss();
                sort_triangle.setImageResource(R.drawable.xiabiao);
                type_triangle.setImageResource(R.drawable.triangle_ic);
                position_triangle.setImageResource(R.drawable.xiabiao);
                sort_triangle2.setImageResource(R.drawable.xiabiao);
                type_triangle2.setImageResource(R.drawable.triangle_ic);
                position_triangle2.setImageResource(R.drawable.xiabiao);
                if (triangletag == 2) {
                    updetetopbar();
                    triangletag = 0;
                } else {
                    // The type and sort tabs also anchor the popup under job_position, so all
                    // three tabs drop it from the same place.
                    window.showAsDropDown(job_position, 0, 0);
                    triangletag = 2;
                }
                weizhi.setVisibility(View.GONE);
                paixu.setVisibility(View.GONE);
                grd_lin.setVisibility(View.VISIBLE);
                break;
            case R.id.job_sort:
                window.getPopupWindow().dismiss();
                sort_triangle.setImageResource(R.drawable.triangle_ic);
                type_triangle.setImageResource(R.drawable.xiabiao);
                position_triangle.setImageResource(R.drawable.xiabiao);
                sort_triangle2.setImageResource(R.drawable.triangle_ic);
                type_triangle2.setImageResource(R.drawable.xiabiao);
                position_triangle2.setImageResource(R.drawable.xiabiao);
                if (triangletag == 3) {
                    updetetopbar();
                    triangletag = 0;
                } else {
                    window.showAsDropDown(job_position, 0, 0);
                    triangletag = 3;
                }
                weizhi.setVisibility(View.GONE);
                paixu.setVisibility(View.VISIBLE);
                grd_lin.setVisibility(View.GONE);
                break;
            case R.id.job_signup:
                //我报名的兼职
                AppLogEventUtil.postAppLogEvent("PARTTIME", "MY_ENROLL");
                Intent mysignup_activity = new Intent(this, Mysignup_activity.class);
                startActivity(mysignup_activity);
                break;
            case R.id.job_recruit:
                //我招聘的兼职
                AppLogEventUtil.postAppLogEvent("PARTTIME", "HIRING");
                Intent partTimeAddIntent = new Intent(this, MyRelease_activity.class);
                startActivity(partTimeAddIntent);

                break;
            case R.id.job_release:
                //我发布的兼职
                AppLogEventUtil.postAppLogEvent("PARTTIME", "MY_PUBLISH");
                Intent ipostedit_activity = new Intent(this, Ipostedit_activity.class);
                startActivity(ipostedit_activity);
                break;
            case R.id.heard_img:
                //我的兼职统计
                startActivity(new Intent(this, Job_count_activity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void Jobhomeview(List<simple_list> simpleBean) {
        // The first response attaches the adapter instead of notifying it. Later responses replace
        // list on a refresh or are appended on a load-more. no_data shows whenever list ends up
        // null or empty, and showPointNum is recomputed for the new rows.
        if (Refreshpd) {
            list = simpleBean;
            job_list.setAdapter(jobadapter);
            Refreshpd = false;
        } else {
            if (isRefresh) {
                list = simpleBean;
                jobadapter.notifyDataSetChanged();
                job_smart.finishRefresh();

            } else {
                // An empty page appends nothing and only stops the spinner. The offset is not
                // rolled back, so the next load-more asks for the following 10.
                if (simpleBean.size() == 0) {
                    job_smart.finishLoadmore();
                } else {
                    for (int i = 0; i < simpleBean.size(); i++) {
                        list.add(simpleBean.get(i));
                    }
                    jobadapter.notifyDataSetChanged();
                    job_smart.finishLoadmore();
                }
            }
        }
        if (list != null) {
            if (list.size() == 0) {
                no_data.setVisibility(View.VISIBLE);
            } else {
                no_data.setVisibility(View.GONE);
            }
        } else {
            no_data.setVisibility(View.VISIBLE);
        }
       showPointNum=SomeUtils.getShowPointNum(job_list);
    }

    @Override
    public void JobhomeFail() {
        if (isRefresh) {
            job_smart.finishRefresh();
        } else {
            index = index - 10;
            pagingBean.setIndex(index);
            job_smart.finishLoadmore();
        }
    }

    private void simplelist_json() {
        // The body carries mode, paging, position and sort every time. types is added only when a
        // type is confirmed, and geo only when CommunityApplication has a location at send time.
        // keyword is always present because searchtext starts as "" and only ever receives
        // non-null values.
        Map<String, Object> map = new HashMap<>();
        map.put("mode", "NORMAL");
        map.put("paging", pagingBean);
        map.put("position", position);
        map.put("sort", sort);
        if (type != null && type.size() != 0) {
            map.put("types", type);
        }
        if (CommunityApplication.getInstance().getGeoLocation() != null) {
            map.put("geo", CommunityApplication.getInstance().getGeoLocation());
        }
        if (searchtext != null) {
            map.put("keyword", searchtext);
        }
        Gson gson = new Gson();
        String json = gson.toJson(map);
        // The JSON goes to presenter.loadJobhome, which answers through Jobhomeview or
        // JobhomeFail.
        body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        presenter.loadJobhome(body);
    }

    /**
     * parm 需要显示的时间格式<br>
     * <br>
     * "yyyy-MM-dd HH:mm:ss 是2000-01-01 00:00:00"<br>
     * "yyyy-MM-dd HH:mm 是2000-01-01 00:00"<br>
     * "yyyy-MM-dd HH 是2000-01-01 00"<br>
     * "yyyy-MM-dd 是2000-01-01"<br>
     * "yyyy-MM 是2000-01"<br>
     *
     * @param timeStamp 时间戳秒钟
     */
    public static String formatData(String dataFormat, long timeStamp) {
        if (timeStamp == 0) {
            return "";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(dataFormat);
        return sdf.format(new Date(timeStamp * 1000L));
    }

    //类型下拉选项GridView数据的初始化和状态设置
    private void cshSrring() {
        grd_list.add("急招");
        grd_list.add("促销");
        grd_list.add("地摊");
        grd_list.add("安保");
        grd_list.add("调研");
        grd_list.add("家教");
        grd_list.add("保姆");
        grd_list.add("送餐员");
        grd_list.add("服务员");
        grd_list.add("临时工");
        grd_list.add("派发传单");
        grd_list.add("代买跑腿");
        grd_list.add("清洁打扫");
        grd_list.add("打包分拣");
        grd_list.add("其他");

        for (int i = 0; i < grd_list.size(); i++) {
            star_pd type = new star_pd();
            type.setName(grd_list.get(i).toString());
            type.setPd(0);
            types.add(type);
        }
    }

    /**
     * The handler is created on the main thread as the activity is constructed, so its messages
     * run there. This lets the worker threads in sellp1, sellp2 and sellp3 change views safely
     * through it.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            //1区域条目对应的下拉选项
            if (msg.what == 17) {
                invis.setVisibility(View.VISIBLE);
                window.showAsDropDown(invis, 0, 0);
                weizhi.setVisibility(View.VISIBLE);
                paixu.setVisibility(View.GONE);
                grd_lin.setVisibility(View.GONE);
            }
            //2下面是分类条目对应的下拉选项
            if (msg.what == 18) {
                invis.setVisibility(View.VISIBLE);
                window.showAsDropDown(invis, 0, 0);
                weizhi.setVisibility(View.GONE);
                paixu.setVisibility(View.GONE);
                grd_lin.setVisibility(View.VISIBLE);
            }
            //3排序：最新发布、人气最高等
            if (msg.what == 19) {
                invis.setVisibility(View.VISIBLE);
                window.showAsDropDown(invis, 0, 0);
                weizhi.setVisibility(View.GONE);
                paixu.setVisibility(View.VISIBLE);
                grd_lin.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Waits 200 ms on a new thread and then sends message 17, so the area panel opens on the main
     * thread after the list has jumped to its first data row.
     */
    public void sellp1() {
        new Thread() {
            @Override
            public void run() {
                try {
                    sleep(200);
                    handler.sendEmptyMessage(17);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * The same as sellp1, but message 18 opens the type panel.
     */
    public void sellp2() {
        new Thread() {
            @Override
            public void run() {
                try {
                    sleep(200);
                    handler.sendEmptyMessage(18);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * The same as sellp1, but message 19 opens the sort panel.
     */
    public void sellp3() {
        new Thread() {
            @Override
            public void run() {
                try {
                    sleep(200);
                    handler.sendEmptyMessage(19);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    //认证数据请求
    private void renzhenjson() {
        body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), "");
        HttpData.getInstance().Getcertification(body, new Observer<Certification>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onNext(Certification cuizu) {
                state = cuizu.getState();
            }
        });
    }

    //职位列表的ListView
    public class jobadapter extends BaseAdapter {
        @Override
        public int getCount() {
            int i = 0;
            if (list != null && list.size() != 0) {
                i = list.size();
                listpd = false;
            } else {
                listpd = true;
                i = 1;
            }
            return i;
        }

        @Override
        public Object getItem(int i) {
            return 0;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            // Rows are recycled; the Viewhoder stored in the tag saves the lookups on reuse.
            Viewhoder hoder = null;
            if (view == null) {
                hoder = new Viewhoder();
                view = LayoutInflater.from(Jobhome_activity.this).inflate(R.layout.job_list_xml, null);
                hoder.listitem_lin = (LinearLayout) view.findViewById(R.id.listitem_lin);
                hoder.job_status = (ImageView) view.findViewById(R.id.job_status);
                hoder.job_position2 = (LinearLayout) view.findViewById(R.id.job_position2);
                hoder.job_sort2 = (LinearLayout) view.findViewById(R.id.job_sort2);
                hoder.job_type2 = (LinearLayout) view.findViewById(R.id.job_type2);
                hoder.suspension = (LinearLayout) view.findViewById(R.id.suspension);
                hoder.job_Head = (ImageView) view.findViewById(R.id.job_Head);
                hoder.job_address = (TextView) view.findViewById(R.id.job_address);
                hoder.job_time = (TextView) view.findViewById(R.id.job_time);
                hoder.job_pay = (TextView) view.findViewById(R.id.job_pay);
                hoder.job_name = (TextView) view.findViewById(R.id.job_name);
                view.setTag(hoder);
            } else {
                hoder = (Viewhoder) view.getTag();
            }
            // On the placeholder row only the inline filter bar is shown. Its text and arrow views
            // are stored in the *2 fields, which the popup handlers recolour.
            if (listpd == true) {//判断当前是否为无职位
                sort_text2 = (TextView) view.findViewById(R.id.sort_text2);
                position_text2 = (TextView) view.findViewById(R.id.position_text2);
                type_text2 = (TextView) view.findViewById(R.id.type_text2);
                position_triangle2 = (ImageView) view.findViewById(R.id.position_triangle2);
                type_triangle2 = (ImageView) view.findViewById(R.id.type_triangle2);
                sort_triangle2 = (ImageView) view.findViewById(R.id.sort_triangle2);
                hoder.suspension.setVisibility(View.VISIBLE);
                hoder.listitem_lin.setVisibility(View.GONE);
            } else {
                hoder.listitem_lin.setVisibility(View.VISIBLE);
                // Row 0 hosts the inline filter bar, and the *2 fields point at its views. A
                // recycled row that is not row 0 hides the bar again.
                if (i == 0) {
                    sort_text2 = (TextView) view.findViewById(R.id.sort_text2);
                    position_text2 = (TextView) view.findViewById(R.id.position_text2);
                    type_text2 = (TextView) view.findViewById(R.id.type_text2);
                    position_triangle2 = (ImageView) view.findViewById(R.id.position_triangle2);
                    type_triangle2 = (ImageView) view.findViewById(R.id.type_triangle2);
                    sort_triangle2 = (ImageView) view.findViewById(R.id.sort_triangle2);
                    hoder.suspension.setVisibility(View.VISIBLE);
                    ipd = false;
                } else {
                    hoder.suspension.setVisibility(View.GONE);
                }
                // A hasShop value of 1 shows the status badge; any other value hides it.
                if (list.get(i).getPublisher().getHasShop() == 1) {
                    hoder.job_status.setVisibility(View.VISIBLE);
                } else {
                    hoder.job_status.setVisibility(View.GONE);
                }
                // The avatar is loaded with disk and memory caching off, resized to 152 by 152 and
                // cropped to a circle, so it is fetched again each time a row is bound.
                Glide.with(Jobhome_activity.this).load(ApiConfig.getUserImg(list.get(i).getPublisher().getUid())).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).override(152, 152).bitmapTransform(new CropCircleTransformation(Jobhome_activity.this)).into(hoder.job_Head);
                hoder.job_name.setText(list.get(i).getTitle());
                // Shows the district followed by the distance text that AppRentUtils computes from
                // the job's coordinates.
                hoder.job_address.setText(list.get(i).getDistrict() + " " + AppRentUtils.getDistance(list.get(i).getLatitude(), list.get(i).getLongitude()));
                // Always shows two decimals: a cost of 12.5 is shown as "12.50元".
                DecimalFormat df = new DecimalFormat("#.00");
                hoder.job_pay.setText(df.format(list.get(i).getCost()) + "元");
                // createTime is in seconds; formatData converts it and shows "" for 0.
                String time = formatData("yyyy-MM-dd HH:mm", list.get(i).getCreateTime());
                hoder.job_time.setText(time);
            }
            //筛选布局的点击事件
            hoder.job_position2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    triangletag = 1;
                    job_list.setSelectionFromTop(1, 0);
                    if (hpd == true) {
                        invis.setVisibility(View.VISIBLE);
                        sellp1();
                        hpd = false;
                    } else {
                        topbarFlooting = false;
                        invis.setVisibility(View.VISIBLE);
                        window.showAsDropDown(job_position, 0, 0);
                        weizhi.setVisibility(View.VISIBLE);
                        paixu.setVisibility(View.GONE);
                        grd_lin.setVisibility(View.GONE);
                    }
                    position_triangle.setImageResource(R.drawable.triangle_ic);
                    type_triangle.setImageResource(R.drawable.xiabiao);
                    sort_triangle.setImageResource(R.drawable.xiabiao);
                    position_triangle2.setImageResource(R.drawable.triangle_ic);
                    type_triangle2.setImageResource(R.drawable.xiabiao);
                    sort_triangle2.setImageResource(R.drawable.xiabiao);
                }
            });
            hoder.job_type2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    triangletag = 2;
                    job_list.setSelectionFromTop(1, 0);
                    if (hpd == true) {
                        invis.setVisibility(View.VISIBLE);
                        sellp2();
                        hpd = false;
                    } else {
                        topbarFlooting = false;
                        invis.setVisibility(View.VISIBLE);
                        // Unlike the bound tabs, the inline type and sort buttons anchor the popup
                        // under their own tabs.
                        window.showAsDropDown(job_type, 0, 0);
                        weizhi.setVisibility(View.GONE);
                        paixu.setVisibility(View.GONE);
                        grd_lin.setVisibility(View.VISIBLE);
                    }
                    position_triangle.setImageResource(R.drawable.xiabiao);
                    type_triangle.setImageResource(R.drawable.triangle_ic);
                    sort_triangle.setImageResource(R.drawable.xiabiao);
                    position_triangle2.setImageResource(R.drawable.xiabiao);
                    type_triangle2.setImageResource(R.drawable.triangle_ic);
                    sort_triangle2.setImageResource(R.drawable.xiabiao);
                }
            });
            hoder.job_sort2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    triangletag = 3;
                    job_list.setSelectionFromTop(1, 0);
                    if (hpd == true) {
                        invis.setVisibility(View.VISIBLE);
                        sellp3();
                        hpd = false;
                    } else {
                        topbarFlooting = false;
                        invis.setVisibility(View.VISIBLE);
                        window.showAsDropDown(job_sort, 0, 0);
                        weizhi.setVisibility(View.GONE);
                        paixu.setVisibility(View.VISIBLE);
                        grd_lin.setVisibility(View.GONE);
                    }
                    position_triangle.setImageResource(R.drawable.xiabiao);
                    type_triangle.setImageResource(R.drawable.xiabiao);
                    sort_triangle.setImageResource(R.drawable.triangle_ic);
                    position_triangle2.setImageResource(R.drawable.xiabiao);
                    type_triangle2.setImageResource(R.drawable.xiabiao);
                    sort_triangle2.setImageResource(R.drawable.triangle_ic);
                }
            });
            return view;
        }
    }

    /**
     * Holds the looked-up views of one job row so that recycled rows skip findViewById.
     */
    public class Viewhoder {
        ImageView job_status;//认证状态
        TextView job_name;//职位名称
        TextView job_address;//地区
        TextView job_pay;//薪资
        TextView job_time;//时间
        ImageView job_Head;//头像
        LinearLayout suspension;//关联排行布局
        LinearLayout job_position2;//区域
        LinearLayout job_type2;//类型
        LinearLayout job_sort2;//排序
        LinearLayout listitem_lin;
        ImageView position_triangle;//区域箭头
        ImageView type_triangle;//类型箭头
        ImageView sort_triangle;//排序箭头
    }

    //筛选分类布局的GridView
    public class job_adapter extends BaseAdapter {
        @Override
        public int getCount() {
            return grd_list.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            view = LayoutInflater.from(Jobhome_activity.this).inflate(R.layout.enroll_grd_xml, null);
            final TextView grd_text = (TextView) view.findViewById(R.id.grd_enroll_text);
            grd_text.setText(grd_list.get(position).toString());
            if (types.get(position).getPd() == 0) {
                grd_text.setTextColor(0xff909090);
                grd_text.setBackgroundResource(R.drawable.bg_huixian);
            } else {
                grd_text.setTextColor(0xfffc6923);
                grd_text.setBackgroundResource(R.drawable.enroll_chen);
            }
            // A tap toggles only the pd flag and the label's look. type changes only when the
            // confirm button is pressed.
            grd_text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (types.get(position).getPd() == 0) {
                        grd_text.setTextColor(0xfffc6923);
                        grd_text.setBackgroundResource(R.drawable.enroll_chen);
                        types.get(position).setPd(1);
                    } else {
                        grd_text.setTextColor(0xff909090);
                        grd_text.setBackgroundResource(R.drawable.bg_huixian);
                        types.get(position).setPd(0);
                    }
                }
            });
            return view;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1109) {
            if (data.getStringExtra("KeyWord") != null) {
                searchtext = data.getStringExtra("KeyWord");
            }
            job_search.setText(searchtext);
            isRefresh = true;
            index = 0;
            pagingBean.setIndex(index);
            simplelist_json();
        }
    }

    //收到发布成功的广播后把新职位加入列表并刷新
    public class jobReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            simple_list partdetails = new simple_list();
            partdetails = (simple_list) intent.getSerializableExtra("simple_list");
            list.add(0, partdetails);
            jobadapter.notifyDataSetChanged();
            job_smart.autoRefresh();
        }
    }


    @Override
    public void onStop() {
        // Each time the activity stops, logs the viewing time in milliseconds since onCreate.
        AppLogEventUtil.postAppLogEvent("PARTTIME", "LIST_VIEW", System.currentTimeMillis()-startTime);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver registered in init, so the two calls stay paired.
        unregisterReceiver(yBroadCastReceiver);
        try {
            // Glide requests are paused only on the main thread and only when the activity is not
            // finishing. Any exception thrown here is printed and otherwise ignored.
            if (Util.isOnMainThread() && !isFinishing()) {
                Glide.with(this).pauseRequests();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Runs whenever a filter choice ends or the popup closes. It turns floating tracking back on,
     * and shows the floating bar only if the header has scrolled away (intpd of 1 or more);
     * otherwise it hides the bar.
     */
    public void updetetopbar() {
        topbarFlooting = true;
        if (intpd >= 1) {
            invis.setVisibility(View.VISIBLE);
        } else {
            invis.setVisibility(View.GONE);
        }
    }
}
