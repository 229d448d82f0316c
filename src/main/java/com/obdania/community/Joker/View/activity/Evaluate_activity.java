/*
 * Shows a star rating and a grid of six toggleable tags for a part-time job. It then posts the
 * score and the chosen tags as JSON and hands the returned rate id back to the caller. The intent
 * extra evaluate_tag decides which tag set, which cause value and which result code are used. The
 * tag list is shared state: the grid adapter flips each entry's flag, the submit click copies the
 * selected names into list2, and json() joins them into tags before building the request. The
 * submit button is disabled on each tap and re-enabled on a zero score or a failed request, so
 * only one request is in flight at a time.
 */
package com.obdania.community.Joker.View.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdania.community.Joker.model.entiy.evaluate;
import com.obdania.community.Joker.model.entiy.mysimple_list;
import com.obdania.community.Joker.model.entiy.star_pd;
import com.obdania.community.R;
import com.obdania.community.netData.HttpData.HttpData;
import com.obdania.community.widget.RatingView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observer;

public class Evaluate_activity extends AppCompatActivity {

    @BindView(R.id.Star_bar)
    RatingView Star_bar;
    @BindView(R.id.pinfen)
    TextView pinfen;
    @BindView(R.id.evaluate_grd)
    GridView evaluate_grd;
    @BindView(R.id.evaluate_next)
    TextView evaluate_next;
    @BindView(R.id.evaluate_back)
    ImageView evaluate_back;
    @BindView(R.id.anonymous)
    TextView anonymous;
    @BindView(R.id.anonymous_text)
    TextView anonymous_text;
    ebaluateadap adapter;
    String evaluate_tag = "";
    /**
     * Names of the tags selected at submit time; cleared and rebuilt from list on every tap of the
     * submit button.
     */
    List<String> list2 = new ArrayList<>();
    /**
     * Comma-joined form of list2. It is reset to empty on each tap so that a retry with no tags
     * selected sends no tags key.
     */
    String tags = "";
    /**
     * Target id read from the intent, 0 when the extra is absent; it is sent as targetId and put
     * back into the result intent.
     */
    int parttimeId = 0;
    RequestBody body;
    /**
     * Tag entries with a selection flag, where getPd() is 0 for off and 1 for on. It is filled
     * once in init, so its order fixes each tag's grid position.
     */
    List<star_pd> list = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate_activity);
        // Binding has to follow setContentView so the annotated views exist; init reads them right
        // after.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        Intent intent = getIntent();
        parttimeId = intent.getIntExtra("parttimeId", 0);
        //"1"为报名评价，其余为发布评价
        evaluate_tag  = intent.getStringExtra("evaluate_tag");

        if(evaluate_tag.equals("1")){
            addString();
        }else{
            anonymous_text.setVisibility(View.GONE);
            anonymous.setText("您的评价将帮助其他小伙伴哦");
            evaluate_next.setText("匿名提交");
            addString2();
        }
        Star_bar.setsyarnum(5);
        // The adapter is created after list is filled, so getCount already sees all six tags at
        // the first layout.
        adapter = new ebaluateadap();
        evaluate_grd.setAdapter(adapter);
        evaluate_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Disabling first blocks repeat taps while a request runs. Each path that does not
                // finish the activity turns the button back on.
                evaluate_next.setEnabled(false);
                // A score of 0 means no star was picked, so nothing is sent and the user is
                // prompted instead.
                if(Star_bar.getstarnum()!=0){
                    list2.clear();
                    tags = "";
                    // Keeps the names whose flag is 1, in list order. For example, tapping the 2nd
                    // and 5th cells gives list2 holding those two names in that order.
                    for (int i = 0 ; i<list.size();i++){
                        if(list.get(i).getPd() == 1){
                            list2.add(list.get(i).getName());
                        }
                    }
                    json();
                }else {
                    evaluate_next.setEnabled(true);
                    Toast.makeText(Evaluate_activity.this,"请选择星级",Toast.LENGTH_SHORT).show();
                }
            }
        });
        evaluate_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Tag set for the case where evaluate_tag is "1"; each entry starts unselected with pd 0.
     */
    private void addString() {
        star_pd star = new star_pd();
        star.setName("亲和大方");
        star.setPd(0);
        list.add(star);
        star = new star_pd();
        star.setName("发工资快");
        star.setPd(0);
        list.add(star);
        star = new star_pd();
        star.setName("工作环境好");
        star.setPd(0);
        list.add(star);
        star = new star_pd();
        star.setName("真实守信");
        star.setPd(0);
        list.add(star);
        star = new star_pd();
        star.setName("待遇不错");
        star.setPd(0);
        list.add(star);
        star = new star_pd();
        star.setName("下次还想来");
        star.setPd(0);
        list.add(star);
    }
    /**
     * Tag set for every other evaluate_tag value. Like addString, it appends to list, and init
     * calls only one of the two.
     */
    private void addString2() {
        star_pd star = new star_pd();
        star.setName("吃苦耐劳");
        star.setPd(0);
        list.add(star);
        star = new star_pd();
        star.setName("诚实守信");
        star.setPd(0);
        list.add(star);
        star = new star_pd();
        star.setName("积极主动");
        star.setPd(0);
        list.add(star);
        star = new star_pd();
        star.setName("学习力强");
        star.setPd(0);
        list.add(star);
        star = new star_pd();
        star.setName("做事勤快");
        star.setPd(0);
        list.add(star);
        star = new star_pd();
        star.setName("善于沟通");
        star.setPd(0);
        list.add(star);
    }


    /**
     * Grid adapter over list. getItem and getItemId return fixed values, so cells are tied to list
     * only by position.
     */
    public class ebaluateadap extends BaseAdapter{
        @Override
        public int getCount() {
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
        public View getView(final int i, View view, ViewGroup viewGroup) {
            // A view is inflated on every call and its look is set from the entry's pd flag, so a
            // redrawn cell always matches the state held in list.
            View v2 = LayoutInflater.from(Evaluate_activity.this).inflate(R.layout.enroll_grd_xml,null);
            final TextView grd_enroll_text = (TextView) v2.findViewById(R.id.grd_enroll_text);
            grd_enroll_text.setText(list.get(i).getName());
            if(list.get(i).getPd() == 0){
                grd_enroll_text.setBackgroundResource(R.drawable.bg_huixian);
                grd_enroll_text.setTextColor(0xff909090);
            }else{
                grd_enroll_text.setBackgroundResource(R.drawable.enroll_chen);
                grd_enroll_text.setTextColor(0xfffc6923);
            }
            // One tap updates both the cell's look and the pd flag in list, so the submit handler
            // reads the same state the user sees.
            grd_enroll_text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(list.get(i).getPd()==0){
                        grd_enroll_text.setBackgroundResource(R.drawable.enroll_chen);
                        grd_enroll_text.setTextColor(0xfffc6923);
                        list.get(i).setPd(1);
                    }else{
                        grd_enroll_text.setBackgroundResource(R.drawable.bg_huixian);
                        grd_enroll_text.setTextColor(0xff909090);
                        list.get(i).setPd(0);
                    }
                }
            });
            return v2;
        }
    }
    /**
     * Builds the rating request and sends it through HttpData. It is called only from the submit
     * click, after list2 has been filled.
     */
    public void  json(){
        // Joins only when something is selected; otherwise tags keeps the empty value set by the
        // click and the tags key is left out below.
        if (list2.size() != 0){
            tags = listToString(list2);
        }
        // Example: with score 4 and tags A and B when evaluate_tag is "1", the body has targetType
        // PARTTIME_BILL, cause ENROLL, targetId, score 4 and tags "A,B". HashMap does not fix the
        // key order.
        Map<String,Object> map = new HashMap<>();
        map.put("targetType","PARTTIME_BILL");
        if (evaluate_tag.equals("1")){
            map.put("cause","ENROLL");
        }else{
            map.put("cause","PUBLISH");
        }
        map.put("targetId",parttimeId);
        map.put("score",Star_bar.getstarnum());
        if(!"".equals(tags)){
            map.put("tags",tags);
        }
        Gson gson = new Gson();
        String json = gson.toJson(map);
        // The map is sent as a UTF-8 JSON request body.
        body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),json);
        HttpData.getInstance().Getevaluate(body, new Observer<evaluate>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // A failure makes the button usable again and tells the user the rating was not saved.
                evaluate_next.setEnabled(true);
                Toast.makeText(Evaluate_activity.this,"评价失败，请重试",Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(evaluate enroll) {
                Intent intent = new Intent();
                Toast.makeText(Evaluate_activity.this,"评价成功",Toast.LENGTH_SHORT).show();

                if(evaluate_tag.equals("1")){
                    mysimple_list.EnrollRateBean enrollRateBean = new mysimple_list.EnrollRateBean();
                    enrollRateBean.setRateId(enroll.getRateId());
                    Intent intent1 = new Intent();
                    intent1.putExtra("parttimeId",parttimeId);
                    intent1.putExtra("enroll",enrollRateBean);
                    setResult(130,intent1);
                }else{
                    mysimple_list.PublishRateBean enrollRateBean = new mysimple_list.PublishRateBean();
                    enrollRateBean.setRateId(enroll.getRateId());
                    Intent intent1 = new Intent();
                    intent1.putExtra("parttimeId",parttimeId);
                    intent1.putExtra("enroll",enrollRateBean);
                    setResult(333,intent1);
                }
                finish();
            }
        });
    }
    /**
     * Joins with commas and no spaces: a, b, c gives "a,b,c" and a single item gives itself. An
     * empty list gives "" and null gives null. flag is set after the first item so commas go only
     * between items.
     */
    public static String listToString(List<String> stringList){
        if (stringList==null) {
            return null;
        }
        StringBuilder result=new StringBuilder();
        boolean flag=false;
        for (String string : stringList) {
            if (flag) {
                result.append(",");
            }else {
                flag=true;
            }
            result.append(string);
        }
        return result.toString();
    }



}
