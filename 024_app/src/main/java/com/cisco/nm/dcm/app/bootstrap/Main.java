/*
 * Starts the application by naming the persistence configuration file and then running four
 * Init.start calls in a fixed order, printing a message before and after.
 */
package com.cisco.nm.dcm.app.bootstrap;

import com.cisco.nm.dcm.cs.framework.persist.PsManager;
import com.cisco.nm.dcm.cs.platform.service.ServiceException;

public class Main {
    
    public static void start() throws ServiceException, Exception {
        
        System.out.println("ANM starting");
        
        // Set before any Init.start call, so the file name is in place while they run.
        PsManager.setDbConfigFile("hibernate.cfg.xml");
        
        com.cisco.nm.dcm.cs.Init.start();
        com.cisco.nm.dcm.rmo.server.init.Init.start();
        com.cisco.nm.dcm.dal.init.Init.start();
        com.cisco.nm.dcm.app.cli.Init.start();
        
        System.out.println("ANM start completed");
    }

    public static void main (String[] args) throws ServiceException, Exception {
        start ();
    }
}
