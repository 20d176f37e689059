/*
 * Lists the member's notices in a RecyclerView and shows an empty label when there are none. It
 * has no presenter or contract view and calls NoticeModel directly from processLogic. On success,
 * the adapter created in initWidget receives the whole list.
 */
package com.lm.zhanghe.notice;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.component_base.base.mvp.BaseMvpAcitivity;
import com.lm.component_base.base.mvp.inner.BaseContract;
import com.lm.zhanghe.R;
import com.lm.zhanghe.notice.entity.NoticeEntity;
import com.lm.zhanghe.notice.mvp.NoticeModel;
import com.lm.zhanghe.titlebar.widget.CommonTitleBar;
import com.zhouyou.http.callback.SimpleCallBack;

import java.util.List;

/**
 * The user's notices; the server marks them read when listed, so the home badge drops.
 */
public class NoticeActivity extends BaseMvpAcitivity {

    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.rv_notice)
    RecyclerView rvNotice;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    /**
     * Set in initWidget and used by the fetch callback started in processLogic.
     */
    private BaseQuickAdapter<NoticeEntity, BaseViewHolder> mAdapter;

    @Override
    public int getContentId() {
        return R.layout.notice_activity;
    }

    @Override
    protected void initWidget() {
        titleBar.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
        // Starts with no data; items arrive only through setNewData after the request succeeds.
        mAdapter = new BaseQuickAdapter<NoticeEntity, BaseViewHolder>(R.layout.notice_item, null) {
            @Override
            protected void convert(BaseViewHolder helper, NoticeEntity item) {
                helper.setText(R.id.tv_title, item.getTitle())
                        .setText(R.id.tv_content, item.getContent())
                        .setText(R.id.tv_time, item.getTime())
                        .setText(R.id.tv_status, item.getIs_read() == 0 ? "未读" : "");
            }
        };
        rvNotice.setLayoutManager(new LinearLayoutManager(this));
        rvNotice.setAdapter(mAdapter);
    }

    @Override
    protected void processLogic() {
        NoticeModel.getInstance().getNoticeList(new SimpleCallBack<List<NoticeEntity>>() {
            @Override
            public void onSuccess(List<NoticeEntity> list) {
                mAdapter.setNewData(list);
                // Follows the list just received: an empty list shows the label, and one or more
                // items hide it.
                tvEmpty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public BaseContract.BasePresenter createPresenter() {
        // Returns null for both presenter and view because this screen skips the MVP wiring and
        // talks to the model itself.
        return null;
    }

    @Override
    public BaseContract.BaseView createView() {
        return null;
    }
}
