/*
 * Loads a banner slot's image from the BannerEntity address through the shared loader; models must
 * be BannerEntity and slot views ImageView, or the casts throw.
 */
package com.lm.zhanghe.home;

import android.view.View;
import android.widget.ImageView;

import com.lm.component_base.helper.ImageLoaderHelper;
import com.lm.zhanghe.home.entity.BannerEntity;
import com.stx.xhb.xbanner.XBanner;

public class BannerImageLoad implements XBanner.XBannerAdapter {
    @Override
    public void loadBanner(XBanner banner, Object model, View view, int position) {
        ImageLoaderHelper.getInstance().load(view.getContext(), ((BannerEntity) model).getImg_url(), (ImageView) view);
    }
}
