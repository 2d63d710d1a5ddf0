/*
 * IOException that carries a numeric error type alongside its text, and turns that type into
 * user-facing wording in getMessage. Some types also trigger app-wide reactions: -107, -109, 4002
 * and 4003 post UnauthorizedEvent on the default EventBus, and 4032 posts RealCommonEvent. Because
 * these posts happen inside getMessage, every call to it posts again. For other types, a non-empty
 * message supplied at construction takes precedence over the built-in defaults.
 */
package com.galvalio.common.di.exception;

import android.text.TextUtils;

import com.galvalio.common.di.didata.RealCommonEvent;
import com.galvalio.common.di.didata.UnauthorizedEvent;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

public class NetErrorException extends IOException {

    /**
     * 无连接异常
     */
    public static final int NO_CONNECT_ERROR = 0;
    /**
     * 服务器内部错误
     */
    public static final int SERVICE_ERROR = 500;
    /**
     * 解析错误
     */
    public static final int PARSE_ERROR = 201;

    /**
     * 其他错误
     */
    public static final int OTHER = 400;
    /**
     * 服务器内部错误
     */
    public static final int HttpException = 3001;

    /**
     * token 失效
     */
    public static final int LOGIN_OUT = -107;

    /**
     * 踢下线
     */
    public static final int KICKED_OFFLINE = -109;

    /**
     * 设备被拉黑
     */
    public static final int DEVICE_BLACK = 4002;

    /**
     * 用户被拉黑
     */
    public static final int NUMBER_BLACK = 4003;

    /**
     * 黑名单
     */
    public static final int ERROR_BLACKLIST = 4003;

    /**
     * 用户注销
     */
    public static final int ERROR_DELETE_ACCOUNT = 4004;

    public static final int ERROR_AVATAR = 4008;

    /**
     * 聊币不足
     */
    public static final int ERROR_COIN = 4012;

    /**
     * 魅力值优配 vip
     */
    public static final int ERROR_VIP = 4015;

    /**
     * Shares 4091 with ERROR_SENIOR_VIP, and NUMBER_BLACK shares 4003 with ERROR_BLACKLIST, so
     * code that switches on the type cannot tell either pair apart.
     */
    public static final int ERROR_CHAT_NUMBER = 4091;

    /**
     * 拉黑对方
     */
    public static final int ERROR_BLOCK_OTHER = 4016;

    /**
     * 对方拉黑你
     */
    public static final int ERROR_BLOCK_YOU = 4018;

    /**
     * 你的昵称头像未通过认证，去完善
     */
    public static final int ERROR_REAL = 4031;

    /**
     * 您的昵称头像未通过真人认证
     */
    public static final int ERROR_STRONG_REAL = 4032;

    /**
     * 正在真人认证中
     */
    public static final int REAL_NAME_CHECKING = 4036;

    /**
     * 不是高级vip
     */
    public static final int ERROR_SENIOR_VIP = 4091;

    /**
     * 不是初级vip优质用户
     */
    public static final int ERROR_PRIMARY_VIP = 4048;

    /**
     * The (String, Throwable) constructor leaves this at 0, so such exceptions report as
     * NO_CONNECT_ERROR.
     */
    private int mErrorType = NO_CONNECT_ERROR;
    private Throwable exception;

    private String mErrorMessage;

    public NetErrorException(String detailMessage, int errorType) {
        super(detailMessage);
        mErrorType = errorType;
        this.mErrorMessage = detailMessage;
    }

    public NetErrorException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
        this.mErrorMessage = detailMessage;
    }

    /**
     * No message is stored here, so getMessage falls through to the type mapping or to the cause's
     * message.
     */
    public NetErrorException(Throwable exception, int errorType) {
        super();
        this.exception = exception;
        mErrorType = errorType;
    }

    @Override
    public String getMessage() {
        String message = "";
        // 需要发送事件的错误类型优先处理
        switch (mErrorType){
            case LOGIN_OUT:
            case KICKED_OFFLINE:
                EventBus.getDefault().post(UnauthorizedEvent.instance());
                return "token 失效重新登录";
            case DEVICE_BLACK:
            case NUMBER_BLACK:
                EventBus.getDefault().post(UnauthorizedEvent.instance());
                // For blacklist codes, the server's text wins over the built-in fallback.
                if(!TextUtils.isEmpty(mErrorMessage)){
                    message = mErrorMessage;
                    return message;
                }
                return "您的号码已经被拉黑，如有疑问请点击登录遇到问题进行反馈";
            case ERROR_STRONG_REAL:
                EventBus.getDefault().post(RealCommonEvent.instance());
                // message is still the empty string at this point, so this type returns "" even
                // when server text exists.
                return message;
            default:
                break;
        }

        // Any non-empty text from the first two constructors is returned as is for all remaining
        // types.
        if (!TextUtils.isEmpty(mErrorMessage)) {
            return mErrorMessage;
        }

        switch (mErrorType){
            case SERVICE_ERROR:
                message = "服务器异常";
                break;
            case OTHER:
            case -1:
                // Reaching this point means mErrorMessage was empty, so without a cause this
                // returns that empty or null value.
                message = exception != null ? exception.getMessage() : mErrorMessage;
                break;
            case PARSE_ERROR:
                message = "数据解析异常";
                break;
            case HttpException:
                message = "Server Error";
                break;
            case NO_CONNECT_ERROR:
                message = "无连接异常";
                break;
            default:
                // exception is null when the first constructor was used. For example, new
                // NetErrorException("", 4012) reaches this line, getMessage() on null throws, and
                // the catch yields "未知错误".
                try {
                    message = exception.getMessage();
                } catch (Exception e) {
                    message = "未知错误";

                }
                break;
        }

        return message;
    }

    public int getErrorType(){
        return mErrorType;
    }
}
