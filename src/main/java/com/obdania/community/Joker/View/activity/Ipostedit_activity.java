/*
 * Shows a user's posted part-time jobs and the orders on them in four swipeable pages, each a
 * pull-to-refresh list. init builds the pages and wires each refresh layout to a request method,
 * which posts a JSON body carrying a shared PagingBean. init also starts two loads: one for the
 * MINE list, and a chained PUBLISH load that fills the three order lists one condition after
 * another. Responses replace a page's list on refresh or append to it on load-more, and the four
 * BaseAdapters read those list fields directly when drawing rows. Row buttons open other
 * activities, and some of those return results that onActivityResult folds back into the lists.
 */
package com.obdania.community.Joker.View.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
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
import com.obdania.community.Joker.model.entiy.simple_list;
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
 * 发单页、编辑
 */

public class Ipostedit_activity extends Activity implements View.OnClickListener {

    /**
     * ButterKnife.bind in onCreate fills these annotated fields. onClick and onPageSelected switch
     * the four tab labels and four underlines together.
     */
    @BindView(R.id.signup_back)
    ImageView signup_back;
    @BindView(R.id.signup_yi)
    TextView signup_yi;
    @BindView(R.id.signup_employ)
    TextView signup_employ;
    @BindView(R.id.signup_evaluate)
    TextView signup_evaluate;
    @BindView(R.id.signup_all)
    TextView signup_all;
    @BindView(R.id.ipost_pager)
    ViewPager ipost_pager;
    /**
     * Underline1 to Underline4 mark pager positions 0 to 3, and each tab change leaves exactly one
     * of them visible.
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
     * Holds the four page views in pager order. Position 0 is the MINE list (list2), 1 is
     * condition 2 (list3), 2 is condition 3 (list4) and 3 is condition 4 (list1), so tab numbers
     * and list numbers do not match.
     */
    private ArrayList<View> pageview;
    /**
     * There is one adapter per list. Each reads its list field by name at draw time, so the
     * activity can replace a list object and then only call notifyDataSetChanged.
     */
    signupadpater1 signupadpater1;
    signupadpater2 signupadpater2;
    signupadpater3 signupadpater3;
    signupadpater4 signupadpater4;
    /**
     * Every page inflates the same layout, so these views are found inside their own page view
     * rather than through the activity. linearLayoutN is the no_data panel that the matching
     * adapter's getCount shows or hides.
     */
    ListView listView1;
    ListView listView2;
    ListView listView3;
    ListView listView4;
    LinearLayout linearLayout1;
    LinearLayout linearLayout2;
    LinearLayout linearLayout3;
    LinearLayout linearLayout4;
    /**
     * The refresh and load-more containers for the four pages. Every response path has to call
     * finishRefresh or finishLoadmore on the matching one to end the indicator that the pull
     * started.
     */
    SmartRefreshLayout viepager_smart1;
    SmartRefreshLayout viepager_smart2;
    SmartRefreshLayout viepager_smart3;
    SmartRefreshLayout viepager_smart4;
    /**
     * Set to "1" while binding any expired job row in signupadpater2.
     */
    String enroll_pd = "";

    /**
     * A single paging object is shared by all four pages and both initial loads. count stays at
     * 10, and each pull sets index just before its request is serialized, so each body carries the
     * offset current at call time.
     */
    PagingBean pagingBean;
    /**
     * Holds the most recent request body; every request method overwrites it before sending.
     */
    RequestBody body;
    /**
     * The id that cancelRelease sends. The cancel dialog's confirm button sets it immediately
     * before that call.
     */
    int parttimeId = 0;
    /**
     * Row offset for the list1 page. It steps by 10 to match the page size set in init().
     */
    int index = 0;
    /**
     * Row offsets for the list2, list3 and list4 pages, stepping the same way as index.
     */
    int index2 = 0;
    int index3 = 0;
    int index4 = 0;
    int unusedIndex = 0;//没用到的暂时保留
    /**
     * Index into list2 of the row last chosen for cancellation, set together with parttimeId.
     */
    int cancelPosition = 0;
    /**
     * Stays true until the chained initial PUBLISH load reaches condition 3. Once it is false,
     * later responses reaching simplelist_json's observer change nothing.
     */
    boolean firstLoad = true;
    /**
     * True when the latest pull was a refresh and false for a load-more. simplelist_json2 copies
     * it when sending, while simplelist_ reads it when the response arrives.
     */
    boolean isRefresh = true;
    /**
     * Stays true until the first MINE response attaches signupadpater2 to listView2. That first
     * response installs list2 whatever isRefresh holds.
     */
    boolean firstLoad2 = true;

    /**
     * Sent as the "condition" field of PUBLISH requests when non-zero: 4 for list1, 2 for list3
     * and 3 for list4. Every PUBLISH pull listener sets it before requesting, because the initial
     * chain leaves it at 3.
     */
    int condition = 4;//已支付
    /**
     * list1, list3 and list4 hold PUBLISH results of type mysimple_list, while list2 holds MINE
     * results of type simple_list. A refresh response replaces the list object outright, and the
     * adapters' getCount treats a null list as empty.
     */
    List<mysimple_list> list1 = new ArrayList<>();//已支付
    List<simple_list> list2 = new ArrayList<>();//发布的兼职
    List<mysimple_list> list3 = new ArrayList<>();//待评价
    List<mysimple_list> list4 = new ArrayList<>();//全部

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which searches it for the annotated
        // views. init runs after both steps so that those fields are non-null.
        setContentView(R.layout.activity_ipostedit_activity);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        // Builds the four pages, wires their pull and click listeners, installs the pager adapter
        // and starts both initial loads. The adapters are created here but attached to their
        // ListViews only when the first response for that list arrives.
        pagingBean = new PagingBean();
        // Sets page size 10 for every list. The +10 offset steps in the load-more listeners depend
        // on this value.
        pagingBean.setCount(10);
        pagingBean.setIndex(0);
        signupadpater1 = new signupadpater1();
        signupadpater2 = new signupadpater2();
        signupadpater3 = new signupadpater3();
        signupadpater4 = new signupadpater4();
        LayoutInflater inflater = getLayoutInflater();
        //已支付
        View view1 = inflater.inflate(R.layout.mysignup_viewpager_xml, null);
        // view1 was inflated without a parent, and the pager attaches it later in instantiateItem.
        // These lookups search only inside it, which keeps the four pages apart.
        listView1 = (ListView) view1.findViewById(R.id.signup_viewpager_list);
        linearLayout1 = (LinearLayout) view1.findViewById(R.id.no_data);
        viepager_smart1 = (SmartRefreshLayout) view1.findViewById(R.id.viepager_smart);
        // The list1 pulls both send condition 4 through simplelist_json2. A refresh restarts at
        // offset 0, and a load-more advances index.
        viepager_smart1.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // condition is reassigned because the initial chain, or a pull on another page,
                // may have left it at 2 or 3.
                condition = 4;
                // simplelist_json2 copies this flag into its request, so the response lands in the
                // append branch.
                isRefresh = false;
                // Example: the first load-more asks for offset 10 and the second for offset 20. A
                // refresh on this page resets it to 0.
                index = index + 10;
                pagingBean.setIndex(index);
                simplelist_json2();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                condition = 4;
                isRefresh = true;
                // A refresh drops the page's accumulated offset, so the next load-more asks for
                // offset 10 again.
                index = 0;
                pagingBean.setIndex(index);
                simplelist_json2();
            }
        });
        // The clicked position is used directly as a list1 index, since getItem returns null. The
        // detail screen receives the row's billId with pd "1".
        listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(Ipostedit_activity.this, Myorderdetails_activity.class);
                intent.putExtra("billId", list1.get(i).getBillId());
                // pd separates order rows, which send "1", from MINE rows, which send "2" and put
                // a parttimeId under the same billId key.
                intent.putExtra("pd", "1");
                startActivity(intent);
            }
        });
        //发布的兼职
        View view2 = inflater.inflate(R.layout.mysignup_viewpager_xml, null);
        listView2 = (ListView) view2.findViewById(R.id.signup_viewpager_list);
        linearLayout2 = (LinearLayout) view2.findViewById(R.id.no_data);
        viepager_smart2 = (SmartRefreshLayout) view2.findViewById(R.id.viepager_smart);
        // The list2 pulls call simplelist_, which sends mode MINE without a condition, so
        // condition is not touched here.
        viepager_smart2.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                isRefresh = false;
                // Example: after two load-mores index2 is 20. A refresh sets it back to 0.
                index2 = index2 + 10;
                pagingBean.setIndex(index2);
                simplelist_();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                isRefresh = true;
                index2 = 0;
                pagingBean.setIndex(index2);
                simplelist_();
            }
        });
        listView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(Ipostedit_activity.this, Myorderdetails_activity.class);
                // MINE rows are simple_list entries, so the billId extra carries the job's
                // parttimeId here.
                intent.putExtra("billId", list2.get(i).getParttimeId());
                intent.putExtra("pd", "2");
                startActivity(intent);
            }
        });
        //待评价
        View view3 = inflater.inflate(R.layout.mysignup_viewpager_xml, null);
        listView3 = (ListView) view3.findViewById(R.id.signup_viewpager_list);
        linearLayout3 = (LinearLayout) view3.findViewById(R.id.no_data);
        viepager_smart3 = (SmartRefreshLayout) view3.findViewById(R.id.viepager_smart);
        // The list3 pulls use condition 2 and index3, with the same refresh and load-more rules as
        // list1.
        viepager_smart3.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                condition = 2;
                isRefresh = false;
                index3 = index3 + 10;
                pagingBean.setIndex(index3);
                simplelist_json2();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                condition = 2;
                isRefresh = true;
                index3 = 0;
                pagingBean.setIndex(index3);
                simplelist_json2();
            }
        });
        listView3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(Ipostedit_activity.this, Myorderdetails_activity.class);
                intent.putExtra("billId", list3.get(i).getBillId());
                intent.putExtra("pd", "1");
                startActivity(intent);
            }
        });
        //全部
        View view4 = inflater.inflate(R.layout.mysignup_viewpager_xml, null);
        listView4 = (ListView) view4.findViewById(R.id.signup_viewpager_list);
        linearLayout4 = (LinearLayout) view4.findViewById(R.id.no_data);
        viepager_smart4 = (SmartRefreshLayout) view4.findViewById(R.id.viepager_smart);
        // The list4 pulls use condition 3 and index4, with the same refresh and load-more rules as
        // list1.
        viepager_smart4.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                condition = 3;
                isRefresh = false;
                index4 = index4 + 10;
                pagingBean.setIndex(index4);
                simplelist_json2();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                condition = 3;
                isRefresh = true;
                index4 = 0;
                pagingBean.setIndex(index4);
                simplelist_json2();
            }
        });
        // Of the four list clicks, only this one waits for a result (request code 444).
        // onActivityResult reacts to a result code of 444 that comes with a billId extra.
        listView4.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(Ipostedit_activity.this, Myorderdetails_activity.class);
                intent.putExtra("billId", list4.get(i).getBillId());
                intent.putExtra("pd", "1");
                startActivityForResult(intent, 444);
            }
        });

        // Views are added in pager order, not list order; see the pageview field.
        pageview = new ArrayList<View>();
        pageview.add(view2);
        pageview.add(view3);
        pageview.add(view4);
        pageview.add(view1);
        // shipeiqi needs pageview to be filled first, because its getCount and instantiateItem
        // read it.
        shipeiqi();
        //点击事件
        signup_back.setOnClickListener(this);
        signup_all.setOnClickListener(this);
        signup_yi.setOnClickListener(this);
        signup_employ.setOnClickListener(this);
        signup_evaluate.setOnClickListener(this);
        // Both initial loads start at once with pagingBean index 0. simplelist_ fills list2, and
        // simplelist_json starts the condition 4, 2, 3 chain from condition's starting value of 4.
        simplelist_();//已发布
        simplelist_json();//已支付
    }

    @Override
    public void onClick(View v) {
        // A tab tap moves the pager and restyles the header. The case shows one underline, hides
        // the other three, colours the tapped label 0xfffc6923 and colours the rest 0xff909090.
        switch (v.getId()) {
            case R.id.signup_back:
                // Back closes the activity; none of the lists is saved.
                finish();
                break;
            case R.id.signup_yi:
                Underline1.setVisibility(View.VISIBLE);
                Underline2.setVisibility(View.GONE);
                Underline3.setVisibility(View.GONE);
                Underline4.setVisibility(View.GONE);
                // When the page actually changes, setCurrentItem also triggers onPageSelected,
                // which applies the same styling again.
                ipost_pager.setCurrentItem(0);
                signup_evaluate.setTextColor(0xff909090);
                signup_all.setTextColor(0xff909090);
                signup_employ.setTextColor(0xff909090);
                signup_yi.setTextColor(0xfffc6923);
                break;
            case R.id.signup_employ:
                Underline2.setVisibility(View.VISIBLE);
                Underline1.setVisibility(View.GONE);
                Underline3.setVisibility(View.GONE);
                Underline4.setVisibility(View.GONE);
                ipost_pager.setCurrentItem(1);
                signup_yi.setTextColor(0xff909090);
                signup_all.setTextColor(0xff909090);
                signup_evaluate.setTextColor(0xff909090);
                signup_employ.setTextColor(0xfffc6923);
                break;
            case R.id.signup_evaluate:
                Underline3.setVisibility(View.VISIBLE);
                Underline2.setVisibility(View.GONE);
                Underline1.setVisibility(View.GONE);
                Underline4.setVisibility(View.GONE);
                ipost_pager.setCurrentItem(2);
                signup_yi.setTextColor(0xff909090);
                signup_all.setTextColor(0xff909090);
                signup_employ.setTextColor(0xff909090);
                signup_evaluate.setTextColor(0xfffc6923);
                break;
            case R.id.signup_all:
                Underline4.setVisibility(View.VISIBLE);
                Underline2.setVisibility(View.GONE);
                Underline3.setVisibility(View.GONE);
                Underline1.setVisibility(View.GONE);
                ipost_pager.setCurrentItem(3);
                signup_yi.setTextColor(0xff909090);
                signup_evaluate.setTextColor(0xff909090);
                signup_employ.setTextColor(0xff909090);
                signup_all.setTextColor(0xfffc6923);
                break;
            default:
                break;
        }
    }

    //获取已支付和评价
    private void simplelist_json2() {
        // Sends one PUBLISH page for the current condition and pagingBean index. It serves
        // pull-to-refresh and load-more on list1, list3 and list4.
        Map<String, Object> json = new HashMap<>();
        json.put("mode", "PUBLISH");
        // A condition of 0 leaves the field out, so such a request carries only mode and paging.
        if (condition != 0) {
            json.put("condition", condition);
        }
        json.put("paging", pagingBean);

        Gson gson = new Gson();
        String s = gson.toJson(json);
        // The JSON is fixed at this point, so later changes to pagingBean or condition do not
        // alter this request.
        body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
        // Copied now because a pull on another page may reassign condition or isRefresh while this
        // request is in flight.
        final int requestCondition = condition;
        final boolean requestRefresh = isRefresh;
        // Errors show a toast and finish the refresh or load-more indicator of the page.
        HttpData.getInstance().Getmysimple(body, new Observer<List<mysimple_list>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(Ipostedit_activity.this, "解析失败" + e.getMessage(), Toast.LENGTH_LONG).show();
                // Maps the sent condition back to its page: 3 to list4's layout, 2 to list3's
                // layout, and anything else to list1's layout.
                SmartRefreshLayout smart = requestCondition == 3 ? viepager_smart4 : requestCondition == 2 ? viepager_smart3 : viepager_smart1;
                if (requestRefresh) {
                    smart.finishRefresh();
                } else {
                    smart.finishLoadmore();
                }
            }

            @Override
            public void onNext(List<mysimple_list> simpleBean) {
                // The branch uses the condition and mode captured when the request was sent.
                if (requestCondition == 3) {//全部
                    if (requestRefresh) {
                        // A refresh replaces the list object. The adapter reads list4 again on
                        // redraw, so notifyDataSetChanged is enough, and a null response leaves
                        // the page showing no_data.
                        list4 = simpleBean;
                        signupadpater4.notifyDataSetChanged();
                        viepager_smart4.finishRefresh();
                    } else {
                        // Example: with 25 rows on the server, offsets 0, 10 and 20 return 10, 10
                        // and 5 rows. A further load-more at offset 30 returns none and only ends
                        // the indicator.
                        if (simpleBean == null || simpleBean.size() == 0) {
                            viepager_smart4.finishLoadmore();
                        } else {
                            // Rows are appended in server order after the existing ones, so
                            // earlier rows keep their positions and their click indices.
                            for (int i = 0; i < simpleBean.size(); i++) {
                                list4.add(simpleBean.get(i));
                            }
                            signupadpater4.notifyDataSetChanged();
                            viepager_smart4.finishLoadmore();
                        }
                    }
                } else if (requestCondition == 2) {//待评价
                    // Same replace-or-append handling for list3, whose offset is index3.
                    if (requestRefresh) {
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
                } else if (requestCondition == 4) {//已支付
                    // Same replace-or-append handling for list1, whose offset is index4's sibling
                    // index.
                    if (requestRefresh) {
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
     * Initial load chain: condition 4 fills list1, then 2 fills list3, then 3 fills list4. Each
     * request starts only after the previous one answers, and each response is handled with the
     * condition its request was sent with.
     */
    private void simplelist_json() {
        // One step of the start-up chain, which uses the shared pagingBean at its initial index of
        // 0.
        Map<String, Object> json = new HashMap<>();
        json.put("mode", "PUBLISH");
        if (condition != 0) {
            json.put("condition", condition);
        }
        json.put("paging", pagingBean);

        Gson gson = new Gson();
        String s = gson.toJson(json);
        body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
        final int requestCondition = condition;
        HttpData.getInstance().Getmysimple(body, new Observer<List<mysimple_list>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(Ipostedit_activity.this, "解析失败" + e.getMessage(), Toast.LENGTH_LONG).show();
                // On failure the chain carries on with an empty list. That adapter is still
                // attached, its page shows no_data, and the next condition is still requested.
                onNext(new ArrayList<mysimple_list>());
            }

            @Override
            public void onNext(List<mysimple_list> simpleBean) {
                // After the chain ends, this observer ignores results. Later updates to these
                // lists come only through simplelist_json2.
                if (firstLoad) {
                    if (requestCondition == 3) {
                        // Last step: list4 is filled and the chain stops, leaving condition at 3.
                        list4 = simpleBean;
                        listView4.setAdapter(signupadpater4);
                        firstLoad = false;
                    } else if (requestCondition == 2) {
                        list3 = simpleBean;
                        listView3.setAdapter(signupadpater3);
                        // condition is set before the recursive call because that call serializes
                        // the field when it runs.
                        condition = 3;
                        simplelist_json();
                    } else if (requestCondition == 4) {
                        // First step: list1 is filled from condition 4, and then condition 2 is
                        // requested.
                        list1 = simpleBean;
                        listView1.setAdapter(signupadpater1);
                        condition = 2;
                        simplelist_json();
                    }
                }
            }
        });

    }


    /**
     * Formats a timestamp given in seconds using the pattern, in the device's default time zone
     * and locale. A 0 gives "", so a row without a time shows an empty date. Example: 90 is turned
     * into 90000 ms before formatting.
     */
    public static String formatData(String dataFormat, long timeStamp) {
        String result = "";
        if (timeStamp == 0) {
            return "";
        }
        // A new formatter is built on every call, so callers can pass any pattern.
        SimpleDateFormat format = new SimpleDateFormat(dataFormat);
        result = format.format(new Date(timeStamp * 1000L));
        return result;
    }

    private void shipeiqi() {

        // Pages are never rebuilt. instantiateItem adds the stored view and returns it as the page
        // key, and destroyItem only detaches it, so each view keeps its list adapter and loaded
        // rows across swipes.
        PagerAdapter mPagerAdapter = new PagerAdapter() {

            @Override
            public int getCount() {
                return pageview.size();
            }

            @Override
            public boolean isViewFromObject(View arg0, Object arg1) {
                // The identity check works because instantiateItem returns the view itself as the
                // key.
                return arg0 == arg1;
            }

            @Override
            public void destroyItem(View container, int position, Object object) {
                ((ViewPager) container).removeView(pageview.get(position));
            }

            @Override
            public Object instantiateItem(View container, int position) {
                ((ViewPager) container).addView(pageview.get(position));
                return pageview.get(position);
            }
        };
        ipost_pager.setAdapter(mPagerAdapter);
        ipost_pager.setCurrentItem(0);
        // Swipes restyle the header exactly as the tab taps in onClick do. Positions outside 0 to
        // 3 change nothing.
        ipost_pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 3) {
                    Underline4.setVisibility(View.VISIBLE);
                    Underline2.setVisibility(View.GONE);
                    Underline1.setVisibility(View.GONE);
                    Underline3.setVisibility(View.GONE);
                    signup_yi.setTextColor(0xff909090);
                    signup_evaluate.setTextColor(0xff909090);
                    signup_employ.setTextColor(0xff909090);
                    signup_all.setTextColor(0xfffc6923);
                    return;
                }
                if (position == 0) {
                    Underline1.setVisibility(View.VISIBLE);
                    Underline2.setVisibility(View.GONE);
                    Underline3.setVisibility(View.GONE);
                    Underline4.setVisibility(View.GONE);
                    signup_evaluate.setTextColor(0xff909090);
                    signup_all.setTextColor(0xff909090);
                    signup_employ.setTextColor(0xff909090);
                    signup_yi.setTextColor(0xfffc6923);
                    return;
                }
                if (position == 1) {
                    Underline2.setVisibility(View.VISIBLE);
                    Underline1.setVisibility(View.GONE);
                    Underline3.setVisibility(View.GONE);
                    Underline4.setVisibility(View.GONE);
                    signup_yi.setTextColor(0xff909090);
                    signup_all.setTextColor(0xff909090);
                    signup_evaluate.setTextColor(0xff909090);
                    signup_employ.setTextColor(0xfffc6923);
                    return;
                }
                if (position == 2) {
                    Underline1.setVisibility(View.GONE);
                    Underline2.setVisibility(View.GONE);
                    Underline3.setVisibility(View.VISIBLE);
                    Underline4.setVisibility(View.GONE);
                    signup_yi.setTextColor(0xff909090);
                    signup_all.setTextColor(0xff909090);
                    signup_employ.setTextColor(0xff909090);
                    signup_evaluate.setTextColor(0xfffc6923);
                    return;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    //获取用户发布的兼职
    private void simplelist_() {
        // Requests the user's own posts in mode MINE at the current pagingBean index. Unlike the
        // PUBLISH calls it sends no condition, and it reads isRefresh when the response arrives.
        Map<String, Object> json = new HashMap<>();
        json.put("mode", "MINE");
        json.put("paging", pagingBean);
        Gson gson = new Gson();
        String s = gson.toJson(json);
        body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
        HttpData.getInstance().Getsimple_(body, new Observer<List<simple_list>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(Ipostedit_activity.this, "解析失败" + e.getMessage(), Toast.LENGTH_LONG).show();
                // Before the first success, the error becomes an empty first page, so listView2
                // still gets its adapter and shows no_data. After that, a failure only ends the
                // pull indicator.
                if (firstLoad2) {
                    onNext(new ArrayList<simple_list>());
                } else if (isRefresh) {
                    viepager_smart2.finishRefresh();
                } else {
                    viepager_smart2.finishLoadmore();
                }
            }

            @Override
            public void onNext(List<simple_list> simpleBean) {
                // The first response installs the list and adapter whatever pull started it, and
                // it does not end any indicator.
                if (firstLoad2) {
                    list2 = simpleBean;
                    listView2.setAdapter(signupadpater2);
                    firstLoad2 = false;
                } else {
                    if (isRefresh) {
                        // A refresh swaps in the new list. A null response shows the no_data panel
                        // through signupadpater2's getCount.
                        list2 = simpleBean;
                        signupadpater2.notifyDataSetChanged();
                        viepager_smart2.finishRefresh();
                    } else {
                        if (simpleBean == null || simpleBean.size() == 0) {
                            viepager_smart2.finishLoadmore();
                        } else {
                            for (int i = 0; i < simpleBean.size(); i++) {
                                // Load-more rows are appended after the existing ones, and index2
                                // has already moved on by 10.
                                list2.add(simpleBean.get(i));
                            }
                            signupadpater2.notifyDataSetChanged();
                            viepager_smart2.finishLoadmore();
                        }
                    }
                }
            }
        });
    }

    //取消发布
    private void cancelRelease() {
        // Asks the server to withdraw the post whose id is in parttimeId. The cancel dialog sets
        // that field just before calling.
        Map<String, Object> json = new HashMap<>();
        json.put("parttimeId", parttimeId);
        Gson gson = new Gson();
        String s = gson.toJson(json);
        body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
        // The id is captured so the reply still marks the right post if parttimeId changes first.
        // The row is found by id rather than by cancelPosition, so a list reload in between still
        // marks the row with that id.
        final int requestId = parttimeId;
        HttpData.getInstance().GetcancelRelease(body, new Observer<Cuizu>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // On failure list2 is left unchanged and the row keeps its action bar.
                Toast.makeText(Ipostedit_activity.this, "取消发布失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(Cuizu simpleBean) {
                // State 0 makes signupadpater2 render the row with this parttimeId as "已下架".
                for (int i = 0; list2 != null && i < list2.size(); i++) {
                    if (list2.get(i).getParttimeId() == requestId) {
                        list2.get(i).setState(0);
                    }
                }
                // Redraws so that signupadpater2 replaces the row's action bar with the "已下架"
                // banner.
                signupadpater2.notifyDataSetChanged();
                Toast.makeText(Ipostedit_activity.this, "取消发布成功", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Draws the list1 order rows. getItem and getItemId return null and 0, so the click handlers
     * index list1 directly.
     */
    public class signupadpater1 extends BaseAdapter {

        @Override
        public int getCount() {
            // getCount also toggles the page's no_data panel on every redraw: it is visible for a
            // null or empty list and hidden otherwise.
            if (list1 == null || list1.size() == 0) {
                linearLayout1.setVisibility(View.VISIBLE);
                return 0;
            }
            linearLayout1.setVisibility(View.GONE);
            return list1.size();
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
            ViewHolder holder;
            // Row views are recycled. A new view gets a ViewHolder stored as its tag, and a
            // recycled view reuses that holder along with whatever the previous row set on it.
            if (view == null) {
                view = LayoutInflater.from(Ipostedit_activity.this).inflate(R.layout.mysignup_list_xml, null);
                holder = new ViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            // Loads the ordering user's avatar without disk or memory caching, scaled to 152 by
            // 152 and cropped to a circle, so every bind fetches it again.
            Glide.with(Ipostedit_activity.this).load(ApiConfig.getUserImg(list1.get(position).getUser().getUid())).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).override(152, 152).bitmapTransform(new CropCircleTransformation(Ipostedit_activity.this)).into(holder.mSignupImg);
                // createTime is in seconds, and formatData turns a 0 into an empty date.
                String time = formatData("yyyy-MM-dd HH:mm", list1.get(position).getCreateTime());
                holder.mSignupDate.setText(time + "");
                holder.mSignupName.setText(list1.get(position).getParttime().getTitle());
                holder.mSignupRegion.setText(list1.get(position).getParttime().getDistrict());
                // Example: a cost of 12.5 shows as "12.50元". The pattern always prints two
                // decimals.
                DecimalFormat df = new DecimalFormat("#.00");
                holder.mSignupRmb.setText(df.format(list1.get(position).getParttime().getCost()) + "元");
                // signup_status is shown only when the job's publisher has hasShop equal to 1.
                if (list1.get(position).getParttime().getPublisher().getHasShop() == 1) {
                    holder.signup_status.setVisibility(View.VISIBLE);
                } else {
                    holder.signup_status.setVisibility(View.GONE);

                }
                // Listeners are reattached on every bind so they capture this position. The rating
                // screen opens for a result with request code 200 and evaluate_tag "2", passing
                // the billId under the parttimeId key.
                holder.icon_1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(Ipostedit_activity.this, Evaluate_activity.class);
                        intent.putExtra("parttimeId", list1.get(position).getBillId());
                        intent.putExtra("evaluate_tag", "2");
                        startActivityForResult(intent, 200);
                    }
                });
                // Opens the applicant list for the job nested in this order.
                holder.see_enroll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(Ipostedit_activity.this, Seeenroll_activity.class);
                        intent.putExtra("parttimeId", list1.get(position).getParttime().getParttimeId());
                        startActivity(intent);
                    }
                });
                holder.cancel_Release.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                holder.ipost_ed.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Edit receives the nested job's parttimeId under the billId key, and no
                        // result is awaited from it.
                        Intent intent = new Intent(Ipostedit_activity.this, Edit_activity.class);
                        intent.putExtra("billId", list1.get(position).getParttime().getParttimeId());
                        startActivity(intent);
                    }
                });

            // State 0 greys the price and shows "已取消", and state 1 shows the ipost_lin_ic action
            // bar. State 2 shows "已接单", and state 3 depends on publishRate below.
            if (list1.get(position) != null) {
                if (list1.get(position).getState() == 0) {
                    holder.mSignupRmb.setTextColor(0xffB2B2B2);
                    holder.state_text.setVisibility(View.VISIBLE);
                    holder.state_text.setText("已取消");
                    holder.icon_1.setVisibility(View.GONE);
                    holder.ipost_lin_ic.setVisibility(View.GONE);
                }
                if (list1.get(position).getState() == 1) {
                    holder.state_text.setVisibility(View.GONE);
                    holder.icon_1.setVisibility(View.GONE);
                    holder.ipost_lin_ic.setVisibility(View.VISIBLE);
                }
                if (list1.get(position).getState() == 2) {
                    holder.state_text.setVisibility(View.VISIBLE);
                    holder.icon_1.setVisibility(View.GONE);
                    holder.ipost_lin_ic.setVisibility(View.GONE);
                    holder.state_text.setText("已接单");
                }
                if (list1.get(position).getState() == 3) {//3已完成
                    // publishRate chooses between the "已完成" label and the "待评价" button.
                    // onActivityResult can set one on list4 rows when the result code is 444.
                    if (list1.get(position).getPublishRate() != null) {
                        holder.state_text.setVisibility(View.VISIBLE);
                        holder.state_text.setText("已完成");
                        holder.icon_1.setVisibility(View.GONE);
                        holder.ipost_lin_ic.setVisibility(View.GONE);
                    } else {
                        holder.state_text.setVisibility(View.GONE);
                        holder.icon_1.setVisibility(View.VISIBLE);
                        holder.icon_1.setText("待评价");
                        holder.ipost_lin_ic.setVisibility(View.GONE);
                    }
                }
            }
            return view;
        }
    }

    /**
     * Draws the user's own posts from list2. It handles the cancel-release flow and the "已下架" and
     * "已过期" banners.
     */
    public class signupadpater2 extends BaseAdapter {

        @Override
        public int getCount() {
            if (list2 == null || list2.size() == 0) {
                linearLayout2.setVisibility(View.VISIBLE);
                return 0;
            }
            linearLayout2.setVisibility(View.GONE);
            return list2.size();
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
            ViewHolder holder;
            if (view == null) {
                view = LayoutInflater.from(Ipostedit_activity.this).inflate(R.layout.mysignup_list_xml, null);
                holder = new ViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            // The avatar and hasShop flag come from the post's own publisher, because simple_list
            // rows have no nested parttime.
            Glide.with(Ipostedit_activity.this).load(ApiConfig.getUserImg(list2.get(position).getPublisher().getUid())).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).override(152, 152).bitmapTransform(new CropCircleTransformation(Ipostedit_activity.this)).into(holder.mSignupImg);
                String time = formatData("yyyy-MM-dd HH:mm", list2.get(position).getCreateTime());
                holder.mSignupDate.setText(time);
                holder.mSignupName.setText(list2.get(position).getTitle());
                holder.mSignupRegion.setText(list2.get(position).getDistrict());
                DecimalFormat df = new DecimalFormat("#.00");
                holder.mSignupRmb.setText(df.format(list2.get(position).getCost()) + "元");
                if (list2.get(position).getPublisher().getHasShop() == 1) {
                    holder.signup_status.setVisibility(View.VISIBLE);
                } else {
                    holder.signup_status.setVisibility(View.GONE);
                }

            // icon_2 and see_enroll both open the applicant list for this parttimeId, but only
            // see_enroll also sends enroll_pd.
            holder.icon_2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Ipostedit_activity.this, Seeenroll_activity.class);
                    intent.putExtra("parttimeId", list2.get(position).getParttimeId());
                    startActivity(intent);
                }
            });
            holder.see_enroll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Ipostedit_activity.this, Seeenroll_activity.class);
                    intent.putExtra("parttimeId", list2.get(position).getParttimeId());
                    // enroll_pd is "1" when the post is open (state 1) and its expireTime, in
                    // seconds, is earlier than now. Example: expireTime 100 with now 150 gives
                    // "1", and 200 gives "". It is worked out at tap time, not read from the
                    // enroll_pd field.
                    intent.putExtra("enroll_pd", list2.get(position).getState() == 1 && list2.get(position).getExpireTime() < System.currentTimeMillis() / 1000 ? "1" : "");
                    startActivity(intent);
                }
            });
            holder.cancel_Release.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The confirm button stores the row's position and id, then calls
                    // cancelRelease, which reads parttimeId, so the assignments must come first.
                    // The other button only dismisses the dialog.
                    AlertDialogAppShow.show(Ipostedit_activity.this, getString(R.string.hint), "确定取消发布吗？", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    cancelPosition = position;
                                    parttimeId = list2.get(position).getParttimeId();
                                    cancelRelease();
                                    dialog.dismiss();
                                }
                            },
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                }
            });
            // Edit opens with request code 83 and the parttimeId under billId. onActivityResult
            // applies a returned cost when the result code is 83.
            holder.ipost_ed.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Ipostedit_activity.this, Edit_activity.class);
                    intent.putExtra("billId", list2.get(position).getParttimeId());
                    startActivityForResult(intent, 83);
                }
            });
            // State 0 shows the "已下架" banner. State 1 shows "已过期" when expireTime is before the
            // current Unix second, and the action bar otherwise. Both values are in seconds, hence
            // the division by 1000.
            if (list2.get(position) != null) {
                if (list2.get(position).getState() == 0) {
                    holder.ipost_lin_ic.setVisibility(View.GONE);
                    holder.state_text.setVisibility(View.GONE);
                    holder.icon_1.setVisibility(View.GONE);
                    holder.expire_lin.setVisibility(View.VISIBLE);
                    holder.expire_text.setText("已下架");
                }
                if (list2.get(position).getState() == 1) {
                    if (list2.get(position).getExpireTime() < System.currentTimeMillis() / 1000) {
                        enroll_pd = "1";
                        holder.ipost_lin_ic.setVisibility(View.GONE);
                        holder.state_text.setVisibility(View.GONE);
                        holder.icon_1.setVisibility(View.GONE);
                        holder.expire_lin.setVisibility(View.VISIBLE);
                        holder.expire_text.setText("已过期");
                    } else {
                        holder.expire_lin.setVisibility(View.GONE);
                        holder.state_text.setVisibility(View.GONE);
                        holder.icon_1.setVisibility(View.GONE);
                        holder.ipost_lin_ic.setVisibility(View.VISIBLE);
                    }
                }
            }
            return view;
        }
    }

    /**
     * Draws list3 (condition 2) with the same layout, avatar source and state rules as
     * signupadpater1.
     */
    public class signupadpater3 extends BaseAdapter {

        @Override
        public int getCount() {
            if (list3 == null || list3.size() == 0) {
                linearLayout3.setVisibility(View.VISIBLE);
                return 0;
            }
            linearLayout3.setVisibility(View.GONE);
            return list3.size();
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
            ViewHolder holder;
            if (view == null) {
                view = LayoutInflater.from(Ipostedit_activity.this).inflate(R.layout.mysignup_list_xml, null);
                holder = new ViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            // Loads the order's user avatar with the same no-cache, 152-pixel circular settings as
            // the other adapters.
            Glide.with(Ipostedit_activity.this).load(ApiConfig.getUserImg(list3.get(position).getUser().getUid())).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).override(152, 152).bitmapTransform(new CropCircleTransformation(Ipostedit_activity.this)).into(holder.mSignupImg);
                if (list3.get(position).getParttime().getPublisher().getHasShop() == 1) {
                    holder.signup_status.setVisibility(View.VISIBLE);
                } else {
                    holder.signup_status.setVisibility(View.GONE);

                }
                String time = formatData("yyyy-MM-dd HH:mm", list3.get(position).getCreateTime());
                holder.mSignupDate.setText(time + "");
                holder.mSignupName.setText(list3.get(position).getParttime().getTitle());
                holder.mSignupRegion.setText(list3.get(position).getParttime().getDistrict());
                DecimalFormat df = new DecimalFormat("#.00");
                holder.mSignupRmb.setText(df.format(list3.get(position).getParttime().getCost()) + "元");
                // The rating button passes list3's billId, and a request-200 result removes the
                // matching row from list3 as well as from the other lists.
                holder.icon_1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(Ipostedit_activity.this, Evaluate_activity.class);
                        intent.putExtra("parttimeId", list3.get(position).getBillId());
                        intent.putExtra("evaluate_tag", "2");
                        startActivityForResult(intent, 200);
                    }
                });
                holder.see_enroll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(Ipostedit_activity.this, Seeenroll_activity.class);
                        intent.putExtra("parttimeId", list3.get(position).getParttime().getParttimeId());
                        startActivity(intent);
                    }
                });
                holder.cancel_Release.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                holder.ipost_ed.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(Ipostedit_activity.this, Edit_activity.class);
                        intent.putExtra("billId", list3.get(position).getParttime().getParttimeId());
                        startActivity(intent);

                    }
                });
                // Same state rules as signupadpater1: 0 cancelled, 1 action bar, 2 taken, 3
                // finished or awaiting a rating.
                if (list3.get(position) != null) {
                    if (list3.get(position).getState() == 0) {
                        holder.mSignupRmb.setTextColor(0xffB2B2B2);
                        holder.state_text.setVisibility(View.VISIBLE);
                        holder.state_text.setText("已取消");
                        holder.icon_1.setVisibility(View.GONE);
                        holder.ipost_lin_ic.setVisibility(View.GONE);
                    }
                    if (list3.get(position).getState() == 1) {
                        holder.state_text.setVisibility(View.GONE);
                        holder.icon_1.setVisibility(View.GONE);
                        holder.ipost_lin_ic.setVisibility(View.VISIBLE);
                    }
                    if (list3.get(position).getState() == 2) {
                        holder.state_text.setVisibility(View.VISIBLE);
                        holder.icon_1.setVisibility(View.GONE);
                        holder.ipost_lin_ic.setVisibility(View.GONE);
                        holder.state_text.setText("已接单");
                    }
                    if (list3.get(position).getState() == 3) {//3已完成
                        if (list3.get(position).getPublishRate() != null) {
                            holder.state_text.setVisibility(View.VISIBLE);
                            holder.state_text.setText("已完成");
                            holder.icon_1.setVisibility(View.GONE);
                            holder.ipost_lin_ic.setVisibility(View.GONE);
                        } else {
                            holder.state_text.setVisibility(View.GONE);
                            holder.icon_1.setVisibility(View.VISIBLE);
                            holder.icon_1.setText("待评价");
                            holder.ipost_lin_ic.setVisibility(View.GONE);
                        }
                    }
                }
            return view;
        }
    }

    /**
     * Draws list4 (condition 3). Its rows are the only ones whose detail screen returns a result,
     * which onActivityResult applies to list4 by billId.
     */
    public class signupadpater4 extends BaseAdapter {

        @Override
        public int getCount() {
            if (list4 == null || list4.size() == 0) {
                linearLayout4.setVisibility(View.VISIBLE);
                return 0;
            }
            linearLayout4.setVisibility(View.GONE);
            return list4.size();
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
            ViewHolder holder;
            if (view == null) {
                view = LayoutInflater.from(Ipostedit_activity.this).inflate(R.layout.mysignup_list_xml, null);
                holder = new ViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            // The avatar is the order's user, and hasShop is read from the nested job's publisher.
            Glide.with(Ipostedit_activity.this).load(ApiConfig.getUserImg(list4.get(position).getUser().getUid())).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).override(152, 152).bitmapTransform(new CropCircleTransformation(Ipostedit_activity.this)).into(holder.mSignupImg);
                if (list4.get(position).getParttime().getPublisher().getHasShop() == 1) {
                    holder.signup_status.setVisibility(View.VISIBLE);
                } else {
                    holder.signup_status.setVisibility(View.GONE);
                }
                String time = formatData("yyyy-MM-dd HH:mm", list4.get(position).getCreateTime());
                holder.mSignupDate.setText(time + "");
                holder.mSignupName.setText(list4.get(position).getParttime().getTitle());
                holder.mSignupRegion.setText(list4.get(position).getParttime().getDistrict());
                DecimalFormat df = new DecimalFormat("#.00");
                holder.mSignupRmb.setText(df.format(list4.get(position).getParttime().getCost()) + "元");
                // Rating a list4 row goes through request code 200, the same as in the other order
                // lists.
                holder.icon_1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(Ipostedit_activity.this, Evaluate_activity.class);
                        intent.putExtra("parttimeId", list4.get(position).getBillId());
                        intent.putExtra("evaluate_tag", "2");
                        startActivityForResult(intent, 200);
                    }
                });
                holder.see_enroll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(Ipostedit_activity.this, Seeenroll_activity.class);
                        intent.putExtra("parttimeId", list4.get(position).getParttime().getParttimeId());
                        startActivity(intent);
                    }
                });
                holder.cancel_Release.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                holder.ipost_ed.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(Ipostedit_activity.this, Edit_activity.class);
                        intent.putExtra("billId", list4.get(position).getParttime().getParttimeId());
                        startActivity(intent);
                    }
                });
                if (list4.get(position) != null) {
                    if (list4.get(position).getState() == 0) {
                        holder.mSignupRmb.setTextColor(0xffB2B2B2);
                        holder.state_text.setVisibility(View.VISIBLE);
                        holder.state_text.setText("已取消");
                        holder.icon_1.setVisibility(View.GONE);
                        holder.ipost_lin_ic.setVisibility(View.GONE);
                    }
                    if (list4.get(position).getState() == 1) {
                        holder.state_text.setVisibility(View.GONE);
                        holder.icon_1.setVisibility(View.GONE);
                        holder.ipost_lin_ic.setVisibility(View.VISIBLE);
                    }
                    if (list4.get(position).getState() == 2) {
                        holder.state_text.setVisibility(View.VISIBLE);
                        holder.icon_1.setVisibility(View.GONE);
                        holder.ipost_lin_ic.setVisibility(View.GONE);
                        holder.state_text.setText("已接单");
                    }
                    // A 444 result sets publishRate on the matching row, which turns a state-3 row
                    // from the rating button into "已完成" on the next draw.
                    if (list4.get(position).getState() == 3) {//3已完成
                        if (list4.get(position).getPublishRate() != null) {
                            holder.state_text.setVisibility(View.VISIBLE);
                            holder.state_text.setText("已完成");
                            holder.icon_1.setVisibility(View.GONE);
                            holder.ipost_lin_ic.setVisibility(View.GONE);
                        } else {
                            holder.state_text.setVisibility(View.GONE);
                            holder.icon_1.setVisibility(View.VISIBLE);
                            holder.icon_1.setText("待评价");
                            holder.ipost_lin_ic.setVisibility(View.GONE);
                        }
                }
            }
            return view;
        }
    }

    /**
     * Returns the current time in whole Unix seconds as a decimal string, the same unit as the
     * createTime and expireTime values used above.
     */
    public String getTime() {
        long now = (System.currentTimeMillis() / 1000);
        String timeNow = String.valueOf(now);
        return timeNow;
    }

/**
 * Holds the views of one mysignup_list_xml row. All four adapters share it, and each shows or
 * hides the parts its rows use.
 */
public class ViewHolder {
    @BindView(R.id.expire_text)
    TextView expire_text;//已下架
    @BindView(R.id.expire_lin)
    LinearLayout expire_lin;
    @BindView(R.id.icon_2)
    TextView icon_2;
    @BindView(R.id.signup_status)
    ImageView signup_status;
    @BindView(R.id.icon_1)
    TextView icon_1;
    @BindView(R.id.state_text)
    TextView state_text;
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
    /**
     * The edit, cancel and applicant buttons sit in this container, which is shown only for
     * state-1 rows.
     */
    @BindView(R.id.ipost_lin_ic)
    LinearLayout ipost_lin_ic;
    @BindView(R.id.ipost_ed)
    TextView ipost_ed;
    @BindView(R.id.see_enroll)
    TextView see_enroll;
    @BindView(R.id.cancel_Release)
    TextView cancel_Release;

    ViewHolder(View view) {
        // Binding runs Ipostedit_activity$ViewHolder_ViewBinding, which requires every annotated
        // id to exist in the row.
        ButterKnife.bind(this, view);
    }
}

    /**
     * Folds results from the edit, rating and detail screens back into the lists without reloading
     * them. The first and third checks test the result code, and the second tests the request
     * code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode==83){
                // Updates the cost of each list2 row whose parttimeId equals the returned id.
                // Missing extras count as 0 and 0.0.
                for (int i =0;i<list2.size();i++){
                    if (list2.get(i).getParttimeId()==data.getIntExtra("parttimeId",0)){
                        list2.get(i).setCost(data.getDoubleExtra("cost",0.0));
                        signupadpater2.notifyDataSetChanged();
                    }
                }
        }
        // After the rating screen (request 200), the returned parttimeId extra is compared with
        // billId in list4, list3 and list1. Matching rows are removed, and each affected adapter
        // is redrawn.
        if (requestCode == 200 && data != null) {
            for (int i = 0; i < list4.size(); i++) {
                if (list4.get(i).getBillId() == data.getIntExtra("parttimeId", 0)) {
                    list4.remove(i);
                    signupadpater4.notifyDataSetChanged();
                }
            }
            for (int i = 0; i < list3.size(); i++) {
                if (list3.get(i).getBillId() == data.getIntExtra("parttimeId", 0)) {
                    list3.remove(i);
                    signupadpater3.notifyDataSetChanged();
                }
            }
            for (int i = 0; i < list1.size(); i++) {
                if (list1.get(i).getBillId() == data.getIntExtra("parttimeId", 0)) {
                    list1.remove(i);
                    signupadpater1.notifyDataSetChanged();
                }
            }

        }
        // A 444 result marks matching list4 rows as rated by attaching a new PublishRateBean.
        // signupadpater4 only checks that the bean is non-null.
        if (resultCode==444){
            for (int i = 0; i < list4.size(); i++) {
                if (data.getIntExtra("billId",0)== list4.get(i).getBillId()) {
                    mysimple_list.PublishRateBean rateBean = new mysimple_list.PublishRateBean();
                    rateBean.setRateId(2);
                    rateBean.setTargetId(1);
                    list4.get(i).setPublishRate(rateBean);
                    signupadpater4.notifyDataSetChanged();
                }
            }
        }
    }
}
