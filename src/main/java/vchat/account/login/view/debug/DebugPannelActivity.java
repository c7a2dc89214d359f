/*
 * Debug screen that shows the signed-in user's userId and ryId, and opens another user's detail
 * page or private conversation from an id typed into the input field. init binds the views from
 * activity_debugpannel, fills the info text from UserManager and wires the two navigation buttons.
 * Both buttons read the same input field at click time and route through ARouter, with this
 * activity as the navigation context.
 */
package vchat.account.login.view.debug;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.brinotia.deercommon.ui.FaceToolbar;

import vchat.account.R;
import vchat.common.call.CallContract;
import vchat.common.call.CallPresenter;
import vchat.common.constant.Values;
import vchat.common.manager.UserManager;
import vchat.common.mvp.ForegroundActivity;

public class DebugPannelActivity extends ForegroundActivity<CallContract.Presenter> {
    Button logClearButton;
    Button logBackButton;
    Button matchLogButton;
    Button matchVideoPlayButton;
    Button userDetailButton;
    Button userConversationButton;
    RecyclerView logList;
    EditText userIdInput;
    TextView myInfo;
    FaceToolbar toolbar;
    RelativeLayout logLayout;

    @Nullable
    @Override
    protected CallContract.Presenter createPresenter() {
        return new CallPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_debugpannel;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        userIdInput = findViewById(R.id.user_id_et);
        userDetailButton = findViewById(R.id.user_detail_btn);
        myInfo = findViewById(R.id.my_info);
        userConversationButton = findViewById(R.id.user_conversation_btn);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("调试面板");
        matchLogButton = findViewById(R.id.match_log);
        logBackButton = findViewById(R.id.log_back);
        logClearButton = findViewById(R.id.log_clear);
        logLayout = findViewById(R.id.log_layout);
        logList = findViewById(R.id.log_list);
        matchVideoPlayButton = findViewById(R.id.match_videoplay);
        // Both ids are read once, when init runs, so the text does not follow later changes to the
        // user info.
        long id = UserManager.getInstance().getUserInfo().userId;
        String ryid = UserManager.getInstance().getUserInfo().ryId;
        myInfo.setText("我的userId：\n" + id + "\n我的融云Id：\n" + ryid);
        userDetailButton.setOnClickListener(view -> {
            String detailId = userIdInput.getText().toString();
            // An empty field makes the click do nothing.
            if (!TextUtils.isEmpty(detailId)) {
                long userId;
                // Input that is not a valid long, such as "12a" or a number past Long.MAX_VALUE,
                // ends the click silently. Input "123" opens /contacts/detail with user_id 123.
                try {
                    userId = Long.parseLong(detailId);
                } catch (NumberFormatException e) {
                    return;
                }
                Postcard postcard = ARouter.getInstance().build("/contacts/detail");
                postcard.withLong("user_id", userId);
                postcard.navigation(DebugPannelActivity.this);
            }
        });
        userConversationButton.setOnClickListener(view -> {
            String detailId = userIdInput.getText().toString();
            // Unlike the detail button, this one passes the text through unparsed as targetId, so
            // any non-empty string opens a private conversation with that id.
            if (!TextUtils.isEmpty(detailId)) {
                Postcard postcard = ARouter.getInstance().build("/message/conversation/detail");
                postcard.withString("targetId", detailId);
                postcard.withInt("type", Values.PRIVATE_CONVERSATION_TYPE);
                postcard.navigation(DebugPannelActivity.this);
            }
        });
    }
}
