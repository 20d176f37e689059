/*
 * Builds a WeChat Pay request from the order fields carried in a WxBean and sends it through the
 * WeChat open SDK. The lazily created shared instance holds no state between calls. A null bean
 * makes pay return without registering or sending anything.
 */
package com.lm.zhanghe.pay.wxpay;

import android.content.Context;

import com.lm.zhanghe.pay.PaymentEntity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WxPayHelper {

    private static WxPayHelper wxPayHelper;

    private WxPayHelper() {
    }

    public static WxPayHelper getInstance() {
        if (wxPayHelper == null) {
            wxPayHelper = new WxPayHelper();
        }
        return wxPayHelper;
    }

    public void pay(Context context, PaymentEntity.WxBean wxBean) {
        if (wxBean == null) {
            return;
        }
        String appID = wxBean.getAppid();
        IWXAPI api = WXAPIFactory.createWXAPI(context, null);
        // 将该app注册到微信
        api.registerApp("YOUR_WX_APP_ID");

        // Partner id, prepay id, package value, nonce and sign are copied unchanged from the bean.
        // The request is only sent once all of them are set.
        PayReq request = new PayReq();
        request.appId = "YOUR_WX_APP_ID";
        request.partnerId = wxBean.getPartnerid();
        request.prepayId = wxBean.getPrepayid();
        request.packageValue = wxBean.getPackageX();
        request.nonceStr = wxBean.getNoncestr();
        // PayReq holds the timestamp as a String, so the bean's value is converted by string
        // concatenation.
        request.timeStamp = wxBean.getTimestamp() + "";
        request.sign = wxBean.getSign();
        api.sendReq(request);
    }

}
