/*
 * Base activity that pairs a view with a presenter, offers toast, navigation and route helpers,
 * and lets subclasses tie RxJava streams to its lifetime. Subclasses supply the layout, view,
 * presenter and two setup hooks; streams passed through bindToLife end when onDestroy emits on a
 * private subject, just before the presenter lets go of its view.
 */
package com.lm.component_base.base.mvp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lm.component_base.base.mvp.inner.BaseContract;
import com.lm.component_base.util.utilcode.util.ToastUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.ObservableTransformer;
import io.reactivex.subjects.PublishSubject;

/**
 * Binds views and attaches presenter and view in onCreate; initWidget() then processLogic() run in
 * onPostCreate, i.e. after the subclass's onCreate body.
 */
public abstract class BaseMvpAcitivity<V extends BaseContract.BaseView, P extends BaseContract.BasePresenter<V>>
        extends FragmentActivity {
    protected P mPresenter;
    protected V mView;
    protected RxPermissions rxPermissions;
    private Unbinder unbinder;
    /**
     * Emits once in onDestroy; streams composed with bindToLife stop at that emission, but ones
     * subscribed after it are not stopped, because a PublishSubject keeps no past items.
     */
    private final PublishSubject<Object> destroyed = PublishSubject.create();

    public abstract int getContentId();

    public abstract V createView();

    public abstract P createPresenter();

    protected abstract void initWidget();

    protected abstract void processLogic();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentId());
        // Binding has to follow setContentView so that the annotated views exist.
        unbinder = ButterKnife.bind(this);
        mView = createView();
        mPresenter = createPresenter();
        // Either factory may return null; then nothing is attached and mPresenter may stay null.
        if (mView != null && mPresenter != null) {
            mPresenter.attachView(mView);
        }
        rxPermissions = new RxPermissions(this);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        initWidget();
        processLogic();
    }

    @Override
    protected void onDestroy() {
        // Emitting before detachView ends bound streams while the presenter still holds its view.
        destroyed.onNext(Boolean.TRUE);
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroy();
    }

    public Context getContext() {
        return this;
    }

    public void showToast(String msg) {
        ToastUtils.showShort(msg);
    }

    public void showSuccess(String msg) {
        ToastUtils.showShort(msg);
    }

    public void gotoActivity(Class<?> clz) {
        startActivity(new Intent(this, clz));
    }

    public Postcard withValueActivity(String path) {
        return ARouter.getInstance().build(path);
    }

    public <T> ObservableTransformer<T, T> bindToLife() {
        // takeUntil completes the stream and disposes the upstream on the destroyed emission.
        return upstream -> upstream.takeUntil(destroyed);
    }
}
