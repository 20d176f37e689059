/*
 * Receives WeChat callbacks, leaving all handling to the Umeng base class.
 */
package com.lm.zhanghe.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {

}
