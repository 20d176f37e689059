package com.lm.component_base.base.mvp.inner;

import android.content.Context;

public interface BaseContract {
    /** Presenters call these on any view; BaseMvpAcitivity and BaseMvpFragment provide them. */
    interface BaseView {
        Context getContext();

        void showToast(String msg);

        void showSuccess(String msg);
    }

    interface BasePresenter<V extends BaseView> {
        void attachView(V view);

        void detachView();
    }
}
