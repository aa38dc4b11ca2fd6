/*
 * Callback that a PseudoRequest runs when it executes; it may throw.
 */
package com.cisco.nm.dice.transport;

public interface PseudoResponseHandlerIf {
  void accept() throws Exception;
}
