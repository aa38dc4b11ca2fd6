package com.cisco.nm.dcm.cs.ems.erl.server;

import com.cisco.nm.dcm.cs.ems.erl.controller.StatsController;
import com.cisco.nm.dcm.cs.ems.erl.credentials.Credentials;
import com.cisco.nm.dcm.cs.ems.erl.poller.PollResults;
import com.cisco.nm.dcm.cs.ems.exception.DcmEmsException;
import com.cisco.nm.dcm.cs.platform.monitor.api.MonitorType;
import com.cisco.nm.xms.ctm.client.CTMClient;

import java.util.HashMap;

/**
 * This class is the proxy of stats controller interface (StatsController). 
 * The stats controller is on the event receiver and poll engine server.
 */
public class StatsProxy implements StatsController {
    /**
     * Must match StatsEventServer.EVENT_SERVER_URL, the name the server is published under.
     */
    public static final String STATS_PROXY_URN = "DCM-EMS-ERL-ER-POLL-Server-1.0";

    private static StatsProxy instance = null;

   /**
     * Default constructor for StatsProxy.
     */
    private StatsProxy() {
    }

    /**
     * Create the instance of StatsProxy if it does not exist yet 
     *  
     * @return StatsProxy instance.
     */
    public static StatsProxy getInstance() {
	// Lazy creation without synchronization: concurrent first calls may each create an instance.
	// The class holds no state, so the extra instances behave the same.
	if (instance == null) {
	    instance = new StatsProxy();
	}
	return instance;
    }
    
    /**
     * Get all the attributes (including the provided attribute) 
     * that the given attribute depends.
     
     * @param attribute attribute id.
     
     * @return array of attribute ID.
     
     * @throws com.cisco.nm.dcm.cs.ems.exception.DcmEmsException 
     */
    public String[] getDependencies(String attribute) throws DcmEmsException {
        String methodName = "getDependencies";
        // Every proxy method calls a server method of the same name through CTMClient by
        // reflection, so the method name and the argument order must match the server's
        // signatures.
        try {
            Object[] argList = new Object[] { attribute };
            // The remote result is cast without a check. A result of another type fails here as a
            // ClassCastException, which the generic catch below wraps.
            Object result = CTMClient.invoke(STATS_PROXY_URN, methodName, argList);
            return (String[]) result;
        } catch (DcmEmsException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new DcmEmsException("Error: failed to get the dependency information.", ex);
        }
    } // End of getDependencies(String attribute)
    
    /**
     * Update the polling intervals attributes originally set
     * in the container.
     *
     * @param containerId  container id
     * @param intervalInSec  polling interval which attributes in the container should update to in second.
     *
     * @throws com.cisco.nm.dcm.cs.ems.exception.DcmEmsException if failed to update the polling interval.
     */
    public void updatePollInterval(String containerId, int intervalInSec) throws DcmEmsException {
        String methodName = "updatePollInterval";
        try {
            // The int is autoboxed to an Integer here, so the remote side must map the Integer
            // back onto its int parameter.
            Object[] argList = new Object[] { containerId, intervalInSec };
            CTMClient.invoke(STATS_PROXY_URN, methodName, argList);
        } catch (DcmEmsException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new DcmEmsException("Error: failed to update the polling time interval.", ex);
        }
     } // End of updatePollInterval(String containerId, int intervalInSec)


    /**
     * Remove the polling attributes that are previously added to the containerId.
     *
     * @param containerId  container id
     * @param attributes  attributes need to be removed from containerId
     *
     * @throws com.cisco.nm.dcm.cs.ems.exception.DcmEmsException if failed to remove the polling attributes.
     */
    public void removePollAttrs(String containerId, HashMap<String, MonitorType> attributes) throws DcmEmsException {
        String methodName = "removePollAttrs";
        try {
            Object[] argList = new Object[] { containerId, attributes };
            CTMClient.invoke(STATS_PROXY_URN, methodName, argList);
        } catch (DcmEmsException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new DcmEmsException("Error: failed to remove the polling attributes.", ex);
        }
    }     
    
    /**
     * Add polling attributes into the containerId.
     *
     * @param containerId  container id
     * @param attributes  attributes need to be added
     *
     * @throws com.cisco.nm.dcm.cs.ems.exception.DcmEmsException if failed to add the polling attributes.
     */
    public void addPollAttrs(String containerId, HashMap<String, MonitorType> attributes) throws DcmEmsException {
        String methodName = "addPollAttrs";
        try {
            Object[] argList = new Object[] { containerId, attributes };
            CTMClient.invoke(STATS_PROXY_URN, methodName, argList);
        } catch (DcmEmsException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new DcmEmsException("Error: failed to add the polling attributes.", ex);
        }
     } // End of addPollAttrs(String containerId, HashMap<String, MonitorType> attributes)

     /**
     * Stop a specific frequent poll, which is either in 
     * the pause or resume mode.
     *
     * @param containerId  container cookie
     *
     * @throws com.cisco.nm.dcm.cs.ems.exception.DcmEmsException if failed to stop the polling event.
     *
     * @see #pauseFrequentPoll(String containerId)
     * @see #resumeFrequentPoll(String containerId)
     */
    public void stopFrequentPoll(String containerId) throws DcmEmsException {
        String methodName = "stopFrequentPoll";
        try {
            Object[] argList = new Object[] { containerId };
            CTMClient.invoke(STATS_PROXY_URN, methodName, argList);
        } catch (DcmEmsException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new DcmEmsException("Error: failed to stop the frequent poll.", ex);
        }
    } // End of stopFrequentPoll(String containerId)

    /**
     * Pause a specific frequent poll, which is in
     * the start mode.
     *
     * @param containerId  container cookie
     *
     * @throws com.cisco.nm.dcm.cs.ems.exception.DcmEmsException if failed to pause the polling event.
     */
    public void pauseFrequentPoll(String containerId) throws DcmEmsException {
        String methodName = "pauseFrequentPoll";
        try {
            Object[] argList = new Object[] { containerId };
            CTMClient.invoke(STATS_PROXY_URN, methodName, argList);
        } catch (DcmEmsException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new DcmEmsException("Error: failed to pause the frequent poll.", ex);
        }
    } // End of pauseFrequentPoll(String containerId)


    /**
     * Resume a specific frequent poll, which is in
     * the pause mode.
     *
     * @param containerId  container cookie
     *
     * @throws com.cisco.nm.dcm.cs.ems.exception.DcmEmsException if failed to resume the polling event.
     */
    public void resumeFrequentPoll(String containerId) throws DcmEmsException {
        String methodName = "resumeFrequentPoll";
        try {
            Object[] argList = new Object[] { containerId };
            CTMClient.invoke(STATS_PROXY_URN, methodName, argList);
        } catch (DcmEmsException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new DcmEmsException("Error: failed to resume the frequent poll.", ex);
        }
    } // End of resumeFrequentPoll(String containerId)

    /**
     * Polls a device with the specified attributes.
     *
     * @param targetIp     target device IP address.
     * @param credentials  SNMP Credentials for this target IP address.
     * @param attributes   attribute list to be polled
     * 
     * @return         poll results.
     *
     * @throws com.cisco.nm.dcm.cs.ems.exception.DcmEmsException if failed to 
     *         start an on demand polling event.
     *
     */
    public PollResults onDemandPoll(String targetIp, Credentials credentials, HashMap<String,MonitorType> attributes)
            throws DcmEmsException {
        String methodName = "onDemandPoll";
        try {
            Object[] argList = new Object[] { targetIp, credentials, attributes };
            Object result = CTMClient.invoke(STATS_PROXY_URN, methodName, argList);

            // Prints the result to standard output rather than to a logger. With a null result
            // this prints "null" and then returns null.
            System.out.println("On demand polling result: " + result);
            return (PollResults) result;
        } catch (DcmEmsException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new DcmEmsException("Error: failed to start the on-demand poll.", ex);
        }
    } // End of onDemandPoll(String targetIp, Credentials credentials, HashMap<String, MonitorType> attributes)
    
} // End of StatsProxy
