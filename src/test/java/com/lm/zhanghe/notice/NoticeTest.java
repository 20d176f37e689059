package com.lm.zhanghe.notice;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lm.zhanghe.R;
import com.lm.zhanghe.TestSupport;
import com.lm.zhanghe.base.App;
import com.lm.zhanghe.notice.entity.UnreadQuantityEntity;
import com.lm.zhanghe.notice.mvp.NoticeModel;
import com.lm.zhanghe.wallet.WalletTest;
import com.zhouyou.http.callback.SimpleCallBack;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class NoticeTest {
    @Before
    public void setUp() {
        TestSupport.startBackend();
    }

    /** The count the home badge shows, as MainPresenter asks for it. */
    private static int unread() {
        int[] num = {-1};
        NoticeModel.getInstance().getUnreadNotice(new SimpleCallBack<UnreadQuantityEntity>() {
            @Override
            public void onSuccess(UnreadQuantityEntity e) {
                num[0] = e.getNum();
            }
        });
        TestSupport.waitFor(() -> num[0] >= 0);
        return num[0];
    }

    @Test
    public void noticesListedAndUnreadCountDropsAfterReading() {
        App.model.setAccessToken("");
        assertEquals(0, unread());
        TestSupport.loginAs("13800000041");
        assertEquals(2, unread());
        NoticeActivity a = Robolectric.buildActivity(NoticeActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv_notice);
        TestSupport.waitFor(() -> rv.getAdapter().getItemCount() == 2);
        View row = WalletTest.row(rv, 1);
        assertEquals("欢迎使用", WalletTest.text(row, R.id.tv_title));
        assertEquals("未读", WalletTest.text(row, R.id.tv_status));
        assertEquals(0, unread());
    }
}
