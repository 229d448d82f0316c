/*
 * Shows a four-item list dialog on the given activity and dispatches the tapped index through
 * onItemClick. Share and copy read the bean passed to setmBaseShareBean, and a missing bean or
 * field counts as empty. The favorited flag is fixed at construction, so the favorite label does
 * not change for this instance after onFavorite. The host activity must forward
 * onConfigurationChanged and onActivityResult for the sheet to be re-shown or closed.
 */
package com.obdania.baselibrary.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.widget.Toast;

import com.obdania.baselibrary.bean.BaseShareBean;

/**
 * 分享面板
 * A sheet with: share through the system share chooser (title, description and link as text),
 * copy the link, add or cancel the favorite, and report. Favorite and report are handed to the
 * ShareBackListtener; the sheet itself only shares and copies.
 */
public class BaseShareListtener {

    public interface ShareBackListtener {
        /**
         * 收藏/取消收藏
         */
        void onFavorite();

        /**
         * 举报
         */
        void onReport();
    }

    /**
     * Passed with the chooser so that onActivityResult can recognise its return.
     */
    public static final int REQUEST_CODE_SHARE = 0x5A1E;

    /**
     * These indexes must match the order of the items array in show.
     */
    private static final int ITEM_SHARE = 0;
    private static final int ITEM_COPY_LINK = 1;
    private static final int ITEM_FAVORITE = 2;
    private static final int ITEM_REPORT = 3;

    private final Activity mActivity;
    private final boolean favorited;
    private BaseShareBean mBaseShareBean;
    private ShareBackListtener shareBackListtener;
    private AlertDialog dialog;

    /**
     * @param favorited whether the item is already a favorite; the sheet then offers 取消收藏
     */
    public BaseShareListtener(Activity activity, boolean favorited) {
        this.mActivity = activity;
        this.favorited = favorited;
    }

    public void setmBaseShareBean(BaseShareBean mBaseShareBean) {
        this.mBaseShareBean = mBaseShareBean;
    }

    public void setShareBackListtener(ShareBackListtener shareBackListtener) {
        this.shareBackListtener = shareBackListtener;
    }

    public void show() {
        // Showing a dialog on a finishing activity can fail, so nothing is shown then.
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        String[] items = {"分享给朋友", "复制链接", favorited ? "取消收藏" : "收藏", "举报"};
        dialog = new AlertDialog.Builder(mActivity)
                .setTitle("分享")
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        // A tap on a list item also closes the dialog, as standard AlertDialog
                        // list items do.
                        onItemClick(which);
                    }
                })
                .setNegativeButton("取消", null)
                .create();
        dialog.show();
    }

    private void onItemClick(int which) {
        // Any other index does nothing.
        switch (which) {
            case ITEM_SHARE:
                shareByChooser();
                break;
            case ITEM_COPY_LINK:
                copyLink();
                break;
            case ITEM_FAVORITE:
                if (shareBackListtener != null) {
                    shareBackListtener.onFavorite();
                }
                break;
            case ITEM_REPORT:
                if (shareBackListtener != null) {
                    shareBackListtener.onReport();
                }
                break;
        }
    }

    private String getUrl() {
        // Never returns null; a missing bean or URL gives "".
        return mBaseShareBean == null || mBaseShareBean.getUrl() == null ? "" : mBaseShareBean.getUrl();
    }

    private void shareByChooser() {
        // Only non-empty parts are joined with newlines. With title "A", no description and link
        // "u", the text is "A\nu".
        StringBuilder text = new StringBuilder();
        String title = mBaseShareBean == null ? null : mBaseShareBean.getTitle();
        String description = mBaseShareBean == null ? null : mBaseShareBean.getDescription();
        if (!TextUtils.isEmpty(title)) {
            text.append(title).append('\n');
        }
        if (!TextUtils.isEmpty(description)) {
            text.append(description).append('\n');
        }
        text.append(getUrl());
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        if (!TextUtils.isEmpty(title)) {
            intent.putExtra(Intent.EXTRA_SUBJECT, title);
        }
        // The trim drops the trailing newline when the link is empty. With no bean at all, the
        // text is "".
        intent.putExtra(Intent.EXTRA_TEXT, text.toString().trim());
        try {
            // Any failure to start the chooser is turned into a toast instead of propagating.
            mActivity.startActivityForResult(Intent.createChooser(intent, "分享到"), REQUEST_CODE_SHARE);
        } catch (Exception e) {
            Toast.makeText(mActivity, "没有可用的分享应用", Toast.LENGTH_SHORT).show();
        }
    }

    private void copyLink() {
        // If the clipboard service is unavailable, nothing is copied and no toast appears.
        ClipboardManager clipboard = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("link", getUrl()));
            Toast.makeText(mActivity, "链接已复制", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Re-shows an open sheet so it is laid out for the new configuration.
     */
    public void onConfigurationChanged(Configuration newConfig) {
        // Only an open sheet is rebuilt. It is dismissed first so two sheets never overlap, and
        // show then creates a new dialog.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            show();
        }
    }

    /**
     * The share chooser is started for a result; returning from it closes the sheet if it is
     * still open.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes are ignored.
        if (requestCode == REQUEST_CODE_SHARE && dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
