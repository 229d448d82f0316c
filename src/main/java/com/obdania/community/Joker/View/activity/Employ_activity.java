/*
 * Shows the details of an order identified by the "billId" intent extra and leads on to payment.
 * init() reads the id and requests the details from HttpData. The response is stored in
 * orderdetails_ and drives the title, amount, date, district, avatar and name views. Both the user
 * row and the call button read orderdetails_, so they do nothing until the details have loaded.
 * The pay button requires an 11-character acceptance contact number, then opens
 * ShopPayPaymentActivity with billId and that number.
 */
package com.obdania.community.Joker.View.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obdania.baselibrary.widget.ClearEditText;
import com.obdania.community.Joker.model.entiy.Orderdetails;
import com.obdania.community.R;
import com.obdania.community.activity.ShopPayPaymentActivity;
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

import rx.Observer;

public class Employ_activity extends Activity {


    @BindView(R.id.enroll_back)
    ImageView mEnrollBack;
    @BindView(R.id.employ_title)
    TextView mEmployTitle;
    @BindView(R.id.employ_rmb)
    TextView mEmployRmb;
    @BindView(R.id.employ_date)
    TextView mEmployDate;
    @BindView(R.id.employ_district)
    TextView mEmployDistrict;
    @BindView(R.id.employ_img)
    ImageView mEmployImg;
    @BindView(R.id.employ_name)
    TextView mEmployName;
    @BindView(R.id.employ_call)
    ImageView mEmployCall;
    @BindView(R.id.employ_phone)
    ClearEditText mEmployPhone;
    @BindView(R.id.employ_Total)
    TextView mEmployTotal;
    @BindView(R.id.employ_gopay)
    TextView mEmployGopay;
    @BindView(R.id.employ_user)
    LinearLayout employ_user;
    /**
     * Defaults to 0 when the intent has no "billId" extra. It is used both in the details request
     * and in the payment intent.
     */
    int billId=0;
    /**
     * Stays null until GetOrderdetails delivers a response, and stays null if the request fails.
     */
    Orderdetails orderdetails_;
    RequestBody body;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_employ_activity);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        billId = getIntent().getIntExtra("billId",0);
        simplelist_json();
        employ_user.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps before the details arrive, or on details without a user, are ignored.
                if (orderdetails_ == null || orderdetails_.getUser() == null) return;
                Intent intent = new Intent(Employ_activity.this, Personal_homepage_acitivity.class);
                intent.putExtra("uid", orderdetails_.getUser().getUid());
                startActivity(intent);
            }
        });
    }

    private void simplelist_json() {
        Map map = new HashMap();
        map.put("billId", billId);
        Gson gson = new Gson();
        String json = gson.toJson(map);
        body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        // The request body is the JSON {"billId": billId}. Errors only show a toast and leave the
        // fields empty.
        HttpData.getInstance().GetOrderdetails(body, new Observer<Orderdetails>() {
            @Override
            public void onCompleted() {
            }
            @Override
            public void onError(Throwable e) {
                Toast.makeText(Employ_activity.this,e.getMessage(),1).show();
            }
            @Override
            public void onNext(Orderdetails orderdetails) {
                    orderdetails_=orderdetails;
                    // createTime is treated as seconds by formatData. A value of 0 leaves the date
                    // text empty.
                    mEmployDate.setText(formatData("yyyy-MM-dd HH:mm",orderdetails.getCreateTime()));
                    mEmployDistrict.setText(orderdetails.getParttime().getDistrict());
                    mEmployRmb.setText(orderdetails.getParttime().getCost()+"元");
                    // The avatar URL comes from the order's uid. Glide loads it at 152x152, crops
                    // it to a circle and caches the source data on disk.
                    Glide.with(Employ_activity.this).load(ApiConfig.getUserImg(orderdetails.getUid()))
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .override(152, 152)
                            .bitmapTransform(new CropCircleTransformation(Employ_activity.this))
                            .into(mEmployImg);
                    mEmployName.setText(orderdetails.getUser().getNickname());
                    mEmployTitle.setText(orderdetails.getParttime().getTitle());
                    // The same cost is shown twice: with a trailing 元 in the amount view and with
                    // a leading ￥ in the total view.
                    mEmployTotal.setText("￥"+orderdetails.getParttime().getCost());
            }
        });
    }

    @OnClick({R.id.enroll_back, R.id.employ_call, R.id.employ_gopay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.enroll_back:
                finish();
                break;
            case R.id.employ_call:
                // details may not have loaded yet
                if (orderdetails_ != null && orderdetails_.getUser()!=null)
                    AppRentUtils.callPhone(this, orderdetails_.getUser().getMobile());
                break;
            case R.id.employ_gopay:
                if (mEmployPhone.getText()!=null && !"".equals(mEmployPhone.getText().toString())) {
                    // Only the length is checked, so any 11 characters pass. For example, a
                    // 10-digit number shows the toast and nothing starts.
                    if (mEmployPhone.getText().toString().length()==11){
                        Intent intent = new Intent(this, ShopPayPaymentActivity.class);
                        intent.putExtra("billId",billId);
                        intent.putExtra("reviewMobile",mEmployPhone.getText().toString());
                        startActivity(intent);
                    }else{
                        Toast.makeText(this,"请填写正确的验收人联系电话",0).show();
                    }
                }else{
                    Toast.makeText(this,"请填写验收人联系电话",0).show();
                }
                break;
        }
    }

    /**
     * Treats timeStamp as seconds and multiplies it by 1000L before formatting with the device's
     * default time zone. For example, 90 becomes 90000 ms. Zero returns "" without formatting.
     */
    public static String formatData(String dataFormat, long timeStamp) {
        if (timeStamp == 0) {
            return "";
        }
        SimpleDateFormat format = new SimpleDateFormat(dataFormat);
        return format.format(new Date(timeStamp * 1000L));
    }

}
