/*
 * Hosts the login steps in one container and starts with password login. Each step replaces the
 * previous one and adds it to the back stack, so Back returns to the earlier step. Fields with
 * getters and setters hold the phone, code, from value and temporary id that the steps pass along.
 * No presenter or MVP view is created.
 */
package com.lm.zhanghe.login;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.lm.component_base.base.mvp.BaseMvpAcitivity;
import com.lm.component_base.base.mvp.inner.BaseContract;
import com.lm.zhanghe.R;
import com.lm.zhanghe.login.fragment.LoginWithPassword;

/**
 * Hosts the login steps, starting with password login, and keeps what the steps share: phone,
 * code, from (1 code login, 0 phone binding) and the temporary id of an account to bind.
 */
public class LoginActivity extends BaseMvpAcitivity<BaseContract.BaseView, BaseContract.BasePresenter<BaseContract.BaseView>> {

    /** Non-empty when the caller wants the main screen opened after login. */
    public String type;
    private String phone;
    private String code;
    /**
     * Defaults to 0 until a step sets it.
     */
    private int from;
    private String temporary_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read on every creation, including after recreation, because it comes from the intent.
        type = getIntent().getStringExtra("type");
        // After recreation the fragment manager restores the current step, so adding here again
        // would stack a second password fragment.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_login, new LoginWithPassword()).commit();
        }
    }

    public void addFragment(Fragment fragment) {
        // replace plus addToBackStack lets Back undo the switch to the previous step. The first
        // fragment is added without the back stack, so Back from it leaves the activity.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_login, fragment)
                .addToBackStack(null)
                .commit();
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public String getTemporary_id() {
        return temporary_id;
    }

    public void setTemporary_id(String temporary_id) {
        this.temporary_id = temporary_id;
    }

    @Override
    public int getContentId() {
        return R.layout.login_activity;
    }

    @Override
    public BaseContract.BaseView createView() {
        return null;
    }

    @Override
    public BaseContract.BasePresenter<BaseContract.BaseView> createPresenter() {
        return null;
    }

    @Override
    protected void initWidget() {
    }

    @Override
    protected void processLogic() {
    }
}
