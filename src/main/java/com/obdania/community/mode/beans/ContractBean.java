/*
 * Serializable holder for one rental contract: landlord and tenant parties, the house, rent and
 * deposit terms, per-utility charges, minimum charges and last meter readings, billing schedule,
 * confirmation and lock states, and screen flags such as highlight, selection and history. Almost
 * every member is a plain field with a getter and setter, so values pass through unchanged between
 * whoever sets them and whoever reads them. The one conversion is for paper contract files, which
 * are stored as a list but can also be written and read as one comma-separated string. Four fields
 * (minCostHotWater, costOther, createTime, updateTime) are declared among or after the methods
 * rather than at the top.
 */
package com.obdania.community.mode.beans;

import com.obdania.baselibrary.bean.BaseRedeemBean;
import com.obdania.community.utils.ListUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Money amounts, meter readings and house area use boxed Float, so an unset one is null and
 * unboxing it into a float throws NullPointerException; the int, long and boolean fields fall back
 * to 0 or false instead, so 0 cannot be told apart from a value that was never set.
 */
public class ContractBean implements Serializable {
    //是否从信息页跳转过来
    private boolean IsMessge;

    //我的房源活动入口
    private int myRoomActivityType;
    //最低电费
    private Float minCostElectric;
    //是否历史账单
    private boolean historyList;
    //最低水费
    private Float minCostWater;
    //最低气费
    private Float minCostGas;
    //合同描述信息
    private String cause;

    //是否高亮显示  true： 显示高亮合同
    private boolean highlight;
    //返现密码
    private int redeemCode;
    //返现内容
    private BaseRedeemBean redeem;
    //合同状态
    private int state;
    //上次抄表燃气数
    private Float recordGas;
    //上次抄表热水数
    private Float recordHotWater;
    //气费
    private Float costGas;
    //热水费
    private Float costHotWater;
    // 月份计费
    private int monthBilling;
    //房源类别
    private int houseType;
    //续签
    private boolean isNenewContractBean;
    //是否选中
    private boolean isSelect;
    //上次抄表水量
    private Float recordWater;
    //上次抄表电量
    private Float recordElectric;
    //设施设备
    private FacilitieBean facilitie;
    //水费
    private Float costWater;
    //电费
    private Float costElectric;
    //有线电视费
    private Float costTv;
    //网络宽带费*
    private Float costInternet;
    //物业费
    private Float costPm;
    //停车费
    private Float costParking;
    //账单个性信息
    private String costDescription;
    //ContractId 合同持久化ID
    private int contractId;
    //CaseSerial 合同编号
    private String caseSerial;
    //Generation 合同份数
    private int generation;
    //StartDate 合同开始时间
    private String startDate;
    //EndDate 合同结束时间
    private String endDate;
    //A User  房东信息
    private ContractUser aUser;
    //B User  租客信息
    private ContractUser bUser;
    //租客列表
    private List<ContractUser> tenants;
    //AConfirmed A-User   是否确认
    private int aConfirmed;
    //BConfirmed B-User   是否确认
    private int bConfirmed;
    //house 房源  主要是基本信息 如标题  省市区  地址 经纬度等
    private HouseBean house;
    //TenantCount   租户数量
    private int tenantCount;
    //HouseLayout
    private String houseLayout;
    //HouseArea
    private Float houseArea;
    //付款周期
    private int rentType;
    //月租金
    private Float rent;
    //押金
    private Float deposit;
    //DepositType 付款方式
    private int depositType;
    //DepositFile 押金收据
    private String depositFile;
    //合同纸质版
    private List<String> paperFiles;
    //账单日
    private int billingDay;
    /**
     * Billing and meter-record dates are plain strings, like startDate and endDate; this class
     * does no parsing or format check, so whatever text is set is what is read back.
     */
    private String billDate;
    private String recordDate;
    //确认锁定状态
    private int locked;
    /**
     * Free-text extra terms, null until set.
     */
    private String additionalDescription;

    public Float getCostHotWater() {
        return costHotWater;
    }

    public void setCostHotWater(Float costHotWater) {
        this.costHotWater = costHotWater;
    }

    /**
     * Reads minCostHotWater, which is declared further down; Java lets a method use a field
     * declared later in the class.
     */
    public Float getMinCostHotWater() {
        return minCostHotWater;
    }

    public void setMinCostHotWater(Float minCostHotWater) {
        this.minCostHotWater = minCostHotWater;
    }

    public int getMonthBilling() {
        return monthBilling;
    }

    public void setMonthBilling(int monthBilling) {
        this.monthBilling = monthBilling;
    }

    //最低热水
    private Float minCostHotWater;

    public BaseRedeemBean getRedeem() {
        return redeem;
    }

    public void setRedeem(BaseRedeemBean redeem) {
        this.redeem = redeem;
    }

    public boolean isMessge() {
        return IsMessge;
    }

    /**
     * Writes the capitalised IsMessge field; under JavaBeans naming this isMessge/setMessge pair
     * makes the property messge, not IsMessge.
     */
    public void setMessge(boolean messge) {
        IsMessge = messge;
    }

    public int getMyRoomActivityType() {
        return myRoomActivityType;
    }

    public void setMyRoomActivityType(int myRoomActivityType) {
        this.myRoomActivityType = myRoomActivityType;
    }

    public Float getMinCostElectric() {
        return minCostElectric;
    }

    public void setMinCostElectric(Float minCostElectric) {
        this.minCostElectric = minCostElectric;
    }

    public boolean isHistoryList() {
        return historyList;
    }

    public void setHistoryList(boolean historyList) {
        this.historyList = historyList;
    }

    public Float getMinCostWater() {
        return minCostWater;
    }

    public void setMinCostWater(Float minCostWater) {
        this.minCostWater = minCostWater;
    }

    public Float getMinCostGas() {
        return minCostGas;
    }

    public void setMinCostGas(Float minCostGas) {
        this.minCostGas = minCostGas;
    }

    public String getCause() {
        return cause;
    }

    public void setCause(String cause) {
        this.cause = cause;
    }

    public boolean isHighlight() {
        return highlight;
    }

    public void setHighlight(boolean highlight) {
        this.highlight = highlight;
    }

    /**
     * redeemCode is a primitive int, so an unset code reads as 0.
     */
    public int getRedeemCode() {
        return redeemCode;
    }

    public void setRedeemCode(int redeemCode) {
        this.redeemCode = redeemCode;
    }

    public Float getRecordGas() {
        return recordGas;
    }

    public void setRecordGas(Float recordGas) {
        this.recordGas = recordGas;
    }

    public Float getRecordHotWater() {
        return recordHotWater;
    }

    public void setRecordHotWater(Float recordHotWater) {
        this.recordHotWater = recordHotWater;
    }

    /**
     * Reads costOther, which is declared just below this getter and setter pair.
     */
    public Float getCostOther() {
        return costOther;
    }

    public void setCostOther(Float costOther) {
        this.costOther = costOther;
    }

    //其他费用
    private Float costOther;

    public Float getCostGas() {
        return costGas;
    }

    public void setCostGas(Float costGas) {
        this.costGas = costGas;
    }

    public int getHouseType() {
        return houseType;
    }

    public void setHouseType(int houseType) {
        this.houseType = houseType;
    }


    public boolean isNenewContractBean() {
        return isNenewContractBean;
    }

    /**
     * Writes isNenewContractBean; under JavaBeans naming this pair makes the property
     * nenewContractBean.
     */
    public void setNenewContractBean(boolean nenewContractBean) {
        isNenewContractBean = nenewContractBean;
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

    /**
     * FacilitieBean keeps its own primitive recordWater and recordElectric; nothing here copies
     * between those and this bean's boxed readings, so the two pairs can hold different values.
     */
    public FacilitieBean getFacilitie() {
        return facilitie;
    }

    public void setFacilitie(FacilitieBean facilitie) {
        this.facilitie = facilitie;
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

    public Float getCostTv() {
        return costTv;
    }

    public void setCostTv(Float costTv) {
        this.costTv = costTv;
    }

    public Float getCostInternet() {
        return costInternet;
    }

    public void setCostInternet(Float costInternet) {
        this.costInternet = costInternet;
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

    public String getCostDescription() {
        return costDescription;
    }

    public void setCostDescription(String costDescription) {
        this.costDescription = costDescription;
    }

    public int getContractId() {
        return contractId;
    }

    public void setContractId(int contractId) {
        this.contractId = contractId;
    }

    public String getCaseSerial() {
        return caseSerial;
    }

    public void setCaseSerial(String caseSerial) {
        this.caseSerial = caseSerial;
    }

    public int getGeneration() {
        return generation;
    }

    public void setGeneration(int generation) {
        this.generation = generation;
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

    /**
     * The accessors keep the lowercase a and b after get and set (getaUser, getbUser), which is
     * the JavaBeans form for properties named aUser and bUser.
     */
    public ContractUser getaUser() {
        return aUser;
    }

    public void setaUser(ContractUser aUser) {
        this.aUser = aUser;
    }

    public ContractUser getbUser() {
        return bUser;
    }

    public void setbUser(ContractUser bUser) {
        this.bUser = bUser;
    }

    /**
     * Returns the stored list itself, so a caller's changes show up in this bean; tenantCount is a
     * separate field and is not kept equal to this list's size.
     */
    public List<ContractUser> getTenants() {
        return tenants;
    }

    public void setTenants(List<ContractUser> tenants) {
        this.tenants = tenants;
    }

    /**
     * Each party's confirmation is held as an int code rather than a boolean.
     */
    public int getaConfirmed() {
        return aConfirmed;
    }

    public void setaConfirmed(int aConfirmed) {
        this.aConfirmed = aConfirmed;
    }

    public int getbConfirmed() {
        return bConfirmed;
    }

    public void setbConfirmed(int bConfirmed) {
        this.bConfirmed = bConfirmed;
    }

    public HouseBean getHouse() {
        return house;
    }

    public void setHouse(HouseBean house) {
        this.house = house;
    }

    public int getTenantCount() {
        return tenantCount;
    }

    public void setTenantCount(int tenantCount) {
        this.tenantCount = tenantCount;
    }

    public String getHouseLayout() {
        return houseLayout;
    }

    public void setHouseLayout(String houseLayout) {
        this.houseLayout = houseLayout;
    }

    public Float getHouseArea() {
        return houseArea;
    }

    public void setHouseArea(Float houseArea) {
        this.houseArea = houseArea;
    }

    public int getRentType() {
        return rentType;
    }

    public void setRentType(int rentType) {
        this.rentType = rentType;
    }

    public Float getRent() {
        return rent;
    }

    public void setRent(Float rent) {
        this.rent = rent;
    }

    public Float getDeposit() {
        return deposit;
    }

    public void setDeposit(Float deposit) {
        this.deposit = deposit;
    }

    public int getDepositType() {
        return depositType;
    }

    public void setDepositType(int depositType) {
        this.depositType = depositType;
    }

    public String getDepositFile() {
        return depositFile;
    }

    public void setDepositFile(String depositFile) {
        this.depositFile = depositFile;
    }

    /**
     * Hands the stored list and a "," separator to ListUtils.join, pairing with setPaperFiles,
     * which splits on the same separator.
     */
    public String getPaperFiles() {
        return ListUtils.join(paperFiles, ",");
    }

    /**
     * Turns a comma-separated string into the list. The argument must not be null, because trim()
     * is called on it first. Entries are not trimmed, so "a.jpg, b.jpg" gives "a.jpg" and "
     * b.jpg"; String.split drops trailing empty strings, so "a.jpg," gives just "a.jpg", while
     * ",a.jpg" keeps a leading "".
     */
    public void setPaperFiles(String paperFiles) {
        // A blank or whitespace-only string leads to an empty list rather than a list holding one
        // blank entry.
        if (paperFiles.trim().length() > 0) {
            // Without a comma, the whole string, untrimmed, becomes the single entry, so " a.jpg "
            // is stored as " a.jpg ".
            if (paperFiles.indexOf(",") >= 0) {
                String[] s = paperFiles.split(",");
                // Arrays.asList returns a fixed-size list backed by the split array, so add or
                // remove on it throws UnsupportedOperationException, unlike the ArrayList built in
                // the other two branches.
                this.paperFiles = Arrays.asList(s);
            } else {
                this.paperFiles = new ArrayList<String>();
                this.paperFiles.add(paperFiles);
            }
        } else {
            this.paperFiles = new ArrayList<String>();
        }
    }

    /**
     * Exposes the stored list directly; it is null until one of the two setters runs.
     */
    public List<String> getPaperFilesCollection() {
        return paperFiles;
    }

    /**
     * Stores the given list reference as it is, with no splitting or null check, so passing null
     * here makes getPaperFilesCollection return null.
     */
    public void setPaperFilesCollection(List<String> paperFilesCollection) {
        this.paperFiles = paperFilesCollection;
    }

    public int getBillingDay() {
        return billingDay;
    }

    public void setBillingDay(int billingDay) {
        this.billingDay = billingDay;
    }

    public String getBillDate() {
        return billDate;
    }

    public void setBillDate(String billDate) {
        this.billDate = billDate;
    }

    public String getRecordDate() {
        return recordDate;
    }

    public void setRecordDate(String recordDate) {
        this.recordDate = recordDate;
    }

    /**
     * Lock state of the contract as an int code; each ContractUser carries its own separate locked
     * field.
     */
    public int getLocked() {
        return locked;
    }

    public void setLocked(int locked) {
        this.locked = locked;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * createTime and updateTime are primitive longs declared at the end of the class, so they read
     * 0 until set; this class fixes no unit for them.
     */
    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public String getAdditionalDescription() {
        return additionalDescription;
    }

    public void setAdditionalDescription(String additionalDescription) {
        this.additionalDescription = additionalDescription;
    }

    private long createTime;
    private long updateTime;
}
