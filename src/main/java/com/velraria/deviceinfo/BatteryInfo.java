/*
 * Builds a JSON object of battery readings from the sticky battery-changed broadcast, plus a
 * temperature read through reflection. Extra names and the reflected class and method names come
 * from decoded strings. Each output key comes from KeyResolver.getKey with an integer constant.
 * Failures are swallowed, so a missing piece is left out or holds -1.
 */
package com.velraria.deviceinfo;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import java.lang.reflect.Method;

import org.json.JSONObject;

import com.velraria.constants.EncodedStrings;
import com.velraria.constants.IntConstants;
import com.velraria.util.KeyResolver;

public class BatteryInfo {

    private Context context = null;

    public BatteryInfo(Context context) {
        this.context = context;
    }

    /**
     * Returns -1 if either decoded name is empty or any reflective step throws. Otherwise it
     * builds the named class through its Context constructor and unboxes the result of the
     * no-argument method as a double.
     */
    private double getTemperature() {
        double temperature = -1;
        String className = KeyResolver.decodeString(EncodedStrings.encodedText006);
        String methodName = KeyResolver.decodeString(EncodedStrings.encodedText008);
        if (TextUtils.isEmpty(className) || TextUtils.isEmpty(methodName)) {
            return temperature;
        }
        try {
            Class<?> cls = Class.forName(className);
            Method method = cls.getMethod(methodName);
            Object obj = cls.getConstructor(Context.class).newInstance(context);
            if (method != null && obj != null) {
                temperature = (double) method.invoke(obj);
            }
        } catch (Throwable ignored) {
        }
        return temperature;
    }

    /**
     * 电池信息。
     * Battery Information.
     */
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        if (context == null) {
            return jsonObject;
        }
        String[] ext = KeyResolver.decodeArray(EncodedStrings.encodedText007);
        int[] keyIds = new int[]{
                IntConstants.constantValue095,
                IntConstants.constantValue091,
                IntConstants.constantValue077,
                IntConstants.constantValue076,
                IntConstants.constantValue078,
                IntConstants.constantValue110,
                IntConstants.constantValue075
        };
        if (ext != null) {
            try {
                IntentFilter intentFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
                // Registering a null receiver subscribes to nothing; it only returns the last
                // sticky battery intent, which may be null.
                Intent intent = context.registerReceiver(null, intentFilter);
                boolean charging = false;
                if (intent != null) {
                    // Extras pair with keyIds by index, and an extra absent from the intent is
                    // stored as -1. An index past the end of keyIds throws and is skipped by the
                    // inner catch.
                    for (int i = 0; i < ext.length; i++) {
                        try {
                            int extraValue = intent.getIntExtra(ext[i], -1);
                            jsonObject.put(KeyResolver.getKey(keyIds[i]), extraValue);
                            // The second extra also serves as the charging test: any value other
                            // than 0, including -1 when it is absent, counts as charging.
                            if (i == 1) {
                                charging = (extraValue != 0);
                            }
                        } catch (Throwable ignored) {
                        }
                    }
                }
                double temperature = getTemperature();
                jsonObject.put(KeyResolver.getKey(keyIds[6]), temperature);
                jsonObject.put(KeyResolver.getKey(IntConstants.constantValue063), charging ? 1 : 0);
            } catch (Throwable ignored) {
            }
        }
        return jsonObject;
    }
}
