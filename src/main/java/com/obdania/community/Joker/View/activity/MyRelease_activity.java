/*
 * Shows a grid of fixed job category labels; tapping one opens Fillin_Release_activity with the
 * label as title plus a dutyType extra, then closes this screen. onCreate binds the views before
 * init, because init uses release_grd and release_back. init fills list before creating the
 * adapter, whose count and cell text both read that shared list.
 */
package com.obdania.community.Joker.View.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdania.community.R;

import java.util.ArrayList;
import java.util.List;

public class MyRelease_activity extends Activity{
    @BindView(R.id.release_grd)
    GridView release_grd;
    @BindView(R.id.release_back)
    ImageView release_back;
    /**
     * Holds only the text view of the most recently built cell. Each getView call overwrites it,
     * and click listeners use their own captured index rather than this field.
     */
    TextView grd_text;
    List<String> list = new ArrayList<>();
    releaseadapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_release_activity);
        ButterKnife.bind(this);
        init();
    }
    private void init(){
        cshSrring();
        adapter = new releaseadapter();
        release_grd.setAdapter(adapter);
        release_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    /**
     * Appends fifteen labels in display order, so a label's index in list is its grid position.
     * Index 0 is the one treated differently on tap.
     */
    private void cshSrring(){
        list.add("急招");
        list.add("促销");
        list.add("地摊");
        list.add("安保");
        list.add("调研");
        list.add("家教");
        list.add("保姆");
        list.add("送餐员");
        list.add("服务员");
        list.add("临时工");
        list.add("派发传单");
        list.add("代买跑腿");
        list.add("清洁打扫");
        list.add("打包分拣");
        list.add("其他");
    }
public class releaseadapter extends BaseAdapter{

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        // A new cell is inflated on every call instead of reusing the passed-in view, so each cell
        // gets a fresh listener bound to its own position.
        View view1 = LayoutInflater.from(MyRelease_activity.this).inflate(R.layout.release_grd_xml,null);
        grd_text = (TextView) view1.findViewById(R.id.grd_text);
        grd_text.setText(list.get(i).toString());
        grd_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyRelease_activity.this, Fillin_Release_activity.class);
                // The first category gets duty type 2, all others duty type 1
                if (i==0){
                    intent.putExtra("dutyType",2);
                }else {
                    intent.putExtra("dutyType",1);

                }
                // Tapping the third cell (i = 2), for example, sends dutyType 1 and list.get(2) as
                // the title.
                intent.putExtra("title",list.get(i).toString());
                startActivity(intent);
                // Finishing after startActivity takes this picker off the back stack, so going
                // back from the fill-in screen skips the category grid.
                finish();
            }
        });
        return view1;
    }
}
}
