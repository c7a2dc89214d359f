package com.mob.secverify.ope;

import com.mob.secverify.ope.cm.CmVerifier;
import com.mob.secverify.ope.ct.CtAuthOperator;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Makes the operator for an operator name: China Mobile ("CMCC", CmVerifier) and China Telecom
 * ("CTCC", CtAuthOperator); China Unicom has no operator in this build.
 */
public class OperatorFactory {
    private static final OperatorFactory instance = new OperatorFactory();
    private static final Set<String> SUPPORTED = Collections.unmodifiableSet(new LinkedHashSet<>(Arrays.asList("CMCC", "CTCC")));

    public static OperatorFactory getInstance() {
        return instance;
    }

    public Set<String> getSupportedOperators() {
        return SUPPORTED;
    }

    /** The operator with the app credentials of its config entry, or null for an unsupported name. */
    public AbstractOperator getOperator(String name, String appId, String appKey) {
        AbstractOperator operator;
        if ("CMCC".equals(name)) {
            operator = new CmVerifier();
        } else if ("CTCC".equals(name)) {
            operator = new CtAuthOperator();
        } else {
            return null;
        }
        operator.setCredentials(appId, appKey, name);
        return operator;
    }

    /** The operator without app credentials (they come with Mob's configuration, not fetched here). */
    public AbstractOperator getDefaultOperator(String name) {
        return getOperator(name, "", "");
    }
}
