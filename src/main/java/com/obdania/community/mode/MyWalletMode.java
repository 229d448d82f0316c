package com.obdania.community.mode;

import com.obdania.baselibrary.bean.PagingBean;

public interface MyWalletMode {
	
	/**
	 * 我的钱包
	 */
	public void getWallet(CallBackListener callBackListener);
	
	/**
	 * 钱包账户明细
	 * @param type 明细类型
	 * @param callBackListener
	 */
	public void getWalletRecord(String type,PagingBean pagingBean,
			CallBackListener callBackListener);
	
	/**
	 * 提现接口
	 * @param amount 金额
	 * @param type 提现方式
	 * @param account 账号
	 * @param callBackListener
	 */
	public void walletWithdraw(float amount,int type, String account,
			CallBackListener callBackListener);

	/**
	 * 钱包账户详情
	 * @param id
	 * @param callBackListener
	 */
	public void getWalletRecordInfo(int id, CallBackListener callBackListener);
	
	/**
	 * step1
	 * @param callBackListener
	 */
	public void getMyWalletWxStateStep1(CallBackListener callBackListener);
	/**
	 * step2
	 * @param callBackListener
	 */
	public void getMyWalletWxStateStep2(int state,CallBackListener callBackListener);
}
