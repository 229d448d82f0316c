/*
 * Shows one evaluation read-only. Two static launchers put an `EvaluateBean` into the intent, and
 * the notification launcher also adds `NEW_TASK|CLEAR_TOP`. `initPresenter` sets the toolbar,
 * reads the bean back and fills in the time, score, stars and tags. Tags come from a
 * comma-separated string and are shown in a `TagFlowLayout`. Both toolbar home and the back key go
 * through `BaseUtils.finishActivityByNotifi`.
 */
package com.obdania.community.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatRatingBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdania.baselibrary.utils.RentDateUtils;
import com.obdania.community.R;
import com.obdania.community.mode.beans.EvaluateBean;
import com.obdania.community.utils.BaseUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SeeEvaluateActivity extends ToolbarBaseActivity {

    /**
     * Extra key shared by both launchers and `initPresenter`; the bean must be `Serializable` to
     * travel under it.
     */
    public static String evaluateBeanKey = "evaluateBeanKey";
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.right_lable)
    TextView rightLable;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolBar_bottom_line)
    View toolBarBottomLine;
    private EvaluateBean evaluateBean;
    /**
     * Backs the tag adapter and is only appended to, each time `setEvaluateView` runs.
     */
    private List<String> tags = new ArrayList<>();
    private TagAdapter<String> tagAdapter;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.num_tv)
    TextView numTv;
    @BindView(R.id.niming_tv)
    TextView nimingTv;
    @BindView(R.id.ratingBar)
    AppCompatRatingBar ratingBar;
    @BindView(R.id.flowlayout)
    TagFlowLayout flowlayout;

    public static void toSeeEvaluateActivity(Context context, EvaluateBean evaluateBean) {
        Intent intent = new Intent(context, SeeEvaluateActivity.class);
        intent.putExtra(evaluateBeanKey, evaluateBean);
        context.startActivity(intent);
    }

    public static void toSeeEvaluateActivityByNotifi(Context context, EvaluateBean evaluateBean) {
        Intent intent = new Intent(context, SeeEvaluateActivity.class);
        intent.putExtra(evaluateBeanKey, evaluateBean);
        // `NEW_TASK` lets this start from a non-Activity context such as a notification handler.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Resets the launching intent's flags to zero before the base class's `onCreate` runs.
        getIntent().setFlags(0);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.see_evaluate_activity_layout;
    }

    @Override
    protected void initPresenter() {
        initToolBarAsHome("查看评价", toolbar, toolbarTitle);
        if (getIntent() != null) {
            evaluateBean = (EvaluateBean) getIntent().getSerializableExtra(evaluateBeanKey);
            setEvaluateView();
        }
    }

    @Override
    protected void setNotStatusBar() {

    }

    private void setEvaluateView() {
        if (evaluateBean != null) {
            if (evaluateBean.getCreateTime() != null) {
                time.setText(RentDateUtils.formatyyyyMMddHHmmTime(evaluateBean.getCreateTime()));
            }
            // Rounds the score down to the nearest half star, for example 4.7 → 9.4 → 9 → 4.5. The
            // text beside it still shows the raw score.
            float starnum = (int) (evaluateBean.getScore() * 2) / (float) 2;
            numTv.setText(evaluateBean.getScore() + "分");
            ratingBar.setRating(starnum);
            if (!TextUtils.isEmpty(evaluateBean.getTags())) {
                // "a,b,c" splits into three tags, and a string without a comma becomes one tag.
                // `split` drops trailing empty parts, so "a,b," yields two tags.
                if (evaluateBean.getTags().indexOf(",") >= 0) {
                    String[] s = evaluateBean.getTags().split(",");
                    tags.addAll(Arrays.asList(s));
                } else if (!TextUtils.isEmpty(evaluateBean.getTags())) {
                    tags.addAll(Arrays.asList(evaluateBean.getTags()));
                }
                setTagsView();
            }
        }
    }

    private void setTagsView() {
        flowlayout.setMaxSelectCount(0);
        tagAdapter = new TagAdapter<String>(tags) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                // Each tag view is inflated with `flowlayout` as parent for its layout params but
                // not attached; the adapter's caller adds it.
                LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                TextView tv = (TextView) layoutInflater.inflate(R.layout.tv_pressed,
                        flowlayout, false);
                tv.setText(o);
                return tv;
            }
        };
        flowlayout.setAdapter(tagAdapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean b = false;
        switch (item.getItemId()) {
            case android.R.id.home:
                // Toolbar home and the back key share the same finishing helper, so both leave the
                // screen the same way.
                BaseUtils.finishActivityByNotifi(this);
                b = true;
                break;
            default:
                b = super.onOptionsItemSelected(item);
                break;
        }
        return b;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // The back key still goes on to the default handling after the helper runs.
                BaseUtils.finishActivityByNotifi(this);
                return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }
}
