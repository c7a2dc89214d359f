/*
 * Stops the app's PlayerService through a lazily created singleton. stopPlayerService runs the
 * prepareStop hook, which is empty, then stops the service, and any exception is printed instead
 * of thrown.
 */
package vchat.common.im;

import android.content.Context;
import android.content.Intent;

import vchat.common.service.PlayerService;

public class PushClickUtily {

    private static PushClickUtily instance;

    private PushClickUtily() {

    }

    public synchronized static PushClickUtily getInstance() {
        if (instance == null) {
            instance = new PushClickUtily();
        }
        return instance;
    }

    public void prepareStop() {
    }

    public void stopPlayerService(Context context) {
        try {
            prepareStop();
            context.stopService(new Intent(context, PlayerService.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
