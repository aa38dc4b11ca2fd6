package com.cisco.nm.transaction;

import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.util.types.Value;

/**
 * Creates and looks up transactions by name and resource.
 */
public interface TransactionControl
{
  public Transaction createTransaction(FunctionContext context,
      String transactionName,
      Value transactionResource) throws TransactionException;
  /**
   * Called by the async commit and rollback before their work.
   */
  public void removeTransaction(Transaction transaction);

  public Transaction getTransaction(String transactionName, Value transactionResource);
  public Transaction getTransaction(String transactionName, String transactionResourceString);
}
