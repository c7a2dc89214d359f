/*
 * A bare BaseDialog subclass with a protected constructor that passes null upward.
 */
package vchat.common.widget.dialog

class VipDialog protected constructor() : BaseDialog(null) {
}
