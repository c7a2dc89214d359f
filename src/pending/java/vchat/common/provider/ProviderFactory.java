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

    /**
     * Holder idiom: the instance is created on first call, and JVM class initialisation keeps that
     * thread-safe.
     */
    public static ProviderFactory getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Each getter does a fresh ARouter lookup by path and casts the result. The path must resolve
     * to the cast type, or a ClassCastException is thrown. A null result passes the cast
     * unchanged.
     */
    public IConfigService getConfigService() {
        return (IConfigService) ARouter.OooO0OO().OooO00o("/app/configservice").OooOOO0();
    }

    public IEmotionProvider getEmotionProvider() {
        return (IEmotionProvider) ARouter.OooO0OO().OooO00o("/message/model/sticker").OooOOO0();
    }

    public IMessageProvider getMessageProvider() {
        return (IMessageProvider) ARouter.OooO0OO().OooO00o("/message/model/handle").OooOOO0();
    }

    public IMessageSenderProvider getMessageSenderProvider() {
        return (IMessageSenderProvider) ARouter.OooO0OO().OooO00o("/message/model/sender").OooOOO0();
    }

    public IMessageQueryProvider getMessageQueryProvider() {
        return (IMessageQueryProvider) ARouter.OooO0OO().OooO00o("/message/model/query").OooOOO0();
    }

    public IRelationProvider getRelationProvider() {
        return (IRelationProvider) ARouter.OooO0OO().OooO00o("/contacts/model/interface").OooOOO0();
    }

    private static class Holder {
        private static final ProviderFactory INSTANCE = new ProviderFactory();
    }
}
