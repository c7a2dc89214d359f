/*
 * Defines the MVP contract for the emoji panel: the view receives loaded emoji items and an
 * edit-empty flag, and is told when each exec starts and ends. The presenter's only added duty is
 * loadEmojis.
 */
package vchat.faceme.message.presenter;

import java.util.List;

import vchat.common.mvp.ExecPresenter;
import vchat.common.mvp.ForegroundPresenter;
import vchat.common.mvp.ForegroundView;

public interface EmotionEmojiContract {

  interface View extends ForegroundView {
    void onLoadEmoji(List<Item> emojis);
    void onEditEmpty(boolean isEmpty);

    @Override
    void onExecStart(ExecPresenter.Exec<?> exec);

    @Override
    void onExecEnd(ExecPresenter.Exec<?> exec);
  }

  abstract class Presenter extends ForegroundPresenter<EmotionEmojiContract.View> {
    abstract public void loadEmojis();
  }

  public static class Item {
    /**
     * Type tags for Item. They are plain static ints rather than constants checked by the
     * constructor, which accepts any value.
     */
    public static int TYPE_FILE = 0;
    public static int TYPE_HISTORY = 1;
    public static int TYPE_DES = 2;

    private final int type;
    private final CharSequence value;

    public Item(int type, CharSequence value) {
      this.type = type;
      this.value = value;
    }

    public int getType() {
      return type;
    }

    public CharSequence getValue() {
      return value;
    }
  }
}
