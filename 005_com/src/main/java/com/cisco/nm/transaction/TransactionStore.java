/*
 * Tracks the transactions of one execution context in two structures. One is an ordered list of
 * active transactions, whose last entry becomes the parent of the next transaction created. The
 * other is a map of every created transaction by id, kept until it is deleted. createTransaction
 * obtains the manager through TransactionManagerFactory and puts the result only in the id map;
 * the active list changes only through addTransaction and removeTransaction. Every access to
 * either structure synchronizes on the list object.
 */
package com.cisco.nm.transaction;

import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.util.types.Value;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * @see Transaction
 * @see TransactionControl
 *
 */
public class TransactionStore implements TransactionControl {
    /**
     * The list of transactions active in the execution context that this store is used by.
     */
    private ArrayList<Transaction> transactions;

    /**
     * Every transaction created and not deleted, in use or not, by id.
     */
    private Map<Integer, Transaction> transactionsById = new HashMap<Integer, Transaction>();

    public TransactionStore() {
        transactions = new ArrayList<Transaction>();
    }

    public void addTransaction(Transaction transaction) {
        synchronized (transactions) {
            // The contains check keeps each transaction in the list at most once, so the single
            // remove in removeTransaction drops it completely.
            if (!transactions.contains(transaction))
                transactions.add(transaction);
        }
    }

    public Transaction getTransaction(Integer transactionId) {
        synchronized (transactions) {
            return transactionsById.get(transactionId);
        }
    }

    /**
     * This removes only the id entry; a transaction still in the active list stays findable by
     * name and resource.
     */
    public void deleteTransaction(int transactionId) {
        synchronized (transactions) {
            transactionsById.remove(transactionId);
        }
    }

    public Transaction getTransaction(String transactionName, Value transactionResource) {
        synchronized (transactions) {
            // Searches from the newest entry backwards, so the most recently added match wins.
            // With [A("t", r), B("u", r), C("t", r)], looking up ("t", r) returns C.
            for (int i = transactions.size() - 1; i >= 0; i--) {
                Transaction transaction = transactions.get(i);
                if (transaction.getTransactionName().equals(transactionName) &&
                    transaction.getTransactionResource().equals(transactionResource)) {
                    return transaction;
                }
            }
            return null;
        }
    }

    public Transaction getTransaction(String transactionName, String transactionResource) {
        // The string is wrapped in a Value so the comparison in the overload above is Value
        // against Value.
        return getTransaction(transactionName, new Value(transactionResource));
    }

    public Transaction createTransaction(FunctionContext context, String transactionName,
            Value transactionResource) throws TransactionException {
        TransactionManager transactionManager = getTransactionManager();
        Transaction parentTransaction = null;
        // The parent is read under the lock, but the lock is released before the manager call. It
        // is null when no transaction is active.
        synchronized (transactions) {
            if (!transactions.isEmpty()) {
                parentTransaction = transactions.get(transactions.size() - 1);
            }
        }
        Transaction transaction = transactionManager.createTransaction(context, this, transactionName,
                    transactionResource, parentTransaction);
        // A manager that returns null becomes a TransactionException naming the requested
        // transaction type.
        if (transaction == null) {
            throw new TransactionException("Failed to enter transaction of type \"" + transactionName + "\"");
        }
        synchronized (transactions) {
            transactionsById.put(transaction.getId(), transaction);
        }
        return transaction;
    }

    public void removeTransaction(Transaction transaction) {
        synchronized (transactions) {
            transactions.remove(transaction);
        }
    }

    /**
     * Converts a null manager from the factory into a TransactionException. Being protected, it
     * can be overridden to supply a different manager.
     */
    protected TransactionManager getTransactionManager() throws TransactionException {
        TransactionManager transactionManager = TransactionManagerFactory.getTransactionManager();
        if (transactionManager == null) {
            throw new TransactionException("Failed to obtain a transaction manager");
        }
        return transactionManager;
    }
}
