package com.mob.secverify.cache;

import com.mob.secverify.SecLogger;

/**
 * Records the SDK's events (network switches, request ends) in the SDK's log.
 */
public class EventReporter {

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

        @Override
        public String toString() {
            return name + "{operator=" + operator + ", clientId=" + clientId + ", code=" + code
                    + ", message=" + message + "}";
        }
    }
}
