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

  /**
   * Makes a created transaction the one in use for its name and resource.
   */
  public void addTransaction(Transaction transaction);

  /**
   * @return the created transaction of that id, in use or not, or null
   */
  public Transaction getTransaction(Integer transactionId);

  /**
   * Forgets the transaction of that id, which can then no longer be found by it.
   */
  public void deleteTransaction(int transactionId);
}
