package com.mob.secverify.ope;

/**
 * An operator that must also implement the closeAuthActivity and refreshAuthActivity hooks.
 */
public abstract class ExtendedOperator extends AbstractOperator {
	public abstract void closeAuthActivity();

	public abstract void refreshAuthActivity();
}
