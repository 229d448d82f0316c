package com.obdania.community.activity.IView;

import com.obdania.community.mode.beans.ContentsBean;
import com.obdania.community.mode.beans.ContractBean;

import java.util.List;

/**
 * Callback for the community info screen. The contract, the address and the contents list may each
 * be null depending on how far the request got.
 */
public interface ICommunityInfoActivityView extends IBaseView {

    void setRefreshContractListResult(int code, String msg, ContractBean mContractBean, String address, List<ContentsBean> contentsBeanList);
}
