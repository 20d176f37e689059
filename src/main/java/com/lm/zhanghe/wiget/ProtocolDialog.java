/*
 * Shows the agreement dialog on first start and leaves the decision to the caller: accept runs the
 * listener passed in, while quit dismisses the dialog and finishes the host activity. The two text
 * links open the agreement and privacy URLs held in App.model in WebViewActivity through its
 * ARouter path. The dialog cannot be cancelled with back or an outside tap, so one of the two
 * buttons must be pressed.
 */
package com.lm.zhanghe.wiget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lm.zhanghe.R;
import com.lm.zhanghe.base.App;

/** First-start dialog: links to the agreement and privacy pages, accept or quit. */
public class ProtocolDialog extends Dialog {
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.tv_privacy_policy)
    TextView tvPrivacyPolicy;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_quit)
    TextView tvQuit;
    private final View.OnClickListener accept;
    /**
     * Kept apart from getContext(), which for a Dialog is a themed wrapper, so the instanceof
     * check on quit sees the real activity.
     */
    private final Context host;

    public ProtocolDialog(Context context, View.OnClickListener accept) {
        super(context);
        this.host = context;
        this.accept = accept;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView; window features cannot be requested after the content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.protocol_dialog);
        setCancelable(false);
        // Binding comes after setContentView, as the views exist only from then on.
        ButterKnife.bind(this);
        tvAgreement.setOnClickListener(v -> openPage(App.model.getUserTreaty()));
        tvPrivacyPolicy.setOnClickListener(v -> openPage(App.model.getPrivacyPolicy()));
        // Accepting does not dismiss here; the listener passed in must close the dialog itself.
        tvSubmit.setOnClickListener(accept);
        tvQuit.setOnClickListener(v -> {
            dismiss();
            // The splash is the only screen at this point: closing it leaves the app.
            if (host instanceof Activity) ((Activity) host).finish();
        });
    }

    private void openPage(String url) {
        ARouter.getInstance().build("/goodsLaLa/webViewActivity").withString("url", url).navigation();
    }
}
