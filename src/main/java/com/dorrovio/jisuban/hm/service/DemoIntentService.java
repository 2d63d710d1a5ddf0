/*
 * Push-SDK receiver service in which only the client-id and message-data callbacks act: the first
 * hands the id to UserManager.saveUserPaid, the second logs the decoded pass-through payload. The
 * two helper methods report events back through PushManager.sendFeedbackMessage.
 */
package com.dorrovio.jisuban.hm.service;

import android.content.Context;
import android.util.Log;

import com.galvalio.common.manager.UserManager;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

/**
 * 继承 GTIntentService 接收来自个推的消息<br>
 * <p>
 * onReceiveMessageData 处理透传消息<br>
 * onReceiveClientId 接收 cid <br>
 * onReceiveOnlineState cid 离线上线通知 <br>
 * onReceiveCommandResult 各种事件处理回执 <br>
 */
public class DemoIntentService extends GTIntentService {

    /**
     * Public no-argument constructor, which Android uses to instantiate the service.
     */
    public DemoIntentService() {

    }

    @Override
    public void onReceiveServicePid(Context context, int pid) {

    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        byte[] payload = msg.getPayload();
        // The payload bytes are decoded with the platform default charset.
        String data = new String(payload);
        Log.d("intentSer", "receiver payload = " + data);

        String taskid = msg.getTaskId();
        String messageid = msg.getMessageId();
    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        // Hands the client id assigned by the push SDK to UserManager for storage.
        Log.e("intentSer", "onReceiveClientId -> " + "clientid = " + clientid);
        UserManager.saveUserPaid(clientid);
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {

    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {

    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {

    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {

    }

    /**
     * Sends feedback for the given task and message ids with action code 60001 and returns the
     * SDK's boolean result; pushGtClick differs only in passing 60002.
     */
    public boolean pushGtShow(Context context, String taskid, String messageid) {
        return PushManager.getInstance().sendFeedbackMessage(context, taskid, messageid, 60001);
    }

    public boolean pushGtClick(Context context, String taskid, String messageid) {
        return PushManager.getInstance().sendFeedbackMessage(context, taskid, messageid, 60002);
    }
}
