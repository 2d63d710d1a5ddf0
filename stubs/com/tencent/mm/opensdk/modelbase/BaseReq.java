// Stand-in for the WeChat OpenSDK base request.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
}
