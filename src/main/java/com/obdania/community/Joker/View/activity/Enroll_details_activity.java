/*
 * Shows one applicant's enrollment for a bill. init reads billId from the launching intent, starts
 * a certification request that only stores its state, then posts billId to load the enrollment;
 * onNext fills the avatar, name, intro, star rating, tag grid, bottom bar and hire button. The
 * hire button and the phone row both check the current user's lowest certificate bit and mobile
 * number before acting, and otherwise steer the user to phone binding or real-name pages, using
 * state to tell a pending review apart. enroll_, list and state are set by the network callbacks
 * and read later by the click handlers and the grid adapter, so they hold null or zero until those
 * responses arrive.
 */
package com.obdania.community.Joker.View.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obdania.baselibrary.utils.AlertDialogAppShow;
import com.obdania.community.CommunityApplication;
import com.obdania.community.Joker.model.entiy.Certification;
import com.obdania.community.Joker.model.entiy.enroll_details;
import com.obdania.community.R;
import com.obdania.community.activity.BindMobilePhoneNumberActivity;
import com.obdania.community.activity.RealNameAuthenticationActivity;
import com.obdania.community.config.ApiConfig;
import com.obdania.community.netData.HttpData.HttpData;
import com.obdania.community.utils.AppRentUtils;
import com.obdania.community.utils.BaseUtils;
import com.google.gson.Gson;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observer;

public class Enroll_details_activity extends Activity {
    @BindView(R.id.see_img)
    ImageView mSeeImg;
    @BindView(R.id.see_name)
    TextView mSeeName;
    @BindView(R.id.see_lin)
    LinearLayout mSeeLin;
    @BindView(R.id.enroll_grd)
    GridView mEnrollGrd;
    @BindView(R.id.enroll_content)
    TextView mEnrollContent;
    @BindView(R.id.employ_)
    TextView mEmploy;
    @BindView(R.id.enroll_star)
    RatingBar enroll_star;
    @BindView(R.id.star_num)
    TextView star_num;
    @BindView(R.id.enroll_back)
    ImageView mEnrollBack;
    /**
     * Shared by renzhenjson and json; each overwrites it just before its own request, so
     * afterwards it holds whichever body was built last.
     */
    RequestBody body;
    @BindView(R.id.callOrders_phone)
    LinearLayout callOrders_phone;
    /**
     * Tags split from the response. It stays null until onNext finds non-empty tags, and the
     * adapter is attached to the grid only after it is set.
     */
    List<String> list;
    enrolladapter adapter;

    /**
     * Certification state from renzhenjson. A value of 1 makes both click handlers show a toast
     * instead of the real-name dialog; it stays 0 until that response arrives.
     */
    int state=0;
    /**
     * Last enrollment response. The avatar and phone handlers check it for null because a tap can
     * come before onNext runs.
     */
    enroll_details enroll_;
    float starnum=0;
    /**
     * Read from the intent extra in init, defaulting to 0 when absent; it is sent to the server
     * and passed on to Employ_activity.
     */
    int billId=0;
    @BindView(R.id.enroll_lin)
    LinearLayout enroll_lin;
    @BindView(R.id.enroll_bottonLin)
    LinearLayout enroll_bottonLin;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, which looks the views up in the
        // inflated layout; init then relies on those bound fields.
        setContentView(R.layout.activity_enroll_details_activity);
        ButterKnife.bind(this);
        init();
    }
    private void init() {
        // Not awaited: state only changes when this response arrives, which may be after json's
        // response or after the user's first tap.
        renzhenjson();
        adapter = new enrolladapter();
        // billId has to be read before json() runs, since json puts it into the request body.
        billId = getIntent().getIntExtra("billId",0);
            json();
            mEmploy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Acts only while the button shows the label onNext sets when there is no
                    // enroll time; once the applicant is hired the label changes and taps do
                    // nothing.
                    if(mEmploy.getText().toString().equals("录用")) {
                        // Proceeds when the lowest certificate bit is set and the mobile is
                        // non-empty and non-null; "".equals(null) is false, so a null mobile still
                        // fails at the null test.
                        if ((CommunityApplication.getInstance().getmUserBean().getCertificates() & 0x01L) > 0 && !"".equals(CommunityApplication.getInstance().getmUserBean().getMobile()) && CommunityApplication.getInstance().getmUserBean().getMobile() != null) {
                            Intent intent = new Intent(Enroll_details_activity.this, Employ_activity.class);
                            intent.putExtra("billId",billId);
                            startActivity(intent);
                        } else if (!"".equals(CommunityApplication.getInstance().getmUserBean().getMobile()) && CommunityApplication.getInstance().getmUserBean().getMobile() != null) {
                            if ((CommunityApplication.getInstance().getmUserBean().getCertificates() & 0x01L) > 0) {
                                Intent intent = new Intent(Enroll_details_activity.this, Employ_activity.class);
                                intent.putExtra("billId",billId);
                                startActivity(intent);
                            } else {
                                // State 1 gets only a toast, so the user is not sent back to the
                                // real-name page.
                                if(state==1){
                                    Toast.makeText(Enroll_details_activity.this,"实名认证正在审核中",Toast.LENGTH_SHORT).show();
                                }else{
                                    // The first listener opens RealNameAuthenticationActivity; the
                                    // second only dismisses the dialog.
                                    AlertDialogAppShow.show(Enroll_details_activity.this, getString(R.string.hint), "请先实名认证。", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            Intent intent = new Intent(Enroll_details_activity.this, RealNameAuthenticationActivity.class);
                                            startActivity(intent);
                                            dialog.dismiss();
                                        }
                                    }, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                                }


                            }
                        } else {
                            // No mobile number: the message depends on the certificate bit, but in
                            // both cases the first listener opens the phone-binding screen.
                            if ((CommunityApplication.getInstance().getmUserBean().getCertificates() & 0x01L) > 0) {
                                AlertDialogAppShow.show(Enroll_details_activity.this, getString(R.string.hint), "请先绑定手机。", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        BindMobilePhoneNumberActivity.toBindMobilePhoneNumberActivity(Enroll_details_activity.this);
                                        dialog.dismiss();
                                    }
                                }, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                            } else {
                                AlertDialogAppShow.show(Enroll_details_activity.this, getString(R.string.hint), "请先认证信息。", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        BindMobilePhoneNumberActivity.toBindMobilePhoneNumberActivity(Enroll_details_activity.this);
                                        dialog.dismiss();
                                    }
                                }, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                            }
                        }
                    }
                }
            });
            mSeeImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // enroll_ is null until the enrollment loads, so early taps are ignored.
                    if (enroll_ == null) return;
                    Intent intent = new Intent(Enroll_details_activity.this, Personal_homepage_acitivity.class);
                    // The profile page is keyed by the applicant's uid from the nested user
                    // object.
                    intent.putExtra("uid", enroll_.getUser().getUid());
                    startActivity(intent);
                }
            });
            mEnrollBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BaseUtils.finishActivityByNotifi(Enroll_details_activity.this);
                }
            });



        // Runs the same checks as the hire button; when both pass it dials the applicant's mobile
        // from the loaded enrollment, and a null enroll_ makes that tap do nothing.
        callOrders_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ((CommunityApplication.getInstance().getmUserBean().getCertificates() & 0x01L) > 0 && !"".equals(CommunityApplication.getInstance().getmUserBean().getMobile()) && CommunityApplication.getInstance().getmUserBean().getMobile() != null) {

                if (enroll_ != null) AppRentUtils.callPhone(Enroll_details_activity.this,enroll_.getUser().getMobile());
            } else if (!"".equals(CommunityApplication.getInstance().getmUserBean().getMobile()) && CommunityApplication.getInstance().getmUserBean().getMobile() != null) {
                if ((CommunityApplication.getInstance().getmUserBean().getCertificates() & 0x01L) > 0) {
                    Intent intent = new Intent(Enroll_details_activity.this, Employ_activity.class);
                    intent.putExtra("billId",billId);
                    startActivity(intent);
                } else {
                    if(state==1){
                        Toast.makeText(Enroll_details_activity.this,"实名认证正在审核中",Toast.LENGTH_SHORT).show();
                    }else{
                        AlertDialogAppShow.show(Enroll_details_activity.this, getString(R.string.hint), "请先实名认证。", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(Enroll_details_activity.this, RealNameAuthenticationActivity.class);
                                startActivity(intent);
                                dialog.dismiss();
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                    }


                }
            } else {
                if ((CommunityApplication.getInstance().getmUserBean().getCertificates() & 0x01L) > 0) {
                    AlertDialogAppShow.show(Enroll_details_activity.this, getString(R.string.hint), "请先绑定手机。", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            BindMobilePhoneNumberActivity.toBindMobilePhoneNumberActivity(Enroll_details_activity.this);
                            dialog.dismiss();
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                } else {
                    AlertDialogAppShow.show(Enroll_details_activity.this, getString(R.string.hint), "请先认证信息。", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            BindMobilePhoneNumberActivity.toBindMobilePhoneNumberActivity(Enroll_details_activity.this);
                            dialog.dismiss();
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                }
            }
            }
        });
    }

    /**
     * Posts {"billId": N} as JSON, e.g. billId 42 gives {"billId":42}, and fills the screen from
     * the response. On error a toast is shown, leaving the views as the layout defines them.
     */
    public void json() {
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("billId", billId);
        Gson gson = new Gson();
        String s1 = gson.toJson(paramsMap);
        // Stored in the shared body field, replacing the one renzhenjson built.
        body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s1);
       HttpData.getInstance().GetEnrolldetails(body, new Observer<enroll_details>() {
           @Override
           public void onCompleted() {

           }

           @Override
           public void onError(Throwable e) {
               Toast.makeText(Enroll_details_activity.this,"加载失败",Toast.LENGTH_SHORT).show();
           }

           @Override
           public void onNext(enroll_details enroll) {
              // Saved before any view updates so the click handlers can use it.
              enroll_= enroll;
                // expireTime is compared with seconds since the epoch, so it is held in seconds.
                // When the parttime state is 0 or it has expired, the bottom bar shows only for a
                // hired applicant; otherwise the bar is always visible.
                if(enroll.getParttime().getState()==0||enroll.getParttime().getExpireTime()<System.currentTimeMillis()/1000) {
                    // An empty or null enroll time means the applicant is not yet hired.
                    if ("".equals(enroll.getEnrollTime()) || enroll.getEnrollTime() == null) {
                        enroll_bottonLin.setVisibility(View.GONE);
                        mEmploy.setBackgroundResource(R.drawable.chen_button);
                        mEmploy.setText("录用");
                        mEmploy.setTextColor(Color.WHITE);
                    } else {
                        enroll_bottonLin.setVisibility(View.VISIBLE);
                        mEmploy.setText("已录用");
                        mEmploy.setBackgroundResource(R.drawable.hui_yuan);
                        mEmploy.setTextColor(Color.WHITE);
                    }
                }
                else{
                    enroll_bottonLin.setVisibility(View.VISIBLE);
                }
                // Enrollment state 0 hides enroll_lin and shows a dialog that cannot be cancelled,
                // whose only button finishes the activity; the rest of onNext still runs behind
                // it.
                if(enroll.getState()==0){
                    enroll_lin.setVisibility(View.GONE);
                    new AlertDialog.Builder(Enroll_details_activity.this).setCancelable(false).setTitle("提示").setMessage("用户已取消报名").setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    }).show();
                }
                // A score of exactly zero hides both the rating bar and its number.
                if(enroll.getScore()==0.00){
                    enroll_star.setVisibility(View.GONE);
                    star_num.setVisibility(View.GONE);
                }else{
                    enroll_star.setVisibility(View.VISIBLE);
                    star_num.setVisibility(View.VISIBLE);
                    // round the score down to the nearest half star
                    starnum= (float) (int) (enroll.getScore()*2.0)/2;
                    enroll_star.setRating(starnum);
                    star_num.setText(enroll.getScore()+"分");
                }
                // Tags are comma-separated, e.g. "a,b" gives two grid cells. Attaching the adapter
                // only here keeps getCount from reading a null list.
                if(!"".equals(enroll.getTags())&&enroll.getTags()!=null) {
                    list = Arrays.asList(enroll.getTags().split(","));
                    mEnrollGrd.setAdapter(adapter);
                }
                mSeeName.setText(enroll.getUser().getNickname());
               // The avatar URL is built from the uid, loaded at 152 by 152 pixels, cropped to a
               // circle, and its source is cached on disk.
               Glide.with(Enroll_details_activity.this)
                        .load(ApiConfig.getUserImg(enroll.getUid()))
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .override(152, 152)
                        .bitmapTransform(new CropCircleTransformation(Enroll_details_activity.this))
                        .into(mSeeImg);
                mEnrollContent.setText(enroll.getIntro());

                // Sets the hire button again after the parttime branch above, so this block
                // decides the final label and background.
                if ("".equals(enroll.getEnrollTime())||enroll.getEnrollTime()==null) {
                    mEmploy.setBackgroundResource(R.drawable.chen_button);
                    mEmploy.setText("录用");
                    mEmploy.setTextColor(Color.WHITE);
                } else {
                    mEmploy.setText("已录用");
                    mEmploy.setBackgroundResource(R.drawable.hui_yuan);
                    mEmploy.setTextColor(Color.WHITE);
                }
               }
       });
    }
    /**
     * Posts an empty body to fetch the current user's certification. Errors are ignored, which
     * leaves state at its previous value, 0 at first.
     */
    private void  renzhenjson(){

        body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), "");
       HttpData.getInstance().Getcertification(body, new Observer<Certification>() {
           @Override
           public void onCompleted() {

           }

           @Override
           public void onError(Throwable e) {

           }

           @Override
           public void onNext(Certification cuizu) {

                state = cuizu.getState();

           }
       });
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean onOptionsItemSelected = false;
        // The home item closes through the same helper as the back arrow and reports the event as
        // handled.
        if (item.getItemId() == android.R.id.home) {
            BaseUtils.finishActivityByNotifi(Enroll_details_activity.this);
            onOptionsItemSelected = true;
        } else {
            onOptionsItemSelected = super.onOptionsItemSelected(item);
        }
        return onOptionsItemSelected;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean onKeyDown = false;
        // Back runs finishActivityByNotifi and then the default handling, whose result is
        // returned.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            BaseUtils.finishActivityByNotifi(Enroll_details_activity.this);
            onKeyDown = super.onKeyDown(keyCode, event);

        } else {
            onKeyDown = super.onKeyDown(keyCode, event);
        }
        return onKeyDown;
    }
    /**
     * Renders each tag in list as one inflated cell. getItem and getItemId return placeholders, so
     * the grid relies only on getCount and getView.
     */
    public class enrolladapter extends BaseAdapter {
        @Override
        public int getCount() {
            // Safe from null only because the adapter is attached after list is assigned.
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
        public View getView(int i, View view, ViewGroup viewGroup) {
            // A new cell is inflated on every call and the recycled view is ignored, so each cell
            // gets a fresh background and color.
            view = LayoutInflater.from(Enroll_details_activity.this).inflate(R.layout.enroll_grd_xml, null);
            TextView grd_enroll_text = (TextView) view.findViewById(R.id.grd_enroll_text);
            grd_enroll_text.setText(list.get(i).toString());
            grd_enroll_text.setBackgroundResource(R.drawable.enroll_chen);
            grd_enroll_text.setTextColor(0xfffc6923);
            return view;
        }
    }

}
