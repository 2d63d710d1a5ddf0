// Stand-in for a Getui command result (none arrive here).
package com.igexin.sdk.message;

public class GTCmdMessage {
}
