/*
 * Shows one shop's detail screen. onCreate reads from the launching intent a shop id, an optional
 * ware id to highlight, and a position in the favourites list, then binds views and inflates a
 * header into the ware grid. It posts the shop id as JSON to fetch the details; the fetch callback
 * fills the header, splits the wares into a picture grid and a footer list without pictures, loads
 * the images, and sets the pay, phone, like and share state. Clicks then start like, favourite,
 * share, report, pay, map and photo actions, most of them reading the shared shopdetails field,
 * which stays null until the fetch returns. A receiver registered in init updates the comment
 * count, and leaving the screen after removing the favourite broadcasts that change back to the
 * favourites list.
 */
package com.obdania.community.Joker.View.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.obdania.baselibrary.bean.BaseBean;
import com.obdania.baselibrary.bean.BaseShareBean;
import com.obdania.baselibrary.bean.GeoBean;
import com.obdania.baselibrary.utils.AlertDialogAppShow;
import com.obdania.baselibrary.utils.BaseConfig;
import com.obdania.baselibrary.utils.BaseShareListtener;
import com.obdania.baselibrary.utils.BaseUtils;
import com.obdania.baselibrary.utils.RefreshBroadcastReceiverListener;
import com.obdania.community.CommunityApplication;
import com.obdania.community.R;
import com.obdania.community.Joker.model.entiy.Cuizu;
import com.obdania.community.Joker.model.entiy.Shopdetails;
import com.obdania.community.activity.ContractLocationAddressActivity;
import com.obdania.community.activity.MerchantReportActivity;
import com.obdania.community.activity.ShopPayTheBillActivity;
import com.obdania.community.activity.ShopsReviewCommtentActivity;
import com.obdania.community.activity.ViewPhotosActivity;
import com.obdania.community.activity.fragment.MyFavoritesFragment;
import com.obdania.community.config.ApiConfig;
import com.obdania.community.config.SystemPreferences;
import com.obdania.community.mode.CallBackListener;
import com.obdania.community.mode.IHomeContentWebViewModeImpl;
import com.obdania.community.mode.beans.MyFavoritesRefreshBean;
import com.obdania.community.mode.beans.ShopPayTheBillBean;
import com.obdania.community.mode.beans.UserBean;
import com.obdania.community.netData.HttpData.HttpData;
import com.obdania.community.utils.AppLogEventUtil;
import com.obdania.community.utils.AppRentUtils;
import com.obdania.community.utils.DensityUtil;
import com.obdania.community.widget.GridViewWithHeaderAndFooter;
import com.obdania.community.widget.NoScrollListView;
import com.google.gson.Gson;
import com.pacific.adapter.Adapter;
import com.pacific.adapter.AdapterHelper;
import com.socks.library.KLog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.CropCircleTransformation;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observer;
import com.obdania.community.config.AppConfig;

/**
 * A single onClick below handles every view whose listener init sets to this activity, switching
 * on the view id.
 */
public class MerchantDetails_activity extends Activity implements View.OnClickListener {

    View merch_phone_v_line, view_small_line;
    @BindView(R.id.merch_good_icon)
    ImageView merch_good_icon;
    /**
     * Intent extra key for this shop's row position in the caller's favourites list; init reads it
     * into pos, and setBackResulProcessing sends it back.
     */
    public static final String POSKey = "POSKey";
    NoScrollListView wares_without_pic_list;
    /**
     * Refers to this activity; it is used as the context for the alert dialog in the pay branch of
     * onClick.
     */
    Context mContext = this;
    View merch_details_bold_line;
    /**
     * Message code for uiHandler; arg1 carries an index into waresWithPicBeans.
     */
    private static final int SCROOL_MERCH_LIST = 0;
    boolean likepd = true;
    /**
     * Read from the "shopId" intent extra with a default of 0, then used in the detail request,
     * the like request and the log events.
     */
    int shopId = 0;
    // POST
    RequestBody body;
    // 商品
    ArrayList<Shopdetails.WaresBean> waresWithPicBeans, waresWithoutPicBeans;
    // 分享
    private BaseShareListtener mBaseShareListtener;
    /**
     * Stays null until the Glide listener in onNext sets it, either to the shop thumbnail or, on
     * load failure, to the share_icon drawable; showShare is only called once it is non-null.
     */
    private Bitmap shareBitmap;

    /**
     * Set when the more button is tapped before shareBitmap is ready; onResourceReady then opens
     * the share sheet and clears the flag.
     */
    private boolean isRightLable = false;
    /**
     * True once the fetched details carry a non-null manager uid; the pay button in onClick does
     * nothing while it is false.
     */
    private boolean isPayTheBill = false;
    /**
     * Set to true only after the server confirms the favourite was removed, and set back to false
     * on a later successful add or on any failure; setBackResulProcessing reads it.
     */
    private boolean isCancel = false;

    // 全局的位置
    private int pos = -1;
    /**
     * Favourite state, 0 or 1: it is seeded from the fetched details, flipped before each request
     * in favorite(), and flipped back when the request fails; showShare also uses it to pick the
     * share sheet variant.
     */
    private int favorited = 0;

    @BindView(R.id.merch_good)
    LinearLayout merch_good;
    @BindView(R.id.comment)
    LinearLayout comment;
    @BindView(R.id.comment_text)
    TextView comment_text;
    @BindView(R.id.merchlike_num)
    TextView merchlike_num;
    @BindView(R.id.img_Head)
    ImageView img_Head;
    @BindView(R.id.shop_name)
    TextView shop_name;
    @BindView(R.id.shop_type)
    TextView shop_type;
    @BindView(R.id.merch_back)
    ImageView merch_back;
    @BindView(R.id.merch_more)
    ImageView merch_more;
    @BindView(R.id.merch_phone)
    ImageView merch_phone;
    private TextView distance;
    /**
     * Promotions list inside the header; onNext shows it only when the shop has at least one
     * promotion.
     */
    NoScrollListView heart_list;
    /**
     * Shared tick counter for the highlight blink runnables posted in getView; once it passes 12
     * they stop rescheduling.
     */
    int count = 0;
    @BindView(R.id.img_top)
    ImageView img_top;
    LinearLayout shop_display;
    TextView merch_address;
    TextView merch_distance;
    TextView merch_time;
    @BindView(R.id.merch_Check)
    LinearLayout merch_Check;
    /**
     * Two-column grid of wares with pictures; it holds the inflated header and, when needed, a
     * footer listing the wares without pictures.
     */
    @BindView(R.id.merch_list)
    GridViewWithHeaderAndFooter merch_list;
    // 评论数
    private int mCommentCount = 0;

    // adapter
    merchAdapter adapter;

    // 促销活动
    Adapter<Shopdetails.PromotionsBean> mPromotionsAdapter;
    // 商品不带图
    Adapter<Shopdetails.WaresBean> mWaresWithoutPicListAdapter;

    // 保留两位小数
    protected DecimalFormat decimalFormat = new DecimalFormat("0.00");

    // 需要定位的商品id
    private int mWaresId = 0;
    /**
     * Runs the highlight blink runnables posted by getView.
     */
    Handler handler = new Handler();
    /**
     * Handles SCROOL_MERCH_LIST messages sent by onCompleted to scroll the grid to the highlighted
     * ware.
     */
    Handler uiHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SCROOL_MERCH_LIST:
                    // Shifts past the header row that init adds to the two-column grid; for
                    // example, ware index 3 selects grid position 5.
                    int postion = msg.arg1 + 2;
                    merch_list.setSelection(postion);
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant_details_activity);
        // Must run before init, which sets listeners on the @BindView fields; without it those
        // fields are null.
        ButterKnife.bind(this);
        init();
    }

    // 广播
    // 初始化广播
    public BroadcastReceiver refreshBroadcastReceiver;

    /**
     * Creates a receiver that passes the broadcast's extras to the listener and registers it for
     * the single given action; the reference is kept so onDestroy can unregister it.
     */
    public void initRefreshBroadcastReceiver(final String tagAction, final RefreshBroadcastReceiverListener refreshBroadcastReceiverListener) {
        // 创建广播
        refreshBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // 取得bundle, 据此再取出key-value
                Bundle bundle = intent.getExtras();
                if (intent.getAction().equals(tagAction)) {
                    if (refreshBroadcastReceiverListener != null) {
                        refreshBroadcastReceiverListener.refreshListener(bundle);
                    }
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(tagAction);
        // On Android 13 and later the receiver is registered as not exported, so it only gets
        // broadcasts sent from within this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(refreshBroadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(refreshBroadcastReceiver, intentFilter);
        }
    }

    /**
     * Sends a broadcast with the given action and no extras; a receiver from
     * initRefreshBroadcastReceiver then gets a null bundle.
     */
    public static void setRefresh(Context mContext, String tagAction) {
        Intent intent = new Intent();
        intent.setAction(tagAction);
        mContext.sendBroadcast(intent);
    }

    /**
     * Same as above, but it copies the bundle's entries into the intent; the receiver in init
     * reads an int stored under this class's name as the comment count.
     */
    public static void setRefresh(Context mContext, String tagAction, Bundle bundle) {
        Intent intent = new Intent();
        intent.setAction(tagAction);
        intent.putExtras(bundle);
        mContext.sendBroadcast(intent);
    }

    public void init() {
        // 商家的id
        Intent intent = getIntent();
        shopId = intent.getIntExtra("shopId", 0);
        // 不为零时滚动定位到对应商品
        mWaresId = intent.getIntExtra(MerchantDetails_activity.class.getName(), 0);
        // 用来更新收藏列表状态
        pos = intent.getIntExtra(POSKey, pos);
        merch_back.setOnClickListener(this);
        merch_more.setOnClickListener(this);
        comment.setOnClickListener(this);
        merch_good.setOnClickListener(this);
        merch_Check.setOnClickListener(this);
        // listview头布局
        View heart = LayoutInflater.from(this).inflate(R.layout.merch_heart_xml, null);
        // 营业时间、营业地址、距离等标识key--->vlaue
        shop_display = (LinearLayout) heart.findViewById(R.id.shop_display);
        // 店家地址
        merch_address = (TextView) heart.findViewById(R.id.merch_address);
        merch_address.setOnClickListener(this);
        merch_distance = (TextView) heart.findViewById(R.id.merch_distance);
        merch_time = (TextView) heart.findViewById(R.id.merch_time);
        heart_list = (NoScrollListView) heart.findViewById(R.id.heart_list);
        distance = (TextView) heart.findViewById(R.id.distance);
        merch_details_bold_line = heart.findViewById(R.id.merch_details_bold_line);
        merch_phone_v_line = heart.findViewById(R.id.merch_phone_v_line);
        view_small_line = heart.findViewById(R.id.view_small_line);
        merch_phone.setOnClickListener(this);
        img_Head.setOnClickListener(this);
        // 进行适配
        // 带图的
        adapter = new merchAdapter();
        // The header is added here, before showWares sets the grid's adapter after the fetch.
        merch_list.addHeaderView(heart);
        // Starts the detail request; everything shown from the fetched data is filled in its
        // onNext.
        merchjson();
        // 评论广播：收到通知后更新评论数
        initRefreshBroadcastReceiver(MerchantDetails_activity.class.getName(), new RefreshBroadcastReceiverListener() {
            @Override
            public void refreshListener(Bundle bundle) {
                if (bundle != null) {
                    // getInt returns 0 when the key is absent, so that case shows the "评论"
                    // placeholder.
                    int commentCount = bundle.getInt(MerchantDetails_activity.class.getName());
                    if (commentCount > 0) {
                        comment_text.setText(commentCount + "");
                        mCommentCount = commentCount;
                    } else {
                        comment_text.setText("评论");
                    }
                }
            }
        });

        // Adapter with one row layout that shows each promotion's title; onNext fills it and
        // attaches it to heart_list.
        mPromotionsAdapter = new Adapter<Shopdetails.PromotionsBean>(getBaseContext(), new int[]{R.layout.promotions_item_layout}) {
            @Override
            protected void convert(AdapterHelper helper, Shopdetails.PromotionsBean item) {
                helper.setText(R.id.promotions_item_tv, item.getTitle());
            }
        };
    }

    // 页面点击事件
    @Override
    public void onClick(View view) {
        // Several cases break out early while shopdetails is still null, that is, before the
        // detail fetch has delivered.
        switch (view.getId()) {
            case R.id.img_Head:
                if (shopdetails == null) break;
                ViewPhotosActivity.toViewPhotosActivity(this, shopdetails.getThumbnail(), true, false);
                break;
            // 电话
            case R.id.merch_phone:
                // 拨打电话
                if (shopdetails == null) break;
                // Logs a "<shopId>_MOBILE" event before the dial screen opens; for shop 42 the tag
                // is "42_MOBILE".
                AppLogEventUtil.postAppLogEvent("SHOP_INFO", shopId + "_MOBILE");
                AppRentUtils.callPhone(this, shopdetails.getPhone());
                break;
            case R.id.merch_back:
                // Any unfavourite must be broadcast before finish() so the favourites list can
                // update its row.
                setBackResulProcessing();
                finish();
                break;
            case R.id.merch_more:
                // If the share image is not loaded yet, the tap is only remembered; the Glide
                // ready callback opens the sheet later.
                if (shareBitmap != null) {
                    showShare();
                } else {
                    isRightLable = true;
                }
                break;
            case R.id.comment:
                ShopsReviewCommtentActivity.toShopsReviewCommtentActivity(this, shopId, mCommentCount);
                break;
            case R.id.merch_good:
                if (shopdetails == null) break;
                // A non-empty likedTime means liked. The new state is written to likedTime before
                // like() runs, because like() reads it to choose the value it sends. The count and
                // icon change at once on the device; for example, a liked shop with 5 likes drops
                // to 4 with the normal icon.
                if (shopdetails.getLikedTime() != null && !"".equals(shopdetails.getLikedTime())) {
                    shopdetails.setLikedTime("");
                    like();
                    shopdetails.setLikes(shopdetails.getLikes() - 1);
                    merchlike_num.setText("" + shopdetails.getLikes());
                    merch_good_icon.setImageResource(R.drawable.like_normal);
                } else {
                    shopdetails.setLikedTime("1");
                    like();
                    shopdetails.setLikes(shopdetails.getLikes() + 1);
                    merchlike_num.setText("" + shopdetails.getLikes());
                    merch_good_icon.setImageResource(R.drawable.like_pressed);
                }
                break;
            case R.id.merch_Check:
                // 买单状态判断
                if (isPayTheBill) {
                    UserBean userBean = CommunityApplication.getInstance().getmUserBean();
                    // 商家 当前登录用户id
                    if (shopdetails.getManagerUid().intValue() == userBean.getUid()) {
                        AlertDialogAppShow.show(mContext, "提示", "不可以给自己买单", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        });
                    } else {
                        ShopPayTheBillBean m = new ShopPayTheBillBean();
                        m.setShopId(shopdetails.getShopId());
                        m.setTitle(shopdetails.getName());
                        ShopPayTheBillActivity.toShopPayTheBillActivity(this, m);
                    }
                }
                break;
            case R.id.merch_address:
                // Prefers parsed coordinates, labelled with the shop name, and falls back to the
                // address text; when both are empty the tap does nothing.
                if (!TextUtils.isEmpty(shopdetails.getLatitude()) && !TextUtils.isEmpty(shopdetails.getLongitude())) {
                    GeoBean geoBean = new GeoBean();
                    geoBean.setLatitude(Double.parseDouble(shopdetails.getLatitude()));
                    geoBean.setLongitude(Double.parseDouble(shopdetails.getLongitude()));
                    geoBean.setAddress(shopdetails.getName());
                    ContractLocationAddressActivity.toContractLocationAddressActivity(this, geoBean);
                } else {
                    if (!TextUtils.isEmpty(shopdetails.getAddress())) {
                        ContractLocationAddressActivity.toContractLocationAddressActivity(this, shopdetails.getAddress());
                    }
                }
                break;
        }
    }

    // 分享和举报
    private void showShare() {
        // Passes the current favourite state to the share sheet as a boolean: false when 0, true
        // otherwise.
        if (favorited == 0) {
            mBaseShareListtener = new BaseShareListtener(this, false);
        } else {
            mBaseShareListtener = new BaseShareListtener(this, true);
        }
        BaseShareBean mBaseShareBean = new BaseShareBean();
        mBaseShareBean.setTitle(shopdetails.getName());
        mBaseShareBean.setDescription("就在你身边的商家");
        mBaseShareBean.setShareBitmap(shareBitmap);
        // The share link is the share base URL plus "/shop/<id>.html"; for shop 42 that is the
        // base followed by "/shop/42.html".
        String url = BaseConfig.getShareApi(false);
        url += "/shop/" + shopdetails.getShopId() + ".html";
        mBaseShareBean.setUrl(url);
        mBaseShareListtener.setmBaseShareBean(mBaseShareBean);
        // The sheet's favourite action toggles through favorite(), and its report action opens the
        // report screen with target type "SHOP".
        mBaseShareListtener.setShareBackListtener(new BaseShareListtener.ShareBackListtener() {
            @Override
            public void onFavorite() {
                favorite(shopdetails.getShopId());
            }

            @Override
            public void onReport() {
                MerchantReportActivity.toMerchantReportActivity(MerchantDetails_activity.this, shopdetails.getShopId(), "SHOP");
            }
        });
        mBaseShareListtener.show();
        // Logs a "<shopId>_SHARE" event each time the sheet is shown.
        AppLogEventUtil.postAppLogEvent("SHOP_INFO", shopId + "_SHARE");
    }



    // update
    private void updateItem(int position) {
        KLog.d("updateItem", "updateItem--->" + position);
        int firstVisiblePosition = merch_list.getFirstVisiblePosition();
        int lastVisiblePosition = merch_list.getLastVisiblePosition();
        if (position >= firstVisiblePosition && position <= lastVisiblePosition) {
            View view = merch_list.getChildAt(position - firstVisiblePosition);
            adapter.getView(position, view, merch_list);
        }
    }

    // 获取商家详情
    public void merchjson() {
        // The request body is the JSON object {"shopId": id}.
        Map map = new HashMap<>();
        map.put("shopId", shopId);
        Gson gson = new Gson();
        String json = gson.toJson(map);
        body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        // onNext fills the screen; onCompleted, which follows it, then scrolls to the highlighted
        // ware.
        HttpData.getInstance().GetShopdetails(body, new Observer<Shopdetails>() {
            @Override
            public void onCompleted() {
                // 滚动到指定商品
                if (mWaresId != 0) {
                    if (waresWithPicBeans != null) {
                        for (int i = 0; i < waresWithPicBeans.size(); i++) {
                            if (mWaresId == waresWithPicBeans.get(i).getWaresId()) {
                                Message msg = new Message();
                                msg.what = SCROOL_MERCH_LIST;
                                msg.arg1 = i;
                                uiHandler.sendMessage(msg);
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // On failure only the error message is toasted, and shopdetails stays null.
                Toast.makeText(MerchantDetails_activity.this, e.getMessage(), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onNext(Shopdetails shopBean) {
                // 商品
                showWares(shopBean);

                MerchantDetails_activity.this.shopdetails = shopBean;
                // 促销活动
                if (shopBean.getPromotions() != null && shopBean.getPromotions().size() > 0) {
                    mPromotionsAdapter.addAll(shopBean.getPromotions());
                    heart_list.setAdapter(mPromotionsAdapter);
                    heart_list.setVisibility(View.VISIBLE);
                } else {
                    heart_list.setVisibility(View.GONE);
                }

                // 更改数据后通知侦听器
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        adapter.notifyDataSetChanged();
                    }
                }, 5000);
                // 背景
                Glide.with(MerchantDetails_activity.this).load(shopBean.getThumbnail())
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .bitmapTransform(new BlurTransformation(MerchantDetails_activity.this, 25, 25)).into(img_top);
                // 图片
                Glide.with(MerchantDetails_activity.this).load(shopBean.getThumbnail())
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .override(152, 152)
                        .bitmapTransform(new CropCircleTransformation(MerchantDetails_activity.this)).into(img_Head);

                merch_address.setText(shopBean.getAddress());
                // A coordinate that does not parse as a number stays 0, so the distance text is
                // still computed.
                double lat = 0;
                try {
                    lat = Double.parseDouble(shopBean.getLatitude());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                double log = 0;
                try {
                    log = Double.parseDouble(shopBean.getLongitude());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                // 距离
                distance.setText(AppRentUtils.getDistance(lat, log));
                // 时间
                if (!"".equals(shopBean.getOpenAt()) && shopBean.getOpenAt() != null) {
                    if (!"".equals(shopBean.getCloseAt()) && shopBean.getCloseAt() != null) {
                        merch_time.setText(shopBean.getOpenAt().substring(0, shopBean.getOpenAt().length() - 3) + "-"
                                + shopBean.getCloseAt().substring(0, shopBean.getCloseAt().length() - 3));
                    }
                }
                // 赞赏数
                if (shopBean.getLikes() != 0) {
                    merchlike_num.setText(BaseUtils.getNumOver9999ToW(shopBean.getLikes()));
                    if (!TextUtils.isEmpty(shopBean.getLikedTime())) {
                        merch_good_icon.setImageResource(R.drawable.like_pressed);
                    } else {
                        merch_good_icon.setImageResource(R.drawable.like_normal);
                    }
                } else {
                    merchlike_num.setText("赞");
                }
                // 评论数
                if (shopBean.getCommentCount() != 0) {
                    comment_text.setText(BaseUtils.getNumOver9999ToW(shopBean.getCommentCount()));
                    mCommentCount = shopBean.getCommentCount();
                } else {
                    comment_text.setText("评论");
                }
                // 未点击收藏按钮前的默认收藏状态
                favorited = shopdetails.getFavorited();

                shop_name.setText(shopBean.getName());
                shop_type.setText(shopBean.getSubType());

                // 分享图片处理
                Glide.with(MerchantDetails_activity.this).load(shopBean.getThumbnail()).asBitmap().centerCrop().listener(new RequestListener<String, Bitmap>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
                        try {
                            shareBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.share_icon);
                        } catch (Exception ec) {
                            ec.printStackTrace();
                        }

                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        shareBitmap = resource;
                        if (shareBitmap != null) {
                            if (isRightLable) {
                                showShare();
                                isRightLable = false;
                            }
                        }
                        return false;
                    }
                }).into(100, 100);

                // 买单 --- 判断是否能买单
                if (shopdetails != null && shopdetails.getManagerUid() != null) {
                    isPayTheBill = true;
                    merch_Check.setBackgroundColor(getResources().getColor(R.color.orange));
                } else {
                    isPayTheBill = false;
                    merch_Check.setBackgroundColor(getResources().getColor(R.color.base_color_b2b2b2));
                }
                // 判断电话是否存在
                if (!TextUtils.isEmpty(shopdetails.getPhone())) {
                    merch_phone_v_line.setVisibility(View.INVISIBLE);
                    merch_phone.setVisibility(View.VISIBLE);
                } else {
                    merch_phone_v_line.setVisibility(View.INVISIBLE);
                    merch_phone.setVisibility(View.GONE);
                }
            }
        });
    }

    // 商品处理
    Shopdetails shopdetails;

    /**
     * Shows or hides the header's ware sections, then sorts the wares into two lists by whether
     * the thumbnail is null. When the shop has no wares the two lists stay null, and getCount
     * returns 0 for that case. A ware whose thumbnail is an empty string counts as having a
     * picture, and getView then loads no image for it.
     */
    private void showWares(Shopdetails shopBean) {

        if (shopBean.getWares() == null || shopBean.getWares().size() == 0) {
            shop_display.setVisibility(View.GONE);
            view_small_line.setVisibility(View.INVISIBLE);
            merch_details_bold_line.setVisibility(View.GONE);
        } else {
            shop_display.setVisibility(View.VISIBLE);
            merch_details_bold_line.setVisibility(View.VISIBLE);
            view_small_line.setVisibility(View.INVISIBLE);
        }

        if (shopBean.getWares() != null && shopBean.getWares().size() != 0) {
            waresWithPicBeans = new ArrayList<Shopdetails.WaresBean>();
            waresWithoutPicBeans = new ArrayList<Shopdetails.WaresBean>();
            for (int i = 0; i < shopBean.getWares().size(); i++) {
                String thunbnail = shopBean.getWares().get(i).getThumbnail();
                if (thunbnail != null) {
                    shwoWaresWithPic(shopBean.getWares().get(i));
                } else {
                    shwoWaresWithoutPic(shopBean.getWares().get(i));

                }
            }
            if (waresWithoutPicBeans != null && waresWithoutPicBeans.size() > 0) {
                // It passes the total ware count, not the count without pictures; the footer
                // height depends on that total.
                initWaresWithoutPicList(shopBean.getWares().size());
            }
            // The adapter is set in both branches, after the header (and any footer) is in place.
            merch_list.setAdapter(adapter);
        } else {
            merch_list.setAdapter(adapter);
        }
    }

    private void shwoWaresWithoutPic(Shopdetails.WaresBean waresBean) {
        // 实例化不带照片集合
        waresWithoutPicBeans.add(waresBean);

    }

    private void shwoWaresWithPic(Shopdetails.WaresBean waresBean) {
        // 实例化带照片的集合
        waresWithPicBeans.add(waresBean);
    }

    /**
     * Builds the adapter that lists the wares without pictures by name and price, and adds it to
     * the grid as a footer.
     */
    private void initWaresWithoutPicList(int waresBeanSize) {
        // 初始化商品ArrayList<Shopdetails.WaresBean>
        mWaresWithoutPicListAdapter = new Adapter<Shopdetails.WaresBean>(getBaseContext(), new int[]{R.layout.merch_whitout_pic_item}) {
            @Override
            protected void convert(AdapterHelper helper, Shopdetails.WaresBean item) {
                helper.setText(R.id.merch_whitout_pic_name, item.getName());
                helper.setText(R.id.merch_whitout_pic_price, String.valueOf(item.getPrice()));
            }
        };
        mWaresWithoutPicListAdapter.addAll(waresWithoutPicBeans);
        // 重新其布局的高度
        FrameLayout.LayoutParams flLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // With two or fewer wares in total the footer is fixed at 150 dp; otherwise it wraps its
        // content. For example, 2 wares give 150 dp and 5 wares give wrap content.
        if (waresBeanSize <= 2) {
            flLayoutParams.height = DensityUtil.dip2px(150);
        }
        View rl_merch_without_pic_list = LayoutInflater.from(this).inflate(R.layout.merch_whitout_pic_xml, null);
        wares_without_pic_list = (NoScrollListView) rl_merch_without_pic_list.findViewById(R.id.merch_whitout_pic_list);
        wares_without_pic_list.setAdapter(mWaresWithoutPicListAdapter);
        merch_list.addFooterView(rl_merch_without_pic_list, flLayoutParams);
    }


    // 点赞
    public void like() {
        // Sends {"targetType":"SHOP","targetId":id,"liked":1 or 0} built from likedTime, which
        // onClick has already flipped to the new state.
        Map map = new HashMap<>();
        map.put("targetType", "SHOP");
        map.put("targetId", shopId);
        if (shopdetails.getLikedTime() != null && !"".equals(shopdetails.getLikedTime())) {
            map.put("liked", 1);
        } else {
            map.put("liked", 0);
        }
        Gson gson = new Gson();
        String json = gson.toJson(map);
        body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        // The response is not read, so the count and icon set in onClick stay as they are whatever
        // the server answers.
        HttpData.getInstance().Getlike(body, new Observer<Cuizu>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(Cuizu cuizu) {
            }
        });
    }

    // 收藏
    private void favorite(int targetId) {
        // The state is flipped before the request so the callback knows which way it was going.
        // Success keeps the new value, while a non-success status, an unparseable reply or a
        // failure flips it back. For example, 0 becomes 1 and the request is sent; a failure then
        // restores 0 and toasts "收藏失败".
        if (favorited == 0) {
            favorited = 1;
            showProgressDialog("正在添加收藏中···");
        } else {
            favorited = 0;
            showProgressDialog("正在取消收藏中···");
        }

        IHomeContentWebViewModeImpl ihome = new IHomeContentWebViewModeImpl();
        ihome.setFavorite("SHOP", targetId, favorited, new CallBackListener() {
            @Override
            public void onSuccess(Object o) {
                dismissProgressDialog();
                // The callback's object is turned into a string and parsed with fastjson; only
                // status equal to AppConfig.RESULT_SUCCESS counts as success.
                BaseBean baseBean = JSON.parseObject(o.toString(), BaseBean.class);
                if (baseBean != null) {
                    if (baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                        if (favorited == 1) {
                            isCancel = false;
                            favorited = 1;
                            if (!TextUtils.isEmpty(baseBean.getMessage())) {
                                CommunityApplication.getInstance().toastShow(baseBean.getMessage());
                            } else {
                                CommunityApplication.getInstance().toastShow("收藏成功");
                            }
                        } else {
                            favorited = 0;
                            // Only a confirmed removal sets this, which is what later makes
                            // setBackResulProcessing notify the favourites list.
                            isCancel = true;
                            if (!TextUtils.isEmpty(baseBean.getMessage())) {
                                CommunityApplication.getInstance().toastShow(baseBean.getMessage());
                            } else {
                                CommunityApplication.getInstance().toastShow("取消收藏成功");
                            }
                        }
                    } else {
                        // Server refused: the flip is undone and the server's message, if any, is
                        // shown.
                        isCancel = false;
                        if (favorited == 1) {
                            favorited = 0;
                        } else {
                            favorited = 1;
                        }
                        if (!TextUtils.isEmpty(baseBean.getMessage())) {
                            CommunityApplication.getInstance().toastShow(baseBean.getMessage());
                        }
                    }
                } else {//baseBean == null
                    // The reply did not parse, so the flip is undone with a local failure message.
                    isCancel = false;
                    if (favorited == 1) {
                        CommunityApplication.getInstance().toastShow("收藏失败");
                        favorited = 0;
                    } else {
                        CommunityApplication.getInstance().toastShow("取消收藏失败");
                        favorited = 1;
                    }
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                // The dialog is dismissed first so it closes whatever the outcome; then the flip
                // is undone.
                dismissProgressDialog();
                isCancel = false;
                if (favorited == 1) {
                    CommunityApplication.getInstance().toastShow("收藏失败");
                    favorited = 0;
                } else {
                    CommunityApplication.getInstance().toastShow("取消收藏失败");
                    favorited = 1;
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button runs the default back handling, then still sends the favourites update
        // and calls finish in this same call.
        boolean result = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                super.onBackPressed();
                KLog.d("dlh", "endTime   onOptionsItemSelected()---->");
                setBackResulProcessing();
                finish();
                break;

            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    // 更新处理
    private void setBackResulProcessing() {
        // Sends only when the favourite was removed here and the screen was opened with a row
        // position (pos is -1 otherwise); the bundle carries operation code 1, the position and
        // target type "SHOP" to MyFavoritesFragment.
        if (isCancel && pos >= 0) {
            Bundle bundle = new Bundle();
            MyFavoritesRefreshBean bean = new MyFavoritesRefreshBean();
            bean.setOperation(1);
            bean.setPosition(pos);
            bean.setTargetType("SHOP");
            bundle.putSerializable("MyFavoritesRefreshBeanKey", bean);
            MyFavoritesFragment.setRefresh(this, MyFavoritesFragment.class.getName(), bundle);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here so the favourites update is sent before finish().
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setBackResulProcessing();
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy() {
        // Closes a dialog that a running favourite request may have left open, before the window
        // is torn down.
        dismissProgressDialog();
        super.onDestroy();
        try {
            // Two preference keys are removed on every exit; errors are printed and ignored so
            // teardown goes on.
            SystemPreferences.remove("BaseHostKey");
            SystemPreferences.remove("BasePathKey");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Unregisters the receiver registered in init; an error is printed rather than thrown.
            if (refreshBroadcastReceiver != null)
                unregisterReceiver(refreshBroadcastReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 处理商品集合
        try {
            // Clears and drops the ware lists; after this getCount returns 0.
            if (waresWithPicBeans != null) {
                waresWithPicBeans.clear();
                waresWithPicBeans = null;
            }
            if (waresWithoutPicBeans != null) {
                waresWithoutPicBeans.clear();
                waresWithoutPicBeans = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Holds one grid cell's views; getView stores it in the cell's tag so recycled cells skip the
     * lookups.
     */
    public class ViewHoler {
        LinearLayout item_content_layout;
        ImageView grid_bg, grid_bg_mask;
        TextView grid_name, grid_price, grid_discount;
    }

    // merchAdapter
    public class merchAdapter extends BaseAdapter {


        @Override
        public int getCount() {
            // A null list, as before the fetch or for a shop with no wares, counts as empty.
            return waresWithPicBeans == null || waresWithPicBeans.size() == 0 ? 0 : waresWithPicBeans.size();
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
            ViewHoler holer;
            if (view == null) {
                holer = new ViewHoler();
                view = LayoutInflater.from(MerchantDetails_activity.this).inflate(R.layout.merch_list_xml, null);
                // item_content_layout
                holer.item_content_layout = (LinearLayout) view.findViewById(R.id.item_content_layout);
                // grid_bg
                holer.grid_bg = (ImageView) view.findViewById(R.id.grid_bg);
                // The picture is fixed at 165 dp square when a cell is first inflated.
                RelativeLayout.LayoutParams r_params = new RelativeLayout.LayoutParams(com.code19.library.DensityUtil.dip2px(MerchantDetails_activity.this.getBaseContext(), 165), com.code19.library.DensityUtil.dip2px(MerchantDetails_activity.this.getBaseContext(), 165));
                holer.grid_bg.setLayoutParams(r_params);
                holer.grid_name = (TextView) view.findViewById(R.id.grid_name);
                holer.grid_price = (TextView) view.findViewById(R.id.grid_price);
                holer.grid_discount = (TextView) view.findViewById(R.id.grid_discount);
                holer.grid_bg_mask = (ImageView) view.findViewById(R.id.grid_bg_mask);
                view.setTag(holer);
            } else {
                holer = (ViewHoler) view.getTag();
            }
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The grid has two columns. Even indices are the left column and get a negative right
            // margin of 10 dp; odd indices get a negative left margin, so both cells extend into
            // the gap between columns. Set on every bind, since a recycled cell can change column.
            if (i % 2 == 0) {
                layoutParams.rightMargin = -com.code19.library.DensityUtil.dip2px(MerchantDetails_activity.this.getBaseContext(), 10);
            } else {
                layoutParams.leftMargin = -com.code19.library.DensityUtil.dip2px(MerchantDetails_activity.this.getBaseContext(), 10);
            }
            holer.item_content_layout.setLayoutParams(layoutParams);
            // The picture loads only for a non-empty thumbnail; a value that starts with "http" is
            // loaded as is, and any other value is resolved through ApiConfig.getFile. In each
            // chain the later diskCacheStrategy(SOURCE) replaces the earlier NONE, and the memory
            // cache is skipped.
            if (!"".equals(waresWithPicBeans.get(i).getThumbnail()) && waresWithPicBeans.get(i).getThumbnail() != null) {
                if(waresWithPicBeans.get(i).getThumbnail().substring(0, 4).equals("http")){
                    Glide.with(MerchantDetails_activity.this).load(waresWithPicBeans.get(i).getThumbnail()).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).centerCrop().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(holer.grid_bg);
                }else{
                    String url = ApiConfig.getFile(waresWithPicBeans.get(i).getThumbnail(), false);
                    Glide.with(MerchantDetails_activity.this).load(url).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).centerCrop().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(holer.grid_bg);
                }

            }

            // 动画
            if (mWaresId == waresWithPicBeans.get(i).getWaresId()) {
                KLog.d("mWaresId", "----->" + mWaresId);
                if (holer.grid_bg_mask.getVisibility() == View.VISIBLE) {
                    holer.grid_bg_mask.setVisibility(View.GONE);
                } else {
                    holer.grid_bg_mask.setVisibility(View.VISIBLE);
                }
                // 定时刷新，使遮罩闪烁
                handler.postDelayed(new Runnable() {
                    public void run() {
                        try {
                            if (count <= 12) {
                                handler.postDelayed(this, 1000);
                                adapter.notifyDataSetChanged();
                            }
                            count++;
                        } catch (Exception e) {
                            e.printStackTrace();
                            System.out.println("exception...");
                        }
                    }
                }, 1000);
            } else {
                holer.grid_bg_mask.setVisibility(View.GONE);
            }
            // 价格处理
            holer.grid_discount.setText("¥" + decimalFormat.format(waresWithPicBeans.get(i).getPrice()));
            holer.grid_name.setText(waresWithPicBeans.get(i).getName());
            holer.grid_price.setText("¥" + decimalFormat.format(waresWithPicBeans.get(i).getCostPrice()));

            holer.grid_bg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Unlike the loading above, the tap handler always passes the thumbnail
                    // through ApiConfig.getFile.
                    String url = ApiConfig.getFile(waresWithPicBeans.get(i).getThumbnail(), false);
                    ViewPhotosActivity.toViewPhotosActivity(MerchantDetails_activity.this, url, true, false);
                }
            });

            return view;
        }
    }

    /**
     * Each show call replaces this reference, so dismissProgressDialog can only close the most
     * recent dialog.
     */
    public ProgressDialog progressDialog;

    /**
     * Shows a dialog with the "加载中" message that the user cannot cancel.
     */
    public ProgressDialog showProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("加载中");
        progressDialog.show();
        return progressDialog;
    }

    /**
     * Same as above but with the caller's message; favorite() uses it for its add and remove
     * prompts.
     */
    public ProgressDialog showProgressDialog(CharSequence message) {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
        progressDialog.show();
        return progressDialog;
    }

    /**
     * Does nothing when no dialog has been shown or it is already closed, so onDestroy and the
     * favourite callbacks can call it at any time.
     */
    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
