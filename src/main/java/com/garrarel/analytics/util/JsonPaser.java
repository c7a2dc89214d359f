/*
 * Converts arbitrary objects to org.json values by reflection: toJsonObject walks a bean's public
 * fields, asks JSONBeanFrmHelper which fields to skip and what to name them, and then sends each
 * value to mapToJson, arrayToJson or back into toJsonObject depending on its kind. Strings and
 * boxed primitives are stored unchanged, nulls are dropped, and lists are copied to arrays first.
 * Errors on a single field or entry go to logError, which discards them, so only that field or
 * entry is omitted.
 */
package com.garrarel.analytics.util;

import android.text.TextUtils;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonPaser {
    // 错误被静默忽略
    private static void logError(Throwable t) {
    }

    /**
     * Null elements are skipped, so {a, null, b} yields a two-element JSONArray; nested maps here
     * go through JSONObject's Map constructor rather than mapToJson.
     */
    private static JSONArray arrayToJson(Object obj) {
        int len = Array.getLength(obj);
        JSONArray array = new JSONArray();
        for (int index = 0; index < len; index++) {
            Object value = Array.get(obj, index);
            if (value != null) {
                if (value instanceof Map) {
                    value = new JSONObject((Map) value);
                } else if (value instanceof List) {
                    value = arrayToJson(((List) value).toArray());
                } else if (value.getClass().isArray()) {
                    value = arrayToJson(value);
                } else if (!isPrimitiveWrapperOrString(value)) {
                    value = toJsonObject(value);
                }
                array.put(value);
            }
        }
        return array;
    }

    /**
     * Each key is cast to String during iteration, so a map with other key types throws
     * ClassCastException; a JSONException on one entry drops only that entry.
     */
    private static JSONObject mapToJson(Map map) {
        JSONObject jsonObj = new JSONObject();
        Set<String> set = (Set<String>) map.keySet();
        for (String key : set) {
            Object value = map.get(key);
            if (value != null) {
                try {
                    if (value instanceof Map) {
                        value = mapToJson((Map) value);
                    } else if (value instanceof List) {
                        value = arrayToJson(((List) value).toArray());
                    } else if (value.getClass().isArray()) {
                        value = arrayToJson(value);
                    } else if (!isPrimitiveWrapperOrString(value)) {
                        value = toJsonObject(value);
                    }
                    jsonObj.put(key, value);
                } catch (JSONException e) {
                }
            }
        }
        return jsonObj;
    }

    private static List<Field> getNonMarshallableFields(Class<?> clz) {
        return JSONBeanFrmHelper.getNonMarshallableFields(clz);
    }

    public static Map<Field, String> getReverseFieldNameMap(Class<?> clz) {
        return JSONBeanFrmHelper.getReverseFieldNameMap(clz);
    }

    /**
     * Null counts as true. A class qualifies when it has a public static TYPE field holding a
     * primitive class: Integer.TYPE is int.class, so an Integer returns true, while a bean without
     * TYPE throws NoSuchFieldException and returns false.
     */
    public static boolean isPrimitiveWrapperOrString(Object obj) {
        if (obj == null) {
            return true;
        }
        Class<?> clz = obj.getClass();
        if (obj instanceof String) {
            return true;
        }
        Field typeField = null;
        try {
            typeField = clz.getField("TYPE");
            Class<?> typeClz = (Class<?>) typeField.get(null);
            return typeClz.isPrimitive();
        } catch (NoSuchFieldException e) {
            logError(new Throwable("NoSuchFieldException : Field TYPE not found in clz "
                    + obj.getClass().getName()));
        } catch (Throwable e) {
            logError(new Throwable("NoSuchFieldException : Field TYPE not found in clz "
                    + obj.getClass().getName()));
        }
        return false;
    }

    public static boolean isCollectionOrArray(Object obj) {
        // obj must be non-null because getClass is called on it; toJsonObject calls this only
        // after it has skipped null values.
        if (obj instanceof Map || obj instanceof List || obj.getClass().isArray()) {
            return true;
        }
        return false;
    }

    /**
     * using JSONBean format to json object.
     * @param obj target instance.
     */
    public static JSONObject toJsonObject(Object obj) {
        // A JSONObject is returned as the same instance, and a null argument goes on to getClass
        // and throws NullPointerException.
        if (obj instanceof JSONObject) {
            return (JSONObject) obj;
        }
        JSONObject jsonObj = new JSONObject();
        Class<?> clz = obj.getClass();
        Field[] fields = clz.getFields();
        for (Field field : fields) {
            try {
                // This lookup and the one below hit JSONBeanFrmHelper's per-class caches, so
                // repeating them for every field costs one map read after the first.
                List<Field> unmarshallableFields = getNonMarshallableFields(clz);
                // dont marshal the unmarshallable fields.
                if (unmarshallableFields != null && unmarshallableFields.contains(field)) {
                    continue;
                }
                String nodeName = "";
                Map<Field, String> reverseMap = getReverseFieldNameMap(clz);
                if (reverseMap != null) {
                    // A field without a custom name gets null here and falls back to its Java name
                    // below.
                    nodeName = reverseMap.get(field);
                }
                if (TextUtils.isEmpty(nodeName)) {
                    nodeName = field.getName();
                }
                Object value = field.get(obj);
                // A null field value produces no key at all rather than a JSON null.
                if (TextUtils.isEmpty(nodeName) || value == null) {
                    continue;
                }
                // Strings and boxed primitives pass through this branch unchanged; Map, array and
                // List values are converted, and any other object is serialised recursively as a
                // bean.
                if (isPrimitiveWrapperOrString(value) || isCollectionOrArray(value)) {
                    // map will be converted into json object.
                    if (value instanceof Map) {
                        value = mapToJson((Map) value);
                    } else if (value.getClass().isArray()) {
                        value = arrayToJson(value);
                    } else if (value instanceof List<?>) {
                        value = arrayToJson(((List<?>) value).toArray());
                    }
                } else {
                    value = toJsonObject(value);
                }
                jsonObj.put(nodeName, value);
            } catch (IllegalAccessException e) {
                logError(e);
            } catch (JSONException e) {
                logError(e);
            }
        }
        return jsonObj;
    }
}
