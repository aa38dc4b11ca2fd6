/*
 * Management interface with one read-write property, the TransactionManager class name; the
 * annotations attach descriptive text to the bean and the property.
 */
package com.cisco.nm.transaction;

import com.cisco.nm.util.config.MgmtDoc;
import com.cisco.nm.util.config.MgmtPropertyDoc;

@MgmtDoc(description="XDE/PAL TransactionManager SPI")
public interface TransactionManagerMgmtMBean {
    @MgmtPropertyDoc(description="Fully-qualified class name for a class which implements TransactionManager")
    public String getTransactionManagerClass();
    public void setTransactionManagerClass(String transactionManagerClass);
}
