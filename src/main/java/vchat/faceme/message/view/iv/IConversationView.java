/*
 * Callbacks a conversation presenter drives on its view: results of loading the message list or a
 * single message, send outcomes, list updates, upload progress and a panel progress indicator. It
 * extends ForegroundView and redeclares the exec start and end hooks, which accept an
 * ExecPresenter.Exec of any type.
 */
package vchat.faceme.message.view.iv;

import java.util.List;

import vchat.common.im.bean.DisplayMessage;
import vchat.common.mvp.ExecPresenter;
import vchat.common.mvp.ForegroundView;

public interface IConversationView extends ForegroundView {

    void onGetMessageListSuccess(List<DisplayMessage> list);

    void onGetMessageListFailed();

    void onGetMessageInfoSuccess(DisplayMessage msg);

    void onGetMessageInfoFailed();
    void onSendMsgSuccess(boolean isSay);

    void onUpdateMessage(int actionCode);

    void onSendMessageError();

    void onUpdateChangeMessages();

    void onAddMsgToList();

    void onUpdateUploadProgress(DisplayMessage msg, int progress);

    void hidePanelViewProgress();

    /**
     * The indicator is shown with a count of seconds already elapsed, not a percentage like the
     * upload progress above.
     */
    void showPanelViewProgress(int elapsedSeconds);

    Boolean isPanelViewProgressShow();

    void hideSayHiAccostView();

    void setTagId(int tagId);

    @Override
    void onExecEnd(ExecPresenter.Exec<?> exec);

    @Override
    void onExecStart(ExecPresenter.Exec<?> exec);
}
