/*
 * An event with a seconds count, a start time and a reason text.
 */
package vchat.common.event

class ImVideoForbiddenEvent(val secondsInFuture: Int, val startTime: Long, val reasonFuture: String)
