/*
 * Builds every address the app calls on its server from one root read by getApi(). The endpoint
 * constants are each "/app/" plus their own name, and they are computed once, when the class is
 * first initialized. The root is therefore fixed for them by whatever "community.server" holds at
 * that moment, so the property must be set before any code touches ApiConfig. getApi(), getFile()
 * and getUserPhoto() read the property again on every call, so a later change shows up in their
 * results but not in the constants.
 */
package com.obdania.community.config;

/**
 * The server's addresses. Every one is built from one setting, the system property
 * "community.server" (the server's root URL), so that a run points the app at its server.
 */
public class ApiConfig {

    public static String getApi() {
        String api = System.getProperty("community.server", "http://localhost:8880");
        // Only one slash is removed, so a root ending in "//" still keeps one.
        return api.endsWith("/") ? api.substring(0, api.length() - 1) : api;
    }

    private static String api(String path) {
        return getApi() + "/app/" + path;
    }

    /**
     * Static initializers run in declaration order during class initialization, each calling
     * getApi() once, so all these strings share the root read at that time.
     */
    public static final String AdvertisementGetFullList = api("AdvertisementGetFullList");
    public static final String AppFeedBack = api("AppFeedBack");
    public static final String AppGetConfig = api("AppGetConfig");
    public static final String AppLogEvent = api("AppLogEvent");
    public static final String ContractAddTenant = api("ContractAddTenant");
    public static final String ContractDeleteTenant = api("ContractDeleteTenant");
    public static final String ContractUpdateTenant = api("ContractUpdateTenant");
    public static final String DeleteComment = api("DeleteComment");
    public static final String DoorAccessRequest = api("DoorAccessRequest");
    public static final String DoorGetInfo = api("DoorGetInfo");
    public static final String DoorGetOpenRecords = api("DoorGetOpenRecords");
    public static final String DoorOpen = api("DoorOpen");
    public static final String GetArticleDetail = api("GetArticleDetail");
    public static final String MessageDelete = api("MessageDelete");
    public static final String MessageList = api("MessageList");
    public static final String MessageSetRead = api("MessageSetRead");
    public static final String ParttimeEnroll = api("ParttimeEnroll");
    public static final String ParttimeGetDetail = api("ParttimeGetDetail");
    public static final String ParttimeGetList = api("ParttimeGetList");
    public static final String UpdateUserInfo = api("UpdateUserInfo");
    public static final String UserAddReceivAccount = api("UserAddReceivAccount");
    public static final String UserBindTpAccount = api("UserBindTpAccount");
    public static final String UserDeleteReceivAccount = api("UserDeleteReceivAccount");
    public static final String UserGetFavorites = api("UserGetFavorites");
    public static final String UserGetIdReviewStatus = api("UserGetIdReviewStatus");
    public static final String UserGetReceivAccountGroup = api("UserGetReceivAccountGroup");
    public static final String UserGetReceivAccountGroups = api("UserGetReceivAccountGroups");
    public static final String UserGetTpAccounts = api("UserGetTpAccounts");
    public static final String UserGetWallet = api("UserGetWallet");
    public static final String UserGetWalletRecordInfo = api("UserGetWalletRecordInfo");
    public static final String UserGetWalletRecords = api("UserGetWalletRecords");
    public static final String UserIdReview = api("UserIdReview");
    public static final String UserInfo = api("UserInfo");
    public static final String UserLogin = api("UserLogin");
    public static final String UserLogout = api("UserLogout");
    public static final String UserRegister = api("UserRegister");
    public static final String UserSendVerify = api("UserSendVerify");
    public static final String UserSetFavorite = api("UserSetFavorite");
    public static final String UserTpLogin = api("UserTpLogin");
    public static final String UserUnbindTpAccount = api("UserUnbindTpAccount");
    public static final String UserUpdateReceivAccount = api("UserUpdateReceivAccount");
    public static final String UserWalletWithdraw = api("UserWalletWithdraw");
    public static final String UserfindPassWord = api("UserfindPassWord");
    public static final String apptipoff = api("apptipoff");
    public static final String bConfirmContract = api("bConfirmContract");
    public static final String changeStateTo2 = api("changeStateTo2");
    public static final String changeStateTo3 = api("changeStateTo3");
    public static final String checkUpdate = api("checkUpdate");
    public static final String contractRedeem = api("contractRedeem");
    public static final String createJoinCode = api("createJoinCode");
    public static final String createShopTransferBill = api("createShopTransferBill");
    public static final String createThumbnail = api("createThumbnail");
    public static final String deleteDynamics = api("deleteDynamics");
    public static final String getBContractList = api("getBContractList");
    public static final String getBillDetail = api("getBillDetail");
    public static final String getBillList = api("getBillList");
    public static final String getBillReceivAccounts = api("getBillReceivAccounts");
    public static final String getCheckoutDetail = api("getCheckoutDetail");
    public static final String getCommentList = api("getCommentList");
    public static final String getCommunityDetail = api("getCommunityDetail");
    public static final String getContract = api("getContract");
    public static final String getDetailDynamics = api("getDetailDynamics");
    public static final String getGeoSearch = api("getGeoSearch");
    public static final String getJoinCode = api("getJoinCode");
    public static final String getLikedUserListDynamics = api("getLikedUserListDynamics");
    public static final String getListDynamics = api("getListDynamics");
    public static final String getPayResult = api("getPayResult");
    public static final String getRedeem = api("getRedeem");
    public static final String getShopList = api("getShopList");
    public static final String hrHouseGetLeaseInfo = api("hrHouseGetLeaseInfo");
    public static final String hrHouseSearchLease = api("hrHouseSearchLease");
    public static final String hrServiceGetMaintains = api("hrServiceGetMaintains");
    public static final String hrServiceMaintainRequest = api("hrServiceMaintainRequest");
    public static final String hrTransferPayReceiv = api("hrTransferPayReceiv");
    public static final String joinRedeem = api("joinRedeem");
    public static final String publishComment = api("publishComment");
    public static final String publishDynamics = api("publishDynamics");
    public static final String refuseRedeem = api("refuseRedeem");
    public static final String renewApply = api("renewApply");
    public static final String renewReply = api("renewReply");
    public static final String returnCheckout = api("returnCheckout");
    public static final String saveCheckout = api("saveCheckout");
    public static final String searchRedeem = api("searchRedeem");
    public static final String tpSign = api("tpSign");
    public static final String updateReply = api("updateReply");
    public static final String upload = api("upload");
    public static final String uploadUserPhoto = api("uploadUserPhoto");
    public static final String ArticleGetFullList = api("ArticleGetFullList");
    public static final String GameGetList = api("GameGetList");
    public static final String UserSetLike = api("UserSetLike");
    public static final String ShopWareRecommends = api("ShopWareRecommends");

    /**
     * A stored file by the name the upload returned; thumbnail asks for the small copy.
     */
    public static String getFile(String name, boolean thumbnail) {
        // Both sizes are passed as 0, and getFile below adds a size query only when both are
        // positive, so this overload returns the same address for either value of thumbnail.
        return getFile(name, thumbnail, 0, 0);
    }

    public static String getFile(String name, boolean thumbnail, int width, int height) {
        if (name == null) {
            return "";
        }
        // The prefix test is case-sensitive, so only these exact lowercase schemes are passed
        // through.
        if (name.startsWith("http://") || name.startsWith("https://")) {
            return name;
        }
        String url = getApi() + "/file/" + name;
        // The size query needs thumbnail and both dimensions above zero; if either dimension is 0,
        // the plain address is returned. For example, ("a.jpg", true, 200, 100) gives root +
        // "/file/a.jpg?w=200&h=100".
        if (thumbnail && width > 0 && height > 0) {
            url += "?w=" + width + "&h=" + height;
        }
        return url;
    }

    /**
     * uid 42 gives root + "/user/photo/42"; the address depends only on the id, so it stays the
     * same across uploads.
     */
    public static String getUserPhoto(int uid) {
        return getApi() + "/user/photo/" + uid;
    }

    /**
     * time changes the address after a new upload, so that caches fetch the new photo.
     */
    public static String getUserPhoto(int uid, long time) {
        // uid 42 with time 1700 gives root + "/user/photo/42?t=1700", so each new time value
        // yields a new address.
        return getUserPhoto(uid) + "?t=" + time;
    }

    /**
     * Returns exactly getUserPhoto(uid), without the time parameter.
     */
    public static String getUserImg(int uid) {
        return getUserPhoto(uid);
    }
}
