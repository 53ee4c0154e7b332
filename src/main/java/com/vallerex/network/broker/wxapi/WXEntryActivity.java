package com.vallerex.network.broker.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 * @describe 微信登录的入口
 */
public class WXEntryActivity extends WXCallbackActivity {
}
