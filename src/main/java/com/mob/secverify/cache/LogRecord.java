/*
 * Holds the data for one report entry. It is created with a type and method and filled through
 * chained setters, each returning the same instance. The constructor records whether it ran on the
 * UI thread. LogCache reads the fields through the getters and leaves out nullable fields that are
 * null or empty. It also sets firstPre, and operator when that is empty, on the record itself.
 */
package com.mob.secverify.cache;

import com.mob.secverify.helper.CarrierHelper;

public class LogRecord {
    private String serialId;

    /**
     * 表示当前结果是否首次预取号结果
     */
    private boolean firstPre = false;
    private String type;
    private String method;
    /**
     * 1 when the constructor ran on the UI thread, 0 otherwise; fixed at construction, with no
     * setter.
     */
    private int ui;

    /**
     * This and the other Integer fields are optional; null makes LogCache omit the matching key
     * from the uploaded entry.
     */
    private Integer multiFlag;

    private Integer auto;

    private Integer netStatus;

    private Integer innerCode;
    private String innerDesc;

    private Integer resCode;
    private String resDesc;

    private Integer prec;

    /**
     * 耗时统计及错误标识
     */
    private long time;
    private long costTime;
    private long stepTime;
    private boolean error;

    /**
     * 运营商相关，APPID等信息
     */
    private String operator;
    private String appId;

    /**
     * type and method are set only here and have no setters.
     */
    public LogRecord(String type, String method) {
        this.type = type;
        this.method = method;

        ui = CarrierHelper.isUiThread() ? 1 : 0;
    }

    /**
     * LogCache replaces this value with its own first-run result when the record is appended.
     */
    public LogRecord setFirstPre(boolean fluag) {
        firstPre = fluag;
        return this;
    }

    public LogRecord setMultiFlag(Integer multiFlag) {
        this.multiFlag = multiFlag;
        return this;
    }

    public LogRecord setAuto(Integer auto) {
        this.auto = auto;
        return this;
    }

    public LogRecord setNetStatus(Integer netStatus) {
        this.netStatus = netStatus;
        return this;
    }

    public LogRecord setResCode(Integer resCode) {
        this.resCode = resCode;
        return this;
    }

    public LogRecord setInnerCode(Integer innerCode) {
        this.innerCode = innerCode;
        return this;
    }

    public LogRecord setPrec(Integer prec) {
        this.prec = prec;
        return this;
    }

    public LogRecord setResDesc(String resDesc) {
        this.resDesc = resDesc;
        return this;
    }

    public LogRecord setInnerDesc(String innerDesc) {
        this.innerDesc = innerDesc;
        return this;
    }

    public LogRecord setAppId(String appId) {
        this.appId = appId;
        return this;
    }

    /**
     * When left empty, LogCache fills this with its cached carrier name, or "UNKNOWN".
     */
    public LogRecord setOperator(String operator) {
        this.operator = operator;
        return this;
    }

    public LogRecord setSerialId(String serialId) {
        this.serialId = serialId;
        return this;
    }

    public LogRecord setCostTime(long costTime) {
        this.costTime = costTime;
        return this;
    }

    public LogRecord setStepTime(long stepTime) {
        this.stepTime = stepTime;
        return this;
    }

    public LogRecord setTime(long time) {
        this.time = time;
        return this;
    }

    public LogRecord setError(boolean error) {
        this.error = error;
        return this;
    }

    public boolean getFirstPre() {
        return firstPre;
    }

    public Integer getPrec() {
        return prec;
    }

    public Integer getMultiFlag() {
        return multiFlag;
    }

    public Integer getAuto() {
        return auto;
    }

    public Integer getNetStatus() {
        return netStatus;
    }

    public int getUi() {
        return ui;
    }

    public String getSerialId() {
        return serialId;
    }

    public String getType() {
        return type;
    }

    public String getMethod() {
        return method;
    }

    public Integer getResCode() {
        return resCode;
    }

    public String getResDesc() {
        return resDesc;
    }

    public Integer getInnerCode() {
        return innerCode;
    }

    public String getInnerDesc() {
        return innerDesc;
    }

    public long getTime() {
        return time;
    }

    public long getCostTime() {
        return costTime;
    }

    public long getStepTime() {
        return stepTime;
    }

    public String getAppId() {
        return appId;
    }

    public boolean isError() {
        return error;
    }

    public String getOperator() {
        return operator;
    }
}
