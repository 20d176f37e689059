/*
 * Builds and shows a PopupWindow from builder settings, optionally dimming the host activity's
 * window while it is open. The builder fills the private fields, create() makes the PopupWindow
 * once, showAtLocation dims and shows it, and the dismiss listener brings the window back to full
 * opacity.
 */
package com.lm.component_base.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class CustomPopWindow {
    private final Context context;
    private View contentView;
    /**
     * Dimming needs both this flag and an Activity context; otherwise showAtLocation leaves the
     * window alone.
     */
    private boolean backgroundDark;
    /**
     * Applied as the window alpha when dimming; it stays 0 unless set, and 0 is then applied as
     * is.
     */
    private float bgDarkAlpha;
    private int animationStyle;
    /**
     * Passed straight to PopupWindow, so both stay 0 unless size() is called.
     */
    private int width;
    private int height;
    private PopupWindow popupWindow;
    /**
     * Remembers the dimmed window so the dismiss listener restores it only once.
     */
    private Window dimmedWindow;

    private CustomPopWindow(Context context) {
        this.context = context;
    }

    private CustomPopWindow build() {
        // focusable is true, so the popup takes key and touch focus while it is shown.
        popupWindow = new PopupWindow(contentView, width, height, true);
        // A set background together with outside touches enabled lets a tap outside dismiss the
        // popup.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(animationStyle);
        popupWindow.setOnDismissListener(this::restoreBackground);
        return this;
    }

    public CustomPopWindow showAtLocation(View parent, int gravity, int x, int y) {
        if (backgroundDark && context instanceof Activity) {
            dimmedWindow = ((Activity) context).getWindow();
            WindowManager.LayoutParams lp = dimmedWindow.getAttributes();
            lp.alpha = bgDarkAlpha;
            dimmedWindow.setAttributes(lp);
        }
        // popupWindow is non-null here because instances come only from the builder's create().
        popupWindow.showAtLocation(parent, gravity, x, y);
        return this;
    }

    public void dissmiss() {
        if (popupWindow != null) popupWindow.dismiss();
    }

    private void restoreBackground() {
        if (dimmedWindow != null) {
            WindowManager.LayoutParams lp = dimmedWindow.getAttributes();
            lp.alpha = 1f;
            dimmedWindow.setAttributes(lp);
            dimmedWindow = null;
        }
    }

    public static class PopupWindowBuilder {
        private final CustomPopWindow pop;

        public PopupWindowBuilder(Context context) {
            pop = new CustomPopWindow(context);
        }

        public PopupWindowBuilder setView(View view) {
            pop.contentView = view;
            return this;
        }

        public PopupWindowBuilder enableBackgroundDark(boolean dark) {
            pop.backgroundDark = dark;
            return this;
        }

        public PopupWindowBuilder setBgDarkAlpha(float alpha) {
            pop.bgDarkAlpha = alpha;
            return this;
        }

        public PopupWindowBuilder setAnimationStyle(int style) {
            pop.animationStyle = style;
            return this;
        }

        public PopupWindowBuilder size(int width, int height) {
            pop.width = width;
            pop.height = height;
            return this;
        }

        public CustomPopWindow create() {
            return pop.build();
        }
    }
}
