/*
 * Turns SNMP trap events into EventAttributes records for the event pipeline. parseNotification
 * takes the trap out of the wrapped SnmpNotification and passes it to parseSnmpTrap. That method
 * flattens the trap through SNMP2Map and getVar into a map of MIB variable names to readable
 * values, checks that the agent maps to a managed device, and applies the dictionary rule for the
 * trap name. It may also notify a registered per-trap handler. The formatting helpers resolve OIDs
 * to names through MibStore, and the static seqnum counter is shared by every instance.
 */
package com.cisco.nm.dcm.cs.ems.erl.classifier;

import com.cisco.nm.dcm.cs.ems.erl.controller.ERLCallBackSNMPHandlerIf;
import com.cisco.nm.dcm.cs.ems.erl.controller.ERLDeviceManager;
import com.cisco.nm.dcm.cs.ems.erl.dictionary.SnmpEventRule;
import com.cisco.nm.dcm.cs.ems.erl.dictionary.SnmpTrapDictionary;
import com.cisco.nm.dcm.cs.ems.erl.notification.SnmpNotification;
import com.cisco.nm.dcm.cs.ems.exception.DcmEmsException;
import com.cisco.nm.dcm.cs.sysapi.ems.InfEventMsg;
import com.cisco.nm.dcm.cs.sysapi.ems.InfMsgBase;
import com.cisco.nm.lib.snmp.lib.MibStore;
import com.cisco.nm.lib.snmp.lib.SnmpException;
import com.cisco.nm.lib.snmp.lib.SnmpOid;
import com.cisco.nm.lib.snmp.lib.SnmpValue;
import com.cisco.nm.lib.snmp.lib.SnmpValueException;
import com.cisco.nm.lib.snmp.lib.SnmpVar;
import com.cisco.nm.lib.snmp.lib.SnmpVarbindList;
import com.cisco.nm.lib.snmp.lib.traps.SnmpTrapEvent;

import java.util.Date;
import java.util.HashMap;

public class SnmpTrapClassifier extends Classifier {
	public static final String SNMP_ATTRIBUTE_SEPERATOR = ";";
	/**
	 * Each EventAttributes built by either parse method takes the current value, and the counter
	 * then moves up by one.
	 */
	static int seqnum = 1;

    /** Constructor. */
    public SnmpTrapClassifier() {
        super();
    }

    /** Constructor. */
    public SnmpTrapClassifier(SnmpNotification trap) {
	super(trap, SnmpTrapDictionary.getInstance());
    }

    /**
     * Method to extract necessary information from the specific notification type.
     * @return the set of event attributes of the notification
     */
    @Override
    public EventAttributes parseNotification() {
    	EventAttributes attributes = null;
        try {
	// Only a NumberFormatException is turned into a null result; any other exception from this
	// cast or from parsing reaches the caller.
	SnmpNotification snnotification = (SnmpNotification) this.getNotification();
	SnmpTrapEvent trap = snnotification.getTrap();
	attributes = parseSnmpTrap(trap);
        } catch(NumberFormatException e) {
        	e.printStackTrace();
            return null;
        }
        return attributes;
    }

    public static EventAttributes OldparseSnmpTrap(SnmpTrapEvent snmp) { 
	String srcId; 
	String subject=null;
	int offset=0;
	int k;
	EventAttributes attributes=null;
	InfEventMsg.Severity e_severity = InfEventMsg.Severity.INFO;
	String text,trapName;
	debug("\n----Received Trap: " + (text=formatSNMP(snmp)));
	// V2 and V3 traps start their varbind list with sysUpTime and snmpTrapOID, but V1 traps do
	// not. A rule's source index is therefore moved down by two for V1, so index 4 reads varbind
	// 2.
	if (snmp.getVersion()==0 ) // snmp V1
		offset = -2;
	try{
     
	    srcId = snmp.getAgentIpAddress();
	    String RMOId = getRMOID(srcId);
		trapName = getTrapName(snmp);
		if (RMOId == null ){
			logCB(trapName + " SNMP trap from unmanaged device: getRMOId("+srcId+") = null");
			return null;
		}

	    InfMsgBase.Category e_category;
	    SnmpEventRule rule = SnmpTrapDictionary.getRule(trapName);
	    if (rule==null) {
		logCB("Trap " + trapName + " is not defined in SNMP trap dictionary");
		e_category = InfMsgBase.Category.LOG;
		}
	    else {
		    e_category = rule.getE_category();
		    e_severity = rule.getE_severity();
	    }
	    // An "ignore" action (matched case-insensitively) drops the trap before any attributes are
	    // built.
	    if (rule != null && rule.getAction() != null && rule.getAction().equalsIgnoreCase("ignore") ){
	    	logCB("Action in dictionary to ignore trap: " + trapName);
	    	return null;
	    } else {
	    	// With no rule the index is -1, so no subject is read from the varbinds.
	    	k = (rule != null) ? rule.getSourceindex() : -1;
	    
	    	if (k>=0)
	    		subject=snmp.getVarbindList().getStringValueAt(k+offset);
			attributes = new EventAttributes(trapName,e_category,e_severity,RMOId,subject,text);
			attributes.setSeqnum(seqnum++);
			// The document reference is the OID at varbind 1, the same position getTrapName reads
			// for V2/V3 traps.
			attributes.setDocref(snmp.getVarbindList().getSnmpOidAt(1).toString());
			attributes.pipe = InfMsgBase.Pipe.SNMP;
			logCB(trapName + " is normalized to: " + attributes);
	    }
	}
        catch(Exception e) {
        	logCB(e+"\nWhile parse trap: "+text);
        }
   
        return attributes;
    }
    /**
     * Returns true only when the dictionary has a rule for the name, and logs the miss otherwise.
     */
    public static boolean isManagedTrap(String trapName) {
    	boolean b = SnmpTrapDictionary.getRule(trapName) != null;
    	if (!b) logCB("Trap not defined in dictionary: " + trapName);
    	return b;
    }
    public static String getTrinityVCsrcId(SnmpVarbindList vblist, String trapName) {
    	int n = vblist.size();
    	String srcId = null;
		// k = -2 selects the second-to-last varbind, and linkUp/linkDown use the third-to-last.
		// With 6 varbinds, index 4 is checked (3 for link traps), and a match reads the string at
		// the next index.
		int k = -2;

		if (trapName.compareToIgnoreCase("linkUp")==0 || trapName.compareToIgnoreCase("linkDown")==0 ) k--;
		if (n<4){
			return null;
		}
		SnmpVar var = vblist.getSnmpVarAt(n+k); 
		try {
			String oid = MibStore.resolveOidToName(var.getOid().toString());
			if(oid.startsWith("clogOriginIDType")) {
				// The source id is returned only when that variable is a clogOriginIDType with
				// integer value 6. Otherwise, or on a value-type error, the result is null.
				if (var.getIntegerValue() == 6){
					srcId = vblist.getStringValueAt(n + k + 1);
				}
			}
		} 
		 catch (com.cisco.nm.lib.snmp.lib.SnmpValueException e){
			
		}
		return srcId;
    }
    public static String formatSNMP(SnmpTrapEvent trap) {
	SnmpVarbindList vb = trap.getVarbindList();
	String srcId = trap.getAgentIpAddress();
	// Produces text such as "Trap=name;SourceIP=ip;var1=val1;var2=val2", with one ";name=value"
	// per varbind from formatVarbind.
	String str = "Trap="+getTrapName(trap)+";SourceIP="+srcId;
	str += formatVarbind(vb);
	return str;
	}

    public static String formatVarbind(SnmpVarbindList vb) {   
	int n = vb.size();
	StringBuffer sb = new StringBuffer();
	for (int i=0; i< n; i++){
	    SnmpVar var = vb.getSnmpVarAt(i);
	    sb.append(";");
	    sb.append(formatVar(var));
	}
	String s = sb.toString();
	return s;
	}
    
    public static String formatVar(SnmpVar var) {
	String str;
	String instanceOID = "";
	String val=null;
	String instanceid=null;
	String vname = MibStore.resolveOidToName(var.getOid().toString());
	// A resolved name like "ifIndex.3" is split into base name "ifIndex" and instance "3". An
	// instance of "0" is not converted, and a failed conversion is logged and left out of the
	// text.
	int subid = vname.indexOf(".");
	if (subid>0){
		instanceOID = vname.substring(subid+1);
		vname = vname.substring(0,subid);
	if (instanceOID.compareTo("0")!=0) {
		try{
			instanceid = ERLDeviceManager.convertInstanceOId2String(vname, instanceOID);
		} catch (Exception e) {
			instanceid=null;
			logCB("Can't get instance Id for " + vname + ">>" + instanceOID);
		}
	} else {
		instanceid = null;
	}
	}
	val = getVarVal(var, vname);
		
	if (instanceid != null) vname = vname + ":" + instanceid;
	str = vname + "=" + val;
	return str;

	}
     
	public static String getTrapName( SnmpTrapEvent trap ) {
		String str=null;
		int snmpVer=trap.getVersion();
		boolean toName=true;
		try {
			switch( snmpVer ) {
				case 0 : // V1
					// For V1, the specific-trap number is appended to the enterprise OID before
					// resolving, unless it is 0.
					int subid = trap.getSpecificTrap();
					SnmpOid oid = trap.getEnterpriseOid();
					if( oid == null ) return null;
					if( subid != 0 ) oid.addToOid(subid);
					str = oid.toString();
					if( toName ) str = MibStore.resolveOidToName(str);
					// addToOid changed the trap's own enterprise OID, so its length is cut back to
					// leave the event as it was.
					if( subid != 0 ) oid.setLength(oid.getLength()-1);
					break;
				default : //V2 & V3
					oid = trap.getVarbindList().getSnmpOidAt(1);
					str = oid.toString();
					if( toName ) str = MibStore.resolveOidToName(str);
				break;
			}
		} catch( Exception e ) {}
			return str;
	}

	/**
	 * Returns the resolved MIB name with any instance suffix after the first dot removed.
	 */
	public static String getVarName(SnmpVar var) {
		String vname;
		SnmpOid oid = var.getOid();
		vname = MibStore.resolveOidToName(oid.toString());
		int subid = vname.indexOf(".");
		if( subid>0 )    vname = vname.substring(0,subid);
		return vname;
	}

	public static String getVarVal(SnmpVar var, String vname) {
		String str;
		SnmpValue val = var.getSnmpValue();
		str = val.toString();
		// Integer values (type 2) are mapped through MibStore to their named form. If that fails,
		// the raw toString text is kept.
		if(val.getType()==2) { //integer
			try {
				str = MibStore.nameAndValToStr(vname,var.getInteger32());
			} catch(SnmpValueException e){   //not resolvable: show value
			} catch(SnmpException e) {
			} catch (Exception e) {}		
		}
		return str;
	}
	
	public static void main(String args[]) {
	}
	     
	/**
	 * Stores base name → value and, when an instance id converts, "name.i" → instance id. A later
	 * varbind with the same base name overwrites the earlier entries. The returned piece looks
	 * like "name:inst<instanceOID>=value".
	 */
	public static String getVar(HashMap<String,String> map, SnmpVar var) {
		String str;
		String instanceOID = "";
		String instanceid=null;
		String vname = MibStore.resolveOidToName(var.getOid().toString());
		int subid = vname.indexOf(".");
		if (subid>0){
			instanceOID = vname.substring(subid+1);
			vname = vname.substring(0,subid);
			if (instanceOID.compareTo("0")!=0) {
			try{
				instanceid = ERLDeviceManager.convertInstanceOId2String(vname, instanceOID);
			} catch (DcmEmsException e) {
				instanceid=null;
				logCB("Can't get instance Id for " + vname + ":" + instanceOID);
			}
		} else {
			instanceid = null;
		}
		}
		String val = getVarVal(var, vname);

		map.put(vname, val); 
		if (instanceid != null){			
			map.put(vname+".i", instanceid);
			vname = vname + ":" + instanceid;
		}
		str = vname + "<"+ instanceOID+">"+ "=" + val;
		return str;
	}

	/**
	 * The map holds "Trap", "SourceIP", every varbind entry from getVar, and "toString()". The
	 * "toString()" text is built as "trap;ip;..." without the "Trap=" prefix used by formatSNMP.
	 */
	public static HashMap<String,String> SNMP2Map(SnmpTrapEvent trap) {
		HashMap<String,String> map= new HashMap<String, String>();
		SnmpVarbindList vb = trap.getVarbindList();
		int n = vb.size();
		String trapname,source;
		String str=getTrapName( trap );
		source = trap.getAgentIpAddress();
		// getTrapName returns null when no name can be resolved; the map then holds a null trap
		// name.
		map.put("Trap", trapname = str);
		map.put("SourceIP",source);
		str = str + ";" + source;		
	for (int i=0; i< n; i++){
	    SnmpVar var = vb.getSnmpVarAt(i);
	    str += (";" + getVar(map, var));
		}
	map.put("toString()",str);
	if (trapname == null) return map;
	// Sets a "Subject" key for two trap families. parseSnmpTrap uses it only if a rule's subsource
	// id names the key "Subject".
	if (trapname.startsWith("cesRealServerState")) {
		map.put("Subject", map.get("cesServerFarmRserverBackupPort.i"));
	} else
	if (trapname.startsWith("cesRserverState")) {
			map.put("Subject", map.get("cesRealServerName"));
	}
	return map;
	}
// Current snmp parsing method, replacing OldparseSnmpTrap()
    public static EventAttributes parseSnmpTrap(SnmpTrapEvent snmp) { 
	String srcId; 
	String subject=null;
	EventAttributes attributes=null;
	InfEventMsg.Severity e_severity = InfEventMsg.Severity.INFO;
	// Builds the flattened map first, so the logged text and the subject lookup both come from the
	// same map.
	HashMap<String, String> map = SNMP2Map(snmp);
	String text;
	text = map.get("toString()");
		debug("\n----Received Trap: " + text);
	logCB("Received Trap: " + text);
	String trapName;
	try{
     
	    srcId = map.get("SourceIP");
	    String RMOId = getRMOID(srcId);
		trapName = map.get("Trap");
		// Traps whose agent address has no RMO id are dropped as unmanaged.
		if (RMOId == null ){
			logCB(trapName + " SNMP trap from unmanaged device: " + srcId);
			return null;
		}

	    InfMsgBase.Category e_category;
	    SnmpEventRule rule = SnmpTrapDictionary.getRule(trapName);
	    // Without a rule the event is still built, with LOG category and the default INFO
	    // severity.
	    if (rule==null) {
				logCB("Trap " + trapName + " is not defined in SNMP trap dictionary");
				e_category = InfMsgBase.Category.LOG;
			}
	    else {
	    	if (rule.getAction() != null && rule.getAction().equalsIgnoreCase("ignore") ){
	    	logCB("Action in dictionary to ignore trap: " + trapName);
	    	return null;
	    	}
		    e_category = rule.getE_category();
		    e_severity = rule.getE_severity();
		    subject = rule.getSubsourceid();
	    }
	    // The rule's subsource id is a map key, so the subject becomes that varbind's value. It is
	    // null if the key is missing.
	    if (subject != null) subject=map.get(subject);
			attributes = new EventAttributes(trapName,e_category,e_severity,RMOId,subject,text);
			attributes.setSeqnum(seqnum++);
			// The size check keeps a single-varbind trap from reading past the list.
			if (snmp.getVarbindList().size() > 1) attributes.setDocref(snmp.getVarbindList().getSnmpOidAt(1).toString());
			attributes.pipe = InfMsgBase.Pipe.SNMP;
			debug(trapName + " is normalized to: " + attributes);
		ERLCallBackSNMPHandlerIf callback = ERLDeviceManager.getRegisteredTrapHandler(trapName);
		// The handler object is only tested for presence; the callback goes through RMOCallBack
		// with the trap name, RMO id, current time text and the full map.
		if (callback != null) {
			RMOCallBack.RMOCallback(trapName, RMOId, new Date(System.currentTimeMillis()).toString(), map);
		}		
	}
        catch(Exception e) {
        	logCB("Caught "+e+"\nWhile parse trap: "+text);
        }
   
        return attributes;
    }
    /**
     * Sends messages to the device manager's log under the "trap" tag.
     */
    public static void logCB( String msg) {
    	ERLDeviceManager.logMessage2CB("trap",msg);
    }
}
