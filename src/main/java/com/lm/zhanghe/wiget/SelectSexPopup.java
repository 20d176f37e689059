/*
 * Shows a centred popup with a sex radio group; on submit it closes the popup and passes the
 * chosen value to the presenter's uploadSex. A single lazily created instance is shared, so the
 * sex field carries over between showings.
 */
package com.lm.zhanghe.wiget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;

import com.lm.component_base.util.utilcode.util.ConvertUtils;
import com.lm.component_base.widget.CustomPopWindow;
import com.lm.zhanghe.R;
import com.lm.zhanghe.mine.mvp.contract.MineContract;

public class SelectSexPopup {

    private String sex;
    public static SelectSexPopup popup;
    private CustomPopWindow popWindow;

    /**
     * Creates the instance on the first call and returns that same instance afterwards.
     */
    public static SelectSexPopup getInstance() {
        if (popup == null) {
            popup = new SelectSexPopup();
        }
        return popup;
    }

    public void init(Context context, View view, MineContract.presenter presenter) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.select_sex_popup, null);
        RadioGroup radioGroup = inflate.findViewById(R.id.rg_sex);

        // Reads the layout's initial selection so that sex is set even if the user never changes
        // it.
        setSex(radioGroup.getCheckedRadioButtonId());
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> setSex(radioGroup.getCheckedRadioButtonId()));

        inflate.findViewById(R.id.tv_submit).setOnClickListener(v -> {
            popWindow.dissmiss();
                presenter.uploadSex(sex);
        });

        popWindow = new CustomPopWindow.PopupWindowBuilder(context)
                .setView(inflate)
                .enableBackgroundDark(true)//弹出popWindow时，背景是否变暗
                .setBgDarkAlpha(0.3F).setAnimationStyle(R.style.pop_center_anim)
                .size(ConvertUtils.dp2px(320), ConvertUtils.dp2px(170))
                .create()
                .showAtLocation(view, Gravity.CENTER, 0, 0);

    }

    /**
     * An id matching neither button, such as -1 when nothing is checked, leaves sex unchanged, so
     * it may keep a value from an earlier showing or stay null.
     */
    private void setSex(int checkedId) {
        switch (checkedId) {
            case R.id.rb_man:
                sex = "男";
                break;
            case R.id.rb_woman:
                sex = "女";
                break;
            default:
                break;
        }
    }
}
