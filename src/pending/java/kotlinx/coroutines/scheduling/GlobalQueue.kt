package kotlinx.coroutines.scheduling

import kotlinx.coroutines.internal.LockFreeTaskQueue

/**
 * Several workers may take tasks from this queue, so it is not single-consumer.
 */
internal open class GlobalQueue : LockFreeTaskQueue<Task>(singleConsumer = false) {
    // Removes and returns the first task with the given mode, or null if there is none
    fun removeFirstWithModeOrNull(mode: TaskMode): Task? {
        return removeFirstOrNullIf { it.mode == mode }
    }
}
