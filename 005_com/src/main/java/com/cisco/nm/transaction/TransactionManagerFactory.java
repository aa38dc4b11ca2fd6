package com.cisco.nm.transaction;

import com.cisco.nm.expression.function.FunctionException;
import com.cisco.nm.extensionclasses.ExtensionClassFactory;

import org.apache.log4j.Logger;

/**
 * <p>A utility class for creating the TransactionManager instance to use. The
 * implementation class is taken from TransactionManagerMgmt; if it cannot be
 * created, a DefaultTransactionManager is used instead.</p>
 *
 */
public class TransactionManagerFactory {
    private static final Logger logger = Logger.getLogger("XDE.resource");

    private static TransactionManager transactionManager = null;

    /**
     * Gets a TransactionManager instance which can be used to create
     * transactions.
     * @return a TransactionManager instance.
     */
    public static TransactionManager getTransactionManager() {
        TransactionManagerMgmtMBean transactionHandlerMgmtMBean = TransactionManagerMgmt.instance();
        String transactionHandlerClassName = transactionHandlerMgmtMBean.getTransactionManagerClass();
        
        if (transactionManager == null || !transactionManager.getClass().getName().equals(transactionHandlerClassName)) {
            Object managerObject = null;
            try {
                managerObject = ExtensionClassFactory.newObjectInstanceWithException(TransactionManager.class.getClassLoader(), transactionHandlerClassName);
            }catch(FunctionException ex){
                logger.error("Error creating object : "+transactionHandlerClassName+" : "+ex.getClass().getSimpleName()+": "+ex.getMessage(), ex);
            }
            if (!(managerObject instanceof TransactionManager)){
                transactionManager = new DefaultTransactionManager();
            }else{
                transactionManager = (TransactionManager)managerObject;
            }
        }
        return transactionManager;
    }
}
