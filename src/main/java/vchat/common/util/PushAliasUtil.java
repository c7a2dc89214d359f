/*
 * Logs the start of push alias clear and set calls; neither method does anything else.
 */
package vchat.common.util;

import android.util.Log;

public class PushAliasUtil {

    public static void outAlias(){
        Log.e("brinotia_push","outAlias start");

    }

    public static void setAlias(String uid){
        Log.e("brinotia_push","setAlias start");


    }
}
