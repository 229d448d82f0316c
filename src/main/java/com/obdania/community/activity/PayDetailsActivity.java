/*
 * Shows one receiving account of type "alipay" or "wechat" as a QR code with the account name, the
 * account value and four guide images, and lets the user copy the value or save the top section of
 * the screen as a JPEG. toPayActivity stores the account bean in the Intent under "ReceivAccount",
 * and initPresenter reads it back under the same key, closing the screen when it is missing. A
 * save runs through a set chain of steps: onClick, a delayed snapshot by loadBitmapFromView, the
 * storage-permission request in saveImageToGallery, then save. The deny callback and every path in
 * save dismiss the progress dialog that onClick shows.
 */
package com.obdania.community.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obdania.baselibrary.utils.BaseUtils;
import com.obdania.community.R;
import com.obdania.community.mode.beans.ReceivAccountBean;
import com.kcode.permissionslib.main.OnRequestPermissionsCallBack;
import com.kcode.permissionslib.main.PermissionCompat;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class PayDetailsActivity extends ToolbarBaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.user_rent_account_toolbar)
    Toolbar toolbar;
    @BindView(R.id.qr_iv)
    ImageView qrIv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.num_tv_hint)
    TextView numTvHint;
    @BindView(R.id.num_tv)
    TextView numTv;
    @BindView(R.id.copy_number)
    Button copyNumber;
    @BindView(R.id.save_qr_code)
    Button saveQrCode;
    @BindView(R.id.top_layout)
    LinearLayout topLayout;


    /**
     * Account shown on this screen. It is set once in initPresenter, and that method fills the
     * labels and QR image from it.
     */
    private ReceivAccountBean receivAccountBean;

    /**
     * The bean must be Serializable, because initPresenter reads it back with getSerializableExtra
     * and casts it to ReceivAccountBean.
     */
    public static void toPayActivity(Context ctx, ReceivAccountBean receivAccountBean) {
        Intent intent = new Intent(ctx, PayDetailsActivity.class);
        intent.putExtra("ReceivAccount", receivAccountBean);
        ctx.startActivity(intent);
    }

    /**
     * Set in initPresenter only when the account type matches one of the two branches; otherwise
     * it stays null and qrIv gets a null bitmap.
     */
    private Bitmap qrBitmap = null;

    @Override
    protected int getLayoutResId() {
        return R.layout.pay_details_activity_layout;
    }

    @Override
    protected void initPresenter() {
        if (getIntent() != null) {
            // The "ReceivAccount" key must match the one used in toPayActivity, or the bean comes
            // back null and the screen finishes.
            receivAccountBean = (ReceivAccountBean) getIntent().getSerializableExtra("ReceivAccount");
            if (receivAccountBean != null) {
                // The comparison is exact and case-sensitive, so "Alipay" matches neither branch
                // and leaves the title, labels and guide images unset.
                if (receivAccountBean.getAccountType().equals("alipay")) {
                    initToolBarAsHome("支付宝支付",toolbar, toolbarTitle);
                    // Encodes the account link into a 500×500 pixel QR bitmap and passes the
                    // decoded drawable to CodeUtils as the logo image.
                    qrBitmap = CodeUtils.createImage(receivAccountBean.getLink(), 500, 500, BitmapFactory.decodeResource(getResources(),
                            R.drawable.alipay_qr_icon));
                    nameTv.setText("向（" + receivAccountBean.getAccountName() + "）支付宝转账");
                    numTvHint.setText("支付宝账号：");
                    copyNumber.setText("复制账号");
                    // aliImage is a field initializer, so it is already filled when this runs,
                    // even though it is declared lower in the class.
                    setImageViews(aliImage);
                } else if (receivAccountBean.getAccountType().equals("wechat")) {
                    initToolBarAsHome("微信支付",toolbar, toolbarTitle);
                    qrBitmap = CodeUtils.createImage(receivAccountBean.getLink(), 500, 500, BitmapFactory.decodeResource(getResources(),
                            R.drawable.weichat_qr_icon));
                    nameTv.setText("加（" + receivAccountBean.getAccountName() + "）为微信好友");
                    setImageViews(wxImage);
                    numTvHint.setText("微信号：");
                    copyNumber.setText("复制微信号");
                }
                // Runs for both account types after the branch has built qrBitmap. The text shown
                // is the account value, which the copy button later reads back from numTv.
                qrIv.setImageBitmap(qrBitmap);
                numTv.setText(receivAccountBean.getAccountValue());
            } else {
                finish();
            }

        } else {
            finish();
        }
    }

    @OnClick({R.id.copy_number, R.id.save_qr_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.copy_number:
                // Copies whatever numTv currently shows, which is the account value that
                // initPresenter set.
                BaseUtils.copyText(mActivity,numTv.getText().toString());
                break;
            case R.id.save_qr_code:
                showProgressDialog("正在保存相册中,请稍等···");
                // Takes the save button out of the section before the snapshot, so the button does
                // not appear in the saved image.
                topLayout.removeView(saveQrCode);
                // The 1000 ms delay lets the layout pass after removeView finish before topLayout
                // is sized and drawn into the bitmap.
                topLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Log.e("dlh","保存图片");
                        saveImageToGallery(mActivity, loadBitmapFromView(topLayout));
                    }
                }, 1000);
                break;
        }
    }

    /**
     * Four drawables per account type, in the order they are placed into imageView1 to imageView4.
     */
    private int[] wxImage = {R.drawable.wx_1, R.drawable.wx_2, R.drawable.wx_3, R.drawable.wx_4};
    private int[] aliImage = {R.drawable.ali_1, R.drawable.ali_2, R.drawable.ali_3, R.drawable.ali_4};

    /**
     * The array must hold at least four entries. Entry 0 goes to imageView1, and so on up to entry
     * 3 in imageView4.
     */
    private void setImageViews(int[] images) {
        imageView1.setImageResource(images[0]);
        imageView2.setImageResource(images[1]);
        imageView3.setImageResource(images[2]);
        imageView4.setImageResource(images[3]);
    }

    @BindView(R.id.image_view_1)
    ImageView imageView1;
    @BindView(R.id.image_view_2)
    ImageView imageView2;
    @BindView(R.id.image_view_3)
    ImageView imageView3;
    @BindView(R.id.image_view_4)
    ImageView imageView4;

    /**
     * Empty override, so this screen does nothing in the base class's status-bar hook.
     */
    @Override
    protected void setNotStatusBar() {
    }

    /**
     * 保存图片
     *
     * @param context
     * @param bmp
     */
    public void saveImageToGallery(Context context, Bitmap bmp) {
        try {
            // The file is written only from onGrant. If the permission is refused, no file is
            // written and the dialog from onClick is closed here.
            PermissionCompat.Builder builder = new PermissionCompat.Builder(PayDetailsActivity.this);
            builder.addPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"});
            builder.addRequestPermissionsCallBack(new OnRequestPermissionsCallBack() {
                @Override
                public void onGrant() {
                    save(context,bmp);
                }

                @Override
                public void onDenied(String permission) {
                    toastShow("保存失败");
                    dismissProgressDialog();
                }
            });
            // Any exception thrown while building or sending the request is only printed, and the
            // progress dialog is left open.
            builder.build().request();

        }catch (Exception e){
            e.printStackTrace();
        }

    }

    private void save(Context context, Bitmap bmp) {
        try {
            // Files go into a fixed folder directly under the external storage root. The mkdir
            // result is not checked, so a failed create shows up later as a FileNotFoundException.
            File appDir = new File(Environment.getExternalStorageDirectory(), "community_image_cache");
            if (!appDir.exists()) {
                appDir.mkdir();
            }
            // Names the file after the current time in milliseconds, for example
            // 1700000000123.jpg, so saves made in different milliseconds do not overwrite each
            // other.
            String fileName = System.currentTimeMillis() + ".jpg";
            File file = new File(appDir, fileName);
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(file);
                // Quality 100 is the highest JPEG setting. The white background that
                // loadBitmapFromView paints fills in because JPEG has no transparency.
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
                fos.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                toastShow("保存失败");
                dismissProgressDialog();
                return;
            } catch (IOException e) {
                toastShow("保存失败");
                dismissProgressDialog();
                e.printStackTrace();
                return;
            } finally {
                // Closes the stream again on every exit from the try. A second close after a
                // normal close is harmless, and its IOException is ignored.
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException ignored) {
                    }
                }
            }
            // Reached only when writing succeeded, because both catch blocks return early.
            toastShow("保存成功");
            // 最后通知图库更新
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(file);
            intent.setData(uri);
            context.sendBroadcast(intent);
            dismissProgressDialog();
        } catch (Exception e) {
            toastShow("保存失败");
            e.printStackTrace();
            dismissProgressDialog();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to views in the layout that was set during the base class's
        // onCreate.
        ButterKnife.bind(this);
    }

    /**
     * The view must already be measured. A width or height of 0 makes Bitmap.createBitmap throw an
     * IllegalArgumentException.
     */
    private Bitmap loadBitmapFromView(View v) {
        int w = v.getWidth();
        int h = v.getHeight();
        // ARGB_8888 uses 4 bytes per pixel, so a 1080×1600 section needs about 6.9 MB.
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        c.drawColor(Color.WHITE);
        /** 如果不设置canvas画布为白色，则生成透明 */
        v.layout(0, 0, w, h);
        // Because v.layout places the view at 0,0 with its own size, drawing starts at the
        // bitmap's top-left corner and fills it exactly.
        v.draw(c);
        return bmp;
    }
}
