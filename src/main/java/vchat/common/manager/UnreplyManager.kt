/*
 * Keeps one process-wide, in-memory list of conversations shown as unreplied, reached through a
 * single lazily built instance. Callers add entries, then reset unread counts or remove entries by
 * target id.
 */
package vchat.common.manager

import vchat.common.im.bean.DisplayConversation
import vchat.common.im.bean.UnreplyConversation

class UnreplyManager{
    companion object{
        /**
         * The instance is built once on first access, and SYNCHRONIZED makes callers racing on
         * that first access share it.
         */
        val instance by lazy (LazyThreadSafetyMode.SYNCHRONIZED){
            UnreplyManager()
        }

        /** The same instance, under the name most callers use. */
        @JvmStatic
        fun getInstanceLazy() = instance
    }

    val unreplyConversation: UnreplyConversation? = UnreplyConversation()

    val conversations = mutableListOf<DisplayConversation?>()

    fun addConversation(addConversation:DisplayConversation){
        conversations.add(addConversation)
    }

    fun clearUnread(targetId:String){
        // The scan runs from the end, so when target ids repeat, only the most recently added
        // entry is reset.
        for (i in conversations.size -1 downTo 0 ){
            if (targetId == conversations[i]?.targetId){
                conversations[i] ?.unreadMessageCount = 0
                return
            }
        }
    }

    fun clear(){
        conversations.clear()
    }

    fun getFirstConversation():DisplayConversation?{
        return if (conversations.size>0){
            conversations[0]
        }else{
            null
        }
    }

    /**
     * As in clearUnread, only the last matching entry is removed, and earlier duplicates stay in
     * the list.
     */
    fun removeConversation(targetId:String){
        for (i in conversations.size -1 downTo 0 ){
            if (targetId == conversations[i]?.targetId){
                conversations.removeAt(i)
                return
            }
        }

    }

}
