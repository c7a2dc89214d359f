/*
 * Starts the config service, obtained from ProviderFactory's singleton, with the given context;
 * start simply delegates to startService.
 */
package vchat.common.helper.config;

import android.content.Context;

import vchat.common.provider.ProviderFactory;

public class ConfigServiceHandler {
    public static void start(Context context) {
        startService(context);
    }

    public static void startService(Context context) {
        ProviderFactory.getInstance().getConfigService().startService(context);
    }
}
