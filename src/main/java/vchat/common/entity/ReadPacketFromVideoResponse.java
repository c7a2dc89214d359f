/*
 * Gson-bound response holding a single integer, x_coin, which is read-only.
 */
package vchat.common.entity;

import com.google.gson.annotations.SerializedName;

public class ReadPacketFromVideoResponse {
    @SerializedName("x_coin")
    int x_coin;

    public int getX_coin() {
        return x_coin;
    }
}
