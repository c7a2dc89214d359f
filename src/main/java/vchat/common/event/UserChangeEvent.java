/*
 * Holds the set of user ids that changed, built either from a collection or from varargs.
 */
package vchat.common.event;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public final class UserChangeEvent {

    private final Set<Long> userIds;

    // Constructor function to receive a collection
    public UserChangeEvent(Collection<Long> userIds) {
        // Copying into a HashSet drops duplicates and detaches from the caller's collection; a
        // null collection throws.
        this.userIds = new HashSet<>(userIds);
    }

    public Set<Long> getUserIds() {
        return userIds;
    }

    // 变长参数构造函数，支持传入多个userId，只保留大于0的userId
    // 这个构造函数可以接收单个、多个或空参数
    public UserChangeEvent(long... userId) {
        // For example, (5, 0, -2, 5) yields {5}.
        Set<Long> ids = new HashSet<>();
        for (long id : userId) {
            if(id > 0){
                ids.add(id);
            }
        }
        this.userIds = ids;
    }
}
