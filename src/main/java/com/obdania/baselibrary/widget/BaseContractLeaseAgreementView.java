/*
 * Builds a lease-agreement panel by inflating one layout into this AutoLinearLayout and keeping
 * references to its rows: rent money, deposit form, deposit, rent time, term, contract expiration,
 * next rent, month billing, and two buttons. Each constructor stores the Context first and then
 * calls initView, which inflates the layout and looks up each child by id, so every reference is
 * set once construction returns. Callers fill in, show or hide rows through the getters. The
 * setters only swap the stored reference; they never add, remove or rebind anything in the
 * inflated hierarchy.
 */
package com.obdania.baselibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdania.baselibrary.R;
import com.zhy.autolayout.AutoLinearLayout;

public class BaseContractLeaseAgreementView extends AutoLinearLayout {
    /**
     * Receives the return value of inflate in initView; because a root is passed, that value is
     * this container itself, not a separate child.
     */
    private View view;
    private TextView rentMoneyTv;
    private TextView depositFormTv;
    private TextView depositTv;
    private TextView rentTimeTv;
    private TextView expirationDateOfContractTv;
    private LinearLayout nextTimeRentLayout;
    private TextView nextTimeRentTv;
    private LinearLayout seeElectronicDepositLayout;
    private Button seeElectronicContract;
    private Button clinkViewDeposit;
    private TextView termTv;
    /**
     * Kept so initView can build a LayoutInflater; it must be assigned before initView runs, which
     * every constructor does.
     */
    private Context mContext;
    /**
     * Label beside the deposit form value; the other *Hint fields are likewise the labels paired
     * with their value views, so callers can restyle or hide label and value together.
     */
    private TextView depositFormTvHint;
    /**
     * Plain View with no cast in initView, so any widget type under that id is accepted; it is the
     * divider above the electronic deposit row.
     */
    private View seeElectronicDepositLayoutTopLine;
    private TextView rentMoneyTvHint;
    private TextView depositTvHint;
    private TextView rentTimeTvHint;
    private TextView termTvHint;
    /**
     * Despite the Tv in its name this holds a LinearLayout, matching the cast in initView;
     * changing the layout element to a TextView would make that cast throw.
     */
    private LinearLayout expirationDateOfContractTvHint;
    private TextView nextTimeRentTvHint;
    private LinearLayout rentTimeTvLayout;
    /**
     * TextView label for the expiration row, separate from the LinearLayout stored in
     * expirationDateOfContractTvHint.
     */
    private TextView expirationDateOfContractHint;
    private LinearLayout rentMoneyLayout;
    private LinearLayout depositFormLayout;
    private LinearLayout depositLayout;
    private LinearLayout termLayout;
    /**
     * Container, label and value for the month billing row; their ids in initView use the
     * camel-case monthBilling prefix, unlike the other ids.
     */
    private LinearLayout monthBillingLayout;
    private TextView monthBillingTvHint;
    private TextView monthBillingTv;

    /**
     * Returns the child found during initView, or whatever a later setter stored; it is null if
     * the layout has no view with that id.
     */
    public LinearLayout getMonthBillingLayout() {
        return monthBillingLayout;
    }

    /**
     * Replaces only the cached reference; the original child stays in the layout and keeps
     * showing, so later calls through the getter no longer reach it.
     */
    public void setMonthBillingLayout(LinearLayout monthBillingLayout) {
        this.monthBillingLayout = monthBillingLayout;
    }

    public TextView getMonthBillingTvHint() {
        return monthBillingTvHint;
    }

    public void setMonthBillingTvHint(TextView monthBillingTvHint) {
        this.monthBillingTvHint = monthBillingTvHint;
    }

    public TextView getMonthBillingTv() {
        return monthBillingTv;
    }

    public void setMonthBillingTv(TextView monthBillingTv) {
        this.monthBillingTv = monthBillingTv;
    }

    public LinearLayout getRentTimeTvLayout() {
        return rentTimeTvLayout;
    }

    public void setRentTimeTvLayout(LinearLayout rentTimeTvLayout) {
        this.rentTimeTvLayout = rentTimeTvLayout;
    }

    public LinearLayout getRentMoneyLayout() {
        return rentMoneyLayout;
    }

    public void setRentMoneyLayout(LinearLayout rentMoneyLayout) {
        this.rentMoneyLayout = rentMoneyLayout;
    }

    public LinearLayout getDepositFormLayout() {
        return depositFormLayout;
    }

    public void setDepositFormLayout(LinearLayout depositFormLayout) {
        this.depositFormLayout = depositFormLayout;
    }

    public LinearLayout getDepositLayout() {
        return depositLayout;
    }

    public void setDepositLayout(LinearLayout depositLayout) {
        this.depositLayout = depositLayout;
    }

    public LinearLayout getTermLayout() {
        return termLayout;
    }

    public void setTermLayout(LinearLayout termLayout) {
        this.termLayout = termLayout;
    }

    public TextView getExpirationDateOfContractHint() {
        return expirationDateOfContractHint;
    }

    public void setExpirationDateOfContractHint(TextView expirationDateOfContractHint) {
        this.expirationDateOfContractHint = expirationDateOfContractHint;
    }

    public TextView getRentMoneyTvHint() {
        return rentMoneyTvHint;
    }

    public void setRentMoneyTvHint(TextView rentMoneyTvHint) {
        this.rentMoneyTvHint = rentMoneyTvHint;
    }

    public TextView getDepositTvHint() {
        return depositTvHint;
    }

    public void setDepositTvHint(TextView depositTvHint) {
        this.depositTvHint = depositTvHint;
    }

    public TextView getRentTimeTvHint() {
        return rentTimeTvHint;
    }

    public void setRentTimeTvHint(TextView rentTimeTvHint) {
        this.rentTimeTvHint = rentTimeTvHint;
    }

    public TextView getTermTvHint() {
        return termTvHint;
    }

    public void setTermTvHint(TextView termTvHint) {
        this.termTvHint = termTvHint;
    }

    public LinearLayout getExpirationDateOfContractTvHint() {
        return expirationDateOfContractTvHint;
    }

    public void setExpirationDateOfContractTvHint(LinearLayout expirationDateOfContractTvHint) {
        this.expirationDateOfContractTvHint = expirationDateOfContractTvHint;
    }

    public TextView getNextTimeRentTvHint() {
        return nextTimeRentTvHint;
    }

    public void setNextTimeRentTvHint(TextView nextTimeRentTvHint) {
        this.nextTimeRentTvHint = nextTimeRentTvHint;
    }

    public View getSeeElectronicDepositLayoutTopLine() {
        return seeElectronicDepositLayoutTopLine;
    }

    public void setSeeElectronicDepositLayoutTopLine(View seeElectronicDepositLayoutTopLine) {
        this.seeElectronicDepositLayoutTopLine = seeElectronicDepositLayoutTopLine;
    }

    public TextView getDepositFormTvHint() {
        return depositFormTvHint;
    }

    public void setDepositFormTvHint(TextView depositFormTvHint) {
        this.depositFormTvHint = depositFormTvHint;
    }

    public TextView getRentMoneyTv() {
        return rentMoneyTv;
    }

    public void setRentMoneyTv(TextView rentMoneyTv) {
        this.rentMoneyTv = rentMoneyTv;
    }

    public TextView getDepositFormTv() {
        return depositFormTv;
    }

    public void setDepositFormTv(TextView depositFormTv) {
        this.depositFormTv = depositFormTv;
    }

    public TextView getDepositTv() {
        return depositTv;
    }

    public void setDepositTv(TextView depositTv) {
        this.depositTv = depositTv;
    }

    public TextView getRentTimeTv() {
        return rentTimeTv;
    }

    public void setRentTimeTv(TextView rentTimeTv) {
        this.rentTimeTv = rentTimeTv;
    }

    public TextView getExpirationDateOfContractTv() {
        return expirationDateOfContractTv;
    }

    public void setExpirationDateOfContractTv(TextView expirationDateOfContractTv) {
        this.expirationDateOfContractTv = expirationDateOfContractTv;
    }

    public LinearLayout getNextTimeRentLayout() {
        return nextTimeRentLayout;
    }

    public void setNextTimeRentLayout(LinearLayout nextTimeRentLayout) {
        this.nextTimeRentLayout = nextTimeRentLayout;
    }

    public TextView getNextTimeRentTv() {
        return nextTimeRentTv;
    }

    public void setNextTimeRentTv(TextView nextTimeRentTv) {
        this.nextTimeRentTv = nextTimeRentTv;
    }

    public LinearLayout getSeeElectronicDepositLayout() {
        return seeElectronicDepositLayout;
    }

    public void setSeeElectronicDepositLayout(LinearLayout seeElectronicDepositLayout) {
        this.seeElectronicDepositLayout = seeElectronicDepositLayout;
    }

    public Button getSeeElectronicContract() {
        return seeElectronicContract;
    }

    public void setSeeElectronicContract(Button seeElectronicContract) {
        this.seeElectronicContract = seeElectronicContract;
    }

    /**
     * Button found under R.id.clink_view_deposit; this class sets no click listener on it or on
     * seeElectronicContract, so callers must attach their own.
     */
    public Button getClinkViewDeposit() {
        return clinkViewDeposit;
    }

    public void setClinkViewDeposit(Button clinkViewDeposit) {
        this.clinkViewDeposit = clinkViewDeposit;
    }

    public TextView getTermTv() {
        return termTv;
    }

    public void setTermTv(TextView termTv) {
        this.termTv = termTv;
    }

    /**
     * Code-only constructor; like the others it stores the Context and then inflates, so the
     * children exist as soon as the object does.
     */
    public BaseContractLeaseAgreementView(Context context) {
        super(context);
        this.mContext = context;
        initView();
    }

    /**
     * Constructor used when the view is declared in XML; attrs go to the superclass and the
     * children are still inflated here, not taken from the XML body.
     */
    public BaseContractLeaseAgreementView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView();
    }

    public BaseContractLeaseAgreementView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView();
    }

    /**
     * Four-argument form that passes defStyleRes up; the setup is the same as in the other
     * constructors.
     */
    public BaseContractLeaseAgreementView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.mContext = context;
        initView();
    }

    /**
     * Inflates the layout with this as parent and attaches it, then looks up each child by id.
     * findViewById searches only this view's subtree, returns null for an id it cannot find, and a
     * cast throws ClassCastException if the element type in the XML differs from the field type.
     */
    private void initView() {
        // Passing this as root attaches the inflated children directly, so the lookups below can
        // find them; with a null root they would be detached and every lookup would return null.
        view = LayoutInflater.from(mContext).inflate(R.layout.base_contract_lease_agreement_view, this);
        rentMoneyTv = (TextView) findViewById(R.id.rent_money_tv);
        depositFormTv = (TextView) findViewById(R.id.deposit_form_tv);
        depositTv = (TextView) findViewById(R.id.deposit_tv);
        rentTimeTv = (TextView) findViewById(R.id.rent_time_tv);
        expirationDateOfContractTv = (TextView) findViewById(R.id.expiration_date_of_contract_tv);
        nextTimeRentLayout = (LinearLayout) findViewById(R.id.next_time_rent_layout);
        nextTimeRentTv = (TextView) findViewById(R.id.next_time_rent_tv);
        seeElectronicDepositLayout = (LinearLayout) findViewById(R.id.see_electronic_deposit_layout);
        seeElectronicContract = (Button) findViewById(R.id.see_electronic_contract);
        clinkViewDeposit = (Button) findViewById(R.id.clink_view_deposit);
        termTv = (TextView) findViewById(R.id.term_tv);
        depositFormTvHint = (TextView) findViewById(R.id.deposit_form_tv_hint);
        // No cast here, so the XML element for this id may be any View subclass.
        seeElectronicDepositLayoutTopLine = findViewById(R.id.see_electronic_deposit_layout_top_line);
        rentMoneyTvHint = (TextView) findViewById(R.id.rent_money_tv_hint);
        depositTvHint = (TextView) findViewById(R.id.deposit_tv_hint);
        rentTimeTvHint = (TextView) findViewById(R.id.rent_time_tv_hint);
        termTvHint = (TextView) findViewById(R.id.term_tv_hint);
        // Cast to LinearLayout, so the XML element under expiration_date_of_contract_tv_hint must
        // be a LinearLayout or a subclass of it.
        expirationDateOfContractTvHint = (LinearLayout) findViewById(R.id.expiration_date_of_contract_tv_hint);
        nextTimeRentTvHint = (TextView) findViewById(R.id.next_time_rent_tv_hint);
        rentTimeTvLayout = (LinearLayout) findViewById(R.id.rent_time_tv_layout);
        expirationDateOfContractHint = (TextView) findViewById(R.id.expiration_date_of_contract_hint);
        rentMoneyLayout = (LinearLayout) findViewById(R.id.rent_money_layout);
        depositFormLayout = (LinearLayout) findViewById(R.id.deposit_form_layout);
        // R. id with a space is still the same member access, because Java allows whitespace
        // around the dot.
        depositLayout = (LinearLayout) findViewById(R. id.deposit_layout);
        termLayout = (LinearLayout) findViewById(R. id.term_layout);
        monthBillingLayout = (LinearLayout) findViewById(R. id.monthBilling_layout);
        monthBillingTvHint = (TextView) findViewById(R. id.monthBilling_tv_hint);
        monthBillingTv = (TextView) findViewById(R. id.monthBilling_tv);
    }
}
