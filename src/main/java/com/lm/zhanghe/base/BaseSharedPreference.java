/*
 * Keeps the app's login, location, startup and configuration values in one key-value store named
 * "base", through a single lazily created instance. Each setter writes one fixed key and its
 * getter reads it back. Most getters fall back to the store's own default, but the city,
 * push-voice and show-protocol getters supply their own. The login check reads the stored access
 * token through the shared instance, so a clear() or an empty token makes it report that login is
 * needed.
 */
package com.lm.zhanghe.base;

import com.lm.component_base.util.utilcode.util.SPUtils;
import com.lm.component_base.util.utilcode.util.StringUtils;

public class BaseSharedPreference {
    /**
     * The only instance, created on the first call to init() and reused after that.
     */
    private static BaseSharedPreference sp;
    private static final String UID = "uid";
    private static final String ACCESS_TOKEN = "access_token";
    private static final String LOCAL = "local";
    private static final String CITY = "city";
    private static final String CITY_ID = "city_id";
    private static final String BOOT_IMG = "boot_img";
    private static final String BOOT_LINK = "boot_link";
    private static final String APK_ID = "apk_id";
    private static final String SETPASS = "setPass";
    private static final String BAND_MOBILE = "band_mobile";
    private static final String ORDERSN = "orderSn";
    private static final String NICK_NAME = "nick_name";
    private static final String TEL = "tel";
    private static final String CART = "cart";

    private static final String DEVICETOKEN = "deviceToken";
    private static final String PRIVACY_POLICY = "privacy_policy";
    private static final String CONSIGN_AGREEMENT = "consign_agreement";
    private static final String SERVER_TERMS = "server_terms";
    private static final String CUSTOMER_CENTER = "customer_center";
    private static final String SAFE_NOTE = "safe_note";
    private static final String ABOUT_US = "about_us";
    private static final String USER_TREATY = "user_treaty";


    private static final String PUSH_VOICE = "push_voice";
    private static final String SHOW_PROTOCAL = "show_protocal";


    /**
     * Handle to the store named "base". Every key below lives there, so clear() removes all of
     * them together.
     */
    private SPUtils utils;

    /**
     * 构造
     */
    private BaseSharedPreference() {
        utils = SPUtils.getInstance("base");
    }

    /**
     * 初始化
     *
     * @return 单例
     */
    public static synchronized BaseSharedPreference init() {
        if (sp == null) {
            sp = new BaseSharedPreference();
        }
        return sp;
    }


    /**
     * 清除数据
     */
    public void clear() {
        // Wipes every key in the "base" store, including the access token. Afterwards
        // isNeed_login() returns true, and the push-voice and show-protocol flags fall back to
        // true.
        utils.clear();
    }


    public String getCART() {
        return utils.getString(CART);
    }

    public void setAccessToken(String access_token) {
        utils.put(ACCESS_TOKEN, access_token);
    }

    public String getAccessToken() {
        return utils.getString(ACCESS_TOKEN);
    }

    public void setUID(String uid) {
        utils.put(UID, uid);
    }

    public String getUID() {
        return utils.getString(UID);
    }

    public void setCITY(String city) {
        utils.put(CITY, city);
    }

    public String getCITY() {
        // When no city has been stored, this returns the fixed city name given here instead of the
        // store's default.
        return utils.getString(CITY, "重庆");
    }

    public void setCITYID(String cityId) {
        utils.put(CITY_ID, cityId);
    }

    public String getCityId() {
        return utils.getString(CITY_ID);
    }

    public void setLOCAL(String local) {
        utils.put(LOCAL, local);
    }

    public String getLocal() {
        return utils.getString(LOCAL);
    }

    public String getBootImg() {
        return utils.getString(BOOT_IMG);
    }

    public void setBootImg(String boot_img) {
        utils.put(BOOT_IMG, boot_img);
    }

    public void setBootLink(String boot_link) {
        utils.put(BOOT_LINK, boot_link);
    }

    public String getBootLink() {
        return utils.getString(BOOT_LINK);
    }

    public void setAPKID(Long apkid) {
        // Unboxes before writing, so a null argument throws NullPointerException and nothing is
        // stored.
        utils.put(APK_ID, apkid.longValue());
    }

    public Long getAPKID() {
        // The primitive long from the store is autoboxed, so this never returns null.
        return utils.getLong(APK_ID);
    }

    public void setSetpass(boolean setpass) {
        utils.put(SETPASS, setpass);
    }

    public boolean getSetPass() {
        return utils.getBoolean(SETPASS);
    }

    public void setBandMobile(boolean bandMobile) {
        utils.put(BAND_MOBILE, bandMobile);
    }

    public boolean getBandMobile() {
        return utils.getBoolean(BAND_MOBILE);
    }

    public void setOrdersn(String ordersn) {
        utils.put(ORDERSN, ordersn);
    }

    public String getOrdersn() {
        return utils.getString(ORDERSN);
    }

    public void setNICK_NAME(String nick_name) {
        utils.put(NICK_NAME, nick_name);
    }

    public String getNICK_NAME() {
        return utils.getString(NICK_NAME);
    }

    public void setTel(String tel) {
        utils.put(TEL, tel);
    }

    public String getTel() {
        return utils.getString(TEL);
    }

    public void setUserTreaty(String user_treaty) {
        utils.put(USER_TREATY, user_treaty);
    }

    public String getUserTreaty() {
        return utils.getString(USER_TREATY);
    }

    public void setDevicetoken(String devicetoken) {
        utils.put(DEVICETOKEN, devicetoken);
    }

    public String getDevicetoken() {
        return utils.getString(DEVICETOKEN);
    }

    public void setPrivacyPolicy(String privacy_policy) {
        utils.put(PRIVACY_POLICY, privacy_policy);
    }

    public String getPrivacyPolicy() {
        return utils.getString(PRIVACY_POLICY);
    }

    public void setConsignAgreement(String consign_agreement) {
        utils.put(CONSIGN_AGREEMENT, consign_agreement);
    }

    public String getConsignAgreement() {
        return utils.getString(CONSIGN_AGREEMENT);
    }

    public void setAboutUs(String about_us) {
        utils.put(ABOUT_US, about_us);
    }

    public String getAboutUs() {
        return utils.getString(ABOUT_US);
    }

    public void setServerTerms(String server_terms) {
        utils.put(SERVER_TERMS, server_terms);
    }

    public String getServerTerms() {
        return utils.getString(SERVER_TERMS);
    }

    public void setCustomerCenter(String customer_center) {
        utils.put(CUSTOMER_CENTER, customer_center);
    }

    public String getCustomerCenter() {
        return utils.getString(CUSTOMER_CENTER);
    }

    public void setSafeNote(String safe_note) {
        utils.put(SAFE_NOTE, safe_note);
    }

    public String getSafeNote() {
        return utils.getString(SAFE_NOTE);
    }

    public void setPushVoice(boolean setPushVoice) {
        utils.put(PUSH_VOICE, setPushVoice);
    }

    public boolean getPushVoice() {
        // Defaults to true, so push voice stays on until it is explicitly set to false.
        return utils.getBoolean(PUSH_VOICE, true);
    }

    public void setShowProtocal(boolean showProtocal) {
        utils.put(SHOW_PROTOCAL, showProtocal);
    }

    public boolean getShowProtocal() {
        // Defaults to true, so the protocol is shown until setShowProtocal(false) has been stored.
        return utils.getBoolean(SHOW_PROTOCAL, true);
    }

    public boolean isNeed_login() {
        // Reads the token through the static instance rather than this. init() is the only way to
        // get an object, so the two are the same. A missing or empty token means login is needed.
        return StringUtils.isEmpty(sp.getAccessToken());
    }

}
