/*
 * Converts between interest tag ids, positions in the interest list from the ConfigManager config,
 * and tag names. Each method reads that list again on every call, so results follow the current
 * config. Entries with empty names are skipped by the id-based methods and left unfilled by the
 * index-based ones. Id-based results follow the order of the input ids, while index-based results
 * give an array matched slot for slot to the input list.
 */
package vchat.common.util;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import vchat.common.entity.response.ConfigInfo;
import vchat.common.manager.ConfigManager;

/**
 * 标签工具类
 */
public class TagUtils {

    /**
     * 根据id列表，通过服务器返回的兴趣列表，转换对应的msg
     * 获取userInfos中的所有兴趣的tag名
     *
     * @param userInfoTagIds 用户选择列表
     * @return String [], 标签String
     */
    public static String[] tagIdsToNames(Integer[] userInfoTagIds) {
        // Null or empty input and a null interest list give null. An empty interest list, unlike
        // in the other methods, gives an empty array.
        if (userInfoTagIds == null || userInfoTagIds.length == 0) {
            return null;
        }

        //返回结果
        List<String> resultTagNames = new ArrayList<>();
        List<ConfigInfo.UserTags> configTags = ConfigManager.getInstance().getConfigInfo().interests;
        if (configTags == null) {
            return null;
        }
        // 遍历用户选择的兴趣爱好
        for (int j = 0; j < userInfoTagIds.length; j++) {
            //遍历服务器传过来的用户兴趣爱好列表
            for (int i = 0; i < configTags.size(); i++) {
                // Every config entry with a matching id is added. Duplicate ids therefore yield
                // repeated names, and unmatched ids are dropped, so the result can be shorter than
                // the input.
                if (userInfoTagIds[j] == configTags.get(i).id && !TextUtils.isEmpty(configTags.get(i).name)) {
                    //保存用户选择的兴趣爱好id 对应的 name
                    resultTagNames.add(configTags.get(i).name);
                }
            }
        }
        return resultTagNames.toArray(new String[0]);
    }

    /**
     * 将兴趣id转换为配置兴趣列表中的索引
     */
    @Nullable
    public static List<Integer> tagIdsToIndexes(@Nullable Integer[] userInfoTagIds) {
        if (userInfoTagIds == null || userInfoTagIds.length == 0) {
            return null;
        }
        List<ConfigInfo.UserTags> configTags = ConfigManager.getInstance().getConfigInfo().interests;
        if (configTags == null || configTags.isEmpty()) {
            return null;
        }

        //返回结果
        List<Integer> resultTagIndexes = new ArrayList<>();

        // 遍历用户选择的兴趣爱好
        for (int tagId : userInfoTagIds) {
            //遍历服务器传过来的用户兴趣爱好列表
            for (int i = 0; i < configTags.size(); i++) {
                ConfigInfo.UserTags tags = configTags.get(i);
                // Indexes come out in input-id order. For example, ids [7, 3], with 3 at index 0
                // and 7 at index 2, give [2, 0].
                if (tagId == tags.id && !TextUtils.isEmpty(tags.name)) {
                    //保存用户选择的兴趣爱好id 对应的 index
                    resultTagIndexes.add(i);
                }
            }
        }
        return resultTagIndexes;
    }



    //将配置兴趣列表中的索引转换为兴趣id
    @Nullable
    public static int[] indexesToTagIds(@Nullable List<Integer> userInfoTagIds) {
        if (userInfoTagIds == null || userInfoTagIds.isEmpty()) {
            return null;
        }
        List<ConfigInfo.UserTags> configTags = ConfigManager.getInstance().getConfigInfo().interests;
        if (configTags == null || configTags.isEmpty()) {
            return null;
        }

        //返回结果
        int[] resultIds = new int[userInfoTagIds.size()];

        //遍历索引列表
        for (int i = 0; i < userInfoTagIds.size(); i++) {
            int index = userInfoTagIds.get(i);
            // An out-of-range index or an unnamed entry leaves 0 in that slot, so the array is
            // always as long as the input list.
            if (index >= 0 && index < configTags.size() && !TextUtils.isEmpty(configTags.get(index).name)) {
                //保存索引对应的兴趣爱好id
                resultIds[i] = configTags.get(index).id;
            }
        }
        return resultIds;
    }


    /**
     * 获取合法的兴趣的名字
     * @return 兴趣名字列表
     */
    @Nullable
    public static List<String> getAllTagNames() {
        // 获取服务器传过来的用户兴趣爱好列表
        List<ConfigInfo.UserTags> configTags = ConfigManager.getInstance().getConfigInfo().interests;

        // Keeps config order but drops unnamed entries, so positions here can differ from the
        // indexes that tagIdsToIndexes returns whenever an unnamed entry comes earlier.
        if (configTags == null || configTags.isEmpty()) {
            return null;
        }

        List<String> result = new ArrayList<>();
        for (ConfigInfo.UserTags tags : configTags) {
            if (!TextUtils.isEmpty(tags.name)) {
                result.add(tags.name);
            }
        }
        return result;
    }

    @Nullable
    public static String[] indexesToTagNames(@Nullable List<Integer> userInfoTagIndexes) {
        if (userInfoTagIndexes == null || userInfoTagIndexes.isEmpty()) {
            return null;
        }
        List<ConfigInfo.UserTags> configTags = ConfigManager.getInstance().getConfigInfo().interests;
        if (configTags == null || configTags.isEmpty()) {
            return null;
        }

        //返回结果
        String[] result = new String[userInfoTagIndexes.size()];

        //遍历索引列表
        for (int i = 0; i < userInfoTagIndexes.size(); i++) {
            int index = userInfoTagIndexes.get(i);
            // Slots whose index is invalid or unnamed stay null, so callers must handle null
            // entries.
            if (index >= 0 && index < configTags.size() && !TextUtils.isEmpty(configTags.get(index).name)) {
                //保存索引对应的兴趣爱好名字
                result[i] = configTags.get(index).name;
            }
        }
        return result;
    }
}
