/*
 * Serves a ViewPager from a caller-supplied list of ready-made page views, so the page count is
 * the list size and each page object is the view itself. Pages are attached to the container when
 * the pager instantiates them and detached when it destroys them, so a view is reused whenever its
 * page comes back.
 */
package com.lm.zhanghe.wiget;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class BannerPagerAdapter extends PagerAdapter {

    private List<View> mObjects = new ArrayList<>();
    private OnBannerItemClick mOnBannerItemClick;

    public BannerPagerAdapter(List<View> objects, OnBannerItemClick onBannerItemClick) {
        this.mObjects = objects;
        this.mOnBannerItemClick = onBannerItemClick;
    }

    public void setOnBannerItemClickListener(OnBannerItemClick mOnBannerItemClick) {
        this.mOnBannerItemClick = mOnBannerItemClick;
    }

    @Override
    public int getCount() {
        return mObjects.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * The callback, when set, runs each time a page is instantiated, receiving that page's view
     * and its position.
     */
    @Override
    public Object instantiateItem(final ViewGroup viewGroup, final int i) {
        viewGroup.addView(mObjects.get(i));
        View view = mObjects.get(i);
        if (mOnBannerItemClick != null) {
            mOnBannerItemClick.onItemClick(view,i);
        }
        return view;
    }

    @Override
    public void destroyItem(ViewGroup viewGroup, int i, Object object) {
        viewGroup.removeView((View) object);
    }

    public interface OnBannerItemClick {
        void onItemClick(View view, int i);
    }
}
