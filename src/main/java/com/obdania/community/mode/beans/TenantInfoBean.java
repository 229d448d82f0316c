/*
 * Serializable tenant record: an id, an int addDelete code, the contract user, a tenant count, one
 * deposit file string and a list of paper file strings. The accessors read and write fields
 * directly.
 */
package com.obdania.community.mode.beans;

import java.io.Serializable;
import java.util.List;

public class TenantInfoBean implements Serializable {

    private int id;
    /**
     * A plain int whose codes are not defined here. It defaults to 0 when unset.
     */
    private int addDelete;
    private ContractUser contractUser;
    private int tenantCount;
    private String depositFile;
    /**
     * setPaperFiles stores the caller's list reference, so later changes to that list show here.
     * The field stays null until set, never an empty list by default.
     */
    private List<String> paperFiles;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getAddDelete() {
        return addDelete;
    }

    public void setAddDelete(int addDelete) {
        this.addDelete = addDelete;
    }

    public ContractUser getContractUser() {
        return contractUser;
    }

    public void setContractUser(ContractUser contractUser) {
        this.contractUser = contractUser;
    }

    public int getTenantCount() {
        return tenantCount;
    }

    public void setTenantCount(int tenantCount) {
        this.tenantCount = tenantCount;
    }

    public String getDepositFile() {
        return depositFile;
    }

    public void setDepositFile(String depositFile) {
        this.depositFile = depositFile;
    }

    public List<String> getPaperFiles() {
        return paperFiles;
    }

    public void setPaperFiles(List<String> paperFiles) {
        this.paperFiles = paperFiles;
    }
}
