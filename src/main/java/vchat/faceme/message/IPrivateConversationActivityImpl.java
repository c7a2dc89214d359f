/*
 * Declared as a singleton service for the IPrivateConversationActivity interface, it hands back
 * the PrivateConversationActivity class to whoever resolves that interface.
 */
package vchat.faceme.message;

import com.norvarel.framework.core.service.QkServiceDeclare;

import vchat.common.IPrivateConversationActivity;
import vchat.faceme.message.view.activity.PrivateConversationActivity;

@QkServiceDeclare(api = IPrivateConversationActivity.class, singleton = true)
public class IPrivateConversationActivityImpl implements IPrivateConversationActivity {

    @Override
    public Class getPrivateConversationActivityClass() {
        return PrivateConversationActivity.class;
    }
}
