/*
 * Work that HibernatePersister.executeTask runs between beginning and committing a transaction.
 */
package com.cisco.nm.dcm.dal.persistence;

public interface TransactionTask
{
    public Object execute();
}
