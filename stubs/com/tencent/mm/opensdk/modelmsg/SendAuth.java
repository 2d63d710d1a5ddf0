// Stand-in for the WeChat OpenSDK sign-in request: the fields the app fills in.
package com.tencent.mm.opensdk.modelmsg;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public class SendAuth {

    public static class Req extends BaseReq {
        public String scope;
        public String state;
    }
}
