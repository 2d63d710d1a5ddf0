/*
 * Adds token, product and content headers to each request, and for GET and POST also a "signature"
 * header. The signature input is a flat list of alternating keys and values. It starts with the
 * fixed entries from initHeaderSignParams and then takes either the query parameters or the
 * top-level JSON body fields. createSignValue turns that list into a sorted key=value string and
 * signs it with SignatureUtils. The timestamp and nonce are made anew on each call, so two
 * identical requests get different signatures.
 */
package com.galvalio.common.di.interceptor;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.galvalio.common.manager.UserManager;
import com.galvalio.common.utils.SignatureUtils;
import com.galvalio.common.utils.StringUtil;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

public class SignInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = null;
        // A request that carries its own token (the log-out's) keeps it.
        String token = chain.request().header("token") != null ? chain.request().header("token") : UserManager.getToken();
        UserManager.getUserId();
        String timestamp = String.valueOf(System.currentTimeMillis());
        String signatureNonce = StringUtil.getRandomString(10);
        Request originalRequest = chain.request();
        // The encoded path only, without host or query; it is signed as the "url" entry.
        String url = originalRequest.url().encodedPath();

        // header() replaces any existing value, so both token headers carry the same token, or an
        // empty string when there is none.
        Request.Builder builder = originalRequest.newBuilder()
                .header("token",StringUtil.isNotEmpty(token) ? token : "")
                .header("access_token",!StringUtil.isNotEmpty(token) ? "" : token)
                .header("product", "HMAPP")
                .header("Content-Type", "application/json; charset=UTF-8")
                .header("Accept", "*/*");
        HttpUrl originalHttpUrl = chain.request().url();

        // Entries go in as key then value; createSignValue reads them in pairs, so each added key
        // must be followed by exactly one value.
        List<String> resultList = new ArrayList<>();
        resultList.addAll(initHeaderSignParams(timestamp, signatureNonce, url));
        if ("GET".equals(chain.request().method().toUpperCase())) {
            if (originalHttpUrl.querySize() > 0) {
                // Each name appears once and queryParameter returns its first value, so for
                // "?a=1&a=2" only "a" and "1" are signed.
                Set<String> paramSet = originalHttpUrl.queryParameterNames();
                HttpUrl.Builder urlBuilder = originalHttpUrl.newBuilder();
                Iterator iterator = paramSet.iterator();
                while (iterator.hasNext()) {
                    String paramKey = (String) iterator.next();
                    resultList.add(paramKey);
                    String paramValue = originalHttpUrl.queryParameter(paramKey);
                    resultList.add(paramValue);
                }
                builder.url(urlBuilder.build());
            }
            String sign = createSignValue(resultList);
            builder.addHeader("signature", sign);
        }

        // Methods other than GET and POST, such as PUT, get the headers but no signature.
        if ("POST".equals(chain.request().method().toUpperCase())) {
            RequestBody requestBody = chain.request().body();
            Buffer buffer = new Buffer();
            // The body is copied into a buffer to read it, using the content type's charset or
            // UTF-8 when none is given.
            requestBody.writeTo(buffer);
            Charset charset = StandardCharsets.UTF_8;
            MediaType contentType = requestBody.contentType();
            if (contentType != null) {
                charset = contentType.charset(charset);
            }
            String postParamString = buffer.readString(charset);
            // An empty body adds nothing, so only the six fixed pairs are signed.
            if (!TextUtils.isEmpty(postParamString)) {
                JSONObject postParamObject = JSON.parseObject(postParamString);
                Set<Map.Entry<String, Object>> set = postParamObject.entrySet();
                Iterator<Map.Entry<String, Object>> iterator = set.iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, Object> entry = iterator.next();
                    String key = entry.getKey().toString();
                    resultList.add(key);
                    Object valueObject = entry.getValue();
                    // Only top-level fields are signed; a list is flattened by
                    // StringUtil.initFormatListToStr, and any other value, a nested JSON object
                    // included, is signed as its toString text.
                    if (valueObject instanceof List<?>) {
                        String valueString = StringUtil.initFormatListToStr((List) valueObject);
                        resultList.add(TextUtils.isEmpty(valueString) ? "" : valueString);
                    } else {
                        String value = entry.getValue().toString();
                        resultList.add(value);
                    }
                }
            }
            String sign = createSignValue(resultList);
            builder.addHeader("signature", sign);
        }
        request = builder.build();
        return chain.proceed(request);
    }

    /**
     * Returns the six fixed key/value pairs that open every signature input; only timestamp, nonce
     * and url differ between requests.
     */
    private List<String> initHeaderSignParams(String timestamp, String signatureNonce, String url) {
        List<String> resultList = new ArrayList<>();
        //时间戳
        resultList.add("timestamp");
        resultList.add(timestamp);
        //应用唯一标识键
        resultList.add("appId");
        resultList.add("YOUR_APP_ID");
        //签名算法
        resultList.add("signatureMethod");
        resultList.add("HMAC-SHA1");
        //签名算法版本
        resultList.add("signatureVersion");
        resultList.add("1.0");
        //签名生成随机串
        resultList.add("signatureNonce");
        resultList.add(signatureNonce);
        //签名请求URI
        resultList.add("url");
        resultList.add(url);
        return resultList;
    }

    /**
     * 创建签名算法
     */
    private static String createSignValue(List<String> resultList) {
        // Each pair becomes "key=value" with the value URL-decoded. The strings are sorted whole
        // and joined by "&", so pairs timestamp/123 and appId/A give "appId=A&timestamp=123". Any
        // exception leaves the signature empty.
        String sign = "";
        StringBuilder builder = new StringBuilder();
        List<String> needListParam = new ArrayList<>();
        try {
            int resListSize = resultList.size();
            // Steps two at a time, pairing each key with the entry right after it.
            for (int i = 0; i < resListSize; i += 2) {
                String paramKey = resultList.get(i);
                String paramValue = resultList.get(i + 1);
                // Decoding makes a query value "a%20b" and a body value "a b" sign the same.
                String value = paramKey + "=" + URLDecoder.decode(paramValue, StandardCharsets.UTF_8.toString());
                needListParam.add(value);
            }
            // The whole "key=value" strings are compared, so keys "a" and "ab" sort as "a=..."
            // before "ab=...", because '=' (61) sorts before 'b' (98).
            Collections.sort(needListParam);
            int needListSize = needListParam.size();
            for (int i = 0; i < needListSize; i++) {
                String paramString = needListParam.get(i);
                builder.append(paramString);
                if (i < needListSize - 1) {
                    builder.append("&");
                }
            }
            sign = SignatureUtils.signWithHmacsha(builder.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sign;
    }
}
