package vchat.common.provider.message;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Counts the messages sent to each stranger, by the stranger's IM id.
 */
public interface IStrangerChatDBProvider extends IProvider {

    int getCounts(String ryId);

    void addCounts(String ryId);
}
