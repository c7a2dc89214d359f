/*
 * Holds one DAO per entity table over a shared Database, built from the config map a DaoMaster
 * supplies. The constructor clones each DaoConfig before giving it an identity scope, so sessions
 * made from one DaoMaster keep separate entity caches. It then builds each DAO on its clone and
 * registers it under its entity class, so AbstractDaoSession's generic methods can find the DAO
 * for an entity. clear empties those caches, and the getters hand out individual DAOs.
 */
package vchat.common;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import vchat.common.greendao.call.CallHistory;
import vchat.common.greendao.count.DayCount;
import vchat.common.greendao.emotion.EmojiDbHistory;
import vchat.common.greendao.emotion.StickerDbFavorite;
import vchat.common.greendao.emotion.StickerDbHistory;
import vchat.common.greendao.faceu.FaceBean;
import vchat.common.greendao.im.chat.StrangerChatRecordBean;
import vchat.common.greendao.invitefriend.InviteFriendBean;
import vchat.common.greendao.pay.PayNotification;
import vchat.common.greendao.reward.RewardCount;
import vchat.common.greendao.user.ContactBase;
import vchat.common.greendao.user.ContactCache;
import vchat.common.greendao.user.UserBase;
import vchat.common.greendao.user.UserSayHi;
import vchat.common.greendao.user.UserSource;
import vchat.common.greendao.user.Visitor;

public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session clones of the master's configs; each carries this session's identity scope, and
     * clear acts on these, not on the master's entries.
     */
    private final DaoConfig callHistoryConfig;
    private final DaoConfig dayCountConfig;
    private final DaoConfig emojiDbHistoryConfig;
    private final DaoConfig stickerDbFavoriteConfig;
    private final DaoConfig stickerDbHistoryConfig;
    private final DaoConfig faceBeanConfig;
    private final DaoConfig strangerChatRecordBeanConfig;
    private final DaoConfig inviteFriendBeanConfig;
    private final DaoConfig payNotificationConfig;
    private final DaoConfig rewardCountConfig;
    private final DaoConfig contactBaseConfig;
    private final DaoConfig contactCacheConfig;
    private final DaoConfig userBaseConfig;
    private final DaoConfig userSayHiConfig;
    private final DaoConfig userSourceConfig;
    private final DaoConfig visitorConfig;

    /**
     * Each DAO is tied to the matching config above and to this session for its whole life.
     */
    private final CallHistoryDao callHistoryDao;
    private final DayCountDao dayCountDao;
    private final EmojiDbHistoryDao emojiDbHistoryDao;
    private final StickerDbFavoriteDao stickerDbFavoriteDao;
    private final StickerDbHistoryDao stickerDbHistoryDao;
    private final FaceBeanDao faceBeanDao;
    private final StrangerChatRecordBeanDao strangerChatRecordBeanDao;
    private final InviteFriendBeanDao inviteFriendBeanDao;
    private final PayNotificationDao payNotificationDao;
    private final RewardCountDao rewardCountDao;
    private final ContactBaseDao contactBaseDao;
    private final ContactCacheDao contactCacheDao;
    private final UserBaseDao userBaseDao;
    private final UserSayHiDao userSayHiDao;
    private final UserSourceDao userSourceDao;
    private final VisitorDao visitorDao;

    /**
     * daoConfigMap must hold an entry for every DAO class used below, as the DaoMaster constructor
     * provides; the one type argument applies to all sixteen scopes alike.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // The shared Database goes to AbstractDaoSession, which backs session-level operations
        // such as running work in a transaction.
        super(db);

        // Cloning leaves the master's entry untouched, so initIdentityScope here affects only this
        // session; with scope type None no entity cache is kept, with Session one is created.
        callHistoryConfig = daoConfigMap.get(CallHistoryDao.class).clone();
        callHistoryConfig.initIdentityScope(type);

        dayCountConfig = daoConfigMap.get(DayCountDao.class).clone();
        dayCountConfig.initIdentityScope(type);

        emojiDbHistoryConfig = daoConfigMap.get(EmojiDbHistoryDao.class).clone();
        emojiDbHistoryConfig.initIdentityScope(type);

        stickerDbFavoriteConfig = daoConfigMap.get(StickerDbFavoriteDao.class).clone();
        stickerDbFavoriteConfig.initIdentityScope(type);

        stickerDbHistoryConfig = daoConfigMap.get(StickerDbHistoryDao.class).clone();
        stickerDbHistoryConfig.initIdentityScope(type);

        faceBeanConfig = daoConfigMap.get(FaceBeanDao.class).clone();
        faceBeanConfig.initIdentityScope(type);

        strangerChatRecordBeanConfig = daoConfigMap.get(StrangerChatRecordBeanDao.class).clone();
        strangerChatRecordBeanConfig.initIdentityScope(type);

        inviteFriendBeanConfig = daoConfigMap.get(InviteFriendBeanDao.class).clone();
        inviteFriendBeanConfig.initIdentityScope(type);

        payNotificationConfig = daoConfigMap.get(PayNotificationDao.class).clone();
        payNotificationConfig.initIdentityScope(type);

        rewardCountConfig = daoConfigMap.get(RewardCountDao.class).clone();
        rewardCountConfig.initIdentityScope(type);

        contactBaseConfig = daoConfigMap.get(ContactBaseDao.class).clone();
        contactBaseConfig.initIdentityScope(type);

        contactCacheConfig = daoConfigMap.get(ContactCacheDao.class).clone();
        contactCacheConfig.initIdentityScope(type);

        userBaseConfig = daoConfigMap.get(UserBaseDao.class).clone();
        userBaseConfig.initIdentityScope(type);

        userSayHiConfig = daoConfigMap.get(UserSayHiDao.class).clone();
        userSayHiConfig.initIdentityScope(type);

        userSourceConfig = daoConfigMap.get(UserSourceDao.class).clone();
        userSourceConfig.initIdentityScope(type);

        visitorConfig = daoConfigMap.get(VisitorDao.class).clone();
        visitorConfig.initIdentityScope(type);

        // DAOs are built only after every config has its scope, because each DAO takes its
        // identity scope from the config it is given at construction.
        callHistoryDao = new CallHistoryDao(callHistoryConfig, this);
        dayCountDao = new DayCountDao(dayCountConfig, this);
        emojiDbHistoryDao = new EmojiDbHistoryDao(emojiDbHistoryConfig, this);
        stickerDbFavoriteDao = new StickerDbFavoriteDao(stickerDbFavoriteConfig, this);
        stickerDbHistoryDao = new StickerDbHistoryDao(stickerDbHistoryConfig, this);
        faceBeanDao = new FaceBeanDao(faceBeanConfig, this);
        strangerChatRecordBeanDao = new StrangerChatRecordBeanDao(strangerChatRecordBeanConfig, this);
        inviteFriendBeanDao = new InviteFriendBeanDao(inviteFriendBeanConfig, this);
        payNotificationDao = new PayNotificationDao(payNotificationConfig, this);
        rewardCountDao = new RewardCountDao(rewardCountConfig, this);
        contactBaseDao = new ContactBaseDao(contactBaseConfig, this);
        contactCacheDao = new ContactCacheDao(contactCacheConfig, this);
        userBaseDao = new UserBaseDao(userBaseConfig, this);
        userSayHiDao = new UserSayHiDao(userSayHiConfig, this);
        userSourceDao = new UserSourceDao(userSourceConfig, this);
        visitorDao = new VisitorDao(visitorConfig, this);

        // Keying each DAO by entity class lets session calls such as insert(entity) or load(Class,
        // key) route to the right DAO; a call with an entity class not registered here fails
        // instead.
        registerDao(CallHistory.class, callHistoryDao);
        registerDao(DayCount.class, dayCountDao);
        registerDao(EmojiDbHistory.class, emojiDbHistoryDao);
        registerDao(StickerDbFavorite.class, stickerDbFavoriteDao);
        registerDao(StickerDbHistory.class, stickerDbHistoryDao);
        registerDao(FaceBean.class, faceBeanDao);
        registerDao(StrangerChatRecordBean.class, strangerChatRecordBeanDao);
        registerDao(InviteFriendBean.class, inviteFriendBeanDao);
        registerDao(PayNotification.class, payNotificationDao);
        registerDao(RewardCount.class, rewardCountDao);
        registerDao(ContactBase.class, contactBaseDao);
        registerDao(ContactCache.class, contactCacheDao);
        registerDao(UserBase.class, userBaseDao);
        registerDao(UserSayHi.class, userSayHiDao);
        registerDao(UserSource.class, userSourceDao);
        registerDao(Visitor.class, visitorDao);
    }

    /**
     * Returns the single instance built in the constructor, shared by every caller of this
     * session.
     */
    public PayNotificationDao getPayNotificationDao() {
        return payNotificationDao;
    }

    /**
     * Empties cached entities in every identity scope without touching the database, so later
     * loads read rows again and return new objects rather than ones handed out earlier.
     */
    public void clear() {
        callHistoryConfig.clearIdentityScope();
        dayCountConfig.clearIdentityScope();
        emojiDbHistoryConfig.clearIdentityScope();
        stickerDbFavoriteConfig.clearIdentityScope();
        stickerDbHistoryConfig.clearIdentityScope();
        faceBeanConfig.clearIdentityScope();
        strangerChatRecordBeanConfig.clearIdentityScope();
        inviteFriendBeanConfig.clearIdentityScope();
        payNotificationConfig.clearIdentityScope();
        rewardCountConfig.clearIdentityScope();
        contactBaseConfig.clearIdentityScope();
        contactCacheConfig.clearIdentityScope();
        userBaseConfig.clearIdentityScope();
        userSayHiConfig.clearIdentityScope();
        userSourceConfig.clearIdentityScope();
        visitorConfig.clearIdentityScope();
    }

    /**
     * Like the other getters, returns this session's only instance, whose cache is among those
     * emptied by clear.
     */
    public ContactBaseDao getContactBaseDao() {
        return contactBaseDao;
    }

    public CallHistoryDao getCallHistoryDao() {
        return callHistoryDao;
    }

    public EmojiDbHistoryDao getEmojiDbHistoryDao() {
        return emojiDbHistoryDao;
    }

    public InviteFriendBeanDao getInviteFriendBeanDao() {
        return inviteFriendBeanDao;
    }

    public RewardCountDao getRewardCountDao() {
        return rewardCountDao;
    }

    public StickerDbFavoriteDao getStickerDbFavoriteDao() {
        return stickerDbFavoriteDao;
    }

    public StickerDbHistoryDao getStickerDbHistoryDao() {
        return stickerDbHistoryDao;
    }

    public VisitorDao getVisitorDao() {
        return visitorDao;
    }

    public UserBaseDao getUserBaseDao() {
        return userBaseDao;
    }

}
