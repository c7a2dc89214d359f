/*
 * The outcome attached to a monitor line: normal, success or failure.
 */
package com.kevin.core.utils;

public enum LogStatus {
    NORMAL, SUCCESS, FAILED
}
