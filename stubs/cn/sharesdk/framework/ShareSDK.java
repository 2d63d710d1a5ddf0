// Stand-in for the ShareSDK entry point: hands out the share target by name.
package cn.sharesdk.framework;

public class ShareSDK {

    public static Platform getPlatform(String name) {
        return new Platform(name);
    }
}
