/*
 * Reads JBeanAttr annotations on a class's public fields to decide which fields stay out of the
 * JSON and which JSON key names replace field names, caching each result per class name in
 * concurrent maps. JsonPaser asks for both on every object it serialises, so the reflection scan
 * runs only on a class's first use. The reverse map sends each Field to its custom key, and
 * fieldNameMapCache stores the forward map alongside it.
 */
package com.garrarel.analytics.util;

import android.text.TextUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class JSONBeanFrmHelper {

    private static ConcurrentHashMap<String, Map<String, Field>> fieldNameMapCache = new ConcurrentHashMap<String, Map<String, Field>>();

    private static ConcurrentHashMap<String, Map<Field, String>> reverseFieldNameMapCache = new ConcurrentHashMap<String, Map<Field, String>>();

    private static ConcurrentHashMap<String, List<Field>> nonMarshallableFieldsCache = new ConcurrentHashMap<String, List<Field>>();

    /**
     * Runtime retention is required because the annotation is read through reflection at
     * serialisation time.
     */
    @Retention(RetentionPolicy.RUNTIME)
    public @interface JBeanAttr {
        /**
         * An empty fieldname means no rename, so the field keeps its Java name.
         */
        public String fieldname() default "";

        /**
         * False leaves the field out of the JSON entirely.
         */
        public boolean marshallable() default true;
    }

    private static Map<String, Field> buildFieldNameMap(Class<?> clz) {
        // getFields returns only public fields, inherited ones included, so annotated non-public
        // fields are never seen.
        Field[] fields = clz.getFields();
        Map<String, Field> map = new HashMap<String, Field>();
        for (Field f : fields) {
            JBeanAttr beanAttr = f.getAnnotation(JBeanAttr.class);
            if (beanAttr != null && beanAttr.marshallable()) {
                // Marshallable fields without a fieldname are left out of the map; if two fields
                // share a fieldname, the one iterated later replaces the earlier one.
                if (!TextUtils.isEmpty(beanAttr.fieldname())) {
                    map.put(beanAttr.fieldname(), f);
                }
            }
        }
        return map;
    }

    private static List<Field> buildNonMarshallableFields(Class<?> clz) {
        Field[] fields = clz.getFields();
        List<Field> list = new ArrayList<Field>();
        for (Field f : fields) {
            JBeanAttr beanAttr = f.getAnnotation(JBeanAttr.class);
            if (beanAttr != null && !beanAttr.marshallable()) {
                list.add(f);
            }
        }
        return list;
    }

    public static List<Field> getNonMarshallableFields(Class<?> clz) {
        String clzName = clz.getName();
        // containsKey and put are separate steps, so two threads may both build the list on first
        // use; the contents are the same either way and the last put stays.
        if (nonMarshallableFieldsCache.containsKey(clzName)) {
            return nonMarshallableFieldsCache.get(clzName);
        }
        List<Field> list = buildNonMarshallableFields(clz);
        nonMarshallableFieldsCache.put(clzName, list);
        return list;
    }

    public static Map<Field, String> getReverseFieldNameMap(Class<?> clz) {
        String clzName = clz.getName();
        if (reverseFieldNameMapCache.containsKey(clzName)) {
            return reverseFieldNameMapCache.get(clzName);
        }
        Map<String, Field> fieldNameMap = buildFieldNameMap(clz);
        // Inverting swaps keys and values, e.g. {"user_id" -> idField} becomes {idField ->
        // "user_id"}.
        Map<Field, String> reverseFieldNameMap = invertMap(fieldNameMap);
        reverseFieldNameMapCache.put(clzName, reverseFieldNameMap);
        fieldNameMapCache.put(clzName, fieldNameMap);
        return reverseFieldNameMap;
    }

    /**
     * A null map gives an empty result, and if several keys share a value, only the last one
     * iterated survives as that value's key.
     */
    public static <K, V> Map<K, V> invertMap(Map<? extends V, ? extends K> map) {
        Map<K, V> result = new HashMap<K, V>();
        if (map != null) {
            for (Map.Entry<? extends V, ? extends K> entry : map.entrySet()) {
                V key = entry.getKey();
                result.put(entry.getValue(), key);
            }
        }
        return result;
    }

}
