package vchat.common.manager

class VideoConflictManager {
    companion object {
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            VideoConflictManager()
        }

        /** The same instance, under the name most callers use. */
        @JvmStatic
        fun getInstanceLazy() = instance
    }

    /**
     * Reads MasterMatchManager's state on every call; nothing is cached here.
     */
    fun isMasterMatchActive() = MasterMatchManager.instance.inMatchPage

    var isConflicting: Boolean = false
}
