/*
 * Single shared access point that returns module services by looking them up through ARouter
 * paths. Holder is initialized only on the first getInstance call, so INSTANCE is created once and
 * then reused. Each getter makes a fresh ARouter lookup on every call and casts the result to the
 * expected interface. If the route resolves to another type, the cast throws ClassCastException. A
 * null navigation result is returned as null.
 */
package vchat.common.provider;

import com.alibaba.android.arouter.launcher.ARouter;

import vchat.common.provider.contacts.IRelationProvider;
import vchat.common.provider.emotion.IEmotionProvider;
import vchat.common.provider.message.IMessageProvider;
import vchat.common.provider.message.IMessageQueryProvider;
import vchat.common.provider.message.IMessageSenderProvider;

/**
 * 外部需要用到的内容提供者
 */
public class ProviderFactory {

    public static ProviderFactory getInstance() {
        return Holder.INSTANCE;
    }

    public IConfigService getConfigService() {
        // Callers that use the result often may keep the reference, since each call repeats the
        // route build and lookup.
        return (IConfigService) ARouter.getInstance().build("/app/configservice").navigation();
    }

    public IEmotionProvider getEmotionProvider() {
        return (IEmotionProvider) ARouter.getInstance().build("/message/model/sticker").navigation();
    }

    public IMessageProvider getMessageProvider() {
        return (IMessageProvider) ARouter.getInstance().build("/message/model/handle").navigation();
    }

    public IMessageSenderProvider getMessageSenderProvider() {
        return (IMessageSenderProvider) ARouter.getInstance().build("/message/model/sender").navigation();
    }

    public IMessageQueryProvider getMessageQueryProvider() {
        return (IMessageQueryProvider) ARouter.getInstance().build("/message/model/query").navigation();
    }

    public IRelationProvider getRelationProvider() {
        return (IRelationProvider) ARouter.getInstance().build("/contacts/model/interface").navigation();
    }

    /**
     * Holding the instance in a nested class delays its creation until it is first needed and
     * relies on class initialization to run it only once.
     */
    private static class Holder {
        private static final ProviderFactory INSTANCE = new ProviderFactory();
    }
}
