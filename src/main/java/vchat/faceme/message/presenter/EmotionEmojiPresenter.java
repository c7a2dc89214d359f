/*
 * Builds one item list inside exec: stored history entries tagged TYPE_HISTORY, then generated
 * emoticons tagged TYPE_FILE. The list goes to the view only if one is still attached.
 */
package vchat.faceme.message.presenter;

import java.util.ArrayList;
import java.util.List;

import vchat.common.mvp.ExecPresenter;
import vchat.common.provider.ProviderFactory;
import vchat.faceme.message.provider.emotion.EmotionInternalProviderImp;

/**
 * Loads the emoji panel: the recently used emojis first, then every emoticon of the Unicode
 * emoticons block (U+1F600 to U+1F64F).
 */
public class EmotionEmojiPresenter extends EmotionEmojiContract.Presenter {
    private static final int FIRST_EMOTICON = 0x1F600;
    private static final int LAST_EMOTICON = 0x1F64F;

    @Override
    public void loadEmojis() {
        exec(new ExecPresenter.Exec<List<EmotionEmojiContract.Item>>(false) {
            @Override
            protected List<EmotionEmojiContract.Item> fetchValueSync() {
                List<EmotionEmojiContract.Item> items = new ArrayList<>();
                // The cast requires the registered emotion provider to implement
                // EmotionInternalProviderImp; otherwise a ClassCastException ends this fetch.
                EmotionInternalProviderImp provider = (EmotionInternalProviderImp) ProviderFactory.getInstance().getEmotionProvider();
                // History entries come first, so recently used emojis lead the panel and may
                // reappear in the generated range below.
                for (String emoji : provider.queryEmojiHistory()) {
                    items.add(new EmotionEmojiContract.Item(EmotionEmojiContract.Item.TYPE_HISTORY, emoji));
                }
                // Both bounds are inclusive, giving 0x1F64F - 0x1F600 + 1 = 0x50 = 80 generated
                // items.
                for (int codePoint = FIRST_EMOTICON; codePoint <= LAST_EMOTICON; codePoint++) {
                    // These code points lie above U+FFFF, so Character.toChars returns a surrogate
                    // pair and each string has length 2.
                    items.add(new EmotionEmojiContract.Item(EmotionEmojiContract.Item.TYPE_FILE, new String(Character.toChars(codePoint))));
                }
                return items;
            }

            @Override
            protected void onGetValueSuccessful(List<EmotionEmojiContract.Item> items) {
                if (mView != null) {
                    mView.onLoadEmoji(items);
                }
            }
        });
    }
}
