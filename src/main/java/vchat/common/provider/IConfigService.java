package vchat.common.provider;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Loads the app configuration in the background; the app registers it at "/app/configservice".
 */
public interface IConfigService extends IProvider {

    void startService(Context context);
}
