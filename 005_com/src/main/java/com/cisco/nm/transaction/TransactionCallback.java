/*
 * Receives the outcome of begin, commit and rollback; a null exception reports success.
 */
package com.cisco.nm.transaction;

public interface TransactionCallback
{
  public void beginCallback(TransactionException ex);
  public void commitCallback(TransactionException ex);
  public void rollbackCallback(TransactionException ex);
}
