// Stand-in for the WindMill reward description handed to onVideoRewarded.
package com.windmill.sdk.reward;

public class WMRewardInfo {
}
