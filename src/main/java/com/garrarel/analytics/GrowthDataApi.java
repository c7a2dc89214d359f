/*
 * Holds a static flag that requests report as is_test 1 or 0.
 */
package com.garrarel.analytics;

public class GrowthDataApi {

    public static boolean testMode;

}
