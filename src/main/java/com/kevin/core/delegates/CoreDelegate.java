package com.kevin.core.delegates;

/**
 * The fragment type a ProxyActivity hosts as its root.
 */
public abstract class CoreDelegate extends BaseDelegate {
}
