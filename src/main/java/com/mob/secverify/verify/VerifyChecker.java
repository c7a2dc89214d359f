/*
 * Gathers the checks and lookups a verification flow runs before using a carrier. These are
 * privacy consent, loading the init config, mapping the SIM operator to a code, finding its
 * ConfigEntry, applying the global and per-carrier close switches, and building an
 * AbstractOperator with credentials from that entry. getOperatorCode is the shared mapping: an
 * empty or "UNKNOWN" code becomes null, and "CUCC" becomes "CUXW" when the config enables it.
 * preVerify and getTimeout serve pre-verification: the first returns an operator that already
 * holds a valid cached entry, and the second derives a timeout from a persisted override or the
 * config. The class has no fields, so every method works only on its arguments and global
 * singletons.
 */
package com.mob.secverify.verify;

import android.text.TextUtils;

import com.mob.secverify.SecLogger;
import com.mob.secverify.model.ConfigEntry;
import com.mob.secverify.model.InitConfig;
import com.mob.secverify.model.OperatorInfo;
import com.mob.secverify.model.VerifyOptions;
import com.mob.secverify.cache.EventReporter;
import com.mob.secverify.cache2.CacheManager;
import com.mob.secverify.cache2.InitManager;
import com.mob.secverify.callback.VerifyCallback2;
import com.mob.secverify.common.exception.ErrorCode;
import com.mob.secverify.common.exception.VerifyException;
import com.mob.secverify.helper.CarrierHelper;
import com.mob.secverify.helper.SpCache;
import com.mob.secverify.helper.TimeoutTask;
import com.mob.secverify.ope.AbstractOperator;
import com.mob.secverify.ope.OperatorFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class VerifyChecker {

    /**
     * 通过运营商代码和配置获取运营商名称
     * @param config
     * @throws VerifyException 无法识别运营商时抛出
     */
    private String getOperatorName(InitConfig config) throws VerifyException {
        String simOperator = SecLogger.getInstance().getSimOperator(true);
        // A null config is treated as CUXW disabled, so that carrier then maps to "CUCC".
        String operatorName = getOperatorCode(simOperator, config != null ? config.isCuxwEnabled() : false);
        // A null code means the SIM carrier was empty or unknown; the raw SIM operator string is
        // attached to the exception as extra description.
        if (operatorName == null) {
            VerifyException e = new VerifyException(ErrorCode.INNER_UNKNOWN_OPERATOR);
            e.setExtraDesc(simOperator);
            throw e;
        }
        return operatorName;
    }

    /**
     * 检测隐私协议状态
     * @param callback
     * @return 未同意隐私协议时返回false
     */
    public boolean checkPrivacy(VerifyCallback2<OperatorInfo> callback) {
        // The failure is delivered from a posted TimeoutTask instead of being called directly, and
        // false is returned whether or not callback is null.
        if (SecLogger.getInstance().isPrivacyNotAccepted()) {
            // 还未同意隐私协议，回调失败，并返回false
            CarrierHelper.post(new TimeoutTask() {
                @Override
                public void safeRun() {
                    if (callback != null) {
                        VerifyException e = new VerifyException(ErrorCode.C_MOB_PRIVACY_NOT_ACCEPTED_ERROR);
                        callback.onFailure(e);
                    }
                }
            });
            return false;
        }
        return true;
    }

    /**
     * 检验是否开启预取号
     * @param config
     * @return true-开启
     */
    public boolean isPreVerifyEnabled(InitConfig config) {
        // Only a switch value of exactly 1 enables pre-verification; a null config, null options
        // or any other value gives false.
        if (config != null && config.getOptions() != null && config.getOptions().getPreVerifySwitch() == 1) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 收集所有支持的运营商对象
     * @param config
     */
    public List<AbstractOperator> collectAllOperators(InitConfig config) {
        // Builds one operator per supported name; a name whose entry is missing or fails in
        // resolveOperator is skipped silently, so the list may be shorter than the supported set
        // or empty.
        List<AbstractOperator> opList = new ArrayList<AbstractOperator>();
        Set<String> supportOperatorsSet = OperatorFactory.getInstance().getSupportedOperators();
        if (supportOperatorsSet != null) {
            for (String operator : supportOperatorsSet) {

                ConfigEntry entry = config.getOperatorEntry(operator);
                try {
                    AbstractOperator abstractOperator = resolveOperator(null, entry);
                    if (abstractOperator != null) {
                        // 源类型为云端时，名称改为UNKNOWN
                        if (abstractOperator.sourceType == 1) {
                            abstractOperator.operatorName = "UNKNOWN";
                        }
                        opList.add(abstractOperator);
                    }
                } catch (Throwable t) {
                    // ignore
                }
            }
        }
        return opList;
    }

    /**
     * 预取号——自动获取卡上运营商对应的对象
     * @param config
     */
    public AbstractOperator preVerify(InitConfig config) {
        // Returns null unless the SIM maps to a code, createOperator yields an object and
        // loadValidCache returns an entry. A CMCC SIM without a config entry therefore always
        // gives null.
        String simOperator = SecLogger.getInstance().getSimOperator(true);
        String candidateOperatorName = getOperatorCode(simOperator, config != null ? config.isCuxwEnabled() : false);

        if (candidateOperatorName != null) {

            AbstractOperator candidate = createOperator(candidateOperatorName, config);

            if (candidate != null) {
                OperatorInfo entry = candidate.loadValidCache();
                if (entry != null) {
                    // 为空的字段使用预取号返回的数据
                    if (TextUtils.isEmpty(candidate.clientId)) {
                        candidate.clientId = entry.getClientId();
                    }
                    if (candidate.extraId == null) {
                        candidate.extraId = entry.getExtraId();
                    }
                    if (TextUtils.isEmpty(candidate.token)) {
                        candidate.token = entry.getToken();
                    }
                    if (candidate.sourceType != entry.getSourceType()) {
                        candidate.sourceType = entry.getSourceType();
                    }
                    return candidate;
                }
            }
        }
        return null;
    }

    /**
     * 获取配置强制的预取号或者授权登录状态的超时时长：毫秒
     * @param isPreVerify
     */
    public int getTimeout(boolean isPreVerify) {
        // 备用超时时长
        int back = 4000;
        // Example: a persisted pre-verify value of 1500 is raised to 2000, then doubled to 4000 on
        // a CTCC SIM. With no persisted value and no config, the result is 4000, or 8000 for CTCC
        // pre-verify.
        Integer sp = SpCache.getDefault().getCached(isPreVerify ? "cache_preverify_timeout" : "cache_verify_timeout", null);
        String operatorName = CarrierHelper.getSimOperatorCode();
        if (sp != null) {
            back = sp;
            // The 2000 floor applies only to a persisted value; a timeout taken from the config is
            // used as is.
            if (isPreVerify && (back < 2000)) {
                // 预取号超时时长不能低于2000
                back = 2000;
            }
        } else {
            InitConfig initConfig = CacheManager.getConfigCache();
            if (initConfig != null && initConfig.getOptions() != null) {
                // 获取配置中的超时时长
                if (isPreVerify) {
                    back = initConfig.getOptions().getPreVerifyTimeout();
                } else {
                    back = initConfig.getOptions().getVerifyTimeout();
                }
            }
        }
        // The CTCC doubling uses the raw SIM code, so it applies whichever source the base value
        // came from.
        if (isPreVerify && "CTCC".equals(operatorName)) {
            // 电信预取号超时时长加倍
            back *= 2;
        }
        SecLogger.getInstance().log("CHECKER preverify " + isPreVerify + ", timeout " + back);
        return back;
    }

    /**
     * 仅移动卡使用——获取移动运营商对象
     * @param reporter
     */
    public AbstractOperator runCmccVerify(EventReporter reporter) {
        // Uses the raw SIM code, not getOperatorCode, so the CUXW mapping plays no part here.
        String simOperator = CarrierHelper.getSimOperatorCode();
        if ("CMCC".equals(simOperator)) {
            AbstractOperator mCmccOperator = OperatorFactory.getInstance().getDefaultOperator("CMCC");
            if (mCmccOperator != null) {
                mCmccOperator.setReporter(reporter);
                // The reporter is attached before release() is called on the default instance, and
                // that same instance is returned.
                mCmccOperator.release();
                return mCmccOperator;
            }
        }
        return null;
    }

    /**
     * 获取配置
     * @param timeout
     * @throws VerifyException 未获取到配置时抛出
     */
    public InitConfig getConfig(int timeout) throws VerifyException {
        // A null config from the timed load becomes INNER_NO_INIT, so callers always receive a
        // non-null config or an exception.
        InitConfig result = new InitManager().getConfigWithTimeout(timeout);
        if (result == null) {
            throw new VerifyException(ErrorCode.INNER_NO_INIT);
        } else {
            return result;
        }
    }

    /**
     * 根据配置获取运营商配置
     * @param config
     */
    public ConfigEntry getOperatorConfig(InitConfig config) throws VerifyException {
        // The operator name is resolved before the null-config check, so with no config an unknown
        // SIM throws INNER_UNKNOWN_OPERATOR first. With CUXW enabled, the entry is looked up under
        // "CUXW".
        String simOperatorCode = getOperatorName(config);
        if (config == null) {
            throw new VerifyException(ErrorCode.INNER_NO_INIT);
        }
        ConfigEntry result = config.getOperatorEntry(simOperatorCode);
        if (result == null) {
            throw new VerifyException(ErrorCode.INNER_NO_OPERATOR_CONFIG);
        }
        return result;
    }

    /**
     * 检测是否总开关、各运营商开关是否关闭本次验证——预取号和授权共用
     * @param isPreVerify
     * @throws VerifyException 开关关闭时抛出
     */
    public ConfigEntry checkOperatorClosed(boolean isPreVerify, ConfigEntry configEntry, InitConfig config) throws VerifyException {
        // Checks run in order: missing config, the close-all switch, resolving the entry if none
        // was passed, then the per-carrier switches. The returned entry may still be null when
        // resolution failed.
        if (config == null) {
            throw new VerifyException(ErrorCode.INNER_NO_INIT);
        } else {
            VerifyOptions options = config.getOptions();
            if (options != null) {
                // 首先获取总开关
                if (options.getCloseAll() == 1) {
                    if (isPreVerify) {
                        throw new VerifyException(ErrorCode.INNER_CLOSE_ALL);
                    } else {
                        throw new VerifyException(ErrorCode.INNER_CLOSE_ALL_VERIFY);
                    }
                }

                // 还可以尝试校验一下各运营商是否不可用
                try {
                    // A failed lookup is logged, not thrown, so the per-carrier checks are simply
                    // skipped when no entry can be found.
                    if (configEntry == null) {
                        configEntry = getOperatorConfig(config);
                    }
                } catch (VerifyException e) {
                    SecLogger.getInstance().logError(e);
                }

                if (configEntry != null) {
                    // Per-carrier switches apply only to source type 0 entries; any other source
                    // type passes through unchecked.
                    if (configEntry.getSourceType() == 0) {
                        String operatorCode = null;
                        try {
                            // The carrier is taken from the SIM again, not from the entry; if it
                            // cannot be resolved, no per-carrier switch matches.
                            operatorCode = getOperatorName(config);
                        } catch (VerifyException e) {
                            SecLogger.getInstance().logError(e);
                        }
                        if ("CMCC".equals(operatorCode)) {
                            if (options.getCloseCm() == 1) {
                                if (isPreVerify) {
                                    throw new VerifyException(ErrorCode.INNER_CLOSE_CM);
                                }else{
                                    throw new VerifyException(ErrorCode.INNER_CLOSE_CM_VERIFY);
                                }
                            }
                        } else if ("CUCC".equals(operatorCode) || "CUXW".equals(operatorCode)) {
                            if (options.getCloseCu() == 1) {
                                if (isPreVerify) {
                                    throw new VerifyException(ErrorCode.INNER_CLOSE_CU);
                                }else{
                                    throw new VerifyException(ErrorCode.INNER_CLOSE_CU_VERIFY);
                                }
                            }
                        } else if ("CTCC".equals(operatorCode)) {
                            if (options.getCloseCt() == 1) {
                                if (isPreVerify) {
                                    throw new VerifyException(ErrorCode.INNER_CLOSE_CT);
                                }else{
                                    throw new VerifyException(ErrorCode.INNER_CLOSE_CT_VERIFY);
                                }
                            }
                        }
                    }
                }
            }
        }
        return configEntry;
    }

    /**
     * 获取运营商对象
     * @param reuse
     * @param entry
     */
    public AbstractOperator resolveOperator(AbstractOperator reuse, ConfigEntry entry) throws VerifyException {
        // A supplied reuse object keeps its identity and only has its credentials replaced;
        // otherwise a new object comes from the factory.
        if (entry == null) {
            throw new VerifyException(ErrorCode.INNER_NO_OPERATOR_CONFIG);
        }
        AbstractOperator operator = reuse;
        if (operator == null) {
            // 源类型为1时使用移动运营商对象，名称取配置中的运营商代码
            if (entry.getSourceType() == 1) {
                // Source type 1 builds the CMCC implementation with the entry's credentials, then
                // renames it to the entry's operator name.
                operator = OperatorFactory.getInstance().getOperator("CMCC", entry.getAppId(), entry.getAppKey());
                if (operator != null) {
                    operator.operatorName = entry.getOperatorName();
                }
            } else {
                operator = OperatorFactory.getInstance().getOperator(entry.getOperatorName(), entry.getAppId(), entry.getAppKey());
            }
        } else {
            // 运营商对象可重用，更新凭证
            operator.setCredentials(entry.getAppId(), entry.getAppKey(), entry.getOperatorName());
        }

        // extraId, token and sourceType are always copied from the entry, overwriting any earlier
        // values on a reused object.
        if (operator != null) {
            operator.extraId = entry.getExtraId();
            operator.token = entry.getToken();
            operator.sourceType = entry.getSourceType();
        }

        if (operator != null) {
            return operator;
        } else {
            // Reached only when the factory returned null for a new object.
            throw new VerifyException(ErrorCode.INNER_UNKNOWN_OPERATOR);
        }
    }

    /**
     * 判断配置的appId和appKey是否都不为空
     * @param localEntry
     */
    public boolean isConfigValid(ConfigEntry localEntry) {
        if (localEntry == null) {
            return false;
        }
        // Valid only when both appId and appKey are non-empty; a null entry is invalid.
        return !TextUtils.isEmpty(localEntry.getAppId()) && !TextUtils.isEmpty(localEntry.getAppKey());
    }

    /**
     * 创建运营商对象——优先使用配置中的凭证
     * @param code
     * @param config
     */
    private AbstractOperator createOperator(String code, InitConfig config) {
        AbstractOperator result = null;
        // Configured credentials take precedence; without an entry, "CMCC" gets no object while
        // other codes get the factory default.
        if (config != null && config.getOperatorEntry(code) != null) {
            // 取得配置中代码对应的配置
            result = OperatorFactory.getInstance().getOperator(code, config.getOperatorEntry(code).getAppId(), config.getOperatorEntry(code).getAppKey());
        } else if (!"CMCC".equals(code)) {
            // 取得预设的代码对应的运营商对象
            result = OperatorFactory.getInstance().getDefaultOperator(code);
        }
        return result;
    }

    /**
     * 获取运营商代码
     * @param simOperator
     * @param useCuxw 是否将联通返回为CUXW
     */
    private String getOperatorCode(String simOperator, boolean useCuxw) {
        // A null code means the carrier is empty or "UNKNOWN"; only "CUCC" is affected by useCuxw,
        // and every other code is returned unchanged.
        String candidateOperatorName = CarrierHelper.toOperatorCode(simOperator);

        if (TextUtils.isEmpty(candidateOperatorName) || "UNKNOWN".equals(candidateOperatorName)) {
            return null;
        } else {
            if ("CUCC".equals(candidateOperatorName)) {
                return useCuxw ? "CUXW" : "CUCC";
            } else {
                return candidateOperatorName;
            }
        }
    }
}
