package vchat.common.event

/**
 * @Description 主Tab点击事件
 */
class MainTabClickEvent
