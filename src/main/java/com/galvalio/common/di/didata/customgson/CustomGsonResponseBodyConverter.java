/*
 * Converts a Retrofit response body into T with Gson after checking the server's status field. The
 * body is read once into a string, and that string drives every later step. When the JSON has a
 * "code" field, any nonzero value becomes a NetErrorException carrying the server's "message"; a
 * zero code, or no code at all, hands the full text to the type adapter. Text that org.json cannot
 * parse as an object becomes a parse-error exception with type 201. Each branch closes the body.
 * validate is a separate helper that reports whether text parses as a JSON object or array.
 */
package com.galvalio.common.di.didata.customgson;

import android.text.TextUtils;

import com.galvalio.common.di.exception.NetErrorException;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.io.StringReader;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

/**
 * <p/>
 * 模拟Retrofit adapter中的GsonResponseBodyConverter
 */
final class CustomGsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final TypeAdapter<T> adapter;
    private final Gson gson;

    CustomGsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody responseBody) throws IOException {

        // string() consumes the stream, so the body can only be read once; every later parse works
        // on this string.
        String response = responseBody.string();   //提前读取

        if (!TextUtils.isEmpty(response)) {
            try {
                // A top-level array throws JSONException here, because JSONObject accepts only
                // objects, so it ends up as a parse error.
                JSONObject jsonObject = new JSONObject(response);
                // code 和 message字段是根据后端来定的
                if (jsonObject.has("code")) {
                    int code = jsonObject.getInt("code");
                    // Zero means success. Any other value, for example -107, throws with the
                    // server's own text so that NetErrorException.getMessage can react to the
                    // code.
                    if (code != 0) {
                        // If "message" is absent, getString throws JSONException, which the catch
                        // below turns into PARSE_ERROR.
                        throw new NetErrorException(jsonObject.getString("message"), code);
                    } else {
                        return adapter.fromJson(response);
                    }
                }
                //针对没有code的用原来的逻辑，接入方可以选择用JsonElement来做处理
                return adapter.fromJson(response);

            } catch (JSONException e) {
                e.printStackTrace();
                throw new NetErrorException("数据解析异常", NetErrorException.PARSE_ERROR);
            } finally {
                // Runs on success and on every throw, so the body is closed on both paths.
                responseBody.close();
            }
        } else {
            // Empty text skips the code check and goes to the adapter through Gson's own reader
            // settings.
            try {
                JsonReader jsonReader = gson.newJsonReader(new StringReader(response));
                return adapter.read(jsonReader);
            } finally {
                responseBody.close();
            }
        }
    }


    /***
     * 判断数据是否为合法Json格式
     */

    public static boolean validate(String srcStr) {
        JsonElement jsonElement;
        try {
            JsonParser jsonParser = new JsonParser();
            jsonElement = jsonParser.parse(srcStr);
            if (jsonElement == null) {
                return false;
            }
            // Primitives are rejected; for example "42" parses but returns false.
            return jsonElement.isJsonObject() || jsonElement.isJsonArray();
        } catch (Exception e) {
            return false;
        }
    }
}
