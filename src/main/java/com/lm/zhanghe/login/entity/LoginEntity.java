/*
 * A plain mutable holder for the data a login call passes to LoginContract.LoginView.setData.
 * Nothing here validates or defaults the values, so the ints start at 0 and the strings at null.
 */
package com.lm.zhanghe.login.entity;

public class LoginEntity {

    private String access_token;
    private String temporary_id;
    private int band_mobile;
    /**
     * LoginVerificationCode.setData treats exactly 1 as the signal to open the set-password
     * screen. Any other value, including the default 0, counts as a finished login.
     */
    private int set_pwd;
    private String user_id;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getTemporary_id() {
        return temporary_id;
    }

    public void setTemporary_id(String temporary_id) {
        this.temporary_id = temporary_id;
    }

    public int getBand_mobile() {
        return band_mobile;
    }

    public void setBand_mobile(int band_mobile) {
        this.band_mobile = band_mobile;
    }

    public int getSet_pwd() {
        return set_pwd;
    }

    public void setSet_pwd(int set_pwd) {
        this.set_pwd = set_pwd;
    }

    public String getUser_id(){
        return user_id;
    }

    public void setUser_id(String user_id){
        this.user_id = user_id;
    }

}
