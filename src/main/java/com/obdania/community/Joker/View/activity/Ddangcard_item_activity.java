/*
 * Shows the activity_ddangcard_item_activity layout and does nothing else; it reads no intent
 * extras, and the shop rows open it without any.
 */
package com.obdania.community.Joker.View.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.obdania.community.R;

public class Ddangcard_item_activity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ddangcard_item_activity);

    }
}
