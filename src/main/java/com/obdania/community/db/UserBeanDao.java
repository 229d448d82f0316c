/*
 * A lazily created singleton that reads and writes UserBean rows through the xUtils DbManager
 * built from the application's DAO config. Each method gets the DbManager via x.getDb on every
 * call and catches DbException, printing it. A database failure therefore shows up as a null
 * result or as no effect, never as an exception. getToke links the database to SystemPreferences:
 * it looks up the user whose id is stored under "UID_KEY" and returns that user's access token.
 */
package com.obdania.community.db;

import com.obdania.community.CommunityApplication;
import com.obdania.community.config.SystemPreferences;
import com.obdania.community.mode.beans.UserBean;

import org.xutils.DbManager;
import org.xutils.ex.DbException;
import org.xutils.x;

public class UserBeanDao {
    private static UserBeanDao instance = null;

    /**
     * Creates the instance on the first call and returns that same instance afterwards.
     */
    public static UserBeanDao getInstance() {
        if (instance == null) {
            instance = new UserBeanDao();
        }
        return instance;
    }

    /**
     * 插入用户
     */
    public void save(UserBean userBean){
        try {
            DbManager db = x.getDb(CommunityApplication.getInstance().getDaoCofnig());
            db.save(userBean);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新用户，如果已经存在，否则保存
     */
    public void saveOrUpdate(UserBean userBean){
        try {
            DbManager db = x.getDb(CommunityApplication.getInstance().getDaoCofnig());
            db.saveOrUpdate(userBean);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除所有用户
     */
    public void deleteAllUsers(){
        try {
            DbManager db = x.getDb(CommunityApplication.getInstance().getDaoCofnig());
            db.delete(UserBean.class);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据UID 返回用户
     */
    public UserBean getUserBean(int uid){
        // Stays null when no row has this id or the lookup throws DbException.
        UserBean userBean = null;
        try {
            DbManager db = x.getDb(CommunityApplication.getInstance().getDaoCofnig());
            userBean = db.findById(UserBean.class, uid);
        } catch (DbException e) {
            e.printStackTrace();
        }
        return userBean;
    }

    /**
     * 获取第一个用户信息
     */
    public UserBean getUserBean(){
        UserBean userBean = null;
        try {
            DbManager db = x.getDb(CommunityApplication.getInstance().getDaoCofnig());
            // findFirst yields null on an empty table, and the null is returned as is.
            userBean = db.findFirst(UserBean.class);
        } catch (DbException e) {
            e.printStackTrace();
        }
        return userBean;
    }

    /**
     * 获取token
     */
    public String getToke(){
        String toke = "";
        // If "UID_KEY" was never saved, getInt yields 0 and the lookup uses id 0. With no such row
        // the token stays "", which request builders treat as not logged in.
        UserBean userBean = getUserBean(SystemPreferences.getInt("UID_KEY"));
        if (userBean != null){
            toke = userBean.getAccessToken();
        }
        return toke;
    }
}
