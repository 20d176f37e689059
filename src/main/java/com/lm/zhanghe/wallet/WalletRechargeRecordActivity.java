/*
 * Shows wallet records as two tabbed pages in a ViewPager, each a WalletRechargeRecordFragment
 * built from a type id. processLogic builds the pager: the i-th tab title is paired with id[i], so
 * the first tab gets "1" and the second gets "2". The titles list and the id array must therefore
 * stay the same length. The title bar's back button closes the screen, and no presenter or view is
 * created.
 */
package com.lm.zhanghe.wallet;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.lm.component_base.base.adapter.BaseFragmentAdapter;
import com.lm.component_base.base.mvp.BaseMvpAcitivity;
import com.lm.component_base.base.mvp.inner.BaseContract;
import com.lm.zhanghe.R;
import com.lm.zhanghe.titlebar.widget.CommonTitleBar;
import com.lm.zhanghe.wallet.fragment.WalletRechargeRecordFragment;

import java.util.ArrayList;
import java.util.List;

public class WalletRechargeRecordActivity extends BaseMvpAcitivity {


    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.xTablayout)
    XTabLayout xTablayout;
    /**
     * Holds the pages in tab order; initViewPager appends to it, so the list is expected to start
     * empty.
     */
    List<Fragment> fragments = new ArrayList<>();
    /**
     * These are the type ids handed to the fragments, indexed in step with the tab titles.
     */
    private String[] id = {"1", "2"};

    @Override
    public int getContentId() {
        return R.layout.wallet_recharge_record_activity;
    }

    @Override
    protected void initWidget() {
        titleBar.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });


    }

    @Override
    protected void processLogic() {
        initViewPager();

    }

    private void initViewPager() {

        List<String> list = new ArrayList<>();
        list.add("流水明细");
        list.add("充值明细");

        for (int i = 0; i < list.size(); i++) {
            fragments.add(WalletRechargeRecordFragment.getInstance(id[i]));
        }

        BaseFragmentAdapter baseFragmentAdapter = new BaseFragmentAdapter(this.getSupportFragmentManager(), fragments, list);
        viewPager.setAdapter(baseFragmentAdapter);
        // Keeping up to two pages on each side of the current one covers both tabs, so neither
        // page is torn down when switching.
        viewPager.setOffscreenPageLimit(2);

        // Builds the tabs from the pager's adapter, which received the title list above.
        xTablayout.setupWithViewPager(viewPager);
        xTablayout.setupWithViewPager(viewPager);


    }

    @Override
    public BaseContract.BasePresenter createPresenter() {
        // This screen only hosts fragments, so there is no presenter.
        return null;
    }

    @Override
    public BaseContract.BaseView createView() {
        return null;
    }
}
