// Stand-in for the WeChat OpenSDK handler that handleIntent hands an answer to.
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public interface IWXAPIEventHandler {

    void onResp(BaseResp resp);
}
