/*
 * Shows a list of shops. On creation it requests shops with mode 0 and adds a header inflated from
 * ddangcard_heard_xml. When the response arrives, it replaces shopBean_ and attaches a new inner
 * adapter. The adapter shows at most five shops, each with type, name, address, hours, a delivery
 * label, a thumbnail and a favorite toggle. Tapping a row opens Ddangcard_item_activity.
 */
package com.obdania.community.Joker.View.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obdania.community.R;
import com.obdania.community.mode.beans.ShopBean;
import com.obdania.community.netData.HttpData.HttpData;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class Ddangcard_activity extends Activity{
    @BindView(R.id.ddangcard_back)
    ImageView ddangcard_back;
    @BindView(R.id.ddangcard_list)
    ListView ddangcard_list;
    adapter adapter;
    RequestBody body;
    /**
     * Starts empty and is replaced by the response list in onNext; the adapter reads it on every
     * call.
     */
    List<ShopBean> shopBean_=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ddangcard_activity);
        ButterKnife.bind(this);
        init();
    }
    private void init() {
        cardjiexi();
        ddangcard_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        View view=LayoutInflater.from(this).inflate(R.layout.ddangcard_heard_xml,null);
       // The header is added right after the request starts; the adapter is set only later, in
       // onNext.
       ddangcard_list.addHeaderView(view);
    }

    private void cardjiexi() {
        Map<String, Object> map = new HashMap<>();
        // The request body is the JSON object with mode 0.
        map.put("mode",0);
        Gson gson=new Gson();
        String strEntity = gson.toJson(map);
        body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),strEntity);
        HttpData.getInstance().Getshop_(body, new rx.Observer<ArrayList<ShopBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // The toast appends the exception message to the failure text.
                Toast.makeText(Ddangcard_activity.this, "解析失败"+e.getMessage(), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onNext(ArrayList<ShopBean> shopBeen) {
               shopBean_=shopBeen;
                // A new adapter is created for each response, and it reads the just-assigned
                // shopBean_.
                adapter=new adapter();
                ddangcard_list.setAdapter(adapter);
            }
        });
    }


    public class adapter extends BaseAdapter{

        @Override
        public int getCount() {
            // Caps the rows at five: 8 shops give 5 rows, 3 give 3, and an empty list gives 0.
            return Math.min(5, shopBean_.size());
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
        public View getView(final int i, View view, ViewGroup viewGroup) {
            final   Holder holder;
            if (view==null){
                holder=new Holder();
                view= LayoutInflater.from(Ddangcard_activity.this).inflate(R.layout.ddangcard_list_xml,null);
                holder.shop_bg=view.findViewById(R.id.shop_bg);
                holder.shop_list_item_business_time=view.findViewById(R.id.shop_list_item_business_time);
                holder.shop_list_item_call=view.findViewById(R.id.shop_list_item_call);
                holder.shop_list_item_distance=view.findViewById(R.id.shop_list_item_distance);
                holder.shop_list_item_main_business=view.findViewById(R.id.shop_list_item_main_business);
                holder.shop_list_item_title=view.findViewById(R.id.shop_list_item_title);
                holder.shop_list_item_iv=view.findViewById(R.id.shop_list_item_iv);
                holder.shop_f_ibtn=view.findViewById(R.id.shop_f_ibtn);
                view.setTag(holder);
            }else {
                holder= (Holder) view.getTag();
            }
            // Every row opens the same item screen with no extras, so the tapped shop is not
            // passed on.
            view.getRootView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent i1=new Intent(Ddangcard_activity.this,Ddangcard_item_activity.class);
                    Ddangcard_activity.this.startActivity(i1);
                }
            });
            // Appending an empty string makes the value a String, so a numeric sub type is not
            // taken by setText as a resource id.
            holder.shop_bg.setText(shopBean_.get(i).getSubType()+"");
            holder.shop_list_item_title.setText(shopBean_.get(i).getName());
            holder.shop_list_item_distance.setText(shopBean_.get(i).getAddress());
            // The opening and closing values are joined with a hyphen, for example 9 and 21 give
            // 9-21.
            holder.shop_list_item_business_time.setText(shopBean_.get(i).getOpenAt()+"-"+shopBean_.get(i).getCloseAt());
            // Only delivery 1 shows 售卖; 0 or any other value shows 外卖.
            if (shopBean_.get(i).getDelivery()==1){
                holder.shop_list_item_main_business.setText("售卖");
            }else {
                holder.shop_list_item_main_business.setText("外卖");
            }
            Glide.with(Ddangcard_activity.this)
                    .load(shopBean_.get(i).getThumbnail())
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(holder.shop_list_item_iv);
            /**
             *  被收藏为1，没被收藏为0
             */
            if (shopBean_.get(i).getFavorited()==1){
                holder.shop_f_ibtn.setImageResource(R.drawable.shop_f_pressed);
            }else {
                holder.shop_f_ibtn.setImageResource(R.drawable.shop_f_norma);
            }

            // The listener captures the final position i and holder. Each click flips the
            // favorited flag between 1 and 0 in shopBean_ and swaps the icon; the click makes no
            // network call.
            holder.shop_f_ibtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (shopBean_.get(i).getFavorited()==1){
                        holder.shop_f_ibtn.setImageResource(R.drawable.shop_f_norma);
                        shopBean_.get(i).setFavorited(0);
                    }else {
                        holder.shop_f_ibtn.setImageResource(R.drawable.shop_f_pressed);
                        shopBean_.get(i).setFavorited(1);
                    }
                }
            });
            return view;
        }
    }

    /**
     * Holds one shop row's child views and is stored as the row's tag for reuse.
     */
    public class  Holder{
        TextView shop_bg ;
        ImageView shop_list_item_call ;
        TextView shop_list_item_title ;
        TextView shop_list_item_main_business ;
        TextView shop_list_item_distance ;
        ImageView shop_list_item_iv ;
        TextView shop_list_item_business_time ;
        ImageButton shop_f_ibtn;
    }
}
