/*
 * Static helpers for the rental app's screens. They open web or in-app links, turn a creation time
 * into relative text, measure distance from the stored location, and show bind-phone dialogs. They
 * also handle logout and restart, picker setup, photo options, permission-gated calls and
 * code-to-label conversion. The class holds no state of its own. The logout helpers reset
 * SystemPreferences entries and fields on the CommunityApplication singleton, then relaunch the
 * launch activity. Each picker is meant to go through an init method before the matching show
 * method, and the show methods only act on a non-null picker.
 */
package com.obdania.community.utils;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.model.LatLng;
import com.obdania.baselibrary.bean.GeoBean;
import com.obdania.baselibrary.pickerview.OptionsPickerView;
import com.obdania.baselibrary.pickerview.TimePickerView;
import com.obdania.baselibrary.utils.AlertDialogAppShow;
import com.obdania.baselibrary.utils.RentDateUtils;
import com.obdania.baselibrary.utils.VerificationUtils;
import com.obdania.community.CommunityApplication;
import com.obdania.community.Joker.View.activity.MerchantDetails_activity;
import com.obdania.community.R;
import com.obdania.community.activity.AdvertisementWebViewActivity;
import com.obdania.community.activity.BindMobilePhoneNumberActivity;
import com.obdania.community.activity.DynamicsDetailsActivity;
import com.obdania.community.activity.PartTimeDetailsActivity;
import com.obdania.community.activity.SeeRentingHouseDetailsActivity;
import com.obdania.community.config.SystemPreferences;
import com.obdania.community.mode.CallBackListener;
import com.obdania.community.mode.beans.AdvertisementBean;
import com.obdania.community.mode.beans.DynamicsBean;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TakePhotoOptions;
import com.kcode.permissionslib.main.OnRequestPermissionsCallBack;
import com.kcode.permissionslib.main.PermissionCompat;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 租房项目的常用工具方法
 */

public class AppRentUtils {
    /**
     * 调用浏览器打开指定网页
     *
     * @param context
     * @param url
     */
    public static void openUrl(Context context, String url) {
        // ACTION_VIEW with the parsed URI lets the system choose a handler, such as a browser for
        // an http link. If no activity can handle it, startActivity throws
        // ActivityNotFoundException.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        context.startActivity(intent);
    }

    /**
     * 打开内部网页
     *
     * @param mContext
     * @param mSource
     */
    public static void openUrlComm(Context mContext, String mSource) {
        // Index 0 of the returned array is compared with known type names. On a match, index 1 is
        // parsed as an int id, so a non-numeric id throws NumberFormatException before any screen
        // opens.
        String[] resule = VerificationUtils.setBanUrl(mSource);
        // Both sides are lower-cased, so houseLease, HOUSELEASE and houselease all take this
        // branch.
        if (resule[0].toLowerCase().equals("houseLease".toLowerCase())) {
            SeeRentingHouseDetailsActivity.toleaseIdSeeRentingHouseDetailsActivity(mContext, Integer.parseInt(resule[1]));
        } else if (resule[0].toLowerCase().equals("parttime".toLowerCase())) {
            PartTimeDetailsActivity.toPartTimeDetailsActivity(mContext, Integer.parseInt(resule[1]));
        } else if (resule[0].toLowerCase().equals("shop".toLowerCase())) {
            // The shop id travels as the int extra shopId to MerchantDetails_activity.
            Intent mMerchantDetails_Intent = new Intent(mContext, MerchantDetails_activity.class);
            mMerchantDetails_Intent.putExtra("shopId", Integer.parseInt(resule[1]));
            mContext.startActivity(mMerchantDetails_Intent);
        } else if (resule[0].toLowerCase().equals("WALLPOST".toLowerCase())) {
            // The dynamics detail screen is given a bean, so a fresh DynamicsBean is filled with
            // only the wallpost id.
            DynamicsBean dy = new DynamicsBean();
            dy.setWallpostId(Integer.parseInt(resule[1]));
            DynamicsDetailsActivity.toDynamicsDetailsActivity(mContext, dy);
        } else {// web
            // Any unmatched type is treated as a web link, and the whole original source string
            // goes to the in-app web view with mode 2.
            AdvertisementBean mAdvertisementBean = new AdvertisementBean();
            mAdvertisementBean.setMode(2);
            mAdvertisementBean.setSource(mSource);
            AdvertisementWebViewActivity.toAdvertisementWebViewActivity(mContext, mAdvertisementBean);
        }


    }

    /**
     * 按创建时间设置相对时间文本
     *
     * @param mCreateTime
     * @param lifei_time_tv
     */
    public static void setDynamicsDetails(long mCreateTime, TextView lifei_time_tv) {

        // mCreateTime is in seconds, and the current time is cut to seconds as well, so temp is a
        // difference in seconds.
        long itemTime = mCreateTime;//创建时间（秒）
        long nowTime = System.currentTimeMillis() / 1000;
        long temp = nowTime - itemTime;//当前时间与创建时间之差（秒）
        RentDateUtils.getYear(itemTime * 1000);
        RentDateUtils.getYear(nowTime * 1000);
        // getDateBeforeYEAR's millisecond result is divided by 1000 to compare it with the
        // second-based creation time. Anything older gets a full date from getYYMMDD and skips the
        // relative ladder below.
        if (itemTime < RentDateUtils.getDateBeforeYEAR(new Date(System.currentTimeMillis())) / 1000) {
            lifei_time_tv.setText(RentDateUtils.getYYMMDD(new Date(itemTime * 1000)));
        } else if (temp < (60)) {
            lifei_time_tv.setText("刚刚");
        } else if (temp < (60 * 60)) {
            lifei_time_tv.setText(temp / (60) + "分钟前");
        } else if (temp < (60 * 60 * 24)) {
            long h = temp / (60 * 60);
            lifei_time_tv.setText(h + "小时前");
        } else {
            lifei_time_tv.setText(RentDateUtils.formatMMddHHmmTime(itemTime * 1000));
        }


    }

    /**
     * APP是否在运行
     *
     * @param context
     * @return
     */
    public static boolean isAppRunning(Context context) {
        // The app counts as running only when the top activity's class name starts with this
        // package name. A null from getTopActivityName gives false.
        final String packagName = context.getPackageName();
        final String topActivityName = getTopActivityName(context);
        return packagName != null && topActivityName != null && topActivityName.startsWith(packagName);
    }

    /**
     * 获取顶部的Acitivity
     *
     * @param context
     * @return
     */
    public static String getTopActivityName(Context context) {

        String topActivityClassName = null;
        ActivityManager activityManager = (ActivityManager) (context.getSystemService(android.content.Context.ACTIVITY_SERVICE));
        // Only the most recent task is requested. If the list is null or empty, the method returns
        // null.
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = activityManager.getRunningTasks(1);
        if (runningTaskInfos != null && !runningTaskInfos.isEmpty()) {
            ComponentName f = runningTaskInfos.get(0).topActivity;
            topActivityClassName = f.getClassName();
        }
        return topActivityClassName;
    }

    public static String getDistance(double latitude, double longitude) {
        // The two-decimal pattern is used only in the kilometre branch.
        DecimalFormat df = new DecimalFormat("0.00");//格式化小数
        String stringDistance = "";
        GeoBean geoBean = CommunityApplication.getInstance().getGeoLocation();
        // The stored location is used only when it exists and at least one coordinate is positive.
        // Otherwise the empty string is returned.
        if (geoBean != null && (geoBean.getLatitude() > 0 || geoBean.getLongitude() > 0)) {
            LatLng LatLng1 = new LatLng(geoBean.getLatitude(), geoBean.getLongitude());
            LatLng LatLn2 = new LatLng(latitude, longitude);
            // The distance is in metres as a float, and a distance of 0 leaves the result empty.
            // For example, 1234.5 becomes 1.2345, which formats as 1.23km.
            float distance = AMapUtils.calculateLineDistance(LatLng1, LatLn2);
            if (distance > 0) {
                if (distance >= 1000) {
                    float intdistance = distance / 1000;
                    stringDistance = df.format(intdistance) + "km";
                } else {
                    // The int cast truncates, so 856.7 metres is shown as 856m.
                    int place = ((int) distance);
                    stringDistance = place + "m";
                }
            }

        }
        return stringDistance;
    }

    /**
     * 绑定手机号弹窗
     *
     * @param context
     */
    public static void showBindMobilePhoneDialog(final Context context) {
        // The confirm button opens the bind-phone screen. The cancel listener has an empty body.
        AlertDialogAppShow.show(context, context.getString(R.string.hint), "请先绑定手机号码，再匹配租约", "去绑定", "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                BindMobilePhoneNumberActivity.toBindMobilePhoneNumberActivity(context);
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
    }

    /**
     * 绑定手机号弹窗
     *
     * @param context
     */
    public static void showBindMobilePhoneDialog(final Context context, String msg) {
        // A null or empty msg is replaced by a default prompt, so callers may pass null.
        if (TextUtils.isEmpty(msg)) {
            msg = "请先绑定手机号,再执行此操作";
        }

        AlertDialogAppShow.show(context, context.getString(R.string.hint), msg, "去绑定", "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                BindMobilePhoneNumberActivity.toBindMobilePhoneNumberActivity(context);
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
    }


    /**
     * 重启app activity
     *
     * @param mContext
     */
    public static void restartAppActivity(Context mContext) {
        // The package's own launch intent is reused. FLAG_ACTIVITY_CLEAR_TOP removes activities
        // above an existing instance of it in the task, so the launch activity ends up on top.
        Intent i = mContext.getPackageManager().getLaunchIntentForPackage(mContext.getPackageName());
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mContext.startActivity(i);
    }


    public static void toastRestartLogin(Context mContext) {
        // Stores 102 under ShowRestartLoginKey before the session is cleared and the launch
        // activity is restarted.
        SystemPreferences.save("ShowRestartLoginKey", 102);
        restartLogin(mContext);
    }


    public static void restartLogin(Context mContext) {
        // The saved uid and auth type keys are removed first. Then the token, auth type, contract,
        // community and select flag on the application singleton are reset, so both persisted and
        // in-memory copies are cleared before the relaunch.
        SystemPreferences.remove("UID_KEY");
        SystemPreferences.remove("authTypeKey");
        CommunityApplication.getInstance().setToke("");
        CommunityApplication.getInstance().setAuthType("");
        CommunityApplication.getInstance().setContractBean(null);
        CommunityApplication.getInstance().setCommunityBean(null);
        CommunityApplication.getInstance().setSelect(false);
        restartAppActivity(mContext);

    }

    /**
     * Performs the same reset as restartLogin(Context), but relaunches only when isRestart is
     * true. This lets a caller clear the session and stay on the current screen.
     */
    public static void restartLogin(Context mContext, boolean isRestart) {
        SystemPreferences.remove("UID_KEY");
        SystemPreferences.remove("authTypeKey");
        CommunityApplication.getInstance().setToke("");
        CommunityApplication.getInstance().setAuthType("");
        CommunityApplication.getInstance().setContractBean(null);
        CommunityApplication.getInstance().setCommunityBean(null);
        CommunityApplication.getInstance().setSelect(false);
        if (isRestart) {
            restartAppActivity(mContext);
        }

    }


    /**
     * TextView 设置图标
     *
     * @param textView
     * @param text
     * @param res      设置Drawable Id
     * @param color    字体颜色
     */
    public static TextView setTextViewIcon(Context mContext, TextView textView, String text, int res, int color) {
        textView.setText(text);
        // A res of 0 means no icon, so all four compound drawables are cleared.
        if (res == 0) {
            textView.setCompoundDrawables(null, null, null, null);
        } else {
            Drawable drawable = mContext.getResources().getDrawable(res);
            // setCompoundDrawables draws nothing for a drawable without bounds. Setting them from
            // its minimum size is what makes the left icon appear.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawables(drawable, null, null, null);
        }

        // color is a color resource id resolved through getColor, not a raw color value. The
        // drawable padding of 4 is in pixels.
        textView.setTextColor(mContext.getResources().getColor(color));
        textView.setCompoundDrawablePadding(4);
        return textView;
    }

    /**
     * 初始化TimePickerView
     */
    public static void initTimePickerView(TimePickerView pvTime, String title, final TextView tvTime) {
        // The picker starts at the current date and time and does not wrap around. A null or empty
        // title leaves the picker's existing title as it is.
        pvTime.setTime(new Date());
        pvTime.setCyclic(false);
        if (!TextUtils.isEmpty(title)) {
            pvTime.setTitle(title);
        }
        pvTime.setCancelable(true);
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // A confirmed pick is formatted by RentDateUtils.getTime and written to tvTime.
                tvTime.setText(RentDateUtils.getTime(date));
            }
        });

    }

    /**
     * 展示TimePickerView
     *
     * @param timePickerView
     */
    public static void showTimePickerView(TimePickerView timePickerView) {
        // A null picker is ignored, so calling this before the picker is built does nothing.
        if (timePickerView != null) {
            timePickerView.show();
        }
    }


    public static void initOptionsPickerView(OptionsPickerView optionsPickerView, List<String> list, final TextView textView, String Title, String Labels) {
        //选项选择器:
        final ArrayList<String> list_s = new ArrayList<String>();
        // The list is copied, so later changes to the caller's list do not affect the picker or
        // the index lookup in the listener. If the list is empty or the picker is null, nothing is
        // set up.
        list_s.addAll(list);
        if (list_s.size() > 0 && optionsPickerView != null) {
            optionsPickerView.setPicker(list_s);
            // Selection starts at index 0. An empty title or empty labels are written as empty
            // strings, which overwrites values from an earlier setup of the same picker.
            optionsPickerView.setSelectOptions(0);
            if (!TextUtils.isEmpty(Title)) {
                optionsPickerView.setTitle(Title);
            } else {
                optionsPickerView.setTitle("");
            }
            //是否循环
            optionsPickerView.setCyclic(false);
            if (!TextUtils.isEmpty(Labels)) {
                optionsPickerView.setLabels(Labels);
            } else {
                optionsPickerView.setLabels("");
            }

            //监听确定选择按钮
            optionsPickerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {

                @Override
                public void onOptionsSelect(int options1, int option2, int options3) {
                    // options1 is an index into the copied list. For example, picking index 2 of
                    // [a, b, c] writes c into textView.
                    textView.setText(list_s.get(options1));
                }
            });
        }

    }


    /**
     * Does the same setup as initOptionsPickerView, but installs the caller's listener instead of
     * one that writes into a TextView. As there, nothing happens when the list is empty or the
     * picker is null.
     */
    public static void initOptionsPickerViewNotListener(OptionsPickerView optionsPickerView, List<String> list, String Title, String Labels, OptionsPickerView.OnOptionsSelectListener listener) {
        //选项选择器:
        final ArrayList<String> list_s = new ArrayList<String>();
        list_s.addAll(list);
        if (list_s.size() > 0 && optionsPickerView != null) {
            optionsPickerView.setPicker(list_s);
            optionsPickerView.setSelectOptions(0);
            if (!TextUtils.isEmpty(Title)) {
                optionsPickerView.setTitle(Title);
            } else {
                optionsPickerView.setTitle("");
            }
            //是否循环
            optionsPickerView.setCyclic(false);
            if (!TextUtils.isEmpty(Labels)) {
                optionsPickerView.setLabels(Labels);
            } else {
                optionsPickerView.setLabels("");
            }
            optionsPickerView.setOnoptionsSelectListener(listener);
        }

    }


    /**
     * 展示选项控件
     *
     * @param mOptionsPickerView
     */
    public static void showOptionsPickerView(OptionsPickerView mOptionsPickerView) {
        // The isShowing check stops a repeated tap from showing a picker that is already open.
        if (mOptionsPickerView != null && !mOptionsPickerView.isShowing()) {
            mOptionsPickerView.show();
        }
    }


    public static ArrayList<String> getDoorTypes() {
        // Each call returns a new list holding one door type label, so callers may change it
        // freely.
        ArrayList<String> doorTypes = new ArrayList<>();
        doorTypes.add("普通门禁");
        return doorTypes;
    }


    public static Uri getImageUri() {
        // Each call names a file after the current millisecond time under temp on external
        // storage. Only the parent folder is created; the jpg file itself is not written here.
        File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists())
            file.getParentFile().mkdirs();
        Uri imageUri = Uri.fromFile(file);
        return imageUri;
    }

    public static CropOptions getCropOptions() {
        // Both dimensions come from the screen width, so the crop aspect and the output are
        // square, for example 1080 by 1080 on a screen 1080 pixels wide.
        int height = org.xutils.common.util.DensityUtil.getScreenWidth();
        int width = org.xutils.common.util.DensityUtil.getScreenWidth();
        boolean withWonCrop = true;

        CropOptions.Builder builder = new CropOptions.Builder();

        builder.setAspectX(width).setAspectY(height);
        builder.setOutputX(width).setOutputY(height);
        // withWonCrop is true, so the crop options ask for the library's own crop.
        builder.setWithOwnCrop(withWonCrop);
        return builder.create();
    }


    public static TakePhoto configCompress(TakePhoto takePhoto) {
        // The compress config gets a max size of 5242880 (5 × 1024 × 1024) and a pixel limit of
        // 2560, with quality compression enabled. The same TakePhoto is returned, so calls can be
        // chained.
        int maxSize = 5242880;
        int width = 2560;
        CompressConfig config;
        config = new CompressConfig.Builder().setMaxSize(maxSize).setMaxPixel(width).create();
        config.enableQualityCompress(true);
        takePhoto.onEnableCompress(config, true);
        return takePhoto;
    }


    public static void configTakePhotoOption(TakePhoto takePhoto) {
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        // Only the correct-image option is set before the built options are passed to the given
        // TakePhoto.
        builder.setCorrectImage(true);
        takePhoto.setTakePhotoOptions(builder.create());
    }

    public static void callPhone(final Activity context, final String phone) {

        // Runs in order: CALL_PHONE is requested, a grant opens a confirm dialog showing the
        // number, and confirming starts ACTION_CALL. A denial only shows a toast, and cancelling
        // the dialog does nothing.
        PermissionCompat.Builder builder = new PermissionCompat.Builder(context);
        builder.addPermissions(new String[]{Manifest.permission.CALL_PHONE});
        builder.addRequestPermissionsCallBack(new OnRequestPermissionsCallBack() {
            @Override
            public void onGrant() {

                final AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
                alertDialog.setTitle("提示");
                alertDialog.setMessage("你确定打电话给" + phone + "吗？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface arg0, int arg1) {
                                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                                // The permission is checked again at click time. If it is no
                                // longer granted, the click returns without starting the call,
                                // since ACTION_CALL needs CALL_PHONE.
                                if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                    return;
                                }
                                context.startActivity(intent);
                            }
                        }).setNegativeButton("取消", null).show();


            }

            @Override
            public void onDenied(String permission) {
                Toast.makeText(context, "Sorry, we need the Storage Permission to do that", Toast.LENGTH_SHORT).show();

            }
        });
        builder.build().request();


    }

    /**
     * Works like the two-argument callPhone, but onSuccess(null) is called only after the call
     * intent has been started. A denial, a cancel or a failed recheck never reaches
     * callBackListener.
     */
    public static void callPhone(final Activity context, final String phone, final CallBackListener callBackListener) {
        PermissionCompat.Builder builder = new PermissionCompat.Builder(context);
        builder.addPermissions(new String[]{Manifest.permission.CALL_PHONE});
        builder.addRequestPermissionsCallBack(new OnRequestPermissionsCallBack() {
            @Override
            public void onGrant() {

                final AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
                alertDialog.setTitle("提示");
                alertDialog.setMessage("你确定打电话给" + phone + "吗？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface arg0, int arg1) {
                                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                                if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                    return;
                                }
                                context.startActivity(intent);
                                // The listener is passed null, so it must not dereference data.
                                callBackListener.onSuccess(null);
                            }
                        }).setNegativeButton("取消", null).show();


            }

            @Override
            public void onDenied(String permission) {
                Toast.makeText(context, "Sorry, we need the Storage Permission to do that", Toast.LENGTH_SHORT).show();

            }
        });
        builder.build().request();


    }

    /**
     * 消息类型
     *
     * @param msgType
     * @return MAN, BIL, SYS，其他类型返回空串
     */
    public static String toMessageType(int msgType) {
        String MessageType = "";
        // The switch has no default case, so an unmatched code such as 124 keeps the initial empty
        // value.
        switch (msgType) {
            case 121:
                MessageType = "MAN";
                break;
            case 122:
                MessageType = "BIL";
                break;
            case 123:
                MessageType = "SYS";
                break;

        }
        return MessageType;

    }

    /**
     * 转换 合同 押付类型
     *
     * @param dbType
     * @return
     */
    public static String toDepositType(int dbType) {
        // Codes 0 to 3 map to other and to one, two or three months' deposit with one month paid.
        // Any code outside 0 to 3, such as -1 or 4, returns the empty string.
        String DepositType = "";
        switch (dbType) {
            case 0:
                DepositType = "其他";
                break;
            case 1:
                DepositType = "押一付一";
                break;
            case 2:
                DepositType = "押二付一";
                break;
            case 3:
                DepositType = "押三付一";
                break;


        }
        return DepositType;
    }
}
