package com.cisco.nm.dice.pkgs.cssmgr.dm.system;

import com.cisco.nm.dice.ModelController;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.cssmgr.dm.containment.ContainmentController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.version.VersionController;
import com.cisco.nm.dice.transport.CliRequest;
import com.cisco.nm.dice.transport.Request;
import com.cisco.nm.dice.transport.RequestPriority;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

public class SystemController extends ModelController implements Serializable{
	
	public transient SystemController _backup;  // backup devstate
	
	SysResource _sysResource;
	
	/**
	 * Milliseconds since the epoch. Stays 0 until "show uptime" output parses.
	 */
	long _sysUpTime;
	
    public static String SHOW_SYSTEM_RESOURCES = "show system-resources";
    public static String SHOW_UPTIME = "show uptime";
	
	public transient ContainmentController _containmentCntrl;

		   
    protected int nofInitialRequests(){
        return 1;
    }//end of nofInitialRequests
    
    
	    
    /**
     * Collect the System Resources info
     */
   
    public void init() throws Exception{
    	
    	Request showSysResourceReq = null;
    	Request showUpTimeReq = null;
    	
    	// Both models must be constructed first. Slot names in the resource output are resolved
    	// through _containmentCntrl.
    	_device.getModel(VersionController.class).waitForState(ModelState.CONSTRUCTED);
    	
    	_device.getModel(ContainmentController.class).waitForState(ModelState.CONSTRUCTED);
		    	
    	// Both requests are queued before either is awaited. CONSTRUCTED is set only after both
    	// complete.
    	showSysResourceReq = _device._dc.enqRequest(new CliRequest(this, SHOW_SYSTEM_RESOURCES, RequestPriority.CONSTRUCTION)
    	                                                    .setHandler(new ShowSysResource(this)));
    	showUpTimeReq  =  _device._dc.enqRequest(new CliRequest(this, SHOW_UPTIME, RequestPriority.CONSTRUCTION)
				   											.setHandler(new ShowUpTime(this)));
		
    	showSysResourceReq.waitForCompletion();
    	showUpTimeReq.waitForCompletion();
    	/*
    	 * When init is done model is constructed
    	 */
    	changeState(ModelState.CONSTRUCTED);
    		
    }//end of init

	
    
    /*
     *  gets the chassis system-resources information 
     */
    
    public SysResource getSysResource(){
    	return _sysResource;
    }
    
    
    public String getSysUpTime(){
      	// HH is a 24-hour field, so no AM/PM marker is needed. Uses the default locale and
      	// time zone.
      	SimpleDateFormat format = new SimpleDateFormat("EEE MMM dd HH:mm:ss z yyyy");
    	return format.format(new Date(_sysUpTime));
    }
    /*
     *  Gets the system information in Modular format
     */
    
    public String toString (){
		// _sysResource is null until init creates the ShowSysResource handler.
		return(_sysResource.toString());
	}
    
}//end of SystemController class
