/*
 * Checks a probe configuration entry after the inherited conditional-mandatory checks. It requires
 * a probe type and refuses the types in ACE2_BAIKAL_PROBE_LIST2 on ACE1 modules and ACE4710
 * appliances, judged from the current data set. It then enforces three column dependencies, and
 * the first rule that fails throws ValidateException.
 */
package com.cisco.nm.dcm.rmo.server.virtualcontext.util;

import com.cisco.nm.dcm.cs.framework.metadata.MDMObject;
import com.cisco.nm.dcm.cs.framework.mgmtbase.util.CondMandatoryValidator;
import com.cisco.nm.dcm.cs.framework.mgmtbase.util.ValidateException;
import com.cisco.nm.dcm.cs.platform.config.ConfigEntryUtil;
import com.cisco.nm.dcm.cs.platform.config.ConfigTableEntry;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.platform.util.Utils;

public class ProbeValidator extends CondMandatoryValidator {
    private static String[] PROBE_LIST1 = { "dns", "echo-tcp", "echo-udp",
    		"finger", "ftp", "http", "https", "icmp", "imap", "pop", "radius", "smtp", "tcp", "telnet", "udp" };
    private static String[] PROBE_LIST2 = { "http", "https" };
    private static String[] ACE2_BAIKAL_PROBE_LIST2 = { "rtsp", "sip-tcp", "sip-udp", "snmp" };
    
    public void validate(ConfigTableEntry entry, MDMObject mdo, 
            DataSet newDs, DataSet curDs) 
    	throws ValidateException {
    	// The parent's checks run first, so their errors take precedence over those below.
    	super.validate(entry, mdo, newDs, curDs);
        String type;
    	type = (String) ConfigEntryUtil.getColumnValue(entry, "Type");
        
        if (type == null || type.length() < 1) {
        	throw new ValidateException("Probe type is not defined");
        }
        
        // The platform is read from curDs, not newDs; for example, a "sip-tcp" probe on a device
        // that PlatformUtil reports as ACE1 is rejected with a message starting "SIP-TCP probe".
        if (PlatformUtil.isACE1(curDs) && Utils.arraycontains(ACE2_BAIKAL_PROBE_LIST2, type)) {
          	throw new ValidateException(type.toUpperCase() + " probe not supported by this software release of ACE module.");
        }        	       
        
        if (PlatformUtil.isACE4710(curDs) && Utils.arraycontains(ACE2_BAIKAL_PROBE_LIST2, type)) {
          	throw new ValidateException(type.toUpperCase() + " probe not supported by this software release of ACE appliance.");
        }        	       

        if (Utils.arraycontains(PROBE_LIST1, type)) {
        	String isRouted = (String) ConfigEntryUtil.getColumnValue(entry, "Isrouted");
        	String destIP = (String) ConfigEntryUtil.getColumnValue(entry, "Ipaddress");
        	// Only the exact string "true" counts as routed, and a routed probe of these types
        	// needs a non-empty destination IP.
        	if (String.valueOf(true).equals(isRouted) && (destIP == null || destIP.length() < 1)) {
        		throw new ValidateException("Missing Dest IP Address to route.");
        	}
        }
        
        
        if (Utils.arraycontains(PROBE_LIST2, type)) {
        	String reqType = (String) ConfigEntryUtil.getColumnValue(entry, "Requestmethodtype");
        	String reqURL = (String) ConfigEntryUtil.getColumnValue(entry, "Requesthttpurl");
        	// A request URL without a request method fails, while a method with no URL, or neither
        	// value, passes.
        	if ((reqType == null || reqType.length() < 1) && (reqURL!=null && reqURL.length() > 0)) {
        		throw new ValidateException("Missing Request Method type.");
        	}
        }
        
	    String expectregex = (String)ConfigEntryUtil.getColumnValue(entry, "Expectregex");
	    String expectregexoffset = (String)ConfigEntryUtil.getColumnValue(entry, "Expectregexoffset");
	    // An offset needs a regex, but a regex without an offset is allowed.
	    if(expectregexoffset!=null && expectregexoffset.length()>0 && 
	    		(expectregex==null ||expectregex.length()==0) ){
	    	throw new ValidateException("Expect Regex Offset value can only be defined when Expect Regex value is defined");
	    }
	    
    }
}
