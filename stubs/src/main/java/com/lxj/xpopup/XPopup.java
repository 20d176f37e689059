// Stand-in for the XPopup library (not served on the registries here): a builder for attach lists and
// custom popups, each shown in a dialog.
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.AttachListPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class XPopup {

    public static class Builder {
        private final Context context;
        private View atView;

        public Builder(Context context) {
            this.context = context;
        }

        /** The attach list opens just below this view. */
        public Builder atView(View view) {
            atView = view;
            return this;
        }

        public AttachListPopupView asAttachList(String[] data, int[] iconIds, OnSelectListener listener) {
            AttachListPopupView popup = new AttachListPopupView(context, data, listener);
            popup.atView = atView;
            return popup;
        }

        public BasePopupView asCustom(BasePopupView popup) {
            if (atView != null) popup.atView = atView;
            return popup;
        }
    }
}
