/*
 * Maps a user to the "user" table through the xUtils column annotations, with each column named
 * after its field. uid is the key and the caller supplies it, since autoGen is false. Every field
 * is reached through a getter and setter pair that stores or returns the value unchanged, with no
 * checks, defaults or conversion. Fields without @Column live only in memory and in serialized
 * copies.
 */
package com.obdania.community.mode.beans;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

import java.io.Serializable;

/**
 * A user: the logged-in user (kept in the "user" table through UserBeanDao, one row per uid) or
 * any other user the server returns (publisher, sender, ...). Parsed by fastjson and passed in
 * Intents under "UserBean_Key", so it has a public no-argument constructor, getter/setter pairs
 * and is Serializable. password, password_old and verifyCode are only sent when the user changes
 * the profile; they have no column and are not stored.
 */
@Table(name = "user")
public class UserBean implements Serializable {
    //用户ID
    @Column(name = "uid", isId = true, autoGen = false)
    private int uid;
    //登录账号
    @Column(name = "account")
    private String account;
    //登录令牌
    @Column(name = "accessToken")
    private String accessToken;
    //登录方式
    @Column(name = "authType")
    private String authType;
    //昵称
    @Column(name = "nickname")
    private String nickname;
    //真实姓名
    @Column(name = "fullname")
    private String fullname;
    //证件号码
    @Column(name = "idNumber")
    private String idNumber;
    //手机区号
    @Column(name = "mobileZone")
    private String mobileZone;
    //手机号
    @Column(name = "mobile")
    private String mobile;
    //性别：0未设置，1男，2女
    @Column(name = "gender")
    private int gender;
    //年龄
    @Column(name = "age")
    private String age;
    //生日
    @Column(name = "birthday")
    private String birthday;
    //简介
    @Column(name = "intro")
    private String intro;
    //头像文件
    @Column(name = "portraitFile")
    private String portraitFile;
    //认证标志位（按位）：0x01 已认证，0x80000000 官方账号
    @Column(name = "certificates")
    private long certificates;
    //是否有店铺，大于0为有
    @Column(name = "hasShop")
    private int hasShop;
    //是否有租约，1为有
    @Column(name = "hasContract")
    private int hasContract;
    //注册时间（秒）
    @Column(name = "createTime")
    private long createTime;
    //新密码，仅修改资料时发送，不存库
    private String password;
    //旧密码，仅修改资料时发送，不存库
    private String password_old;
    //验证码，仅修改资料时发送，不存库
    private String verifyCode;

    /**
     * Leaves every int and long at 0 and every String at null. Because autoGen is false the
     * database does not assign uid, so it has to be set before the bean is saved.
     */
    public UserBean() {
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getAuthType() {
        return authType;
    }

    public void setAuthType(String authType) {
        this.authType = authType;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public String getMobileZone() {
        return mobileZone;
    }

    public void setMobileZone(String mobileZone) {
        this.mobileZone = mobileZone;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * Returns the value unchanged; the setter does not reject values other than 0, 1 and 2.
     */
    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    /**
     * age and birthday are both stored as text with no parsing or format check, so nothing keeps
     * the two consistent with each other.
     */
    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getPortraitFile() {
        return portraitFile;
    }

    public void setPortraitFile(String portraitFile) {
        this.portraitFile = portraitFile;
    }

    /**
     * Holds flag bits, so each flag is tested by masking. For 0x80000001, masking with 0x01 gives
     * 1, so the user is verified, and bit 31 is also set, so the account is official. As a long it
     * keeps bit 31 as a positive value.
     */
    public long getCertificates() {
        return certificates;
    }

    public void setCertificates(long certificates) {
        this.certificates = certificates;
    }

    /**
     * hasShop and hasContract read 0 when unset, which counts as no shop and no contract.
     */
    public int getHasShop() {
        return hasShop;
    }

    public void setHasShop(int hasShop) {
        this.hasShop = hasShop;
    }

    public int getHasContract() {
        return hasContract;
    }

    public void setHasContract(int hasContract) {
        this.hasContract = hasContract;
    }

    /**
     * In seconds, so multiply it by 1000 before using it as a Java millisecond time: 1000 seconds
     * becomes 1000000 ms.
     */
    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPassword_old() {
        return password_old;
    }

    public void setPassword_old(String password_old) {
        this.password_old = password_old;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }
}
