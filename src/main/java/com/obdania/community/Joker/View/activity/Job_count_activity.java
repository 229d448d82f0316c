/*
 * Shows job statistics on two swipeable pages, one with publishing figures and one with enrollment
 * figures, and keeps the two tab buttons in step with the pager. On creation it sends a count
 * request whose body is an empty JSON string. When a count object arrives, it writes totals,
 * acceptance rates, ranks and rounded-up target ranks into both pages. Each page also plays a
 * one-time reveal of its three cards: a worker thread sleeps 600 ms and posts a step message to a
 * main-thread handler, which animates or shows a card and queues the next step. The first page's
 * chain starts when the adapter is set, the second page's the first time that page is selected.
 */
package com.obdania.community.Joker.View.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obdania.community.Joker.model.entiy.count;
import com.obdania.community.R;
import com.obdania.community.netData.HttpData.HttpData;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observer;

public class Job_count_activity extends AppCompatActivity {
    /**
     * Set to false on the first selection of page index 1 and never set back, so that page's chain
     * starts at most once.
     */
    boolean pdd = true;
    /**
     * Page number that sellp copies into arg1: 1 for the call from shipeiqi, 2 once onPageSelected
     * reaches the second page.
     */
    int pdcount = 1;
    /** Page (1 or 2) of the chain whose next step sellp2 or sellp3 is about to queue. */
    int chainPage = 1;
    @BindView(R.id.jobcount_back)
    ImageView mJobcountBack;
    @BindView(R.id.publish_xian)
    TextView mPublishXian;
    @BindView(R.id.publish_btn)
    RelativeLayout mPublishBtn;
    @BindView(R.id.enroll_xian)
    TextView mEnrollXian;
    @BindView(R.id.enroll_btn)
    RelativeLayout mEnrollBtn;
    @BindView(R.id.jobcount_pager)
    ViewPager mJobcountPager;

    @BindView(R.id.enroll_text)
    TextView enroll_text;
    @BindView(R.id.publish_text)
    TextView publish_text;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_count_activity);
        ButterKnife.bind(this);
        init();
    }

    /**
     * Holds the two inflated pages in pager order; the adapter hands out these same instances
     * instead of inflating per position.
     */
    private ArrayList<View> pageview;
    /**
     * The publish_* views sit on the first page and the enroll_* views on the second; onNext fills
     * them all.
     */
    TextView publish_num1, publish_num2_1, publish_num2_2, publish_num3_1, publish_num3_2, enroll_num1,
            enroll_num2_1, enroll_num2_2, enroll_num3_1, enroll_num3_2;
    TextView publish_num2;
    ImageView count_img4, count_img5, count_img6;
    ImageView count_img1, count_img2, count_img3;

    /**
     * Cards for the reveal chain: count_re1..3 on the first page for arg1 1, re4..6 on the second
     * page for arg1 2.
     */
    RelativeLayout count_re1, count_re2, count_re3, re4, re5, re6;

    /**
     * Starts the count request, inflates both pages without a parent and looks up their children,
     * then builds the pager; pageview must hold both pages before shipeiqi, because the adapter
     * takes its size from it.
     */
    private void init() {

        simplelist_json();
        LayoutInflater inflater = getLayoutInflater();
        View view1 = inflater.inflate(R.layout.jobcount_1xml, null);

        count_re1 = (RelativeLayout) view1.findViewById(R.id.count_re1);
        count_re2 = (RelativeLayout) view1.findViewById(R.id.count_re2);
        count_re3 = (RelativeLayout) view1.findViewById(R.id.count_re3);

        count_img1 = (ImageView) view1.findViewById(R.id.count_img1);
        count_img2 = (ImageView) view1.findViewById(R.id.count_img2);
        count_img3 = (ImageView) view1.findViewById(R.id.count_img3);
        publish_num1 = (TextView) view1.findViewById(R.id.publish_num1);
        publish_num2_1 = (TextView) view1.findViewById(R.id.publish_num2_1);
        publish_num2_2 = (TextView) view1.findViewById(R.id.publish_num2_2);
        publish_num3_1 = (TextView) view1.findViewById(R.id.publish_num3_1);
        publish_num3_2 = (TextView) view1.findViewById(R.id.publish_num3_2);
        publish_num2 = (TextView) view1.findViewById(R.id.publish_num2);


        View view2 = inflater.inflate(R.layout.jobcount_2xml, null);
        count_img4 = (ImageView) view2.findViewById(R.id.count_img4);
        count_img5 = (ImageView) view2.findViewById(R.id.count_img5);
        count_img6 = (ImageView) view2.findViewById(R.id.count_img6);
        re4 = (RelativeLayout) view2.findViewById(R.id.re4);
        re5 = (RelativeLayout) view2.findViewById(R.id.re5);
        re6 = (RelativeLayout) view2.findViewById(R.id.re6);

        enroll_num1 = (TextView) view2.findViewById(R.id.enroll_num1);
        enroll_num2_1 = (TextView) view2.findViewById(R.id.enroll_num2_1);
        enroll_num2_2 = (TextView) view2.findViewById(R.id.enroll_num2_2);
        enroll_num3_1 = (TextView) view2.findViewById(R.id.enroll_num3_1);
        enroll_num3_2 = (TextView) view2.findViewById(R.id.enroll_num3_2);


        pageview = new ArrayList<View>();
        pageview.add(view1);
        pageview.add(view2);
        shipeiqi();
    }


    /**
     * Tab buttons only move the pager; moving to index 1 also fires onPageSelected, which starts
     * the second page's reveal if it has not run yet.
     */
    @OnClick({R.id.jobcount_back, R.id.publish_btn, R.id.enroll_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.jobcount_back:
                finish();
                break;
            case R.id.publish_btn:
                enroll_text.setTextColor(0xffB2B2B2);
                publish_text.setTextColor(0xfffC6923);

                mEnrollXian.setVisibility(View.GONE);
                mPublishXian.setVisibility(View.VISIBLE);
                mJobcountPager.setCurrentItem(0);
                break;
            case R.id.enroll_btn:

                enroll_text.setTextColor(0xfffC6923);
                publish_text.setTextColor(0xffB2B2B2);

                mEnrollXian.setVisibility(View.VISIBLE);
                mPublishXian.setVisibility(View.GONE);
                mJobcountPager.setCurrentItem(1);
                break;
        }
    }


    /**
     * Wires the pager to the prebuilt pages and updates the tab styling when the user swipes.
     */
    private void shipeiqi() {
        PagerAdapter mPagerAdapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return pageview.size();
            }

            @Override
            public boolean isViewFromObject(View arg0, Object arg1) {
                // instantiateItem returns the page view itself as its key, so an identity
                // comparison matches page to key.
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
        mJobcountPager.setAdapter(mPagerAdapter);
        // The listener is attached after this call, so no onPageSelected fires for the first page;
        // the sellp() below starts its reveal instead.
        mJobcountPager.setCurrentItem(0);
        mJobcountPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    enroll_text.setTextColor(0xffB2B2B2);
                    publish_text.setTextColor(0xfffC6923);

                    mEnrollXian.setVisibility(View.GONE);
                    mPublishXian.setVisibility(View.VISIBLE);

                } else if (position == 1) {
                    // Animate the second page only the first time it is shown
                    if (pdd) {
                        pdd = false;
                        // Must be set before sellp is called, because sellp reads pdcount when
                        // it starts the chain.
                        pdcount = 2;
                        sellp();
                    }

                    enroll_text.setTextColor(0xfffC6923);
                    publish_text.setTextColor(0xffB2B2B2);

                    mEnrollXian.setVisibility(View.VISIBLE);
                    mPublishXian.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {


            }
        });
        // pdcount is still 1 here, so this chain reveals count_re1..3 on the first page.
        sellp();

    }

    // Reveals the three cards of the current page one after another (273 -> 546 -> 819)
    Handler handler = new Handler() {
        // Created with no Looper argument, so it uses the looper of the thread that builds the
        // activity, and every step below runs on the UI thread; the worker threads only sleep and
        // post.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Step one animates the three cards of page msg.arg1 one after another, each sliding
            // from 1500 px below to its resting place in 500 ms, and makes only the first card
            // visible at this point.
            if (msg.what == 273) {
                if (msg.arg1 == 1) {

                    AnimatorSet set1 = new AnimatorSet();
                    ObjectAnimator re1_1 = ObjectAnimator.ofFloat(count_re1, "translationY", 1500, 0);
                    re1_1.setDuration(500);

                    ObjectAnimator re1_2 = ObjectAnimator.ofFloat(count_re2, "translationY", 1500, 0);
                    re1_2.setDuration(500);

                    ObjectAnimator re1_3 = ObjectAnimator.ofFloat(count_re3, "translationY", 1500, 0);
                    re1_3.setDuration(500);
                    set1.playSequentially(re1_1,re1_2,re1_3);
                    set1.start();
                    count_re1.setVisibility(View.VISIBLE);
                }
                else if (msg.arg1 == 2) {

                    AnimatorSet set1 = new AnimatorSet();
                    ObjectAnimator re1_1 = ObjectAnimator.ofFloat(re4, "translationY", 1500, 0);
                    re1_1.setDuration(500);

                    ObjectAnimator re1_2 = ObjectAnimator.ofFloat(re5, "translationY", 1500, 0);
                    re1_2.setDuration(500);

                    ObjectAnimator re1_3 = ObjectAnimator.ofFloat(re6, "translationY", 1500, 0);
                    re1_3.setDuration(500);
                    set1.playSequentially(re1_1,re1_2,re1_3);
                    set1.start();
                    re4.setVisibility(View.VISIBLE);
                }


                // Set just before sellp2 runs; sellp2 copies it into a final local, so a later
                // message for the other page cannot change which page this chain continues.
                chainPage = msg.arg1;
                sellp2();
            }
            // Step two, about 600 ms after step one: shows the second card of that page and queues
            // step three.
            if (msg.what == 546) {
                if (msg.arg1 == 1) {
                    count_re2.setVisibility(View.VISIBLE);
                }
                else if (msg.arg1 == 2) {

                    re5.setVisibility(View.VISIBLE);
                }
                chainPage = msg.arg1;
                sellp3();
            }
            // Last step: shows the third card and queues no further message, so the chain ends
            // here.
            if (msg.what == 819) {
                if (msg.arg1 == 1) {
                    count_re3.setVisibility(View.VISIBLE);
                }
                else if (msg.arg1 == 2) {
                    re6.setVisibility(View.VISIBLE);
                }


            }
        }
    };
    /**
     * Copies chainPage, sleeps 600 ms on a new thread, then posts step three; if the sleep is
     * interrupted, no message is sent and that page's chain stops.
     */
    private void sellp3() {
        final int page = chainPage;
        new Thread() {
            public void run() {
                try {
                    sleep(600);
                    handler.obtainMessage(819, page, 0).sendToTarget();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * Starts a chain and copies pdcount at the moment of the call, then posts step one with that
     * page as arg1 after 600 ms.
     */
    private void sellp() {
        final int page = pdcount;
        new Thread() {
            public void run() {
                try {
                    sleep(600);
                    handler.obtainMessage(273, page, 0).sendToTarget();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * Same delay and post as sellp3, but for step two.
     */
    private void sellp2() {
        final int page = chainPage;
        new Thread() {
            public void run() {
                try {
                    sleep(600);
                    handler.obtainMessage(546, page, 0).sendToTarget();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * Values from the latest response: xx2_2 is the publish acceptance percentage, and xx and xx2
     * are the publish and enroll ranks rounded up to their rank steps.
     */
    double xx2_2 = 0;
    int xx = 0, xx2 = 0;

    RequestBody body;

    private void simplelist_json() {
       body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                "");

        // onCompleted and onError do nothing, so after a failure the text views are left as they
        // were.
        HttpData.getInstance().Getcount(body, new Observer<count>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(count countBean) {
                // Share of publish enrollments that were accepted, scaled to a percentage; the int
                // cast on the next line truncates it, so 37.9 shows as 37.
                xx2_2 = countBean.getPublishAccepts() /
                         countBean.getPublishEnrolls() * 100.0;
                int xx2_2_ = (int) xx2_2;
                int xx2_1 = (int) countBean.getPublishEnrolls();
                // Round the rank up to the next multiple of the rank step
                xx2 = (countBean.getEnrollRankStep() - 1 + countBean.getEnrollRank()) /
                        countBean.getEnrollRankStep() * countBean.getEnrollRankStep();
                // The publish rank is rounded the same way: with rank 23 and step 10, (10 - 1 +
                // 23) / 10 = 3 by integer division, and 3 × 10 gives 30; a rank already on a
                // multiple, such as 30, stays 30.
                xx = (countBean.getPublishRankStep() - 1 + countBean.getPublishRank()) /
                        countBean.getPublishRankStep() * countBean.getPublishRankStep();


                // Concatenating with "" turns each number into its text form for setText.
                publish_num1.setText("" + countBean.getPublishCount());
                publish_num2_1.setText("" + countBean.getPublishAccepts());
                publish_num2.setText(xx2_1 + "人报名过,录取过  ");
                publish_num3_1.setText(countBean.getPublishRank() + "%");
                publish_num2_2.setText("录取率达 " + xx2_2_ + "%");
                publish_num3_2.setText("再发布 " + countBean.getPublishPromotes() + " 条就可以超过 "
                        + xx + "% 啦");

                int  ee_num1 = (int) countBean.getEnrollCount();

                // Enroll acceptance rate, worked out like the publish one and truncated to a whole
                // percent by the cast.
                int  ee_num2 = (int) (countBean.getEnrollAccepts() /
                        countBean.getEnrollCount() * 100.0);


                enroll_num1.setText("" + ee_num1);
                enroll_num2_1.setText("" + countBean.getEnrollAccepts());


                enroll_num3_1.setText(countBean.getEnrollRank() + "%");
                enroll_num3_2.setText("再做 " + countBean.getEnrollPromotes() + " 单就可以超过" +
                        +xx2 + "% 啦");
                enroll_num2_2.setText("录取率达 " + ee_num2 + "%");
            }
        });
    }

}
