/*
 * Stand-in for AndroidAutoSize 1.2.x, me.jessyan.autosize.internal.CancelAdapt (no registry serves
 * it): marker for an Activity or Fragment that keeps the system density.
 */
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
