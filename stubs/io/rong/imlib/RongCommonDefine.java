/* Stand-in for RongCloud IMLib's io.rong.imlib.RongCommonDefine: the direction of a history query,
 * FRONT for messages before the given time, BEHIND for messages after it. */
package io.rong.imlib;

public class RongCommonDefine {
    public enum GetMessageDirection {
        FRONT, BEHIND
    }
}
