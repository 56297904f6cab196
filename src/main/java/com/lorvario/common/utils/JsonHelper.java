/*
 * Wraps fastjson parsing and serialization so that callers get null, or false from getBool,
 * instead of a caught exception, which is printed to stderr. The String-keyed readers parse the
 * whole text on every call. To read several keys from one string, it is cheaper to parse it once
 * and use the JSONObject overloads.
 */
package com.lorvario.common.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.util.TypeUtils;

import java.util.List;

public class JsonHelper {
    /**
     * Only JSONException is caught; other exception types reach the caller. parseObject below
     * behaves the same way.
     */
    public static <T> List<T> parseArray(String json, Class<T> clazz) {
        try {
            return JSON.parseArray(json, clazz);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static <T> T parseObject(String json, Class<T> clazz) {
        try {
            return JSON.parseObject(json, clazz);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Serializes the object to a JSON string and parses it back, turning a bean or map into a
     * JSONObject that holds only what fastjson serializes.
     */
    public static JSONObject toJsonObject(Object object) {
        try {
            return JSON.parseObject(toJson(object));
        } catch (JSONException | NullPointerException | ClassCastException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String toJson(Object object) {
        return JSON.toJSONString(object);
    }

    /**
     * Returns null for a missing key, for a key mapped to JSON null and for unparsable text; a
     * null parse result ends in the caught NullPointerException.
     */
    public static Object get(String json, String key) {
        try {
            JSONObject jsonObject = JSON.parseObject(json);
            if (jsonObject.containsKey(key)) {
                return jsonObject.get(key);
            }
        } catch (JSONException | ClassCastException | NullPointerException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * A null jsonObject gives null through the caught NullPointerException.
     */
    public static Object get(JSONObject jsonObject, String key) {
        try {
            if (jsonObject.containsKey(key)) {
                return jsonObject.get(key);
            }
        } catch (JSONException | ClassCastException | NullPointerException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static void put(JSONObject jsonObject, String key, Object value) {
        // Null arguments are ignored silently, so a null value never removes or overwrites an
        // existing key.
        if (jsonObject == null || key == null || value == null) {
            return;
        }
        try {
            jsonObject.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static boolean getBool(String json, String key) {
        try {
            // Uses fastjson's TypeUtils.castToBoolean, so besides a real boolean it also accepts
            // values that cast converts, such as the string "true". A missing key or a failed cast
            // gives false.
            return Boolean.TRUE.equals(TypeUtils.castToBoolean(get(json, key)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Each element goes through JSONArray.getString, so items that are not strings become their
     * text form. A missing key gives null, and an empty array gives a zero-length array.
     */
    public static String[] getStringArr(JSONObject json, String key) {
        try {
            JSONArray jsonArray = json.getJSONArray(key);
            if (jsonArray != null) {
                String[] strings = new String[jsonArray.size()];
                for (int i = 0; i < jsonArray.size(); i++) {
                    strings[i] = jsonArray.getString(i);
                }
                return strings;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Parses json first, then works like the JSONObject overload; null or invalid text gives null.
     */
    public static String[] getStringArr(String json, String key) {
        try {
            JSONObject jsonObject = JSON.parseObject(json);
            JSONArray jsonArray = jsonObject.getJSONArray(key);
            if (jsonArray != null) {
                String[] strings = new String[jsonArray.size()];
                for (int i = 0; i < jsonArray.size(); i++) {
                    strings[i] = jsonArray.getString(i);
                }
                return strings;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
