// Stand-in for the Getui push entry point (no push server here): initialize gives this install a client id
// (made once, then kept) and hands it to each GTIntentService subclass the manifest declares.
package com.igexin.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
        Context app = context.getApplicationContext();
        SharedPreferences prefs = app.getSharedPreferences("push_stand_in", Context.MODE_PRIVATE);
        String clientId = prefs.getString("client_id", null);
        if (clientId == null) {
            // Unlike Getui, where its server assigns the client id, this stub makes one locally
            // and keeps it in preferences.
            clientId = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("client_id", clientId).apply();
        }
        final String cid = clientId;
        new Handler(Looper.getMainLooper()).post(() -> {
            for (GTIntentService service : declaredServices(app)) {
                service.onReceiveClientId(app, cid);
            }
        });
    }

    /** No push server here, so no feedback is sent. */
    public boolean sendFeedbackMessage(Context context, String taskId, String messageId, int actionId) {
        return false;
    }

    private static List<GTIntentService> declaredServices(Context app) {
        List<GTIntentService> found = new ArrayList<>();
        try {
            PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_SERVICES);
            if (info.services == null) return found;
            for (ServiceInfo serviceInfo : info.services) {
                Class<?> type = Class.forName(serviceInfo.name);
                if (GTIntentService.class.isAssignableFrom(type)) {
                    // This is a plain new instance that the system never started, so unlike a
                    // running Getui service its onCreate never runs.
                    found.add((GTIntentService) type.getDeclaredConstructor().newInstance());
                }
            }
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            Log.w("PushManager", "no message service: " + e);
        }
        return found;
    }
}
