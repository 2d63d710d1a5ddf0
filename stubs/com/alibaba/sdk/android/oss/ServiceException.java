// Stand-in for the Aliyun OSS server error: the storage server answered the upload with an error status.
package com.alibaba.sdk.android.oss;

public class ServiceException extends Exception {

    private final int statusCode;
    private final String errorCode;
    private final String requestId;
    private final String hostId;
    private final String rawMessage;

    public ServiceException(int statusCode, String errorCode, String requestId, String hostId, String rawMessage) {
        // getMessage() returns the error code here, whereas the OSS SDK's exception takes a
        // separate server message for it and also prints that message in toString().
        super(errorCode);
        this.statusCode = statusCode;
        this.errorCode = errorCode;
        this.requestId = requestId;
        this.hostId = hostId;
        this.rawMessage = rawMessage;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getHostId() {
        return hostId;
    }

    public String getRawMessage() {
        return rawMessage;
    }

    @Override
    public String toString() {
        return "ServiceException [StatusCode]: " + statusCode + ", [ErrorCode]: " + errorCode
                + ", [RequestId]: " + requestId + ", [HostId]: " + hostId + ", [RawMessage]: " + rawMessage;
    }
}
