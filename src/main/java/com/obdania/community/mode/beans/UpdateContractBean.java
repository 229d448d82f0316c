/*
 * Compares an old and a new ContractBean field by field and records, in one boolean flag per
 * field, whether that field changed; callers read the flags through the is/set accessors.
 * compareModify stores both contracts in the public fields, sets the flags and returns this.
 * getConfigList later reads those same stored contracts and the fixed stringArray to build a list
 * of facility entries tagged with how each facility differs. getConfigList needs both stored
 * contracts non-null, so compareModify (or both setters) must run first. Some comparisons set no
 * flag for certain null cases, so an instance reused for a second comparison can keep flags from
 * the first.
 */
package com.obdania.community.mode.beans;

import android.text.TextUtils;

import com.obdania.baselibrary.bean.BaseRoomConfigBean;
import com.obdania.baselibrary.utils.RentDateUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Holds the two contracts compared last and one flag per contract field; a flag is true when
 * compareModify judged that field changed.
 */
public class UpdateContractBean implements Serializable {
    /**
     * Read by getConfigList together with newContractBean; both must be non-null there or it
     * throws NullPointerException.
     */
    public ContractBean oldContractBean;
    /**
     * Fixed facility names; getConfigList reports only facilities whose names appear here, and in
     * this array's order.
     */
    public static final String[] stringArray = {"BED", "ROBE", "BLINDS",
            "DRESSER", "AIRCON", "WATER-HEATER", "FRIDGES", "WASHER", "TV",
            "INTERNET", "DESK", "SOFA"};
    public ContractBean newContractBean;
    private boolean isMonthBilling;//月结算周期
    private boolean isRent;
    private boolean isDeposit;
    private boolean isStartDate;
    private boolean isEndDate;
    /**
     * True when the rental term that RentDateUtils.getNewTerm2 derives from each contract's start
     * and end dates differs.
     */
    private boolean isTearm;
    private boolean isHouseType;
    private boolean isHouseLayout;
    private boolean isHouseArea;
    private boolean isRentType;
    private boolean isCostWater;
    private boolean isMinCostWater;
    private boolean isMinCostGas;
    private boolean isMinCostHotWater;
    private boolean isCostHotWater;
    private boolean isCostElectric;
    private boolean isMinCostElectric;
    private boolean isCostGas;
    private boolean isCostTv;
    private boolean isCostInternet;
    private boolean isCostPm;
    private boolean isCostParking;
    private boolean isCostOther;
    private boolean isCostDescription;
    private boolean isAdditionalDescription;
    private boolean isDepositType;
    private boolean isBillingDay;
    private boolean isRecordWater;
    private boolean isRecordElectric;
    private boolean isRecordGas;
    private boolean isRecordHotWater;
    /**
     * Tracks changes to the facility extends value; compareModify leaves it untouched for several
     * null combinations, so it can keep an earlier value.
     */
    private boolean isExtend;


    public boolean isExtend() {
        return isExtend;
    }

    public void setExtend(boolean extend) {
        isExtend = extend;
    }


    public boolean isMinCostElectric() {
        return isMinCostElectric;
    }

    public void setMinCostElectric(boolean minCostElectric) {
        isMinCostElectric = minCostElectric;
    }

    public boolean isMinCostWater() {
        return isMinCostWater;
    }

    public void setMinCostWater(boolean minCostWater) {
        isMinCostWater = minCostWater;
    }

    public boolean isMinCostGas() {
        return isMinCostGas;
    }

    public void setMinCostGas(boolean minCostGas) {
        isMinCostGas = minCostGas;
    }

    public ContractBean getOldContractBean() {
        return oldContractBean;
    }

    public void setOldContractBean(ContractBean oldContractBean) {
        this.oldContractBean = oldContractBean;
    }

    public boolean isMonthBilling() {
        return isMonthBilling;
    }

    public void setMonthBilling(boolean monthBilling) {
        isMonthBilling = monthBilling;
    }

    public boolean isMinCostHotWater() {
        return isMinCostHotWater;
    }

    public void setMinCostHotWater(boolean minCostHotWater) {
        isMinCostHotWater = minCostHotWater;
    }

    public boolean isRecordHotWater() {
        return isRecordHotWater;
    }

    public void setRecordHotWater(boolean recordHotWater) {
        isRecordHotWater = recordHotWater;
    }

    public boolean isCostHotWater() {
        return isCostHotWater;
    }

    public void setCostHotWater(boolean costHotWater) {
        isCostHotWater = costHotWater;
    }

    public ContractBean getNewContractBean() {
        return newContractBean;
    }

    public void setNewContractBean(ContractBean newContractBean) {
        this.newContractBean = newContractBean;
    }

    public boolean isRent() {
        return isRent;
    }

    public void setRent(boolean rent) {
        isRent = rent;
    }

    public boolean isDeposit() {
        return isDeposit;
    }

    public void setDeposit(boolean deposit) {
        isDeposit = deposit;
    }

    public boolean isStartDate() {
        return isStartDate;
    }

    public void setStartDate(boolean startDate) {
        isStartDate = startDate;
    }

    public boolean isTearm() {
        return isTearm;
    }

    public void setTearm(boolean tearm) {
        isTearm = tearm;
    }

    public boolean isEndDate() {
        return isEndDate;
    }

    public void setEndDate(boolean endDate) {
        isEndDate = endDate;
    }

    public boolean isBillingDay() {
        return isBillingDay;
    }

    public void setBillingDay(boolean billingDay) {
        isBillingDay = billingDay;
    }

    public boolean isRecordWater() {
        return isRecordWater;
    }

    public void setRecordWater(boolean recordWater) {
        isRecordWater = recordWater;
    }

    public boolean isRecordElectric() {
        return isRecordElectric;
    }

    public void setRecordElectric(boolean recordElectric) {
        isRecordElectric = recordElectric;
    }

    public boolean isRecordGas() {
        return isRecordGas;
    }

    public void setRecordGas(boolean recordGas) {
        isRecordGas = recordGas;
    }

    public boolean isHouseType() {
        return isHouseType;
    }

    public void setHouseType(boolean houseType) {
        isHouseType = houseType;
    }

    public boolean isHouseLayout() {
        return isHouseLayout;
    }

    public void setHouseLayout(boolean houseLayout) {
        isHouseLayout = houseLayout;
    }

    public boolean isHouseArea() {
        return isHouseArea;
    }

    public void setHouseArea(boolean houseArea) {
        isHouseArea = houseArea;
    }

    public boolean isRentType() {
        return isRentType;
    }

    public void setRentType(boolean rentType) {
        isRentType = rentType;
    }

    public boolean isCostWater() {
        return isCostWater;
    }

    public void setCostWater(boolean costWater) {
        isCostWater = costWater;
    }

    public boolean isCostElectric() {
        return isCostElectric;
    }

    public void setCostElectric(boolean costElectric) {
        isCostElectric = costElectric;
    }

    public boolean isCostGas() {
        return isCostGas;
    }

    public void setCostGas(boolean costGas) {
        isCostGas = costGas;
    }

    public boolean isCostTv() {
        return isCostTv;
    }

    public void setCostTv(boolean costTv) {
        isCostTv = costTv;
    }

    public boolean isCostInternet() {
        return isCostInternet;
    }

    public void setCostInternet(boolean costInternet) {
        isCostInternet = costInternet;
    }

    public boolean isCostPm() {
        return isCostPm;
    }

    public void setCostPm(boolean costPm) {
        isCostPm = costPm;
    }

    public boolean isCostParking() {
        return isCostParking;
    }

    public void setCostParking(boolean costParking) {
        isCostParking = costParking;
    }

    public boolean isCostOther() {
        return isCostOther;
    }

    public void setCostOther(boolean costOther) {
        isCostOther = costOther;
    }

    public boolean isCostDescription() {
        return isCostDescription;
    }

    public void setCostDescription(boolean costDescription) {
        isCostDescription = costDescription;
    }

    public boolean isAdditionalDescription() {
        return isAdditionalDescription;
    }

    public void setAdditionalDescription(boolean additionalDescription) {
        isAdditionalDescription = additionalDescription;
    }

    public boolean isDepositType() {
        return isDepositType;
    }

    public void setDepositType(boolean depositType) {
        isDepositType = depositType;
    }

    /**
     * Stores both contracts, then sets each change flag by comparing the matching fields, and
     * returns this so calls can be chained. Both arguments must be non-null. The old contract's
     * start and end dates must also be non-null, because equals is called on them.
     */
    public UpdateContractBean compareModify(ContractBean oldContractBean, ContractBean newContractBean) {
        setOldContractBean(oldContractBean);
        setNewContractBean(newContractBean);
        //租金
        if (oldContractBean.getRent() != null && newContractBean.getRent() != null) {
            // Both rents present: compare by equals. A null on only one side counts as a change.
            // Nulls on both sides match no branch, so isRent keeps its prior value (false on a
            // fresh instance). Deposit below follows the same rule.
            if (oldContractBean.getRent().equals(newContractBean.getRent())) {
                setRent(false);
            } else {
                setRent(true);
            }
        } else if (oldContractBean.getRent() == null && newContractBean.getRent() != null) {
            setRent(true);
        } else if (oldContractBean.getRent() != null && newContractBean.getRent() == null) {
            setRent(true);
        }
        //押金
        if (oldContractBean.getDeposit() != null && newContractBean.getDeposit() != null) {
            if (oldContractBean.getDeposit().equals(newContractBean.getDeposit())) {
                setDeposit(false);
            } else {
                setDeposit(true);
            }
        } else if (oldContractBean.getDeposit() == null && newContractBean.getDeposit() != null) {
            setDeposit(true);
        } else if (oldContractBean.getDeposit() != null && newContractBean.getDeposit() == null) {
            setDeposit(true);
        }
        //制定起租日期
        if (oldContractBean.getStartDate().equals(newContractBean.getStartDate())) {
            setStartDate(false);
        } else {
            setStartDate(true);
        }
        //租赁期
        if (RentDateUtils.getNewTerm2(oldContractBean.getStartDate(), oldContractBean.getEndDate()) == RentDateUtils.getNewTerm2(newContractBean.getStartDate(), newContractBean.getEndDate())) {
            // Only what getNewTerm2 returns for each start and end pair is compared, so this flag
            // is judged apart from the start-date and end-date flags.
            setTearm(false);
        } else {
            setTearm(true);
        }
        //租赁结束日期
        if (oldContractBean.getEndDate().equals(newContractBean.getEndDate())) {
            setEndDate(false);
        } else {
            setEndDate(true);
        }
        //缴费日期
        if (oldContractBean.getBillingDay() == newContractBean.getBillingDay()) {
            setBillingDay(false);
        } else {
            setBillingDay(true);
        }
        //水表
        if (oldContractBean.getRecordWater() != null && newContractBean.getRecordWater() != null) {
            if (oldContractBean.getRecordWater().equals(newContractBean.getRecordWater())) {
                // Meter readings differ from rent: a reading present in the old contract but null
                // in the new one is set as unchanged, and both null leaves the flag as it was. The
                // electric, gas and hot-water blocks below repeat this rule.
                setRecordWater(false);
            } else {
                setRecordWater(true);
            }
        } else if (oldContractBean.getRecordWater() == null && newContractBean.getRecordWater() != null) {
            setRecordWater(true);
        } else if (oldContractBean.getRecordWater() != null && newContractBean.getRecordWater() == null) {
            setRecordWater(false);
        }
        //电表
        if (oldContractBean.getRecordElectric() != null && newContractBean.getRecordElectric() != null) {
            if (oldContractBean.getRecordElectric().equals(newContractBean.getRecordElectric())) {
                setRecordElectric(false);
            } else {
                setRecordElectric(true);
            }
        } else if (oldContractBean.getRecordElectric() == null && newContractBean.getRecordElectric() != null) {
            setRecordElectric(true);
        } else if (oldContractBean.getRecordElectric() != null && newContractBean.getRecordElectric() == null) {
            setRecordElectric(false);
        }

        //燃气表
        if (oldContractBean.getRecordGas() != null && newContractBean.getRecordGas() != null) {
            if (oldContractBean.getRecordGas().equals(newContractBean.getRecordGas())) {
                setRecordGas(false);
            } else {
                setRecordGas(true);
            }
        } else if (oldContractBean.getRecordGas() == null && newContractBean.getRecordGas() != null) {
            setRecordGas(true);
        } else if (oldContractBean.getRecordGas() != null && newContractBean.getRecordGas() == null) {
            setRecordGas(false);
        }
        //热水表
        if (oldContractBean.getRecordHotWater() != null && newContractBean.getRecordHotWater() != null) {
            if (oldContractBean.getRecordHotWater().equals(newContractBean.getRecordHotWater())) {
                setRecordHotWater(false);
            } else {
                setRecordHotWater(true);
            }
        } else if (oldContractBean.getRecordHotWater() == null && newContractBean.getRecordHotWater() != null) {
            setRecordHotWater(true);
        } else if (oldContractBean.getRecordHotWater() != null && newContractBean.getRecordHotWater() == null) {
            setRecordHotWater(false);
        }
        //房型
        if (oldContractBean.getHouseType() == newContractBean.getHouseType()) {
            setHouseType(false);
        } else {
            setHouseType(true);
        }
        //户型
        if (!TextUtils.isEmpty(oldContractBean.getHouseLayout()) && !TextUtils.isEmpty(newContractBean.getHouseLayout())) {
            if (oldContractBean.getHouseLayout().equals(newContractBean.getHouseLayout())) {
                setHouseLayout(false);
            } else {
                setHouseLayout(true);
            }
        } else {
            // An empty or null layout on either side, even on both, counts as changed.
            setHouseLayout(true);
        }
        //面积
        if (String.valueOf(oldContractBean.getHouseArea()).equals(String.valueOf(newContractBean.getHouseArea()))) {
            // Comparing String.valueOf text means equals is never called on a null value; if the
            // getter returns an object, two nulls both become "null" and match. The cost,
            // minimum-cost and hot-water checks below use the same idiom.
            setHouseArea(false);
        } else {
            setHouseArea(true);
        }
        //出租类型
        if (oldContractBean.getRentType() == newContractBean.getRentType()) {
            setRentType(false);
        } else {
            setRentType(true);
        }
        //水费
        if (String.valueOf(oldContractBean.getCostWater()).equals(String.valueOf(newContractBean.getCostWater()))) {
            setCostWater(false);
        } else {
            setCostWater(true);
        }
        //电
        if (String.valueOf(oldContractBean.getCostElectric()).equals(String.valueOf(newContractBean.getCostElectric()))) {
            setCostElectric(false);
        } else {
            setCostElectric(true);
        }
        //燃气
        if (String.valueOf(oldContractBean.getCostGas()).equals(String.valueOf(newContractBean.getCostGas()))) {
            setCostGas(false);
        } else {
            setCostGas(true);
        }
        //有线电视
        if (String.valueOf(oldContractBean.getCostTv()).equals(String.valueOf(newContractBean.getCostTv()))) {
            setCostTv(false);
        } else {
            setCostTv(true);
        }
        //网络
        if (String.valueOf(oldContractBean.getCostInternet()).equals(String.valueOf(newContractBean.getCostInternet()))) {
            setCostInternet(false);
        } else {
            setCostInternet(true);
        }
        //物业
        if (String.valueOf(oldContractBean.getCostPm()).equals(String.valueOf(newContractBean.getCostPm()))) {
            setCostPm(false);
        } else {
            setCostPm(true);
        }
        //停车
        if (String.valueOf(oldContractBean.getCostParking()).equals(String.valueOf(newContractBean.getCostParking()))) {
            setCostParking(false);
        } else {
            setCostParking(true);
        }
        //其他
        if (String.valueOf(oldContractBean.getCostOther()).equals(String.valueOf(newContractBean.getCostOther()))) {
            setCostOther(false);
        } else {
            setCostOther(true);
        }
        //费用说明
        if (!TextUtils.isEmpty(oldContractBean.getCostDescription()) && !TextUtils.isEmpty(newContractBean.getCostDescription())) {
            // Cost description: text added on the new side counts as changed, and text cleared on
            // the new side counts as unchanged. Both empty matches no branch, leaving the flag as
            // it was.
            if (oldContractBean.getCostDescription().equals(newContractBean.getCostDescription())) {
                setCostDescription(false);
            } else {
                setCostDescription(true);
            }
        } else if (TextUtils.isEmpty(oldContractBean.getCostDescription()) && !TextUtils.isEmpty(newContractBean.getCostDescription())) {
            setCostDescription(true);
        } else if (!TextUtils.isEmpty(oldContractBean.getCostDescription()) && TextUtils.isEmpty(newContractBean.getCostDescription())) {
            setCostDescription(false);
        }
        //补充说明
        if (!TextUtils.isEmpty(oldContractBean.getAdditionalDescription()) && !TextUtils.isEmpty(newContractBean.getAdditionalDescription())) {
            if (oldContractBean.getAdditionalDescription().equals(newContractBean.getAdditionalDescription())) {
                setAdditionalDescription(false);
            } else {
                setAdditionalDescription(true);
            }
        } else {
            // Unlike the cost description, an empty or null additional description on either side
            // counts as changed.
            setAdditionalDescription(true);
        }

        // isExtend turns true when both extends are present and differ, or when the new facility
        // or its extends appears where the old one was null. It turns false only when both extends
        // are equal; every other null combination leaves the flag unchanged.
        if (oldContractBean.getFacilitie() != null && newContractBean.getFacilitie() != null) {
            if (oldContractBean.getFacilitie().getExtends() != null && newContractBean.getFacilitie().getExtends() != null) {
                if (oldContractBean.getFacilitie().getExtends().equals(newContractBean.getFacilitie().getExtends())) {
                    setExtend(false);
                } else {
                    setExtend(true);
                }
            } else if (oldContractBean.getFacilitie().getExtends() == null && newContractBean.getFacilitie().getExtends() != null) {
                setExtend(true);
            }
        } else if (oldContractBean.getFacilitie() == null && newContractBean.getFacilitie() != null) {
            setExtend(true);
        }
        // Minimum-cost fields use the negated form of the same text comparison; a differing text
        // sets the flag, matching text clears it.
        if (!String.valueOf(oldContractBean.getMinCostGas()).equals(String.valueOf(newContractBean.getMinCostGas())))
            setMinCostGas(true);
        else
            setMinCostGas(false);
        if (!String.valueOf(oldContractBean.getMinCostElectric()).equals(String.valueOf(newContractBean.getMinCostElectric())))
            setMinCostElectric(true);
        else
            setMinCostElectric(false);
        if (!String.valueOf(oldContractBean.getMinCostWater()).equals(String.valueOf(newContractBean.getMinCostWater())))
            setMinCostWater(true);
        else
            setMinCostWater(false);
        if (!String.valueOf(oldContractBean.getMinCostHotWater()).equals(String.valueOf(newContractBean.getMinCostHotWater())))
            setMinCostHotWater(true);
        else setMinCostHotWater(false);
        if (!String.valueOf(oldContractBean.getCostHotWater()).equals(String.valueOf(newContractBean.getCostHotWater())))
            setCostHotWater(true);
        else setCostHotWater(false);
        // Compared with != on whatever getMonthBilling returns; equal values clear the flag.
        if (oldContractBean.getMonthBilling() != newContractBean.getMonthBilling())
            setMonthBilling(true);
        else setMonthBilling(false);
        return this;
    }


    /**
     * Builds the facility change list from the stored contracts. Each facility name gets state 1
     * if only the old list has it, 2 if only the new list has it, and 3 if both have it. Only
     * names found in stringArray are returned, in that array's order. Example: old [BED, TV] and
     * new [TV, SOFA] give BED with 1, TV with 3 and SOFA with 2.
     */
    public List<BaseRoomConfigBean> getConfigList() {
        //item集合
        List<BaseRoomConfigBean> bases = new ArrayList<>();
        // Fresh base entries are made on each call, one per stringArray name; these become the
        // returned items.
        for (String s : stringArray) {
            BaseRoomConfigBean b = new BaseRoomConfigBean();
            b.setNameSrc(s);
            bases.add(b);
        }
        List<BaseRoomConfigBean> configBeanList = new ArrayList<>();
        // Merging into state 3 only happens when both facilities and both lists are present;
        // otherwise each side's entries are added separately.
        if (oldContractBean.getFacilitie() != null && newContractBean.getFacilitie() != null) {
            if (oldContractBean.getFacilitie().getList() != null && newContractBean.getFacilitie().getList() != null) {
                List<String> oldFList = oldContractBean.getFacilitie().getList();
                List<String> newFList = newContractBean.getFacilitie().getList();
                // Work on copies so removeAll and addAll do not change the contracts' own lists.
                List<String> oldFListTemp = new ArrayList<String>(oldFList);
                List<String> newFListTemp = new ArrayList<String>(newFList);
                //合并两个List 并且去除重复值
                newFListTemp.removeAll(oldFListTemp);
                oldFListTemp.addAll(newFListTemp);
                List<String> unionFlist = new ArrayList<>(oldFListTemp);
                for (String s : unionFlist) {
                    BaseRoomConfigBean b = new BaseRoomConfigBean();
                    b.setNameSrc(s);
                    configBeanList.add(b);
                }
                // First pass marks every entry whose name is in the old list with state 1.
                for (String s : oldFList) {
                    for (BaseRoomConfigBean config : configBeanList) {
                        if (s.equals(config.getNameSrc())) {
                            config.setState(1);
                        }
                    }
                }
                for (String s : newFList) {
                    for (BaseRoomConfigBean config : configBeanList) {
                        if (s.equals(config.getNameSrc())) {
                            // Second pass: an entry still at 0 is new-only and becomes 2; one
                            // already at 1 is in both lists and becomes 3.
                            if (config.getState() == 0) {
                                config.setState(2);
                            } else if (config.getState() == 1) {
                                config.setState(3);
                            }
                        }
                    }
                }
            } else {
                // Here at least one list is null, so there is no merging: old names get state 1
                // and new names get state 2 as separate entries.
                if (oldContractBean.getFacilitie().getList() != null) {
                    List<String> oldFList = oldContractBean.getFacilitie().getList();
                    for (String s : oldFList) {
                        BaseRoomConfigBean b = new BaseRoomConfigBean();
                        b.setNameSrc(s);
                        b.setState(1);
                        configBeanList.add(b);
                    }
                }
                if (newContractBean.getFacilitie().getList() != null) {
                    List<String> newFList = newContractBean.getFacilitie().getList();
                    for (String s : newFList) {
                        BaseRoomConfigBean b = new BaseRoomConfigBean();
                        b.setNameSrc(s);
                        b.setState(2);
                        configBeanList.add(b);
                    }
                }

            }
        } else {
            // At least one facility is null: the same separate state 1 and state 2 entries as
            // above, taken from whichever side has a list.
            if (oldContractBean.getFacilitie() != null && oldContractBean.getFacilitie().getList() != null) {
                List<String> oldFList = oldContractBean.getFacilitie().getList();
                for (String s : oldFList) {
                    BaseRoomConfigBean b = new BaseRoomConfigBean();
                    b.setNameSrc(s);
                    b.setState(1);
                    configBeanList.add(b);
                }

            }
            if (newContractBean.getFacilitie() != null && newContractBean.getFacilitie().getList() != null) {
                List<String> newFList = newContractBean.getFacilitie().getList();
                for (String s : newFList) {
                    BaseRoomConfigBean b = new BaseRoomConfigBean();
                    b.setNameSrc(s);
                    b.setState(2);
                    configBeanList.add(b);
                }
            }
        }

        //配置是否发生变化
        LinkedList<BaseRoomConfigBean> listItems = new LinkedList<>();
        for (BaseRoomConfigBean baseRoomConfigBean : bases) {
            for (BaseRoomConfigBean bean : configBeanList) {
                // Names outside stringArray are dropped here. If several entries share a base
                // name, the last one in configBeanList sets the state. So a name added separately
                // from both sides ends with 2, because new entries follow old ones.
                if (baseRoomConfigBean.getNameSrc().equals(bean.getNameSrc()) && bean.getState() > 0) {
                    baseRoomConfigBean.setState(bean.getState());
                    // Guards against adding the same base entry twice when several entries share
                    // its name.
                    if (listItems.indexOf(baseRoomConfigBean) == -1) {
                        listItems.add(baseRoomConfigBean);
                    }
                }
            }
        }

        // Returned as a LinkedList; in the merged case, facilities present in both lists appear
        // too, with state 3.
        return listItems;

    }
}
