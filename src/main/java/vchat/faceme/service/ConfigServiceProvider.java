package vchat.faceme.service;

import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.annotation.Route;

import vchat.common.provider.IConfigService;

/**
 * The "/app/configservice" provider behind ConfigServiceHandler: starts ConfigInitService, which
 * loads the AppStart, media and camera config.
 */
@Route(path = "/app/configservice")
public class ConfigServiceProvider implements IConfigService {
    @Override
    public void init(Context context) {
    }

    @Override
    public void startService(Context context) {
        context.startService(new Intent(context, ConfigInitService.class));
    }
}
