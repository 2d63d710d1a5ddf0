// Stand-in for a Getui notification message (none arrive here).
package com.igexin.sdk.message;

public class GTNotificationMessage {
}
