/*
 * Carries a REGISTER_NTF message that wraps one UserBase, the newly registered user, under the
 * JSON key register_user. Decoding takes the nested object's text and hands it to GsonUtil to
 * build the UserBase. Encoding builds the nested object by hand from six getter values. Over a
 * Parcel the user is written and read as a single value through ParcelUtils.
 */
package vchat.common.greendao.im;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.kevin.core.utils.GsonUtil;

import io.rong.common.ParcelUtils;
import io.rong.common.RLog;
import io.rong.imlib.MessageTag;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

import vchat.common.greendao.im.base.BaseMessageBean;
import vchat.common.greendao.user.UserBase;

@MessageTag(value = "REGISTER_NTF", flag = MessageTag.ISPERSISTED | MessageTag.ISCOUNTED)
@Keep
public class ImAddressUserRegisterNtfBean extends BaseMessageBean {


    private UserBase registerUser;

    /**
     * For a nested object, optString returns its JSON text, and GsonUtil maps that text onto
     * UserBase. If the key is missing or the parse fails, registerUser stays null.
     */
    public ImAddressUserRegisterNtfBean(byte[] bytes) {
        String jsonStr = new String(bytes, StandardCharsets.UTF_8);
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("register_user")) {
                registerUser = GsonUtil.fromJson(jsonObj.optString("register_user"),UserBase.class);
            }
        } catch (JSONException e) {
            RLog.e("ImAddressUserRegisterNtfBean", "JSONException " + e.getMessage());
        }


    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        // With no user set, encode produces the bytes of an empty JSON object, {}.
        if (registerUser != null) {
            JSONObject jsonObj1 = new JSONObject();
            try {
                jsonObj1.put("user_id", registerUser.getUserId());
                jsonObj1.put("nickname", registerUser.getNickname());
                jsonObj1.put("avatar", registerUser.getAvatar());
                jsonObj1.put("ry_id", registerUser.getRyId());
                jsonObj1.put("sex", registerUser.getSex());
                // The JSON key weight is filled from getRelation, not from a weight getter.
                jsonObj1.put("weight", registerUser.getRelation());
                jsonObj.putOpt("register_user", jsonObj1);
            } catch (JSONException e) {
                RLog.e("ImAddressUserRegisterNtfBean", "JSONException " + e.getMessage());
            }
        }
        // Runs even after a JSONException, so the output can lack register_user if the nested
        // build failed part way.
        return jsonObj.toString().getBytes(StandardCharsets.UTF_8);
    }

    public UserBase getRegisterUser() {
        return registerUser;
    }

    public void setRegisterUser(UserBase registerUser) {
        this.registerUser = registerUser;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes only registerUser, as one value; the Parcel constructor reads exactly that one
        // value back.
        ParcelUtils.writeToParcel(dest, registerUser);
    }

    public ImAddressUserRegisterNtfBean(Parcel in) {
        this.registerUser = ParcelUtils.readFromParcel(in, UserBase.class);
    }


    public static final Parcelable.Creator<ImAddressUserRegisterNtfBean> CREATOR = new Parcelable.Creator<ImAddressUserRegisterNtfBean>() {
        @Override
        public ImAddressUserRegisterNtfBean createFromParcel(Parcel source) {
            return new ImAddressUserRegisterNtfBean(source);
        }

        @Override
        public ImAddressUserRegisterNtfBean[] newArray(int size) {
            return new ImAddressUserRegisterNtfBean[size];
        }
    };
}
