/*
 * Event record stamped with the current millisecond time, whose properties are enriched with
 * shared parameters when it is constructed.
 */
package com.garrarel.analytics.data.databean;

import com.garrarel.analytics.data.CommonParamHelper;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class EventInfo {
    
    public int event_id;
    public long event_time;
    public JSONObject properties;
    
    public EventInfo(int event_id, JSONObject properties) {
        this.event_id = event_id;
        this.properties = properties;
        this.event_time = System.currentTimeMillis();
        
        // Dynamic parameters merge before common ones, and existing keys are never overwritten, so
        // the precedence is caller properties, then dynamic, then common.
        JSONObject dynamicParams = CommonParamHelper.getDynamicParams();
        fillProperties(dynamicParams);
        JSONObject commonParams = CommonParamHelper.getCommonParams();
        fillProperties(commonParams);
    }
    
    private void fillProperties(JSONObject t) {
        if (t != null) {
            if (this.properties == null) {
                // With no properties yet, the given object itself is adopted rather than copied,
                // so a later merge writes into that same object.
                this.properties = t;
            } else {
                Iterator<String> it = t.keys();
                while (it.hasNext()) {
                    String key = it.next();
                    if (this.properties.has(key)) {
                        continue;
                    } else {
                        try {
                            this.properties.put(key, t.opt(key));
                        } catch (JSONException e) {
                            // A key that fails to be put is printed and skipped; the rest still
                            // merge.
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }
    
    @Override
    public int hashCode() {
    
        // Hashes event id and event time in whole seconds: id 3 at 5000 ms gives parts [3,5] and
        // result 31*(31+3)+5 = 1059, so same-id events within one second hash alike.
        int[] parts = new int[2];
    
        parts[0] = this.event_id;
        parts[1] = (int) ( this.event_time / 1000);
        int result = 1;
        int[] array = parts;
        int length = parts.length;
    
        for (int i = 0; i < length; ++i) {
            int part = array[i];
            result = 31 * result + part;
        }
    
        return result;
    }
    
    
}
