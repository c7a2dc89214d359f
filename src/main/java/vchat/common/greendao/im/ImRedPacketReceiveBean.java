/*
 * Converts a message tagged USER_TASK_COMPLETION_NTF to and from two forms: UTF-8 JSON bytes and
 * an Android Parcel. Its payload is a task id, name and type, a diamond count and a jump URL. The
 * byte[] constructor reads the JSON, and encode writes it back through getEncodeObj using the same
 * five keys, so the two must stay in step. The Parcel constructor and writeToParcel are the second
 * path. Both walk the fields in the order task_id, task_name, diamond_num, jump_url, task_type.
 */
package vchat.common.greendao.im;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.orhanobut.logger.Logger;

import io.rong.imlib.MessageTag;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

import vchat.common.greendao.im.base.BaseMessageBean;

@MessageTag(value = "USER_TASK_COMPLETION_NTF",flag = 0)
public class ImRedPacketReceiveBean extends BaseMessageBean {
    int diamond_num;
    int task_id;
    String task_name;
    String jump_url;
    String task_type;

    /**
     * Reads in exactly the order writeToParcel writes, so swapping two reads would shift every
     * later field into the wrong slot.
     */
    protected ImRedPacketReceiveBean(Parcel in) {
        task_id = in.readInt();
        task_name = in.readString();
        diamond_num = in.readInt();
        jump_url = in.readString();
        task_type = in.readString();
    }
    public static final Parcelable.Creator<ImRedPacketReceiveBean> CREATOR = new Parcelable.Creator<ImRedPacketReceiveBean>() {
        @Override
        public ImRedPacketReceiveBean createFromParcel(Parcel in) {
            return new ImRedPacketReceiveBean(in);
        }

        @Override
        public ImRedPacketReceiveBean[] newArray(int size) {
            return new ImRedPacketReceiveBean[size];
        }
    };

    public ImRedPacketReceiveBean() {
    }

    public int getDiamondNum() {
        return diamond_num;
    }

    public String getJumpUrl() {
        return jump_url;
    }

    public String getTaskName() {
        return task_name;
    }

    public int getTask_id() {
        return task_id;
    }

    public String getTask_type() {
        return task_type;
    }

    /**
     * Each key is copied only if present, so an absent key leaves the int at 0 and the string at
     * null. Malformed JSON throws in the JSONObject constructor before any field is set. The error
     * is logged and every field keeps its default.
     */
    public ImRedPacketReceiveBean(byte[] data) {
        String jsonStr = new String(data, StandardCharsets.UTF_8);
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("task_id")) {
                this.task_id = jsonObj.optInt("task_id");
            }
            if (jsonObj.has("task_name")) {
                this.task_name = jsonObj.optString("task_name");
            }
            if (jsonObj.has("diamond_num")) {
                this.diamond_num = jsonObj.optInt("diamond_num");
            }
            if (jsonObj.has("jump_url")) {
                this.jump_url = jsonObj.optString("jump_url");
            }
            if (jsonObj.has("task_type")) {
                this.task_type = jsonObj.optString("task_type");
            }
        } catch (JSONException e) {
            Logger.e("qchat", e);
        }
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = getEncodeObj();
        try {
            // UTF-8 is a charset every Java platform must support, so the catch and the null
            // return are not reached in practice.
            return jsonObj.toString().getBytes(StandardCharsets.UTF_8.name());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * In org.json, putting a null value removes the key. A null task_name, jump_url or task_type
     * is therefore left out and decodes back to null, while the two ints are always written.
     */
    public JSONObject getEncodeObj() {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("task_id", task_id);
            jsonObj.put("task_name", task_name);
            jsonObj.put("diamond_num", diamond_num);
            jsonObj.put("jump_url", jump_url);
            jsonObj.put("task_type", task_type);
        } catch (JSONException e) {
            Log.e("JSONException", e.getMessage());
        }
        return jsonObj;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(task_id);
        parcel.writeString(task_name);
        parcel.writeInt(diamond_num);
        parcel.writeString(jump_url);
        parcel.writeString(task_type);
    }
}
