// Stand-in for the WindMill splash "eye" ad handed to onSplashClosed; the stand-in has none (null is passed).
package com.windmill.sdk.splash;

public interface IWMSplashEyeAd {
}
