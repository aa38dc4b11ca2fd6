/*
 * A transaction that ends its CLI session on commit or rollback. The runner comes from the
 * function context at construction, and the session is supplied later through setSession. Teardown
 * runs as a runnable on the runner's global thread pool while the calling thread polls for it to
 * complete, for no longer than a failsafe timeout.
 */
package com.cisco.nm.transaction;

import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.pal.cli.CliException;
import com.cisco.nm.pal.cli.runner.SessionRunner;
import com.cisco.nm.pal.cli.session.CliSession;
import com.cisco.nm.pal.cli.session.CliSessionTeardownRunnable;
import com.cisco.nm.util.types.Value;

import org.apache.log4j.Logger;

public class CLITransaction extends Transaction
{
  public static final String NAME = "CLI";
  public static final Logger logger = Logger.getLogger("XDE.clisession");

  private CliSession session;
  private SessionRunner runner;

  public CLITransaction(FunctionContext context,
      TransactionControl transactionControl,
      String transactionName,
      Value transactionResource,
      Transaction parent)
  {
    super(transactionControl, transactionName, transactionResource, parent);

    runner = context.getFunctionRunnerFactoryInstance().getSessionRunner();
  }

  public void setSession(CliSession session)
  {
    this.session = session;
  }

  public CliSession getSession()
  {
    return session;
  }

  @Override
  public void commit() throws TransactionException
  {
    super.commit();
    // false marks a normal end; rollback passes true.
    endSession(false);
  }

  @Override
  public void rollback() throws TransactionException
  {
    super.rollback();
    endSession(true);
  }

  private void endSession(boolean error)
  {
    // Without a session, or once it is disconnected, there is nothing to tear down and the method
    // returns at once.
    if (session != null && session.isConnected())
    {
      // Running the end session on a separate thread and waiting for it,
      // but no longer than the failsafe timeout
      
      CliSessionTeardownRunnable runnable = new CliSessionTeardownRunnable(runner.getSessionPool(), session, 0, error);
      runner.getGlobalThreadPool().execute(runnable);

      long startTime = System.currentTimeMillis();
      // The default of 90000 ms is kept when the credentials lookup throws CliException.
      long failsafeTimeout = 90000;
      try
      {
        failsafeTimeout = session.getCliSessionSpecification().getConnectionCredentials().getFailSafeDeviceTimeout();
      }
      catch (CliException ce)
      {
        logger.warn("Unable to get failsafe timeout for session: " + ce.getMessage(), ce);
      }
      // Polls every 100 ms. Once the timeout has passed, the method returns even if teardown is
      // still running: with 90000 ms, a hung teardown is left after about 900 polls.
      while (!runnable.isComplete())
      {
        if ((System.currentTimeMillis() - startTime) > failsafeTimeout)
        {
          break;
        }

        try
        {
          Thread.sleep(100);
        }
        catch (InterruptedException e)
        {
          e.printStackTrace();
          // Restores the interrupt flag and stops waiting.
          Thread.currentThread().interrupt();
          break;
        }
      }
    }
  }
}
