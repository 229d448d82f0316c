/*
 * Shows the user's enrolments in part-time jobs on four ViewPager pages, each a ListView inside a
 * SmartRefreshLayout with its own list, adapter, no-data view and paging offset. init builds the
 * pages and their listeners, then simplelist_json fetches page 0 through page 3 one after another,
 * and each reply attaches that page's adapter and starts the next request. After that,
 * pull-to-refresh and load-more set the shared fields condition, isRefresh and pagingBean and call
 * simplelist_json2, which copies the first two so that its reply updates the page that asked for
 * it. Row buttons either confirm and send a cancellation through withdraw1 or open detail,
 * evaluation and finish-work screens, and ergodic_cancel and onActivityResult then update or drop
 * the matching rows in the four lists. Tab taps and page swipes keep exactly one tab label
 * highlighted and one underline visible.
 */
package com.obdania.community.Joker.View.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obdania.baselibrary.bean.PagingBean;
import com.obdania.baselibrary.utils.AlertDialogAppShow;
import com.obdania.community.Joker.model.entiy.Cuizu;
import com.obdania.community.Joker.model.entiy.mysimple_list;
import com.obdania.community.R;
import com.obdania.community.config.ApiConfig;
import com.obdania.community.netData.HttpData.HttpData;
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
 * 我报名的兼职
 */

public class Mysignup_activity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.signup_back)
    ImageView signup_back;
    /**
     * The four tab labels map to pager pages as onClick shows: signup_all to 0, signup_yi to 1,
     * signup_employ to 2 and signup_evaluate to 3.
     */
    @BindView(R.id.signup_evaluate)
    TextView signup_evaluate;
    @BindView(R.id.signup_all)
    TextView signup_all;
    @BindView(R.id.signup_employ)
    TextView signup_employ;
    @BindView(R.id.signup_yi)
    TextView signup_yi;
    @BindView(R.id.signup_pager)
    ViewPager mViewPager;
    /**
     * There is one underline per tab. onClick and onPageSelected show only the one for the current
     * page and hide the other three.
     */
    @BindView(R.id.Underline1)
    TextView Underline1;
    @BindView(R.id.Underline2)
    TextView Underline2;
    @BindView(R.id.Underline3)
    TextView Underline3;
    @BindView(R.id.Underline4)
    TextView Underline4;
    /**
     * Holds the JSON body of the most recent request. Each request method overwrites it just
     * before the call.
     */
    RequestBody body;
    /**
     * Paging offset of the latest request, copied from that tab's entry in tabIndex. Load-more adds
     * the page size of 10 to the entry and refresh resets it to 0.
     */
    int index = 0;
    /**
     * Keeps a separate paging offset for each page, indexed by condition 0 to 3, so paging one
     * page leaves the others alone. Two load-mores on page 1 give tabIndex[1] == 20 while
     * tabIndex[0] stays 0.
     */
    int[] tabIndex = new int[4];
    /**
     * Set to the adapter position of the row whose cancellation the user has just confirmed.
     * ergodic_complete later reads it as an index into list1.
     */
    int i1 = 0;
    /**
     * One paging object shared by all pages. init sets its count to 10, and each refresh or
     * load-more sets its index before the request is built.
     */
    PagingBean pagingBean;
    /**
     * Stays true while the first-load chain in simplelist_json runs. The reply for page 3 sets it
     * to false, and from then on that method's onNext does nothing.
     */
    boolean cshpd = true;
    /**
     * Tells simplelist_json2 what to do with the reply: true replaces the page's list and ends a
     * refresh, false appends to it and ends a load-more.
     */
    boolean isRefresh = true;
    /**
     * There is one adapter per page. init creates them, but each is attached to its ListView only
     * when simplelist_json receives that page's first reply.
     */
    signupadpater1 signupadpater1;
    signupadpater2 signupadpater2;
    signupadpater3 signupadpater3;
    signupadpater4 signupadpater4;
    /**
     * Holds the four inflated page views in page order. The PagerAdapter in shipeiqi adds and
     * removes these same objects, so it never re-inflates them.
     */
    private ArrayList<View> pageview;
    /**
     * The fields ending in 1 belong to page 0, those ending in 2 to page 1, and so on. Each
     * linearLayout is the no_data view that the page's adapter shows while its list is empty.
     */
    ListView listView1;
    LinearLayout linearLayout1;
    SmartRefreshLayout viepager_smart1;
    ListView listView2;
    SmartRefreshLayout viepager_smart2;
    LinearLayout linearLayout2;
    ListView listView3;
    SmartRefreshLayout viepager_smart3;
    LinearLayout linearLayout3;
    ListView listView4;
    SmartRefreshLayout viepager_smart4;
    LinearLayout linearLayout4;
    /**
     * Selects the page, 0 to 3, for the next request. It is sent as "condition" only when it is
     * nonzero, and it decides which list, adapter and refresh layout receive the reply.
     */
    int condition = 0;
    /**
     * The adapters read these fields on every getCount and getView call, so assigning a new list
     * and calling notifyDataSetChanged is enough to show it. getCount treats a null list as empty.
     */
    List<mysimple_list> list1 = new ArrayList<>();
    List<mysimple_list> list2 = new ArrayList<>();
    List<mysimple_list> list3 = new ArrayList<>();
    List<mysimple_list> list4 = new ArrayList<>();

    /**
     * ButterKnife.bind has to come before init, because init and shipeiqi use the bound views such
     * as mViewPager and signup_back straight away.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mysignup_activity);
        ButterKnife.bind(this);
        init();
    }


    /**
     * Builds the paging object, the adapters and the four pages with their listeners, wires up the
     * pager and tabs, and only at the end starts the first load. That load serializes pagingBean
     * and attaches adapters to listView1 to listView4, so both must exist by then.
     */
    private void init() {
        pagingBean = new PagingBean();
        // A page size of 10 matches the step of 10 that every load-more listener adds to its
        // page's offset.
        pagingBean.setCount(10);
        pagingBean.setIndex(0);

        signupadpater1 = new signupadpater1();
        signupadpater2 = new signupadpater2();
        signupadpater3 = new signupadpater3();
        signupadpater4 = new signupadpater4();
        LayoutInflater inflater = getLayoutInflater();
        // Each page inflates the same layout, so the findViewById calls below find a separate
        // ListView, no_data view and refresh layout inside each page's own view.
        View view1 = inflater.inflate(R.layout.mysignup_viewpager_xml, null);
        listView1 = view1.findViewById(R.id.signup_viewpager_list);
        linearLayout1 = view1.findViewById(R.id.no_data);
        viepager_smart1 = view1.findViewById(R.id.viepager_smart);
        // Load-more and refresh for page 0. Each handler sets condition, isRefresh and the paging
        // index, then calls simplelist_json2, which reads them at once, so these assignments must
        // come before the call.
        viepager_smart1.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {

                condition = 0;
                isRefresh = false;
                // The compound assignment yields the new offset, so one line advances tabIndex[0]
                // and copies the value to index. From 0, the first load-more requests offset 10
                // and the next requests offset 20.
                index = tabIndex[0] += 10;
                pagingBean.setIndex(index);
                simplelist_json2();

            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {

                condition = 0;
                isRefresh = true;
                // Refresh sets the page's offset back to 0, and its reply replaces list1 instead
                // of adding to it.
                index = tabIndex[0] = 0;
                pagingBean.setIndex(index);
                simplelist_json2();

            }
        });
        // position is used directly as an index into list1, because the adapter builds its rows in
        // the same order as that list. Request code 100 is not checked in onActivityResult;
        // whatever the detail screen returns is handled by its resultCode.
        listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(Mysignup_activity.this, Orderdetails_activity.class);
                intent.putExtra("billId", list1.get(position).getBillId());
                startActivityForResult(intent, 100);
            }
        });

        // Page 1 repeats page 0's wiring with condition 1, tabIndex[1], list2 and the second set
        // of views.
        View view2 = inflater.inflate(R.layout.mysignup_viewpager_xml, null);
        listView2 = view2.findViewById(R.id.signup_viewpager_list);
        viepager_smart2 = view2.findViewById(R.id.viepager_smart);
        linearLayout2 = view2.findViewById(R.id.no_data);
        viepager_smart2.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                condition = 1;
                isRefresh = false;
                index = tabIndex[1] += 10;
                pagingBean.setIndex(index);
                simplelist_json2();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                condition = 1;
                isRefresh = true;
                index = tabIndex[1] = 0;
                pagingBean.setIndex(index);
                simplelist_json2();
            }
        });
        listView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(Mysignup_activity.this, Orderdetails_activity.class);
                intent.putExtra("billId", list2.get(position).getBillId());
                startActivityForResult(intent, 100);
            }
        });
        // Pages 2 and 3 follow the same pattern with condition 2 and 3 and their own offsets,
        // lists and views.
        View view3 = inflater.inflate(R.layout.mysignup_viewpager_xml, null);
        listView3 = view3.findViewById(R.id.signup_viewpager_list);
        linearLayout3 = view3.findViewById(R.id.no_data);
        viepager_smart3 = view3.findViewById(R.id.viepager_smart);
        viepager_smart3.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                condition = 2;
                isRefresh = false;
                index = tabIndex[2] += 10;
                pagingBean.setIndex(index);
                simplelist_json2();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                condition = 2;
                isRefresh = true;
                index = tabIndex[2] = 0;
                pagingBean.setIndex(index);
                simplelist_json2();
            }
        });
        listView3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(Mysignup_activity.this, Orderdetails_activity.class);
                intent.putExtra("billId", list3.get(position).getBillId());
                startActivityForResult(intent, 100);
            }
        });
        View view4 = inflater.inflate(R.layout.mysignup_viewpager_xml, null);
        listView4 = view4.findViewById(R.id.signup_viewpager_list);
        linearLayout4 = view4.findViewById(R.id.no_data);
        viepager_smart4 = view4.findViewById(R.id.viepager_smart);
        viepager_smart4.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                condition = 3;
                isRefresh = false;
                index = tabIndex[3] += 10;
                pagingBean.setIndex(index);
                simplelist_json2();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                condition = 3;
                isRefresh = true;
                index = tabIndex[3] = 0;
                pagingBean.setIndex(index);
                simplelist_json2();
            }
        });
        listView4.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(Mysignup_activity.this, Orderdetails_activity.class);
                intent.putExtra("billId", list4.get(position).getBillId());
                startActivityForResult(intent, 100);
            }
        });
        // The order of this list fixes page numbers, so page n is the page that condition n and
        // tabIndex[n] refer to.
        pageview = new ArrayList<View>();
        pageview.add(view1);
        pageview.add(view2);
        pageview.add(view3);
        pageview.add(view4);

        // shipeiqi must run after pageview is filled, because its PagerAdapter reports
        // pageview.size() as the page count.
        shipeiqi();
        // All five header views share the onClick switch below, which tells them apart by view id.
        signup_back.setOnClickListener(this);
        signup_all.setOnClickListener(this);
        signup_yi.setOnClickListener(this);
        signup_employ.setOnClickListener(this);
        signup_evaluate.setOnClickListener(this);
        // Starts the first-load chain with condition at 0 and cshpd true. It requests page 0
        // first, and each reply triggers the next page.
        simplelist_json();
    }

    /**
     * Each tab tap moves the pager and also sets the label colours and underline itself. The
     * tapped page may already be current, and then no page change happens to do that styling.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.signup_back:
                finish();
                break;
            // The highlight colour 0XFFFC6923 goes to the tapped label, and 0XFFB2B2B2 goes to the
            // other three.
            case R.id.signup_yi:
                mViewPager.setCurrentItem(1);
                signup_evaluate.setTextColor(0XFFB2B2B2);
                signup_all.setTextColor(0XFFB2B2B2);
                signup_employ.setTextColor(0XFFB2B2B2);
                signup_yi.setTextColor(0XFFFC6923);
                Underline2.setVisibility(View.VISIBLE);
                Underline1.setVisibility(View.GONE);
                Underline3.setVisibility(View.GONE);
                Underline4.setVisibility(View.GONE);
                break;
            case R.id.signup_employ:
                Underline3.setVisibility(View.VISIBLE);
                Underline2.setVisibility(View.GONE);
                Underline1.setVisibility(View.GONE);
                Underline4.setVisibility(View.GONE);
                mViewPager.setCurrentItem(2);
                signup_yi.setTextColor(0XFFB2B2B2);
                signup_all.setTextColor(0XFFB2B2B2);
                signup_evaluate.setTextColor(0XFFB2B2B2);
                signup_employ.setTextColor(0XFFFC6923);

                break;
            case R.id.signup_evaluate:
                Underline4.setVisibility(View.VISIBLE);
                Underline2.setVisibility(View.GONE);
                Underline3.setVisibility(View.GONE);
                Underline1.setVisibility(View.GONE);
                mViewPager.setCurrentItem(3);
                signup_yi.setTextColor(0XFFB2B2B2);
                signup_all.setTextColor(0XFFB2B2B2);
                signup_employ.setTextColor(0XFFB2B2B2);
                signup_evaluate.setTextColor(0XFFFC6923);
                break;
            case R.id.signup_all:
                mViewPager.setCurrentItem(0);
                signup_yi.setTextColor(0XFFB2B2B2);
                signup_evaluate.setTextColor(0XFFB2B2B2);
                signup_employ.setTextColor(0XFFB2B2B2);
                signup_all.setTextColor(0XFFFC6923);
                Underline1.setVisibility(View.VISIBLE);
                Underline2.setVisibility(View.GONE);
                Underline3.setVisibility(View.GONE);
                Underline4.setVisibility(View.GONE);
                break;
        }

    }

    /**
     * Builds a PagerAdapter over the four views made in init and attaches it to mViewPager
     * together with the page-change styling. The pager reuses the same view objects, so each page
     * keeps its list and scroll state while out of sight.
     */
    private void shipeiqi() {
        PagerAdapter mPagerAdapter = new PagerAdapter() {
            @Override
            public int getCount() {
                // The count is fixed at 4 once init has filled pageview.
                return pageview.size();
            }

            @Override
            public boolean isViewFromObject(View arg0, Object arg1) {
                // instantiateItem returns the page view itself as the key, so an identity check is
                // enough to match a key to its view.
                return arg0 == arg1;
            }

            // The view is removed from the pager but stays in pageview, so instantiateItem can add
            // the same object back later.
            @Override
            public void destroyItem(View container, int position, Object object) {
                ((ViewPager) container).removeView(pageview.get(position));
            }

            @Override
            public Object instantiateItem(View container, int position) {
                ((ViewPager) container).addView(pageview.get(position));
                // The view added to the pager is also returned as the page's key, which
                // isViewFromObject relies on.
                return pageview.get(position);
            }
        };
        mViewPager.setAdapter(mPagerAdapter);
        mViewPager.setCurrentItem(0);

        // onPageSelected repeats the styling that onClick applies for each position, so swiping to
        // a page looks the same as tapping its tab. Only positions 0 to 3 can occur, since the
        // adapter reports four pages.
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    signup_yi.setTextColor(0XFFB2B2B2);
                    signup_evaluate.setTextColor(0XFFB2B2B2);
                    signup_employ.setTextColor(0XFFB2B2B2);
                    signup_all.setTextColor(0XFFFC6923);
                    Underline1.setVisibility(View.VISIBLE);
                    Underline2.setVisibility(View.GONE);
                    Underline3.setVisibility(View.GONE);
                    Underline4.setVisibility(View.GONE);
                } else if (position == 1) {
                    Underline2.setVisibility(View.VISIBLE);
                    Underline4.setVisibility(View.GONE);
                    Underline3.setVisibility(View.GONE);
                    Underline1.setVisibility(View.GONE);
                    signup_evaluate.setTextColor(0XFFB2B2B2);
                    signup_all.setTextColor(0XFFB2B2B2);
                    signup_employ.setTextColor(0XFFB2B2B2);
                    signup_yi.setTextColor(0XFFFC6923);
                } else if (position == 2) {
                    Underline3.setVisibility(View.VISIBLE);
                    Underline2.setVisibility(View.GONE);
                    Underline4.setVisibility(View.GONE);
                    Underline1.setVisibility(View.GONE);
                    signup_yi.setTextColor(0XFFB2B2B2);
                    signup_all.setTextColor(0XFFB2B2B2);
                    signup_evaluate.setTextColor(0XFFB2B2B2);
                    signup_employ.setTextColor(0XFFFC6923);
                } else if (position == 3) {
                    Underline4.setVisibility(View.VISIBLE);
                    Underline2.setVisibility(View.GONE);
                    Underline3.setVisibility(View.GONE);
                    Underline1.setVisibility(View.GONE);
                    signup_yi.setTextColor(0XFFB2B2B2);
                    signup_all.setTextColor(0XFFB2B2B2);
                    signup_employ.setTextColor(0XFFB2B2B2);
                    signup_evaluate.setTextColor(0XFFFC6923);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * 获取我的订单数据
     */
    private void simplelist_json2() {

        // Copies the shared fields into finals, so a reply goes to the page that asked for it even
        // if another page's refresh or load-more changes condition or isRefresh before the reply
        // arrives.
        final int condition = this.condition;
        final boolean isRefresh = this.isRefresh;
        // The body is {"mode":"ENROLL", "condition":n, "paging":pagingBean}, with pagingBean
        // serialized by Gson. Page 2 asking for offset 10 sends condition 2 and a paging object
        // with count 10 and index 10.
        Map<String, Object> map = new HashMap<>();
        map.put("mode", "ENROLL");
        // Page 0 leaves out the condition key, so its request differs from the others only by that
        // missing key.
        if (condition != 0) {
            map.put("condition", condition);
        }
        // Gson serializes pagingBean immediately below, so changes made to its index after this
        // call do not alter this request.
        map.put("paging", pagingBean);
        Gson gson = new Gson();
        String json = gson.toJson(map);
        body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        HttpData.getInstance().Getmysimple(body, new Observer<List<mysimple_list>>() {
            @Override
            public void onCompleted() {

            }

            // On failure the toast shows the error message, and the snapshot values decide which
            // refresh layout to stop and whether it was a refresh or a load-more, so that page's
            // spinner does not keep running.
            @Override
            public void onError(Throwable e) {
                Toast.makeText(Mysignup_activity.this, e.getMessage(), Toast.LENGTH_LONG).show();
                // Maps condition 0, 1 and 2 to their layouts, and any other value to page 3's
                // layout.
                SmartRefreshLayout smart = condition == 0 ? viepager_smart1 : condition == 1 ? viepager_smart2 : condition == 2 ? viepager_smart3 : viepager_smart4;
                if (isRefresh) {
                    smart.finishRefresh();
                } else {
                    smart.finishLoadmore();
                }
            }

            // The reply goes to the tab that condition named when the request was sent.
            @Override
            public void onNext(List<mysimple_list> simpleBean) {

                // The four branches differ only in which list, adapter and refresh layout they
                // use.
                if (condition == 3) {
                    // A refresh takes the reply list itself as list4. If the reply is null,
                    // getCount then reports 0 rows and shows the no_data view.
                    if (isRefresh) {
                        list4 = simpleBean;
                        signupadpater4.notifyDataSetChanged();
                        viepager_smart4.finishRefresh();
                    } else {
                        // A null or empty load-more reply only stops the load-more animation and
                        // leaves the list as it was.
                        if (simpleBean == null || simpleBean.size() == 0) {
                            viepager_smart4.finishLoadmore();
                        } else {
                            // Each item is appended in reply order, so the new page follows the
                            // rows already shown.
                            for (int i = 0; i < simpleBean.size(); i++) {
                                list4.add(simpleBean.get(i));
                            }

                            signupadpater4.notifyDataSetChanged();
                            viepager_smart4.finishLoadmore();
                        }
                    }
                } else if (condition == 2) {
                    if (isRefresh) {
                        list3 = simpleBean;
                        signupadpater3.notifyDataSetChanged();
                        viepager_smart3.finishRefresh();
                    } else {
                        if (simpleBean == null || simpleBean.size() == 0) {
                            viepager_smart3.finishLoadmore();
                        } else {
                            for (int i = 0; i < simpleBean.size(); i++) {
                                list3.add(simpleBean.get(i));
                            }

                            signupadpater3.notifyDataSetChanged();
                            viepager_smart3.finishLoadmore();
                        }
                    }
                } else if (condition == 1) {
                    if (isRefresh) {
                        list2 = simpleBean;
                        signupadpater2.notifyDataSetChanged();
                        viepager_smart2.finishRefresh();
                    } else {
                        if (simpleBean == null || simpleBean.size() == 0) {
                            viepager_smart2.finishLoadmore();
                        } else {
                            for (int i = 0; i < simpleBean.size(); i++) {
                                list2.add(simpleBean.get(i));
                            }

                            signupadpater2.notifyDataSetChanged();
                            viepager_smart2.finishLoadmore();
                        }
                    }
                } else if (condition == 0) {
                    if (isRefresh) {
                        list1 = simpleBean;
                        signupadpater1.notifyDataSetChanged();
                        viepager_smart1.finishRefresh();
                    } else {
                        if (simpleBean == null || simpleBean.size() == 0) {
                            viepager_smart1.finishLoadmore();
                        } else {
                            for (int i = 0; i < simpleBean.size(); i++) {
                                list1.add(simpleBean.get(i));
                            }

                            signupadpater1.notifyDataSetChanged();
                            viepager_smart1.finishLoadmore();
                        }
                    }
                }


            }
        });
    }

    /**
     * 获取我的订单数据
     */
    private void simplelist_json() {

        // Runs the first load. Each reply stores that page's list, attaches its adapter, moves
        // condition to the next page and calls this method again, so the four requests run
        // strictly one after another: page 0, then 1, 2 and 3. pagingBean still has index 0 from
        // init here.
        Map<String, Object> map = new HashMap<>();
        map.put("mode", "ENROLL");
        // This reads the field itself, not a copy. That works because the chain sends the next
        // request only after the previous reply has moved condition on.
        if (condition != 0) {
            map.put("condition", condition);
        }
        map.put("paging", pagingBean);
        Gson gson = new Gson();
        String json = gson.toJson(map);
        body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        // Every link of the chain reuses one observer class and decides what to do from cshpd and
        // the current condition.
        HttpData.getInstance().Getmysimple(body, new Observer<List<mysimple_list>>() {
            @Override
            public void onCompleted() {

            }

            // A failed page is treated as an empty reply, so its no_data view appears and the
            // chain still goes on to the next page instead of stopping.
            @Override
            public void onError(Throwable e) {
                Toast.makeText(Mysignup_activity.this, e.getMessage(), Toast.LENGTH_LONG).show();
                onNext(new ArrayList<mysimple_list>());
            }

            @Override
            public void onNext(List<mysimple_list> simpleBean) {
                // After page 3 has loaded, cshpd is false and any further reply to this method is
                // ignored.
                if (cshpd) {
                    // Page 3 ends the chain: no new request is sent, and condition stays at 3
                    // until a refresh or load-more listener sets it again.
                    if (condition == 3) {
                        list4 = simpleBean;
                        // The adapter is attached only now, so page 3's list shows nothing until
                        // its first data has arrived.
                        listView4.setAdapter(signupadpater4);
                        cshpd = false;

                    } else if (condition == 2) {
                        list3 = simpleBean;
                        listView3.setAdapter(signupadpater3);
                        // Moves on to page 3 and sends its request with the same paging index 0.
                        condition = 3;
                        simplelist_json();

                    } else if (condition == 1) {
                        list2 = simpleBean;
                        listView2.setAdapter(signupadpater2);
                        condition = 2;
                        simplelist_json();

                    } else if (condition == 0) {
                        // Page 0's reply starts the rest of the chain by setting condition to 1
                        // and requesting again.
                        list1 = simpleBean;
                        listView1.setAdapter(signupadpater1);
                        condition = 1;
                        simplelist_json();

                    }
                }

            }
        });
    }

    /**
     * Row adapter for page 0. Every call reads list1 directly and builds a row showing the
     * publisher avatar, shop badge, title, district, date and price, plus buttons chosen by the
     * enrolment state, expiry and broke flag. Its click handlers start cancellation through
     * withdraw1 or open the evaluation or finish-work screen.
     */
    public class signupadpater1 extends BaseAdapter {


        @Override
        public int getCount() {
            // Besides returning the count, getCount shows or hides the page's no_data view. The
            // ListView calls it after each notifyDataSetChanged, so the empty view always follows
            // the list.
            int count = 0;
            if (list1 == null || list1.size() == 0) {
                linearLayout1.setVisibility(View.VISIBLE);
            } else {
                linearLayout1.setVisibility(View.GONE);
                count = list1.size();
            }
            return count;
        }

        /**
         * Both are placeholders. The item click listeners in init read list1 by position instead
         * of calling these.
         */
        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row carries its ViewHolder as its tag, so views are looked up only when a
            // row is first inflated. Everything below is set again on each call because a recycled
            // row still shows its previous item.
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(Mysignup_activity.this).inflate(R.layout.mysignup_list_xml, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Loads the publisher's avatar from the address ApiConfig.getUserImg gives for their
            // uid, scaled to 152 by 152 pixels, cropped to a circle and cached on disk as the
            // original source.
            Glide.with(Mysignup_activity.this)
                    .load(ApiConfig.getUserImg(list1.get(position).getParttime().getPublisher().getUid()))
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .override(152, 152)
                    .bitmapTransform(new CropCircleTransformation(Mysignup_activity.this))
                    .into(holder.mSignupImg);
            // The signup_status badge shows only when the publisher's hasShop equals 1 and is
            // hidden for every other value, including on recycled rows.
            if (list1.get(position).getParttime().getPublisher().getHasShop() == 1) {
                holder.signup_status.setVisibility(View.VISIBLE);
            } else {
                holder.signup_status.setVisibility(View.GONE);
            }
            // createTime is in seconds; formatData multiplies it by 1000, and a value of 0 leaves
            // the date empty.
            String time = formatData("yyyy-MM-dd HH:mm", list1.get(position).getCreateTime());
            holder.mSignupDate.setText(time);
            holder.mSignupName.setText(list1.get(position).getParttime().getTitle());
            holder.mSignupRegion.setText(list1.get(position).getParttime().getDistrict());
            // The pattern "#.00" always prints two decimals and no forced leading digit: a cost of
            // 12 gives "12.00元" and 0.5 gives ".50元".
            DecimalFormat df = new DecimalFormat("#.00");
            String income = df.format(list1.get(position).getParttime().getCost());
            holder.mSignupRmb.setText(income + "元");

            // holder is assigned on two paths and so cannot be captured by the listeners below,
            // while this single-assignment copy can.
            ViewHolder holder1 = holder;
            // Cancels a plain enrolment; shared by icon_1's "取消报名" and the expired row's icon_2.
            View.OnClickListener cancelEnrolment = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDialogAppShow.show(Mysignup_activity.this, getString(R.string.hint), "确定取消报名吗？", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // i1 is set before withdraw1 so that ergodic_complete can later find
                            // this row in list1 by position.
                            i1 = position;
                            withdraw1(list1.get(position).getBillId());
                            dialog.dismiss();
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    });
                }
            };
            // icon_1 has two roles, chosen by its current text: "取消报名" opens the cancel
            // confirmation, and any other text, "待评价" in this adapter, opens Evaluate_activity.
            // The listener is set again on every bind, so a recycled row always acts on its
            // current position.
            holder.icon_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (holder1.icon_1.getText().toString().equals("取消报名")) {
                        cancelEnrolment.onClick(v);
                    } else {
                        Intent intent = new Intent(Mysignup_activity.this, Evaluate_activity.class);
                        // The bill id travels under the key "parttimeId", and onActivityResult for
                        // request 120 compares that returned extra with getBillId.
                        intent.putExtra("parttimeId", list1.get(position).getBillId());
                        intent.putExtra("evaluate_tag", "1");
                        startActivityForResult(intent, 120);
                    }
                }
            });
            // This confirmation warns that cancelling after being hired affects the user's credit
            // record. Confirming goes through the same i1 and withdraw1 path as a plain
            // cancellation.
            holder.cancel_Orders.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDialogAppShow.show(Mysignup_activity.this, getString(R.string.hint), "您已被录用，现在取消将影响您的信用记录，确定取消吗？", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            i1 = position;
                            withdraw1(list1.get(position).getBillId());
                            dialog.dismiss();
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    });
                }
            });
            // icon_2 only appears inside expire_lin, which is shown for an expired or taken-down
            // enrolment, and tapping it cancels that enrolment.
            holder.icon_2.setOnClickListener(cancelEnrolment);
            // Opens Completework_activity with request code 110. The screen's answer comes back
            // through the resultCode 110 branch of onActivityResult.
            holder.wrap_up.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Mysignup_activity.this, Completework_activity.class);
                    intent.putExtra("billId", list1.get(position).getBillId());
                    startActivityForResult(intent, 110);

                }
            });


            // The price colour is reset first, because a recycled row may still have the dimmed
            // colour from a state 0 item.
            holder.mSignupRmb.setTextColor(0XFFFC6923);
            // State 0 dims the price and hides every action. broke == 1 shows "已下架", and any other
            // value shows "已取消".
            if (list1.get(position).getState() == 0) {
                holder.expire_lin.setVisibility(View.GONE);
                holder.mSignupRmb.setTextColor(0XFFB2B2B2);
                holder.state_text.setVisibility(View.VISIBLE);
                holder.icon_1.setVisibility(View.GONE);
                holder.lin_icon.setVisibility(View.GONE);
                if (list1.get(position).getBroke() == 1) {
                    holder.state_text.setText("已下架");
                } else {
                    holder.state_text.setText("已取消");
                }
            } else if (list1.get(position).getState() == 1) {
                // expireTime is in seconds, so it is compared with the current time in seconds. An
                // expireTime of 1000 with the clock at 1001 seconds takes the expired branch.
                if (list1.get(position).getParttime().getExpireTime() < System.currentTimeMillis() / 1000) {
                    holder.state_text.setVisibility(View.GONE);
                    holder.expire_lin.setVisibility(View.VISIBLE);
                    holder.icon_1.setVisibility(View.GONE);
                    holder.lin_icon.setVisibility(View.GONE);
                    holder.expire_text.setText("已过期");
                    holder.icon_2.setText("取消报名");
                } else {
                    // If the job is still current but broke == 1, the row shows "已下架" in
                    // expire_lin and offers cancellation through icon_2.
                    if (list1.get(position).getBroke() == 1) {
                        holder.state_text.setVisibility(View.GONE);
                        holder.expire_lin.setVisibility(View.VISIBLE);
                        holder.icon_2.setText("取消报名");
                        holder.expire_text.setText("已下架");
                    } else {
                        // A normal active enrolment shows only icon_1, labelled "取消报名", which
                        // makes its click handler open the cancel confirmation.
                        holder.expire_lin.setVisibility(View.GONE);
                        holder.state_text.setVisibility(View.GONE);
                        holder.icon_1.setVisibility(View.VISIBLE);
                        holder.lin_icon.setVisibility(View.GONE);
                        holder.icon_1.setText("取消报名");
                        holder.state_text.setText("已取消报名");
                    }
                }

            } else if (list1.get(position).getState() == 2) {
                holder.expire_lin.setVisibility(View.GONE);
                holder.state_text.setVisibility(View.GONE);
                holder.icon_1.setVisibility(View.GONE);
                // State 2 hides icon_1 and state_text and shows lin_icon instead.
                holder.lin_icon.setVisibility(View.VISIBLE);
                holder.state_text.setText("已取消接单");

            } else if (list1.get(position).getState() == 3) {
                holder.mSignupRmb.setTextColor(0XFFFC6923);
                holder.expire_lin.setVisibility(View.GONE);
                // A non-null enrollRate means the enrolment has been evaluated, so the row reads
                // "已完成". Without one, icon_1 is labelled "待评价", which makes its click open
                // Evaluate_activity.
                if (list1.get(position).getEnrollRate() != null) {
                    holder.state_text.setVisibility(View.VISIBLE);
                    holder.state_text.setText("已完成");
                    holder.icon_1.setVisibility(View.GONE);
                    holder.lin_icon.setVisibility(View.GONE);
                } else {
                    holder.state_text.setVisibility(View.GONE);
                    holder.icon_1.setVisibility(View.VISIBLE);
                    holder.icon_1.setText("待评价");
                    holder.lin_icon.setVisibility(View.GONE);
                }
            }


            // The divider is hidden under the last row only: with three items, position 2 hides
            // it. Other positions show it again because a recycled row may come from a former last
            // row.
            if (position == list1.size() - 1) {
                holder.dividing.setVisibility(View.GONE);
            } else {
                if (holder.dividing.getVisibility() == View.GONE) {
                    holder.dividing.setVisibility(View.VISIBLE);
                }
            }
            return convertView;
        }
    }

    /**
     * Row adapter for page 1, backed by list2. It fills rows like page 0's adapter but chooses the
     * controls from the state alone, with no expiry or broke check, and it sets no listener on
     * icon_2.
     */
    public class signupadpater2 extends BaseAdapter {

        @Override
        public int getCount() {
            int count = 0;
            if (list2 == null || list2.size() == 0) {
                linearLayout2.setVisibility(View.VISIBLE);
            } else {
                linearLayout2.setVisibility(View.GONE);
                count = list2.size();
            }
            return count;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(Mysignup_activity.this).inflate(R.layout.mysignup_list_xml, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            Glide.with(Mysignup_activity.this)
                    .load(ApiConfig.getUserImg(list2.get(position).getParttime().getPublisher().getUid()))
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .override(152, 152)
                    .bitmapTransform(new CropCircleTransformation(Mysignup_activity.this))
                    .into(holder.mSignupImg);
            if (list2.get(position).getParttime().getPublisher().getHasShop() == 1) {
                holder.signup_status.setVisibility(View.VISIBLE);
            } else {
                holder.signup_status.setVisibility(View.GONE);
            }
            String time = formatData("yyyy-MM-dd HH:mm", list2.get(position).getCreateTime());
            holder.mSignupDate.setText(time);
            holder.mSignupName.setText(list2.get(position).getParttime().getTitle());
            holder.mSignupRegion.setText(list2.get(position).getParttime().getDistrict());
            DecimalFormat df = new DecimalFormat("#.00");
            String income = df.format(list2.get(position).getParttime().getCost());
            holder.mSignupRmb.setText(income + "元");

            ViewHolder holder1 = holder;
            // The same two-role icon_1 handler as page 0's, with the confirmation dialog written
            // out here instead of shared with icon_2.
            holder.icon_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (holder1.icon_1.getText().toString().equals("取消报名")) {
                        AlertDialogAppShow.show(Mysignup_activity.this, getString(R.string.hint), "确定取消报名吗？", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                i1 = position;
                                withdraw1(list2.get(position).getBillId());
                                dialog.dismiss();
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        });
                    } else {
                        Intent intent = new Intent(Mysignup_activity.this, Evaluate_activity.class);
                        intent.putExtra("parttimeId", list2.get(position).getBillId());
                        intent.putExtra("evaluate_tag", "1");
                        startActivityForResult(intent, 120);
                    }
                }
            });
            holder.cancel_Orders.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDialogAppShow.show(Mysignup_activity.this, getString(R.string.hint), "您已被录用，现在取消将影响您的信用记录，确定取消吗？", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            i1 = position;
                            withdraw1(list2.get(position).getBillId());
                            dialog.dismiss();
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    });
                }
            });
            holder.wrap_up.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Mysignup_activity.this, Completework_activity.class);
                    intent.putExtra("billId", list2.get(position).getBillId());
                    startActivityForResult(intent, 110);

                }
            });


            // Null items skip the state styling but still go through the divider logic below.
            if (list2.get(position) != null) {
                holder.mSignupRmb.setTextColor(0XFFFC6923);
                // In this adapter state 0 always reads "已取消", whatever the broke flag holds.
                if (list2.get(position).getState() == 0) {
                    holder.mSignupRmb.setTextColor(0XFFB2B2B2);
                    holder.state_text.setVisibility(View.VISIBLE);
                    holder.state_text.setText("已取消");
                    holder.icon_1.setVisibility(View.GONE);
                    holder.lin_icon.setVisibility(View.GONE);
                }
                // The state checks are separate ifs, but they test one value, so at most one of
                // them applies to a row.
                if (list2.get(position).getState() == 1) {
                    holder.state_text.setVisibility(View.GONE);
                    holder.icon_1.setVisibility(View.VISIBLE);
                    holder.lin_icon.setVisibility(View.GONE);
                    holder.icon_1.setText("取消报名");
                }
                if (list2.get(position).getState() == 2) {
                    holder.state_text.setVisibility(View.GONE);
                    holder.icon_1.setVisibility(View.GONE);
                    holder.lin_icon.setVisibility(View.VISIBLE);
                }
                if (list2.get(position).getState() == 3) {
                    if (list2.get(position).getEnrollRate() != null) {
                        holder.state_text.setVisibility(View.VISIBLE);
                        holder.state_text.setText("已完成");
                        holder.icon_1.setVisibility(View.GONE);
                        holder.lin_icon.setVisibility(View.GONE);
                    } else {
                        holder.state_text.setVisibility(View.GONE);
                        holder.icon_1.setVisibility(View.VISIBLE);
                        holder.icon_1.setText("待评价");
                        holder.lin_icon.setVisibility(View.GONE);
                    }
                }
            }


            if (position == list2.size() - 1) {
                holder.dividing.setVisibility(View.GONE);
            } else {
                if (holder.dividing.getVisibility() == View.GONE) {
                    holder.dividing.setVisibility(View.VISIBLE);
                }
            }
            return convertView;
        }
    }

    /**
     * Row adapter for page 2, backed by list3. Its fields, listeners and state handling match page
     * 1's; here the shop badge is set before the avatar load, which changes nothing in the result.
     */
    public class signupadpater3 extends BaseAdapter {

        @Override
        public int getCount() {
            int count = 0;
            if (list3 == null || list3.size() == 0) {
                linearLayout3.setVisibility(View.VISIBLE);
            } else {
                linearLayout3.setVisibility(View.GONE);
                count = list3.size();
            }
            return count;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(Mysignup_activity.this).inflate(R.layout.mysignup_list_xml, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // This uses getParttime() before the null check further down, so that check only
            // matters for the state styling.
            if (list3.get(position).getParttime().getPublisher().getHasShop() == 1) {
                holder.signup_status.setVisibility(View.VISIBLE);
            } else {
                holder.signup_status.setVisibility(View.GONE);
            }
            Glide.with(Mysignup_activity.this)
                    .load(ApiConfig.getUserImg(list3.get(position).getParttime().getPublisher().getUid()))
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .override(152, 152)
                    .bitmapTransform(new CropCircleTransformation(Mysignup_activity.this))
                    .into(holder.mSignupImg);
            String time = formatData("yyyy-MM-dd HH:mm", list3.get(position).getCreateTime());
            holder.mSignupDate.setText(time);
            holder.mSignupName.setText(list3.get(position).getParttime().getTitle());
            holder.mSignupRegion.setText(list3.get(position).getParttime().getDistrict());
            DecimalFormat df = new DecimalFormat("#.00");
            String income = df.format(list3.get(position).getParttime().getCost());
            holder.mSignupRmb.setText(income + "元");

            ViewHolder holder1 = holder;
            holder.icon_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (holder1.icon_1.getText().toString().equals("取消报名")) {
                        AlertDialogAppShow.show(Mysignup_activity.this, getString(R.string.hint), "确定取消报名吗？", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                i1 = position;
                                withdraw1(list3.get(position).getBillId());
                                dialog.dismiss();
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        });
                    } else {
                        Intent intent = new Intent(Mysignup_activity.this, Evaluate_activity.class);
                        intent.putExtra("parttimeId", list3.get(position).getBillId());
                        intent.putExtra("evaluate_tag", "1");
                        startActivityForResult(intent, 120);
                    }
                }
            });
            holder.cancel_Orders.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDialogAppShow.show(Mysignup_activity.this, getString(R.string.hint), "您已被录用，现在取消将影响您的信用记录，确定取消吗？", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            i1 = position;
                            withdraw1(list3.get(position).getBillId());
                            dialog.dismiss();
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    });
                }
            });
            holder.wrap_up.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Mysignup_activity.this, Completework_activity.class);
                    intent.putExtra("billId", list3.get(position).getBillId());
                    startActivityForResult(intent, 110);

                }
            });


            // Applies the same four-state table as page 1's adapter.
            if (list3.get(position) != null) {
                holder.mSignupRmb.setTextColor(0XFFFC6923);
                if (list3.get(position).getState() == 0) {
                    holder.mSignupRmb.setTextColor(0XFFB2B2B2);
                    holder.state_text.setVisibility(View.VISIBLE);
                    holder.state_text.setText("已取消");
                    holder.icon_1.setVisibility(View.GONE);
                    holder.lin_icon.setVisibility(View.GONE);
                }
                if (list3.get(position).getState() == 1) {
                    holder.state_text.setVisibility(View.GONE);
                    holder.icon_1.setVisibility(View.VISIBLE);
                    holder.lin_icon.setVisibility(View.GONE);
                    holder.icon_1.setText("取消报名");
                }
                if (list3.get(position).getState() == 2) {
                    holder.state_text.setVisibility(View.GONE);
                    holder.icon_1.setVisibility(View.GONE);
                    holder.lin_icon.setVisibility(View.VISIBLE);
                }
                if (list3.get(position).getState() == 3) {
                    if (list3.get(position).getEnrollRate() != null) {
                        holder.state_text.setVisibility(View.VISIBLE);
                        holder.state_text.setText("已完成");
                        holder.icon_1.setVisibility(View.GONE);
                        holder.lin_icon.setVisibility(View.GONE);
                    } else {
                        holder.state_text.setVisibility(View.GONE);
                        holder.icon_1.setVisibility(View.VISIBLE);
                        holder.icon_1.setText("待评价");
                        holder.lin_icon.setVisibility(View.GONE);
                    }
                }
            }


            if (position == list3.size() - 1) {
                holder.dividing.setVisibility(View.GONE);
            } else {
                if (holder.dividing.getVisibility() == View.GONE) {
                    holder.dividing.setVisibility(View.VISIBLE);
                }
            }
            return convertView;
        }
    }

    /**
     * Row adapter for page 3, backed by list4. It applies the same state table as pages 1 and 2
     * but has no null check around the state styling.
     */
    public class signupadpater4 extends BaseAdapter {

        @Override
        public int getCount() {
            int count = 0;
            if (list4 == null || list4.size() == 0) {
                linearLayout4.setVisibility(View.VISIBLE);
            } else {
                linearLayout4.setVisibility(View.GONE);
                count = list4.size();
            }
            return count;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(Mysignup_activity.this).inflate(R.layout.mysignup_list_xml, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            Glide.with(Mysignup_activity.this)
                    .load(ApiConfig.getUserImg(list4.get(position).getParttime().getPublisher().getUid()))
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .override(152, 152)
                    .bitmapTransform(new CropCircleTransformation(Mysignup_activity.this))
                    .into(holder.mSignupImg);
            if (list4.get(position).getParttime().getPublisher().getHasShop() == 1) {
                holder.signup_status.setVisibility(View.VISIBLE);
            } else {
                holder.signup_status.setVisibility(View.GONE);
            }
            String time = formatData("yyyy-MM-dd HH:mm", list4.get(position).getCreateTime());
            holder.mSignupDate.setText(time);
            holder.mSignupName.setText(list4.get(position).getParttime().getTitle());
            holder.mSignupRegion.setText(list4.get(position).getParttime().getDistrict());
            DecimalFormat df = new DecimalFormat("#.00");
            String income = df.format(list4.get(position).getParttime().getCost());
            holder.mSignupRmb.setText(income + "元");

            ViewHolder holder1 = holder;
            holder.icon_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (holder1.icon_1.getText().toString().equals("取消报名")) {
                        AlertDialogAppShow.show(Mysignup_activity.this, getString(R.string.hint), "确定取消报名吗？", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                i1 = position;
                                withdraw1(list4.get(position).getBillId());
                                dialog.dismiss();
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        });
                    } else {
                        Intent intent = new Intent(Mysignup_activity.this, Evaluate_activity.class);
                        intent.putExtra("parttimeId", list4.get(position).getBillId());
                        intent.putExtra("evaluate_tag", "1");
                        startActivityForResult(intent, 120);
                    }
                }
            });
            holder.cancel_Orders.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDialogAppShow.show(Mysignup_activity.this, getString(R.string.hint), "您已被录用，现在取消将影响您的信用记录，确定取消吗？", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            i1 = position;
                            withdraw1(list4.get(position).getBillId());
                            dialog.dismiss();
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    });
                }
            });
            holder.wrap_up.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Mysignup_activity.this, Completework_activity.class);
                    intent.putExtra("billId", list4.get(position).getBillId());
                    startActivityForResult(intent, 110);

                }
            });


            // Reset for recycled rows; state 0 below dims the price again.
            holder.mSignupRmb.setTextColor(0XFFFC6923);
            if (list4.get(position).getState() == 0) {
                holder.mSignupRmb.setTextColor(0XFFB2B2B2);
                holder.state_text.setVisibility(View.VISIBLE);
                holder.state_text.setText("已取消");
                holder.icon_1.setVisibility(View.GONE);
                holder.lin_icon.setVisibility(View.GONE);
            }
            if (list4.get(position).getState() == 1) {
                holder.state_text.setVisibility(View.GONE);
                holder.icon_1.setVisibility(View.VISIBLE);
                holder.lin_icon.setVisibility(View.GONE);
                holder.icon_1.setText("取消报名");
            }
            if (list4.get(position).getState() == 2) {
                holder.state_text.setVisibility(View.GONE);
                holder.icon_1.setVisibility(View.GONE);
                holder.lin_icon.setVisibility(View.VISIBLE);
            }
            if (list4.get(position).getState() == 3) {
                if (list4.get(position).getEnrollRate() != null) {
                    holder.state_text.setVisibility(View.VISIBLE);
                    holder.state_text.setText("已完成");
                    holder.icon_1.setVisibility(View.GONE);
                    holder.lin_icon.setVisibility(View.GONE);
                } else {
                    holder.state_text.setVisibility(View.GONE);
                    holder.icon_1.setVisibility(View.VISIBLE);
                    holder.icon_1.setText("待评价");
                    holder.lin_icon.setVisibility(View.GONE);
                }
            }

            if (position == list4.size() - 1) {
                holder.dividing.setVisibility(View.GONE);
            } else {
                if (holder.dividing.getVisibility() == View.GONE) {
                    holder.dividing.setVisibility(View.VISIBLE);
                }
            }
            return convertView;
        }
    }


    /**
     * 时间戳转换格式
     *
     * @param time 以秒为单位的时间戳
     */
    public static String formatData(String dataFormat, long time) {
        // Turns a time in seconds into text. Zero gives an empty string, and any other value is
        // multiplied by 1000 for Date, so 90 becomes 90000 milliseconds and is formatted in the
        // device's default time zone.
        String timeString;
        if (time == 0) {
            timeString = "";
        } else {
            // A new SimpleDateFormat is created on each call, so no formatter is shared between
            // calls.
            SimpleDateFormat sdf = new SimpleDateFormat(dataFormat);
            timeString = sdf.format(new Date(time * 1000L));
        }
        return timeString;
    }

    /**
     * Holds the views of one list row. Its constructor fills them through ButterKnife using the
     * row's ids, and each adapter's getView keeps the holder as the row's tag.
     */
    public class ViewHolder {
        @BindView(R.id.expire_text)
        TextView expire_text;
        @BindView(R.id.icon_2)
        TextView icon_2;
        @BindView(R.id.expire_lin)
        LinearLayout expire_lin;
        @BindView(R.id.signup_status)
        ImageView signup_status;
        @BindView(R.id.icon_1)
        TextView icon_1;
        @BindView(R.id.state_text)
        TextView state_text;
        @BindView(R.id.lin_icon)
        LinearLayout lin_icon;
        @BindView(R.id.cancel_Orders)
        TextView cancel_Orders;
        @BindView(R.id.wrap_up)
        TextView wrap_up;
        @BindView(R.id.signup_img)
        ImageView mSignupImg;
        @BindView(R.id.signup_name)
        TextView mSignupName;
        @BindView(R.id.signup_rmb)
        TextView mSignupRmb;
        @BindView(R.id.signup_date)
        TextView mSignupDate;
        @BindView(R.id.signup_region)
        TextView mSignupRegion;
        @BindView(R.id.dividing)
        View dividing;

        /**
         * Binding happens once per inflated row, and the holder then stays attached to that row
         * through recycling.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 取消订单
     */
    private void withdraw1(final int billId) {

        // Sends {"billId": n}. On success ergodic_cancel updates the local lists for that bill.
        Map<String, Object> map = new HashMap<>();
        // billId comes from the row's item at the time the user confirmed, and it is also captured
        // for the success callback.
        map.put("billId", billId);
        Gson gson = new Gson();
        String json = gson.toJson(map);
        body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        HttpData.getInstance().Getwithdraw(body, new Observer<Cuizu>() {
            @Override
            public void onCompleted() {

            }

            // A failed request only shows a toast, and the lists stay as they were.
            @Override
            public void onError(Throwable e) {
                Toast.makeText(Mysignup_activity.this, "取消失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(Cuizu cuizu) {
                // The lists are updated only after the server has accepted the cancellation.
                ergodic_cancel(billId);
                Toast.makeText(Mysignup_activity.this, "取消成功", Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * 确认收工
     */
    private void complete_work(int billId, String reviewCode) {
        // Sends the bill id together with the given review code in one JSON object, in the same
        // way as the other requests.
        Map<String, Object> map = new HashMap<>();
        map.put("billId", billId);
        map.put("reviewCode", reviewCode);
        Gson gson = new Gson();
        String json = gson.toJson(map);
        body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        // Success leads to ergodic_complete, which finds the finished job through i1 rather than
        // through billId.
        HttpData.getInstance().Getcomplete_work(body, new Observer<Cuizu>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(Mysignup_activity.this, "取消失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(Cuizu cuizu) {
                // The rows are updated before the success toast appears.
                ergodic_complete();
                Toast.makeText(Mysignup_activity.this, "确认收工成功", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 取消更新下适配器
     */
    private void ergodic_cancel(int billId) {
        // Each list is searched for the cancelled bill id. In the all tab the match keeps its
        // place with state 0 and renders as cancelled; the other tabs drop it.
        for (int i = 0; i < list1.size(); i++) {
            if (billId == list1.get(i).getBillId()) {
                // State 0 makes page 0's adapter show "已取消", or "已下架" when broke is 1, and dim the
                // price.
                list1.get(i).setState(0);
                signupadpater1.notifyDataSetChanged();
            }
        }
        for (int i = 0; i < list2.size(); i++) {
            if (billId == list2.get(i).getBillId()) {
                list2.remove(i);
                signupadpater2.notifyDataSetChanged();
            }
        }
        for (int i = 0; i < list3.size(); i++) {
            if (billId == list3.get(i).getBillId()) {
                list3.remove(i);
                signupadpater3.notifyDataSetChanged();
            }
        }
        for (int i = 0; i < list4.size(); i++) {
            if (billId == list4.get(i).getBillId()) {
                list4.remove(i);
                signupadpater4.notifyDataSetChanged();
            }
        }

    }

    /**
     * 收工更新
     */
    private void ergodic_complete() {
        // Takes the part-time id of list1's row at position i1 as the key. In list1 every row for
        // that job gets state 3, and rows for it are removed from the other three lists. With i1
        // == 2 and that row's job id 7, every row with job id 7 is affected.
        for (int i = 0; i < list1.size(); i++) {
            // Rows are compared by part-time id, not bill id, so several enrolments for the same
            // job are all updated.
            if (list1.get(i1).getParttime().getParttimeId() == list1.get(i).getParttime().getParttimeId()) {
                list1.get(i).setState(3);
                signupadpater1.notifyDataSetChanged();
            }
        }
        for (int i = 0; i < list2.size(); i++) {
            if (list1.get(i1).getParttime().getParttimeId() == list2.get(i).getParttime().getParttimeId()) {
                list2.remove(i);
                signupadpater2.notifyDataSetChanged();
            }
        }
        for (int i = 0; i < list3.size(); i++) {
            if (list1.get(i1).getParttime().getParttimeId() == list3.get(i).getParttime().getParttimeId()) {
                list3.remove(i);
                signupadpater3.notifyDataSetChanged();
            }
        }
        for (int i = 0; i < list4.size(); i++) {
            if (list1.get(i1).getParttime().getParttimeId() == list4.get(i).getParttime().getParttimeId()) {
                list4.remove(i);
                signupadpater4.notifyDataSetChanged();
            }
        }
    }

    /**
     * Nothing is reloaded on resume; the lists change only through replies, cancellations and
     * onActivityResult.
     */
    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Most branches check the result code the child screen set, whatever request started it; only
     * the evaluation branch checks the request code, 120. Each branch looks up rows by the bill id
     * sent back in the Intent.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 170 (work finished from the bill detail) sets state 3 in the all tab and in page 2, as the
        // direct finish-work path (110) does.
        if (resultCode == 170) {
            for (int i = 0; i < list1.size(); i++) {
                if (list1.get(i).getBillId() == data.getIntExtra("billId", 0)) {
                    list1.get(i).setState(3);
                    signupadpater1.notifyDataSetChanged();
                }
            }
            for (int i = 0; i < list3.size(); i++) {
                if (list3.get(i).getBillId() == data.getIntExtra("billId", 0)) {
                    list3.get(i).setState(3);
                    signupadpater3.notifyDataSetChanged();
                }
            }
        }
        // Result 160 sets state 0 on the matching rows in all four lists, keeping them in place
        // instead of removing them. A result without data changes nothing.
        if (resultCode == 160) {
            if (data == null) {

            } else {
                // Each matching row is changed in place and its adapter notified, so the rows show
                // as cancelled.
                for (int i = 0; i < list1.size(); i++) {
                    if (list1.get(i).getBillId() == data.getIntExtra("billId", 0)) {
                        list1.get(i).setState(0);
                        signupadpater1.notifyDataSetChanged();
                    }
                }
                for (int i = 0; i < list2.size(); i++) {
                    if (list2.get(i).getBillId() == data.getIntExtra("billId", 0)) {
                        list2.get(i).setState(0);
                        signupadpater2.notifyDataSetChanged();
                    }
                }
                for (int i = 0; i < list3.size(); i++) {
                    if (list3.get(i).getBillId() == data.getIntExtra("billId", 0)) {
                        list3.get(i).setState(0);
                        signupadpater3.notifyDataSetChanged();
                    }
                }
                for (int i = 0; i < list4.size(); i++) {
                    if (list4.get(i).getBillId() == data.getIntExtra("billId", 0)) {
                        list4.get(i).setState(0);
                        signupadpater4.notifyDataSetChanged();
                    }
                }
            }

        }
        // A reply to the evaluation screen sends back the bill id under "parttimeId", matching how
        // it was sent. Page 0 keeps the row and stores the returned rating, while the other pages
        // drop it.
        if (requestCode == 120) {
            if (data != null) {
                for (int i = 0; i < list1.size(); i++) {
                    if (list1.get(i).getBillId() == data.getIntExtra("parttimeId", 0)) {
                        // The rating comes back as a Serializable extra under "enroll". Once it is
                        // non-null, page 0's adapter shows "已完成" for the row.
                        list1.get(i).setEnrollRate((mysimple_list.EnrollRateBean) data.getSerializableExtra("enroll"));
                        signupadpater1.notifyDataSetChanged();
                    }
                }
                for (int i = 0; i < list2.size(); i++) {
                    if (list2.get(i).getBillId() == data.getIntExtra("parttimeId", 0)) {
                        list2.remove(i);
                        signupadpater2.notifyDataSetChanged();
                    }
                }
                for (int i = 0; i < list3.size(); i++) {
                    if (list3.get(i).getBillId() == data.getIntExtra("parttimeId", 0)) {
                        list3.remove(i);
                        signupadpater3.notifyDataSetChanged();
                    }
                }
                for (int i = 0; i < list4.size(); i++) {
                    if (list4.get(i).getBillId() == data.getIntExtra("parttimeId", 0)) {
                        list4.remove(i);
                        signupadpater4.notifyDataSetChanged();
                    }
                }
            }

        } else if (resultCode == 110) {
            // This is reached only when the request code is not 120. It gives page 0's row the
            // state sent back under "state", or 0 if that extra is missing, and removes the row
            // from the other three pages.
            if (data == null) {

            } else {
                for (int i = 0; i < list1.size(); i++) {
                    if (list1.get(i).getBillId() == data.getIntExtra("billId", 0)) {
                        // Unlike the 170 branch, this takes the new state from the result instead
                        // of fixing it at 3.
                        list1.get(i).setState(data.getIntExtra("state", 0));
                        signupadpater1.notifyDataSetChanged();
                    }
                }
                for (int i = 0; i < list2.size(); i++) {
                    if (list2.get(i).getBillId() == data.getIntExtra("billId", 0)) {
                        list2.remove(i);
                        signupadpater2.notifyDataSetChanged();
                    }
                }
                for (int i = 0; i < list3.size(); i++) {
                    if (list3.get(i).getBillId() == data.getIntExtra("billId", 0)) {
                        list3.remove(i);
                        signupadpater3.notifyDataSetChanged();
                    }
                }
                for (int i = 0; i < list4.size(); i++) {
                    if (list4.get(i).getBillId() == data.getIntExtra("billId", 0)) {
                        list4.remove(i);
                        signupadpater4.notifyDataSetChanged();
                    }
                }
            }

        }
        // Result 150 gives page 0's matching row a rating and removes the row from page 3.
        if (resultCode == 150) {
            for (int i = 0; i < list1.size(); i++) {
                if (data.getIntExtra("billId", 0) == list1.get(i).getBillId()) {
                    // Page 0's adapter only checks whether enrollRate is null, so this bean's
                    // field values do not affect the row, which now reads "已完成".
                    mysimple_list.EnrollRateBean enrollRateBean = new mysimple_list.EnrollRateBean();
                    enrollRateBean.setRateId(1);
                    enrollRateBean.setTargetId(2);
                    list1.get(i).setEnrollRate(enrollRateBean);
                    signupadpater1.notifyDataSetChanged();
                }
            }
            // Only page 3 is pruned here; pages 1 and 2 keep their rows for this result.
            for (int i = 0; i < list4.size(); i++) {
                if (data.getIntExtra("billId", 0) == list4.get(i).getBillId()) {
                    list4.remove(i);
                    signupadpater4.notifyDataSetChanged();
                }
            }
        }
    }


}
