/*
 * Redirects a request to another server chosen by its "urlname" header. The header is stripped,
 * its first value is matched against four fixed names to pick a base URL from UrlManage, and the
 * request's scheme, host and port are replaced while its path and query stay. Requests without the
 * header pass through unchanged.
 */
package com.galvalio.common.di.interceptor;

import android.text.TextUtils;

import com.galvalio.common.di.manager.UrlManage;

import java.io.IOException;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

//多baseurl拦截器
public class MoreBaseUrlInterceptor implements Interceptor {


    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl httpUrl = request.url();
        Request.Builder builder = request.newBuilder();

        List<String> urlnameList = request.headers("urlname");
        if (urlnameList != null && urlnameList.size() > 0) {
            // The header only selects the server, so it is dropped from the outgoing request.
            builder.removeHeader("urlname");
            String urlname = urlnameList.get(0);
            HttpUrl baseURL = null;
            if (!TextUtils.isEmpty(urlname) && urlname.equals("hmkj")) {
                baseURL = HttpUrl.parse(UrlManage.getUrlS());
            } else if (!TextUtils.isEmpty(urlname) && urlname.equals("huanmakj")) {
                baseURL = HttpUrl.parse(UrlManage.getUrl());
            } else if (!TextUtils.isEmpty(urlname) && urlname.equals("error")) {
                baseURL = HttpUrl.parse(UrlManage.getErrorUrlS());
            } else if(!TextUtils.isEmpty(urlname) && urlname.equals("wx")){
                baseURL = HttpUrl.parse(UrlManage.getWXUrlS());
            }

            // Only scheme, host and port are taken from the base URL; any path it has is ignored,
            // and the request keeps its own path and query.
            HttpUrl httpNewUrl = httpUrl.newBuilder()
                    .scheme(baseURL.scheme())
                    .host(baseURL.host())
                    .port(baseURL.port())
                    .build();
            return chain.proceed(builder.url(httpNewUrl).build());
        }
        return chain.proceed(request);
    }
}
