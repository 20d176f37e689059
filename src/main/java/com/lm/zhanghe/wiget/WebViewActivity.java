/*
 * Loads a web page given by URL and shows that page's title in the title bar. initWidget creates
 * the WebView in code and adds it to linearLayout; processLogic then loads the "url" extra, or
 * shows a toast when it is missing or empty. onDestroy detaches and destroys the WebView before
 * the base class runs.
 */
package com.lm.zhanghe.wiget;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lm.component_base.base.mvp.BaseMvpAcitivity;
import com.lm.component_base.base.mvp.inner.BaseContract;
import com.lm.zhanghe.R;
import com.lm.zhanghe.titlebar.widget.CommonTitleBar;

/** Shows the page named by the "url" extra; the title bar shows the page title, back closes. */
@Route(path = "/goodsLaLa/webViewActivity")
public class WebViewActivity extends BaseMvpAcitivity {
    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;
    /**
     * Created in initWidget, so processLogic and onDestroy rely on initWidget having run first.
     */
    private WebView webView;

    @Override
    public int getContentId() {
        return R.layout.activity_web_view;
    }

    @Override
    public BaseContract.BaseView createView() {
        return null;
    }

    @Override
    public BaseContract.BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initWidget() {
        titleBar.setListener((v, action, extra) -> {
            // Only the back action closes the screen; the title bar sends no other action.
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) finish();
        });
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // Links stay inside this screen.
        webView.setWebViewClient(new WebViewClient());
        // Replaces the centerText from the layout with the page's title each time one arrives.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                titleBar.getCenterTextView().setText(title);
            }
        });
        linearLayout.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void processLogic() {
        String url = getIntent().getStringExtra("url");
        if (url != null && !url.isEmpty()) {
            webView.loadUrl(url);
        } else {
            showToast("页面地址为空");
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is taken out of its parent before destroy, so it is torn down while
        // detached, and only then does the base class finish.
        linearLayout.removeView(webView);
        webView.destroy();
        super.onDestroy();
    }
}
