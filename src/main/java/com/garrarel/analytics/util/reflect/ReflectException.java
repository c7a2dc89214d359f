package com.garrarel.analytics.util.reflect;

/**
 * Wrapper for reflection exceptions that cannot be handled gracefully
 */
public class ReflectException extends RuntimeException {
  /**
   * Unchecked, so reflective failures need no throws clause; the cause is kept.
   */
  public ReflectException(Throwable exception) {
    super(exception);
  }
}
