// Stand-in for the WindMill reward description handed to onVideoRewarded.
package com.windmill.sdk.reward;

public class WMRewardInfo {

    private final boolean reward;

    public WMRewardInfo(boolean reward) {
        this.reward = reward;
    }

    /** Whether the video was watched far enough to earn the reward. */
    public boolean isReward() {
        return reward;
    }
}
