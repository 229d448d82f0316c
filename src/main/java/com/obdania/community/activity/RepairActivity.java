/*
 * Drives a repair-request screen. The user picks a category from a four-column grid, which swaps
 * in a matching sub-category grid and moves an arrow under the chosen column. The user also enters
 * a contact phone and a description and attaches up to three photos. Each photo is an
 * AttachmentsBean whose state moves it through upload and retry, and binding its tile starts or
 * resumes the upload through postUpload. check both gates the submit button and fills the contact
 * field, and post gathers the uploaded urls and hands every field to RepairPresenter, which
 * reports back through show, dismiss and setSubmitResult.
 */
package com.obdania.community.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baoyz.actionsheet.ActionSheet;
import com.bumptech.glide.Glide;
import com.obdania.baselibrary.bean.BaseBean;
import com.obdania.baselibrary.dragselectrecyclerview.DragSelectRecyclerView;
import com.obdania.baselibrary.dragselectrecyclerview.DragSelectRecyclerViewAdapter;
import com.obdania.baselibrary.utils.AlertDialogAppShow;
import com.obdania.baselibrary.utils.VerificationUtils;
import com.obdania.baselibrary.widget.ClearEditText;
import com.obdania.baselibrary.widget.SpacesItemDecoration;
import com.obdania.community.CommunityApplication;
import com.obdania.community.R;
import com.obdania.community.activity.IView.IRepairActivityView;
import com.obdania.community.adapter.RepairAdapter;
import com.obdania.community.config.ApiConfig;
import com.obdania.community.mode.beans.AttachmentsBean;
import com.obdania.community.mode.beans.CommunityBean;
import com.obdania.community.mode.beans.ContractBean;
import com.obdania.community.mode.beans.HouseBean;
import com.obdania.community.mode.beans.UnitBean;
import com.obdania.community.mode.beans.UserBean;
import com.obdania.community.presenter.RepairPresenter;
import com.obdania.community.utils.AppRentUtils;
import com.obdania.community.utils.DensityUtil;
import com.obdania.community.utils.ListUtils;
import com.obdania.community.widget.CommonUploadImageView;
import com.obdania.community.widget.NoScrollGridView;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.pacific.adapter.Adapter;
import com.pacific.adapter.AdapterHelper;
import com.socks.library.KLog;
import com.zhy.autolayout.AutoLinearLayout;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import com.obdania.community.config.AppConfig;

/**
 * Acts as the view for RepairPresenter and as the selection listener for both category adapters;
 * the take-photo base class delivers picked images to takeSuccess.
 */
public class RepairActivity extends BaseTakePhotoActivity<RepairPresenter> implements IRepairActivityView, DragSelectRecyclerViewAdapter.SelectionListener {
    /**
     * Layout params for the arrow under the category grid, created once in initView and reused by
     * initSubAdapter, so only leftMargin changes between choices.
     */
    RelativeLayout.LayoutParams arrowLp;
    DisplayMetrics dm;
    /**
     * Screen width in pixels, used both for the padding threshold and for placing the arrow.
     */
    int screenWidth;
    @BindView(R.id.repair_toolbar)
    Toolbar repair_toolbar;
    @BindView(R.id.dragSelectRecyclerView)
    DragSelectRecyclerView dragSelectRecyclerView;
    @BindView(R.id.subDragSelectRecyclerView)
    DragSelectRecyclerView subDragSelectRecyclerView;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.right_lable)
    TextView rightLable;
    @BindView(R.id.room_number)
    TextView roomNumber;
    @BindView(R.id.phone_tv)
    ClearEditText phoneTv;
    @BindView(R.id.context_edit)
    EditText contextEdit;
    @BindView(R.id.context_number_words_tv)
    TextView contextNumberWordsTv;
    @BindView(R.id.submit_btn)
    Button btnSubmit;
    @BindView(R.id.submit_tv_layout)
    AutoLinearLayout submitBtn;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.noScrollGridView)
    NoScrollGridView imgGridView;
    @BindView(R.id.phone_number_layout)
    AutoLinearLayout phoneNumberLayout;

    /**
     * Lists the top-level categories; secRepairAdapter below is rebuilt on every category choice.
     */
    private RepairAdapter repairAdapter;
    private RepairAdapter secRepairAdapter;
    /**
     * Reread from the application in onResume; onClick needs it non-null and post needs its state
     * to be 2.
     */
    private ContractBean contractBean;
    private UserBean userBean;

    /**
     * Request fields sent by post: category and subCategory come from grid clicks, contact from
     * check, and description and attachment are read in post itself.
     */
    String category = null;
    String subCategory = null;
    String contact = null;
    String description = null;
    String attachment = null;
    /**
     * tempCount is the limit subtracted from the text length and mEditCount only the denominator
     * shown; both are 200.
     */
    private int tempCount = 200;
    private int mEditCount = 200;
    /**
     * Maximum number of images; takeSuccess drops the add tile once this many are shown and
     * addImgIvClick uses it to cap a multi-pick.
     */
    public int imageCount = 3;
    private Adapter<AttachmentsBean> attachmentsBeanAdapter;
    /**
     * Asset shown as the add tile; the delete handler compares against this url so the add tile
     * cannot be deleted.
     */
    private String assetFile = "file:///android_asset/add_image_big.png";
    /**
     * The one add-tile instance with state -1; indexOf and remove find it by identity, so they
     * rely on this instance being the one in the list.
     */
    private AttachmentsBean assetFileAttachmentsBean;
    /**
     * Backing list for the grid adapter; the add tile is put in first so it starts as the only
     * tile.
     */
    private ArrayList<AttachmentsBean> attachmentsBeanArrayList = new ArrayList<>();

    /**
     * Starts this screen with no extras; contract and user are read from the application instead.
     */
    public static void toRepairActivity(Context context) {
        Intent intent = new Intent(context, RepairActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.repair_activity_layout;
    }

    @Override
    protected void initPresenter() {
        // The activity serves as both the context and the view of the presenter.
        presenter = new RepairPresenter(this, this);
        presenter.init();
    }

    @Override
    public void initView() {
        initToolBarAsHome("我要报修", repair_toolbar, toolbarTitle);
        dm = mActivity.getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;

        arrowLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);


        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        dragSelectRecyclerView.setLayoutManager(layoutManager);

        dragSelectRecyclerView.setItemAnimator(new DefaultItemAnimator());
        dragSelectRecyclerView.addItemDecoration(new SpacesItemDecoration(20));
        // On screens at least 1080 pixels wide the grid gets an extra 15 dp of left padding;
        // narrower screens keep the layout's padding.
        if (screenWidth >= 1080) {
            dragSelectRecyclerView.setPadding(DensityUtil.dip2px(15), 0, 0, 0);
        }
        GridLayoutManager layoutSecManager = new GridLayoutManager(this, 4);
        subDragSelectRecyclerView.setLayoutManager(layoutSecManager);
        subDragSelectRecyclerView.setItemAnimator(new DefaultItemAnimator());
        subDragSelectRecyclerView.addItemDecoration(new SpacesItemDecoration(20));
        if (screenWidth >= 1080) {
            subDragSelectRecyclerView.setPadding(DensityUtil.dip2px(15), 0, 0, 0);
        }

        // Only the top grid gets an adapter here; the lower grid has none until a category is
        // clicked.
        initAdapter();

        // Shows the full allowance, 200/200, before any typing.
        contextNumberWordsTv.setText(tempCount + "/" + mEditCount);
        contextEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts down from tempCount and clamps at zero: 50 characters show 150/200, and
                // 230 characters show 0/200, since nothing here trims the text.
                if (s.length() > 0) {
                    int tempint = tempCount - s.length();
                    if (tempint >= 0) {
                        contextNumberWordsTv.setText(tempint + "/" + mEditCount);
                    } else {
                        contextNumberWordsTv.setText("0/" + mEditCount);
                    }

                } else {
                    contextNumberWordsTv.setText(tempCount + "/" + mEditCount);
                }
            }
        });
        initImgGridView();
        // Focusing the phone field clears it, so the masked number is replaced by typing; if the
        // field is then left empty, check fails and submit stays disabled.
        phoneTv.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    phoneTv.setText("");
                }
                updateSubmitLayout();
            }
        });
        // Every edit rechecks the form, which also refreshes contact from the current text.
        phoneTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSubmitLayout();
            }
        });

        // Starts disabled because no category is chosen yet; updateSubmitLayout enables it later.
        submitBtn.setEnabled(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Contract and user are reread on every resume, so the room label and phone follow what
        // the application holds when the screen comes back to the front.
        contractBean = CommunityApplication.getInstance().getContractBean();
        userBean = CommunityApplication.getInstance().getmUserBean();
        setRoomNumber();
    }

    private void initAdapter() {
        // Category names come from a string array, and the clicked text is the switch key in
        // initSubAdapter, so only entries equal to one of its case labels pick a sub-list.
        repairAdapter = new RepairAdapter(Arrays.asList(getResources().getStringArray(R.array.repair_type_array)));
        repairAdapter.setSelectionListener(this);
        dragSelectRecyclerView.setAdapter(repairAdapter);
        repairAdapter.setSelectItemListener(new RepairAdapter.SelectItemListener() {
            @Override
            public void selectOnclick(int position, String text) {
                // Clearing before toggling keeps the grid single choice: a tap on another tile
                // moves the selection instead of adding to it.
                repairAdapter.clearSelected();
                repairAdapter.toggleSelected(position);
                KLog.d("dlh","text---->"+JSON.toJSON(text));
                category = text;
                // Rebuilds the sub-category grid for the new category, which also clears any
                // earlier sub choice, before rechecking the form.
                initSubAdapter(category);
                updateSubmitLayout();
            }
        });
    }

    private void initSubAdapter(String type) {
        // Reset so a sub choice from the previous category is not sent with the new one; check
        // does not require subCategory.
        subCategory = null;
        ivArrow.setVisibility(View.VISIBLE);
        switch (type) {
            case "家具":
                secRepairAdapter = new RepairAdapter(Arrays.asList(getResources().getStringArray(R.array.furniture_problem_array)));
                // Centres the arrow under the first of four equal columns: with a 1080 pixel
                // screen and a 40 pixel arrow, 1080/8 = 135 minus 20 gives 115. The other cases
                // use 3/8, 5/8 and 7/8 for the second to fourth columns.
                arrowLp.leftMargin = (int) (screenWidth * (1.0f / 8)) - (int) (ivArrow.getWidth() * 0.5);
                break;
            case "网络":
                secRepairAdapter = new RepairAdapter(Arrays.asList(getResources().getStringArray(R.array.net_problem_array)));
                arrowLp.leftMargin = (int) (screenWidth * (7.0f / 8)) - (int) (ivArrow.getWidth() * 0.5);
                break;
            case "水电":
                secRepairAdapter = new RepairAdapter(Arrays.asList(getResources().getStringArray(R.array.service_problem_array)));
                arrowLp.leftMargin = (int) (screenWidth * (3.0f / 8)) - (int) (ivArrow.getWidth() * 0.5);
                break;

            case "电器":
                secRepairAdapter = new RepairAdapter(Arrays.asList(getResources().getStringArray(R.array.device_problem_array)));
                arrowLp.leftMargin = (int) (screenWidth * (5.0f / 8)) - (int) (ivArrow.getWidth() * 0.5);
                break;
        }
        ivArrow.setLayoutParams(arrowLp);
        // The new sub adapter gets its own single-choice click listener, which only sets
        // subCategory and does not recheck the form.
        secRepairAdapter.setSelectionListener(this);
        subDragSelectRecyclerView.setAdapter(secRepairAdapter);
        secRepairAdapter.setSelectItemListener(new RepairAdapter.SelectItemListener() {
            @Override
            public void selectOnclick(int position, String text) {
                secRepairAdapter.clearSelected();
                secRepairAdapter.toggleSelected(position);
                KLog.d("dlh","text---->"+JSON.toJSON(text));
              subCategory = text;
            }
        });
        subDragSelectRecyclerView.setVisibility(View.VISIBLE);
    }
    /**
     * Seeds the list with the add tile and builds the adapter whose convert binds each tile
     * according to its item's state.
     */
    private void initImgGridView() {
        assetFileAttachmentsBean = new AttachmentsBean();
        assetFileAttachmentsBean.setLocaUrl(assetFile);
        // State -1 marks the add tile; convert and the grid click handler both branch on it.
        assetFileAttachmentsBean.setState(-1);
        attachmentsBeanArrayList.add(assetFileAttachmentsBean);

        attachmentsBeanAdapter = new Adapter<AttachmentsBean>(mActivity, attachmentsBeanArrayList, R.layout.attachments_adapter_item) {
            @Override
            protected void convert(AdapterHelper helper, final AttachmentsBean item) {
                final CommonUploadImageView commonUploadImageView = helper.getView(R.id.mCommonUploadImageView);
                // The tag records the bound position; postUpload and the delete handler instead
                // read the helper's position when they run.
                commonUploadImageView.setTag(helper.getPosition());
                final TextView tv = helper.getView(R.id.setting_tv);
                tv.setAlpha((float) 0.3);

                // Add tile: no delete icon or upload overlays, and canceUpload is called in case
                // this reused view still has an upload; its exceptions are only printed.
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

                    // postUpload returns without uploading here, since the add tile has no image
                    // set.
                    postUpload(tv, item, commonUploadImageView, helper.getPosition());

                } else {
                    // Image tiles show the local compressed file when present, else the server
                    // file built from the stored url.
                    helper.getView(R.id.delete_image_icon).setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(item.getLocaUrl())) {

                        Glide.with(mActivity).load(item.getLocaUrl()).centerCrop().override(200, 200).into(commonUploadImageView.getUploadIv());
                    } else if (!TextUtils.isEmpty(item.getUrl())) {
                        String url = ApiConfig.getFile(item.getUrl(), true, 0, 0);
                        Glide.with(mActivity).load(url).centerCrop().override(200, 200).into(commonUploadImageView.getUploadIv());
                    }
                    // State 0 is a freshly picked image and state 2 a failed one; both call
                    // postUpload on every bind. State 1 means uploaded and only hides the
                    // overlays, while state 3, set during progress, matches no branch.
                    if (item.getState() == 0) {
                        commonUploadImageView.getAnimationIv().setVisibility(View.VISIBLE);
                        commonUploadImageView.getUploadHintLayout().setVisibility(View.GONE);
                        postUpload(tv, item, commonUploadImageView, helper.getPosition());
                    } else if (item.getState() == 2) {
                        commonUploadImageView.getAnimationIv().setVisibility(View.VISIBLE);
                        commonUploadImageView.getUploadHintLayout().setVisibility(View.VISIBLE);
                        postUpload(tv, item, commonUploadImageView, helper.getPosition());
                    } else if (item.getState() == 1) {
                        commonUploadImageView.getUploadHintLayout().setVisibility(View.GONE);
                        commonUploadImageView.getAnimationIv().setVisibility(View.GONE);
                    }

                }
                // Tapping the retry hint calls postUpload again; that does nothing for items
                // already uploaded or in progress.
                commonUploadImageView.getUploadHintLayout().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        postUpload(tv, item, commonUploadImageView, helper.getPosition());
                    }
                });
                helper.getView(R.id.delete_image_icon).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The add tile keeps the asset url, so this check stops it being deleted
                        // even though its icon is hidden.
                        if (!item.getLocaUrl().equals(assetFile)) {
                            AlertDialogAppShow.show(mActivity, "提示", "您确定删除这张图片吗？", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    commonUploadImageView.canceUpload();
                                    // After cancelling the running upload, removes the item found
                                    // at the helper's current position.
                                    attachmentsBeanAdapter.remove(attachmentsBeanAdapter.getItem(helper.getPosition()));
                                    //必须保证 加号的 view 显示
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
        // Only the add tile reacts to a tap; taps on image tiles do nothing here.
        imgGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                AttachmentsBean attachmentsBean = (AttachmentsBean) parent.getAdapter().getItem(position);
                if (attachmentsBean.getState() == -1) {
                    addImgIvClick();
                }
            }
        });
    }

    // 添加照片
    private void addImgIvClick() {
        // Position 0 takes a photo with the camera and position 1 picks several from the gallery;
        // both set compression and options on the take-photo helper first.
        showActionSheet(0, getResources().getStringArray(R.array.photos_array), new ActionSheet.ActionSheetListener() {
            @Override
            public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
            }

            @Override
            public void onOtherButtonClick(ActionSheet actionSheet, int position) {
                switch (position) {
                    case 0:
                        try {
                            AppRentUtils.configCompress(getTakePhoto());
                            AppRentUtils.configTakePhotoOption(getTakePhoto());
                            getTakePhoto().onPickFromCapture(AppRentUtils.getImageUri());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case 1:
                        AppRentUtils.configCompress(takePhoto);
                        AppRentUtils.configTakePhotoOption(getTakePhoto());
                        // The limit subtracts the tiles shown and adds one back for the add tile:
                        // with one image plus the add tile, size is 2 and 3 - 2 + 1 = 2 more may
                        // be picked.
                        int selectSize = imageCount;
                        if (attachmentsBeanAdapter != null) {
                            if (attachmentsBeanAdapter.getSize() > 0) {
                                selectSize = imageCount - attachmentsBeanAdapter.getSize() + 1;
                            }
                        }
                        getTakePhoto().onPickMultiple(selectSize);
                        break;
                }
            }
        });
    }


    @Override
    protected void setNotStatusBar() {

    }

    /**
     * Builds the room label from community, unit and house names. The phone is filled with the
     * masked mobile only when the field is empty or still masked, so a typed number survives
     * onResume. Nothing happens without a contract.
     */
    private void setRoomNumber() {
        if (contractBean != null) {
            HouseBean houseBean = contractBean.getHouse();
            UnitBean unitBean = houseBean.getUnit();
            CommunityBean communityBean = unitBean.getCommunity();
            roomNumber.setText(communityBean.getName() + unitBean.getName() + houseBean.getName());
            String shownPhone = phoneTv.getText().toString();
            if (TextUtils.isEmpty(shownPhone) || shownPhone.contains("****")) {
                phoneTv.setText(VerificationUtils.phoneNoHide(userBean.getMobile()));
            }
        }
    }

    /**
     * Both the layout and the button submit. The contract must be present and check must pass
     * before the confirm dialog, and post runs only after the user confirms.
     */
    @OnClick({R.id.submit_tv_layout, R.id.submit_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submit_tv_layout:
            case R.id.submit_btn:
                if (contractBean != null) {

                    if (check()) {
                        AlertDialogAppShow.show(mActivity, "提示", "确定提交报修申请吗？", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                post();
                            }
                        }, null);
                    }
                } else {
                    toastShow("当前没选中具体合同");
                }
                break;
        }
    }

    //提交申请
    private void post() {
        // Only a contract in state 2 may submit; any other state shows a toast and sends nothing.
        if (contractBean.getState() == 2) {
            description = contextEdit.getText().toString();
            // Reset on each call so urls from an earlier call are not reused.
            attachment = null;
            if (attachmentsBeanAdapter != null) {
                if (attachmentsBeanAdapter.getSize() > 0) {
                    ArrayList<AttachmentsBean> attachmentsBeens = attachmentsBeanAdapter.getAll();
                    ArrayList<String> attachmentsBeenArrayList = new ArrayList<>();
                    for (AttachmentsBean attachmentsBean : attachmentsBeens) {
                        // Only uploaded images (state 1) contribute; images still uploading or
                        // failed are left out without notice.
                        if (attachmentsBean.getState() == 1) {
                            attachmentsBeenArrayList.add(attachmentsBean.getUrl());
                        }
                    }
                    // Several urls are joined with commas and one is sent as is. With none,
                    // attachment stays null.
                    if (attachmentsBeenArrayList.size() > 1) {
                        attachment = ListUtils.join(attachmentsBeenArrayList, ",");
                    } else if (attachmentsBeenArrayList.size() > 0) {
                        attachment = attachmentsBeenArrayList.get(0);
                    }

                }
            }
            // contact was set by the check call that onClick ran before showing the dialog.
            presenter.maintainRequest(contractBean.getContractId(), category, subCategory, contact, description, attachment);
        } else {
            toastShow("当前不是有效的合同");
        }
    }

    private void updateSubmitLayout() {
        if (check()) {
            submitBtn.setEnabled(true);
        } else {
            submitBtn.setEnabled(false);
        }
    }

    /**
     * Passes when a category is chosen and the phone field is not blank. A masked value is swapped
     * for the real mobile from userBean, and any other text is sent as typed. contact is set as a
     * side effect, so post depends on check having run.
     */
    private boolean check() {
        if (!TextUtils.isEmpty(category)) {
            String phone = phoneTv.getText().toString().trim();
            if(!TextUtils.isEmpty(phone)){
                if(phone.contains("****")){
                    contact =userBean.getMobile();
                }else{
                    contact =phone;
                }
                return true;
            }
            return false;
        } else {
            return false;
        }
    }

    @Override
    public void onDragSelectionChanged(int count) {
    }

    @Override
    public void show() {
        showProgressDialog("提交中···");
    }

    @Override
    public void dismiss() {
        dismissProgressDialog();
    }

    @Override
    public void setSubmitResult(String msg, int status) {
        // Status 100 means success and closes the screen; otherwise the server message, if any, is
        // shown and the form stays open for another try.
        if (status == 100) {
            toastShow("申请成功");
            finish();
        } else {
            if (!TextUtils.isEmpty(msg)) {
                toastShow(msg);
            }
        }
    }

    public void postUpload(final TextView textView, final AttachmentsBean item, final CommonUploadImageView commonUploadImageView, final int pos) {
        // Skips items with no image (the add tile), items already uploaded (1) and items
        // mid-upload (3); any other item gets a new upload.
        if (item.getImage() != null && item.getState() != 1 && item.getState() != 3) {

            if (item.getState() == -1) {
                commonUploadImageView.getAnimationIv().setVisibility(View.GONE);
            } else {
                commonUploadImageView.getAnimationIv().setVisibility(View.VISIBLE);
                KLog.d("dlh_onLoading", "   item.getLocaUrl()-->：" + item.getLocaUrl() + "，total：");
                // Uploads the local compressed file; the callbacks update the overlays and the
                // item's state, which the next bind of the tile reads.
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
                        // current / total in the log is long division, so it reads 0 until the
                        // end; the progress uses current * 100 / total, so 512 of 2048 bytes gives
                        // 25.
                        KLog.d("dlh_onLoading", "current：" + current + "，total：" + total + "current/total--->" + (current / total));
                        commonUploadImageView.getAnimationIv().setVisibility(View.VISIBLE);
                        commonUploadImageView.getAnimationIv().setProgress((int) (current * 100 / total));
                        // Marks the item as in progress so rebinding the tile does not start a
                        // second upload.
                        item.setState(3);

                    }

                    @Override
                    public void onSuccess(String result) {
                        // The response is parsed as a BaseBean. On AppConfig.RESULT_SUCCESS the
                        // url to send is the accessName field of its result; otherwise, or if
                        // parsing gives null, the item becomes failed and the retry hint shows.
                        BaseBean basebean = JSON.parseObject(result.toString(), BaseBean.class);
                        if (basebean != null) {
                            if (basebean.getStatus() == AppConfig.RESULT_SUCCESS) {
                                commonUploadImageView.getAnimationIv().setVisibility(View.GONE);
                                JSONObject jsonObject = JSON.parseObject(basebean.getResult());
                                String itemString = jsonObject.getString("accessName");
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
                        KLog.d("dlh_onLoading", "current：" + ex.getMessage());
                        commonUploadImageView.getAnimationIv().setVisibility(View.VISIBLE);
                        commonUploadImageView.getUploadHintLayout().setVisibility(View.VISIBLE);
                        item.setState(2);
                    }

                    @Override
                    public void onCancelled(Callback.CancelledException cex) {
                        // A cancel marks the item failed only when pos is the last index of the
                        // list; cancels at other positions leave the state as it was.
                        if (pos == (attachmentsBeanAdapter.getAll().size() - 1)) {
                            commonUploadImageView.getAnimationIv().setVisibility(View.VISIBLE);
                            commonUploadImageView.getUploadHintLayout().setVisibility(View.VISIBLE);
                            item.setState(2);
                        }
                    }

                    @Override
                    public void onFinished() {
                    }
                });
            }
        }
    }

    /**
     * Each returned image is inserted before the last tile, the add tile, with state 0 so the next
     * bind starts its upload. Once images reach imageCount the add tile is removed: with three
     * images the size is 4, and 4 - 1 = 3.
     */
    @Override
    public void takeSuccess(TResult result) {
        List<TImage> resultImages = result.getImages();
        for (TImage image : resultImages) {
            AttachmentsBean uploadIVBean = new AttachmentsBean();
            uploadIVBean.setImage(image);
            uploadIVBean.setLocaUrl(image.getCompressPath());
            uploadIVBean.setState(0);
            attachmentsBeanAdapter.addAt(attachmentsBeanAdapter.getSize() - 1, uploadIVBean);
            if ((attachmentsBeanAdapter.getSize() - 1) == imageCount) {
                attachmentsBeanAdapter.remove(assetFileAttachmentsBean);
            }
        }
    }


}
