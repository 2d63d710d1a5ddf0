package com.galvalio.common.threadpool;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shared background pool for blocking work (uploads, URL checks) started from the UI thread.
 */
public class CommonTaskManager {
    private static final CommonTaskManager INSTANCE = new CommonTaskManager();
    private final ExecutorService executor = Executors.newCachedThreadPool();

    private CommonTaskManager() {
    }

    public static CommonTaskManager getInstance() {
        return INSTANCE;
    }

    public void submit(Runnable task) {
        executor.submit(task);
    }
}
