/*
 * Serializable checkout record that wraps the ContractBean being left, together with a vacate
 * date, reason, mode, state, a deduction amount and a deposit file reference, all through plain
 * accessors.
 */
package com.obdania.community.mode.beans;

import java.io.Serializable;

public class ExitRoomBean implements Serializable{
    public int getCheckoutId() {
        return checkoutId;
    }

    public void setCheckoutId(int checkoutId) {
        this.checkoutId = checkoutId;
    }

    /**
     * Holds the ContractBean reference given to the setter, so changes made to that contract
     * object elsewhere show here.
     */
    public ContractBean getContractBean() {
        return contractBean;
    }

    public void setContractBean(ContractBean contractBean) {
        this.contractBean = contractBean;
    }

    public String getVacateDate() {
        return vacateDate;
    }

    public void setVacateDate(String vacateDate) {
        this.vacateDate = vacateDate;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * deduction is a primitive float, so unlike ContractBean's boxed amounts it cannot be null and
     * reads 0 when unset.
     */
    public float getDeduction() {
        return deduction;
    }

    public void setDeduction(float deduction) {
        this.deduction = deduction;
    }

    public String getDepositFile() {
        return depositFile;
    }

    public void setDepositFile(String depositFile) {
        this.depositFile = depositFile;
    }

    private int checkoutId;

    private ContractBean contractBean;
    private String vacateDate;
    private String reason;
    private int mode;
    private int state;
    private float deduction;
    private String depositFile;


}
