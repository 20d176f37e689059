/*
 * Edits the member nickname. The field starts with the nick_name extra, and submit trims the input
 * and rejects a blank one. The presenter's success callback shows a toast and closes the screen.
 * No result is returned; MineActivity shows the change through its reload in onResume.
 */
package com.lm.zhanghe.mine;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.lm.component_base.base.mvp.BaseMvpAcitivity;
import com.lm.zhanghe.R;
import com.lm.zhanghe.mine.mvp.contract.MineNickNameContract;
import com.lm.zhanghe.mine.mvp.presenter.MineNickNamePresenter;
import com.lm.zhanghe.titlebar.widget.CommonTitleBar;

public class MineNickNameActivity extends BaseMvpAcitivity<MineNickNameContract.View, MineNickNameContract.presenter> implements MineNickNameContract.View {

    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_nickname)
    EditText tvNickname;

    @Override
    protected void initWidget() {
        titleBar.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
        // A missing extra gives null, which setText shows as an empty field.
        tvNickname.setText(getIntent().getStringExtra("nick_name"));
        tvSubmit.setOnClickListener(view -> {
            // Trimming first means "  " is refused and " Tom " is sent as "Tom".
            String nickName = tvNickname.getText().toString().trim();
            if (TextUtils.isEmpty(nickName)) {
                showToast("请输入昵称");
                return;
            }
            mPresenter.submit(nickName);
        });
    }

    @Override
    protected void processLogic() {
    }

    @Override
    public void submitSuccess(String message) {
        showToast("修改成功");
        finish();
    }

    @Override
    public MineNickNameContract.View createView() {
        return this;
    }

    @Override
    public MineNickNameContract.presenter createPresenter() {
        return new MineNickNamePresenter();
    }

    @Override
    public int getContentId() {
        return R.layout.mine_nickname_activity;
    }
}
