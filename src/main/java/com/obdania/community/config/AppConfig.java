/*
 * Holds app-wide constants: request result codes, storage and intent key strings, paging and
 * billing numbers, and int codes for door, bill, contract and message states. Every field is
 * static and all but ContractEndDate_Key are final. Some int values repeat across names, so a
 * value alone does not show which constant produced it.
 */
package com.obdania.community.config;

public class AppConfig
{

    //一堆与请求相关的参数
    public static final int RESULT_LODING = 3;
    /**
     * Shares 113 with RESULT_CODE_113, so a switch on a result code cannot list both as case
     * labels, and either name matches the same response.
     */
    public static final int RESULT_SUCCESS_NOT_DATA = 113;
    public static final int RESULT_SUCCESS = 100;
    public static final int RESULT_FAIL = 0;
    public static final int RESULT_CODE_101 = 101;
    public static final int RESULT_CODE_102 = 102;
    public static final int RESULT_CODE_103 = 103;
    public static final int RESULT_CODE_111 = 111;
    public static final int RESULT_CODE_112 = 112;
    public static final int RESULT_CODE_113 = 113;
    public static final int RESULT_CODE_114 = 114;
    public static final int RESULT_CODE_115 = 115;
    public static final int RESULT_CODE_116 = 116;



    //数据库名称
    public static final String DB_NAME = "community";

    public static final int pageSize = 10;

    public static final String Verify_Code_KEY = "Verify_Code_KEY";

    public static final String MobAppkey = "MOB_APP_KEY_PLACEHOLDER";

    public static final String MobAppsecret = "MOB_APP_SECRET_PLACEHOLDER";



    //缓存位置
    public static final String IMAGE_CAHE = "community_image_cache";

    //是否缓存登录密码
    public final static String RememberPassword = "rememberPassword";

    //是否缓存登录账号
    public static final String RememberAccounts = "RememberAccounts";

    public static final String UID_KEY = "UID_KEY";

    //电话
    public final static String phoneKey = "phonekey";
    //账号相关
    public static final String LoginUserKey = "LoginUserKey";
    public static final String PasswordKey = "PasswordKey";
    public static final String AccountsKey= "AccountsKey";


    public static final String TenantInfoBean_key = "TenantInfoBean_key";


    //应用版本号
    public static final String APP_VERSION_KEY = "APP_VERSION_KEY";

    public static final String CONTRACT_ID_KEY = "contractId";

    //消息相关
    public static final String MESSAGE_TYPE_KEY = "type_key";
    //Intent 正在更新的版本
    public static final String UPDATE_CONTENT_KEY = "update_content_key";

    //Intent 正在更新版本的标题
    public static final String UPDATE_CONTENT_TITLE_KEY = "UPDATE_CONTENT_TITLE_KEY";

    //有无合同 KEY
    public static final String haveContract_key = "haveContract_key";

    public static final String requestCode_key = "requestCode_key";

    //默认请求TenantInfoBean code
    public static final int requestCode_TenantInfoBean = 2;

    //跳转到账单详情中的type
    public static final String BillDetailsType_key = "BillDetailsType_key";

    //存在合同
    public static final int isHaveContractRequestCode = 111;

    //不存在合同
    public static final int notHaveContractRequestCode = 222;

    public static final String UserBean_Key = "UserBean_Key";

    //合同签约 key
    public static final String ContractBean_key = "ContractBean_key";

    public static final String UPDATE_REQUESTCODE_KEY = "UPDATE_REQUESTCODE_KEY";


    /**
     * Unlike its neighbours it is not final, so any code can reassign this key at run time.
     */
    public static String ContractEndDate_Key = "ContractEndDate_Key";


    //房屋状态
    public static final int OPEN_DOOR = 0;
    public static final int CLOSE_DOOR = 1;
    public static final int PAY_COMPLETE = 4;

    /**
     * The opening-method codes 1 to 3 overlap the door-state group above, where CLOSE_DOOR is also
     * 1, so compare these values only against their own group.
     */
    public static final int OPEN_DOOR_Ic = 1;

    public static final int OPEN_DOOR_Intelligence = 2;

    public static final int OPEN_DOOR_Bluetooth = 3;
    //摄像头文件目录
    public static final String contractDirectory = "/camera_photos/";

    public static final String CONTRACT_CASESERIAL_KEY = "caseSerial";

    //账单 key
    public static final String BILL_BERN_KEY = "BILL_BERN_KEY";

    //每月出账日
    public static final int BILL_DAY = 5;

    //账单已支付
    public static final int Pay = 2;
    //账单待支付
    public static final int Not_Pay = 1;

    //更新信息
    public static final int UPDATE_NICK = 100;



    public static final String Bill_ID_Key = "Bill_ID_Key";

    //合同状态
    //空字段
    public static final int ContractStateDefault = 0;
    //待甲方确认
    public static final int WaitingConfirm = 1;
    /**
     * Shares the value 1 with WaitingConfirm, so a contract state of 1 matches both names, and
     * they cannot both be case labels in one switch.
     */
    public static final int ContractStateRenew = 1;
    public static final int ContractStateNormal = 2;
    public static final int ContractStateRenewed = 3;

    //消息类型 KEY
    public static final int Message_Manage = 121;

    /**
     * The int message-type codes 121 to 123 and the three-letter string keys below pair only by
     * name, so converting between the two forms is left to the caller.
     */
    public static final int Message_Bill = 122;

    public static final int Message_System = 123;
    public static final String Message_Manage_KEY = "MAN";

    public static final String Message_Bill_KEY = "BIL";

    public static final String Message_System_KEY = "SYS";

    public static final int SendRenew = 0;

    public static final int Answer = 2;

    public static final int Send_Been = 3;


    //重要的
    public static final int important = 1;
 }
