package com.cisco.nm.dcm.rmo.device.util;

import com.cisco.nm.dcm.cs.framework.base.SecInfo;
import com.cisco.nm.dcm.cs.framework.mgmtbase.RMOBase;
import com.cisco.nm.dcm.cs.framework.ns.RMOFactory;
import com.cisco.nm.dcm.cs.platform.log.Level;
import com.cisco.nm.dcm.cs.platform.util.DataTable;
import com.cisco.nm.dcm.cs.platform.util.StackTrace;
import com.cisco.nm.dcm.dal.common.DeviceAccessCredential;
import com.cisco.nm.dcm.dal.common.DeviceType;
import com.cisco.nm.dcm.rmo.server.virtualcontext.RMOVC;

import java.util.Iterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * Utility class that import virtual context configurations for Cat6k. The configurations
 * for the Admin context is not imported.
 */
public class ConcurImport {

	RMOBase theRmo = null;
	SecInfo theSecInfo = null;
	DataTable vcTable = null;
	int totalVcSize;
	/**
	 * Starts at 1 and is pre-incremented, so the first task reports 2 of the total; with rows
	 * Admin, A and B the tasks show 2 and 3 of 3.
	 */
	int curVcNum = 1;
        String userMessage = null;
        /**
         * Written by one task and read by others without synchronization, so a task that already
         * passed its check may still start a full import after a timeout.
         */
        boolean timeoutFlag = false;

        /**
         * Constructor.
         *
         * @param aRmo RMO that is performing the import process.
         * @param table all vcs which are going to be imported.
         */
	public ConcurImport(RMOBase aRmo, DataTable table) {
	        theRmo = aRmo;
	        theSecInfo = aRmo.getUserSecInfo();
	        vcTable = table;
	    }
          
        /**
         * Gets total Vcs to be imported.
         *
         * @return total number of vcs to imported.
         */
	public int getTotoalVcSize() {
		return totalVcSize;
	}
        
        /** 
         * Increases current vc number, so imported Vc can be counted.
         *
         * @return current incrememnted vc number.
         */
	public synchronized int incCurVcNum() {
		return ++curVcNum;
	}
	
        /** 
         * Gets current import timed out flag.
         */
	public boolean isTimeout() {
		return timeoutFlag;
	}
         
        /**
         * Sets import timeout flag.
         *
         * @param flag true if timeout, false otherwise.
         */
	public void setTimeout(boolean flag) {
		timeoutFlag = flag;
	}
	
	/**
	 * Messages from concurrent tasks are joined with newlines; the method is synchronized, so
	 * simultaneous appends are not lost.
	 */
	public synchronized void addUserMessage( String msg ) {
		if( userMessage == null ) {
			userMessage = msg;
		} else {
			userMessage = userMessage + "\n" + msg;
		}
	}

        /**
         * Launches threads to import virtual context configuration. When the threads are complete, 
         * then import process is complete. 
         *
         * @param ipAddr Cat6k mgmt ip address.
         * @param cred user credential.
         * @param numThreads number of concurrent thread for import.
         * @return user message.
         */
	public String doImport(String ipAddr, DeviceAccessCredential cred, int numThreads) {
	    // Each VC becomes one queued task, so at most numThreads imports run against the device at
	    // once.
	    ExecutorService pool = Executors.newFixedThreadPool(numThreads);
	    totalVcSize = vcTable.size();
	 	Iterator iter = vcTable.getRowIndexes().iterator();
		while( iter.hasNext() ) {
			String vcName = (String)iter.next();
			String vcRmoId = theRmo.getId() + "/" + vcName;
			// The Admin context is never imported, although it still counts toward totalVcSize.
			if( vcName.equals("Admin") ) 
				continue;
			Long vcDbKey = vcTable.getRow(vcName).getDbPrimaryKey();
			pool.execute(new ImportTask(this, theRmo, vcName, ipAddr, vcDbKey, cred));
			}
	    try {
	     	pool.shutdown();
	    	theRmo.logActivity("called ExecutorService shutdown()");
	     	// The wait allows sixty seconds per table row, counting the skipped Admin row; tasks
	     	// still running after it keep going, since shutdown() does not interrupt them.
	     	boolean is = pool.awaitTermination(totalVcSize*60, TimeUnit.SECONDS);
	        theRmo.logActivity("ExecutorService terminated: " + is);
	    }
	    catch (Exception ex) {
	        theRmo.warning(StackTrace.asString(ex));
	    }
        // Null when every VC imported without failure.
        return userMessage; 
	}
	
	/**
         * Displays import message.
         *
         * @param theRmo RMO that performs the configuration import.
         * @param msg import message.
         */
	private void setImportMessage(RMOBase theRmo, String msg) {
	    System.out.println("ConcurImport: " + msg);
	    theRmo.getMgmtData().setCurrentData("Message", msg);
	    theRmo.sendStatusUpdateMsg(theSecInfo, msg);
	}

	/**
         * Represents an import task that imports an individual vc configuration.
         *
         */
	private static class ImportTask implements Runnable {

	    ConcurImport controller;
	    RMOBase theRmo;
	    String vcName;
	    String ipAddr;
	    Long vcDbId;
	    DeviceAccessCredential cred;

        /**
         * Constructor.
         *
         * @param importCtlr ConcurImport instance.
         * @param aRmo RMO that is performing the import.
         * @param aVcName vc name.
         * @param aIpAddr Cat6k mgmt ip address.
         * @param vcDbid vc db id.
         * @param aCred user credential.
         */
	public ImportTask(ConcurImport importCtlr, RMOBase aRmo, String aVcName, String aIpAddr, Long vcDbid, 
	            DeviceAccessCredential aCred) {
	            
	            controller = importCtlr;
	            theRmo = aRmo;
	            vcName = aVcName;
	            ipAddr = aIpAddr;
	            vcDbId = vcDbid;
	            cred = aCred;
	        }
	 
        /**
         * Runs the import task.
         */
		public void run() {
		 
		            String vcRmoId =  theRmo.getId() + "/" + vcName;
		            // Each task clones the security info so concurrent tasks do not share one
		            // instance.
		            SecInfo theSecInfo = (SecInfo)theRmo.getUserSecInfo().clone();
		            String action = "import";
		            
		            try {
		                // Once any task has hit a device timeout or unreachable error, later tasks
		                // skip the import and only create the RMO marked ImportFailed.
		                if(controller.isTimeout()) {
		                    action = "create";
		                    RMOFactory.create(RMOVC.class.getName(), vcRmoId, null, theSecInfo);
		                        //send status update msg:
		                    String theMsg = "VC import has timed out for " + vcName;
		                    controller.setImportMessage(theRmo, theMsg);
		                    theRmo.custLog(Level.Warning, "DEV", (short)1015, 
		                            new Object[]{vcName, ipAddr, theMsg});
		                    theRmo.sendMgmtCommand(vcRmoId, "set-device-state", "ImportFailed",
		                            null, theSecInfo);
		                }
		                else {
		                        //set message in RMO so users can see it thru refresh
		                    controller.setImportMessage(theRmo, "Import configuration for VC " + vcName + " (" + controller.incCurVcNum() 
		                            + " of " + controller.getTotoalVcSize() + ").");
		                    DalUtil.importDeviceConfig(ipAddr, vcName, DeviceType.TRINITY_VIRTUAL_CONTEXT,
		                        vcDbId, cred, null);              	    
		                        //send status update msg:
		                    controller.setImportMessage(theRmo, "Finished importing for VC " + vcName);
		                        //continue with post import procedures
		                    action = "create";  
		                    RMOFactory.create(RMOVC.class.getName(), vcRmoId, null, theSecInfo);
		                    action = "upload";
		                    theRmo.sendMgmtCommand(vcRmoId, "upload", 
		                            "33", null, theSecInfo);
		                    theRmo.custLog(Level.Info, "DEV", (short)1014, new Object[]{vcName, ipAddr});
		                }
		            } catch (Exception xx) {
		                controller.addUserMessage("Failed to import VC " + vcName);
		                String theMsg = "Failed to " + action + " VC configuration for " + vcName;
		                theRmo.warning(theMsg + ": " + StackTrace.asString(xx));
		                controller.setImportMessage(theRmo, theMsg+": "+xx.getMessage());
		                theRmo.custLog(Level.Warning, "DEV", (short)1015, 
		                        new Object[]{vcName, ipAddr, xx.getMessage()});
		                if (xx instanceof MgmtDalException) {
		                    // Codes 1010 and 1011 are the timeout and unreachable codes thrown by
		                    // DalUtil.importDeviceConfig; either one stops the remaining imports.
		                    if (1010 == ((MgmtDalException)xx).getErrorCode() 
		                        || 1011 == ((MgmtDalException)xx).getErrorCode() )
		                        controller.setTimeout(true);
		                }
		                // Failures here are only logged so one VC cannot abort the handler or
		                // other tasks.
		                try {
		                        // the RMO has not been created yet only if the import itself failed
		                    if (action.equals("import")) {	
		                        RMOFactory.create(RMOVC.class.getName(), vcRmoId, null, theSecInfo);
		                    }
		                    theRmo.sendMgmtCommand(vcRmoId, "set-device-state", "ImportFailed",
		                            null, theSecInfo);
		                } catch (Exception xxx) {
		                    theRmo.warning(StackTrace.asString(xxx));
		                }
		            }
		        }

	}
}
