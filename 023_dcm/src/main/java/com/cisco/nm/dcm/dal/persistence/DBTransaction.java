package com.cisco.nm.dcm.dal.persistence;

import org.hibernate.Transaction;

/**
 * One Hibernate transaction of a DBSession.
 */
public class DBTransaction {
    private DBSession session;
    private Transaction transaction;

    public DBTransaction(DBSession session, Transaction transaction) {
        this.session = session;
        this.transaction = transaction;
    }

    public void commit() {
        transaction.commit();
    }

    public void rollback() {
        transaction.rollback();
    }
}
