/*
 * Holds the TransactionManager implementation class name as a management-bean attribute,
 * defaulting to DefaultTransactionManager. instance() looks up the registered bean by this class's
 * canonical name. TransactionManagerFactory reads this value on every call and builds a new
 * manager whenever the name changes.
 */
package com.cisco.nm.transaction;

import com.cisco.nm.util.config.JmxMgmt;
import com.cisco.nm.util.config.JmxMgmtBean;

public class TransactionManagerMgmt extends JmxMgmtBean implements TransactionManagerMgmtMBean {
    public static TransactionManagerMgmtMBean instance(){
        return (TransactionManagerMgmtMBean)JmxMgmt.getBeanByName(TransactionManagerMgmt.class.getCanonicalName());
    }
    private String transactionManagerClass = DefaultTransactionManager.class.getName();

    @Override
    public String getTransactionManagerClass() {
        return transactionManagerClass;
    }

    @Override
    public void setTransactionManagerClass(String transactionManagerClass) {
        // The old value is captured before assignment so the change notification reports both
        // values.
        Object oldVal = this.transactionManagerClass;
        this.transactionManagerClass = transactionManagerClass;
        super.notifyAttributeChange("TransactionManagerClass", "java.lang.String", oldVal, transactionManagerClass);
    }
}
