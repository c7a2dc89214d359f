/*
 * Carries one UserCallHistory in a public field, null until it is assigned.
 */
package vchat.common.event;

import vchat.common.entity.UserCallHistory;

public class UserCallHistoryEvent {
    public UserCallHistory history;
}
