/*
 * Declares an empty dialog subclass whose constructor hands a null context to BaseDialog.
 */
package vchat.common.widget.dialog;

public class TipsChangDialog extends BaseDialog {

    protected TipsChangDialog() {
        super(null);
    }
}
