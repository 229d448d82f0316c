/*
 * Shows the public profile of the user whose uid arrives in the launching Intent. A header shows
 * avatar, nickname, gender icon and two badges, and a two-page ViewPager holds that user's posted
 * part-time jobs and their rating summary. init inflates both pages by hand, wires the pager and
 * the tab buttons, then sends three independent JSON POST requests through HttpData, and each
 * observer fills its own views as its result arrives. The job page loads ten items at a time
 * through a shared PagingBean and index. The flags isRefresh and Refreshpd decide whether a
 * response attaches, replaces or extends the list. The rating page's two grid adapters read the
 * per_evaluate object that the rating request stores.
 */
package com.obdania.community.Joker.View.activity;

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
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obdania.baselibrary.bean.PagingBean;
import com.obdania.community.Joker.model.entiy.SimpleList;
import com.obdania.community.Joker.model.entiy.per_evaluate;
import com.obdania.community.Joker.model.entiy.personal;
import com.obdania.community.R;
import com.obdania.community.activity.PartTimeDetailsActivity;
import com.obdania.community.config.ApiConfig;
import com.obdania.community.netData.HttpData.HttpData;
import com.obdania.community.utils.AppRentUtils;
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
 * Init code, network observers and inner adapters all share state held in fields. The adapters
 * read list and perevaluate directly, so swapping those fields changes what they show after the
 * next notify or setAdapter.
 */
public class Personal_homepage_acitivity extends AppCompatActivity {


    @BindView(R.id.home_back)
    ImageView mHomeBack;
    @BindView(R.id.user_photo_iv)
    ImageView mUserPhotoIv;
    @BindView(R.id.per_name)
    TextView per_name;
    @BindView(R.id.household)
    ImageView household;
    @BindView(R.id.seller)
    ImageView seller;
    @BindView(R.id.per_sex)
    ImageView per_sex;
    @BindView(R.id.user_name_tv)
    TextView mUserNameTv;
    @BindView(R.id.user_type_tv)
    TextView mUserTypeTv;
    @BindView(R.id.user_head_bg)
    ImageView mUserHeadBg;
    @BindView(R.id.user_photo_layout)
    RelativeLayout mUserPhotoLayout;
    @BindView(R.id.enroll_text)
    TextView mEnrollText;
    @BindView(R.id.enroll_xian)
    TextView mEnrollXian;
    @BindView(R.id.enroll_btn)
    RelativeLayout mEnrollBtn;
    @BindView(R.id.publish_text)
    TextView mPublishText;
    @BindView(R.id.publish_xian)
    TextView mPublishXian;
    @BindView(R.id.publish_btn)
    RelativeLayout mPublishBtn;
    @BindView(R.id.viewpager_home)
    ViewPager mViewpagerHome;

    /**
     * Each request method overwrites this field just before sending, so it only ever holds the
     * most recently built body.
     */
    RequestBody body;
    TextView perstar_num,renege_num,order_num;
    RatingBar per_star;
    /**
     * Holds the score rounded down to a half-star step, as computed in per_evaluate_json.
     */
    float starnum=0.0f;
    GridView per_grd_publish,per_grd_enroll;
    pergrdadapter1 pergrdadapter1;
    pergrdadapter2 pergrdadapter2;
    /**
     * uid defaults to 0 when the extra is absent. index is the offset of the first job in the last
     * requested page and moves in steps of 10, matching the page size set in init.
     */
    int uid=0,index=0;
    peradapter jobadapter;
    /**
     * Backing data for peradapter and the item click handler. The first load and each refresh
     * replace it, and load-more appends to it.
     */
    List<SimpleList.ResultBean> list=new ArrayList<>();
    per_evaluate perevaluate;
    ListView job_list;
    private ArrayList<View> pageview;
    SmartRefreshLayout job_smart;
    /**
     * isRefresh picks between replacing and appending in simplelist_json, and picks which finish
     * call stops the spinner. Refreshpd stays true only until the first successful job response.
     */
    boolean isRefresh=true,ipd=true,Refreshpd=true;
    LinearLayout per_top;
    ScrollView per_scroll;

    PagingBean pagingBean;

    View heard;
    TextView heard_text;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_homepage_acitivity);
        // Binding must happen before init, because init sets listeners on the bound household and
        // seller views.
        ButterKnife.bind(this);
        init();
    }


    private void init(){
        // A missing extra yields uid 0, which is then sent unchanged in all three requests.
        uid= getIntent().getIntExtra("uid",0);
        jobadapter=new peradapter();
        pagingBean=new PagingBean();
        // The page size of 10 must stay in step with the fixed 10 used by onLoadmore and by the
        // load-more error rollback.
        pagingBean.setCount(10);
        pagingBean.setIndex(0);
        //底部转向切换
        LayoutInflater inflater = getLayoutInflater();
        // Page 0 holds the job list with the kept-order and no-show counters shown at its top.
        View view1=inflater.inflate(R.layout.mysignup_viewpager_xml,null);
        per_top=(LinearLayout) view1.findViewById(R.id.per_top);
        per_top.setVisibility(View.VISIBLE);
        renege_num=(TextView)view1.findViewById(R.id.renege_num);
        order_num=(TextView)view1.findViewById(R.id.order_num);
        job_list=(ListView)view1.findViewById(R.id.signup_viewpager_list);
                // position indexes list directly, so list must hold exactly what the adapter is
                // showing.
                job_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent=new Intent(Personal_homepage_acitivity.this, PartTimeDetailsActivity.class);
                intent.putExtra("parttimeIdKey",list.get(position).getParttimeId());
                startActivity(intent);
            }
        });
        job_smart=(SmartRefreshLayout)view1.findViewById(R.id.viepager_smart);
        // Load-more advances the offset by one page before requesting, and refresh resets it to 0.
        // After two load-mores index is 20, so the request asks for items starting at 20.
        job_smart.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                isRefresh=false;
                index=index+10;
                pagingBean.setIndex(index);
                simplelist_json();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                isRefresh=true;
                index=0;
                pagingBean.setIndex(index);
                simplelist_json();
            }


        });
        // Page 1 holds the rating summary, whose star bar, score text and tag grids are filled by
        // per_evaluate_json.
        View view2=inflater.inflate(R.layout.perlist_heard_xml,null);
        pergrdadapter1=new pergrdadapter1();
        pergrdadapter2=new pergrdadapter2();
        per_star=(RatingBar)view2.findViewById(R.id.per_star);
        perstar_num=(TextView)view2.findViewById(R.id.perstar_num);
        per_grd_publish=(GridView)view2.findViewById(R.id.per_grd_publish);
        per_grd_enroll=(GridView)view2.findViewById(R.id.per_grd_enroll);
        per_scroll=(ScrollView)view2.findViewById(R.id.per_scroll);
        heard_text=(TextView)view2.findViewById(R.id.heard_text);
        // Insertion order fixes the page numbers: 0 is jobs and 1 is ratings, which the tab click
        // and onPageSelected handlers rely on.
        pageview =new ArrayList<View>();
        pageview.add(view1);
        pageview.add(view2);
        // pageview must be filled before the adapter is set, since getCount and instantiateItem
        // read it.
        shipeiqi();
        household.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(Personal_homepage_acitivity.this,PerWeb_activity.class);
                startActivity(intent);
            }
        });
        seller.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(Personal_homepage_acitivity.this,PerWeb_activity.class);
                startActivity(intent);
            }
        });
        // All three requests are in flight at once and may finish in any order. Each observer
        // writes only to its own views and tab label.
        simplelist_json();
        personal_json();
        per_evaluate_json();
    }

    /**
     * The publish tab selects page 0 (jobs) and the enroll tab selects page 1 (ratings). Active
     * text is orange 0xFFFC6923 and inactive text is grey, the same styling onPageSelected
     * applies, so tapping and swiping look alike.
     */
    @OnClick({R.id.publish_btn, R.id.enroll_btn, R.id.home_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.publish_btn:
                mEnrollText.setTextColor(0xFF909090);
                mPublishText.setTextColor(0xFFFC6923);
//                设置下划线
                mEnrollXian.setVisibility(View.GONE);
                mPublishXian.setVisibility(View.VISIBLE);
                mViewpagerHome.setCurrentItem(0);
                break;
            case R.id.enroll_btn:
                mEnrollText.setTextColor(0XFFFC6923);
                mPublishText.setTextColor(0XFF909090);
                //设置下划线
                mEnrollXian.setVisibility(View.VISIBLE);
                mPublishXian.setVisibility(View.GONE);
                mViewpagerHome.setCurrentItem(1);
                break;
            case R.id.home_back://返回键
                finish();
                break;
        }
    }

    /**
     * Pages are never rebuilt. instantiateItem re-adds the same View object from pageview and
     * destroyItem removes it, so page state such as scroll position and loaded rows survives
     * paging.
     */
    private void shipeiqi() {
        //viewpager转向切换
        PagerAdapter mPagerAdapter = new PagerAdapter() {

            //获取当前窗体界面数
            @Override
            public int getCount() {
                return pageview.size();
            }

            //断是否由对象生成界面
            @Override
            public boolean isViewFromObject(View arg0, Object arg1) {
                // instantiateItem returns the page View itself as its key, so an identity check is
                // enough.
                return arg0 == arg1;
            }

            //是从ViewGroup中移出当前View
            @Override
            public void destroyItem(View arg0, int arg1, Object arg2) {
                ((ViewPager) arg0).removeView(pageview.get(arg1));
            }

            //返回一个对象，这个对象表明了PagerAdapter适配器选择哪个对象放在当前的ViewPager中
            @Override
            public Object instantiateItem(View arg0, int arg1) {
                ((ViewPager) arg0).addView(pageview.get(arg1));
                return pageview.get(arg1);
            }
        };
        mViewpagerHome.setAdapter(mPagerAdapter);
        mViewpagerHome.setCurrentItem(0);
        // Keeps the tab colours and underline in sync when the user swipes instead of tapping.
        mViewpagerHome.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    mEnrollText.setTextColor(0xFF909090);
                    mPublishText.setTextColor(0xFFFC6923);
//                设置下划线
                    mEnrollXian.setVisibility(View.GONE);
                    mPublishXian.setVisibility(View.VISIBLE);
                } else if (position == 1) {
                    mEnrollText.setTextColor(0XFFFC6923);
                    mPublishText.setTextColor(0XFF909090);
                    //设置下划线
                    mEnrollXian.setVisibility(View.VISIBLE);
                    mPublishXian.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    //兼职简单列表
    private void simplelist_json(){
        // Gson serialises the map into a JSON object with mode PROFILE, the current PagingBean
        // (offset and count 10) and the profile uid.
        Map<String,Object> map=new HashMap<>();
        map.put("mode","PROFILE");
        map.put("paging",pagingBean);
        map.put("uid",uid);
        Gson gson=new Gson();
        String json=gson.toJson(map);
        body = RequestBody.create(MediaType.parse("application/json; charset=UTF-8"),json);
        HttpData.getInstance().Getsimple_2(body, new Observer<SimpleList>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // A failed refresh only stops the spinner. A failed load-more rolls index back by
                // one page so the same offset is requested next time: a failure at 20 resets it to
                // 10.
                if (isRefresh) {
                    job_smart.finishRefresh();
                } else {
                    index=index-10;
                    pagingBean.setIndex(index);
                    job_smart.finishLoadmore();
                }
            }

            @Override
            public void onNext(SimpleList simpleBean) {
                // On the first success the rating page's scroll view is moved to y 20, the result
                // becomes the list, and the adapter is attached. Clearing Refreshpd sends later
                // responses to the refresh or append branch.
                if(Refreshpd) {
                    per_scroll.smoothScrollTo(0, 20);
                    list=simpleBean.getResult();
                    job_list.setAdapter(jobadapter);
                    Refreshpd = false;
                }else {
                    if (isRefresh) {
                        // Replacing the reference is enough because peradapter reads the list
                        // field on every call.
                        list=simpleBean.getResult();
                        jobadapter.notifyDataSetChanged();
                        job_smart.finishRefresh();
                    } else {
                        // An empty page only stops the load-more spinner and leaves the loaded
                        // rows as they are.
                        if (simpleBean.getResult().size() == 0) {
                            job_smart.finishLoadmore();
                        } else {
                            for (int i = 0; i < simpleBean.getResult().size(); i++) {
                                list.add(simpleBean.getResult().get(i));
                            }
                            jobadapter.notifyDataSetChanged();
                            job_smart.finishLoadmore();
                        }
                    }
                }
                // The tab label shows the server's total count, not how many rows have been loaded
                // so far.
                mPublishText.setText("兼职 "+simpleBean.getPaging().getTotal());
            }
        });
    }

    //服务器时间（秒）转换
    public static String formatData(String dataFormat, long timeStamp) {
        // A zero timestamp gives an empty string. Other values are seconds, multiplied by 1000 for
        // Date's milliseconds, so 1 becomes 1000 ms, formatted in the device's default time zone.
        if (timeStamp == 0) {
            return "";
        }
        SimpleDateFormat format = new SimpleDateFormat(dataFormat);
        String data = format.format(new Date(timeStamp * 1000L)); // 时间戳转换成时间
        return data;
    }
    //兼职简单列表适配
    public class peradapter extends BaseAdapter {
        public peradapter(){
        }
        @Override
        public int getCount() {
            return list.size();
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
        public View getView(final int i, View view, ViewGroup viewGroup) {
            Viewhoder hoder;
            // A row view is inflated only when none is recycled. Its child lookups are cached in a
            // Viewhoder stored as the view's tag.
            if (view == null) {
                hoder = new Viewhoder();
                view = LayoutInflater.from(Personal_homepage_acitivity.this).inflate(R.layout.job_list_xml, null);
                hoder.job_status = (ImageView) view.findViewById(R.id.job_status);
                hoder.job_position2 = (LinearLayout) view.findViewById(R.id.job_position);
                hoder.job_sort = (LinearLayout) view.findViewById(R.id.job_sort);
                hoder.job_type = (LinearLayout) view.findViewById(R.id.job_type);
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
            // The lowest bit of the publisher's certificates bitmask toggles the icon:
            // certificates 5 (binary 101) shows it and 4 hides it. Both branches set visibility
            // because recycled rows keep the previous row's state.
            if((list.get(i).getPublisher().getCertificates()&1L)>0L){
                hoder.job_status.setVisibility(View.VISIBLE);
            }else{
                hoder.job_status.setVisibility(View.GONE);
            }
            // Loads the publisher's avatar by uid, sized to 152 by 152 and cropped to a circle,
            // with the source image cached on disk.
            Glide.with(Personal_homepage_acitivity.this).load(ApiConfig.getUserImg(list.get(i).getPublisher().getUid())).diskCacheStrategy(DiskCacheStrategy.SOURCE).override(152, 152).bitmapTransform(new CropCircleTransformation(Personal_homepage_acitivity.this)).into(hoder.job_Head);
            hoder.job_name.setText(list.get(i).getTitle());
            hoder.job_address.setText(list.get(i).getDistrict() + " " + AppRentUtils.getDistance(list.get(i).getLatitude(), list.get(i).getLongitude()));
            // The pattern "#.00" always prints two decimals and drops a zero integer part, so 12.5
            // shows as "12.50" and 0.5 as ".50".
            DecimalFormat df = new DecimalFormat("#.00");
            hoder.job_pay.setText(df.format(list.get(i).getCost()) + "元");
            // createTime is in seconds and goes through formatData, so 0 yields an empty time
            // text.
            String time = formatData("yyyy-MM-dd HH:mm", list.get(i).getCreateTime());
            hoder.job_time.setText(time);
            return view;
        }
    }

    /**
     * Caches a job row's child views so recycled rows skip repeated findViewById calls.
     */
    public class Viewhoder {
        ImageView job_Head,job_status,position_triangle,sort_triangle,type_triangle;
        TextView job_name,job_address,job_time,job_pay;
        LinearLayout job_position2,job_sort,job_type,suspension;
    }



    //个人头像、姓名、性别、合同工、个体
    private void personal_json(){
        // The profile request body carries only the uid.
        Map<String,Object> map=new HashMap<>();
        map.put("uid",uid);
        Gson gson=new Gson();
        String json=gson.toJson(map);
        body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),json);
        HttpData.getInstance().Getpersonal(body, new Observer<personal>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(personal simpleBean) {
                //成交订单/出现爽约
                order_num.setText(simpleBean.getBillCount()+"");
                renege_num.setText(simpleBean.getBrokeCount()+"");
                // The avatar URL is built from this screen's uid rather than from the response.
                Glide.with(Personal_homepage_acitivity.this).load(ApiConfig.getUserImg(uid)).diskCacheStrategy(DiskCacheStrategy.SOURCE).override(152, 152).bitmapTransform(new CropCircleTransformation(Personal_homepage_acitivity.this)).into(mUserPhotoIv);
                per_name.setText(simpleBean.getUser().getNickname());
                // A badge shows only when its flag equals 1. Any other value hides it, and each
                // badge opens the same PerWeb_activity when tapped.
                if(simpleBean.getUser().getHasContract()==1){
                    household.setVisibility(View.VISIBLE);
                }else{
                    household.setVisibility(View.GONE);
                }
                if(simpleBean.getUser().getHasShop()==1){
                    seller.setVisibility(View.VISIBLE);
                }else{
                    seller.setVisibility(View.GONE);
                }
                // Gender 1 shows the man icon, 2 shows the woman icon, and any other value hides
                // the icon.
                if(simpleBean.getUser().getGender()==1){
                    per_sex.setVisibility(View.VISIBLE);
                    per_sex.setImageResource(R.drawable.man);
                }else if(simpleBean.getUser().getGender()==2){
                    per_sex.setVisibility(View.VISIBLE);
                    per_sex.setImageResource(R.drawable.woman);
                }else{
                    per_sex.setVisibility(View.GONE);
                }
            }
        });
    }

    //个人评价糅合
    per_evaluate perEvaluate;
    private void per_evaluate_json(){
        Map<String,Object> map=new HashMap<>();
        map.put("uid",uid);
        Gson gson=new Gson();
        String json=gson.toJson(map);
        body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),json);
        HttpData.getInstance().Getper_evaluate(body, new Observer<per_evaluate>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(per_evaluate simpleBean) {

                // Stored before the adapters are attached, because their getCount and getView read
                // perevaluate.
                perevaluate=simpleBean;
                mEnrollText.setText("评价"+simpleBean.getRateCount());
                // The empty message appears only when both rate lists are null. Non-null but empty
                // lists still show the scroll view, with empty grids.
                if(simpleBean.getEnrollRates()==null&&simpleBean.getPublisherRates()==null){
                    heard_text.setVisibility(View.VISIBLE);
                    per_scroll.setVisibility(View.GONE);
                }else {
                    per_scroll.setVisibility(View.VISIBLE);
                    heard_text.setVisibility(View.GONE);
                }
                // The adapters are attached only here because their getCount would dereference
                // perevaluate, which stays null until this response arrives.
                per_grd_enroll.setAdapter(pergrdadapter1);
                per_grd_publish.setAdapter(pergrdadapter2);
                // Rounds down to a half step: 4.7 becomes 9.4, truncates to 9, then halves to 4.5,
                // while 3.2 gives 6 and so 3.0. The text label beside it shows the raw score.
                starnum=(int) (simpleBean.getScore() * 2.0) / 2.0f;
                per_star.setRating(starnum);
                perstar_num.setText(simpleBean.getScore()+"分");
            }
        });
    }

    //报名评价标签
    public class pergrdadapter1 extends BaseAdapter {
        @Override
        public int getCount() {
            // A null list counts as zero rows.
            return perevaluate.getEnrollRates()!=null? perevaluate.getEnrollRates().size():0;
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
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Each call inflates a fresh cell rather than reusing the recycled view. Tag text
            // comes from getRate and the number from getCount.
            View view1=LayoutInflater.from(Personal_homepage_acitivity.this).inflate(R.layout.per_grd_xml,null);
            TextView grd_enroll_text=(TextView)view1.findViewById(R.id.pergrd_text);
            grd_enroll_text.setText(perevaluate.getEnrollRates().get(i).getRate());
            TextView per_grd_num=(TextView) view1.findViewById(R.id.per_grd_num);
            per_grd_num.setText(perevaluate.getEnrollRates().get(i).getCount()+"");
            return view1;
        }
    }

    //发布标签
    public class pergrdadapter2 extends BaseAdapter {
        @Override
        public int getCount() {
            // A null list counts as zero rows.
            return perevaluate.getPublisherRates()!=null?perevaluate.getPublisherRates().size():0;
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
        public View getView(int i, View view, ViewGroup viewGroup) {
            View view1=LayoutInflater.from(Personal_homepage_acitivity.this).inflate(R.layout.per_grd_xml,null);
            TextView grd_enroll_text=(TextView)view1.findViewById(R.id.pergrd_text);
            grd_enroll_text.setText(perevaluate.getPublisherRates().get(i).getRate());
            TextView per_grd_num=(TextView) view1.findViewById(R.id.per_grd_num);
            per_grd_num.setText(perevaluate.getPublisherRates().get(i).getCount()+"");
            return view1;
        }
    }
}
