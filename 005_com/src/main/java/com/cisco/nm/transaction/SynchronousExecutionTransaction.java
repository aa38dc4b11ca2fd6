/*
 * A transaction that raises the context's synchronous-execution count while it is open. beginAsync
 * increments the count and reports success on the session runner's sync transport pool; commit or
 * rollback decrements it again. Each begin therefore needs to end in exactly one commit or
 * rollback.
 */
package com.cisco.nm.transaction;

import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.util.types.Value;

public class SynchronousExecutionTransaction extends Transaction
{
  public static final String NAME = "SynchronousExecution";

  private FunctionContext context;
  
  public SynchronousExecutionTransaction(FunctionContext context,
      TransactionControl transactionControl,
      String transactionName,
      Value transactionResource,
      Transaction parent)
  {
    super(transactionControl, transactionName, transactionResource, parent);
    
    this.context = context;
  }

  @Override
  public void beginAsync(final TransactionCallback callback)
  {
    // The increment happens on the caller's thread before the callback is scheduled, and begin()
    // is not called.
    context.setSynchronousExecution(context.getSynchronousExecution() + 1);
    
    Runnable runnable = new Runnable()
      {
        @Override
        public void run()
        {
          // Reports success with a null exception.
          callback.beginCallback(null);
        }
      };
      
      context.getFunctionRunnerFactoryInstance().getSessionRunner().getThreadPoolSyncTransport().execute(runnable);
  }
  
  @Override
  public void commit() throws TransactionException
  {
    context.setSynchronousExecution(context.getSynchronousExecution() - 1); 
    super.commit();
  }
  
  @Override
  public void rollback() throws TransactionException
  {
    context.setSynchronousExecution(context.getSynchronousExecution() - 1);
    super.rollback();
  }
}
