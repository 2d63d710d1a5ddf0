// Stand-in for the Aliyun OSS client (the storage service can't be had): uploads go to the replacement server
// in stubs/ as a plain HTTP PUT of the file's bytes to <endpoint>/<bucket>/<objectKey>, on a background
// thread; the result reaches the callback on that thread. Public objects are read back from the same URL.
package com.alibaba.sdk.android.oss;

import android.content.Context;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class OSSClient implements OSS {

    private final String endpoint;
    private final ClientConfiguration conf;
    private final ExecutorService executor;

    /**
     * The context and credential provider are not used here and requests go unsigned, whereas the
     * Aliyun SDK signs each request with the credentials the provider gives.
     */
    public OSSClient(Context context, String endpoint, OSSCredentialProvider credentialProvider, ClientConfiguration conf) {
        this.endpoint = endpoint.endsWith("/") ? endpoint.substring(0, endpoint.length() - 1) : endpoint;
        this.conf = conf != null ? conf : new ClientConfiguration();
        int threads = Math.max(1, this.conf.maxConcurrentRequest);
        ThreadPoolExecutor pool = new ThreadPoolExecutor(threads, threads, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<>(), runnable -> {
            Thread thread = new Thread(runnable, "oss-upload");
            thread.setDaemon(true);
            return thread;
        });
        // Idle threads end, so a client made per token leaves nothing running.
        pool.allowCoreThreadTimeOut(true);
        this.executor = pool;
    }

    @Override
    public String presignPublicObjectURL(String bucketName, String objectKey) {
        return endpoint + "/" + bucketName + "/" + objectKey;
    }

    @Override
    public void asyncPutObject(PutObjectRequest request, OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback) {
        executor.execute(() -> {
            String url = presignPublicObjectURL(request.getBucketName(), request.getObjectKey());
            IOException lastError = null;
            // A local or network failure is tried again up to maxErrorRetry times; a server answer is final.
            for (int attempt = 0; attempt <= conf.maxErrorRetry; attempt++) {
                try {
                    ServiceException serviceError = put(url, request);
                    if (serviceError == null) {
                        callback.onSuccess(request, new PutObjectResult());
                    } else {
                        callback.onFailure(request, null, serviceError);
                    }
                    return;
                } catch (IOException e) {
                    lastError = e;
                }
            }
            callback.onFailure(request, new ClientException("upload of " + request.getUploadFilePath() + " to " + url + " failed", lastError), null);
        });
    }

    /** Sends the file; null when the server stored it, else the server's error. */
    private ServiceException put(String url, PutObjectRequest request) throws IOException {
        File file = new File(request.getUploadFilePath());
        long total = file.length();
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(conf.connectionTimeout);
            connection.setReadTimeout(conf.socketTimeout);
            connection.setRequestMethod("PUT");
            connection.setDoOutput(true);
            connection.setFixedLengthStreamingMode(total);
            String type = URLConnection.guessContentTypeFromName(file.getName());
            connection.setRequestProperty("Content-Type", type != null ? type : "application/octet-stream");
            OSSProgressCallback<PutObjectRequest> progress = request.getProgressCallback();
            try (InputStream in = new FileInputStream(file); OutputStream out = connection.getOutputStream()) {
                byte[] buffer = new byte[8192];
                long sent = 0;
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    sent += n;
                    if (progress != null) progress.onProgress(request, sent, total);
                }
            }
            int status = connection.getResponseCode();
            if (status / 100 == 2) {
                return null;
            }
            String requestId = connection.getHeaderField("x-oss-request-id");
            return new ServiceException(status, "HTTP " + status, requestId != null ? requestId : "",
                    connection.getURL().getHost(), readAll(connection.getErrorStream()));
        } finally {
            connection.disconnect();
        }
    }

    private static String readAll(InputStream in) throws IOException {
        if (in == null) return "";
        try (InputStream body = in) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = body.read(buffer)) != -1) bytes.write(buffer, 0, n);
            return bytes.toString("UTF-8");
        }
    }
}
