/*
 * Receives WeChat SDK responses and turns a payment result into the static wxPayResult flag that
 * WalletRechargeActivity reads: 1 on success, 2 on failure with a short toast. It registers the
 * API and handles the launching intent in onCreate, and handles later intents the same way in
 * onNewIntent. Each response path closes the screen.
 */
package com.lm.zhanghe.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lm.component_base.util.utilcode.util.ToastUtils;
import com.lm.zhanghe.wallet.WalletRechargeActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

	private IWXAPI api;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this,  "YOUR_WX_APP_ID", false);
        api.registerApp("YOUR_WX_APP_ID");

        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        
        // Replacing the stored intent keeps getIntent in step with the intent just handled.
        setIntent(intent);
        api.handleIntent(intent, this);
    }
    
    private void verification(){
    	
    }

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
	    // A mini program launch is no payment, whatever its errCode; it only closes this screen.
	    if(resp.errCode == 0 && resp.getType() != 19) {//支付成功
	        WalletRechargeActivity.wxPayResult = 1;
	        finish();
	    }else if (resp.getType() == 19){//打开小程序
            WXLaunchMiniProgram.Resp launchMiniProResp = (WXLaunchMiniProgram.Resp) resp;
            String extData = launchMiniProResp.extMsg;
            finish();
        } else {//支付失败
	        finish();
	        WalletRechargeActivity.wxPayResult = 2;
            ToastUtils.showShort("微信支付失败");
        }

	}
}
