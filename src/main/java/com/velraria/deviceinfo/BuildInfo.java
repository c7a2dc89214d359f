/*
 * Reads android.os.Build string fields by name through reflection and gathers fourteen of them
 * into a JSON object keyed through KeyResolver. The field names come from decoded strings, so a
 * name that is not a field on Build yields an empty string, not an error. The static helpers at
 * the end return the radio version, SDK level and release string directly.
 */
package com.velraria.deviceinfo;

import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Field;

import org.json.JSONException;
import org.json.JSONObject;

import com.velraria.constants.EncodedStrings;
import com.velraria.constants.IntConstants;
import com.velraria.util.KeyResolver;

public class BuildInfo {
    /**
     * Looks up a public static field of Build. A missing field, a null name, a non-String value or
     * a null value each end as an empty string, either through the caught exception or through the
     * isEmpty check.
     */
    public static String getBuildField(String field) {
        String value = "";
        try {
            Field info = Build.class.getField(field);
            info.setAccessible(true);
            value = (String) info.get(null);
            if (TextUtils.isEmpty(value)) {
                return "";
            }
        } catch (Throwable ignored) {
        }
        return value;
    }

    /**
     * Build属性。
     * Build property.
     *
     * @return Build属性的JSON对象。Build properties as a JSON object.
     */

    public static JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();

        // One try covers all the puts, so the first JSONException stops the remaining entries and
        // returns only the ones added so far.
        try {
            jsonObject.put(KeyResolver.getKey(IntConstants.constantValue041), getBuildField(KeyResolver.decodeString(EncodedStrings.encodedText044)));
            jsonObject.put(KeyResolver.getKey(IntConstants.constantValue042), getBuildField(KeyResolver.decodeString(EncodedStrings.encodedText046)));
            jsonObject.put(KeyResolver.getKey(IntConstants.constantValue032), getBuildField(KeyResolver.decodeString(EncodedStrings.encodedText043)));
            jsonObject.put(KeyResolver.getKey(IntConstants.constantValue045), getBuildField(KeyResolver.decodeString(EncodedStrings.encodedText047)));
            jsonObject.put(KeyResolver.getKey(IntConstants.constantValue044), getBuildField(KeyResolver.decodeString(EncodedStrings.encodedText084)));
            jsonObject.put(KeyResolver.getKey(IntConstants.constantValue046), getBuildField(KeyResolver.decodeString(EncodedStrings.encodedText048)));
            jsonObject.put(KeyResolver.getKey(IntConstants.constantValue043), getBuildField(KeyResolver.decodeString(EncodedStrings.encodedText049)));
            jsonObject.put(KeyResolver.getKey(IntConstants.constantValue047), getBuildField(KeyResolver.decodeString(EncodedStrings.encodedText050)));
            jsonObject.put(KeyResolver.getKey(IntConstants.constantValue118), getBuildField(KeyResolver.decodeString(EncodedStrings.encodedText051)));
            jsonObject.put(KeyResolver.getKey(IntConstants.constantValue048), getBuildField(KeyResolver.decodeString(EncodedStrings.encodedText052)));
            jsonObject.put(KeyResolver.getKey(IntConstants.constantValue049), getBuildField(KeyResolver.decodeString(EncodedStrings.encodedText053)));
            jsonObject.put(KeyResolver.getKey(IntConstants.constantValue050), getBuildField(KeyResolver.decodeString(EncodedStrings.encodedText054)));
            jsonObject.put(KeyResolver.getKey(IntConstants.constantValue051), getBuildField(KeyResolver.decodeString(EncodedStrings.encodedText055)));
            jsonObject.put(KeyResolver.getKey(IntConstants.constantValue052), getBuildField(KeyResolver.decodeString(EncodedStrings.encodedText056)));
        } catch (JSONException ignored) {
        }

        return jsonObject;
    }


    /**
     * Build.getRadioVersion may return null when the radio firmware version is not known.
     */
    public static String getRadioVersion() {
        return Build.getRadioVersion();
    }

    /**
     * SDK_INT is the API level as an integer, while getReleaseVersion returns the user-visible
     * version string.
     */
    public static int getSdkInt() {
        return Build.VERSION.SDK_INT;
    }

    public static String getReleaseVersion() {
        return Build.VERSION.RELEASE;
    }

}
