/*
 * Shows a screen where the user writes up to 1500 characters of text and attaches up to imageCount
 * pictures in a grid, then publishes them through the presenter. Each grid entry is an
 * AttachmentsBean whose state drives both display and upload: -1 is the add tile, 0 is picked but
 * not sent, 1 is uploaded, and 2 is failed. takeSuccess inserts picked pictures before the add
 * tile, the adapter's convert calls postUpload, and postUpload uses the uploadingItems set to
 * avoid starting the same item twice. Cancel or back stores the draft in the application singleton
 * through saveCheck, and initView restores it. Publishing runs check to join the uploaded server
 * names, and setPublishingResult clears the draft and refreshes either the hot feed or the nearby
 * feed.
 */
package com.obdania.community.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.baoyz.actionsheet.ActionSheet;
import com.bumptech.glide.Glide;
import com.obdania.baselibrary.bean.BaseBean;
import com.obdania.baselibrary.bean.GeoBean;
import com.obdania.baselibrary.utils.AlertDialogAppShow;
import com.obdania.baselibrary.utils.BaseConfig;
import com.obdania.community.CommunityApplication;
import com.obdania.community.Joker.model.entiy.Geo;
import com.obdania.community.R;
import com.obdania.community.activity.IView.IPublishingDynamicsActivityView;
import com.obdania.community.activity.fragment.LifeiCrcleHotFragment;
import com.obdania.community.activity.fragment.LifeiCrcleNearbyFragment;
import com.obdania.community.config.ApiConfig;
import com.obdania.community.mode.beans.AttachmentsBean;
import com.obdania.community.mode.beans.DynamicsBean;
import com.obdania.community.presenter.PublishingDynamicsPresenter;
import com.obdania.community.utils.AppRentUtils;
import com.obdania.community.utils.DlgUtils;
import com.obdania.community.utils.ListUtils;
import com.obdania.community.utils.PermissionHelper;
import com.obdania.community.widget.CommonUploadImageView;
import com.obdania.community.widget.NoScrollGridView;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.pacific.adapter.Adapter;
import com.pacific.adapter.AdapterHelper;
import com.socks.library.KLog;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import com.obdania.community.config.AppConfig;

/**
 * desc   :动态编辑上传的界面 上传动态
 */
public class PublishingDynamicsActivity extends
        BaseTakePhotoActivity<PublishingDynamicsPresenter>
        implements IPublishingDynamicsActivityView {
    /**
     * Upper limit on pictures in the grid. It also sizes the multi-pick request and decides when
     * the add tile is dropped.
     */
    public int imageCount = 9;
    private DynamicsBean mDynamicsBean;
    /**
     * Image shown on the add tile. The delete handler compares an item's local path against this
     * value, so the tile can never be deleted.
     */
    private String assetFile = "file:///android_asset/add_image_big.png";
    /**
     * Single add-tile entry that is reused throughout, so remove and indexOf calls elsewhere can
     * find it in the adapter list.
     */
    private AttachmentsBean assetFileAttachmentsBean;
    /**
     * Holds items whose upload has started and whose onFinished callback has not yet run.
     * postUpload returns early for any item already in this set.
     */
    private final Set<AttachmentsBean> uploadingItems = new HashSet<>();
    /**
     * Backing list handed to the adapter. It is filled in initView before the adapter is built.
     */
    private ArrayList<AttachmentsBean> attachmentsBeanArrayList = new ArrayList<>();
    private Adapter<AttachmentsBean> attachmentsBeanAdapter;
    @BindView(R.id.left_lable)
    TextView leftLable;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolBar_bottom_line)
    View toolBarBottomLine;
    @BindView(R.id.right_lable)
    TextView rightLable;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.mNoScrollGridView)
    NoScrollGridView mNoScrollGridView;
    @BindView(R.id.publishing_edit_text)
    EditText publishingEditText;

    /**
     * Starts the screen without extras, so any earlier draft comes only from the application
     * singleton.
     */
    public static void toPublishingDynamicsActivity(Context context) {
        Intent intent = new Intent(context, PublishingDynamicsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.publishing_dynamics_activity_layout;
    }

    @Override
    protected void initPresenter() {
        // The presenter gets this activity as its view, so publish results come back through
        // setPublishingResult.
        presenter = new PublishingDynamicsPresenter(getBaseContext(), this);
        presenter.init();
    }

    @Override
    public void initView() {
        initToolBar("编辑内容", toolbar, toolbarTitle);
        leftLable.setText(getString(R.string.cance));
        leftLable.setVisibility(View.VISIBLE);
        rightLable.setText("发布");
        rightLable.setVisibility(View.VISIBLE);
        assetFileAttachmentsBean = new AttachmentsBean();
        assetFileAttachmentsBean.setLocaUrl(assetFile);
        assetFileAttachmentsBean.setState(-1);//为-1就显示asset://的资源图片
        //监听输入,限制最多1500字
        publishingEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Text longer than 1500 characters is cut to its first 1500 and the cursor is
                // moved to the end. Pasting 1600 characters, for example, keeps characters 0 to
                // 1499. The nested setText fires this method again with exactly 1500 characters,
                // which does not pass the check, so there is no loop.
                if (charSequence.length() > 1500) {
                    toastShow("最多输入1500字哦");
                    publishingEditText.setText(charSequence.subSequence(0, 1500));
                    publishingEditText.setSelection(charSequence.subSequence(0, 1500).length());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        // A draft stored by an earlier cancel or back press is restored here. The add tile is
        // appended as the last entry unless the draft already holds imageCount pictures.
        if (CommunityApplication.getInstance().getDynamicsBean() != null) {
            mDynamicsBean = CommunityApplication.getInstance().getDynamicsBean();
            //如果图片列表中不为空，将图片和默认图分别添加
            if (mDynamicsBean.getAttachmentsBeenLists() != null && mDynamicsBean.getAttachmentsBeenLists().size() > 0) {
                attachmentsBeanArrayList.addAll(mDynamicsBean.getAttachmentsBeenLists());
                // For example, a draft with 4 pictures gives 5 entries including the tile, while a
                // draft with 9 pictures gets no tile.
                if (attachmentsBeanArrayList.size() < imageCount) {
                    attachmentsBeanArrayList.add(assetFileAttachmentsBean);
                }
            } else {
                attachmentsBeanArrayList.add(assetFileAttachmentsBean);
            }
            // Puts the draft's text back into the editor.
            setTextContext();
        } else {
            //第一次图片列表中添加默认图片
            attachmentsBeanArrayList.add(assetFileAttachmentsBean);
        }
        // convert runs for each entry as the grid binds it. Binding is what starts the uploads for
        // state 0 and state 2 entries.
        attachmentsBeanAdapter = new Adapter<AttachmentsBean>(mActivity, attachmentsBeanArrayList,
                new int[]{R.layout.attachments_adapter_item}) {
            @Override
            protected void convert(final AdapterHelper helper, final AttachmentsBean item) {
                final CommonUploadImageView commonUploadImageView = (CommonUploadImageView) helper.getView(R.id.mCommonUploadImageView);
                // The view is tagged with the position it is currently showing.
                commonUploadImageView.setTag(helper.getPosition());
                final TextView textView = (TextView) helper.getView(R.id.setting_tv);
                textView.setAlpha(0.3f);//上传中Tv初始透明度为0.3
                // For the add tile, the delete icon and progress views are hidden and the asset
                // image is loaded. Any upload the view may still hold is cancelled, with failures
                // only printed.
                if (item.getState() == -1) {
                    helper.getView(R.id.delete_image_icon).setVisibility(View.GONE);
                    commonUploadImageView.getUploadHintLayout().setVisibility(View.GONE);
                    commonUploadImageView.getAnimationIv().setVisibility(View.GONE);
                    Glide.with(mActivity)
                            .load(item.getLocaUrl()).centerCrop().override(200, 200).into(commonUploadImageView.getUploadIv());

                    try {
                        commonUploadImageView.canceUpload();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The add tile has no image set, so postUpload returns here without doing
                    // anything.
                    postUpload(textView, item, commonUploadImageView, helper.getPosition());

                } else {
                    helper.getView(R.id.delete_image_icon).setVisibility(View.VISIBLE);
                    // The local path is preferred. An entry with only a server name, such as one
                    // kept from an earlier upload, is loaded through the address built by
                    // ApiConfig.getFile.
                    if (!TextUtils.isEmpty(item.getLocaUrl())) {
                        Glide.with(mActivity)
                                .load(item.getLocaUrl()).centerCrop().override(200, 200).into(commonUploadImageView.getUploadIv());
                    } else if (!TextUtils.isEmpty(item.getUrl())) {
                        String url = ApiConfig.getFile(item.getUrl(), true, 0, 0);
                        Glide.with(mActivity)
                                .load(url).centerCrop().override(200, 200).into(commonUploadImageView.getUploadIv());
                    }
                    // State 0 (picked, not yet sent) and state 2 (failed, retry hint shown) call
                    // postUpload each time the item is bound, which skips an item whose upload is
                    // still running. State 1 is finished and only hides the progress views.
                    if (item.getState() == 0) {
                        commonUploadImageView.getAnimationIv().setVisibility(View.VISIBLE);
                        commonUploadImageView.getUploadHintLayout().setVisibility(View.GONE);
                        postUpload(textView, item, commonUploadImageView, helper.getPosition());

                    } else if (item.getState() == 2) {
                        commonUploadImageView.getAnimationIv().setVisibility(View.VISIBLE);
                        commonUploadImageView.getUploadHintLayout().setVisibility(View.VISIBLE);
                        postUpload(textView, item, commonUploadImageView, helper.getPosition());
                    } else if (item.getState() == 1) {
                        //成功
                        commonUploadImageView.getUploadHintLayout().setVisibility(View.GONE);
                        commonUploadImageView.getAnimationIv().setVisibility(View.GONE);
                    }
                }
                //上传重新点击
                commonUploadImageView.getUploadHintLayout().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        postUpload(textView, item, commonUploadImageView, helper.getPosition());
                    }
                });
                // After the user confirms, the upload is cancelled, the entry at the bound
                // position is removed, and the add tile is appended if it is missing. For example,
                // with 9 pictures and no tile, deleting one leaves 8 pictures plus the tile.
                helper.getView(R.id.delete_image_icon).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!item.getLocaUrl().equals(assetFile)) {
                            AlertDialogAppShow.show(mActivity, "提示", "您确定删除这张图片吗？", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            commonUploadImageView.canceUpload();
                                            attachmentsBeanAdapter.remove(attachmentsBeanAdapter.getItem(helper.getPosition()));
                                            if (attachmentsBeanAdapter.getAll().indexOf(assetFileAttachmentsBean) < 0) {
                                                attachmentsBeanAdapter.add(assetFileAttachmentsBean);
                                            }
                                        }
                                    }
                                    , null);
                        }

                    }
                });

            }
        };
        mNoScrollGridView.setAdapter(attachmentsBeanAdapter);
        //GridView条目点击事件
        mNoScrollGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the add tile (state -1) opens the picker sheet. Taps on pictures are
                // ignored.
                AttachmentsBean item = (AttachmentsBean) parent.getAdapter().getItem(position);
                if (item.getState() == -1) {
                    showActionSheet(0, getResources().getStringArray(
                            R.array.photos_array), new ActionSheet.ActionSheetListener() {
                        @Override
                        public void onDismiss(ActionSheet actionSheet, boolean b) {

                        }

                        @Override
                        public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                            // Index 0 takes a photo with the camera into the URI from
                            // AppRentUtils. Index 1 picks several pictures from the gallery. Any
                            // other index does nothing.
                            switch (index) {
                                case 0:
                                    try {
                                        //设置是否需要压缩等属性
                                        AppRentUtils.configCompress(getTakePhoto());
                                        //图片源，拍照或者图库
                                        AppRentUtils.configTakePhotoOption(getTakePhoto());
                                        // Errors from the camera path are only printed, and the
                                        // sheet simply closes.
                                        getTakePhoto().onPickFromCapture(AppRentUtils.getImageUri());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    break;
                                case 1:
                                    //设置是否需要压缩等属性
                                    AppRentUtils.configCompress(takePhoto);
                                    //图片源，拍照或者图库
                                    AppRentUtils.configTakePhotoOption(getTakePhoto());
                                    // The adapter size includes the add tile, hence the +1. For
                                    // example, 3 pictures plus the tile gives a size of 4, and 9 -
                                    // 4 + 1 = 6 more pictures can be picked.
                                    int selectCount = imageCount;
                                    if (attachmentsBeanAdapter != null && attachmentsBeanAdapter.getSize() > 0) {
                                        selectCount = imageCount - attachmentsBeanAdapter.getSize() + 1;
                                    }
                                    getTakePhoto().onPickMultiple(selectCount);
                                    break;
                                default:
                                    break;
                            }
                        }
                    });
                }

            }
        });

        // The location check runs at the end of view setup.
        checkLocationPermission();
    }


    /**
     * If location services are off, the GPS dialog is shown. Otherwise checkOp is called twice
     * with different first arguments, and a result of 1 from either call leads to the permission
     * dialog.
     */
    public void checkLocationPermission() {
        if (!PermissionHelper.isLocServiceEnable(this)) {
            //定位服务未开启
            DlgUtils.showOpenGPSDialog(mActivity);
        } else {
            int checkResult = PermissionHelper.checkOp(this, 2, "android:fine_location");
            int checkResult2 = PermissionHelper.checkOp(this, 1, "android:fine_location");
            // 结果为1表示该操作被忽略(权限未授予)
            if (1 == checkResult || 1 == checkResult2) {
                //权限未授予
                DlgUtils.showGetPermissionDialog(mActivity);
            }
        }

    }


    /**
     * 检测是否开启了定位服务并授予了定位权限
     */
    private boolean setLocationState() {
        // Returns true only when location services are on and neither checkOp call returns 1.
        // setPublishingResult uses this to pick which feed to refresh.
        boolean result = false;
        if (PermissionHelper.isLocServiceEnable(getBaseContext())) {
            int checkResult = PermissionHelper.checkOp(getBaseContext(), 2, "android:fine_location");
            int checkResult2 = PermissionHelper.checkOp(getBaseContext(), 1, "android:fine_location");
            if (1 != checkResult && 1 != checkResult2) {
                //权限已经授予
                result = true;
            }
        }
        return result;
    }


    /**
     * 设置动态编辑的内容
     */
    private void setTextContext() {
        // Empty or missing draft text leaves the editor as it is.
        if (!TextUtils.isEmpty(mDynamicsBean.getContent())) {
            publishingEditText.setText(mDynamicsBean.getContent());
        }
    }

    /**
     * Uploads one picture by its local path and records the result on the item. Items without an
     * image are skipped entirely, state 1 items return at once, and state -1 items only hide the
     * progress view.
     */
    public void postUpload(final TextView textView, final AttachmentsBean item, final CommonUploadImageView commonUploadImageView, final int pos) {
        if (item.getImage() != null) {
            if (item.getState() == 1) {
                return;
            }
            if (item.getState() == -1) {
                commonUploadImageView.getAnimationIv().setVisibility(View.GONE);
                return;
            } else {
                commonUploadImageView.getAnimationIv().setVisibility(View.VISIBLE);
            }

            KLog.d("dlh_onLoading", "   item.getLocaUrl()-->：" + item.getLocaUrl() + "，total：");
            // add returns false when the item is already uploading. This stops repeated binds or
            // retry taps from starting a second upload of the same item.
            if (!uploadingItems.add(item)) {
                return;
            }
            commonUploadImageView.upload(item.getLocaUrl(), new Callback.ProgressCallback<String>() {
                @Override
                public void onWaiting() {
                    commonUploadImageView.getAnimationIv().setVisibility(View.VISIBLE);
                    commonUploadImageView.getUploadHintLayout().setVisibility(View.GONE);


                }

                @Override
                public void onStarted() {
                    commonUploadImageView.getAnimationIv().setVisibility(View.VISIBLE);
                    commonUploadImageView.getUploadHintLayout().setVisibility(View.GONE);

                }

                @Override
                public void onLoading(long total, long current, boolean isDownloading) {
                    KLog.d("dlh_onLoading", "current：" + current + "，total：" + total + "current/total--->" + current / total);
                    commonUploadImageView.getAnimationIv().setVisibility(View.VISIBLE);
                    // Progress is computed in long arithmetic as a percentage. For example, 512 of
                    // 2048 bytes gives 100 * 512 / 2048 = 25.
                    commonUploadImageView.getAnimationIv().setProgress((int) (100 * current / total));

                }

                @Override
                public void onSuccess(String result) {

                    // The response is read as a BaseBean. A success status sets state 1 and stores
                    // the result's accessName field as the item's url, which check later collects.
                    // Any other status, or a response that parses to null, sets state 2 and shows
                    // the retry hint.
                    BaseBean baseBean = JSON.parseObject(result.toString(), BaseBean.class);
                    if (baseBean != null) {
                        if (baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                            //成功
                            commonUploadImageView.getAnimationIv().setVisibility(View.GONE);
                            String itemString = JSON.parseObject(baseBean.getResult()).getString("accessName");
                            KLog.d("dlh_onLoading", "current：" + "，total：");
                            item.setState(1);
                            item.setUrl(itemString);
                        } else {
                            commonUploadImageView.getAnimationIv().setVisibility(View.VISIBLE);
                            commonUploadImageView.getUploadHintLayout().setVisibility(View.VISIBLE);
                            item.setState(2);
                        }
                    } else {
                        commonUploadImageView.getAnimationIv().setVisibility(View.VISIBLE);
                        commonUploadImageView.getUploadHintLayout().setVisibility(View.VISIBLE);
                        item.setState(2);

                    }

                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    // A transport error marks the item as failed and shows the retry hint. The
                    // item is retried on its next bind or when the hint is tapped.
                    KLog.d("dlh_onLoading", "current：" + ex.getMessage());
                    commonUploadImageView.getAnimationIv().setVisibility(View.VISIBLE);
                    commonUploadImageView.getUploadHintLayout().setVisibility(View.VISIBLE);
                    item.setState(2);


                }

                @Override
                public void onCancelled(Callback.CancelledException cex) {
                    // A cancelled upload is marked failed only when its bound position is the last
                    // index of the adapter list. For example, with 3 entries only position 2 is
                    // marked.
                    if (pos == attachmentsBeanAdapter.getAll().size() - 1) {
                        commonUploadImageView.getAnimationIv().setVisibility(View.VISIBLE);
                        commonUploadImageView.getUploadHintLayout().setVisibility(View.VISIBLE);
                        item.setState(2);

                    }

                }

                @Override
                public void onFinished() {
                    // Runs after success, error or cancel, which frees the item for a later retry
                    // through postUpload.
                    uploadingItems.remove(item);
                }
            });


        }
    }


    /**
     * Each returned image becomes a state 0 entry with its compressed path, inserted just before
     * the last entry, which is the add tile. Once the grid rebinds, convert starts its upload. For
     * example, 7 pictures plus the tile gives 8 entries: one pick makes 9 (9 - 1 = 8, so the tile
     * stays), and a second makes 10 (9 - 1... 10 - 1 = 9, so the tile is removed).
     */
    @Override
    public void takeSuccess(TResult result) {
        /**
         * 筛选选择的图片资源
         */
        List<TImage> resultImages = result.getImages();
        for (TImage image : resultImages) {
            AttachmentsBean item = new AttachmentsBean();
            item.setImage(image);
            item.setLocaUrl(image.getCompressPath());//压缩后路径
            item.setState(0);//准备上传
            attachmentsBeanAdapter.addAt(attachmentsBeanAdapter.getSize() - 1, item);
            if ((attachmentsBeanAdapter.getSize() - 1) == imageCount) {//选择9张图片，去除最后一项
                attachmentsBeanAdapter.remove(assetFileAttachmentsBean);
            }
        }
    }


    @Override
    protected void setNotStatusBar() {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views and the click handler to this activity after the base setup
        // has run.
        ButterKnife.bind(this);
    }

    /**
     * Cancel stores the draft and closes the screen. Publish first runs check and then asks for
     * confirmation before sending anything.
     */
    @OnClick({R.id.left_lable, R.id.right_lable})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_lable:
            {
                // saveCheck always returns true, so cancelling always stores the draft.
                if (saveCheck()) {
                    CommunityApplication.getInstance().setDynamicsBean(mDynamicsBean);
                }
                finish();
            }
            break;
            case R.id.right_lable:
                if (check()) {
                    AlertDialogAppShow.show(mActivity, getString(R.string.hint),
                            "发布此条动态码？", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // Sends the bean that check has just filled with location,
                                    // type, text and attachments.
                                    presenter.publishDynamics(mDynamicsBean);
                                }
                            }, null);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 编辑内容的保存
     */
    private boolean saveCheck() {
        // Creates the draft bean on first use and copies in the current text and the adapter's
        // entries.
        if (mDynamicsBean == null) mDynamicsBean = new DynamicsBean();
        String content = publishingEditText.getText().toString();
        mDynamicsBean.setContent(content);
        if (attachmentsBeanAdapter != null) {
            ArrayList<AttachmentsBean> attachmentsBeen = attachmentsBeanAdapter.getAll();
            // The add tile is taken out so a restored draft, which appends the tile again, does
            // not hold it twice. When only the tile is shown, an empty picture list is stored.
            attachmentsBeen.remove(assetFileAttachmentsBean);
            mDynamicsBean.setAttachmentsBeenLists(attachmentsBeen);
        }
        return true;
    }

    /**
     * 动态发布上传时的检查
     *
     * @return true or false
     */
    private boolean check() {
        // Fills the bean for publishing. It stores the location when one is known, the image type
        // and the text. It then collects the url of each entry in state 1: two names a and b
        // become "a,b", and a single name is used as it is. Pictures that are not yet uploaded are
        // left out.
        boolean result = false;
        if (mDynamicsBean == null) mDynamicsBean = new DynamicsBean();
        GeoBean geoBean = CommunityApplication.getInstance().getGeoLocation();
        if (geoBean != null) {
            Geo geo = new Geo();
            geo.setLongitude(geoBean.getLongitude());//经度
            geo.setLatitude(geoBean.getLatitude());//维度
            mDynamicsBean.setGeo(geo);
        }
        mDynamicsBean.setType(BaseConfig.DYNAMICS_IMAGE);
        String content = publishingEditText.getText().toString();
        mDynamicsBean.setContent(content);
        String attachments = "";
        if (attachmentsBeanAdapter != null && attachmentsBeanAdapter.getSize() > 0) {
            if (attachmentsBeanAdapter.getSize() > 0) {
                // 图片
                ArrayList<AttachmentsBean> attachmentsBeens = attachmentsBeanAdapter.getAll();
                ArrayList<String> stringArrayList = new ArrayList<>();
                for (AttachmentsBean attachmentsBean : attachmentsBeens) {
                    if (attachmentsBean.getState() == 1) {
                        stringArrayList.add(attachmentsBean.getUrl());
                    }
                }
                if (stringArrayList.size() > 1) {
                    // 1 个以上文件.
                    attachments = ListUtils.join(stringArrayList, ",");
                } else if (stringArrayList.size() > 0) {
                    // 只有 1 个文件
                    attachments = stringArrayList.get(0);
                }
            }
        }
        // No uploaded name with at least two entries means pictures exist but none has finished,
        // so publishing is refused. Text alone with only the tile (size 1) passes the next check
        // as long as the text is not empty.
        if (TextUtils.isEmpty(attachments) && attachmentsBeanAdapter.getSize() >= 2) {
            toastShow("图片上传中");
        } else if (TextUtils.isEmpty(attachments) && TextUtils.isEmpty(content)) {
            toastShow("请先填写内容再发布");
        } else {
            result = true;
            mDynamicsBean.setAttachments(attachments);
        }
        return result;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled like the cancel button: the draft is stored, the screen finishes, and
        // true is returned so the key counts as consumed. Other keys go to the base class.
        boolean result = true;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                KLog.d("dlh", "按下了back键   onKeyDown()");
                if (saveCheck()) {
                    CommunityApplication.getInstance().setDynamicsBean(mDynamicsBean);
                }
                finish();
                break;
            default: {
                result = super.onKeyDown(keyCode, event);
            }
            break;
        }
        return result;

    }

    /**
     * Checks whether every entry other than the tile is in state 1. If any is not, a warning
     * dialog is shown, and both of its buttons only dismiss it.
     */
    private void back() {
        boolean isSUCCESS = true;
        ArrayList<AttachmentsBean> mUploadIVBeanArrayList = attachmentsBeanAdapter.getAll();
        mUploadIVBeanArrayList.remove(assetFileAttachmentsBean);
        for (AttachmentsBean attachment : mUploadIVBeanArrayList) {
            if (attachment.getState() != 1) {
                isSUCCESS = false;
                break;
            }
        }
        if (!isSUCCESS) {
            AlertDialogAppShow.show(mActivity, getString(R.string.hint),
                    "退出后，将无法保存未上传的照片，确定退出吗？", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
        }
    }

    /**
     * The code and msg arguments are not read. Only a non-null bean has any effect: if it is null,
     * the screen stays open.
     */
    @Override
    public void setPublishingResult(int code, String msg, DynamicsBean mDynamicsBean) {
        //发布消息的结果返回
        if (mDynamicsBean != null) {
            // Resets the draft to an empty bean, so the next visit restores no text and only the
            // add tile.
            CommunityApplication.getInstance().setDynamicsBean(new DynamicsBean());
            if (!setLocationState()) {
                //没有定位的刷新LifeHot界面
                Bundle bundle = new Bundle();
                // The bean is marked with position -1 and the refresh tag "add" before it is
                // passed to the hot feed (no location) or the nearby feed (location granted). The
                // screen then closes.
                mDynamicsBean.setTagItemPosition(-1);
                bundle.putSerializable(LifeiCrcleHotFragment.class.getName(),
                        mDynamicsBean);
                mDynamicsBean.setTagRefresh("add");
                LifeiCrcleHotFragment.setRefresh(mActivity, LifeiCrcleHotFragment.class.getName(), bundle);
            } else {
                //有定位信息刷新LifeNearby的刷新
                Bundle bundle = new Bundle();
                mDynamicsBean.setTagItemPosition(-1);
                bundle.putSerializable(LifeiCrcleNearbyFragment.class.getName(),
                        mDynamicsBean);
                mDynamicsBean.setTagRefresh("add");
                LifeiCrcleNearbyFragment.setRefresh(mActivity, LifeiCrcleNearbyFragment.class.getName(), bundle);
            }
            finish();
        }
    }
}
