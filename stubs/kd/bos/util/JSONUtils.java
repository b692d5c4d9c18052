// Stand-in for the platform's JSON helper; hands on to fastjson.
package kd.bos.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;

import java.io.IOException;

public class JSONUtils {

    public static String toString(Object object) throws IOException {
        try {
            return JSON.toJSONString(object);
        } catch (JSONException e) {
            throw new IOException(e.getMessage(), e);
        }
    }

    public static <T> T cast(String json, Class<T> type) throws IOException {
        try {
            return JSON.parseObject(json, type);
        } catch (JSONException e) {
            throw new IOException(e.getMessage(), e);
        }
    }
}
