/*
 * Converts in both directions between MRGSMap and MRGSList containers and org.json objects and
 * arrays, recursing through nested values. fromJsonValue, toMap and toList turn parsed JSON into
 * MRGS containers, with JSONObject.NULL becoming null. toJsonValue turns MRGS containers back into
 * JSON, and the string helpers wrap these conversions, logging and returning null when building or
 * parsing fails.
 */
package games.my.mrgs.utils;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import games.my.mrgs.MRGSList;
import games.my.mrgs.MRGSLog;
import games.my.mrgs.MRGSMap;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import util.StringUtils;

public class MRGSJson {

    /**
     * Only MRGSMap and MRGSList are converted; every other value, including a plain Map, is
     * returned as it is. Map keys are written using toString.
     */
    public static Object toJsonValue(Object obj) throws JSONException {
        if (obj instanceof MRGSMap) {
            JSONObject result = new JSONObject();
            for (Object key : ((MRGSMap) obj).keySet()) {
                Object value = ((MRGSMap) obj).get(key);
                value = toJsonValue(value);
                result.put(key.toString(), value);
            }
            return result;
        } else if (obj instanceof MRGSList) {
            JSONArray result = new JSONArray();
            for (Object o : (MRGSList)obj) {
                Object value = o;
                value = toJsonValue(value);
                result.put(value);
            }
            return result;
        }
        else {
            return obj;
        }
    }

    /**
     * Mutually recursive with toMap and toList, so nested objects and arrays become nested MRGSMap
     * and MRGSList.
     */
    public static Object fromJsonValue(Object obj) throws JSONException {
        if (obj == JSONObject.NULL) return null;
        else if (obj instanceof JSONObject) return toMap((JSONObject) obj);
        else if (obj instanceof JSONArray) return toList((JSONArray) obj);
        else return obj;
    }

    public static MRGSMap getMap(JSONObject object, String key) throws JSONException {
        // org.json's getJSONObject throws JSONException when the key is missing or its value is
        // not an object.
        return toMap(object.getJSONObject(key));
    }

    public static boolean isEmptyObject(JSONObject object) {
        // org.json returns null from names() when the object has no keys.
        return object.names() == null;
    }

    @NonNull
    public static String optString(@NonNull JSONObject json, @Nullable String key) {
        // Uses an empty string as the fallback.
        return optString(json, key, "");
    }

    @NonNull
    public static String optString(@NonNull JSONObject json, @Nullable String key, @NonNull String fallback) {
        // isNull is true both for a missing key and for an explicit JSON null, so both give the
        // fallback. Other non-string values are converted to their string form by optString.
        if (json.isNull(key)) {
            return fallback;
        }

        return json.optString(key, fallback);
    }

    public static String stringWithList(MRGSList list) {
        try {
            return toJsonValue(list).toString();
        } catch (JSONException ex) {
            MRGSLog.error("Error create JSON string");
            Log.e("MRGService", ex.getMessage(), ex);
            // Returns null when JSON building fails, after logging the exception.
            return null;
        }
    }

    public static String stringWithMap(MRGSMap map) {
        try {
            return toJsonValue(map).toString();
        } catch (JSONException ex) {
            MRGSLog.error("Error create JSON string");
            Log.e("MRGService", ex.getMessage(), ex);
            return null;
        }
    }

    /**
     * Despite the HashMap result, nested objects and arrays come back as MRGSMap and MRGSList
     * through fromJsonValue.
     */
    public static Map<String, Object> toHashMap(JSONObject object) throws JSONException {
        Map<String, Object> map = new HashMap<String, Object>();

        Iterator<String> keysItr = object.keys();
        while (keysItr.hasNext()) {
            String key = keysItr.next();
            Object value = object.get(key);

            map.put(key, fromJsonValue(value));
        }
        return map;
    }

    public static Object toJSON(Object object) throws JSONException {
        // Maps are converted recursively. Iterable elements are put into the array as they are, so
        // a Map inside a list is not converted here.
        if (object instanceof Map) {
            JSONObject json = new JSONObject();
            for (Object key : ((Map) object).keySet()) {
                Object o = ((Map) object).get(key);
                Object value = toJSON(o);
                json.put(key.toString(), value);
            }
            return json;
        } else if (object instanceof Iterable) {
            JSONArray json = new JSONArray();
            for (Object value : (Iterable) object) {
                json.put(value);
            }
            return json;
        } else {
            return object;
        }
    }

    public static MRGSList toList(JSONArray array) throws JSONException {
        MRGSList list = new MRGSList();
        // Keeps array order; JSON nulls become null entries.
        for (int i = 0; i < array.length(); i++) {
            Object value = array.get(i);
            list.add(fromJsonValue(value));
        }
        return list;
    }

    public static MRGSMap toMap(JSONObject object) throws JSONException {
        MRGSMap map = new MRGSMap();
        Iterator keysItr = object.keys();
        while(keysItr.hasNext()) {
            String key = (String) keysItr.next();
            Object value = object.get(key);

            map.put(key, fromJsonValue(value));
        }
        return map;
    }

    @Nullable
    public static MRGSList listWithString(String data) {
        try {
            if (false) {
                throw (IOException) null;
            }
            MRGSList result = null;
            try {
                // A parse failure is logged and leaves result null, so the method returns null.
                JSONArray json = new JSONArray(data);
                result = toList(json);
            } catch (JSONException ex) {
                Log.e("MRGService", ex.getMessage(), ex);
            }
            return result;
        } catch (IOException ex) {
            MRGSLog.error("Error create list from json string");
            Log.e("MRGService", ex.getMessage(), ex);
            return null;
        }
    }

    public static MRGSMap mapWithString(String data) {
        // Empty input returns null before any parsing; otherwise, as with lists, invalid JSON is
        // logged and gives null.
        if (StringUtils.isEmpty(data)) return null;
        try {
            if (false) {
                throw (IOException) null;
            }
            MRGSMap result = null;
            try {
                JSONObject json = new JSONObject(data);
                result = toMap(json);
            } catch (JSONException ex) {
                Log.e("MRGService", ex.getMessage(), ex);
            }
            return result;
        } catch (IOException ex) {
            MRGSLog.error("Error create map from json string");
            Log.e("MRGService", ex.getMessage(), ex);
            return null;
        }
    }
}
