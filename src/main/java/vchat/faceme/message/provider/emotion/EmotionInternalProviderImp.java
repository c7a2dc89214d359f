/*
 * Extends the shared IEmotionProvider with this module's storage calls: counts, insert-or-update,
 * queries and removals for emoji history, sticker history and sticker favourites. Sticker removals
 * take a media URL. fromTools turns a server sticker into a StickerItem, and sendToKeyBoard has
 * two overloads, one of which takes an index with a native item.
 */
package vchat.faceme.message.provider.emotion;

import java.util.List;

import vchat.common.provider.emotion.IEmotionProvider;
import vchat.faceme.message.model.MemeItemBean;

/**
 * The sticker provider's full surface inside this module: recent emojis, sticker history and
 * favourites, and sending to the chat keyboard.
 */
public interface EmotionInternalProviderImp extends IEmotionProvider {

    IEmotionProvider.StickerItem fromTools(MemeItemBean.Tool tool);

    long getEmojiHistoryCount();

    long getStickerFavoriteCount();

    long getStickerHistoryCount();

    void insertOrUpdateEmojiHistory(String emoji);

    void insertOrUpdateFavorite(IEmotionProvider.StickerNativeItem stickerNativeItem);

    void insertOrUpdateHistory(IEmotionProvider.StickerNativeItem stickerNativeItem);

    /**
     * EmotionEmojiPresenter places this list's entries before the generated emoticons.
     */
    List<String> queryEmojiHistory();

    List<IEmotionProvider.StickerNativeItem> queryStickerFavorite();

    List<IEmotionProvider.StickerNativeItem> queryStickerHistory();

    /**
     * Removal is keyed by media URL, not by item, so callers need only that string.
     */
    boolean removeFavorite(String mediaUrl);

    boolean removeHistory(String mediaUrl);

    void sendToKeyBoard(int index, IEmotionProvider.StickerNativeItem stickerItem);

    void sendToKeyBoard(IEmotionProvider.StickerItem stickerItem);
}
