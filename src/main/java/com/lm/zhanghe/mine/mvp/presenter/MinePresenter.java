/*
 * Relays profile actions from MineActivity to MineModel and reports only successes back through
 * mView; this class makes no view call on failure.
 */
package com.lm.zhanghe.mine.mvp.presenter;

import com.lm.component_base.base.mvp.BasePresenter;
import com.lm.zhanghe.mine.entity.MineEntity;
import com.lm.zhanghe.mine.entity.UploadImageEntity;
import com.lm.zhanghe.mine.entity.UploadImageEntity2;
import com.lm.zhanghe.mine.mvp.MineModel;
import com.lm.zhanghe.mine.mvp.contract.MineContract;
import com.zhouyou.http.callback.SimpleCallBack;

import java.io.File;

public class MinePresenter extends BasePresenter<MineContract.View> implements MineContract.presenter {

    @Override
    public void getData() {
        MineModel.getInstance().getUserInfo(new SimpleCallBack<MineEntity>() {
            @Override
            public void onSuccess(MineEntity entity) {
                mView.getDataSuccess(entity);
            }
        });
    }

    /**
     * Uploads the picked file, then stores its URL as the avatar (Member 1006).
     */
    @Override
    public void uploadIcon(String path) {
        // Two requests run in order. The second starts only inside the first's onSuccess and sends
        // entity.getUpload_list().get(0), so a reply listing several files uses only its first.
        MineModel.getInstance().uploadHead(new File(path), new SimpleCallBack<UploadImageEntity>() {
            @Override
            public void onSuccess(UploadImageEntity entity) {
                MineModel.getInstance().uploadHead(entity.getUpload_list().get(0), new SimpleCallBack<UploadImageEntity2>() {
                    @Override
                    public void onSuccess(UploadImageEntity2 entity2) {
                        mView.uploadIconSuccess(entity2.getAvatar());
                    }
                });
            }
        });
    }

    @Override
    public void uploadSex(String sex) {
        MineModel.getInstance().changeSex(sex, new SimpleCallBack<Object>() {
            @Override
            public void onSuccess(Object o) {
                // Echoes the value that was sent rather than anything from the reply, since the
                // callback body is ignored.
                mView.uploadSexSuccess(sex);
            }
        });
    }
}
