package com.cisco.nm.transaction;

import com.cisco.nm.util.types.Value;

/**
 * ParentableTransaction implements  basic transaction that can have a parent.
 *
 *
 */
public class ParentableTransaction extends Transaction {
    
    /**
     * Used by CriticalSectionManager to walk the ancestor chain. The walk stops at the first
     * parent that is not a ParentableTransaction.
     */
    private Transaction parent;
    
    /**
     * Constructor
     * 
     * @param transactionControl how to control that transaction
     * @param transactionName the type of transaction
     * @param transactionResource value associated with the resource
     * @param parent The parent transaction
     */
    public ParentableTransaction(TransactionControl transactionControl, String transactionName, Value transactionResource, Transaction parent)
    {
        super(transactionControl, transactionName, transactionResource, parent);
        
        this.parent = parent;
    }
    
    /**
     * get the parent transaction
     * 
     * @return the parent transaction 
     */
    public Transaction getParent()
    {
        return parent;
    }
}
