/*
 * Runs a mobile-carrier phone-number verification on top of AbstractOperator. verify either reuses
 * a cached OperatorInfo or sends a pre-verify request, and each successful result passes through
 * cacheResult into a second, non-pre request that trades the stored access token for the final
 * token. One LoginRecord per instance is shared by these steps and collects request metadata,
 * per-attempt result codes and timings, and the tokens from the pre step. On Wi-Fi, release can
 * open a cellular Network and connection in advance, and sendRequest picks them up through the
 * synchronized take methods. After a 103000 response or a transport failure, reportLog uploads the
 * record and may start a one-time config sync.
 */
package com.mob.secverify.ope.cm;

import android.content.Context;
import android.net.Network;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import com.mob.MobSDK;
import com.mob.secverify.SecLogger;
import com.mob.secverify.model.OperatorInfo;
import com.mob.secverify.callback.VerifyCallback2;
import com.mob.secverify.common.exception.ErrorCode;
import com.mob.secverify.common.exception.VerifyException;
import com.mob.secverify.helper.CarrierHelper;
import com.mob.secverify.helper.CellularSwitcher;
import com.mob.secverify.helper.TimeoutTask;
import com.mob.secverify.ope.AbstractOperator;
import com.mob.secverify.ope.cm.model.LoginRecord;
import com.mob.secverify.ope.cm.response.ConfigResponse;
import com.mob.secverify.ope.cm.response.LoginResponseParser;
import com.mob.secverify.ope.cm.response.PreVerifyParser;
import com.mob.secverify.ope.cm.response.PreVerifyParser.PreVerifyResponse;
import com.mob.secverify.ope.cm.report.LogReporter;
import com.mob.secverify.ope.cm.net.NetConfig;
import com.mob.secverify.ope.cm.net.NetworkUtil;
import com.mob.secverify.ope.cm.payload.DeviceInfo2;
import com.mob.secverify.ope.cm.payload.IdGenerator;
import com.mob.secverify.ope.cm.payload.RequestBuilder;
import com.mob.secverify.ope.cm.payload.SdkConfig;
import com.mob.secverify.ope.cm.payload.TimestampUtils;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public class CmVerifier extends AbstractOperator {

    /**
     * Whether the config parameters of the authentication for mobile have been properly synced
     */
    private static volatile boolean sConfigSynced;

    /**
     * Set by release when it starts opening a cellular connection in advance; shouldSwitchNetwork
     * consumes it with getAndSet so the base class skips its own switch once, and a failure inside
     * release clears it.
     */
    private AtomicBoolean wifiSwitchPending = new AtomicBoolean();
    /**
     * Connection and network opened in advance by release; each is handed out once by
     * takeConnection or takeNetwork, which null the field under the instance lock.
     */
    private HttpURLConnection connection;
    private Network network;
    /**
     * Created lazily and reused for the pre and token requests of this instance, so string fields
     * such as steps, resultCodes and costs keep adding entries, each ending in a semicolon.
     */
    private LoginRecord loginRecord;
    /**
     * Elapsed-realtime mark set in buildParams; the response handler subtracts it from the current
     * time to log the request duration in costs.
     */
    private long startTime;

    @Override
    public void verify(final VerifyCallback2<OperatorInfo> callback) {
        // Runs off the calling thread via TimeoutTask. A valid cache skips the pre request;
        // otherwise doVerify runs with usePre true and its result goes to cacheResult for the
        // token step.
        CarrierHelper.runTask(new TimeoutTask() {
            @Override
            public void safeRun() {
                OperatorInfo operatorInfo = loadValidCache();
                if (operatorInfo != null) {
                    SecLogger.getInstance().log(getOperatorTag() + " use cache, " + operatorInfo.getSummary());
                    cacheResult(operatorInfo, callback);
                } else {
                    doVerify(new VerifyCallback2<OperatorInfo>() {
                        @Override
                        public void onFailure(VerifyException t) {
                            if (callback != null) {
                                callback.onFailure(t);
                            }
                        }

                        @Override
                        public void onSuccess(OperatorInfo obj) {
                            if (obj != null) {
                                cacheResult(obj, callback);
                            } else if (callback != null) {
                                // A null pre result still reports success, with an OperatorInfo
                                // that has no token and -1 as its last argument.
                                callback.onSuccess(new OperatorInfo(clientId, null, operatorName, null, 0, 0, -1));
                            }
                        }
                    }, true);
                }
            }
        });
    }

    @Override
    public void release() {
        // Opens in advance only on API 21 or later, which Network.openConnection requires, when
        // the logger reports Wi-Fi and CarrierHelper reports cellular state 1.
        if (Build.VERSION.SDK_INT >= 21
                && "wifi".equalsIgnoreCase(SecLogger.getInstance().getNetworkType())
                && CarrierHelper.getCellularState(MobSDK.getContext()) == 1) {
            // The flag is set before the background task starts, so shouldSwitchNetwork sees it
            // even while the connection is still being opened.
            wifiSwitchPending.set(true);
            new TimeoutTask() {
                @Override
                public void safeRun() {
                    // Holding the instance lock here makes takeConnection and takeNetwork block
                    // until both fields are assigned or the attempt fails.
                    synchronized (CmVerifier.this) {
                        try {
                            network = new CellularSwitcher().switchToCellular();
                            if (reporter != null) {
                                reporter.report("switch_e", "CMCC", (String) null);
                            }
                            // The connection targets the pre-verify URL, the same one sendRequest
                            // uses with usePre true.
                            URL url = new URL(buildUrl(true));
                            connection = (HttpURLConnection) network.openConnection(url);
                            SecLogger.getInstance().log("http connected");
                        } catch (Throwable t) {
                            // Any failure, such as no cellular network, clears the flag so the
                            // next shouldSwitchNetwork returns true and the base class switches
                            // networks itself.
                            wifiSwitchPending.set(false);
                        }
                    }
                }
            }.start();
        }
    }

    @Override
    protected String getRequestEndTag() {
        // verifyState 3 or above selects the token-request tag; lower states report a generic
        // request end.
        if (verifyState >= 3) {
            return "cm_tokenRequest";
        }
        return "request_end";
    }

    /**
     * Gives the connection opened in advance to one caller only; later calls get null until
     * release opens another.
     */
    public HttpURLConnection takeConnection() {
        synchronized (this) {
            HttpURLConnection conn = connection;
            connection = null;
            if (conn != null) {
                SecLogger.getInstance().log("use connected http");
            }
            return conn;
        }
    }

    public Network takeNetwork() {
        synchronized (this) {
            Network n = network;
            network = null;
            return n;
        }
    }

    @Override
    public Object buildParams(boolean usePre) {
        if (loginRecord == null) {
            loginRecord = new LoginRecord();
            loginRecord.extraInfo = "";
        }
        loginRecord.verifyType = usePre ? "general" : "login";
        loginRecord.requestTimeMillis = System.currentTimeMillis();
        String appId = loginRecord.appId = clientId;
        String appKey = loginRecord.appKey = clientSecret;
        loginRecord.logEnabled = false;
        fillLoginRecord(loginRecord, appId, appKey,
                usePre ? "preGetMobile" : "loginAuth",
                usePre ? 3 : 1,
                timeoutMillis);

        if (usePre) {
            loginRecord.steps += "getPrePhonescrip;";
            loginRecord.apiVersion = "7.0";
        } else {
            // fillLoginRecord has just set requestType to 1 on this branch, so the limit always
            // becomes 200 here.
            if (loginRecord.requestType == 1) {
                loginRecord.rateLimit = "200";
            }
            // Loads the stored SDK config and applies it to NetConfig before the token request is
            // built.
            NetConfig.apply(SdkConfig.parseConfig(SdkConfig.getStoredConfig()));

            loginRecord.steps += "getAuthToken;";
            loginRecord.apiVersion = "6.0";
        }

        // Timing starts before the body is built, so each costs entry includes body construction
        // as well as the network round trip.
        startTime = SystemClock.elapsedRealtime();
        String reqBody;
        if (usePre) {
            reqBody = RequestBuilder.buildEncryptedBody(clientId, clientSecret);
            try {
                JSONObject json = new JSONObject(reqBody);
                // the AES key is kept in the record and removed from the request body
                if (json.has("aesKey")) {
                    String keyStr = json.getString("aesKey");
                    json.remove("aesKey");
                    // The key overwrites requestId, replacing the random 16-character id set by
                    // the LoginRecord constructor.
                    loginRecord.requestId = keyStr;
                }
                // If the body cannot be parsed as JSON, the catch leaves reqBody as built and it
                // is sent unchanged.
                reqBody = json.toString();
            } catch (Throwable t) {
            }
        } else {
            reqBody = RequestBuilder.buildAuthBody(loginRecord.appId,
                    loginRecord.appKey, loginRecord.accessToken,
                    loginRecord.pubKey);
        }
        return reqBody;
    }

    @Override
    protected boolean shouldSwitchNetwork() {
        // Acts only in state 0: it returns false, so no switch happens, when release has already
        // started a cellular connection, and it clears the flag so this applies once.
        if (verifyState == 0) {
            return !wifiSwitchPending.getAndSet(false);
        }
        return false;
    }

    @Override
    public void onCredentialsSet(String appId, String appSecret) {
        // The credentials are ignored; only the timeout is fixed at 8000 ms, which fillLoginRecord
        // later writes into each record.
        timeoutMillis = 8000;
    }

    /**
     * Copies the token and secret into the record, clears the cached entry, then starts the
     * non-pre token request that buildAuthBody fills from them.
     */
    private void cacheResult(OperatorInfo obj, VerifyCallback2<OperatorInfo> callback) {
        if (loginRecord == null) {
            loginRecord = new LoginRecord();
        }
        loginRecord.accessToken = obj.getAccessToken();
        loginRecord.secret = obj.getSecret();
        clearCache();
        doVerify(callback, false);
    }

    @Override
    public String buildUrl(boolean usePre) {
        if (usePre) {
            // Both URLs are cut to fixed prefixes, 55 characters for pre-verify and 57 for the
            // token request.
            return RequestBuilder.getPreLoginUrl().substring(0, 55);
        }
        return RequestBuilder.getAuthTokenUrl().substring(0, 57);
    }

    @Override
    public void sendRequest(Network proxy, String url, Object params,
                            final VerifyCallback2<OperatorInfo> callback, final boolean usePre) {
        // Only pre requests bind this operator to the HTTP helper and fall back to the Network
        // opened by release when no proxy is given.
        NetworkUtil httpUtil = new NetworkUtil(context);
        if (usePre) {
            httpUtil.bindOperator(this);
            if (proxy == null) {
                proxy = takeNetwork();
            }
        }
        httpUtil.request(url, String.valueOf(params), new NetworkUtil.NetworkCallback() {

            @Override
            public void onSuccess(String data, String contentType) {
                String code;
                try {
                    // A parse failure leaves code empty, which fails the 103000 check and then,
                    // because Integer.parseInt rejects an empty string, yields
                    // INNER_PREVERIFY_OTHER.
                    Object resultCode = SecLogger.getInstance().parseJson(data).get("resultCode");
                    code = String.valueOf(resultCode);
                } catch (Throwable e) {
                    SecLogger.getInstance().logException(e);
                    code = "";
                }
                LoginRecord record = loginRecord;
                record.resultCodes += code + ";";

                long now = SystemClock.elapsedRealtime();
                long use = now - startTime;
                // Example: startTime 1000 and now 1350 append "350;" to costs.
                loginRecord.costs += use + ";";

                if ("103000".equals(code)) {
                    // Results expire one hour (3,600,000 ms) after the response arrives.
                    long expireTime = System.currentTimeMillis() + 3600000;
                    OperatorInfo obj;

                    if (usePre) {
                        PreVerifyResponse response = new PreVerifyParser().parse(data).withRecord(loginRecord).response;
                        if (response != null) {
                            SecLogger.getInstance().log(getOperatorTag() + " response :" + response.describe());
                            String returnNumber = response.number;
                            // An empty primary number falls back to the response's alternate field
                            // before it is stored as operatorToken.
                            if (TextUtils.isEmpty(returnNumber)) {
                                returnNumber = response.fallbackNumber;
                            }
                            // The token, secret and pubKey saved here feed buildAuthBody in the
                            // later token request.
                            loginRecord.operatorToken = returnNumber;
                            loginRecord.accessToken = response.token;
                            loginRecord.secret = response.secret;
                            loginRecord.pubKey = response.pubKey;
                            obj = new OperatorInfo(clientId, loginRecord.accessToken, "CMCC",
                                    loginRecord.secret, expireTime, 0, requestSubId);
                        } else {
                            obj = null;
                        }
                    } else {
                        LoginResponseParser responseParser = new LoginResponseParser().parse(data);
                        SecLogger.getInstance().log(getOperatorTag() + " response :" + responseParser.describe());
                        // The final token comes from this response, but the secret is the one kept
                        // from the pre step or the cache.
                        obj = new OperatorInfo(clientId, responseParser.token, "CMCC",
                                loginRecord.secret, expireTime, 0, requestSubId);
                    }
                    callback.onSuccess(obj);
                    reportLog(context, code, loginRecord, null);
                } else {
                    SecLogger.getInstance().logError(getOperatorTag() + " response :" + data);
                    int errorCode;
                    try {
                        // A numeric result code becomes the error code directly; a non-numeric one
                        // maps to INNER_PREVERIFY_OTHER.
                        errorCode = Integer.parseInt(code);
                    } catch (Throwable t) {
                        errorCode = ErrorCode.INNER_PREVERIFY_OTHER.getCode();
                    }
                    callback.onFailure(new VerifyException(errorCode, code));
                }
            }

            @Override
            public void onFailed(String code, String msg, String exceptionTag) {
                SecLogger.getInstance().logError(getOperatorTag() + " response fail:" + code + " ," + msg);
                JSONObject json = new JSONObject();
                try {
                    json.put("resultCode", code);
                    json.put("desc", msg);
                } catch (Throwable e) {
                    SecLogger.getInstance().logException(e);
                }
                // The failure JSON is wrapped in a Throwable and passed to reportLog along with
                // the record.
                Throwable response = new Throwable(json.toString());
                int errorCode;
                try {
                    errorCode = Integer.parseInt(code);
                } catch (Throwable t) {
                    errorCode = ErrorCode.INNER_PREVERIFY_OTHER.getCode();
                }
                callback.onFailure(new VerifyException(errorCode, msg));
                reportLog(context, code, loginRecord, response);
            }
        }, proxy, "POST", loginRecord);
    }

    @Override
    public String getOperatorId() {
        return "quick_login_android_5.7.2";
    }

    /**
     * Fills identity, timing and device fields and starts a new session id on every call; a failed
     * permission check counts as no permission, an empty phone number sets phoneNumberMissing, and
     * the method returns true in every case.
     */
    private static boolean fillLoginRecord(LoginRecord record, String appId,
                                           String appKey, String interfaceName, int requestType, long timeout) {
        record.sessionId = IdGenerator.newId();
        long now = System.currentTimeMillis();
        record.formattedTime = TimestampUtils.formatTimestamp(now);
        record.startTimeMillis = now;
        record.interfaceName = interfaceName;
        record.appKey = appKey;
        record.appId = appId;
        record.timeout = String.valueOf(timeout);
        record.requestType = requestType;
        record.configEnabled = SdkConfig.isConfigEnabled();
        boolean enabled;
        try {
            enabled = SecLogger.getInstance().checkPermission("android.permission.READ_PHONE_STATE");
        } catch (Throwable t) {
            enabled = false;
        }
        record.hasPhoneStatePermission = enabled;
        record.simOperator = DeviceInfo2.getSimOperator();
        record.sdkType = "1";
        record.model = DeviceInfo2.getModel();
        String phoneNumber = DeviceInfo2.getPhoneNumber();
        String imei = DeviceInfo2.getImei();
        String imsi = DeviceInfo2.getImsi();
        String processId = String.valueOf(CarrierHelper.getProcessId());
        record.imsi = imsi;
        record.imei = imei;
        record.processId = processId;
        if (TextUtils.isEmpty(phoneNumber)) {
            record.phoneNumberMissing = true;
        }
        record.phoneNumber = phoneNumber;
        return true;
    }

    private static void reportLog(Context context, String code,
                                  LoginRecord record, Throwable response) {
        // Uploads the record unless logging is disabled or the code is empty; the config sync runs
        // when the record allows caching or SdkConfig requires it, and only until one sync has
        // succeeded.
        if (!SdkConfig.isLogDisabled() && !TextUtils.isEmpty(code)) {
            new LogReporter().report(context, code, record, response);
        }
        if ((record.cacheAllowed || SdkConfig.isSyncRequired()) && !sConfigSynced) {
            syncConfig(context, record);
        }
    }

    /**
     * Posts a body built from the app id to a config URL cut to 46 characters, with no Network
     * binding; on result 103000 it marks the config as synced and saves the parsed config through
     * SdkConfig.
     */
    private static void syncConfig(Context context, LoginRecord record) {
        String body = RequestBuilder.buildPreLoginBody(record.appId);
        String url = RequestBuilder.getConfigUrl().substring(0, 46);
        new NetworkUtil(context).request(url, body, new NetworkUtil.NetworkCallback() {
            @Override
            public void onSuccess(String s1, String s2) {
                ConfigResponse response = new ConfigResponse().parse(s1);
                if ("103000".equals(response.resultCode)) {
                    sConfigSynced = true;
                    try {
                        JSONObject json = new JSONObject(response.toJson());
                        SdkConfig.saveConfig(json);
                    } catch (JSONException e) {
                        SecLogger.getInstance().logException(e);
                    }
                }
            }

            @Override
            public void onFailed(String s, String s1, String s2) {
                JSONObject json = new JSONObject();
                try {
                    json.put("resultCode", s);
                    json.put("desc", s1);
                } catch (Throwable e) {
                    SecLogger.getInstance().logException(e);
                }
            }
        }, null, "POST", record);
    }

}
