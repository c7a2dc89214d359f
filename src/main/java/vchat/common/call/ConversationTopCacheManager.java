package vchat.common.call;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Keeps the target ids of the pinned conversations, in list order, so that the conversation list
 * can put them first before the IM store answers.
 */
public class ConversationTopCacheManager {
    private static final String PREFS = "conversation_top_cache";
    private static final String KEY_TOP_LIST = "top_list";
    private static final ConversationTopCacheManager INSTANCE = new ConversationTopCacheManager();

    public static ConversationTopCacheManager getInstance() {
        return INSTANCE;
    }

    public List<String> getTopList(Context context) {
        String saved = prefs(context).getString(KEY_TOP_LIST, "");
        if (TextUtils.isEmpty(saved)) {
            return new ArrayList<>();
        }
        return new ArrayList<>(Arrays.asList(saved.split(",")));
    }

    public void saveTopList(Context context, List<String> topList) {
        prefs(context).edit().putString(KEY_TOP_LIST, TextUtils.join(",", topList)).apply();
    }

    private SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
