/*
 * Shows the member profile and lets each row start its own edit. The rows open the photo picker,
 * the nickname screen, a sex popup that gets the presenter directly, or the phone screen. Data is
 * fetched in onResume, so changes made on other screens appear on return without results being
 * passed back. A picked photo arrives in onActivityResult and goes to the presenter for upload,
 * and the returned URL replaces the avatar.
 */
package com.lm.zhanghe.mine;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lm.component_base.base.mvp.BaseMvpAcitivity;
import com.lm.component_base.helper.ImageLoaderHelper;
import com.lm.zhanghe.R;
import com.lm.zhanghe.mine.entity.MineEntity;
import com.lm.zhanghe.mine.mvp.contract.MineContract;
import com.lm.zhanghe.mine.mvp.presenter.MinePresenter;
import com.lm.zhanghe.titlebar.widget.CommonTitleBar;
import com.lm.zhanghe.wiget.PictureSelectorConfig;
import com.lm.zhanghe.wiget.SelectSexPopup;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * Profile: avatar, nickname, phone and sex of the logged-in member, reloaded whenever the screen
 * comes back.
 */
public class MineActivity extends BaseMvpAcitivity<MineContract.View, MineContract.presenter> implements MineContract.View {

    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_sex)
    TextView tvSex;

    @Override
    protected void initWidget() {
        // Only the left button is handled; other title-bar actions are ignored.
        titleBar.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
    }

    @Override
    protected void processLogic() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first. The initial load and the refresh after
        // MineNickNameActivity or MinePhoneActivity close share this path, and it reruns after the
        // picker closes.
        mPresenter.getData();
    }

    @OnClick({R.id.ll_head, R.id.ll_nickname, R.id.ll_sex, R.id.ll_phone})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_head:
                // The picked result is handled in onActivityResult, which accepts only
                // PictureConfig.CHOOSE_REQUEST with RESULT_OK.
                PictureSelectorConfig.getInstance().create(this, null, true);
                break;
            case R.id.ll_nickname:
                Intent intent = new Intent(this, MineNickNameActivity.class);
                // Passes the shown nickname so the edit screen starts prefilled; no value comes
                // back here, and the new one shows after the next getData.
                intent.putExtra("nick_name", tvNickname.getText().toString());
                startActivity(intent);
                break;
            case R.id.ll_sex:
                // The popup receives the presenter itself rather than reporting a choice back to
                // this activity.
                SelectSexPopup.getInstance().init(this, view, mPresenter);
                break;
            case R.id.ll_phone:
                gotoActivity(MinePhoneActivity.class);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == Activity.RESULT_OK) {
            List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
            // Only the first picked item is uploaded; an empty list uploads nothing.
            if (!list.isEmpty()) {
                mPresenter.uploadIcon(list.get(0).getPath());
            }
        }
    }

    @Override
    public void getDataSuccess(MineEntity entity) {
        // A null or empty avatar leaves the current image in place instead of loading nothing.
        if (!TextUtils.isEmpty(entity.getAvatar())) {
            ImageLoaderHelper.getInstance().load(this, entity.getAvatar(), ivHead);
        }
        tvNickname.setText(entity.getNick_name());
        tvPhone.setText(entity.getMobile());
        tvSex.setText(entity.getSex());
    }

    @Override
    public void uploadIconSuccess(String url) {
        ImageLoaderHelper.getInstance().load(this, url, ivHead);
        showToast("头像修改成功");
    }

    @Override
    public void uploadSexSuccess(String sex) {
        tvSex.setText(sex);
    }

    @Override
    public MineContract.View createView() {
        return this;
    }

    @Override
    public MineContract.presenter createPresenter() {
        return new MinePresenter();
    }

    @Override
    public int getContentId() {
        return R.layout.mine_activity;
    }
}
