/*
 * Stand-in for Alibaba Cloud Real-Person Verification,
 * com.alibaba.security.realidentity.RPEventListener (vendor AAR, no registry serves it): told when
 * a verification ends.
 */
package com.alibaba.security.realidentity;

public interface RPEventListener {
    void onFinish(RPResult auditResult, String code, String msg);
}
