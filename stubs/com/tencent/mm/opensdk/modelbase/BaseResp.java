// Stand-in for the WeChat OpenSDK base answer: the error code the app reads.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseResp {
    public int errCode;

    public interface ErrCode {
        int ERR_OK = 0;
    }
}
