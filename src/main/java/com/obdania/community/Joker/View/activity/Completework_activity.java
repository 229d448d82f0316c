/*
 * A screen for confirming that an order is finished. On creation it reads billId from the
 * launching intent and fetches the order details to fill the views. It keeps the order's review
 * code and review phone number in fields. The confirm button checks the typed code against the
 * stored code before posting billId and code to the completion call. On success it returns result
 * code 110 to the caller with state 3 and the billId. Tapping the receiver text dials the stored
 * phone number.
 */
package com.obdania.community.Joker.View.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obdania.baselibrary.widget.ClearEditText;
import com.obdania.community.Joker.model.entiy.Cuizu;
import com.obdania.community.Joker.model.entiy.Orderdetails;
import com.obdania.community.R;
import com.obdania.community.config.ApiConfig;
import com.obdania.community.netData.HttpData.HttpData;
import com.obdania.community.utils.AppRentUtils;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 完成工作。
 */

public class Completework_activity extends Activity {
    @BindView(R.id.work_back)
    ImageView mWorkBack;
    @BindView(R.id.complete_img)
    ImageView mCompleteImg;
    @BindView(R.id.complete_name)
    TextView mCompleteName;
    @BindView(R.id.complete_rmb)
    TextView mCompleteRmb;
    @BindView(R.id.complete_date)
    TextView mCompleteDate;
    @BindView(R.id.complete_region)
    TextView mCompleteRegion;
    @BindView(R.id.complete_ed)
    ClearEditText mCompleteEd;
    @BindView(R.id.complete_confirm)
    TextView mCompleteConfirm;
    @BindView(R.id.complete_Receiver)
    TextView complete_Receiver;
    Orderdetails orderdetails_;
    RequestBody Requestbody;
    /**
     * This stays 0 when the intent carries no billId extra, and 0 is then sent in both requests.
     */
    int billId=0;
    /**
     * This is empty until the details response arrives. Because empty input is rejected first, a
     * confirm pressed before then, for example with input 1234, fails the comparison and shows the
     * incorrect-code toast.
     */
    String reviewCode="";
    /**
     * This is empty until the details load, so tapping the receiver earlier passes an empty number
     * to callPhone.
     */
    String reviewMobile="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_completework_activity);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        Intent intent=getIntent();
        billId=intent.getIntExtra("billId",0);
        // The details request starts before the listeners are set; the listeners read reviewCode
        // and reviewMobile when clicked, not when they are registered.
        simplelist_json();
        mCompleteConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input is checked first, then an exact match with reviewCode; only a match
                // reaches the server call.
                if ("".equals(mCompleteEd.getText().toString())){
                    Toast.makeText(Completework_activity.this, "请填写收工码", Toast.LENGTH_SHORT).show();
                }else if (mCompleteEd.getText().toString().equals(reviewCode)){
                   complete_work();
                }else {
                    Toast.makeText(Completework_activity.this, "收工码不正确", Toast.LENGTH_SHORT).show();
                }
            }
        });
        complete_Receiver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppRentUtils.callPhone(Completework_activity.this,reviewMobile);
            }
        });
        mWorkBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void complete_work() {
        // For billId 42 and code 1234 the body is the JSON object with billId 42 and reviewCode
        // "1234"; the key order follows HashMap iteration.
        Map<String, Object> map = new HashMap<>();
        map.put("billId",billId);
        map.put("reviewCode",reviewCode);
        Gson gson=new Gson();
        String strEntity = gson.toJson(map);
        Requestbody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        HttpData.getInstance().Getcomplete_work(Requestbody, new rx.Observer<Cuizu>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Any failure of the completion call, including a network error, shows the same
                // incorrect-code message.
                Toast.makeText(Completework_activity.this, "收工码不正确", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(Cuizu cuizu) {
                Intent in=new Intent();
                in.putExtra("state",3);
                in.putExtra("billId",billId);
                // The caller's onActivityResult must check for result code 110 and read state 3
                // and billId from the returned intent.
                setResult(110,in);
                finish();
                Toast.makeText(Completework_activity.this, "确认收工成功", Toast.LENGTH_SHORT).show();
            }
        });





    }

    private void simplelist_json() {
        Map<String, Object> map = new HashMap<>();
        map.put("billId",billId);
        Gson gson=new Gson();
        String strEntity = gson.toJson(map);
        Requestbody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
         HttpData.getInstance().GetOrderdetails(Requestbody, new rx.Observer<Orderdetails>() {
             @Override
             public void onCompleted() {

             }

             @Override
             public void onError(Throwable e) {
                 Toast.makeText(Completework_activity.this, "获取订单详情失败", Toast.LENGTH_SHORT).show();
             }

             @Override
             public void onNext(Orderdetails orderdetails) {
                 // reviewCode and reviewMobile become usable only from this point, so the confirm
                 // and dial actions depend on this response.
                 orderdetails_=orderdetails;
                 reviewCode=orderdetails.getReviewCode();
                 reviewMobile=orderdetails.getReviewMobile();
                 mCompleteName.setText(orderdetails.getParttime().getTitle());
                 // createTime is treated as seconds since the epoch and formatted by formatData.
                 mCompleteDate.setText(formatData("yyyy-MM-dd HH:mm",orderdetails.getCreateTime()));
                 mCompleteRegion.setText(orderdetails.getParttime().getDistrict());
                 mCompleteRmb.setText(orderdetails.getParttime().getCost()+"元");
                 // The publisher's image is loaded from ApiConfig.getUserImg, then resized to
                 // 152x152 and circle-cropped, like the list rows.
                 Glide.with(Completework_activity.this)
                         .load(ApiConfig.getUserImg(orderdetails.getParttime().getPublisher().getUid()))
                         .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                         .override(152,152)
                         .bitmapTransform(new CropCircleTransformation(Completework_activity.this))
                         .into(mCompleteImg);
             }
         });

    }
    /**
     * Formats a timestamp given in seconds. 0 yields an empty string; any other value is
     * multiplied by 1000 to milliseconds, so 60 becomes new Date(60000). The pattern is applied
     * with the default locale and time zone.
     */
    public static String formatData(String dataFormat, long timeStamp) {
        String result = "";
        if (timeStamp == 0) {
            result = "";
        } else {
            SimpleDateFormat format = new SimpleDateFormat(dataFormat);
            result = format.format(new Date(timeStamp * 1000L));
        }
        return result;
    }
}
