/*
 * Sends a synchronous POST built from a RestClientBuilder's URL and params, AES-encrypting the
 * body unless the key is empty or the URL is whitelisted, and maps the JSON envelope of the reply
 * onto the requested type. execute() first waits while the configured IRestProxy reports blocking,
 * then reads the key, token and device id from a routed config object, builds the body through
 * buildParams and encryptParams, and posts it. On success it records the server time and picks a
 * plaintext or decrypting path depending on whether data is a JSON object or a string. Any failure
 * becomes a RestException that is passed to the proxy and then rethrown. The other public entry
 * points all delegate to execute().
 */
package com.kevin.core.http.net;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.norvarel.framework.core.service.QKServiceManager;
import com.kevin.core.IRestProxy;
import com.kevin.core.app.URLWhiteList;
import com.kevin.core.http.ILoginManagerService;
import com.kevin.core.http.net.config.ClientConfigKeys;
import com.kevin.core.http.net.config.RestClientConfigurator;
import com.kevin.core.http.net.exception.RestException;
import com.kevin.core.utils.LogUtil;
import com.kevin.core.utils.ThreadChecker;

import java.util.HashMap;
import java.util.Map;

import retrofit2.HttpException;
import retrofit2.Response;

public class RestSyncClient<T> {

    private final URLWhiteList urlWhiteList = new URLWhiteList();

    /**
     * Taken from the builder at construction, so execute() can be called more than once with the
     * same URL, params and method.
     */
    private final String baseUrl;
    private final Map<String, Object> params;
    private final KLHttpMethod method;
    private final Class<T> targetClass;

    public RestSyncClient(RestClientBuilder restClientBuilder, Class<T> responseType) {
        this.baseUrl = restClientBuilder.getUrl();
        this.params = restClientBuilder.getParams();
        this.method = restClientBuilder.getMethod();
        this.targetClass = responseType;
    }

    /**
     * Shared by every instance; HTML escaping is off, so characters such as <, > and = are written
     * literally in the request JSON and in the plaintext that gets encrypted.
     */
    static Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    /**
     * Request params go in first, then IEncrypt params, which replace request params of the same
     * name. Plain values and ParamsEntity values with encrypt set go into the encrypted set; the
     * rest are sent as they are. Unencrypted entries are merged last, so they win over an
     * encrypted key of the same name, such as "params".
     */
    private Map<String, Object> buildParams(Map<String, Object> requestParams, String url, String key) {
        Map<String, Object> allParams, unencryptedParams, userParams, paramsMap;
        allParams = new HashMap<>();
        unencryptedParams = new HashMap<>();
        userParams = new HashMap<>();
        paramsMap = new HashMap<>();
        if (requestParams != null) {
            allParams.putAll(requestParams);
        }
//加密
        IEncrypt iEncrypt = (IEncrypt) RestClientConfigurator.getInstance().getConfiguration(ClientConfigKeys.ENCRYPT);
        if (iEncrypt != null) {
            Map<String, Object> map = iEncrypt.getParams();
            if (map != null) {
                allParams.putAll(map);
            }
        }
        // Example: a plain value under "a" and a ParamsEntity under "c" with encrypt true are
        // encrypted together, while a ParamsEntity under "b" with encrypt false is sent in clear
        // beside the single "params" field.
        for (String param : allParams.keySet()) {
            Object object = allParams.get(param);
            if (object instanceof ParamsEntity) {
                ParamsEntity paramsEntity = (ParamsEntity) object;
                if (paramsEntity.encrypt) {
                    userParams.put(param, paramsEntity.value);
                } else {
                    unencryptedParams.put(param, paramsEntity.value);
                }
            } else {
                userParams.put(param, object);
            }
        }
        Map<String, Object> encryptedParams = encryptParams(userParams, url, key);
        if (encryptedParams != null) {
            paramsMap.putAll(encryptedParams);
        }
        paramsMap.putAll(unencryptedParams);
        return paramsMap;
    }

    /**
     * Returns params unchanged when the key is empty or the URL is whitelisted. Otherwise the
     * whole map becomes one field, {"params": <ciphertext of its JSON>}. If encryption throws, the
     * request fails instead of sending the plain map.
     */
    private Map<String, Object> encryptParams(Map<String, Object> params, String url, String key) {
        if (key.isEmpty()) return params;
        Map<String, Object> encryptParams = new HashMap<>();
        if (!urlWhiteList.isInWhiteList(url)) {
            try {
                encryptParams.put("params", AESCBCEncryption.encrypt(gson.toJson(params), key));
                params = encryptParams;
            } catch (Exception e) {
                LogUtil.e("RestSyncClient", "加密失败" + e.getMessage());
                e.printStackTrace();
                throw new IllegalStateException("加密失败", e);
            }
        }
        return params;
    }

    /**
     * Rebuilds the envelope text with data decrypted in place: {"code":0,"time":5,"data":"abc"} is
     * cut at the first "data":" marker and becomes {"code":0,"time":5,"data":<plaintext of abc>},
     * and anything that followed data in the original text is not kept. With no marker, or if
     * decryption throws, the input is returned unchanged.
     */
    private String decryptResponse(String result, String key) {
        AESBaseResult baseResult = gson.fromJson(result, AESBaseResult.class);
        try {
            String[] data = result.split("\"data\":\"");
            if (data.length > 1) {
                result = data[0] + "\"data\":" + AESCBCEncryption.decrypt(baseResult.data, key) + "}";
            }
        } catch (Exception e) {
            LogUtil.e("RestSyncClient", "解密失败" + e.getMessage());
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 同步请求
     *
     * @throws RestException
     */
    public final T execute() throws RestException {
        ThreadChecker.checkThread();

        IRestProxy proxy = (IRestProxy) RestClientConfigurator.getInstance().getConfiguration(ClientConfigKeys.BLOCK);
        if (proxy != null) {
            // Waits with no timeout until the proxy stops blocking, dropping this thread to
            // minimum priority and yielding on each pass so other threads run first.
            while (proxy.block()) {
                Thread.currentThread().setPriority(Thread.MIN_PRIORITY);
                Thread.yield();//线程让步
            }
        }

        // Any method other than POST fails here before any network call and outside the try block,
        // so the error is not wrapped in RestException and the proxy is not told.
        if (method != KLHttpMethod.POST) {
            throw new RuntimeException("暂时只支持Post,如果有需求，提交给zhangsan处理");
        }

        Response<String> response = null;

        try {
            // The routed config object supplies the values under these names: getIv() is the AES
            // key, getKey() the Token header and getBaseUrl() the device id header.
            AESRouterBase aesRouterBase = (AESRouterBase) ARouter.getInstance().build("/core/configinfo").navigation();
            String key = aesRouterBase.getIv();
            String accessToken = aesRouterBase.getKey();
            String deviceId = aesRouterBase.getBaseUrl();

            // URLs containing /common/edgeApi/navi go through getRestService(); every other URL
            // uses getApiRestService().
            RestService restService = baseUrl.contains("/common/edgeApi/navi") ? RestCreator.getRestService() : RestCreator.getApiRestService();

            // The posted body is the JSON of buildParams' output, while the debug log below prints
            // the request params before encryption.
            String json = gson.toJson(buildParams(params, baseUrl, key));
            LogUtil.d("zhangsan", ">>>" + baseUrl + "\n" + gson.toJson(params));

            Map<String, String> headerMap = new HashMap<>();
            headerMap.put("Content-Type", "application/json");
            headerMap.put("Accept", "application/json");
            // An empty token or device id means that header is left out altogether.
            if (!accessToken.isEmpty()) {
                headerMap.put("Token", accessToken);
            }
            if (!deviceId.isEmpty()) {
                headerMap.put("Shumei_device_id", deviceId);
            }
            response = restService.postRequest(headerMap, baseUrl, json).execute();
            LogUtil.d("zhangsan", "<<<" + response.body());
            if (response.isSuccessful()) {
                String result = response.body();
                long serverTime;
                Boolean isDataNull;
                // The envelope shape is decided by the text: if the body contains "data":{ then
                // data is a plain JSON object, otherwise it is read as an encrypted string. Time
                // arrives in seconds, so a time of 5 is saved as 5000 ms.
                if (result.contains("\"data\":{")) {
                    serverTime = gson.fromJson(result, BaseResult.class).time * 1000;
                    isDataNull = gson.fromJson(result, BaseResult.class).data == null;
                } else {
                    serverTime = gson.fromJson(result, AESBaseResult.class).time * 1000;
                    isDataNull = gson.fromJson(result, AESBaseResult.class).data.isEmpty();
                }
                ServerTimeManager.getInstance().saveServerTime(serverTime);
                String resultJson;
                // IOriginal targets receive the whole envelope, with data decrypted when it
                // arrived as a string, not only the data part.
                if (IOriginal.class.isAssignableFrom(targetClass)) { //返回类实现了IOriginal接口的
                    resultJson = result.contains("\"data\":{") ? result : decryptResponse(result, key);
                } else if (isDataNull) {
                    resultJson = "{}";
                } else if (result.contains("\"data\":{")) {
                    resultJson = gson.fromJson(result, BaseResult.class).data.toString();
                } else {
                    String encryptedData = gson.fromJson(result, AESBaseResult.class).data;
                    try {
                        resultJson = AESCBCEncryption.decrypt(encryptedData, key);
                    } catch (Exception e) {
                        LogUtil.e("RestSyncClient", "解密失败" + e.getMessage());
                        e.printStackTrace();
                        // On decrypt failure resultJson is empty, which Gson parses to null, so
                        // null is returned.
                        resultJson = "";
                    }
                }

                // String targets skip resultJson and get the full envelope text, passed through
                // decryptResponse when data arrived as a string.
                if (String.class == targetClass) {
                    if (!result.contains("\"data\":{")) {
                        result = decryptResponse(result, key);
                    }
                    return (T) result;
                }
                return (T) gson.fromJson(resultJson, targetClass);
            } else {
                // A non-2xx status is thrown as HttpException, so the catch below turns it into a
                // RestException that carries the HTTP status code.
                throw new HttpException(response);
            }

        } catch (Throwable t) {
            // Every Throwable ends here: other causes are wrapped so RestException can map them to
            // an error code and message, and the proxy is told before the exception is rethrown.
            RestException exception;
            if (t instanceof RestException) {
                exception = (RestException) t;
                // error code 2500 is handed over to the login manager
                if (2500 == exception.getErrorCode()) {
                    QKServiceManager.get(ILoginManagerService.class).toLogin();
                    return (T) response;
                }
            } else {
                exception = new RestException(t);
            }
            if (proxy != null) {
                proxy.onException(exception);
            }
            throw exception;
        }
    }

    // the other names the app calls execute() by
    public final T request() throws RestException {
        return execute();
    }

    public final T exec() throws RestException {
        return execute();
    }

    public final T executeSync() throws RestException {
        return execute();
    }

    public final T getValue() throws RestException {
        return execute();
    }

    public final T getData() throws RestException {
        return execute();
    }

    public final T syncRequest() throws RestException {
        return execute();
    }

    /**
     * Parsed when data is a JSON object; only time and data are read here.
     */
    private static class BaseResult {
        @SerializedName("code")
        int code;

        @SerializedName("detail")
        String detail;

        @SerializedName("time")
        long time;

        @SerializedName("data")
        JsonObject data;
    }

    /**
     * Parsed when data is an encrypted string; only time and data are read here.
     */
    private static class AESBaseResult {
        @SerializedName("code")
        int code;

        @SerializedName("detail")
        String detail;

        @SerializedName("time")
        long time;

        @SerializedName("data")
        String data;
    }
}
