/*
 * Callback returning extra JSON properties that are merged into each new event.
 */
package com.garrarel.analytics;

import org.json.JSONObject;

/**
 * 动态属性
 */
public interface GrowthDynamicProperties {

    JSONObject getDynamicProperties();
}
