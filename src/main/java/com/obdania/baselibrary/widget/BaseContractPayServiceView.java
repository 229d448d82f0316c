/*
 * A composite Android view that inflates one layout resource into itself when it is constructed,
 * then looks up its child views by id and keeps each one in a field. The children form four
 * metered groups (water, electric, hot water, gas). Each has a container, unit-price, reading and
 * minimum-guarantee rows of hint and value text, and a bottom line. Below them are single-row
 * groups for tv, wifi, property, parking and others, an others-description row and a closing line
 * view. The class sets no text or visibility itself; every change to what is shown goes through
 * the views its getters return. Every constructor ends by calling initView, so the fields are
 * populated as soon as an instance exists.
 */
package com.obdania.baselibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.obdania.baselibrary.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * Subclass of the AutoLayout library's linear layout, so the inflated children become direct
 * children of this view. Hosting code can place it in XML (two-argument constructor) or create it
 * in code (one-argument constructor).
 */
public class BaseContractPayServiceView extends AutoLinearLayout {


    /**
     * Context handed to every constructor; initView reads it to obtain a LayoutInflater. It must
     * therefore be assigned before initView runs, which each constructor does.
     */
    private Context mContext;
    /**
     * Holds the value returned by inflate with this view as root. LayoutInflater attaches the
     * inflated tree and returns the root in that case, so this field refers to this view itself,
     * not to the top element of the layout file.
     */
    private View contentView;

    /**
     * Water group container, filled in initView from the id of matching name. A field stays null
     * if the inflated layout has no view with that id.
     */
    private AutoLinearLayout baseWaterLayout;

    /**
     * Each metered group below repeats one shape: a row layout per item plus a hint TextView and a
     * value TextView for that row. The shape is unit price, reading, then minimum guarantee.
     */
    private AutoLinearLayout baseWaterUnitPriceLayout;

    private TextView baseWaterUnitPriceHint;

    private TextView baseWaterUnitPriceTv;

    private AutoLinearLayout baseWaterReadingLayout;

    private TextView baseWaterReadingHint;

    private TextView baseWaterReadingTv;

    private AutoLinearLayout baseWaterMinimumGuaranteeLayout;

    private TextView baseWaterMinimumGuaranteeHint;

    private TextView baseWaterMinimumGuaranteeTv;

    /**
     * Kept as a plain View because initView assigns it without a cast, so any view type under that
     * id is accepted.
     */
    private View baseWaterLayoutBottomLine;

    /**
     * Electric group fields, in the same shape and lookup scheme as the water fields above.
     */
    private AutoLinearLayout baseElectricLayout;

    private AutoLinearLayout baseElectricUnitPriceLayout;

    private TextView baseElectricUnitPriceHint;

    private TextView baseElectricUnitPriceTv;

    private AutoLinearLayout baseElectricReadingLayout;

    private TextView baseElectricReadingHint;

    private TextView baseElectricReadingTv;

    private AutoLinearLayout baseElectricMinimumGuaranteeLayout;

    private TextView baseElectricMinimumGuaranteeHint;

    private TextView baseElectricMinimumGuaranteeTv;

    private View baseElectricLayoutBottomLine;

    /**
     * Hot water group fields, looked up from the ids beginning base_hot_water in initView.
     */
    private AutoLinearLayout baseHotWaterLayout;

    private AutoLinearLayout baseHotWaterUnitPriceLayout;

    private TextView baseHotWaterUnitPriceHint;

    private TextView baseHotWaterUnitPriceTv;

    private AutoLinearLayout baseHotWaterReadingLayout;

    private TextView baseHotWaterReadingHint;

    private TextView baseHotWaterReadingTv;

    private AutoLinearLayout baseHotWaterMinimumGuaranteeLayout;

    private TextView baseHotWaterMinimumGuaranteeHint;

    private TextView baseHotWaterMinimumGuaranteeTv;

    private View baseHotWaterLayoutBottomLine;

    /**
     * Gas group fields, the last of the four metered groups and the last to be looked up before
     * the flat-fee rows.
     */
    private AutoLinearLayout baseGasLayout;

    private AutoLinearLayout baseGasUnitPriceLayout;

    private TextView baseGasUnitPriceHint;

    private TextView baseGasUnitPriceTv;

    private AutoLinearLayout baseGasReadingLayout;

    private TextView baseGasReadingHint;

    private TextView baseGasReadingTv;

    private AutoLinearLayout baseGasMinimumGuaranteeLayout;

    private TextView baseGasMinimumGuaranteeHint;

    private TextView baseGasMinimumGuaranteeTv;

    private View baseGasLayoutBottomLine;

    /**
     * Flat-fee rows from here on have no reading or minimum-guarantee parts. Each is just a row
     * layout, a hint and a value TextView.
     */
    private AutoLinearLayout baseTvPriceLayout;

     private TextView baseTvPriceHint;

    private TextView baseTvPriceTv;

    private AutoLinearLayout baseWifiPriceLayout;

    private TextView baseWifiPriceHint;

    private TextView baseWifiPriceTv;

    /**
     * Property row, looked up from base_property_price_layout, base_property_price_hint and
     * base_property_price_tv.
     */
    private AutoLinearLayout basePropertyPriceLayout;

    private TextView basePropertyPriceHint;

    private TextView basePropertyPriceTv;

    private AutoLinearLayout baseParkingPriceLayout;

    private TextView baseParkingPriceHint;

    private TextView baseParkingPriceTv;

    /**
     * Others row; unlike the other flat-fee rows, it is followed by a separate description row.
     */
    private AutoLinearLayout baseOthersPriceLayout;

    private TextView baseOthersPriceHint;

    private TextView baseOthersPriceTv;

    /**
     * Description row for others: hint and value text inside a relative layout rather than a
     * linear one.
     */
    private TextView baseOthersPriceDesHint;

    private TextView baseOthersPriceDesTv;

    /**
     * The only field cast to AutoRelativeLayout. If the view under this id is of another layout
     * type, initView throws ClassCastException during construction.
     */
    private AutoRelativeLayout baseOthersPriceDesLayout;

    /**
     * Protected, so subclasses can read these directly. baseContractPayBottomLineView is the last
     * view initView looks up, from base_contract_pay_bottom_line_view.
     */
    protected View rootView,baseContractPayBottomLineView;

    /**
     * Returns the line view found in initView, or whatever a later setter call stored.
     */
    public View getBaseContractPayBottomLineView() {
        return baseContractPayBottomLineView;
    }

    /**
     * Only replaces the stored reference. The view already in the hierarchy is neither removed nor
     * replaced, so later getter calls stop reaching the displayed line.
     */
    public void setBaseContractPayBottomLineView(View baseContractPayBottomLineView) {
        this.baseContractPayBottomLineView = baseContractPayBottomLineView;
    }

    /**
     * Returns the others-description container, typed as AutoRelativeLayout as cast in initView.
     */
    public AutoRelativeLayout getBaseOthersPriceDesLayout() {
        return baseOthersPriceDesLayout;
    }

    /**
     * Reference swap only, as with every setter in this class; the hierarchy is left unchanged.
     */
    public void setBaseOthersPriceDesLayout(AutoRelativeLayout baseOthersPriceDesLayout) {
        this.baseOthersPriceDesLayout = baseOthersPriceDesLayout;
    }

    /**
     * Exposes the context captured by the constructor, the same one used for inflation.
     */
    public Context getmContext() {
        return mContext;
    }

    /**
     * Changing the context after construction has no effect on the views already inflated, because
     * initView is not run again.
     */
    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Returns this view itself unless setContentView has replaced the reference (see the field).
     */
    public View getContentView() {
        return contentView;
    }

    /**
     * Overwrites the cached reference only; nothing is inflated, attached or detached.
     */
    public void setContentView(View contentView) {
        this.contentView = contentView;
    }

    /**
     * Water accessors start here. Each getter returns the view cached by initView, or the last
     * value its setter stored; each setter assigns the field and nothing else.
     */
    public AutoLinearLayout getBaseWaterLayout() {
        return baseWaterLayout;
    }

    /**
     * Passing a different layout here does not move it into this view. Callers that read the field
     * afterwards will act on the passed view instead of the displayed one.
     */
    public void setBaseWaterLayout(AutoLinearLayout baseWaterLayout) {
        this.baseWaterLayout = baseWaterLayout;
    }

    public AutoLinearLayout getBaseWaterUnitPriceLayout() {
        return baseWaterUnitPriceLayout;
    }

    public void setBaseWaterUnitPriceLayout(AutoLinearLayout baseWaterUnitPriceLayout) {
        this.baseWaterUnitPriceLayout = baseWaterUnitPriceLayout;
    }

    public TextView getBaseWaterUnitPriceHint() {
        return baseWaterUnitPriceHint;
    }

    public void setBaseWaterUnitPriceHint(TextView baseWaterUnitPriceHint) {
        this.baseWaterUnitPriceHint = baseWaterUnitPriceHint;
    }

    /**
     * Value TextView of the water unit-price row; its hint sibling is returned by the getter
     * above.
     */
    public TextView getBaseWaterUnitPriceTv() {
        return baseWaterUnitPriceTv;
    }

    public void setBaseWaterUnitPriceTv(TextView baseWaterUnitPriceTv) {
        this.baseWaterUnitPriceTv = baseWaterUnitPriceTv;
    }

    public AutoLinearLayout getBaseWaterReadingLayout() {
        return baseWaterReadingLayout;
    }

    public void setBaseWaterReadingLayout(AutoLinearLayout baseWaterReadingLayout) {
        this.baseWaterReadingLayout = baseWaterReadingLayout;
    }

    public TextView getBaseWaterReadingHint() {
        return baseWaterReadingHint;
    }

    public void setBaseWaterReadingHint(TextView baseWaterReadingHint) {
        this.baseWaterReadingHint = baseWaterReadingHint;
    }

    public TextView getBaseWaterReadingTv() {
        return baseWaterReadingTv;
    }

    public void setBaseWaterReadingTv(TextView baseWaterReadingTv) {
        this.baseWaterReadingTv = baseWaterReadingTv;
    }

    public AutoLinearLayout getBaseWaterMinimumGuaranteeLayout() {
        return baseWaterMinimumGuaranteeLayout;
    }

    public void setBaseWaterMinimumGuaranteeLayout(AutoLinearLayout baseWaterMinimumGuaranteeLayout) {
        this.baseWaterMinimumGuaranteeLayout = baseWaterMinimumGuaranteeLayout;
    }

    public TextView getBaseWaterMinimumGuaranteeHint() {
        return baseWaterMinimumGuaranteeHint;
    }

    public void setBaseWaterMinimumGuaranteeHint(TextView baseWaterMinimumGuaranteeHint) {
        this.baseWaterMinimumGuaranteeHint = baseWaterMinimumGuaranteeHint;
    }

    public TextView getBaseWaterMinimumGuaranteeTv() {
        return baseWaterMinimumGuaranteeTv;
    }

    public void setBaseWaterMinimumGuaranteeTv(TextView baseWaterMinimumGuaranteeTv) {
        this.baseWaterMinimumGuaranteeTv = baseWaterMinimumGuaranteeTv;
    }

    /**
     * The only water accessor typed as View rather than a layout or TextView, matching the uncast
     * lookup in initView.
     */
    public View getBaseWaterLayoutBottomLine() {
        return baseWaterLayoutBottomLine;
    }

    public void setBaseWaterLayoutBottomLine(View baseWaterLayoutBottomLine) {
        this.baseWaterLayoutBottomLine = baseWaterLayoutBottomLine;
    }

    /**
     * Electric accessors follow the same get and set pattern as the water ones, field for field.
     */
    public AutoLinearLayout getBaseElectricLayout() {
        return baseElectricLayout;
    }

    public void setBaseElectricLayout(AutoLinearLayout baseElectricLayout) {
        this.baseElectricLayout = baseElectricLayout;
    }

    public AutoLinearLayout getBaseElectricUnitPriceLayout() {
        return baseElectricUnitPriceLayout;
    }

    public void setBaseElectricUnitPriceLayout(AutoLinearLayout baseElectricUnitPriceLayout) {
        this.baseElectricUnitPriceLayout = baseElectricUnitPriceLayout;
    }

    public TextView getBaseElectricUnitPriceHint() {
        return baseElectricUnitPriceHint;
    }

    public void setBaseElectricUnitPriceHint(TextView baseElectricUnitPriceHint) {
        this.baseElectricUnitPriceHint = baseElectricUnitPriceHint;
    }

    public TextView getBaseElectricUnitPriceTv() {
        return baseElectricUnitPriceTv;
    }

    public void setBaseElectricUnitPriceTv(TextView baseElectricUnitPriceTv) {
        this.baseElectricUnitPriceTv = baseElectricUnitPriceTv;
    }

    public AutoLinearLayout getBaseElectricReadingLayout() {
        return baseElectricReadingLayout;
    }

    public void setBaseElectricReadingLayout(AutoLinearLayout baseElectricReadingLayout) {
        this.baseElectricReadingLayout = baseElectricReadingLayout;
    }

    public TextView getBaseElectricReadingHint() {
        return baseElectricReadingHint;
    }

    public void setBaseElectricReadingHint(TextView baseElectricReadingHint) {
        this.baseElectricReadingHint = baseElectricReadingHint;
    }

    public TextView getBaseElectricReadingTv() {
        return baseElectricReadingTv;
    }

    public void setBaseElectricReadingTv(TextView baseElectricReadingTv) {
        this.baseElectricReadingTv = baseElectricReadingTv;
    }

    public AutoLinearLayout getBaseElectricMinimumGuaranteeLayout() {
        return baseElectricMinimumGuaranteeLayout;
    }

    public void setBaseElectricMinimumGuaranteeLayout(AutoLinearLayout baseElectricMinimumGuaranteeLayout) {
        this.baseElectricMinimumGuaranteeLayout = baseElectricMinimumGuaranteeLayout;
    }

    public TextView getBaseElectricMinimumGuaranteeHint() {
        return baseElectricMinimumGuaranteeHint;
    }

    public void setBaseElectricMinimumGuaranteeHint(TextView baseElectricMinimumGuaranteeHint) {
        this.baseElectricMinimumGuaranteeHint = baseElectricMinimumGuaranteeHint;
    }

    public TextView getBaseElectricMinimumGuaranteeTv() {
        return baseElectricMinimumGuaranteeTv;
    }

    public void setBaseElectricMinimumGuaranteeTv(TextView baseElectricMinimumGuaranteeTv) {
        this.baseElectricMinimumGuaranteeTv = baseElectricMinimumGuaranteeTv;
    }

    /**
     * Bottom line of the electric group, returned as a plain View.
     */
    public View getBaseElectricLayoutBottomLine() {
        return baseElectricLayoutBottomLine;
    }

    public void setBaseElectricLayoutBottomLine(View baseElectricLayoutBottomLine) {
        this.baseElectricLayoutBottomLine = baseElectricLayoutBottomLine;
    }

    /**
     * Hot water accessors, same pattern: getters return cached views, setters only reassign
     * fields.
     */
    public AutoLinearLayout getBaseHotWaterLayout() {
        return baseHotWaterLayout;
    }

    public void setBaseHotWaterLayout(AutoLinearLayout baseHotWaterLayout) {
        this.baseHotWaterLayout = baseHotWaterLayout;
    }

    public AutoLinearLayout getBaseHotWaterUnitPriceLayout() {
        return baseHotWaterUnitPriceLayout;
    }

    public void setBaseHotWaterUnitPriceLayout(AutoLinearLayout baseHotWaterUnitPriceLayout) {
        this.baseHotWaterUnitPriceLayout = baseHotWaterUnitPriceLayout;
    }

    public TextView getBaseHotWaterUnitPriceHint() {
        return baseHotWaterUnitPriceHint;
    }

    public void setBaseHotWaterUnitPriceHint(TextView baseHotWaterUnitPriceHint) {
        this.baseHotWaterUnitPriceHint = baseHotWaterUnitPriceHint;
    }

    public TextView getBaseHotWaterUnitPriceTv() {
        return baseHotWaterUnitPriceTv;
    }

    public void setBaseHotWaterUnitPriceTv(TextView baseHotWaterUnitPriceTv) {
        this.baseHotWaterUnitPriceTv = baseHotWaterUnitPriceTv;
    }

    public AutoLinearLayout getBaseHotWaterReadingLayout() {
        return baseHotWaterReadingLayout;
    }

    public void setBaseHotWaterReadingLayout(AutoLinearLayout baseHotWaterReadingLayout) {
        this.baseHotWaterReadingLayout = baseHotWaterReadingLayout;
    }

    public TextView getBaseHotWaterReadingHint() {
        return baseHotWaterReadingHint;
    }

    public void setBaseHotWaterReadingHint(TextView baseHotWaterReadingHint) {
        this.baseHotWaterReadingHint = baseHotWaterReadingHint;
    }

    public TextView getBaseHotWaterReadingTv() {
        return baseHotWaterReadingTv;
    }

    public void setBaseHotWaterReadingTv(TextView baseHotWaterReadingTv) {
        this.baseHotWaterReadingTv = baseHotWaterReadingTv;
    }

    public AutoLinearLayout getBaseHotWaterMinimumGuaranteeLayout() {
        return baseHotWaterMinimumGuaranteeLayout;
    }

    public void setBaseHotWaterMinimumGuaranteeLayout(AutoLinearLayout baseHotWaterMinimumGuaranteeLayout) {
        this.baseHotWaterMinimumGuaranteeLayout = baseHotWaterMinimumGuaranteeLayout;
    }

    public TextView getBaseHotWaterMinimumGuaranteeHint() {
        return baseHotWaterMinimumGuaranteeHint;
    }

    public void setBaseHotWaterMinimumGuaranteeHint(TextView baseHotWaterMinimumGuaranteeHint) {
        this.baseHotWaterMinimumGuaranteeHint = baseHotWaterMinimumGuaranteeHint;
    }

    public TextView getBaseHotWaterMinimumGuaranteeTv() {
        return baseHotWaterMinimumGuaranteeTv;
    }

    public void setBaseHotWaterMinimumGuaranteeTv(TextView baseHotWaterMinimumGuaranteeTv) {
        this.baseHotWaterMinimumGuaranteeTv = baseHotWaterMinimumGuaranteeTv;
    }

    /**
     * Bottom line of the hot water group; no cast was applied when it was looked up.
     */
    public View getBaseHotWaterLayoutBottomLine() {
        return baseHotWaterLayoutBottomLine;
    }

    public void setBaseHotWaterLayoutBottomLine(View baseHotWaterLayoutBottomLine) {
        this.baseHotWaterLayoutBottomLine = baseHotWaterLayoutBottomLine;
    }

    /**
     * Gas accessors, the last of the four metered groups.
     */
    public AutoLinearLayout getBaseGasLayout() {
        return baseGasLayout;
    }

    public void setBaseGasLayout(AutoLinearLayout baseGasLayout) {
        this.baseGasLayout = baseGasLayout;
    }

    public AutoLinearLayout getBaseGasUnitPriceLayout() {
        return baseGasUnitPriceLayout;
    }

    public void setBaseGasUnitPriceLayout(AutoLinearLayout baseGasUnitPriceLayout) {
        this.baseGasUnitPriceLayout = baseGasUnitPriceLayout;
    }

    public TextView getBaseGasUnitPriceHint() {
        return baseGasUnitPriceHint;
    }

    public void setBaseGasUnitPriceHint(TextView baseGasUnitPriceHint) {
        this.baseGasUnitPriceHint = baseGasUnitPriceHint;
    }

    public TextView getBaseGasUnitPriceTv() {
        return baseGasUnitPriceTv;
    }

    public void setBaseGasUnitPriceTv(TextView baseGasUnitPriceTv) {
        this.baseGasUnitPriceTv = baseGasUnitPriceTv;
    }

    public AutoLinearLayout getBaseGasReadingLayout() {
        return baseGasReadingLayout;
    }

    public void setBaseGasReadingLayout(AutoLinearLayout baseGasReadingLayout) {
        this.baseGasReadingLayout = baseGasReadingLayout;
    }

    public TextView getBaseGasReadingHint() {
        return baseGasReadingHint;
    }

    public void setBaseGasReadingHint(TextView baseGasReadingHint) {
        this.baseGasReadingHint = baseGasReadingHint;
    }

    public TextView getBaseGasReadingTv() {
        return baseGasReadingTv;
    }

    public void setBaseGasReadingTv(TextView baseGasReadingTv) {
        this.baseGasReadingTv = baseGasReadingTv;
    }

    public AutoLinearLayout getBaseGasMinimumGuaranteeLayout() {
        return baseGasMinimumGuaranteeLayout;
    }

    public void setBaseGasMinimumGuaranteeLayout(AutoLinearLayout baseGasMinimumGuaranteeLayout) {
        this.baseGasMinimumGuaranteeLayout = baseGasMinimumGuaranteeLayout;
    }

    public TextView getBaseGasMinimumGuaranteeHint() {
        return baseGasMinimumGuaranteeHint;
    }

    public void setBaseGasMinimumGuaranteeHint(TextView baseGasMinimumGuaranteeHint) {
        this.baseGasMinimumGuaranteeHint = baseGasMinimumGuaranteeHint;
    }

    public TextView getBaseGasMinimumGuaranteeTv() {
        return baseGasMinimumGuaranteeTv;
    }

    public void setBaseGasMinimumGuaranteeTv(TextView baseGasMinimumGuaranteeTv) {
        this.baseGasMinimumGuaranteeTv = baseGasMinimumGuaranteeTv;
    }

    /**
     * Gas bottom line, typed as View like the other groups' lines.
     */
    public View getBaseGasLayoutBottomLine() {
        return baseGasLayoutBottomLine;
    }

    public void setBaseGasLayoutBottomLine(View baseGasLayoutBottomLine) {
        this.baseGasLayoutBottomLine = baseGasLayoutBottomLine;
    }

    /**
     * Tv row accessors; the tv row has only a layout, hint and value, with no bottom-line field.
     */
    public AutoLinearLayout getBaseTvPriceLayout() {
        return baseTvPriceLayout;
    }

    public void setBaseTvPriceLayout(AutoLinearLayout baseTvPriceLayout) {
        this.baseTvPriceLayout = baseTvPriceLayout;
    }

    public TextView getBaseTvPriceHint() {
        return baseTvPriceHint;
    }

    public void setBaseTvPriceHint(TextView baseTvPriceHint) {
        this.baseTvPriceHint = baseTvPriceHint;
    }

    public TextView getBaseTvPriceTv() {
        return baseTvPriceTv;
    }

    public void setBaseTvPriceTv(TextView baseTvPriceTv) {
        this.baseTvPriceTv = baseTvPriceTv;
    }

    /**
     * Wifi row accessors, same three-part shape as the tv row.
     */
    public AutoLinearLayout getBaseWifiPriceLayout() {
        return baseWifiPriceLayout;
    }

    public void setBaseWifiPriceLayout(AutoLinearLayout baseWifiPriceLayout) {
        this.baseWifiPriceLayout = baseWifiPriceLayout;
    }

    public TextView getBaseWifiPriceHint() {
        return baseWifiPriceHint;
    }

    public void setBaseWifiPriceHint(TextView baseWifiPriceHint) {
        this.baseWifiPriceHint = baseWifiPriceHint;
    }

    public TextView getBaseWifiPriceTv() {
        return baseWifiPriceTv;
    }

    public void setBaseWifiPriceTv(TextView baseWifiPriceTv) {
        this.baseWifiPriceTv = baseWifiPriceTv;
    }

    /**
     * Property row accessors.
     */
    public AutoLinearLayout getBasePropertyPriceLayout() {
        return basePropertyPriceLayout;
    }

    public void setBasePropertyPriceLayout(AutoLinearLayout basePropertyPriceLayout) {
        this.basePropertyPriceLayout = basePropertyPriceLayout;
    }

    public TextView getBasePropertyPriceHint() {
        return basePropertyPriceHint;
    }

    public void setBasePropertyPriceHint(TextView basePropertyPriceHint) {
        this.basePropertyPriceHint = basePropertyPriceHint;
    }

    public TextView getBasePropertyPriceTv() {
        return basePropertyPriceTv;
    }

    public void setBasePropertyPriceTv(TextView basePropertyPriceTv) {
        this.basePropertyPriceTv = basePropertyPriceTv;
    }

    /**
     * Parking row accessors.
     */
    public AutoLinearLayout getBaseParkingPriceLayout() {
        return baseParkingPriceLayout;
    }

    public void setBaseParkingPriceLayout(AutoLinearLayout baseParkingPriceLayout) {
        this.baseParkingPriceLayout = baseParkingPriceLayout;
    }

    public TextView getBaseParkingPriceHint() {
        return baseParkingPriceHint;
    }

    public void setBaseParkingPriceHint(TextView baseParkingPriceHint) {
        this.baseParkingPriceHint = baseParkingPriceHint;
    }

    public TextView getBaseParkingPriceTv() {
        return baseParkingPriceTv;
    }

    public void setBaseParkingPriceTv(TextView baseParkingPriceTv) {
        this.baseParkingPriceTv = baseParkingPriceTv;
    }

    /**
     * Others row accessors. The description parts follow, and their container is exposed near the
     * top of the class.
     */
    public AutoLinearLayout getBaseOthersPriceLayout() {
        return baseOthersPriceLayout;
    }

    public void setBaseOthersPriceLayout(AutoLinearLayout baseOthersPriceLayout) {
        this.baseOthersPriceLayout = baseOthersPriceLayout;
    }

    public TextView getBaseOthersPriceHint() {
        return baseOthersPriceHint;
    }

    public void setBaseOthersPriceHint(TextView baseOthersPriceHint) {
        this.baseOthersPriceHint = baseOthersPriceHint;
    }

    public TextView getBaseOthersPriceTv() {
        return baseOthersPriceTv;
    }

    public void setBaseOthersPriceTv(TextView baseOthersPriceTv) {
        this.baseOthersPriceTv = baseOthersPriceTv;
    }

    /**
     * Description hint and value for the others row, found in the relative layout cached in
     * baseOthersPriceDesLayout.
     */
    public TextView getBaseOthersPriceDesHint() {
        return baseOthersPriceDesHint;
    }

    public void setBaseOthersPriceDesHint(TextView baseOthersPriceDesHint) {
        this.baseOthersPriceDesHint = baseOthersPriceDesHint;
    }

    public TextView getBaseOthersPriceDesTv() {
        return baseOthersPriceDesTv;
    }

    public void setBaseOthersPriceDesTv(TextView baseOthersPriceDesTv) {
        this.baseOthersPriceDesTv = baseOthersPriceDesTv;
    }

    /**
     * Code-created instance with no XML attributes. super runs first, then the context is stored,
     * then initView inflates and caches the children.
     */
    public BaseContractPayServiceView(Context context) {
        super(context);
        mContext=context;
        initView();
    }

    /**
     * Constructor used when the view is declared in a layout file; attrs are passed to the
     * superclass only, and this class reads none of them.
     */
    public BaseContractPayServiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext=context;
        initView();
    }

    /**
     * Same sequence with a default style attribute; the style reaches the superclass only.
     */
    public BaseContractPayServiceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext=context;
        initView();
    }

    /**
     * Chains to the four-argument View constructor, which the Android framework added in API level
     * 21, and then follows the same sequence.
     */
    public BaseContractPayServiceView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext=context;
        initView();
    }

    /**
     * Runs once per instance, as the last step of each constructor. It inflates the layout, then
     * fills every view field by id lookup in a fixed order: metered groups, flat-fee rows, then
     * the others description and bottom line.
     */
    private void initView() {

        // With this view as root, inflate attaches the layout's views under this layout and
        // returns this view. Calling initView a second time would attach a second copy of every
        // child.
        contentView = LayoutInflater.from(mContext).inflate(R.layout.base_contract_pay_service_view_layout, this);
        // findViewById searches this view's subtree. A missing id yields null, which the cast
        // passes through, while a view of another class under the id throws ClassCastException
        // here. If an id appears more than once, only one match is stored.
        baseWaterLayout=(AutoLinearLayout)findViewById(R.id.base_water_layout);
        baseWaterUnitPriceLayout=(AutoLinearLayout)findViewById(R.id.base_water_unit_price_layout);
        baseWaterUnitPriceHint=(TextView)findViewById(R.id.base_water_unit_price_hint);
        baseWaterUnitPriceTv=(TextView)findViewById(R.id.base_water_unit_price_tv);
        baseWaterReadingLayout=(AutoLinearLayout)findViewById(R.id.base_water_reading_layout);
        baseWaterReadingHint=(TextView)findViewById(R.id.base_water_reading_hint);
        baseWaterReadingTv=(TextView)findViewById(R.id.base_water_reading_tv);
        baseWaterMinimumGuaranteeLayout=(AutoLinearLayout)findViewById(R.id.base_water_minimum_guarantee_layout);
        baseWaterMinimumGuaranteeHint=(TextView)findViewById(R.id.base_water_minimum_guarantee_hint);
        baseWaterMinimumGuaranteeTv=(TextView)findViewById(R.id.base_water_minimum_guarantee_tv);
        // Bottom-line views are stored without a cast, so their type in the layout file can change
        // freely.
        baseWaterLayoutBottomLine=findViewById(R.id.base_water_layout_bottom_line);
        // Electric lookups, in the same order and cast pattern as the water ones above.
        baseElectricLayout=(AutoLinearLayout)findViewById(R.id.base_electric_layout);
        baseElectricUnitPriceLayout=(AutoLinearLayout)findViewById(R.id.base_electric_unit_price_layout);
        baseElectricUnitPriceHint=(TextView)findViewById(R.id.base_electric_unit_price_hint);
        baseElectricUnitPriceTv=(TextView)findViewById(R.id.base_electric_unit_price_tv);
        baseElectricReadingLayout=(AutoLinearLayout)findViewById(R.id.base_electric_reading_layout);
        baseElectricReadingHint=(TextView)findViewById(R.id.base_electric_reading_hint);
        baseElectricReadingTv=(TextView)findViewById(R.id.base_electric_reading_tv);
        baseElectricMinimumGuaranteeLayout=(AutoLinearLayout)findViewById(R.id.base_electric_minimum_guarantee_layout);
        baseElectricMinimumGuaranteeHint=(TextView)findViewById(R.id.base_electric_minimum_guarantee_hint);
        baseElectricMinimumGuaranteeTv=(TextView)findViewById(R.id.base_electric_minimum_guarantee_tv);
        baseElectricLayoutBottomLine=findViewById(R.id.base_electric_layout_bottom_line);
        // Hot water lookups; ids use the base_hot_water prefix, distinct from the base_water ids
        // looked up earlier.
        baseHotWaterLayout=(AutoLinearLayout)findViewById(R.id.base_hot_water_layout);
        baseHotWaterUnitPriceLayout=(AutoLinearLayout)findViewById(R.id.base_hot_water_unit_price_layout);
        baseHotWaterUnitPriceHint=(TextView)findViewById(R.id.base_hot_water_unit_price_hint);
        baseHotWaterUnitPriceTv=(TextView)findViewById(R.id.base_hot_water_unit_price_tv);
        baseHotWaterReadingLayout=(AutoLinearLayout)findViewById(R.id.base_hot_water_reading_layout);
        baseHotWaterReadingHint=(TextView)findViewById(R.id.base_hot_water_reading_hint);
        baseHotWaterReadingTv=(TextView)findViewById(R.id.base_hot_water_reading_tv);
        baseHotWaterMinimumGuaranteeLayout=(AutoLinearLayout)findViewById(R.id.base_hot_water_minimum_guarantee_layout);
        baseHotWaterMinimumGuaranteeHint=(TextView)findViewById(R.id.base_hot_water_minimum_guarantee_hint);
        baseHotWaterMinimumGuaranteeTv=(TextView)findViewById(R.id.base_hot_water_minimum_guarantee_tv);
        baseHotWaterLayoutBottomLine=findViewById(R.id.base_hot_water_layout_bottom_line);
        // Gas lookups complete the four metered groups.
        baseGasLayout=(AutoLinearLayout)findViewById(R.id.base_gas_layout);
        baseGasUnitPriceLayout=(AutoLinearLayout)findViewById(R.id.base_gas_unit_price_layout);
        baseGasUnitPriceHint=(TextView)findViewById(R.id.base_gas_unit_price_hint);
        baseGasUnitPriceTv=(TextView)findViewById(R.id.base_gas_unit_price_tv);
        baseGasReadingLayout=(AutoLinearLayout)findViewById(R.id.base_gas_reading_layout);
        baseGasReadingHint=(TextView)findViewById(R.id.base_gas_reading_hint);
        baseGasReadingTv=(TextView)findViewById(R.id.base_gas_reading_tv);
        baseGasMinimumGuaranteeLayout=(AutoLinearLayout)findViewById(R.id.base_gas_minimum_guarantee_layout);
        baseGasMinimumGuaranteeHint=(TextView)findViewById(R.id.base_gas_minimum_guarantee_hint);
        baseGasMinimumGuaranteeTv=(TextView)findViewById(R.id.base_gas_minimum_guarantee_tv);
        baseGasLayoutBottomLine=findViewById(R.id.base_gas_layout_bottom_line);

        // Flat-fee rows: each lookup trio is layout, hint, then value text.
        baseTvPriceLayout=(AutoLinearLayout)findViewById(R.id.base_tv_price_layout);
        baseTvPriceHint=(TextView)findViewById(R.id.base_tv_price_hint);
        baseTvPriceTv=(TextView)findViewById(R.id.base_tv_price_tv);

        baseWifiPriceLayout=(AutoLinearLayout)findViewById(R.id.base_wifi_price_layout);
        baseWifiPriceHint=(TextView)findViewById(R.id.base_wifi_price_hint);
        baseWifiPriceTv=(TextView)findViewById(R.id.base_wifi_price_tv);

        // Property and parking rows follow, with the same casts as tv and wifi.
        basePropertyPriceLayout=(AutoLinearLayout)findViewById(R.id.base_property_price_layout);
        basePropertyPriceHint=(TextView)findViewById(R.id.base_property_price_hint);
        basePropertyPriceTv=(TextView)findViewById(R.id.base_property_price_tv);

        baseParkingPriceLayout=(AutoLinearLayout)findViewById(R.id.base_parking_price_layout);
        baseParkingPriceHint=(TextView)findViewById(R.id.base_parking_price_hint);
        baseParkingPriceTv=(TextView)findViewById(R.id.base_parking_price_tv);

        // Others row, looked up before its description parts.
        baseOthersPriceLayout=(AutoLinearLayout)findViewById(R.id.base_others_price_layout);
        baseOthersPriceHint=(TextView)findViewById(R.id.base_others_price_hint);
        baseOthersPriceTv=(TextView)findViewById(R.id.base_others_price_tv);

        // Description texts are found before their container, which is fine because the whole tree
        // is already inflated when any lookup runs.
        baseOthersPriceDesHint=(TextView)findViewById(R.id.base_others_price_des_hint);
        baseOthersPriceDesTv=(TextView)findViewById(R.id.base_others_price_des_tv);
        // Must be a relative layout under this id, unlike the linear layouts cast above, or
        // construction fails with ClassCastException.
        baseOthersPriceDesLayout=(AutoRelativeLayout) findViewById(R.id.base_others_price_des_layout);
        // The closing line, stored without a cast in the protected field shared with subclasses.
        baseContractPayBottomLineView=findViewById(R.id.base_contract_pay_bottom_line_view);

    }
}
