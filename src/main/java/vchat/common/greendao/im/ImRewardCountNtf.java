/*
 * Carries reward counts per module as a list of Item pairs. The byte constructor reads the data
 * array out of UTF-8 JSON and hands it to GsonUtil as a List of Item. encode wraps GsonUtil's JSON
 * of the list under the same data key, so the two sides agree on the outer shape.
 */
package vchat.common.greendao.im;

import com.kevin.core.utils.GsonUtil;
import com.orhanobut.logger.Logger;
import com.google.gson.reflect.TypeToken;

import io.rong.imlib.MessageTag;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import vchat.common.greendao.im.base.BaseMessageBean;

/**
 * New reward counts per module (1 newbie, 2 nearby), under the "REWARD_COUNT_NTF" tag as
 * {"data":[{"module_type":..,"reward_count":..}]}.
 */
@MessageTag(value = "REWARD_COUNT_NTF", flag = MessageTag.NONE)
public class ImRewardCountNtf extends BaseMessageBean {

    public static class Item {
        private int module_type;
        private int reward_count;

        public Item(int moduleType, int rewardCount) {
            this.module_type = moduleType;
            this.reward_count = rewardCount;
        }

        public int getModule_type() {
            return module_type;
        }

        public int getReward_count() {
            return reward_count;
        }
    }

    /**
     * Starts empty, and stays empty when the payload has no data key or the JSON cannot be parsed.
     */
    private List<Item> data = new ArrayList<>();

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to that list show up in
     * getData and encode.
     */
    public ImRewardCountNtf(List<Item> data) {
        this.data = data;
    }

    public ImRewardCountNtf(byte[] bytes) {
        try {
            JSONObject json = new JSONObject(new String(bytes, StandardCharsets.UTF_8));
            if (json.has("data")) {
                // The array is turned back into text so GsonUtil can bind it; the anonymous
                // TypeToken keeps the element type Item, which a plain List class would lose.
                data = GsonUtil.fromJson(json.getJSONArray("data").toString(), new TypeToken<List<Item>>() {
                }.getType());
            }
        } catch (Exception e) {
            Logger.e(e, "qchat");
        }
    }

    public List<Item> getData() {
        return data;
    }

    @Override
    public byte[] encode() {
        // The wrapper key must stay data to match what the byte constructor reads.
        return ("{\"data\":" + GsonUtil.toJson(data) + "}").getBytes(StandardCharsets.UTF_8);
    }
}
