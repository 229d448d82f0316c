/*
 * Callbacks a screen implements to upload tenant images, show or hide save and image progress, and
 * receive save results.
 */
package com.obdania.community.presenter;

import com.obdania.community.activity.IView.IBaseView;

public interface IAddHouseRentTenantInfoView extends IBaseView {

    void uploadImage(int type,String key,String fileName);


    void showSaveProgress();

    void dimessSaveProgress();

    void setResult(int status,String message,int flag);

    void showImageProgress();

    void dimessImageProgress();
}
