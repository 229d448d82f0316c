package com.obdania.baselibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;

/**
 * 游戏页面WebView
 * A ProgressWebView set up for H5 game pages: media may play without a tap, zooming is off and
 * the screen stays on while the view is shown.
 */
public class GameProgressWebView extends ProgressWebView {

    public GameProgressWebView(Context context) {
        super(context);
        initGame();
    }

    public GameProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initGame();
    }

    public GameProgressWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initGame();
    }

    private void initGame() {
        WebSettings settings = getSettings();
        settings.setMediaPlaybackRequiresUserGesture(false);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        setKeepScreenOn(true);
    }
}
