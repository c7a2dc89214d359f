/*
 * ARouter provider contract for users and relations: loading, fetching and caching user records,
 * changing relations and the block list, and a local visitor list. Visitor, block and read-state
 * operations take a StorageContext, which selects the store they act on. Methods declaring
 * RestException can fail with it, and callers must handle it. Methods marked @Nullable, such as
 * findCachedUser and findUserById, may return null when no user is found. Methods marked @Nonnull
 * promise a result. Varargs id and user parameters also accept zero arguments, and for
 * markVisitorsRead that means every unread visitor.
 */
package vchat.common.provider.contacts;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.kevin.core.http.net.exception.RestException;

import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import kotlin.Pair;

import vchat.common.greendao.im.ImInviteNtfVisitor;
import vchat.common.greendao.user.User;
import vchat.common.greendao.user.UserBase;
import vchat.common.greendao.user.Visitor;
import vchat.common.mvp.StorageContext;

public interface IRelationProvider extends IProvider {

    /**
     * The result is keyed by account string and is never null. Accounts that are not resolved may
     * simply be missing from the map.
     */
    @Nonnull
    Map<String, UserBase> loadUsers(List<String> accounts);

    void handleInviteNotify(@Nonnull ImInviteNtfVisitor inviteNtfVisitor);

    @Nonnull
    User fetchUser(String account) throws RestException;

    /**
     * Looks only at the cached copy by account. Null means the user is not cached.
     */
    @Nullable
    UserBase findCachedUser(String account);

    @Nullable
    UserBase findUserById(long uid);

    @Nonnull
    User fetchUserDetail(String account) throws RestException;

    User fetchUserById(long uid) throws RestException;

    @Nonnull
    UserBase fetchUserBaseByAccount(@Nonnull String account) throws RestException;

    /**
     * Answers from the UserBase it is given, and the caller must pass a non-null user.
     */
    boolean isContact(@Nonnull UserBase user);

    /**
     * Sets the relation value stored for the user with this uid.
     */
    void updateRelation(long uid, int relation);

    /** Stores or refreshes the user in the local contacts cache. */
    void saveUser(UserBase user);

    /** Records where the user was reached from (4 friend strip, 5 chat bubble). */
    void saveUserSource(long uid, int source);

    /* ============================== visitors ================================ */

    List<Visitor> getVisitors(@Nonnull StorageContext context);

    long countUnreadVisitors(@Nonnull StorageContext context);

    @Nonnull
    List<UserBase> getVisitorUsers(@Nonnull StorageContext context);

    Pair<Long, Long> getVisitorStats(@Nonnull StorageContext context);

    @Nonnull
    UserBase fetchUserBase(long id) throws RestException;

    /**
     * Takes users as varargs, so several can be saved in one call within the given context.
     */
    void saveVisitors(@Nonnull StorageContext context, UserBase... users);

    void removeVisitors(@Nonnull StorageContext context, long... ids);

    void deleteVisitors(@Nonnull StorageContext context, long... ids);

    void clearVisitors(@Nonnull StorageContext context);

    /**
     * Blocks whole UserBase records, while unblockUsers takes only ids. Callers therefore need the
     * full user to block but only the id to unblock.
     */
    void blockUsers(@Nonnull StorageContext context, UserBase... users);

    void unblockUsers(@Nonnull StorageContext context, long... users);

    /** The users this user blocked, from the local store. */
    @Nonnull
    List<UserBase> queryBlockList(@Nonnull StorageContext context);

    /** Marks the given visitors read, or every unread visitor when no id is given. */
    void markVisitorsRead(@Nonnull StorageContext context, long... uid);

    void clearRelationCache();

}
