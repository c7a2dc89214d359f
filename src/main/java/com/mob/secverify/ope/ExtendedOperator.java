package com.mob.secverify.ope;

/**
 * An operator that must also implement the onPrepare and onComplete hooks.
 */
public abstract class ExtendedOperator extends AbstractOperator {
	public abstract void onPrepare();

	public abstract void onComplete();
}
