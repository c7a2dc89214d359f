/*
 * Builds the Retrofit services used for POST requests from RestClientConfigurator settings. Asking
 * for a service loads its Retrofit holder, which loads the single OkHttpHolder client. Both
 * services therefore share one client with its interceptors, cache, TLS setup and timeout. The two
 * service holders read the same API_HOST key, so they target the same base URL.
 */
package com.kevin.core.http.net;

import android.content.Context;
import android.text.TextUtils;

import com.kevin.core.http.net.config.ClientConfigKeys;
import com.kevin.core.http.net.config.RestClientConfigurator;
import com.kevin.core.http.net.interceptors.CacheInterceptor;
import com.kevin.core.http.net.interceptors.HeaderInterceptor;
import com.kevin.core.http.net.interceptors.LogInterceptor;

import java.io.File;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Each holder class is initialized on first access, which the JVM makes thread-safe. Configuration
 * must therefore be complete before the first getRestService or getApiRestService call; later
 * changes are never seen.
 */
public class RestCreator {

    private static final class ApiRetrofitHolder {
        /**
         * A null or unparseable API_HOST, or a base URL whose path lacks a trailing slash, makes
         * Retrofit throw here; the first caller then gets ExceptionInInitializerError.
         */
        private static final String apiHost = RestClientConfigurator.getInstance().getConfiguration(ClientConfigKeys.API_HOST);
        /**
         * ScalarsConverterFactory makes request bodies and responses plain strings, which matches
         * RestService's String body and Call<String>.
         */
        private static final Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(apiHost)
                .client(OkHttpHolder.client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * Same setup as ApiRetrofitHolder but initialized separately, so it yields a distinct Retrofit
     * and RestService over the same shared client.
     */
    private static final class RetrofitHolder {
        private static final String apiHost = RestClientConfigurator.getInstance().getConfiguration(ClientConfigKeys.API_HOST);
        private static final Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(apiHost)
                .client(OkHttpHolder.client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    private static final class OkHttpHolder {

        /**
         * TIMEOUT is read as seconds and applied only to the connect timeout, defaulting to 60
         * when unset; read and write timeouts keep OkHttp's own defaults.
         */
        private static final int timeout = (RestClientConfigurator.getInstance().getConfiguration(ClientConfigKeys.TIMEOUT) != null) ? RestClientConfigurator.getInstance().getConfiguration(ClientConfigKeys.TIMEOUT) : 60;
        /**
         * Static fields initialize in textual order, and createClientBuilder uses builder and
         * interceptors, so both must stay declared above client.
         */
        private static final OkHttpClient.Builder builder = new OkHttpClient.Builder();
        private static final ArrayList<Interceptor> interceptors = RestClientConfigurator.getInstance().getConfiguration(ClientConfigKeys.INTERCEPTOR);

        /**
         * Interceptors, cache and TLS are all configured on the one shared builder, then the
         * connect timeout is applied and the client is built once.
         */
        private static final OkHttpClient client = createClientBuilder()
                .connectTimeout(timeout, TimeUnit.SECONDS)
                .build();

        /**
         * Application interceptors run in the order added: the log interceptor first when HTTP_LOG
         * is true, then the configured ones in list order, then a default HeaderInterceptor.
         */
        private static OkHttpClient.Builder configureInterceptors() {
            // 日志拦截器
            Boolean isIntercept = RestClientConfigurator.getInstance().getConfiguration(ClientConfigKeys.HTTP_LOG);
            if (isIntercept != null && isIntercept) {
                builder.addInterceptor(new LogInterceptor());
            }
            if (interceptors != null && !interceptors.isEmpty()) {
                for (Interceptor interceptor : interceptors) {
                    builder.addInterceptor(interceptor);
                }
            }

            addHeaderInterceptor();

            return builder;
        }

        /**
         * Runs only when CACHE_ENABLE is true; null or false leaves the client without a cache.
         */
        private static void configureCache() {
            // 缓存拦截
            boolean cacheEnable = false;
            Boolean _cacheEnable = RestClientConfigurator.getInstance().getConfiguration(ClientConfigKeys.CACHE_ENABLE);
            if (_cacheEnable != null) {
                cacheEnable = _cacheEnable;
            }
            if (cacheEnable) {
                Long cache_size = RestClientConfigurator.getInstance().getConfiguration(ClientConfigKeys.CACHE_SIZE);
                String cache_path = RestClientConfigurator.getInstance().getConfiguration(ClientConfigKeys.CACHE_PATH);

                Long cache_size_long = cache_size != null ? cache_size : 0L;

                // The application context is required only on this path, and its absence throws
                // and fails the whole client setup.
                Context context = RestClientConfigurator.getInstance().getConfiguration(ClientConfigKeys.APPLICATION_CONTEXT);
                if (context == null) {
                    throw new RuntimeException("no application context!!!");
                }

                File cacheFile = new File(context.getCacheDir(), "http-cache");

                // A missing, zero or negative CACHE_SIZE falls back to 10*1024*1024 = 10485760
                // bytes.
                if (cache_size_long <= 0) {
                    cache_size_long = 10*1024*1024L; // 10MB
                }

                // A null or empty CACHE_PATH falls back to the http-cache folder under the
                // context's cache directory.
                if (TextUtils.isEmpty(cache_path)) {
                    cache_path = cacheFile.getAbsolutePath();
                }

                Cache cache = new Cache(new File(cache_path), cache_size_long);
                builder.cache(cache);
                // Separate instances are registered as an application interceptor and as a network
                // interceptor; the network one runs only for requests that reach the network, not
                // for cache hits.
                builder.addInterceptor(new CacheInterceptor(context));
                builder.addNetworkInterceptor(new CacheInterceptor(context));
            }
        }

        /**
         * Passing a null KeyStore makes the factory use the platform's default trust store, so the
         * server certificates are checked against the system's trusted authorities.
         */
        public static SSLSocketFactory createSslSocketFactory() throws Exception {
            // 使用系统默认的证书校验
            final TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);
            final TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
            final SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, trustManagers, new SecureRandom());
            return sslContext.getSocketFactory();
        }


        /**
         * A default HeaderInterceptor is appended only when the configured list has none, so one
         * supplied through INTERCEPTOR is not added twice.
         */
        private static void addHeaderInterceptor() {
            if (interceptors != null && !interceptors.isEmpty()) {
                boolean hasHeaderInterceptor = false;
                for (Interceptor interceptor : interceptors) {
                    if (interceptor instanceof HeaderInterceptor) {
                        hasHeaderInterceptor = true;
                    }
                }
                if (hasHeaderInterceptor) {
                    return;
                }
            }

            builder.addInterceptor(new HeaderInterceptor());
        }

        /**
         * Because interceptors are configured before the cache, the cache's application-level
         * CacheInterceptor runs after the log, configured and header interceptors.
         */
        private static OkHttpClient.Builder createClientBuilder() {

            configureInterceptors();
            configureCache();
            configureSsl(builder);

            return builder;

        }

        /**
         * An exception while setting up TLS is only printed; the builder then keeps OkHttp's
         * defaults, and the custom hostname verifier is skipped if the factory call threw first.
         */
        private static void configureSsl(OkHttpClient.Builder builder) {
            // 在构建OkHttpClient时,使用系统默认的HTTPS证书认证
            try {
                builder.sslSocketFactory(OkHttpHolder.createSslSocketFactory());
                // Delegates to the platform's default HttpsURLConnection verifier, so hostnames
                // are matched against certificates the same way that class does.
                builder.hostnameVerifier(new HostnameVerifier() {
                    @Override
                    public boolean verify(String hostname, SSLSession session) {
                        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Loading this holder loads ApiRetrofitHolder and then OkHttpHolder, so the first access pays
     * for the whole client setup.
     */
    private static final class ApiRestServiceHolder {
        private static final RestService service = ApiRetrofitHolder.retrofit.create(RestService.class);
    }

    private static final class RestServiceHolder {
        private static final RestService service = RetrofitHolder.retrofit.create(RestService.class);
    }

    /**
     * The first call from any thread runs the setup; every later call returns the same RestService
     * instance.
     */
    public static RestService getRestService() {
        return RestCreator.RestServiceHolder.service;
    }

    public static RestService getApiRestService() {
        return RestCreator.ApiRestServiceHolder.service;
    }

}
