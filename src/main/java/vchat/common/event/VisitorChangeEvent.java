/*
 * Carries a set of visitor user ids, built from a collection or from a single id.
 */
package vchat.common.event;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public class VisitorChangeEvent {
    private Set<Long> userIds;

    public VisitorChangeEvent(Collection<Long> userIds) {
        // Copies into a new HashSet, which drops duplicates, e.g. ids [5, 5, 7] become {5, 7}; a
        // null collection throws NullPointerException.
        this.userIds = new HashSet<>(userIds);
    }

    public VisitorChangeEvent(long userId) {
        this.userIds = new HashSet<>();
        this.userIds.add(userId);
    }

    public Set<Long> getUserIds() {
        return userIds;
    }
}
