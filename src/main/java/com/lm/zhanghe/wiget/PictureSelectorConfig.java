package com.lm.zhanghe.wiget;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.lm.zhanghe.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.util.List;

public class PictureSelectorConfig {

    //以下为单例函数
    private static volatile PictureSelectorConfig selectorConfig;
    /**
     * Shared by every caller of the singleton. Each create call replaces it, so the last caller's
     * Activity or Fragment receives the result.
     */
    private PictureSelector mPictureSelector;

    private PictureSelectorConfig() {
    }

    /**
     * Double-checked locking. The volatile field ensures other threads never see a half-built
     * instance.
     */
    public static PictureSelectorConfig getInstance() {
        if (selectorConfig == null) {
            synchronized (PictureSelectorConfig.class) {
                if (selectorConfig == null) {
                    selectorConfig = new PictureSelectorConfig();
                }
            }
        }
        return selectorConfig;
    }

    /**
     * 初始化 用Activity
     *
     * @param activity      当前Activity
     * @param selectList    已选择照片
     * @param circleDimmed  是否圆形
     */
    public void create(Activity activity, List<LocalMedia> selectList, boolean circleDimmed) {
        // Single-pick overload: maxSelect is fixed at 1.
        mPictureSelector = PictureSelector.create(activity);
        config(selectList, 1, circleDimmed);
    }

    /**
     * 初始化 用Fragment
     *
     * @param fragment      当前Fragment
     * @param selectList    已选择照片
     * @param circleDimmed  是否圆形
     */
    public void create(Fragment fragment, List<LocalMedia> selectList, boolean circleDimmed) {
        mPictureSelector = PictureSelector.create(fragment);
        config(selectList, 1, circleDimmed);
    }

    /**
     * 初始化
     *
     * @param activity     当前Activity
     * @param selectList   已选择照片
     * @param maxSelect    最大可选择数量
     * @param circleDimmed 是否圆形剪裁
     */
    public void create(Activity activity, List<LocalMedia> selectList, int maxSelect, boolean
            circleDimmed) {
        mPictureSelector = PictureSelector.create(activity);
        config(selectList, maxSelect, circleDimmed);
    }

    // 配置选择器
    private void config(List<LocalMedia> selectList, int maxSelect, boolean circleDimmed) {
        mPictureSelector.openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()
                .theme(R.style.picture_theme_style)//主题样式
                .maxSelectNum(maxSelect)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .previewVideo(false)// 是否可预览视频
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(true)// 是否显示拍照按钮
                .imageFormat(".png")// 拍照保存图片格式后缀
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .enableCrop(circleDimmed)// 是否剪裁
                .compress(true)// 是否压缩
                .withAspectRatio(4, 3)// 裁剪比例
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                .circleDimmedLayer(circleDimmed)// 是否圆形裁剪
                .openClickSound(false)// 是否开启点击声音
                .selectionMedia(selectList)// 是否传入已选图片
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    /**
     * 删除缓存
     *
     * @param context 上下文
     */
    public void deleteCache(Context context) {
        PictureFileUtils.deleteCacheDirFile(context);
    }

}
