/*
 * Splash screen that may first show a protocol dialog and then counts down five seconds before
 * routing to the main screen. When the stored show-protocol flag is set, the countdown starts only
 * after the dialog's button clears that flag. Otherwise it starts at once. Tapping the label
 * cancels the timer and routes immediately. On start the screen also fires configuration and
 * city-list requests, whose results are only written to storage and never delay navigation.
 */
package com.lm.zhanghe.base;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lm.component_base.base.mvp.BaseMvpAcitivity;
import com.lm.component_base.base.mvp.inner.BaseContract;
import com.lm.zhanghe.R;
import com.lm.zhanghe.configmodel.ConfigModel;
import com.lm.zhanghe.configmodel.entity.ConfigurationEntity;
import com.lm.zhanghe.wiget.ProtocolDialog;
import com.zhouyou.http.callback.SimpleCallBack;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

public class WelcomeActivity extends BaseMvpAcitivity {
    @BindView(R.id.textView)
    TextView textView;
    private ProtocolDialog protocolDialog;

    private CountDownTimer mCountDownTimer;


    @Override
    protected void initWidget() {
        // The flag defaults to true, so the dialog appears until a user has confirmed it once.
        if (App.getModel().getShowProtocal()) {
            protocolDialog = new ProtocolDialog(this, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    protocolDialog.dismiss();
                    // Clearing the flag before the countdown starts means later launches skip the
                    // dialog.
                    App.getModel().setShowProtocal(false);
                    startCountDownTimer();
                }
            });
            protocolDialog.show();
        } else {
            startCountDownTimer();
        }

    }

    private void startCountDownTimer() {
        // Runs for 5000 ms and ticks every 1000 ms. Each tick shows whole seconds remaining by
        // integer division: 4999 ms left shows "4秒".
        mCountDownTimer = new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                textView.setText((millisUntilFinished / 1000) + "秒");
            }

            @Override
            public void onFinish() {
                textView.setText("跳过");
                gotoActivity();
            }
        };
        mCountDownTimer.start();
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
    protected void processLogic() {
        // Both requests run asynchronously. The countdown may finish before either one returns.
        initConfiguration();
        ConfigModel.getInstance().allCityList(getApplicationContext());
    }

    @Override
    public int getContentId() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logs the signing-certificate fingerprint at error level on every resume.
        Log.e(getClass().getName(), getSHA1(WelcomeActivity.this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops a running timer from calling gotoActivity() after the activity is
        // destroyed.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

    @OnClick(R.id.textView)
    public void onClick() {
        // Cancelling first stops onFinish() from navigating a second time.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        gotoActivity();
    }

    public void gotoActivity() {
        ARouter.getInstance().build("/goodsLaLa/mainActivity").navigation();

        // Closing the splash screen removes it from the back stack, so Back does not return to it.
        finish();
    }


    private void initConfiguration() {
        // Only success is handled. If the request fails, the values stored earlier stay in place.
        ConfigModel.getInstance().configuration(new SimpleCallBack<ConfigurationEntity>() {

            @Override
            public void onSuccess(ConfigurationEntity configurationEntity) {

                App.model.setTel(configurationEntity.getTel());
                App.model.setUserTreaty(configurationEntity.getUser_treaty());
                App.model.setPrivacyPolicy(configurationEntity.getPrivacy_policy());
                App.model.setConsignAgreement(configurationEntity.getConsign_agreement());
                App.model.setAboutUs(configurationEntity.getAbout_us());
                App.model.setServerTerms(configurationEntity.getServer_terms());
                App.model.setCustomerCenter(configurationEntity.getCustomer_center());
                App.model.setSafeNote(configurationEntity.getSafe_note());
            }

        });
    }


    /**
     * 签名证书的 SHA1 指纹，形如 AA:BB:...
     */
    public String getSHA1(Context context) {
        try {
            // Only the first signature in the package info is hashed.
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            byte[] cert = info.signatures[0].toByteArray();
            MessageDigest md = MessageDigest.getInstance("SHA1");
            // The 20-byte SHA-1 digest of the certificate.
            byte[] digest = md.digest(cert);
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < digest.length; i++) {
                // Masking with 0xFF turns a signed byte into 0..255. For example, byte -1 gives
                // "FF" and byte 10 gives "A", which is padded to "0A".
                String appendString = Integer.toHexString(0xFF & digest[i]).toUpperCase(Locale.US);
                if (appendString.length() == 1)
                    hexString.append("0");
                hexString.append(appendString);
                hexString.append(":");
            }
            String result = hexString.toString();
            // Removes the trailing colon. A 20-byte digest gives 59 characters.
            return result.substring(0, result.length() - 1);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Reached only when the package lookup or the SHA1 algorithm fails.
        return null;
    }
}
