/*
 * Wraps a given Throwable in its own SdiException subclass so callers can catch it.
 */
package com.cisco.nm.xms.xdi;

public class AgiEvaluationException extends SdiException {
  public AgiEvaluationException(Throwable ex) {
    super(ex);
  }
}
