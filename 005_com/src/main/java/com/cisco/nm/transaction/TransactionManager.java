/*
 * Factory for transactions of a named kind, tied to a control and to a parent that may be null.
 */
package com.cisco.nm.transaction;

import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.util.types.Value;

public interface TransactionManager
{
  public Transaction createTransaction(FunctionContext context,
      TransactionControl transactionControl,
      String transactionName,
      Value transactionResource,
      Transaction parentTransaction) throws TransactionException;
}
