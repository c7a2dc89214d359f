package com.mob.secverify.cache;

import com.mob.secverify.SecLogger;

/**
 * Records the SDK's events (network switches, request ends) in the SDK's log.
 */
public class EventReporter {
    private final String name;
    public final java.util.List<Event> events = new java.util.ArrayList<>();
    public final java.util.List<String> stages = new java.util.ArrayList<>();

    public EventReporter() {
        this(null);
    }

    /** A reporter for one named flow ("init", "VERIFY" ...). */
    public EventReporter(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public Event createEvent(String name) {
        return newEvent(name);
    }

    /** Keeps an event of the flow until it finishes. */
    public void addEvent(Event event) {
        events.add(event);
    }

    /** Notes a stage the flow reached. */
    public void addStage(String stage) {
        stages.add(stage);
    }

    /** The flow ends with this event: it is logged with the events and stages kept. */
    public void finish(Event event) {
        report(event);
        SecLogger.getInstance().log("events " + events + ", stages " + stages);
        events.clear();
        stages.clear();
    }

    /** A short event: its name, operator and a detail. */
    public void report(String name, String operator, String detail) {
        report(newEvent(name).setOperator(operator).setDesc(detail));
    }

    /** The flow's outcome as it reached the app: this reporter's event with the request and operator. */
    public void report(String requestCode, String operatorCode) {
        report(newEvent(name).setClientId(requestCode).setOperator(operatorCode));
    }

    /** The flow's failure: its code and message, and those of the failure underneath. */
    public void report(int code, String message, int innerCode, String innerMessage) {
        report(newEvent(name).setCode(code).setMessage(message).setInnerCode(innerCode).setInnerMessage(innerMessage));
    }

    /** A failure of this flow for the request and operator, over the one that caused it. */
    public com.mob.secverify.common.exception.VerifyException buildException(String requestCode, String operatorCode,
                                                                             com.mob.secverify.common.exception.VerifyException cause) {
        com.mob.secverify.common.exception.VerifyException e = new com.mob.secverify.common.exception.VerifyException(
                com.mob.secverify.common.exception.ErrorCode.INNER_VERIFY_OTHER);
        e.setExtraDesc(operatorCode + " " + requestCode);
        e.setInner(cause);
        return e;
    }

    private Builder builder = new Builder();

    public Builder getBuilder() {
        return builder;
    }

    public Builder setBuilder(Builder builder) {
        this.builder = builder;
        return builder;
    }

    /** What the flow got from the operator: its token, access id and secret. */
    public static class Builder {
        public String opToken;
        public String accessId;
        public String secret;

        public Builder setOpToken(String opToken) {
            this.opToken = opToken;
            return this;
        }

        public Builder setAccessId(String accessId) {
            this.accessId = accessId;
            return this;
        }

        public Builder setSecret(String secret) {
            this.secret = secret;
            return this;
        }
    }

    public Event newEvent(String name) {
        return new Event(name);
    }

    public void report(Event event) {
        SecLogger.getInstance().log("event " + event);
    }

    public static class Event {
        private final String name;
        private String operator;
        private String clientId;
        private Integer code;
        private String message;
        private Boolean error;
        private Integer innerCode;
        private String innerMessage;
        private Integer flag;
        private String desc;
        private final java.util.List<Object> params = new java.util.ArrayList<>();

        Event(String name) {
            this.name = name;
        }

        public Event setOperator(String operator) {
            this.operator = operator;
            return this;
        }

        public Event setClientId(String clientId) {
            this.clientId = clientId;
            return this;
        }

        public Event setCode(int code) {
            this.code = code;
            return this;
        }

        public Event setMessage(String message) {
            this.message = message;
            return this;
        }

        public Event setError(boolean error) {
            this.error = error;
            return this;
        }

        public Event setInnerCode(int innerCode) {
            this.innerCode = innerCode;
            return this;
        }

        public Event setInnerMessage(String innerMessage) {
            this.innerMessage = innerMessage;
            return this;
        }

        public Event setFlag(int flag) {
            this.flag = flag;
            return this;
        }

        public Event setDesc(String desc) {
            this.desc = desc;
            return this;
        }

        public Event addParam(Object param) {
            params.add(param);
            return this;
        }

        @Override
        public String toString() {
            return name + "{operator=" + operator + ", clientId=" + clientId + ", code=" + code
                    + ", message=" + message + ", error=" + error + ", innerCode=" + innerCode
                    + ", innerMessage=" + innerMessage + ", flag=" + flag + ", desc=" + desc
                    + ", params=" + params + "}";
        }
    }
}
