package vchat.faceme.tasks;

import android.content.Context;
import android.text.TextUtils;

import com.kevin.core.http.net.config.ClientConfigKeys;
import com.kevin.core.http.net.config.RestClientConfigurator;

import java.util.ArrayList;

import okhttp3.Interceptor;

import vchat.common.interceptor.HypechatResponseInterceptor;
import vchat.common.lanunchstarter.Task;
import vchat.common.lanunchstarter.TaskDispatcher;
import vchat.common.manager.ConfigManager;
import vchat.common.util.ParamsUtils;
import vchat.faceme.R;
import vchat.faceme.application.LaunchTimeKeeper;

/**
 * Configures the REST client in two steps. HOST, at start: the host that answers
 * /common/edgeApi/navi, taken from the setting "faceme.api.host" (a system property) or else from
 * the string resource api_host, plus the context, the common request parameters and the response
 * interceptor that turns an answer with an error code into a RestException. OTHERS, once
 * navi has answered: the API host that navi gave for every other request, and the launch gate.
 */
public class RestClientTask extends Task {
    public static final String HOST_SETTING = "faceme.api.host";

    public enum RestClientEnum {
        HOST, OTHERS
    }

    private final RestClientEnum type;

    public RestClientTask(RestClientEnum type) {
        this.type = type;
    }

    @Override
    public void run() {
        Context context = TaskDispatcher.getContext();
        RestClientConfigurator configurator = RestClientConfigurator.getInstance();
        if (type == RestClientEnum.HOST) {
            configurator.withConfiguration(ClientConfigKeys.API_HOST, getHost(context));
            configurator.withConfiguration(ClientConfigKeys.APPLICATION_CONTEXT, context.getApplicationContext());
            configurator.withConfiguration(ClientConfigKeys.ENCRYPT, new ParamsUtils());
            ArrayList<Interceptor> interceptors = new ArrayList<>();
            interceptors.add(new HypechatResponseInterceptor());
            configurator.withConfiguration(ClientConfigKeys.INTERCEPTOR, interceptors);
        } else {
            String apiHost = ConfigManager.getInstance().getConfigText();
            if (!TextUtils.isEmpty(apiHost)) {
                configurator.withConfiguration(ClientConfigKeys.API_HOST, apiHost);
            }
            configurator.withConfiguration(ClientConfigKeys.BLOCK, LaunchTimeKeeper.getInstance());
        }
    }

    public static String getHost(Context context) {
        String host = System.getProperty(HOST_SETTING);
        return TextUtils.isEmpty(host) ? context.getString(R.string.api_host) : host;
    }
}
