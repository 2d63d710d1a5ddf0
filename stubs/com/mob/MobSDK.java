// Stand-in for the MobSDK privacy-consent call: nothing to record without the share service.
package com.mob;

public class MobSDK {

    public static void submitPolicyGrantResult(boolean granted) {
    }
}
