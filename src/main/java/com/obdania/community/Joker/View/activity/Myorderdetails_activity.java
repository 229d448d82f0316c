/*
 * Shows the details of one record in one of two modes chosen by the "pd" extra: with "1" it loads
 * a taken order through simplelist_json, and with any other non-empty value it loads a published
 * job through simplelist_json2. Both modes use the "billId" extra as the id. Each load callback
 * stores its response in partdetails_ or partdetails_2 and fills the shared header views. It then
 * sets a four-step progress row (text colours and check icons) and chooses which action areas to
 * show from the record's state. The click handlers and onActivityResult read those stored objects,
 * so they expect the load to have finished. Screens started from here report back through result
 * codes 333 and 83, and the views are updated in place without reloading.
 */
package com.obdania.community.Joker.View.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baoyz.actionsheet.ActionSheet;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obdania.baselibrary.utils.AlertDialogAppShow;
import com.obdania.community.Joker.model.entiy.Cuizu;
import com.obdania.community.Joker.model.entiy.Orderdetails;
import com.obdania.community.Joker.model.entiy.Partdetails;
import com.obdania.community.R;
import com.obdania.community.activity.FeedbackActivity;
import com.obdania.community.activity.PartTimeDetailsActivity;
import com.obdania.community.config.ApiConfig;
import com.obdania.community.netData.HttpData.HttpData;
import com.obdania.community.utils.AppRentUtils;
import com.obdania.community.utils.BaseUtils;
import com.google.gson.Gson;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observer;

public class Myorderdetails_activity extends AppCompatActivity {

    @BindView(R.id.myorder_lin)
    LinearLayout myorder_lin;
    @BindView(R.id.myorder_back)
    ImageView mMyorderBack;
    @BindView(R.id.order_img1)
    ImageView mOrderImg1;
    @BindView(R.id.order_text)
    TextView order_text;
    @BindView(R.id.order_img2)
    ImageView mOrderImg2;
    @BindView(R.id.order_img3)
    ImageView mOrderImg3;
    @BindView(R.id.order_img4)
    ImageView mOrderImg4;
    @BindView(R.id.order_name)
    TextView mOrderName;
    @BindView(R.id.order_date)
    TextView mOrderDate;
    @BindView(R.id.myorder_icon)
    ImageView myorder_icon;
    @BindView(R.id.order_district)
    TextView mOrderDistrict;
    @BindView(R.id.order_rmb)
    TextView mOrderRmb;
    @BindView(R.id.order_userheard)
    ImageView mOrderUserheard;
    @BindView(R.id.order_username)
    TextView mOrderUsername;
    @BindView(R.id.order_Seeenroll)
    TextView mOrderSeeenroll;
    @BindView(R.id.order_edit)
    TextView mOrderEdit;
    @BindView(R.id.order_cancelRelease)
    TextView mOrderCancelRelease;
    @BindView(R.id.release_lin)
    LinearLayout mReleaseLin;
    @BindView(R.id.order_lin)
    LinearLayout mOrderLin;
    @BindView(R.id.order_evaluate)
    TextView mOrderEvaluate;
    /**
     * Holds the last JSON request body. Each of the three request methods overwrites it just
     * before sending, so it only ever holds the most recent request.
     */
    RequestBody body;
    /**
     * The taken order from the pd "1" load. It is null until onNext runs, and is read by the user,
     * phone and evaluate handlers and by the 333 result.
     */
    Orderdetails partdetails_;
    /**
     * The published job from the other load. It is null until onNext runs, and is read by the
     * edit, see-enrolment and cancel paths and by the 83 result.
     */
    Partdetails partdetails_2;
    /**
     * Set to "1" only when the loaded job is in state 0 or has expired, and passed on to
     * Seeenroll_activity under the "enroll_pd" key. For a live job it stays "".
     */
    String enroll_pd = "";
    @BindView(R.id.myorder_more)
    ImageView myorder_more;

    /**
     * The id from the "billId" extra, 0 if the extra is absent. It is sent as billId in order mode
     * and as parttimeId in job mode, and is forwarded to the feedback screen.
     */
    int billId = 0;
    /**
     * The mode flag from the "pd" extra. "1" selects order mode and any other non-empty value
     * selects job mode; null or "" loads nothing.
     */
    String pd = "";
    @BindView(R.id.goutext_1)
    TextView goutext_1;
    @BindView(R.id.goutext_2)
    TextView goutext_2;
    @BindView(R.id.goutext_3)
    TextView goutext_3;
    @BindView(R.id.goutext_4)
    TextView goutext_4;
    @BindView(R.id.knock_code)
    TextView knock_code;
    @BindView(R.id.Receiver)
    TextView Receiver;
    @BindView(R.id.check_lin)
    LinearLayout mCheckLin;
    @BindView(R.id.order_userphone)
    ImageView mOrderUserphone;
    @BindView(R.id.Invalid)
    TextView Invalid;

    @BindView(R.id.myorder_user)
    LinearLayout myorder_user;
    @BindView(R.id.xian_1)
    TextView xian_1;
    @BindView(R.id.xian_2)
    TextView xian_2;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind, which looks up the annotated views
        // in it. init runs after binding so the listeners attach to bound views.
        setContentView(R.layout.activity_myorderdetails_activity);

        ButterKnife.bind(this);
        init();
    }

    private void init() {
        Intent intent = getIntent();
        billId = intent.getIntExtra("billId", 0);
        pd = intent.getStringExtra("pd");
        // When pd is null or empty, neither request is sent and every view keeps its layout
        // defaults.
        if (pd != null && !"".equals(pd)) {
            if (pd.equals("1")) {
                simplelist_json();
            } else {
                simplelist_json2();
            }
        }

        // The more button opens an action sheet whose items come from the R.array.Comp string
        // array.
        myorder_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showActionSheet(R.style.ActionSheetStyleiOS7, getResources().getStringArray(R.array.Comp), new ActionSheet.ActionSheetListener() {
                    @Override
                    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

                    }

                    @Override
                    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                        // Only the first item acts: it opens FeedbackActivity with job_pd "1" and
                        // the current billId. Any other index is ignored, and so is a dismiss.
                        switch (index) {
                            case 0:
                                Intent intent2 = new Intent(Myorderdetails_activity.this, FeedbackActivity.class);
                                intent2.putExtra("job_pd", "1");
                                intent2.putExtra("billId", billId);
                                startActivity(intent2);
                                break;
                            default:
                                break;
                        }
                    }
                });
            }
        });

        /**
         * 跳转用户详情
         */
        myorder_user.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent1 = new Intent(Myorderdetails_activity.this, Personal_homepage_acitivity.class);
                // partdetails_ is set only by the pd "1" load, so this tap does nothing until an
                // order has been loaded.
                if (partdetails_ == null) return;
                intent1.putExtra("uid", partdetails_.getUser().getUid());
                startActivity(intent1);

            }
        });

        myorder_lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each mode keeps the job id in a different object: inside the order's parttime in
                // order mode, and directly on the job otherwise. Does nothing until that object
                // has been loaded.
                if ("1".equals(pd) ? partdetails_ == null : partdetails_2 == null) return;
                if(pd.equals("1")){
                    PartTimeDetailsActivity.toPartTimeDetailsActivity(Myorderdetails_activity.this, partdetails_.getParttime().getParttimeId());
                }
                else {
                    PartTimeDetailsActivity.toPartTimeDetailsActivity(Myorderdetails_activity.this, partdetails_2.getParttimeId());
                }
            }
        });

        /**
         * 联系雇主
         */
        mOrderUserphone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing until an order and its user have been loaded.
                if (partdetails_ != null && partdetails_.getUser() != null)
                    AppRentUtils.callPhone(Myorderdetails_activity.this, partdetails_.getUser().getMobile());
            }
        });

    }

    @OnClick({R.id.myorder_back, R.id.order_evaluate, R.id.order_edit, R.id.order_Seeenroll, R.id.order_cancelRelease})
    public void onClick(View view) {
        // Routes the clicks that ButterKnife binds to the five ids listed above.
        switch (view.getId()) {
            case R.id.myorder_back:
                // The back button and the hardware back key both finish through
                // finishActivityByNotifi.
                BaseUtils.finishActivityByNotifi(this);
                break;
            case R.id.order_evaluate:
                // This one button serves both modes. In order mode it opens Evaluate_activity for
                // the order's bill id. In job mode it opens the enrolment list and passes
                // enroll_pd along with the job id.
                if (pd.equals("1")) {
                    Intent intent = new Intent(this, Evaluate_activity.class);
                    intent.putExtra("parttimeId", partdetails_.getBillId());
                    intent.putExtra("evaluate_tag", "2");
                    // Request code 333. onActivityResult reacts to a result code of 333, not to
                    // the request code.
                    startActivityForResult(intent, 333);
                } else {
                    Intent intent1 = new Intent(this, Seeenroll_activity.class);
                    intent1.putExtra("parttimeId", partdetails_2.getParttimeId());
                    intent1.putExtra("enroll_pd", enroll_pd);
                    startActivity(intent1);
                }
                break;
            case R.id.order_edit:
                // The edit screen gets the job's parttimeId under the "billId" key. When it
                // returns result code 83 with a matching parttimeId, onActivityResult refreshes
                // the shown price.
                Intent intent1 = new Intent(this, Edit_activity.class);
                intent1.putExtra("billId", partdetails_2.getParttimeId());
                startActivityForResult(intent1, 83);
                break;
            case R.id.order_Seeenroll:
                // Opens the same enrolment list as the job-mode evaluate path, but without the
                // enroll_pd extra.
                Intent intent3 = new Intent(this, Seeenroll_activity.class);
                intent3.putExtra("parttimeId", partdetails_2.getParttimeId());
                startActivity(intent3);
                break;
            case R.id.order_cancelRelease:
                // cancelRelease runs only from the positive button. Both buttons dismiss the
                // dialog.
                AlertDialogAppShow.show(this, this.getString(R.string.hint), "确定取消发布吗？", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        cancelRelease();
                        dialog.dismiss();
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                break;
        }
    }


    /**
     * Loads a taken order with a JSON body such as {"billId":42}. A failure shows the error message
     * as a toast and leaves the views as inflated.
     */
    private void simplelist_json() {
        // The id is put in a map and serialized with Gson, so the body is a one-key JSON object.
        Map<String, Object> map = new HashMap<>();
        map.put("billId", billId);
        Gson gson = new Gson();
        String jsonstr = gson.toJson(map);
        body = RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"), jsonstr);


        // HttpData delivers the parsed Orderdetails to onNext, and onNext fills the views.
        // onCompleted does nothing.
        HttpData.getInstance().GetOrderdetails(body, new Observer<Orderdetails>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(Myorderdetails_activity.this, e.getMessage(), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onNext(Orderdetails orderdetails) {
                // Stored before the views are filled, so the click handlers can use it once this
                // callback has run.
                partdetails_ = orderdetails;
                if (orderdetails.getParttime().getPublisher().getHasShop() == 1) {  //是否开店   1是开店 0是没有开店
                    myorder_icon.setVisibility(View.VISIBLE);
                } else {
                    // Any hasShop value other than 1 hides the shop icon.
                    myorder_icon.setVisibility(View.GONE);
                }
                mOrderName.setText(partdetails_.getParttime().getTitle());
                // createTime is taken as seconds since the epoch. formatData turns 0 into an empty
                // label.
                mOrderDate.setText(formatData("yyyy-MM-dd HH:mm", partdetails_.getCreateTime()));
                mOrderDistrict.setText(partdetails_.getParttime().getDistrict());
                // "#.00" always prints two decimals but no forced integer digit: 12.5 becomes
                // "12.50" and 0.5 becomes ".50". The "元" suffix is added after it.
                DecimalFormat df = new DecimalFormat("#.00");
                mOrderRmb.setText(df.format(partdetails_.getParttime().getCost()) + "元");
                // The avatar is loaded at 152x152, cropped to a circle, and its source image is
                // cached on disk.
                Glide.with(Myorderdetails_activity.this).load(ApiConfig.getUserImg(partdetails_.getUser().getUid())).diskCacheStrategy(DiskCacheStrategy.SOURCE).override(152, 152).bitmapTransform(new CropCircleTransformation(Myorderdetails_activity.this)).into(mOrderUserheard);
                mOrderUsername.setText(partdetails_.getUser().getNickname());
                // The receiver phone and the code are only set when they are non-empty. Otherwise
                // the layout text stays.
                if (partdetails_.getReviewMobile() != null && !"".equals(partdetails_.getReviewMobile())) {
                    // Masks the characters at indexes 3 to 6 of the phone, e.g. "abcdefghijk"
                    // becomes "abc****hijk". It needs at least 7 characters.
                    String mobile = partdetails_.getReviewMobile();
                    Receiver.setText(mobile.substring(0, 3) + "****" + mobile.substring(7));
                }
                if (partdetails_.getReviewCode() != null && !"".equals(partdetails_.getReviewCode())) {
                    knock_code.setText(partdetails_.getReviewCode());
                }

                // The state checks are separate ifs, not an else chain. A state other than 0, 2 or
                // 3 leaves the progress row and action areas as inflated. State 0 greys all four
                // steps, clears every check, hides every action area and the more menu, and shows
                // order_text instead.
                if (partdetails_.getState() == 0) { // 已取消

                    goutext_1.setTextColor(0xffB2B2B2);
                    goutext_2.setTextColor(0xffB2B2B2);
                    goutext_3.setTextColor(0xffB2B2B2);
                    goutext_4.setTextColor(0xffB2B2B2);
                    mOrderImg1.setImageResource(R.drawable.gou);
                    mOrderImg2.setImageResource(R.drawable.gou);
                    mOrderImg3.setImageResource(R.drawable.gou);
                    mOrderImg4.setImageResource(R.drawable.gou);

                    mOrderEvaluate.setVisibility(View.GONE);
                    mReleaseLin.setVisibility(View.GONE);
                    mOrderLin.setVisibility(View.GONE);
                    order_text.setVisibility(View.VISIBLE);
                    order_text.setText("接单方已取消");
                    myorder_more.setVisibility(View.GONE);
                }


                // State 2 marks the first two steps done and the last two pending. It shows the
                // order actions and the check area, and makes the more menu available.
                if (partdetails_.getState() == 2) {
                    goutext_1.setTextColor(0xff323232);
                    goutext_2.setTextColor(0xff323232);
                    goutext_3.setTextColor(0xffB2B2B2);
                    goutext_4.setTextColor(0xffB2B2B2);

                    xian_2.setVisibility(View.VISIBLE);
                    xian_1.setVisibility(View.VISIBLE);
                    mOrderImg1.setImageResource(R.drawable.gou_);
                    mOrderImg2.setImageResource(R.drawable.gou_);
                    mOrderImg3.setImageResource(R.drawable.gou);
                    mOrderImg4.setImageResource(R.drawable.gou);
                    mOrderLin.setVisibility(View.VISIBLE);
                    mCheckLin.setVisibility(View.VISIBLE);
                    mOrderEvaluate.setVisibility(View.GONE);
                    mReleaseLin.setVisibility(View.GONE);
                    order_text.setVisibility(View.GONE);
                    myorder_more.setVisibility(View.VISIBLE);

                }

                // State 3 marks three steps as reached. The rest of the view depends on whether
                // the order already has a publishRate.
                if (partdetails_.getState() == 3) {
                    goutext_1.setTextColor(0xff323232);
                    goutext_2.setTextColor(0xff323232);
                    goutext_3.setTextColor(0xff323232);
                    goutext_4.setTextColor(0xffB2B2B2);
                    myorder_more.setVisibility(View.GONE);
                    // With no publishRate yet, the evaluate button is the only action area shown,
                    // and the fourth step stays unchecked.
                    if (partdetails_.getPublishRate() == null) {
                        mOrderImg1.setImageResource(R.drawable.gou_);
                        mOrderImg2.setImageResource(R.drawable.gou_);
                        mOrderImg3.setImageResource(R.drawable.gou_);
                        mOrderImg4.setImageResource(R.drawable.gou);

                        mOrderLin.setVisibility(View.GONE);
                        mOrderEvaluate.setVisibility(View.VISIBLE);
                        mReleaseLin.setVisibility(View.GONE);
                        order_text.setVisibility(View.GONE);
                    } else {
                        // With a publishRate, all four steps are checked and Invalid is shown.
                        // This is the same view state onActivityResult applies after a 333 result.
                        goutext_1.setTextColor(0xff323232);
                        goutext_2.setTextColor(0xff323232);
                        goutext_3.setTextColor(0xff323232);
                        goutext_4.setTextColor(0xff323232);

                        xian_2.setVisibility(View.GONE);
                        xian_1.setVisibility(View.GONE);
                        mOrderLin.setVisibility(View.VISIBLE);
                        Invalid.setVisibility(View.VISIBLE);
                        mOrderEvaluate.setVisibility(View.GONE);
                        mReleaseLin.setVisibility(View.GONE);
                        order_text.setVisibility(View.GONE);
                        mCheckLin.setVisibility(View.GONE);
                        mOrderImg1.setImageResource(R.drawable.gou_);
                        mOrderImg2.setImageResource(R.drawable.gou_);
                        mOrderImg3.setImageResource(R.drawable.gou_);
                        mOrderImg4.setImageResource(R.drawable.gou_);
                    }

                }
            }
        });
    }

    /**
     * Loads a published job under the "parttimeId" key, with the value taken from the billId
     * extra. Like the order load, a failure shows the error message as a toast.
     */
    private void simplelist_json2() {
        Map<String, Object> map = new HashMap<>();
        // The same billId value is sent here under the "parttimeId" key.
        map.put("parttimeId", billId);
        Gson gson = new Gson();
        String jsonstr = gson.toJson(map);
        body = RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"), jsonstr);
        HttpData.getInstance().GetPartdetails(body, new Observer<Partdetails>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(Myorderdetails_activity.this, e.getMessage(), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onNext(Partdetails artdetails) {
                // Stored before any view is touched, so the job-mode click handlers can use it
                // after this callback.
                partdetails_2 = artdetails;
                if (artdetails.getPublisher().getHasShop() == 1) {  //是否开店   1是开店 0是没有开店
                    myorder_icon.setVisibility(View.VISIBLE);
                } else {
                    myorder_icon.setVisibility(View.GONE);
                }
                mOrderName.setText(partdetails_2.getTitle());
                mOrderDate.setText(formatData("yyyy-MM-dd HH:mm", partdetails_2.getCreateTime()));
                mOrderDistrict.setText(partdetails_2.getDistrict());
                DecimalFormat df = new DecimalFormat("#.00");
                mOrderRmb.setText(df.format(partdetails_2.getCost()) + "元");
                Glide.with(Myorderdetails_activity.this).load(ApiConfig.getUserImg(partdetails_2.getPublisher().getUid())).diskCacheStrategy(DiskCacheStrategy.SOURCE).override(152, 152).bitmapTransform(new CropCircleTransformation(Myorderdetails_activity.this)).into(mOrderUserheard);

                mOrderUsername.setText(partdetails_2.getPublisher().getNickname());
                // An if/else chain: state 0 wins first, then expiry, and anything else counts as a
                // live job.
                if (partdetails_2.getState() == 0) {
                    enroll_pd = "1";
                    goutext_1.setTextColor(0xffB2B2B2);
                    goutext_2.setTextColor(0xffB2B2B2);
                    goutext_3.setTextColor(0xffB2B2B2);
                    goutext_4.setTextColor(0xffB2B2B2);
                    mOrderImg1.setImageResource(R.drawable.gou);
                    mOrderImg2.setImageResource(R.drawable.gou);
                    mOrderImg3.setImageResource(R.drawable.gou);
                    mOrderImg4.setImageResource(R.drawable.gou);
                    mOrderEvaluate.setVisibility(View.VISIBLE);
                    mOrderEvaluate.setText("查看报名");
                    mReleaseLin.setVisibility(View.GONE);
                    mOrderLin.setVisibility(View.GONE);
                    order_text.setVisibility(View.VISIBLE);

                    order_text.setText("已下架");
                } else if (partdetails_2.getExpireTime() < System.currentTimeMillis() / 1000L) {
                    // Expired jobs get the same greyed look and enrolment flag as state 0, and
                    // differ only in the order_text message.
                    enroll_pd = "1";
                    goutext_1.setTextColor(0xffB2B2B2);
                    goutext_2.setTextColor(0xffB2B2B2);
                    goutext_3.setTextColor(0xffB2B2B2);
                    goutext_4.setTextColor(0xffB2B2B2);
                    mOrderImg1.setImageResource(R.drawable.gou);
                    mOrderImg2.setImageResource(R.drawable.gou);
                    mOrderImg3.setImageResource(R.drawable.gou);
                    mOrderImg4.setImageResource(R.drawable.gou);
                    mOrderEvaluate.setVisibility(View.VISIBLE);
                    mOrderEvaluate.setText("查看报名");
                    mReleaseLin.setVisibility(View.GONE);
                    mOrderLin.setVisibility(View.GONE);
                    order_text.setVisibility(View.VISIBLE);

                    order_text.setText("已过期");
                } else {
                    // A live job marks only the first step. It shows the release actions (edit,
                    // see enrolment, cancel) and leaves mOrderEvaluate's visibility untouched.
                    goutext_1.setTextColor(0xff323232);
                    goutext_2.setTextColor(0xffB2B2B2);
                    goutext_3.setTextColor(0xffB2B2B2);
                    goutext_4.setTextColor(0xffB2B2B2);
                    mOrderImg1.setImageResource(R.drawable.gou_);
                    mOrderImg2.setImageResource(R.drawable.gou);
                    mOrderImg3.setImageResource(R.drawable.gou);
                    mOrderImg4.setImageResource(R.drawable.gou);
                    mOrderLin.setVisibility(View.GONE);

                    mReleaseLin.setVisibility(View.VISIBLE);
                    order_text.setVisibility(View.GONE);


                }

            }

        });
    }

    /**
     * Formats a timestamp given in seconds, multiplying by 1000 for Date; for example, 90 gives
     * the instant 90000 ms after the epoch. A 0 returns "" without formatting. SimpleDateFormat
     * uses the device's default locale and time zone.
     */
    public static String formatData(String dataFormat, long timeStamp) {
        String result = "";
        if (timeStamp == 0) {
            return "";
        }
        SimpleDateFormat format = new SimpleDateFormat(dataFormat);
        result = format.format(new Date(timeStamp * 1000L));
        return result;
    }

    /**
     * 雇主取消兼职发布
     */
    private void cancelRelease(){
        Map<String,Object> map = new HashMap<>();
        // The id comes from partdetails_2, the job loaded in job mode.
        map.put("parttimeId",partdetails_2.getParttimeId());
        Gson gson = new Gson();
        String  jsonstr = gson.toJson(map);
        body=RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"), jsonstr );
        HttpData.getInstance().GetcancelRelease(body, new Observer<Cuizu>() {
            @Override
            public void onCompleted() {

            }

            // Failures are ignored here, so the screen keeps its current state and no message is
            // shown.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Cuizu simpleBean) {
                // On success the view turns to the same greyed, unchecked look as a job loaded in
                // state 0, but the evaluate button is hidden and enroll_pd is left unchanged.
                goutext_1.setTextColor(0xffB2B2B2);
                goutext_2.setTextColor(0xffB2B2B2);
                goutext_3.setTextColor(0xffB2B2B2);
                goutext_4.setTextColor(0xffB2B2B2);
                mOrderImg1.setImageResource(R.drawable.gou);
                mOrderImg2.setImageResource(R.drawable.gou);
                mOrderImg3.setImageResource(R.drawable.gou);
                mOrderImg4.setImageResource(R.drawable.gou);

                mOrderEvaluate.setVisibility(View.GONE);
                mReleaseLin.setVisibility(View.GONE);
                mOrderLin.setVisibility(View.GONE);
                order_text.setVisibility(View.VISIBLE);
                order_text.setText("已下架");
            }
        });
    }

    /**
     * 显示更多弹窗
     */
    public void showActionSheet(int theme, String[] string, ActionSheet.ActionSheetListener actionSheetListener) {
        // The theme is applied to the activity before the sheet is built, so the sheet picks up
        // the given style.
        setTheme(theme);
        // The cancel button title comes from R.string.cance, and touching outside the sheet
        // dismisses it.
        ActionSheet.createBuilder(this, getSupportFragmentManager())
                .setCancelButtonTitle(getResources().getString(R.string.cance))
                .setOtherButtonTitles(string)
                .setCancelableOnTouchOutside(true)
                .setListener(actionSheetListener).show();
    }

    /**
     * 接收返回值
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Keyed on the result code, not the request code. A 333 result marks the order as
        // evaluated: it applies the same view state as a state 3 order with a publishRate, then
        // sets result 444 with the order's billId for the caller.
        if (resultCode == 333) {
            xian_2.setVisibility(View.GONE);
            xian_1.setVisibility(View.GONE);
            mOrderLin.setVisibility(View.VISIBLE);
            Invalid.setVisibility(View.VISIBLE);
            mOrderEvaluate.setVisibility(View.GONE);
            mReleaseLin.setVisibility(View.GONE);
            order_text.setVisibility(View.GONE);
            mCheckLin.setVisibility(View.GONE);
            goutext_1.setTextColor(0xff323232);
            goutext_2.setTextColor(0xff323232);
            goutext_3.setTextColor(0xff323232);
            goutext_4.setTextColor(0xff323232);
            mOrderImg1.setImageResource(R.drawable.gou_);
            mOrderImg2.setImageResource(R.drawable.gou_);
            mOrderImg3.setImageResource(R.drawable.gou_);
            mOrderImg4.setImageResource(R.drawable.gou_);

            Intent intent = new Intent();
            intent.putExtra("billId",partdetails_.getBillId());
            setResult( 444,intent );
        }
        // A result of 83 updates only the price, and only when the returned parttimeId matches the
        // shown job. The cost defaults to 0 and uses the same two-decimal format as the load.
        if (resultCode == 83) {
            if (partdetails_2.getParttimeId() == data.getIntExtra("parttimeId", 0)) {
                DecimalFormat df = new DecimalFormat("#.00");
                mOrderRmb.setText(df.format(data.getDoubleExtra("cost", 0)) + "元");
            }
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        boolean ret;

        // On the back key the activity first goes through finishActivityByNotifi, and the event is
        // still passed to the superclass. Every other key goes straight to the superclass.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                BaseUtils.finishActivityByNotifi(this);
                ret = super.onKeyDown(keyCode, event);
                break;
            default:
                ret = super.onKeyDown(keyCode, event);
                break;
        }
        return ret;
    }
}
