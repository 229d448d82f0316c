/*
 * Holds one bill as a plain serializable record. It covers identifiers and a bill number, the
 * linked contract, payment transfer details, settlement data, a billing period, per-category cost
 * amounts with a total, and paired current and previous readings for water, electricity, gas and
 * hot water. Nothing is computed here: every getter returns exactly what was last stored. No
 * setter checks ranges or keeps fields consistent with each other.
 */
package com.obdania.community.mode.beans;

import com.obdania.baselibrary.bean.ChargeBean;

import java.io.Serializable;

/**
 * 账单
 */
public class BillManageBean implements Serializable {
    /**
     * transferAccount, transferChannel and transferTime are set independently; transferChannel is
     * a primitive int, so it reads 0 when never set.
     */
    private String transferAccount;
    /**
     * attachments is one String rather than a list, and this class never splits it.
     */
    private String attachments;
    private UserBean settler;
    private String lableTitle;
    /**
     * createTime and the date fields are Strings, while transferTime and settleTime are longs, so
     * the two groups need different parsing and formatting.
     */
    private String createTime;
    private String costDescription;
    private int transferChannel;
    /**
     * billId and contractId are primitive ints that read 0 when unset, which cannot be told apart
     * from a real id of 0.
     */
    private int billId;
    private int contractId;
    /**
     * The contract object is stored separately from contractId, and no code here keeps the two in
     * agreement.
     */
    private ContractBean contract;
    /**
     * Both longs read 0 when never set.
     */
    private long transferTime;
    private long settleTime;
    /**
     * mode is a String here, unlike the int mode of CheckoutBean.
     */
    private String mode;
    /**
     * The amounts are boxed Float, so a missing value is null; unboxing it into a float, for
     * example in arithmetic, throws NullPointerException.
     */
    private Float costRent;
    private Float costInternet;
    private Float costWater;
    private Float costElectric;
    private Float costParking;
    private Float costPm;
    private Float costTv;
    private Float costGas;
    private Float costHotwater;
    private Float costOther;
    /**
     * costTotal is stored as given and is not recomputed from the individual cost fields, so
     * setting one cost leaves the total unchanged.
     */
    private Float costTotal;
    /**
     * Each reading has a Prev partner, e.g. recordWater with recordWaterPrev. The pair is stored
     * side by side, and no difference between them is kept or computed here.
     */
    private Float recordWater;
    private Float recordWaterPrev;
    private Float recordElectric;
    private Float recordElectricPrev;
    private Float recordGas;
    private Float recordGasPrev;
    private Float recordHotwater;
    private Float recordHotwaterPrev;

    /**
     * recordDate is separate from startDate and endDate; nothing here orders or validates the
     * three.
     */
    private String recordDate;
    private String startDate;
    private String endDate;
    /**
     * state is an int defaulting to 0, and its values are not defined in this class.
     */
    private int state;
    private String billNumber;
    /**
     * ChargeBean comes from the base library, not this package.
     */
    private ChargeBean charge;

    public String getTransferAccount() {
        return transferAccount;
    }

    public void setTransferAccount(String transferAccount) {
        this.transferAccount = transferAccount;
    }

    public String getAttachments() {
        return attachments;
    }

    public void setAttachments(String attachments) {
        this.attachments = attachments;
    }

    public UserBean getSettler() {
        return settler;
    }

    public void setSettler(UserBean settler) {
        this.settler = settler;
    }

    public String getLableTitle() {
        return lableTitle;
    }

    public void setLableTitle(String lableTitle) {
        this.lableTitle = lableTitle;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCostDescription() {
        return costDescription;
    }

    public void setCostDescription(String costDescription) {
        this.costDescription = costDescription;
    }

    /**
     * Accessors are not in field order: the Prev readings and gas fields come first, and the hot
     * water ones come last.
     */
    public Float getRecordElectricPrev() {
        return recordElectricPrev;
    }

    public void setRecordElectricPrev(Float recordElectricPrev) {
        this.recordElectricPrev = recordElectricPrev;
    }

    public Float getRecordWaterPrev() {
        return recordWaterPrev;
    }

    public void setRecordWaterPrev(Float recordWaterPrev) {
        this.recordWaterPrev = recordWaterPrev;
    }

    public Float getCostGas() {
        return costGas;
    }

    public void setCostGas(Float costGas) {
        this.costGas = costGas;
    }

    public Float getCostOther() {
        return costOther;
    }

    public void setCostOther(Float costOther) {
        this.costOther = costOther;
    }

    public Float getRecordGas() {
        return recordGas;
    }

    public void setRecordGas(Float recordGas) {
        this.recordGas = recordGas;
    }

    public Float getRecordGasPrev() {
        return recordGasPrev;
    }

    public void setRecordGasPrev(Float recordGasPrev) {
        this.recordGasPrev = recordGasPrev;
    }

    public int getBillId() {
        return billId;
    }

    public void setBillId(int billId) {
        this.billId = billId;
    }

    public int getContractId() {
        return contractId;
    }

    public void setContractId(int contractId) {
        this.contractId = contractId;
    }

    public ContractBean getContract() {
        return contract;
    }

    public void setContract(ContractBean contract) {
        this.contract = contract;
    }

    public long getTransferTime() {
        return transferTime;
    }

    public void setTransferTime(long transferTime) {
        this.transferTime = transferTime;
    }

    public long getSettleTime() {
        return settleTime;
    }

    public void setSettleTime(long settleTime) {
        this.settleTime = settleTime;
    }

    public Float getCostTotal() {
        return costTotal;
    }

    public void setCostTotal(Float costTotal) {
        this.costTotal = costTotal;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public Float getCostRent() {
        return costRent;
    }

    public void setCostRent(Float costRent) {
        this.costRent = costRent;
    }

    public Float getCostWater() {
        return costWater;
    }

    public void setCostWater(Float costWater) {
        this.costWater = costWater;
    }

    public Float getCostElectric() {
        return costElectric;
    }

    public void setCostElectric(Float costElectric) {
        this.costElectric = costElectric;
    }

    public Float getCostPm() {
        return costPm;
    }

    public void setCostPm(Float costPm) {
        this.costPm = costPm;
    }

    public Float getCostParking() {
        return costParking;
    }

    public void setCostParking(Float costParking) {
        this.costParking = costParking;
    }

    public Float getCostInternet() {
        return costInternet;
    }

    public void setCostInternet(Float costInternet) {
        this.costInternet = costInternet;
    }

    public Float getCostTv() {
        return costTv;
    }

    public void setCostTv(Float costTv) {
        this.costTv = costTv;
    }

    public Float getRecordWater() {
        return recordWater;
    }

    public void setRecordWater(Float recordWater) {
        this.recordWater = recordWater;
    }

    public Float getRecordElectric() {
        return recordElectric;
    }

    public void setRecordElectric(Float recordElectric) {
        this.recordElectric = recordElectric;
    }

    public String getRecordDate() {
        return recordDate;
    }

    public void setRecordDate(String recordDate) {
        this.recordDate = recordDate;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getTransferChannel() {
        return transferChannel;
    }

    public void setTransferChannel(int transferChannel) {
        this.transferChannel = transferChannel;
    }

    public String getBillNumber() {
        return billNumber;
    }

    public void setBillNumber(String billNumber) {
        this.billNumber = billNumber;
    }

    public ChargeBean getCharge() {
        return charge;
    }

    public void setCharge(ChargeBean charge) {
        this.charge = charge;
    }

    /**
     * The hot water cost and readings follow the same nullable Float rules as the other amounts.
     */
    public Float getCostHotwater() {
        return costHotwater;
    }

    public void setCostHotwater(Float costHotwater) {
        this.costHotwater = costHotwater;
    }

    public Float getRecordHotwater() {
        return recordHotwater;
    }

    public void setRecordHotwater(Float recordHotwater) {
        this.recordHotwater = recordHotwater;
    }

    /**
     * Like every Float getter here, this may return null.
     */
    public Float getRecordHotwaterPrev() {
        return recordHotwaterPrev;
    }

    public void setRecordHotwaterPrev(Float recordHotwaterPrev) {
        this.recordHotwaterPrev = recordHotwaterPrev;
    }
}
