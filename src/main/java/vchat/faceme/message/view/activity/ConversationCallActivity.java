/*
 * Opens the call history screen: it sets the layout, makes the back button finish the activity and
 * places a ConversationCallFragment in the container.
 */
package vchat.faceme.message.view.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import vchat.faceme.message.R;
import vchat.faceme.message.view.fragment.ConversationCallFragment;

/**
 * Call history page of the messages tab: hosts ConversationCallFragment.
 */
public class ConversationCallActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.message_activity_conversation_call);
        findViewById(R.id.call_history_back).setOnClickListener(v -> finish());
        // The fragment is added only on a first start; after recreation the fragment manager
        // restores the old one, and a new fragment would replace it and drop its state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.call_history_container, new ConversationCallFragment())
                    .commit();
        }
    }
}
