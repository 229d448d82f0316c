/*
 * Shows one part-time job order, picked by the billId extra, and lets the user cancel, complete or
 * rate it, reporting each change to the caller through a result code. onCreate binds the views and
 * calls init, which wires the header clicks and starts simplelist_json. That request's response
 * fills the job fields and paints a four-step progress row from the order state. The response is
 * kept in partdetails_, which most click and result handlers read. withdraw answers with result
 * code 160, and returns from Completework_activity and Evaluate_activity answer with 170 and 150
 * and trigger a fresh load.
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

public class Orderdetails_activity extends AppCompatActivity {

    @BindView(R.id.order_complete)
    TextView order_complete;
    @BindView(R.id.evaluate)
    TextView mEvaluate;
    @BindView(R.id.signup_back)
    ImageView signup_back;
    @BindView(R.id.order_top)
    LinearLayout order_top;
    @BindView(R.id.order_name)
    TextView mOrderName;
    @BindView(R.id.Merchant)
    ImageView Merchant;
    @BindView(R.id.order_date)
    TextView mOrderDate;
    @BindView(R.id.order_district)
    TextView mOrderDistrict;
    /**
     * order_text1 to order_text4 and mOrderImg1 to mOrderImg4 form the four steps of the progress
     * row. The details response gives a reached step dark text (0xff323232) and the gou_ image,
     * and leaves later steps grey (0xffb2b2b2) with gou.
     */
    @BindView(R.id.order_text1)
    TextView order_text1;
    @BindView(R.id.order_text2)
    TextView order_text2;
    @BindView(R.id.order_text3)
    TextView order_text3;
    @BindView(R.id.order_text4)
    TextView order_text4;
    @BindView(R.id.order_img1)
    ImageView mOrderImg1;
    @BindView(R.id.order_img2)
    ImageView mOrderImg2;
    @BindView(R.id.order_img3)
    ImageView mOrderImg3;
    @BindView(R.id.order_img4)
    ImageView mOrderImg4;
    @BindView(R.id.order_rmb)
    TextView mOrderRmb;
    @BindView(R.id.order_user)
    LinearLayout order_user;
    @BindView(R.id.order_userheard)
    ImageView mOrderUserheard;
    @BindView(R.id.order_username)
    TextView mOrderUsername;
    @BindView(R.id.order_more)
    ImageView order_more;
    @BindView(R.id.order_userphone)
    ImageView mOrderUserphone;
    /**
     * Status label shown in place of the progress row for cancelled, expired or withdrawn orders.
     * withdraw reads its text to decide which state to record, so the text is set even while the
     * label is hidden.
     */
    @BindView(R.id.rate_cancel)
    TextView mRateCancel;
    /**
     * Holds the progress row; the response and withdraw hide it whenever they show mRateCancel.
     */
    @BindView(R.id.rate_lin)
    LinearLayout mRateLin;
    /**
     * Request body shared by both requests; simplelist_json and withdraw each rebuild it just
     * before sending.
     */
    RequestBody body;
    /**
     * The details response makes this visible only for order state 2.
     */
    @BindView(R.id.employ_lin)
    LinearLayout employ_lin;
    @BindView(R.id.cancel_order)
    TextView cancel_order;
    /**
     * Set only by the details response. The click handlers below read it, so they do nothing
     * until a response has arrived.
     */
    Orderdetails partdetails_;
    /**
     * Read in init from the launching intent's "billId" extra, 0 when the extra is absent, and
     * sent by both the details and the withdraw request.
     */
    int billId=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orderdetails_activity);
        ButterKnife.bind(this);
        init();
    }

    /**
     * Runs after ButterKnife.bind in onCreate, because it sets listeners on the bound views before
     * starting the first load.
     */
    private void init() {

        Intent intent = getIntent();
        billId = intent.getIntExtra("billId", 0);

        signup_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseUtils.finishActivityByNotifi(Orderdetails_activity.this);
            }
        });
        // Only the first entry of the R.array.Comp sheet is handled: it opens FeedbackActivity
        // with job_pd "1" and this billId. Any other index does nothing, and the cancel button
        // only closes the sheet.
        order_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showActionSheet(R.style.ActionSheetStyleiOS7, getResources().getStringArray(R.array.Comp), new ActionSheet.ActionSheetListener() {
                    @Override
                    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
                    }

                    @Override
                    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                        switch (index) {
                            case 0:
                                Intent intent = new Intent(Orderdetails_activity.this, FeedbackActivity.class);
                                intent.putExtra("job_pd", "1");
                                intent.putExtra("billId", billId);
                                startActivity(intent);
                                break;
                        }
                    }
                });
            }
        });
        // Opens the job itself by its parttimeId, while order_user below opens the publisher's
        // homepage by uid.
        order_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    if (partdetails_ == null) return;
                    PartTimeDetailsActivity.toPartTimeDetailsActivity(Orderdetails_activity.this, partdetails_.getParttime().getParttimeId());
            }
        });
        order_user.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (partdetails_ == null) return;
                Intent intent = new Intent(Orderdetails_activity.this, Personal_homepage_acitivity.class);
                intent.putExtra("uid", partdetails_.getParttime().getPublisher().getUid());
                startActivity(intent);
            }
        });
        simplelist_json();
    }

    /**
     * Posts {"billId": n} to GetOrderdetails and renders the reply; for example billId 42 is
     * serialized by Gson as {"billId":42}. It is called from init and again from onActivityResult,
     * and each reply replaces partdetails_ and repaints the screen.
     */
    private void simplelist_json() {


        Map<String, Object> map = new HashMap<String, Object>();
        map.put("billId",billId);

        Gson gson = new Gson();
        String gsonString = gson.toJson(map);
        body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gsonString);

        HttpData.getInstance().GetOrderdetails(body, new Observer<Orderdetails>() {
            @Override
            public void onCompleted() {
            }
            @Override
            public void onError(Throwable e) {
                // A failed request only shows a toast with the error message; partdetails_ keeps
                // its previous value, so after a failed first load the null checks in the click
                // handlers return early.
                Toast.makeText(Orderdetails_activity.this, "解析失败" + e.getMessage(), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onNext(Orderdetails orderdetails) {
                partdetails_ = orderdetails;
                // The merchant badge is visible only when the publisher's hasShop is exactly 1.
                if (orderdetails.getParttime().getPublisher().getHasShop() == 1) {
                    Merchant.setVisibility(View.VISIBLE);
                } else {
                    Merchant.setVisibility(View.GONE);
                }
                mOrderName.setText(partdetails_.getParttime().getTitle());
                mOrderDate.setText(formatData("yyyy-MM-dd HH:mm", partdetails_.getCreateTime()));
                mOrderDistrict.setText(partdetails_.getParttime().getDistrict());

                // "#.00" always prints two decimals but no leading zero, so 12.5 becomes "12.50"
                // and 0.5 becomes ".50", followed by the yuan sign.
                DecimalFormat df = new DecimalFormat("#.00");
                mOrderRmb.setText(df.format(partdetails_.getParttime().getCost()) + "元");

                // The publisher's avatar is fetched by uid, sized to 152 by 152 and cropped to a
                // circle.
                Glide.with(Orderdetails_activity.this)
                        .load(ApiConfig.getUserImg(partdetails_.getParttime().getPublisher().getUid()))
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .override(152, 152)
                        .bitmapTransform(new CropCircleTransformation(Orderdetails_activity.this))
                        .into(mOrderUserheard);

                mOrderUsername.setText(partdetails_.getParttime().getPublisher().getNickname());

                // State 0: every step is grey and the progress row is replaced by the status
                // label. broke == 1 picks "已取消接单" (order-taking cancelled), and any other value
                // picks "已取消报名" (signup cancelled). The four state checks are separate ifs, and a
                // state outside 0 to 3 matches none, so those views keep their current look.
                if (partdetails_.getState()==0){
                    order_text1.setTextColor(0xffb2b2b2);
                    order_text2.setTextColor(0xffb2b2b2);
                    order_text3.setTextColor(0xffb2b2b2);
                    order_text4.setTextColor(0xffb2b2b2);

                    mOrderImg1.setImageResource(R.drawable.gou);
                    mOrderImg2.setImageResource(R.drawable.gou);
                    mOrderImg3.setImageResource(R.drawable.gou);
                    mOrderImg4.setImageResource(R.drawable.gou);

                    mRateLin.setVisibility(View.GONE);
                    mRateCancel.setVisibility(View.VISIBLE);
                    if (orderdetails.getBroke()==1){
                        mRateCancel.setText("已取消接单");
                    }else{
                        mRateCancel.setText("已取消报名");
                    }
                    order_more.setVisibility(View.GONE);
                }

                // State 1, signed up, with the first step reached. Three cases are checked in
                // order: the job has expired, the job's own state is 0, or neither. All three show
                // the button labelled "取消报名" so the user can withdraw.
                if (partdetails_.getState()==1){
                        // expireTime is compared in seconds. For example, expireTime 1000 with the
                        // clock at 1,001,000 ms gives 1001 > 1000, so the job counts as expired
                        // and the label reads "兼职已过期".
                        if (partdetails_.getParttime().getExpireTime()<(System.currentTimeMillis()/1000)) {
                            mRateLin.setVisibility(View.GONE);
                            mRateCancel.setVisibility(View.VISIBLE);
                            mEvaluate.setVisibility(View.VISIBLE);
                            employ_lin.setVisibility(View.GONE);

                            mEvaluate.setText("取消报名");
                            mRateCancel.setText("兼职已过期");
                            order_more.setVisibility(View.GONE);
                        }else if (partdetails_.getParttime().getState()==0){
                            mRateLin.setVisibility(View.GONE);
                            mRateCancel.setVisibility(View.VISIBLE);
                            mEvaluate.setVisibility(View.VISIBLE);
                            employ_lin.setVisibility(View.GONE);

                            mEvaluate.setText("取消报名");
                            mRateCancel.setText("发布方已下架");
                        order_more.setVisibility(View.GONE);
                    } else{
                        // Normal case: the progress row stays visible and mRateCancel is hidden,
                        // but its text is still set because withdraw reads it later.
                        mRateLin.setVisibility(View.VISIBLE);
                        mRateCancel.setVisibility(View.GONE);
                        mEvaluate.setVisibility(View.VISIBLE);
                        employ_lin.setVisibility(View.GONE);

                        mEvaluate.setText("取消报名");
                        mRateCancel.setText("已取消报名");
                        order_more.setVisibility(View.GONE);
                    }

                    order_text1.setTextColor(0xff323232);
                    order_text2.setTextColor(0xffb2b2b2);
                    order_text3.setTextColor(0xffb2b2b2);
                    order_text4.setTextColor(0xffb2b2b2);

                    mOrderImg1.setImageResource(R.drawable.gou_);
                    mOrderImg2.setImageResource(R.drawable.gou);
                    mOrderImg3.setImageResource(R.drawable.gou);
                    mOrderImg4.setImageResource(R.drawable.gou);
                }
                // State 2: the first two steps are reached, employ_lin is shown and the button is
                // hidden. The hidden label "已取消接单" makes a later withdraw also set broke to 1.
                if (partdetails_.getState()==2){
                    order_text1.setTextColor(0xff323232);
                    order_text2.setTextColor(0xff323232);
                    order_text3.setTextColor(0xffb2b2b2);
                    order_text4.setTextColor(0xffb2b2b2);

                    mOrderImg1.setImageResource(R.drawable.gou_);
                    mOrderImg2.setImageResource(R.drawable.gou_);
                    mOrderImg3.setImageResource(R.drawable.gou);
                    mOrderImg4.setImageResource(R.drawable.gou);

                    mRateLin.setVisibility(View.VISIBLE);
                    employ_lin.setVisibility(View.VISIBLE);
                    mRateCancel.setVisibility(View.GONE);
                    mEvaluate.setVisibility(View.GONE);
                    mRateCancel.setText("已取消接单");

                    order_more.setVisibility(View.VISIBLE);
                }
                // State 3: without an enrollRate, three steps are reached and the button reads
                // "评价", which leads to Evaluate_activity. Once enrollRate is set, all four steps
                // are reached and the button is hidden.
                if (partdetails_.getState()==3){
                    order_more.setVisibility(View.GONE);
                    if (partdetails_.getEnrollRate() == null) {
                        order_text1.setTextColor(0xff323232);
                        order_text2.setTextColor(0xff323232);
                        order_text3.setTextColor(0xff323232);
                        order_text4.setTextColor(0xffb2b2b2);


                        mOrderImg1.setImageResource(R.drawable.gou_);
                        mOrderImg2.setImageResource(R.drawable.gou_);
                        mOrderImg3.setImageResource(R.drawable.gou_);
                        mOrderImg4.setImageResource(R.drawable.gou);

                        mRateLin.setVisibility(View.VISIBLE);
                        mRateCancel.setVisibility(View.GONE);
                        employ_lin.setVisibility(View.GONE);
                        mEvaluate.setVisibility(View.VISIBLE);

                        mEvaluate.setText("评价");
                    } else {
                        order_text1.setTextColor(0xff323232);
                        order_text2.setTextColor(0xff323232);
                        order_text3.setTextColor(0xff323232);
                        order_text4.setTextColor(0xff323232);

                        mRateLin.setVisibility(View.VISIBLE);
                        employ_lin.setVisibility(View.GONE);
                        mRateCancel.setVisibility(View.GONE);
                        mEvaluate.setVisibility(View.GONE);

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
     * Dispatches by view id; a listed view whose id has no case falls to default and does nothing.
     */
    @OnClick({2131755398, 2131755400, 2131755401, 2131755402, 2131755403, 2131755405, 2131755407, 2131755409,
            2131755413, 2131755414, 2131755415, 2131755436, 2131755442, 2131755437, 2131755441, 2131755440})
    public void onClick(View view) {
        switch (view.getId()) {
            // Dials the publisher's mobile number taken from the loaded details.
            case R.id.order_userphone:
                if (partdetails_ == null) break;
                AppRentUtils.callPhone(this,partdetails_.getParttime().getPublisher().getMobile());
                break;
            // Cancelling after being hired goes through a confirmation dialog; only the positive
            // button calls withdraw, and the other one just dismisses.
            case R.id.cancel_order:
                AlertDialogAppShow.show(this, getString(R.string.hint), "您已被录用，现在取消将影响您的信用记录，确定取消吗？",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                withdraw();
                                dialog.dismiss();
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                break;
            // Starts Completework_activity with request code 110; onActivityResult acts when that
            // screen returns result code 110.
            case R.id.order_complete:
                Intent intent = new Intent(this, Completework_activity.class);
                intent.putExtra("billId",partdetails_.getBillId());
                startActivityForResult(intent,110);
                break;
            case R.id.evaluate:
                // The branch is chosen by the button's text, which the details response set.
                // "取消报名" (cancel signup) asks for confirmation and then withdraws, and any other
                // text opens the rating screen.
                if (mEvaluate.getText().toString().equals("取消报名")) {
                    // 取消报名
                    AlertDialogAppShow.show(this, getString(R.string.hint), "是否取消报名？",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    withdraw();
                                    dialog.dismiss();
                                }
                            }, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                } else {
                    // 评价
                    Intent intent1 = new Intent(this, Evaluate_activity.class);
                    // The bill id is passed under the key parttimeId, together with evaluate_tag
                    // "1". onActivityResult acts when a result code of 130 comes back.
                    intent1.putExtra("parttimeId", partdetails_.getBillId());
                    intent1.putExtra("evaluate_tag","1");
                    startActivityForResult(intent1,130);
                }
                break;
            default:
                break;
        }
    }

    /**
     * timeStamp is seconds since the epoch and is multiplied by 1000 for Date, e.g. 60 gives 60000 ms.
     * 0 returns "". The formatter uses the device's default time zone and locale.
     */
    public static String formatData(String dataFormat, long timeStamp) {
        if (timeStamp == 0)
            return "";
        SimpleDateFormat sdf = new SimpleDateFormat(dataFormat);
        return sdf.format(new Date(timeStamp * 1000));
    }
    //取消
    private void withdraw() {

        // Sends the same {"billId": n} body as the details load, built from the billId field, to
        // Getwithdraw. On failure only a toast is shown and nothing on screen changes.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("billId",billId);
        Gson gson = new Gson();
        String gsonString = gson.toJson(map);
        body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gsonString);

        HttpData.getInstance().Getwithdraw(body, new Observer<Cuizu>() {
            @Override
            public void onCompleted() {
            }
            @Override
            public void onError(Throwable e) {
                Toast.makeText(Orderdetails_activity.this, "取消失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(Cuizu cuizu) {

                // On success the screen is repainted locally, without a reload: every step turns
                // grey, the status label is shown, and the progress row and the button are hidden.
                order_text1.setTextColor(0xffb2b2b2);
                order_text2.setTextColor(0xffb2b2b2);
                order_text3.setTextColor(0xffb2b2b2);
                order_text4.setTextColor(0xffb2b2b2);

                mOrderImg1.setImageResource(R.drawable.gou);
                mOrderImg2.setImageResource(R.drawable.gou);
                mOrderImg3.setImageResource(R.drawable.gou);
                mOrderImg4.setImageResource(R.drawable.gou);

                mRateCancel.setVisibility(View.VISIBLE);
                mEvaluate.setVisibility(View.GONE);
                mRateLin.setVisibility(View.GONE);

                // An expired or taken-down job had only been signed up for, so its label becomes
                // "已取消报名" before the check below.
                if (mRateCancel.getText().toString().equals("兼职已过期")||mRateCancel.getText().toString().equals("发布方已下架")){
                    mRateCancel.setText("已取消报名");
                }

                // The label decides what is recorded. "已取消报名" sets only state 0, and any other
                // label, such as "已取消接单" from state 2, also sets broke to 1. This matches how the
                // details response labels state 0.
                if (mRateCancel.getText().toString().equals("已取消报名")){
                    partdetails_.setState(0);
                }else{
                    partdetails_.setState(0);
                    partdetails_.setBroke(1);
                }

                // Result code 160 with the bill id tells the caller this order was withdrawn; the
                // activity stays open.
                Intent intent1 = new Intent();
                intent1.putExtra("billId", partdetails_.getBillId());
                setResult(160,intent1);
            }
        });

    }
    /**
     * Branches on resultCode, not requestCode, and ignores any other code. 110 reports 170 and
     * reloads. 130 reports 150, reloads, and marks the current partdetails_ as state 5 until the
     * reload's response is assigned to partdetails_.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode==110){
            Intent intent = new Intent();
            intent.putExtra("billId", partdetails_.getBillId());
            setResult(170,intent);
            simplelist_json();
        }else if (resultCode==130){

            Intent intent1 = new Intent();
            intent1.putExtra("billId", partdetails_.getBillId());
            simplelist_json();
            setResult(150,intent1);
            partdetails_.setState(5);
        }
    }

    /**
     * Applies theme to the activity before building the sheet, so the sheet is created under that
     * style. The cancel button uses R.string.cance, and a touch outside the sheet dismisses it.
     */
    public void showActionSheet(int theme, String[] str, ActionSheet.ActionSheetListener actionSheetListener) {
        setTheme(theme);
        // actionSheet Theme风格
        ActionSheet.createBuilder(this, getSupportFragmentManager())
                .setCancelButtonTitle(getResources().getString(R.string.cance))
                .setOtherButtonTitles(str).setCancelableOnTouchOutside(true)
                .setListener(actionSheetListener).show();
    }
    /**
     * The back key runs the same BaseUtils.finishActivityByNotifi call as the back arrow and then
     * still passes the event on to the default handling. Other keys go straight to the default
     * handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean res = false;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                BaseUtils.finishActivityByNotifi(this);
                res = super.onKeyDown(keyCode, event);
                break;

            default:
                res = super.onKeyDown(keyCode, event);
                break;
        }
        return res;
    }

}
