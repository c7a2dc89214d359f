package vchat.common.provider.message;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The message module's query service, found at the route "/message/model/query".
 */
public interface IMessageQueryProvider extends IProvider {
}
