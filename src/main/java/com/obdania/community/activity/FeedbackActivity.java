/*
 * Runs one screen in two modes: a complaint against a part-time bill when the "job_pd" extra is
 * "1", and general feedback otherwise. The user types a description under a remaining-character
 * counter and may edit a phone number prefilled from the current user. Up to imageCount photos can
 * be attached in a grid. Each photo enters the grid through takeSuccess in state 0, and its upload
 * starts when the adapter binds it; success stores the server name and sets state 1, failure sets
 * state 2, and the add placeholder holds state -1. On submit, complaint mode sends JSON through
 * HttpData, while feedback mode fills a FeedbackBean for the presenter.
 */
package com.obdania.community.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baoyz.actionsheet.ActionSheet;
import com.bumptech.glide.Glide;
import com.obdania.baselibrary.bean.BaseBean;
import com.obdania.baselibrary.bean.FeedbackBean;
import com.obdania.baselibrary.utils.AlertDialogAppShow;
import com.obdania.baselibrary.widget.ClearEditText;
import com.obdania.community.CommunityApplication;
import com.obdania.community.Joker.model.entiy.Cuizu;
import com.obdania.community.R;
import com.obdania.community.activity.IView.IFeedBackView;
import com.obdania.community.config.ApiConfig;
import com.obdania.community.mode.beans.AttachmentsBean;
import com.obdania.community.netData.HttpData.HttpData;
import com.obdania.community.presenter.FeedBackPresenter;
import com.obdania.community.utils.AppRentUtils;
import com.obdania.community.utils.ListUtils;
import com.obdania.community.widget.CommonUploadImageView;
import com.obdania.community.widget.NoScrollGridView;
import com.google.gson.Gson;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.pacific.adapter.Adapter;
import com.pacific.adapter.AdapterHelper;
import com.socks.library.KLog;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observer;
import com.obdania.community.config.AppConfig;

/**
 * Captured or picked photos come back through the takeSuccess override of the take-photo base
 * activity, results from the presenter come through the IFeedBackView methods, and the touch
 * listener serves the description box.
 */
public class FeedbackActivity extends BaseTakePhotoActivity<FeedBackPresenter> implements IFeedBackView, View.OnTouchListener {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.right_lable)
    TextView rightLable;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.main_context)
    CoordinatorLayout mainContext;
    @BindView(R.id.edit_text)
    EditText editText;//编辑框
    @BindView(R.id.num_tv)
    TextView numTv;//编辑框数字
    @BindView(R.id.noScrollGridView)
    NoScrollGridView imgGridView;//图片选择器


    @BindView(R.id.input_phone_edit)
    ClearEditText inputPhoneEdit;//电话
    @BindView(R.id.input_phone_edit_layout)
    AutoLinearLayout inputPhoneEditLayout;
    @BindView(R.id.bottom_linearlayout)
    AutoLinearLayout bottomLinearlayout;//底部
    @BindView(R.id.submit_tv)
    TextView submitTv;
    @BindView(R.id.submit_tv_layout)
    AutoLinearLayout submitTvLayout;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    private FeedbackBean mFeedbackBean;

    int targetId;//投诉的兼职账单
    String description = "";//投诉描述
    String files = "";//投诉附件
    String contact = "";//投诉联系电话
    /**
     * Holds the last complaint request body built by json().
     */
    RequestBody body;

    @BindView(R.id.question_name)
    TextView question_name; //item名字
    @BindView(R.id.job_question)
    LinearLayout job_question;//问题选择
    @BindView(R.id.job_lin)
    LinearLayout job_lin;
    String job_pd = "";//判断是意见反馈还是投诉

    /**
     * Starts the screen without a "job_pd" extra, so initView chooses feedback mode.
     */
    public static void toFeedbackActivity(Context context) {//这个是意见反馈
        Intent intent = new Intent(context, FeedbackActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.feedback_activity_layout;
    }

    @Override
    protected void initPresenter() {
        // The presenter gets this activity as both its context and its view, and it is initialised
        // right away.
        presenter = new FeedBackPresenter(this, this);
        presenter.init();
    }


    @Override
    public void initView() {
        // Any value other than "1", including a missing extra, selects feedback mode, and only
        // complaint mode shows the category row.
        job_pd = getIntent().getStringExtra("job_pd");
        targetId = getIntent().getIntExtra("billId", 0);
        if ("1".equals(job_pd)) {
            job_lin.setVisibility(View.VISIBLE);
            submitTv.setText("确认");
            initToolBarAsHome("投诉", toolbar, toolbarTitle);
        } else {
            job_lin.setVisibility(View.GONE);
            submitTv.setText("提交");
            initToolBarAsHome("意见反馈", toolbar, toolbarTitle);
        }
        stringList.add(assetFile);
        // Starts as "500/500", meaning nothing has been typed yet.
        numTv.setText(tempCount + "/" + mEditCount);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the characters left, which is tempCount minus the length; for example, 120
                // typed characters give "380/500". Past the limit it stays at "0/500", because
                // this watcher only reports the count and never cuts the text.
                if (s.length() > 0) {
                    int i = tempCount - s.length();
                    if (i >= 0) {
                        numTv.setText(i + "/" + mEditCount);

                    } else {
                        numTv.setText("0" + "/" + mEditCount);
                    }
                } else {
                    numTv.setText(tempCount + "/" + mEditCount);
                }
            }
        });


        initImgGridView();

        // The phone field is prefilled only when a user exists and has a non-empty mobile; the
        // field is still read again at submit time, so edits count.
        if (CommunityApplication.getInstance().getmUserBean()!=null) {
            if (!TextUtils.isEmpty(CommunityApplication.getInstance().getmUserBean().getMobile())) {
                inputPhoneEdit.setText(CommunityApplication.getInstance().getmUserBean().getMobile());
            }
        }
        // Lets the description box scroll inside the outer ScrollView; see onTouch.
        editText.setOnTouchListener(this);


        job_question.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showActionSheet(R.style.ActionSheetStyleiOS7, getResources().getStringArray(R.array.complaint), new ActionSheet.ActionSheetListener() {
                    @Override
                    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

                    }

                    @Override
                    public void onOtherButtonClick(ActionSheet actionSheet, int i) {
                        // The chosen label becomes the complaint title sent by json(), and post()
                        // refuses to send a complaint while the title is empty. An index outside 0
                        // to 2 leaves the title unchanged.
                        switch (i) {
                            case 0://工资问题
                                question_name.setText("工资问题");
                                break;
                            case 1://货物问题
                                question_name.setText("货物问题");
                                break;
                            case 2://安全问题
                                question_name.setText("安全问题");
                                break;

                            default:
                                break;
                        }
                    }
                });

            }
        });
    }


    private int heightDifference;
    /**
     * This is the limit shown after the slash in the counter, while tempCount is the number the
     * remaining count is taken from.
     */
    private int mEditCount = 500;//编辑框文字上限
    private int tempCount = 500;

    private int numColumns = 6;
    /**
     * 选中的图片和固定的图片路径集合
     */
    private List<String> stringList = new ArrayList<>();
    private int topMarginInt = 40;
    private Adapter<AttachmentsBean> attachmentsBeanAdapter;

    /**
     * Caps the number of photos: the grid holds at most this many plus the add placeholder, and
     * the placeholder is taken away once the cap is reached.
     */
    public int imageCount = 3;
    /**
     * Local asset shown by the add placeholder; the delete handler compares against this path to
     * skip the placeholder.
     */
    private String assetFile = "file:///android_asset/add_image_big.png";
    /**
     * Kept as a field so takeSuccess can remove the placeholder and the delete handler can add it
     * back.
     */
    private AttachmentsBean assetFileAttachmentsBean;
    /**
     * Tracks items whose upload is running: postUpload adds an item before starting and onFinished
     * removes it, so rebinding the grid does not start a second upload of the same item.
     */
    private final Set<AttachmentsBean> uploadingItems = new HashSet<>();

    /**
     * 初始化子组件
     */
    private void initImgGridView() {
        // State -1 marks the placeholder. It is the first entry of the backing list, and
        // takeSuccess inserts photos in front of it so it stays last.
        assetFileAttachmentsBean = new AttachmentsBean();
        assetFileAttachmentsBean.setLocaUrl(assetFile);
        assetFileAttachmentsBean.setState(-1);
        attachmentsBeanArrayList.add(assetFileAttachmentsBean);


        attachmentsBeanAdapter = new Adapter<AttachmentsBean>(mActivity, attachmentsBeanArrayList, new int[]{R.layout.attachments_adapter_item}) {
            @Override
            protected void convert(final AdapterHelper helper, final AttachmentsBean item) {
                final CommonUploadImageView commonUploadImageView = (CommonUploadImageView) helper.getView(R.id.mCommonUploadImageView);
                commonUploadImageView.setTag(helper.getPosition());
                final TextView textView = (TextView) helper.getView(R.id.setting_tv);
                textView.setAlpha(0.3f);
                // The placeholder shows only the add image. canceUpload stops any upload still
                // attached to this item view, since a grid can hand an item's view to another
                // position, and a failure there is printed and ignored.
                if (item.getState() == -1) {
                    helper.getView(R.id.delete_image_icon).setVisibility(View.GONE);
                    commonUploadImageView.getUploadHintLayout().setVisibility(View.GONE);
                    commonUploadImageView.getAnimationIv().setVisibility(View.GONE);
                    Glide.with(mActivity).load(item.getLocaUrl()).centerCrop().override(200, 200).into(commonUploadImageView.getUploadIv());
                    try {
                        commonUploadImageView.canceUpload();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    helper.getView(R.id.delete_image_icon).setVisibility(View.VISIBLE);
                    // A local path wins over the server name, and the server name is turned into a
                    // loadable address by ApiConfig.getFile.
                    if (!TextUtils.isEmpty(item.getLocaUrl())) {//加载本地图片
                        Glide.with(mActivity).load(item.getLocaUrl()).centerCrop().override(200, 200).into(commonUploadImageView.getUploadIv());
                    } else if (!TextUtils.isEmpty(item.getUrl())) {//拼接地址加载图片
                        String url = ApiConfig.getFile(item.getUrl(), true, 0, 0);
                        Glide.with(mActivity).load(url).centerCrop().override(200, 200).into(commonUploadImageView.getUploadIv());
                    }

                    // Uploads start from the bind itself, so every bind of a state 0 or 2 item
                    // calls postUpload, which skips an item whose upload is still running.
                    if (item.getState() == 0) {
                        commonUploadImageView.getAnimationIv().setVisibility(View.VISIBLE);
                        commonUploadImageView.getUploadHintLayout().setVisibility(View.GONE);

                        postUpload(textView, item, commonUploadImageView, helper.getPosition());//开始上传

                    } else if (item.getState() == 2) {
                        commonUploadImageView.getAnimationIv().setVisibility(View.VISIBLE);
                        commonUploadImageView.getUploadHintLayout().setVisibility(View.VISIBLE);

                        postUpload(textView, item, commonUploadImageView, helper.getPosition());//重传

                    } else if (item.getState() == 1) {
                        commonUploadImageView.getUploadHintLayout().setVisibility(View.GONE);
                        commonUploadImageView.getAnimationIv().setVisibility(View.GONE);
                    }

                }

                // Tapping the retry hint calls postUpload again, which does nothing for an
                // uploaded item or for one whose upload is still running.
                commonUploadImageView.getUploadHintLayout().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        postUpload(textView, item, commonUploadImageView, helper.getPosition());//重传
                    }
                });


                helper.getView(R.id.delete_image_icon).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // After confirmation, the upload is cancelled, the item at the bound
                        // position is removed, and the placeholder is appended again if it was
                        // taken away when the grid was full. For example, with 3 photos and no
                        // placeholder, deleting one leaves 2 photos followed by the placeholder.
                        if (!item.getLocaUrl().equals(assetFile)) { //不是添加按钮
                            AlertDialogAppShow.show(mActivity, "提示", "您确定删除这张图片吗？", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    commonUploadImageView.canceUpload();
                                    attachmentsBeanAdapter.remove(attachmentsBeanAdapter.getItem(helper.getPosition()));
                                    if (attachmentsBeanAdapter.getAll().indexOf(assetFileAttachmentsBean) < 0) {
                                        attachmentsBeanAdapter.add(assetFileAttachmentsBean);
                                    }

                                }
                            }, null);
                        }
                    }
                });

            }
        };
        imgGridView.setAdapter(attachmentsBeanAdapter);

        // Only the placeholder opens the photo source sheet; tapping a photo does nothing here.
        imgGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                AttachmentsBean attachmentsBean = (AttachmentsBean) adapterView.getAdapter().getItem(position);
                if (attachmentsBean.getState() == -1) { //点击的是添加按钮
                    addImgIvClick();
                }

            }

        });
    }


    private void addImgIvClick() {
        showActionSheet(0, getResources().getStringArray(R.array.photos_array), new ActionSheet.ActionSheetListener() {
            @Override
            public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

            }

            @Override
            public void onOtherButtonClick(ActionSheet actionSheet, int i) {
                // Index 0 captures a photo with the camera and index 1 picks from the gallery, and
                // both apply the same compression and pick options first.
                switch (i) {
                    case 0://拍照
                        try {
                            //参数的设置 + 裁剪相关参数
                            AppRentUtils.configCompress(getTakePhoto());
                            AppRentUtils.configTakePhotoOption(getTakePhoto());
                            //拍照后照片的存放路径
                            Uri imageUri = AppRentUtils.getImageUri();
                            //拍照意图的启动
                            getTakePhoto().onPickFromCapture(imageUri);
                        } catch (Exception e) {
                            // If setting up the capture throws, the error is printed and no photo
                            // is added.
                            e.printStackTrace();
                        }
                        break;
                    case 1://从相册选择
                        //参数的设置 + 裁剪相关参数
                        AppRentUtils.configCompress(takePhoto);
                        AppRentUtils.configTakePhotoOption(getTakePhoto());
                        // The size counts the placeholder, so the free slots are imageCount - size
                        // + 1; for example, one photo plus the placeholder gives 3 - 2 + 1 = 2.
                        int selectCount = imageCount;
                        if (attachmentsBeanAdapter != null && attachmentsBeanAdapter.getSize() > 0) {
                            selectCount = imageCount - attachmentsBeanAdapter.getSize() + 1;
                        }
                        //多选图片的意图启动
                        getTakePhoto().onPickMultiple(selectCount);
                        break;
                    default:
                        break;
                }

            }
        });
    }

    @Override
    protected void setNotStatusBar() {

    }

    @OnClick({R.id.submit_tv_layout, R.id.submit_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.submit_tv_layout:
            case R.id.submit_tv:
                post();
                break;
            default:
                break;
        }
    }

    private void post() {
        // Complaint mode needs a chosen category; while the title is empty nothing is sent and no
        // message is shown.
        if ("1".equals(job_pd)) {
            if ("".equals(question_name.getText().toString()) || question_name.getText().toString() == null) {
                //未选择投诉类型时不提交
            } else {
                // Description and contact keep their earlier values when their fields are empty,
                // and json() leaves out whatever is still empty.
                saveImg();//图片地址,用逗号分隔
                if (!"".equals(editText.getText().toString()) && editText.getText().toString() != null) {
                    description = editText.getText().toString();
                }
                if (!"".equals(inputPhoneEdit.getText().toString()) && inputPhoneEdit.getText().toString() != null) {
                    contact = inputPhoneEdit.getText().toString();
                }
                json();
            }
        } else {
            // Feedback mode validates and fills mFeedbackBean in check(), and the presenter's
            // answer comes back in submitFeedbackResult.
            if (check()) {
                presenter.submitFeedback(mFeedbackBean);
            }
        }

    }

    /**
     * 保存图片地址
     */
    private void saveImg() {
        // Only items in state 1 carry a server name in getUrl, so photos still uploading or failed
        // are not sent. In complaint mode mFeedbackBean is null and only files is set, while
        // check() creates the bean before calling here.
        if (attachmentsBeanAdapter.getSize() > 0) {
            ArrayList<AttachmentsBean> attachmentsBeens = attachmentsBeanAdapter.getAll();
            ArrayList<String> stringArrayList = new ArrayList<>();
            for (AttachmentsBean attachmentsBean : attachmentsBeens) {
                if (attachmentsBean.getState() == 1) {
                    stringArrayList.add(attachmentsBean.getUrl());
                }
            }
            // Several urls are joined with commas, e.g. "a.jpg,b.jpg"; a single url is used as is.
            // With no uploaded image, files is empty.
            files = "";
            if (stringArrayList.size() > 1) {
                files = ListUtils.join(stringArrayList, ",");
            } else if (stringArrayList.size() > 0) {
                files = stringArrayList.get(0);
            }
            if (mFeedbackBean != null) {
                mFeedbackBean.setAttachment(files);
            }
        }
    }

    private boolean check() {
        // The bean is created once and reused across submit attempts.
        if (mFeedbackBean == null) {
            mFeedbackBean = new FeedbackBean();
        }
        boolean subFlag;
        String des = editText.getText().toString();
        // An empty description blocks submission with a toast. Photos and phone are gathered only
        // after this check passes, and an empty phone leaves the contact unset.
        if (TextUtils.isEmpty(des)) {
            toastShow("问题描述或建议不能为空");
            subFlag = false;
        } else {
            mFeedbackBean.setDescription(des);
            subFlag = true;
            saveImg();
            String phone = inputPhoneEdit.getText().toString();
            if (!TextUtils.isEmpty(phone)) {
                mFeedbackBean.setContact(phone);
            }

        }
        return subFlag;
    }


    @Override
    public void submitFeedbackResult(String msg, int code) {
        // Success closes the screen; otherwise any non-empty message is shown and the user can
        // submit again.
        if (code == AppConfig.RESULT_SUCCESS) {
            finish();
        } else {
            if (!TextUtils.isEmpty(msg)) {
                toastShow(msg);
            }

        }
    }

    /**
     * These two view callbacks show and hide the base activity's progress dialog.
     */
    @Override
    public void showP(String msg) {
        showProgressDialog(msg);
    }

    @Override
    public void dimess() {
        dismissProgressDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void uploadFileResult(String msg, int code, String name) {

    }


    public void postUpload(final TextView textView, final AttachmentsBean item, final CommonUploadImageView commonUploadImageView, final int pos) {
        // Only picked photos carry a TImage, so the placeholder returns here at once, and an item
        // in state 1 is never uploaded again.
        if (item.getImage() != null) {
            if (item.getState() != 1) {
                if (item.getState() == -1) {
                    commonUploadImageView.getAnimationIv().setVisibility(View.GONE);
                } else {
                    commonUploadImageView.getAnimationIv().setVisibility(View.VISIBLE);
                    KLog.d("img_onLoading", "   item.getLocaUrl()-->：" + item.getLocaUrl() + "，total：");
                    // Set.add returns false when the item is already uploading, so a rebind or a
                    // second retry tap does not start a duplicate upload.
                    if (!uploadingItems.add(item)) {
                        return;
                    }
                    commonUploadImageView.upload(item.getLocaUrl(), new org.xutils.common.Callback.ProgressCallback<String>() {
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
                            // The progress percent is 100 * current / total in long arithmetic;
                            // for example, 51200 of 204800 bytes gives 25.
                            KLog.d("img_onLoading", "current：" + current + "，total：" + total + "current/total--->" + (current / total));
                            commonUploadImageView.getAnimationIv().setVisibility(View.VISIBLE);
                            commonUploadImageView.getAnimationIv().setProgress((int) (100 * current / total));
                        }

                        @Override
                        public void onSuccess(String result) {
                            // On a success status, the result's "accessName" becomes the item's
                            // url and the item moves to state 1, which saveImg later sends. Any
                            // other status, or a null parse result, sets state 2 and shows the
                            // retry hint. The adapter is not notified here, so only the views
                            // already on screen change.
                            BaseBean baseBean = JSON.parseObject(result.toString(), BaseBean.class);
                            if (baseBean != null) {
                                if (baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                                    commonUploadImageView.getAnimationIv().setVisibility(View.GONE);
                                    JSONObject jsonObject = JSON.parseObject(baseBean.getResult());
                                    String itemString = jsonObject.getString("accessName");
                                    KLog.d("img_onLoading", "current：" + "，total：");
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
                            KLog.d("img_onLoading", "current：" + ex.getMessage());
                            commonUploadImageView.getAnimationIv().setVisibility(View.VISIBLE);
                            commonUploadImageView.getUploadHintLayout().setVisibility(View.VISIBLE);
                            // State 2 makes the next bind of this item start the upload again.
                            item.setState(2);
                        }

                        @Override
                        public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                            // A cancel marks the item failed only when its bound position is the
                            // last index of the list; any other cancel leaves the state unchanged.
                            if (pos == attachmentsBeanAdapter.getAll().size() - 1) {
                                commonUploadImageView.getAnimationIv().setVisibility(View.VISIBLE);
                                commonUploadImageView.getUploadHintLayout().setVisibility(View.VISIBLE);
                                item.setState(2);
                            }

                        }

                        @Override
                        public void onFinished() {
                            // Releasing the item here lets a later retry or rebind start a new
                            // upload.
                            uploadingItems.remove(item);
                        }
                    });
                }
            }
        }
    }

    @Override
    public void takeSuccess(TResult result) {
        List<TImage> resultImages = result.getImages();

        // Each photo is inserted before the last entry, the placeholder, in state 0 so that its
        // bind starts the upload. Once the photos reach imageCount the placeholder is removed: 2
        // photos plus the placeholder make size 3, and a third photo makes size 4, where 4 - 1 ==
        // 3.
        for (TImage image : resultImages) {
            AttachmentsBean uploadIVBean = new AttachmentsBean();
            uploadIVBean.setImage(image);
            uploadIVBean.setLocaUrl(image.getCompressPath());
            uploadIVBean.setState(0);
            attachmentsBeanAdapter.addAt(attachmentsBeanAdapter.getSize() - 1, uploadIVBean);
            if (attachmentsBeanAdapter.getSize() - 1 == imageCount) {
                attachmentsBeanAdapter.remove(assetFileAttachmentsBean);
            }
        }

    }


    private ArrayList<AttachmentsBean> attachmentsBeanArrayList = new ArrayList<>();


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // While the description box can scroll, the parent is told not to intercept touches, so a
        // drag scrolls the text instead of the page; the request is lifted on ACTION_UP. Returning
        // false lets the EditText handle the event as usual.
        if (v.getId() == R.id.edit_text) {
            if (canVerticalScroll(editText)) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
        }
        return false;
    }


    private boolean canVerticalScroll(EditText editText) {
        //滚动的距离
        int scrollY = editText.getScrollY();
        //控件内容的总高度
        int scrollRange = editText.getLayout().getHeight();
        //控件实际显示的高度
        int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();
        //控件内容总高度与实际显示高度的差值
        int scrollDifference = scrollRange - scrollExtent;

        // Content exactly as tall as the visible area leaves nothing to scroll.
        if (scrollDifference == 0) {
            return false;
        }

        // Returns true when the text is scrolled down at all or has not yet reached the bottom.
        // For example, content of 800 with 300 visible gives a difference of 500, so scrollY 0
        // returns true. When the content is shorter, the difference is negative and the result is
        // false.
        return (scrollY > 0) || (scrollY < scrollDifference - 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    /**
     * Builds the complaint request as JSON; description, files and contact are left out when
     * empty. Success closes the screen, while errors show a message and the screen stays open.
     */
    private void json() {
        Map<String, Object> map = new HashMap<>();
        map.put("targetType", "PARTTIME_BILL");
        // targetId comes from the "billId" extra and is 0 when none was passed, and the title is
        // the category label chosen in initView.
        map.put("targetId", targetId);
        map.put("title", question_name.getText().toString());
        if (!"".equals(description)) {
            map.put("description", description);
        }
        if (!"".equals(files)) {
            map.put("files", files);
        }
        if (!"".equals(contact)) {
            map.put("contact", contact);
        }
        Gson gson = new Gson();
        String json = gson.toJson(map);
        // The map is sent as a UTF-8 application/json body.
        body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        HttpData.getInstance().GetComplaint(body, new Observer<Cuizu>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                toastShow("投诉提交失败，请重试");
            }

            @Override
            public void onNext(Cuizu simpleBean) {
                finish();
            }
        });


    }
}
