/*
 * Plain holder for the service phone number and the page addresses; its fields carry the reply's
 * snake_case names, and only getters are defined.
 */
package com.lm.zhanghe.configmodel.entity;

/**
 * Reply of Utils 1004: the service phone and the addresses of the agreement and help pages.
 */
public class ConfigurationEntity {
    /**
     * Nothing in the class assigns the fields, so any value comes from whatever fills the object,
     * and unset fields read null.
     */
    private String tel;
    private String user_treaty;
    private String privacy_policy;
    private String consign_agreement;
    private String about_us;
    private String server_terms;
    private String customer_center;
    private String safe_note;

    public String getTel() {
        return tel;
    }

    public String getUser_treaty() {
        return user_treaty;
    }

    public String getPrivacy_policy() {
        return privacy_policy;
    }

    public String getConsign_agreement() {
        return consign_agreement;
    }

    public String getAbout_us() {
        return about_us;
    }

    public String getServer_terms() {
        return server_terms;
    }

    public String getCustomer_center() {
        return customer_center;
    }

    public String getSafe_note() {
        return safe_note;
    }
}
