/*
 * Declares two favorites queries, one paged by PagingBean and one driven by
 * MyFavoritesParameterBean, both answering through CallBackListener.
 */
package com.obdania.community.mode;

import com.obdania.baselibrary.bean.PagingBean;
import com.obdania.community.mode.beans.MyFavoritesParameterBean;

public interface MyFavoritesMode {
    public void getMyFavorites( PagingBean pagingBean,CallBackListener callBackListener);
    public void getNewMyFavorites( MyFavoritesParameterBean myFavoritesParameterBean,CallBackListener callBackListener);
}
