/*
 * Holds process-wide state for the app: the logged-in user and session token, the chosen contract,
 * the server's start configuration, the chosen and located place, and a list of live activities.
 * onCreate runs first: it publishes the instance for getInstance, opens preferences, initialises
 * xUtils, analytics and the map search privacy settings, and starts tracking activities through
 * lifecycle callbacks. User, token and auth type are cached in fields and read back lazily from
 * the database or preferences after a restart. Network calls such as getContract and checkUpdate
 * answer through callbacks that update fields or show toasts.
 */
package com.obdania.community;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import cn.jiguang.analytics.android.api.JAnalyticsInterface;

import com.alibaba.fastjson.JSON;
import com.amap.api.services.core.ServiceSettings;
import com.obdania.baselibrary.bean.BaseBean;
import com.obdania.baselibrary.bean.GeoBean;
import com.obdania.community.activity.MainActivity;
import com.obdania.community.config.AppConfig;
import com.obdania.community.config.SystemPreferences;
import com.obdania.community.db.UserBeanDao;
import com.obdania.community.mode.CallBackListener;
import com.obdania.community.mode.CallBackListener2;
import com.obdania.community.mode.CheckUpdateModeImpl;
import com.obdania.community.mode.ContractMode;
import com.obdania.community.mode.ContractModeImpl;
import com.obdania.community.mode.beans.AppConfigBean;
import com.obdania.community.mode.beans.CheckUpdateBean;
import com.obdania.community.mode.beans.CommunityBean;
import com.obdania.community.mode.beans.ContractBean;
import com.obdania.community.mode.beans.DynamicsBean;
import com.obdania.community.mode.beans.HomeCommunityRvItemBean;
import com.obdania.community.mode.beans.LocationGeoBean;
import com.obdania.community.mode.beans.SeeRentingAreaAddressBaseBean;
import com.obdania.community.mode.beans.UserBean;
import com.socks.library.KLog;

import org.xutils.DbManager;
import org.xutils.x;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The application: the logged-in user and token, the current contract, the server's start
 * configuration, the location, and the stack of open activities.
 */
public class CommunityApplication extends Application {
    /**
     * Set at the start of onCreate; getInstance returns null before then.
     */
    private static CommunityApplication instance;
    /**
     * The push service's id of this device; sent as pushId when logging in.
     */
    public static String registrationID;
    /**
     * The app's version name, or empty if the package info can't be read.
     */
    public static String AppVersion = "";
    public static boolean FLAG_IS_NEW_RUN_FOR_MATCH_LEASE = false;
    /**
     * Activities between onActivityCreated and onActivityDestroyed, in creation order; static, so
     * finishActivity and isMainActivityCreated need no instance.
     */
    private static final List<Activity> activities = new ArrayList<>();
    /**
     * A contract may be renewed from this many days before its end date.
     */
    private static final int RENEW_DAYS_BEFORE_END = 60;

    private SharedPreferences preferences;
    private DbManager.DaoConfig daoConfig;
    private UserBean mUserBean;
    /**
     * Cached session token; null means not read yet.
     */
    private String toke;
    private String authType;
    private ContractBean contractBean;
    /**
     * True once the user has picked a contract, which stops getContract from replacing it.
     */
    private boolean select;
    /**
     * Copied from the current contract by setContractBean, or set directly.
     */
    private int contractID;
    private String caseSerial;
    private CommunityBean communityBean;
    private ContractMode contractMode = new ContractModeImpl();
    private AppConfigBean appConfigBean;
    /**
     * The user's chosen place; null until set or taken from the start configuration.
     */
    private LocationGeoBean geo;
    /**
     * The device's last known position from initMapLocation; null until a provider has one.
     */
    private GeoBean geoLocation;
    private DynamicsBean dynamicsBean;
    private boolean onclickBindWx;

    public static CommunityApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before anything else so code run during start-up can reach the application through
        // getInstance.
        instance = this;
        preferences = getSharedPreferences("community", Context.MODE_PRIVATE);
        try {
            AppVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            AppVersion = "";
        }
        x.Ext.init(this);
        JAnalyticsInterface.init(this);
        // The map search runs only once its privacy terms are marked as shown and agreed to.
        ServiceSettings.updatePrivacyShow(this, true, true);
        ServiceSettings.updatePrivacyAgree(this, true);
        // Database settings shared through getDaoCofnig; the schema version is 1.
        daoConfig = new DbManager.DaoConfig().setDbName(AppConfig.DB_NAME).setDbVersion(1);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Added on creation and removed only on destruction, so finishing activities stay
                // listed until destroyed.
                activities.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    /**
     * Finishes every open activity of the given class.
     */
    public static void finishActivity(Class<?> cls) {
        // Iterates over a copy so the list may change while activities finish; the class must
        // match exactly, so subclasses are left open.
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass().equals(cls)) {
                activity.finish();
            }
        }
    }

    public static boolean isMainActivityCreated() {
        for (Activity activity : activities) {
            // instanceof also matches subclasses; an activity that is already finishing does not
            // count.
            if (activity instanceof MainActivity && !activity.isFinishing()) {
                return true;
            }
        }
        return false;
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }

    public DbManager.DaoConfig getDaoCofnig() {
        return daoConfig;
    }

    /**
     * The logged-in user; after a restart it is read back from the database by the stored uid.
     */
    public UserBean getmUserBean() {
        // A stored uid of 0 means no one is logged in; the database result is cached, and a null
        // result is looked up again on the next call.
        if (mUserBean == null && SystemPreferences.getInt(AppConfig.UID_KEY) != 0) {
            mUserBean = UserBeanDao.getInstance().getUserBean(SystemPreferences.getInt(AppConfig.UID_KEY));
        }
        return mUserBean;
    }

    public void setLoginUserBean(UserBean userBean) {
        mUserBean = userBean;
        // null clears only the cached user; the stored row stays, so getmUserBean reloads it while
        // the stored uid is non-zero.
        if (userBean != null) {
            UserBeanDao.getInstance().saveOrUpdate(userBean);
        }
    }

    /**
     * The session token; after a restart it is the stored user's.
     */
    public String getToke() {
        // Read once from the DAO and cached; a null result is read again next time.
        if (toke == null) {
            toke = UserBeanDao.getInstance().getToke();
        }
        return toke;
    }

    public void setToke(String toke) {
        this.toke = toke;
        UserBean userBean = getmUserBean();
        // An empty token changes only the cached field; a non-empty one is also saved on the
        // stored user.
        if (userBean != null && !TextUtils.isEmpty(toke)) {
            userBean.setAccessToken(toke);
            UserBeanDao.getInstance().saveOrUpdate(userBean);
        }
    }

    public String getAuthType() {
        if (authType == null) {
            // Cached after the first read from SystemPreferences under authTypeKey.
            authType = SystemPreferences.getString("authTypeKey");
        }
        return authType;
    }

    public void setAuthType(String authType) {
        this.authType = authType;
        // Empty values are kept in memory only, so after a restart the last non-empty stored value
        // returns.
        if (!TextUtils.isEmpty(authType)) {
            SystemPreferences.save("authTypeKey", authType);
        }
    }

    /**
     * Loads the user's contracts in the background; the newest becomes the current one unless the
     * user has chosen one.
     */
    public void getContract() {
        contractMode.getContractList(0, null, new CallBackListener() {
            @Override
            public void onSuccess(Object result) {
                // The response is a BaseBean whose result holds the contract list as a JSON
                // string.
                BaseBean baseBean = JSON.parseObject(result.toString(), BaseBean.class);
                if (baseBean != null && baseBean.getStatus() == AppConfig.RESULT_SUCCESS && !TextUtils.isEmpty(baseBean.getResult())) {
                    List<ContractBean> contractBeans = JSON.parseArray(baseBean.getResult(), ContractBean.class);
                    // The first contract in the list is taken unless the user has selected one.
                    if (!select && contractBeans != null && !contractBeans.isEmpty()) {
                        setContractBean(contractBeans.get(0));
                    }
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                // Failures are only logged; the current contract stays.
                KLog.d("dlh", "getContract--->" + throwable.getMessage());
            }
        });
    }

    public ContractMode getContractMode() {
        return contractMode;
    }

    public ContractBean getContractBean() {
        return contractBean;
    }

    public void setContractBean(ContractBean contractBean) {
        this.contractBean = contractBean;
        // A null contract clears contractBean but keeps the previous contractID and caseSerial.
        if (contractBean != null) {
            contractID = contractBean.getContractId();
            caseSerial = contractBean.getCaseSerial();
        }
    }

    /**
     * select: the user chose this contract, so background loads keep it.
     */
    public void setContractBean(ContractBean contractBean, boolean select) {
        setContractBean(contractBean);
        this.select = select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public int getContractID() {
        return contractID;
    }

    public void setContractID(int contractID) {
        this.contractID = contractID;
    }

    public String getCaseSerial() {
        return caseSerial;
    }

    public void setCaseSerial(String caseSerial) {
        this.caseSerial = caseSerial;
    }

    /**
     * Whether the contract ends within RENEW_DAYS_BEFORE_END days (or has ended).
     */
    public boolean checkEndDate(ContractBean contractBean) {
        if (contractBean == null || TextUtils.isEmpty(contractBean.getEndDate())) {
            return false;
        }
        try {
            // The end date is parsed as the start of that day in the device's time zone.
            Date end = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(contractBean.getEndDate());
            // Whole days left, truncated towards zero: 60.9 days gives 60 and counts, 61.5 gives
            // 61 and does not; past dates give negative days and count.
            long days = (end.getTime() - System.currentTimeMillis()) / (24L * 60 * 60 * 1000);
            return days <= RENEW_DAYS_BEFORE_END;
        } catch (ParseException e) {
            // An unparseable date never counts as due for renewal.
            return false;
        }
    }

    public void setCommunityBean(CommunityBean communityBean) {
        this.communityBean = communityBean;
    }

    /**
     * The server's start configuration (see CheckUpdateModeImpl.getConfig), fetched by the
     * launcher.
     */
    public void setAppConfigBean(AppConfigBean appConfigBean) {
        this.appConfigBean = appConfigBean;
        // The configured location becomes the chosen place only when none has been chosen yet.
        if (appConfigBean != null && geo == null) {
            geo = appConfigBean.getLocation();
        }
    }

    public List<CommunityBean> getCommunityBeanList() {
        // Missing data gives a new empty list on each call, so changes to it are not kept;
        // otherwise the configuration's own list is returned.
        return appConfigBean == null || appConfigBean.getLeaseCommunities() == null
                ? new ArrayList<CommunityBean>() : appConfigBean.getLeaseCommunities();
    }

    public List<SeeRentingAreaAddressBaseBean> getSeeRentingAreaAddressBaseBeanList() {
        return appConfigBean == null || appConfigBean.getLocations() == null
                ? new ArrayList<SeeRentingAreaAddressBaseBean>() : appConfigBean.getLocations();
    }

    public List<HomeCommunityRvItemBean> getShopParams() {
        return appConfigBean == null || appConfigBean.getShopParams() == null
                ? new ArrayList<HomeCommunityRvItemBean>() : appConfigBean.getShopParams();
    }

    /**
     * The place the server located this device in.
     */
    public LocationGeoBean getGeoSelectLocation() {
        // Never null: a new empty LocationGeoBean is returned when the configuration has no
        // location.
        return appConfigBean == null || appConfigBean.getLocation() == null
                ? new LocationGeoBean() : appConfigBean.getLocation();
    }

    /**
     * The place the user chose, by default the located one.
     */
    public LocationGeoBean getGeo() {
        // Falls back to the located place whenever no choice is stored.
        return geo == null ? getGeoSelectLocation() : geo;
    }

    public void setGeo(LocationGeoBean geo) {
        this.geo = geo;
    }

    public GeoBean getGeoLocation() {
        return geoLocation;
    }

    /**
     * Reads the device's last known position, when the location permission is granted.
     */
    public void initMapLocation() {
        // Either fine or coarse location permission is enough.
        if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Only enabled providers are asked; the first with a last known position wins, and if none
        // has one geoLocation keeps its earlier value.
        for (String provider : locationManager.getProviders(true)) {
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null) {
                geoLocation = new GeoBean();
                geoLocation.setLatitude(location.getLatitude());
                geoLocation.setLongitude(location.getLongitude());
                return;
            }
        }
    }

    public DynamicsBean getDynamicsBean() {
        return dynamicsBean;
    }

    public void setDynamicsBean(DynamicsBean dynamicsBean) {
        this.dynamicsBean = dynamicsBean;
    }

    public boolean isOnclickBindWx() {
        return onclickBindWx;
    }

    public void setOnclickBindWx(boolean onclickBindWx) {
        this.onclickBindWx = onclickBindWx;
    }

    public void toastShow(String msg) {
        // Empty or null messages show nothing.
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Asks the server for a newer version; showResult also tells when there is none.
     */
    public void checkUpdate(final boolean showResult) {
        int versionCode = 0;
        try {
            // A version code that can't be read stays 0, so any build the server reports above 0
            // counts as an update.
            versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        final int buildVersion = versionCode;
        new CheckUpdateModeImpl().checkUpdate(buildVersion, new CallBackListener2() {
            @Override
            public void onSuccess(Object result) {
                CheckUpdateBean checkUpdateBean = (CheckUpdateBean) result;
                // A newer build is only announced by a toast; with showResult off, an up-to-date
                // or failed check shows nothing.
                if (checkUpdateBean != null && checkUpdateBean.getBuildVersion() > buildVersion) {
                    toastShow("发现新版本 " + checkUpdateBean.getVersion());
                } else if (showResult) {
                    toastShow("已是最新版本");
                }
            }

            @Override
            public void onFailure(Object result) {
                if (showResult) {
                    toastShow("检查更新失败");
                }
            }
        });
    }
}
