/*
 * Collects a search keyword and returns it to the activity that started this screen, and can also
 * show a list of part-time job entries handed to it. The static launcher starts it for a result.
 * Pressing the keyboard's search action packs the typed text under KeyWord and finishes, while the
 * query button only hides the keyboard and finishes. initPresenter builds and initialises the
 * presenter with this activity as both context and view. The list is filled only when
 * setPartTimeSearchResult is called, and each call builds a new adapter.
 */
package com.obdania.community.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.code19.library.SystemUtils;
import com.obdania.baselibrary.utils.RentDateUtils;
import com.obdania.community.R;
import com.obdania.community.activity.IView.IPartTimeSearchActivityView;
import com.obdania.community.config.ApiConfig;
import com.obdania.community.mode.beans.PartTimeDetailsBean;
import com.obdania.community.presenter.PartTimeSearchActivityPresenter;
import com.obdania.community.utils.AppRentUtils;
import com.pacific.adapter.Adapter;
import com.pacific.adapter.AdapterHelper;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class PartTimeSearchActivity extends ToolbarBaseActivity<PartTimeSearchActivityPresenter> implements IPartTimeSearchActivityView {
    @BindView(R.id.input_room_number)
    EditText inputRoomNumber;
    @BindView(R.id.query_btn)
    Button queryBtn;
    @BindView(R.id.default_bottom_line)
    View defaultBottomLine;
    @BindView(R.id.search_edit_layout)
    AutoLinearLayout searchEditLayout;
    @BindView(R.id.swipe_target)
    ListView swipeTarget;
    /**
     * Used both as the request code when launching and as the result code set on a search, so the
     * caller receives 1109 in either place.
     */
    public static final int SearchRequestCode = 1109;
    /**
     * Extra key under which the typed keyword is returned to the caller.
     */
    public static final String KeyWord = "KeyWord";
    private Adapter<PartTimeDetailsBean> adapter;
    /**
     * The context is cast to Activity to start for a result, so any other kind of context throws
     * ClassCastException.
     */
    public static void toPartTimeSearchActivity(Context context) {
        Intent intent = new Intent(context, PartTimeSearchActivity.class);
        ((Activity) context).startActivityForResult(intent,SearchRequestCode);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.part_time_search_activity_layout;
    }

    @Override
    protected void initPresenter() {
        presenter = new PartTimeSearchActivityPresenter(this, this);
        presenter.init();
    }

    @Override
    protected void setNotStatusBar() {
    }

    @Override
    public void initView() {
        // Focus goes to the input field first so typing can start at once.
        inputRoomNumber.requestFocus();
        inputRoomNumber.setFocusable(true);
        inputRoomNumber.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                //搜索键
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    Intent intent = new Intent();
                    // The text is returned exactly as typed, even when empty, with no trimming or
                    // emptiness check.
                    intent.putExtra(KeyWord,inputRoomNumber.getText().toString());
                    setResult(SearchRequestCode,intent);
                    SystemUtils.closeSoftInput(mActivity);
                    finish();
                }
                // Returning false even after handling the search lets the editor's default action
                // handling still run.
                return false;
            }
        });
        queryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(inputRoomNumber.getWindowToken(), 0);
                // This path finishes without setResult, so the caller gets a cancelled result and
                // no keyword.
                finish();
            }
        });
    }


    @Override
    public void setPartTimeSearchResult(int code, String msg, List<PartTimeDetailsBean> partTimeDetailsBean) {
        List<PartTimeDetailsBean> list;
        // A null list becomes an empty one so the adapter always has a list and the view shows no
        // rows.
        if (partTimeDetailsBean == null) {
            list = new ArrayList<>();
        } else {
            list = partTimeDetailsBean;
        }
        // Each call creates a new adapter over the given list, using a single item layout for
        // every row.
        adapter = new Adapter<PartTimeDetailsBean>(mActivity,list,new int[]{R.layout.part_time_search_activity_item_layout}) {

            @Override
            protected void convert(AdapterHelper helper, final PartTimeDetailsBean item) {
                //用户头像
                ImageView imageView = helper.getView(R.id.user_photo_iv);
                // The avatar loads only when a publisher exists. The URL comes from the
                // publisher's uid, the image is circle-cropped at 80 by 80, and the default photo
                // shows while loading and on error.
                if (item.getPublisher() != null) {
                    Glide.with(mActivity)
                            .load(ApiConfig.getUserPhoto(item.getPublisher().getUid()))
                            .placeholder(R.drawable.user_photo_default)
                            .override(80, 80)
                            .error(R.drawable.user_photo_default)
                            .bitmapTransform(new CropCircleTransformation(mActivity))
                            .into(imageView);
                }
                //标题
                TextView textView = helper.getView(R.id.title_tv);
                if (!TextUtils.isEmpty(item.getTitle())){
                    textView.setText(item.getTitle());
                }
                //是否认证
                if (item.getPublisher() != null) {
                    // A positive hasShop puts the certification icon on the title's right side,
                    // and zero or below clears it. With no publisher the title's drawables are
                    // left as they were.
                    int hasShop = item.getPublisher().getHasShop();
                    if (hasShop > 0) {
                        textView.setCompoundDrawables(null, null, getBaseDrawable(R.drawable.renzhen), null);
                    } else {
                        textView.setCompoundDrawables(null, null, null, null);
                    }
                }
                //发布时间
                helper.setText(R.id.time_tv, RentDateUtils.formatHHmmTime(item.getCreateTime()));
                //报酬
                helper.setText(R.id.money_tv, item.getCost() + "元");
                //地址 距离
                if (!TextUtils.isEmpty(item.getCity()) || !TextUtils.isEmpty(AppRentUtils.getDistance(item.getLatitude(),item.getLongitude()))) {
                    // The outer test looks at city, but the label is built only from district and
                    // distance, so a row with only a city is still hidden below. For example,
                    // district A and distance D give "A D", and no district with distance D gives
                    // " D" with a leading space.
                    String address = "";
                    if (!TextUtils.isEmpty(item.getDistrict())) {
                        address = item.getDistrict();
                    }
                    if (!TextUtils.isEmpty(AppRentUtils.getDistance(item.getLatitude(),item.getLongitude()))) {
                        address = address + " " + AppRentUtils.getDistance(item.getLatitude(),item.getLongitude());
                    }
                    if (!TextUtils.isEmpty(address)) {
                        helper.getView(R.id.address_text_tv).setVisibility(View.VISIBLE);
                        helper.setText(R.id.address_text_tv, address);
                    } else {
                        helper.getView(R.id.address_text_tv).setVisibility(View.GONE);
                    }
                } else {
                    helper.getView(R.id.address_text_tv).setVisibility(View.GONE);
                }
                // Tapping a row opens the detail screen for that item's parttimeId.
                helper.getItemView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        PartTimeDetailsActivity.toPartTimeDetailsActivity(mActivity, item.getParttimeId());
                    }
                });
            }
        };
        // Setting the new adapter replaces any rows shown from an earlier result.
        swipeTarget.setAdapter(adapter);
    }
}
