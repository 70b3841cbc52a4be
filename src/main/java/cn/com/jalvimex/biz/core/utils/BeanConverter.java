package cn.com.jalvimex.biz.core.utils;

import com.google.gson.Gson;

public class BeanConverter {

    /** A copy of a bean as the given type, field by field through Gson. */
    public static <T> T convert(Object source, Class<T> type) {
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(source), type);
    }
}
