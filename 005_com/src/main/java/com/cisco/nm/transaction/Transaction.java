/*
 * Base for the transaction kinds, holding the name, resource, owning control and a parent that may
 * be null. begin, commit and rollback are empty hooks for subclasses. The async variants call
 * them, catch TransactionException and pass it to the callback, or null on success, all on the
 * calling thread.
 */
package com.cisco.nm.transaction;

import com.cisco.nm.util.types.Value;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class Transaction
{
  private TransactionControl transactionControl;
  private String transactionName;
  private Value transactionResource;
  private Transaction parent;
  private static final AtomicInteger nextId = new AtomicInteger(0);
  /**
   * Ids start at 1 and rise by one for each instance of any subclass; the atomic counter keeps
   * them unique across threads.
   */
  private final int id = nextId.incrementAndGet();

  public Transaction(TransactionControl transactionControl,
      String transactionName,
      Value transactionResource,
      Transaction parent)
  {
    this.transactionControl = transactionControl;
    this.transactionName = transactionName;
    this.transactionResource = transactionResource;

    this.parent = parent;
  }

  /**
   * The number that identifies this transaction to the transaction functions, unique in the
   * process.
   */
  public int getId()
  {
    return id;
  }

  public String getTransactionName()
  {
    return transactionName;
  }

  public Value getTransactionResource()
  {
    return transactionResource;
  }

  public TransactionControl getTransactionControl()
  {
    return transactionControl;
  }

  public Transaction getParent()
  {
    return parent;
  }

  public void begin() throws TransactionException
  {
  }

  public void beginAsync(TransactionCallback callback)
  {
    TransactionException ex = null;
    try
    {
      begin();
    }
    catch (TransactionException e)
    {
      ex = e;
    }

    callback.beginCallback(ex);
  }

  public void commit() throws TransactionException
  {
  }

  public void commitAsync(TransactionCallback callback)
  {
    // The transaction is removed from its control before commit runs, so it is gone even when
    // commit fails.
    transactionControl.removeTransaction(this);

    TransactionException ex = null;
    try
    {
      commit();
    }
    catch (TransactionException e)
    {
      ex = e;
    }

    // Exceptions other than TransactionException propagate and skip the callback.
    callback.commitCallback(ex);
  }

  public void rollback() throws TransactionException
  {
  }

  public void rollbackAsync(TransactionCallback callback)
  {
    // Rollback likewise removes the transaction first.
    transactionControl.removeTransaction(this);

    TransactionException ex = null;
    try
    {
      rollback();
    }
    catch (TransactionException e)
    {
      ex = e;
    }

    callback.rollbackCallback(ex);
  }
}
