/*
 * Declares fetching one community's details by numeric id.
 */
package com.obdania.community.mode;

/**
 * 社区模块
 */
public interface CommunityInfoMode {
    void getCommunityInfos(int communityId, CallBackListener callBackListener);
}
