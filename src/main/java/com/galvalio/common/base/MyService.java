/*
 * A started service that logs its creation time and, when destroyed, how many whole seconds it
 * ran. onBind throws, so binding to it fails.
 */
package com.galvalio.common.base;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

public class MyService extends Service {
    long startTime;
    long endTime;

    @Override
    public void onCreate() {
        super.onCreate();
        startTime = System.currentTimeMillis();
        Log.i("TAG", "onActivityCreated: " + startTime + "秒");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        endTime = System.currentTimeMillis();
        // Integer division truncates the lifetime, so 2,500 ms is logged as 2.
        Log.i("TAG", "onActivityCreated: " + (endTime - startTime) / 1000 + "秒");
    }

    @Override
    public IBinder onBind(Intent intent) {
        // TODO: Return the communication channel to the service.
        throw new UnsupportedOperationException("Not yet implemented");
    }
}
