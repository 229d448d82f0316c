/*
 * Shows the local page label.html from the app's assets in a WebView, with a back arrow that
 * finishes the activity. onCreate sets the layout, binds the two views and then calls init, which
 * uses them.
 */
package com.obdania.community.Joker.View.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdania.community.R;

public class PerWeb_activity extends AppCompatActivity {

    @BindView(R.id.web_back)
    ImageView web_back;
    @BindView(R.id.per_web)
    WebView per_web;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_per_web_activity);
        ButterKnife.bind(this);
        init();
    }

    private void init() {

        per_web.loadUrl("file:///android_asset/label.html");

        web_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
