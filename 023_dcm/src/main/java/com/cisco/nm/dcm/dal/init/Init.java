/*
 * Starts the data access server on a background thread. start() does so only when the
 * dal.runAsThread property is true, and main does so after loading properties and services.
 */
package com.cisco.nm.dcm.dal.init;

import com.cisco.nm.dcm.cs.platform.log.Logger;
import com.cisco.nm.dcm.cs.platform.service.ServiceController2;
import com.cisco.nm.dcm.cs.platform.service.ServiceException;
import com.cisco.nm.dcm.cs.platform.util.PropertyManager;
import com.cisco.nm.dcm.dal.server.Server;

import java.io.IOException;

public class Init
{
    public static void start()
    {
        PropertyManager pm = PropertyManager.getInstance();
        
        // Boolean.valueOf is true only for "true" in any letter case, so a missing property or a
        // value such as "yes" leaves the server unstarted.
        if(Boolean.valueOf(pm.getProperty("dal.runAsThread", "false"))) {
            startThread();
        }
    }
    
    
    private static void startThread() {
        final String name = Init.class.getPackage().getName();
        final Logger logger = Logger.getLogger(name);
        logger.info("DAL starting as thread");
        new Thread() 
        {
            public void run() 
            {
                logger.info("DAL thread started");
                new Server();
            }
        }.start();
        
    }
    
    public static void main(String[] args) throws ServiceException, IOException {
        String propFile = "dal.properties";
        PropertyManager pm = PropertyManager.getInstance();
        pm.loadProperties(propFile);
        // Properties must be loaded first, because the service configuration path is read from
        // them.
        String mletFile = pm.getProperty("dal.service.conf");
        ServiceController2 sc= new ServiceController2();
        sc.loadServices(mletFile);
        // main starts the thread without consulting dal.runAsThread.
        startThread();
    }

}
