/*
 * A ListView adapter that turns each simple_list job entry into a job_list_xml row. Rows are
 * recycled, and their child views are cached in a Viewhoder stored as the view's tag. getView
 * fills a row from the entry at position i: the publisher's circular avatar loaded with Glide, the
 * title, the district with a distance, and the cost. It also sets two rows of visibility that
 * depend on position and on certificate flags.
 */
package com.obdania.community.Joker.Presenter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obdania.community.Joker.model.entiy.simple_list;
import com.obdania.community.R;
import com.obdania.community.config.ApiConfig;
import com.obdania.community.utils.AppRentUtils;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class Jobadapter extends BaseAdapter{
    /**
     * The constructor replaces this empty list with the caller's list reference; if the caller
     * passes null, getCount and getView throw a NullPointerException.
     */
    List<simple_list> list=new ArrayList<>();
    private Activity activity ;

    public Jobadapter(Activity parttime, List<simple_list> parttime_list) {
        this.activity=parttime;
       this.list=parttime_list;
    }


    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        // getItem returns null and getItemId returns 0 for every position, so row data has to be
        // read from list by index.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        Viewhoder hoder;
        // The holder is built only when no recycled view is supplied; otherwise it comes back from
        // the tag that was set at inflation.
        if (view==null){
            view= LayoutInflater.from(activity).inflate(R.layout.job_list_xml,null);
            hoder=new Viewhoder();
            hoder.job_status=view.findViewById(R.id.job_status);
            hoder.job_position2=view.findViewById(R.id.job_position);
            hoder.job_sort=view.findViewById(R.id.job_sort);
            hoder.job_type=view.findViewById(R.id.job_type);
            hoder.suspension=view.findViewById(R.id.suspension);
            hoder.job_Head=view.findViewById(R.id.job_Head);
            hoder.job_address=view.findViewById(R.id.job_address);
            hoder.job_time=view.findViewById(R.id.job_time);
            hoder.job_pay=view.findViewById(R.id.job_pay);
            hoder.job_name=view.findViewById(R.id.job_name);
            view.setTag(hoder);
        }else {
            hoder= (Viewhoder) view.getTag();
        }
        // Only row 0 shows the suspension view. The GONE branch is needed because a recycled view
        // that once showed row 0 would otherwise keep it visible.
        if (i==0){
            hoder.suspension.setVisibility(View.VISIBLE);
        }else {
            hoder.suspension.setVisibility(View.GONE);
        }
       // Bit 0 of the publisher's certificates controls the status icon: certificates 3 (binary
       // 11) gives 3 & 1 = 1 and shows it, while 2 gives 0 and hides it.
       if ((list.get(i).getPublisher().getCertificates()&1)>0){
            hoder.job_status.setVisibility(View.VISIBLE);
        }else {
            hoder.job_status.setVisibility(View.GONE);
        }
        // The avatar URL is built from the publisher uid, resized to 152x152 and cropped to a
        // circle before it is set on the row's head image.
        Glide.with(activity)
                .load(ApiConfig.getUserPhoto(list.get(i).getPublisher().getUid()))
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .override(152,152)
                .bitmapTransform(new CropCircleTransformation(activity))
                .into(hoder.job_Head);
        hoder.job_name.setText(list.get(i).getTitle());
        // The district and the distance from AppRentUtils.getDistance are joined with one space.
        hoder.job_address.setText(list.get(i).getDistrict()+ " "+ AppRentUtils.getDistance(list.get(i).getLatitude(),list.get(i).getLongitude()));
        // The cost is shown with the 元 currency suffix appended.
        hoder.job_pay.setText(list.get(i).getCost()+"元");
        return view;
    }

   /**
    * Holds one row's child views so findViewById runs only when the row is first inflated.
    */
   public class Viewhoder{
       ImageView job_status;
       ImageView job_Head;
       ImageView sort_triangle;
       ImageView type_triangle;
       ImageView position_triangle;
       LinearLayout job_position2;
    LinearLayout job_sort;
    LinearLayout job_type;
    LinearLayout suspension;
    TextView job_name;
    TextView job_address;
    TextView job_time;
    TextView job_pay;
}
}
