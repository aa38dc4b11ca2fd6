/*
 * Builds a transaction whose class is chosen by an exact, case-sensitive match of the name against
 * each class's NAME constant.
 */
package com.cisco.nm.transaction;

import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.util.types.Value;

public class DefaultTransactionManager implements TransactionManager
{
  /**
   * Create a new transaction.
   */
  @Override
  public Transaction createTransaction(FunctionContext context,
      TransactionControl transactionControl,
      String transactionName,
      Value transactionResource,
      Transaction parentTransaction) throws TransactionException
  {
    // A null name throws NullPointerException here, since equals is called on it.
    if (transactionName.equals(JDBCTransaction.NAME))
    {
      // Only the JDBC transaction is built without the function context.
      return new JDBCTransaction(transactionControl, transactionName, transactionResource, parentTransaction);
    }
    else if (transactionName.equals(CLITransaction.NAME))
    {
      return new CLITransaction(context, transactionControl, transactionName, transactionResource, parentTransaction);
    }
    else if (transactionName.equals(CriticalSectionTransaction.NAME))
    {
      // This constructor may block until the critical-section resources are free.
      return new CriticalSectionTransaction(context, transactionControl, transactionName, transactionResource, parentTransaction);
    }
    else if (transactionName.equals(SynchronousExecutionTransaction.NAME))
    {
      return new SynchronousExecutionTransaction(context, transactionControl, transactionName, transactionResource, parentTransaction);
    }
    else
    {
      // Any other name is rejected, including "jdbc" in lower case.
      throw new TransactionException("Unknown transaction type " + transactionName);
    }
  }
}
