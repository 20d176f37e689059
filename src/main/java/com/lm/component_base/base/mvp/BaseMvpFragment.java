/*
 * Base fragment that inflates a subclass layout, binds its views, pairs a view with a presenter,
 * then runs three setup hooks once the view exists. Teardown in onDestroy detaches the presenter
 * and releases the bindings.
 */
package com.lm.component_base.base.mvp;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lm.component_base.base.mvp.inner.BaseContract;
import com.lm.component_base.util.utilcode.util.ToastUtils;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseMvpFragment<V extends BaseContract.BaseView, P extends BaseContract.BasePresenter<V>>
        extends Fragment {
    protected P mPresenter;
    private Unbinder unbinder;

    public abstract int getContentId();

    public abstract V createView();

    public abstract P createPresenter();

    protected abstract void initWidget();

    protected abstract void processLogic();

    protected abstract void initEventAndData();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getContentId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding goes through the passed view, since a fragment has no content view of its own.
        unbinder = ButterKnife.bind(this, view);
        V v = createView();
        mPresenter = createPresenter();
        // Attaches only when both factories returned objects; otherwise mPresenter may be null
        // inside the hooks.
        if (v != null && mPresenter != null) {
            mPresenter.attachView(v);
        }
        // The three hooks run in this order, after any attach, each time the view is created.
        initWidget();
        processLogic();
        initEventAndData();
    }

    @Override
    public void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroy();
    }

    public void showToast(String msg) {
        ToastUtils.showShort(msg);
    }

    public void gotoActivity(Class<?> clz) {
        startActivity(new Intent(getContext(), clz));
    }

    public Postcard withValueActivity(String path) {
        return ARouter.getInstance().build(path);
    }
}
