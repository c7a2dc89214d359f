/*
 * A Gson-mapped record of intimacy with one user: userId and degree are private and read through
 * getters, while ryId is a public field that callers can also write.
 */
package vchat.common.entity.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Intimacy with one user, as GetIntimateList and GetBatchIntimateDegree list it.
 */
public class UserIntimateDegree implements Serializable {
    @SerializedName("user_id")
    private long userId;
    @SerializedName("ry_id")
    public String ryId;
    @SerializedName("degree")
    private float degree;

    public long getUserId() {
        return userId;
    }

    public float getDegree() {
        return degree;
    }
}
