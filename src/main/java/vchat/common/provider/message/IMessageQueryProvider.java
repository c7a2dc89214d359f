package vchat.common.provider.message;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.ArrayList;

import javax.annotation.Nonnull;

import vchat.common.im.bean.DisplayMessage;

/**
 * The message module's query service, found at the route "/message/model/query".
 */
public interface IMessageQueryProvider extends IProvider {

    /** Received private messages still unread, newest first, for the home page's indicator. */
    @Nonnull
    ArrayList<DisplayMessage> queryIndicatorMessage();
}
