/*
 * Starts and stops IP discovery through CTMClient calls to the "IPDiscovery" service and turns
 * every failure into a DALException. The start call sends the configuration handle's key as its
 * only argument and answers with Long 0. The stop call sends no arguments and returns an empty
 * DALResponse. main makes a single start call with key 1.
 */
package com.cisco.nm.dcm.dal.server;

import com.cisco.nm.dcm.cs.platform.log.Logger;
import com.cisco.nm.dcm.dal.common.DALException;
import com.cisco.nm.dcm.dal.common.DALResponse;
import com.cisco.nm.dcm.dal.common.DBHandle;
import com.cisco.nm.xms.ctm.client.CTMClient;
import com.cisco.nm.xms.ctm.common.CTMException;

/**
 * IP Discover handler.
 */
public class IPDiscoverHandler {
    static Logger logger = Logger.getLogger(IPDiscoverHandler.class);
    
    /**
     * Start IP Discovery process with given discovery configuration setting.
     * @param configurationSetting
     * @throws DALException
     */
    public static DALResponse startIPDiscover(DBHandle configurationSetting)
        throws DALException {

    	logger.info("startIPDiscover configurationSetting=" + configurationSetting);

        // Invoke discovery
        Object paralist[] = new Object[1];
        // The handle's key, boxed as a Long, is the only argument sent with initiateDiscovery.
        paralist[0] = new Long(configurationSetting.getKey());
        try
        {
            CTMClient.invoke("IPDiscovery", "initiateDiscovery", paralist);
            logger.info("Returning from CTMClient invoke to initiate discovery");
        } catch (CTMException ex)
        {
        	// Both branches below keep the CTMException as the cause; only the message prefix
        	// depends on the status.
        	logger.warning("Failed to invoke IP discovery: status=" + ex.getInvocationStatus() +
                               ", id=" + ex.getID() + 
                               ", ex=" + ex);
            // -102: the IP Discovery process could not be reached
            if (ex.getInvocationStatus() == -102)
                throw new DALException("Failed to communicate with IP Discovery process: " + ex.getMessage(), ex);
            else
                throw new DALException("Failed to process IP Discovery request: " + ex.getMessage(), ex);
        } catch (Throwable e) {
        	// Anything other than a CTMException, errors included, is wrapped the same way, so
        	// callers see only DALException.
        	logger.warning("Problems with ctmclient invoke:"+e);
            throw new DALException("Failed to invoke IP discovery: " + e.getMessage(), e);
        }
        
        DALResponse response = new DALResponse();
        // The value is the fixed 0, not an id returned by the call.
        response.setData(new Long(0));
        response.setDataType("Long");
        
        return response;
    }

    /**
     * Stop IP Discovery process.
     * @throws DALException
     */
    public static DALResponse stopIPDiscover()
        throws DALException {

        logger.debug("stopIPDiscover ");

        // Invoke discovery termination
        Object paralist[] = new Object[0];
        try
        {
            // Unlike the start call, any failure here gets one message, with no check of
            // invocation status.
            CTMClient.invoke("IPDiscovery", "terminateDiscovery", paralist);
            logger.debug("Returning from CTMClient invoke to initiate discovery");
        } catch (Throwable e) {
            logger.warning("Problems with ctmclient invoke:"+e);
            throw new DALException("Failed to terminate IP discovery: " + e.getMessage(), e);
        }
        
        DALResponse response = new DALResponse();
        
        return response;
    }
 
    
    public static void main (String args[]) throws Exception {
        new IPDiscoverHandler();
        System.out.println("Making CTM call to discovery server");
        try {
            DBHandle dbh = new DBHandle();
            // Key 1 is the configuration key that the start call will send.
            dbh.setKey(Long.parseLong("1"));
            startIPDiscover(dbh);
        } catch (Exception ex) {
            // The exception is only logged, so main returns normally even when the call fails.
            logger.error("Caught an exception while making CTM call to discovery server", ex);
        }
 
    }

}
