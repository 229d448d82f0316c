/*
 * Connects the views of a bill-details screen to fields of a DisplayBillDetailsActivity, and later
 * disconnects them. The constructor searches the source view for each resource id and casts the
 * result to the field's declared type. It assigns each view to the target, and for nine clickable
 * views it installs a debouncing listener that forwards to target.onClick. Those nine views are
 * also kept in this object's own fields. unbind nulls every target field, removes the listeners
 * through the kept views, then drops the target, so each binding can be cleared only once.
 */
package com.obdania.community.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdania.baselibrary.widget.DeliveryModeViewWidget;
import com.obdania.baselibrary.widget.LabeText;
import com.obdania.community.R;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * The bound on T lets the same binding fill the fields of DisplayBillDetailsActivity or of any
 * subclass. The fields are written directly, so every bound field on the activity must be visible
 * to this class, which sits in the same package.
 */
public class DisplayBillDetailsActivity_ViewBinding<T extends DisplayBillDetailsActivity> implements Unbinder {
  /**
   * Holds the object being filled. It stays non-null from construction until unbind finishes, and
   * unbind uses its null state to detect a repeated call.
   */
  protected T target;

  /**
   * Each of the nine View fields below keeps a clickable view so unbind can still reach it to
   * detach its listener. unbind nulls the activity's copies of these views before it detaches any
   * listener.
   */
  private View rightLableView;

  private View sendBeenUpdateTvView;

  private View canceRoomBtnView;

  private View okRoomBtnView;

  private View cashTvView;

  private View transferTvView;

  private View canceRoomBtnLayoutView;

  private View callPhoneIvIconView;

  private View attachmentsLayoutView;

  /**
   * Must run on the main thread. source is the root to search, such as the activity's content
   * view. A missing id or a view of the wrong type throws right away, and the quoted field
   * description is used in that error message. Binding therefore fails loudly instead of leaving a
   * field null.
   */
  @UiThread
  public DisplayBillDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // The toolbar field is looked up under display_bill_toolbar, not under an id matching its
    // name. Renaming either one in the layout means editing this string id.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.display_bill_toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // Clickable views are fetched untyped first and cast in a separate step. The plain View
    // reference is kept both for setting the listener and for storing in rightLableView.
    View view = Utils.findRequiredView(source, R.id.right_lable, "field 'rightLable' and method 'onClick'");
    target.rightLable = Utils.castView(view, R.id.right_lable, "field 'rightLable'", TextView.class);
    rightLableView = view;
    // The debouncing listener ignores a click that arrives before the previous debounced click has
    // been re-enabled on the main thread, so a quick double tap runs doClick once. The enabled
    // flag is shared by all such listeners, so a tap here also briefly blocks the other eight
    // bound views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All nine listeners call the same target.onClick with the clicked view. The activity must
        // tell them apart by v.getId(), and a new clickable view needs a matching case there.
        target.onClick(v);
      }
    });
    // The pay amount, pay status and pay mode views are plain required lookups with no listener,
    // so only their content is driven by the activity.
    target.payMoneyTv = Utils.findRequiredViewAsType(source, R.id.pay_money_tv, "field 'payMoneyTv'", TextView.class);
    target.payWhetherTv = Utils.findRequiredViewAsType(source, R.id.pay_whether_tv, "field 'payWhetherTv'", TextView.class);
    target.payMoneyWhetherLayout = Utils.findRequiredViewAsType(source, R.id.pay_money_whether_layout, "field 'payMoneyWhetherLayout'", LinearLayout.class);
    target.payModeIv = Utils.findRequiredViewAsType(source, R.id.pay_mode_iv, "field 'payModeIv'", ImageView.class);
    target.payModeTv = Utils.findRequiredViewAsType(source, R.id.pay_mode_tv, "field 'payModeTv'", TextView.class);
    target.payModeLayout = Utils.findRequiredViewAsType(source, R.id.pay_mode_layout, "field 'payModeLayout'", LinearLayout.class);
    // sendBeenUpdateTv is a TextView that acts as a button. It follows the same fetch, cast, store
    // and listen steps as rightLable.
    view = Utils.findRequiredView(source, R.id.send_been_update_tv, "field 'sendBeenUpdateTv' and method 'onClick'");
    target.sendBeenUpdateTv = Utils.castView(view, R.id.send_been_update_tv, "field 'sendBeenUpdateTv'", TextView.class);
    sendBeenUpdateTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.buildingRoomNum = Utils.findRequiredViewAsType(source, R.id.building_room_num, "field 'buildingRoomNum'", TextView.class);
    target.nameRoom = Utils.findRequiredViewAsType(source, R.id.name_room, "field 'nameRoom'", TextView.class);
    // callPhoneIv is bound without a click handler, unlike callPhoneIvIcon further down, which
    // does forward clicks to onClick.
    target.callPhoneIv = Utils.findRequiredViewAsType(source, R.id.call_phone_iv, "field 'callPhoneIv'", ImageView.class);
    target.beginDate = Utils.findRequiredViewAsType(source, R.id.begin_date, "field 'beginDate'", TextView.class);
    target.endDate = Utils.findRequiredViewAsType(source, R.id.end_date, "field 'endDate'", TextView.class);
    target.rentIconTv = Utils.findRequiredViewAsType(source, R.id.rent_icon_tv, "field 'rentIconTv'", TextView.class);
    // The fields named as edits are cast to TextView. castView accepts subclasses, so the layout
    // may use EditText or plain TextView for them without a change here.
    target.rentEdit = Utils.findRequiredViewAsType(source, R.id.rent_edit, "field 'rentEdit'", TextView.class);
    target.waterIconTv = Utils.findRequiredViewAsType(source, R.id.water_icon_tv, "field 'waterIconTv'", TextView.class);
    target.waterIconEdit = Utils.findRequiredViewAsType(source, R.id.water_icon_edit, "field 'waterIconEdit'", TextView.class);
    target.electricIconTv = Utils.findRequiredViewAsType(source, R.id.electric_icon_tv, "field 'electricIconTv'", TextView.class);
    target.electricIconEdit = Utils.findRequiredViewAsType(source, R.id.electric_icon_edit, "field 'electricIconEdit'", TextView.class);
    target.hotwaterIconEdit = Utils.findRequiredViewAsType(source, R.id.hotwater_icon_edit, "field 'hotwaterIconEdit'", TextView.class);
    target.gasIconEdit = Utils.findRequiredViewAsType(source, R.id.gas_icon_edit, "field 'gasIconEdit'", TextView.class);
    target.tvTv = Utils.findRequiredViewAsType(source, R.id.tv_tv, "field 'tvTv'", TextView.class);
    target.wifiIconTv = Utils.findRequiredViewAsType(source, R.id.wifi_icon_tv, "field 'wifiIconTv'", TextView.class);
    target.wifiIconTvEdit = Utils.findRequiredViewAsType(source, R.id.wifi_icon_tv_edit, "field 'wifiIconTvEdit'", TextView.class);
    target.propertyIconTv = Utils.findRequiredViewAsType(source, R.id.property_icon_tv, "field 'propertyIconTv'", TextView.class);
    target.propertyIconEdit = Utils.findRequiredViewAsType(source, R.id.property_icon_edit, "field 'propertyIconEdit'", TextView.class);
    target.parkingIconTv = Utils.findRequiredViewAsType(source, R.id.parking_icon_tv, "field 'parkingIconTv'", TextView.class);
    target.parkingIconEdit = Utils.findRequiredViewAsType(source, R.id.parking_icon_edit, "field 'parkingIconEdit'", TextView.class);
    target.costOtherEdit = Utils.findRequiredViewAsType(source, R.id.cost_other_edit, "field 'costOtherEdit'", TextView.class);
    // costDescription uses a camel-case resource id while most neighbours use underscored ids. The
    // string after R.id must match the layout exactly.
    target.costDescription = Utils.findRequiredViewAsType(source, R.id.costDescription, "field 'costDescription'", TextView.class);
    target.textView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
    target.waterReadingsTv = Utils.findRequiredViewAsType(source, R.id.water_readings_tv, "field 'waterReadingsTv'", TextView.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    target.electricReadingsTv = Utils.findRequiredViewAsType(source, R.id.electric_readings_tv, "field 'electricReadingsTv'", TextView.class);
    target.hotwaterReadingsTv = Utils.findRequiredViewAsType(source, R.id.hotwater_readings_tv, "field 'hotwaterReadingsTv'", TextView.class);
    target.gasReadingsTv = Utils.findRequiredViewAsType(source, R.id.gas_readings_tv, "field 'gasReadingsTv'", TextView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
    target.orderNumberTv = Utils.findRequiredViewAsType(source, R.id.order_number_tv, "field 'orderNumberTv'", TextView.class);
    target.orderNumberCreateTime = Utils.findRequiredViewAsType(source, R.id.order_number_create_time, "field 'orderNumberCreateTime'", TextView.class);
    // The cancel button and its surrounding layout (canceRoomBtnLayout, bound below) both forward
    // clicks to onClick. A tap on the button itself reaches only the button's listener.
    view = Utils.findRequiredView(source, R.id.cance_room_btn, "field 'canceRoomBtn' and method 'onClick'");
    target.canceRoomBtn = Utils.castView(view, R.id.cance_room_btn, "field 'canceRoomBtn'", Button.class);
    canceRoomBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ok_room_btn, "field 'okRoomBtn' and method 'onClick'");
    target.okRoomBtn = Utils.castView(view, R.id.ok_room_btn, "field 'okRoomBtn'", Button.class);
    okRoomBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // alreadyPayRent is an ImageView with no listener. The activity is left to show or hide it.
    target.alreadyPayRent = Utils.findRequiredViewAsType(source, R.id.already_pay_rent, "field 'alreadyPayRent'", ImageView.class);
    target.lineBottomLayout = Utils.findRequiredViewAsType(source, R.id.line_bottom_layout, "field 'lineBottomLayout'", LinearLayout.class);
    target.tvhint = Utils.findRequiredViewAsType(source, R.id.tvhint, "field 'tvhint'", TextView.class);
    // cashTv and transferTv are the two clickable choices inside selectPayModeLayout, bound just
    // after them. Both route to onClick like the other handlers.
    view = Utils.findRequiredView(source, R.id.cash_tv, "field 'cashTv' and method 'onClick'");
    target.cashTv = Utils.castView(view, R.id.cash_tv, "field 'cashTv'", TextView.class);
    cashTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.transfer_tv, "field 'transferTv' and method 'onClick'");
    target.transferTv = Utils.castView(view, R.id.transfer_tv, "field 'transferTv'", TextView.class);
    transferTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.selectPayModeLayout = Utils.findRequiredViewAsType(source, R.id.select_pay_mode_layout, "field 'selectPayModeLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cance_room_btn_layout, "field 'canceRoomBtnLayout' and method 'onClick'");
    target.canceRoomBtnLayout = Utils.castView(view, R.id.cance_room_btn_layout, "field 'canceRoomBtnLayout'", LinearLayout.class);
    canceRoomBtnLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // transfertime, accountingTime, streamAccount and operatorLableText are LabeText widgets, and
    // deliveryMode is a DeliveryModeViewWidget. The layout must declare exactly these classes or
    // subclasses, or the cast fails at bind time.
    target.transfertime = Utils.findRequiredViewAsType(source, R.id.transfertime, "field 'transfertime'", LabeText.class);
    target.deliveryMode = Utils.findRequiredViewAsType(source, R.id.delivery_mode, "field 'deliveryMode'", DeliveryModeViewWidget.class);
    view = Utils.findRequiredView(source, R.id.call_phone_iv_icon, "field 'callPhoneIvIcon' and method 'onClick'");
    target.callPhoneIvIcon = Utils.castView(view, R.id.call_phone_iv_icon, "field 'callPhoneIvIcon'", ImageView.class);
    callPhoneIvIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.accountingTime = Utils.findRequiredViewAsType(source, R.id.accounting_time, "field 'accountingTime'", LabeText.class);
    target.streamAccount = Utils.findRequiredViewAsType(source, R.id.stream_account, "field 'streamAccount'", LabeText.class);
    // waterThisReadings is bound to water_readings, while waterReadingsTv above uses
    // water_readings_tv. The same split holds for electric, hot water and gas, so each pair is two
    // distinct views that must both exist.
    target.waterThisReadings = Utils.findRequiredViewAsType(source, R.id.water_readings, "field 'waterThisReadings'", TextView.class);
    target.electricThisReadings = Utils.findRequiredViewAsType(source, R.id.electric_readings, "field 'electricThisReadings'", TextView.class);
    target.hotwaterThisReadings = Utils.findRequiredViewAsType(source, R.id.hotwater_readings, "field 'hotwaterThisReadings'", TextView.class);
    target.gasThisReadings = Utils.findRequiredViewAsType(source, R.id.gas_readings, "field 'gasThisReadings'", TextView.class);
    target.zhi = Utils.findRequiredViewAsType(source, R.id.zhi, "field 'zhi'", TextView.class);
    target.rentLineLayout = Utils.findRequiredViewAsType(source, R.id.rent_line_layout, "field 'rentLineLayout'", AutoRelativeLayout.class);
    // Each bottom-line field is fetched with findRequiredView and no cast, so its field is a plain
    // View. Any widget type works in the layout as long as the id is present.
    target.rentLineLayoutBottomLine = Utils.findRequiredView(source, R.id.rent_line_layout_bottom_line, "field 'rentLineLayoutBottomLine'");
    target.waterIconTvLayout = Utils.findRequiredViewAsType(source, R.id.water_icon_tv_layout, "field 'waterIconTvLayout'", AutoRelativeLayout.class);
    target.waterIconTvLayoutBottomLine = Utils.findRequiredView(source, R.id.water_icon_tv_layout_bottom_line, "field 'waterIconTvLayoutBottomLine'");
    target.electricIconTvLayout = Utils.findRequiredViewAsType(source, R.id.electric_icon_tv_layout, "field 'electricIconTvLayout'", AutoRelativeLayout.class);
    target.electricIconTvLayoutBottomLine = Utils.findRequiredView(source, R.id.electric_icon_tv_layout_bottom_line, "field 'electricIconTvLayoutBottomLine'");
    target.hotwaterIconEditLayout = Utils.findRequiredViewAsType(source, R.id.hotwater_icon_edit_layout, "field 'hotwaterIconEditLayout'", AutoRelativeLayout.class);
    // This field's name says edit layout, but its id says tv layout. Changing either the field or
    // the layout id means updating this string to match the layout.
    target.hotwaterIconEditLayoutBottomLine = Utils.findRequiredView(source, R.id.hotwater_icon_tv_layout_bottom_line, "field 'hotwaterIconEditLayoutBottomLine'");
    target.gasIconEditLayout = Utils.findRequiredViewAsType(source, R.id.gas_icon_edit_layout, "field 'gasIconEditLayout'", AutoRelativeLayout.class);
    target.gasIconEditLayoutBottomLine = Utils.findRequiredView(source, R.id.gas_icon_edit_layout_bottom_line, "field 'gasIconEditLayoutBottomLine'");
    target.tvTvLayout = Utils.findRequiredViewAsType(source, R.id.tv_tv_layout, "field 'tvTvLayout'", AutoRelativeLayout.class);
    target.tvTvLayoutBotoomLine = Utils.findRequiredView(source, R.id.tv_tv_layout_botoom_line, "field 'tvTvLayoutBotoomLine'");
    target.wifiIconTvLayout = Utils.findRequiredViewAsType(source, R.id.wifi_icon_tv_layout, "field 'wifiIconTvLayout'", AutoRelativeLayout.class);
    target.wifiIconTvLayoutBottomLine = Utils.findRequiredView(source, R.id.wifi_icon_tv_layout_bottom_line, "field 'wifiIconTvLayoutBottomLine'");
    target.propertyIconTvLayout = Utils.findRequiredViewAsType(source, R.id.property_icon_tv_layout, "field 'propertyIconTvLayout'", AutoRelativeLayout.class);
    target.propertyIconTvLayoutBottomLine = Utils.findRequiredView(source, R.id.property_icon_tv_layout_bottom_line, "field 'propertyIconTvLayoutBottomLine'");
    target.parkingIconTvLayout = Utils.findRequiredViewAsType(source, R.id.parking_icon_tv_layout, "field 'parkingIconTvLayout'", AutoRelativeLayout.class);
    target.parkingIconTvLayoutBottomLine = Utils.findRequiredView(source, R.id.parking_icon_tv_layout_bottom_line, "field 'parkingIconTvLayoutBottomLine'");
    target.costOtherEditLayout = Utils.findRequiredViewAsType(source, R.id.cost_other_edit_layout, "field 'costOtherEditLayout'", AutoRelativeLayout.class);
    target.operatorLableText = Utils.findRequiredViewAsType(source, R.id.operator_lable_text, "field 'operatorLableText'", LabeText.class);
    target.attachmentsTv = Utils.findRequiredViewAsType(source, R.id.attachments_tv, "field 'attachmentsTv'", TextView.class);
    // attachmentsLayout is the ninth and last clickable view. Its listener is detached together
    // with the others in unbind.
    view = Utils.findRequiredView(source, R.id.attachments_layout, "field 'attachmentsLayout' and method 'onClick'");
    target.attachmentsLayout = Utils.castView(view, R.id.attachments_layout, "field 'attachmentsLayout'", AutoRelativeLayout.class);
    attachmentsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local before the null check. The body then works on that local
    // while this.target stays set until the final step.
    T target = this.target;
    // A second call finds target already cleared and throws instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every bound field stops the activity from holding view references after unbind. Code
    // that reads one of these fields later will get null.
    target.toolbar = null;
    target.toolbarTitle = null;
    target.rightLable = null;
    target.payMoneyTv = null;
    target.payWhetherTv = null;
    target.payMoneyWhetherLayout = null;
    target.payModeIv = null;
    target.payModeTv = null;
    target.payModeLayout = null;
    target.sendBeenUpdateTv = null;
    target.buildingRoomNum = null;
    target.nameRoom = null;
    target.callPhoneIv = null;
    target.beginDate = null;
    target.endDate = null;
    target.rentIconTv = null;
    target.rentEdit = null;
    target.waterIconTv = null;
    target.waterIconEdit = null;
    target.electricIconTv = null;
    target.electricIconEdit = null;
    target.hotwaterIconEdit = null;
    target.gasIconEdit = null;
    target.tvTv = null;
    target.wifiIconTv = null;
    target.wifiIconTvEdit = null;
    target.propertyIconTv = null;
    target.propertyIconEdit = null;
    target.parkingIconTv = null;
    target.parkingIconEdit = null;
    target.costOtherEdit = null;
    target.costDescription = null;
    target.textView3 = null;
    target.waterReadingsTv = null;
    target.textView2 = null;
    target.electricReadingsTv = null;
    target.hotwaterReadingsTv = null;
    target.gasReadingsTv = null;
    target.dateTv = null;
    target.orderNumberTv = null;
    target.orderNumberCreateTime = null;
    target.canceRoomBtn = null;
    target.okRoomBtn = null;
    target.alreadyPayRent = null;
    target.lineBottomLayout = null;
    target.tvhint = null;
    target.cashTv = null;
    target.transferTv = null;
    target.selectPayModeLayout = null;
    target.canceRoomBtnLayout = null;
    target.transfertime = null;
    target.deliveryMode = null;
    target.callPhoneIvIcon = null;
    target.accountingTime = null;
    target.streamAccount = null;
    target.waterThisReadings = null;
    target.electricThisReadings = null;
    target.hotwaterThisReadings = null;
    target.gasThisReadings = null;
    target.zhi = null;
    target.rentLineLayout = null;
    target.rentLineLayoutBottomLine = null;
    target.waterIconTvLayout = null;
    target.waterIconTvLayoutBottomLine = null;
    target.electricIconTvLayout = null;
    target.electricIconTvLayoutBottomLine = null;
    target.hotwaterIconEditLayout = null;
    target.hotwaterIconEditLayoutBottomLine = null;
    target.gasIconEditLayout = null;
    target.gasIconEditLayoutBottomLine = null;
    target.tvTvLayout = null;
    target.tvTvLayoutBotoomLine = null;
    target.wifiIconTvLayout = null;
    target.wifiIconTvLayoutBottomLine = null;
    target.propertyIconTvLayout = null;
    target.propertyIconTvLayoutBottomLine = null;
    target.parkingIconTvLayout = null;
    target.parkingIconTvLayoutBottomLine = null;
    target.costOtherEditLayout = null;
    target.operatorLableText = null;
    target.attachmentsTv = null;
    target.attachmentsLayout = null;

    // Listeners are removed through the stored views because the activity's fields were just
    // nulled. Clearing them also drops the anonymous listeners, each of which captures the target.
    rightLableView.setOnClickListener(null);
    rightLableView = null;
    sendBeenUpdateTvView.setOnClickListener(null);
    sendBeenUpdateTvView = null;
    canceRoomBtnView.setOnClickListener(null);
    canceRoomBtnView = null;
    okRoomBtnView.setOnClickListener(null);
    okRoomBtnView = null;
    cashTvView.setOnClickListener(null);
    cashTvView = null;
    transferTvView.setOnClickListener(null);
    transferTvView = null;
    canceRoomBtnLayoutView.setOnClickListener(null);
    canceRoomBtnLayoutView = null;
    callPhoneIvIconView.setOnClickListener(null);
    callPhoneIvIconView = null;
    attachmentsLayoutView.setOnClickListener(null);
    attachmentsLayoutView = null;

    // Clearing target last marks this binding as spent, so the next unbind call fails the check at
    // the top.
    this.target = null;
  }
}
