package com.mob.secverify.model;

import com.mob.secverify.common.exception.VerifyException;

/**
 * Told whether the sign-in page opened: with the operator's answer, or with why it did not.
 */
public interface PageOpenedListener {
    void onPageOpened(OperatorInfo info);

    void onPageOpened(VerifyException error);
}
