/*
 * Shows who signed up for one part-time item. The activity reads the item id and an enroll_pd
 * value from its launching intent, then posts the id as a JSON body to the sign-up list request.
 * On reply it either shows the rows in a ListView or swaps in an empty-state layout. The inner
 * adapter draws each row from the shared lists field, and tapping a row opens a details screen
 * with that row's billId.
 */
package com.obdania.community.Joker.View.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obdania.community.Joker.model.entiy.signup_list;
import com.obdania.community.R;
import com.obdania.community.config.ApiConfig;
import com.obdania.community.netData.HttpData.HttpData;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observer;

public class Seeenroll_activity extends Activity {

    @BindView(R.id.enroll_back)
    ImageView mEnrollBack;
    @BindView(R.id.enroll_list)
    ListView mEnrollList;
    seeadapter adapter;
    /**
     * The item id sent to the server. It is 0 when the intent has no parttimeId extra.
     */
    int parttimeId = 0;
    /**
     * The request callback replaces this list with each reply, while the adapter and the item
     * click listener index into it by position.
     */
    List<signup_list> lists = new ArrayList<>();
    RequestBody body;
    /**
     * Stays null when the intent has no enroll_pd extra, because getStringExtra returns null in
     * that case.
     */
    String enroll_pd = "";
    @BindView(R.id.no_data)
    LinearLayout no_data;//无数据时的layout

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seeenroll_activity);
        // Binding must come before init, which uses mEnrollList and, through the reply, no_data.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        Intent intent = getIntent();
        parttimeId = intent.getIntExtra("parttimeId", 0);
        enroll_pd = intent.getStringExtra("enroll_pd");
        adapter = new seeadapter();
        // The adapter is attached only once a non-empty reply arrives, so the list shows no rows
        // before then.
        json();

        mEnrollList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent1 = new Intent(Seeenroll_activity.this, Enroll_details_activity.class);
                // Position i maps straight into lists because the adapter counts its rows from the
                // same list.
                intent1.putExtra("billId", lists.get(i).getBillId());
                startActivity(intent1);
            }
        });
    }

    @OnClick(R.id.enroll_back)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.enroll_back:
                finish();
                break;
        }
    }


    private void json() {
        Map<String, Object> map = new HashMap<>();
        map.put("parttimeId", parttimeId);
        Gson gson = new Gson();
        String json = gson.toJson(map);
        // For id 12 the body is {"parttimeId":12}, since Gson writes the boxed int from the map as
        // a JSON number.
        body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        HttpData.getInstance().Getsignup_list(body, new Observer<List<signup_list>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Any request failure ends here with a long toast, and the list and the empty
                // layout keep whatever visibility they had.
                Toast.makeText(Seeenroll_activity.this, "请填写薪资", Toast.LENGTH_LONG).show();

            }

            @Override
            public void onNext(List<signup_list> seelist) {
                // A null or empty reply shows the empty-state layout instead of an empty list.
                if (seelist!=null&&!(seelist.size()==0)){
                    mEnrollList.setVisibility(View.VISIBLE);
                    no_data.setVisibility(View.GONE);
                    lists = seelist;
                    // Setting the adapter again on each reply makes the ListView recount its rows
                    // from the new lists.
                    mEnrollList.setAdapter(adapter);
                }else {
                    no_data.setVisibility(View.VISIBLE);
                    mEnrollList.setVisibility(View.GONE);
                }

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so on first display the list is requested from
        // both places, and again whenever the screen returns to the foreground.
        json();

    }

    public class ViewHolder {
        @BindView(R.id.see_img)
        ImageView mSeeImg;
        @BindView(R.id.see_name)
        TextView mSeeName;
        @BindView(R.id.see_distance)
        TextView mSeeDistance;
        @BindView(R.id.see_lin)
        LinearLayout mSeeLin;
        @BindView(R.id.see_content_img)
        ImageView see_content_img;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public class seeadapter extends BaseAdapter {
        @Override
        public int getCount() {
            // Returns 0 for a null or empty list and the list size otherwise.
            return lists != null && !(lists.size() == 0) ? lists.size() : 0;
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
            ViewHolder holder;
            // A recycled row view already carries its ViewHolder as its tag, so inflating and
            // binding happen only for new rows.
            if (view == null) {
                view = LayoutInflater.from(Seeenroll_activity.this).inflate(R.layout.see_list_xml, null);
                holder = new ViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            // The avatar URL is built from the row's uid. The image is fetched at 152 by 152
            // pixels, cropped to a circle, and its source is kept in the disk cache.
            Glide.with(Seeenroll_activity.this)
                    .load(ApiConfig.getUserImg(lists.get(i).getUid()))
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .override(152, 152)
                    .bitmapTransform(new CropCircleTransformation(Seeenroll_activity.this))
                    .into(holder.mSeeImg);
            // States 2 and 3 show the see_content_img marker and every other state hides it, which
            // also resets a recycled row that showed it.
            if (lists.get(i).getState()==2||lists.get(i).getState()==3){
                holder.see_content_img.setVisibility(View.VISIBLE);
            }else {
                holder.see_content_img.setVisibility(View.GONE);
            }
            // Writing "".equals first means a null enroll_pd gives false instead of throwing, and
            // the null test that follows then hides the section.
            if ("".equals(enroll_pd) || enroll_pd == null) {
                holder.mSeeLin.setVisibility(View.GONE);
            } else {
                holder.mSeeLin.setVisibility(View.VISIBLE);
            }
            holder.mSeeName.setText(lists.get(i).getUser().getNickname());
            return view;
        }
    }

}
