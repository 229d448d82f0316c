/*
 * Serializable record of one house. It holds ids and int status flags, nested unit, manager and
 * facility beans, and descriptive fields such as name, floor, layout and area. It also holds rent
 * and deposit codes, seven cost strings and a cost description. Every accessor reads or writes its
 * field directly, with no validation or conversion, so codes such as state, type, rentType and
 * depositType are plain ints whose meaning is set outside this class. Numeric fields default to 0
 * and object fields to null.
 */
package com.obdania.community.mode.beans;

import com.obdania.baselibrary.bean.ManagerBean;

import java.io.Serializable;

public class SeeRentionHouseBean implements Serializable{

    private int houseId;
    /**
     * State, valid and verified are ints rather than booleans, and 0 is also their default. An
     * unset value therefore cannot be told apart from an explicit 0.
     */
    private int state;
    private int ownerUid;
    private int managerUid;
    private int valid;
    private int verified;
    /**
     * When unit, manager or facilitie is non-null, its class must also be Serializable, or Java
     * serialization of this bean throws NotSerializableException.
     */
    private UnitBean unit;
    private ManagerBean manager;
    private String name;
    private int floor;
    private int type;
    private String layout;
    /**
     * Area and rent are ints, so only whole values fit.
     */
    private int area;
    private int rentType;
    private int rent;
    /**
     * An int here, while SeeRentionSearchParamsBean keeps depositType as a String, so moving a
     * value between the two beans needs a conversion.
     */
    private int depositType;
    /**
     * The cost fields are Strings, so each may hold any text or null. Nothing here parses them as
     * numbers.
     */
    private String costWater;
    private String costElectric;
    private String costGas;
    private String costTv;
    private String costInternet;
    private String costPm;
    private String costOther;
    private String costDescription;
    private FacilitieBean facilitie;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getOwnerUid() {
        return ownerUid;
    }

    public void setOwnerUid(int ownerUid) {
        this.ownerUid = ownerUid;
    }

    public int getManagerUid() {
        return managerUid;
    }

    public void setManagerUid(int managerUid) {
        this.managerUid = managerUid;
    }

    public int getValid() {
        return valid;
    }

    public void setValid(int valid) {
        this.valid = valid;
    }

    public int getVerified() {
        return verified;
    }

    public void setVerified(int verified) {
        this.verified = verified;
    }

    public int getHouseId() {
        return houseId;
    }

    public void setHouseId(int houseId) {
        this.houseId = houseId;
    }

    /**
     * Returns the stored reference, so changes made through it alter this bean's unit.
     */
    public UnitBean getUnit() {
        return unit;
    }

    public void setUnit(UnitBean unit) {
        this.unit = unit;
    }

    public ManagerBean getManager() {
        return manager;
    }

    public void setManager(ManagerBean manager) {
        this.manager = manager;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getFloor() {
        return floor;
    }

    public void setFloor(int floor) {
        this.floor = floor;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getLayout() {
        return layout;
    }

    public void setLayout(String layout) {
        this.layout = layout;
    }

    public int getArea() {
        return area;
    }

    public void setArea(int area) {
        this.area = area;
    }

    public int getRentType() {
        return rentType;
    }

    public void setRentType(int rentType) {
        this.rentType = rentType;
    }

    public int getRent() {
        return rent;
    }

    public void setRent(int rent) {
        this.rent = rent;
    }

    public String getCostWater() {
        return costWater;
    }

    public void setCostWater(String costWater) {
        this.costWater = costWater;
    }

    public String getCostElectric() {
        return costElectric;
    }

    public void setCostElectric(String costElectric) {
        this.costElectric = costElectric;
    }

    public String getCostGas() {
        return costGas;
    }

    public void setCostGas(String costGas) {
        this.costGas = costGas;
    }

    public String getCostTv() {
        return costTv;
    }

    public void setCostTv(String costTv) {
        this.costTv = costTv;
    }

    public String getCostInternet() {
        return costInternet;
    }

    public void setCostInternet(String costInternet) {
        this.costInternet = costInternet;
    }

    public String getCostPm() {
        return costPm;
    }

    public void setCostPm(String costPm) {
        this.costPm = costPm;
    }

    public String getCostOther() {
        return costOther;
    }

    public void setCostOther(String costOther) {
        this.costOther = costOther;
    }

    public String getCostDescription() {
        return costDescription;
    }

    public void setCostDescription(String costDescription) {
        this.costDescription = costDescription;
    }

    public int getDepositType() {
        return depositType;
    }

    public void setDepositType(int depositType) {
        this.depositType = depositType;
    }

    public FacilitieBean getFacilitie() {
        return facilitie;
    }

    public void setFacilitie(FacilitieBean facilitie) {
        this.facilitie = facilitie;
    }
}
