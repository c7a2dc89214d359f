/*
 * Keeps in memory the conversations already greeted plus a separate pending list, shared through
 * one lazily created instance. Entries are matched by non-empty targetId, and clearConversations
 * empties both lists.
 */
package vchat.common.manager

import android.text.TextUtils
import vchat.common.im.bean.DisplayConversation
import vchat.common.im.bean.LuckyAccostConversation

class LuckyAccostManager {

    val accostConversation: LuckyAccostConversation? = LuckyAccostConversation()

    /**
     * 所有打过招呼的master
     */
    val conversations = mutableListOf<DisplayConversation>()

    val pendingConversations = mutableListOf<DisplayConversation>()

    companion object {
        val instance by lazy (LazyThreadSafetyMode.SYNCHRONIZED){
            LuckyAccostManager()
        }

        /** The same instance, under the name most callers use. */
        @JvmStatic
        fun getInstanceLazy() = instance
    }

    fun addConversation(addConversation: DisplayConversation, top: Boolean) {
        // Removes an earlier entry with the same non-empty targetId, so re-adding moves a
        // conversation instead of duplicating it. The break right after remove ends the loop
        // before the iterator runs again.
        for (it in conversations) {
            if (!TextUtils.isEmpty(it.targetId) && it.targetId == addConversation.targetId) {
                conversations.remove(it)
                break
            }
        }
        if (top) {
            conversations.add(0, addConversation)
        } else {
            conversations.add(addConversation)
        }
    }

    fun addPendingConversation(addConversation: DisplayConversation) {
        // Appended with no targetId check, so the same conversation can be queued twice.
        pendingConversations.add(addConversation)
    }

    fun removeConversation(removeConversation: DisplayConversation) {
        for (it in conversations) {
            if (!TextUtils.isEmpty(it.targetId) && it.targetId == removeConversation.targetId) {
                conversations.remove(it)
                break
            }
        }
    }

    fun getConversationsCopy(): MutableList<DisplayConversation> {
        // A new list holding the same element objects, so callers can change the list without
        // altering the shared one.
        val tempConversations = mutableListOf<DisplayConversation>()
        conversations.forEach {
            tempConversations.add(it)
        }
        return tempConversations
    }

    fun clearConversations() {
        conversations.clear()
        pendingConversations.clear()
    }

}
