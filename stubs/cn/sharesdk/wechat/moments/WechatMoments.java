// Stand-in for the ShareSDK WeChat-moments target name.
package cn.sharesdk.wechat.moments;

public class WechatMoments {
    public static final String NAME = "WechatMoments";
}
