/*
 * Declares the two roles: a view that exposes its Context and a toast, and a presenter that is
 * attached to and detached from one view.
 */
package com.lm.component_base.base.mvp.inner;

import android.content.Context;

public interface BaseContract {
    interface BaseView {
        Context getContext();

        void showToast(String msg);
    }

    interface BasePresenter<V extends BaseView> {
        void attachView(V view);

        void detachView();
    }
}
