/*
 * Gathers a switch's software version, uptime, module statistics, scripts and file listings, and
 * answers version-based feature checks from them. init waits for the connection model, then queues
 * "show version" with this object as handler and ten more CLI requests handled by helper objects
 * that are given this model. It then waits on those ten and turns the five utilization strings
 * into integers. accept(InputStream) parses the version reply, sets the version and boot-time
 * fields and marks the model CONSTRUCTED. The is...Supported checks read _iosVersion, so they
 * return false until that reply has arrived.
 */
package com.cisco.nm.dice.pkgs.csmmgr.dm.system;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.ModelController;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.base.dm.connect.ConnectionModel;
import com.cisco.nm.dice.pkgs.csmmgr.Descr;
import com.cisco.nm.dice.pkgs.csmmgr.dm.containment.Containment;
import com.cisco.nm.dice.transport.CliRequest;
import com.cisco.nm.dice.transport.CliResponseHandlerIf;
import com.cisco.nm.dice.transport.CmdValuesStream;
import com.cisco.nm.dice.transport.Request;
import com.cisco.nm.dice.transport.RequestPriority;
import com.cisco.nm.dice.transport.ShowRunResponseHandlerIf;
import com.cisco.nm.lib.cmdsvc.Response;
import com.cisco.nm.lib.scope.Scope;
import com.cisco.nm.util.Helper;
import com.cisco.nm.util.ProgressIf;
import com.cisco.nm.xms.cliparser.IosVersion;

import java.io.InputStream;
import java.io.Serializable;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Both accept methods are the response callbacks of the two handler interfaces; each ends by
 * moving the model to CONSTRUCTED.
 */
public class SystemModel extends ModelController
	implements CliResponseHandlerIf, ShowRunResponseHandlerIf, Serializable {
	
	/**
	 * Transient fields are skipped by serialization, so a deserialized copy has them null.
	 */
	public transient SystemModel _backup;
	private transient ConnectionModel _connectionModel;
	private transient Containment _contModel;
	public String _iosVersion;
	public long _upSince;
	public long _uptime;
	public String createdConns;
	public String destroyedConns;
	public String currentConns;
	public String timedoutConns;
	public String failedConns;
	public String l4LBDecisions;
	public String l4RejConns;
	public String l7LBDecisions;
	public String l4RConnections;
	public String l7RConnections;
	public String overflowErrors;
	public String redundantStatus;
	/**
	 * Raw utilization strings such as "12%", turned into the matching _v integers at the end of
	 * init.
	 */
	String _IXP1;
	String _IXP2;
	String _IXP3;
	String _IXP4;
	String _IXP5;
	public int _IXP1_v;
	public int _IXP2_v;
	public int _IXP3_v;
	public int _IXP4_v;
	public int _IXP5_v;
	public Hashtable _runningScripts = new Hashtable();
	public Hashtable _networkScripts = new Hashtable();
	public Vector _showrunScriptfiles = new Vector();
	public Vector _bootFlashFiles = new Vector();
	public Vector _supBootFlashFiles = new Vector();
	public Vector _supSlot0Files = new Vector();
	public Vector _disk0Files = new Vector();
	public Vector _systemFiles = new Vector();
	public Vector _nvramFiles = new Vector();
	public Vector _newScriptfiles = new Vector();
	public Vector _deletedScriptfiles = new Vector();
	public Vector _reloadedScriptfiles = new Vector();
	public Vector _allScriptNames = new Vector();

	/**
	 * Runs "write mem" in enabled mode and returns an HTML fragment of the hostname in bold, a
	 * rule and the raw response. Any exception is printed and passed on to the caller, so a failed
	 * send returns no fragment.
	 */
	public String writeConfig(ProgressIf progIf) throws DiceException {
		String dispStr = new String();
		
    	try {
    		progIf.info("Saving configuration for the supervisor");
    		progIf.next();
    		Response resp = _device._dc.getEnabledCliContext().getCmdSvc().send("write mem");
    		dispStr += "<B>" + _device._dc._hostname + "</B>";
    		dispStr += "<HR>";
    		dispStr += resp.data;
    		dispStr += "<BR>";
    	}catch(Exception ex) {
    		ex.printStackTrace();
    		if(ex instanceof DiceException)
    			throw (DiceException) ex;
    		throw new RuntimeException(ex);
    	}
    	
    	return dispStr;
   	}
	
	// Parses the leading digits of the minor2 string, -1 if there are none
	private int getMinor2(String minor2) {
		String subStr = new String();
		for(int i=0; i< minor2.length(); i++) {
			if(Character.isDigit(minor2.charAt(i)))
				subStr += minor2.charAt(i);
			else
				break;
		}
		try {
			int ver = Integer.parseInt(subStr);
			return ver;
		}catch(Exception ex) {
			return -1;
		}
	}
	
	/**
	 * Trace: 12.2(17) is true and 12.2(14) is false. 12.3 is false because the first branch
	 * requires minor exactly 2. 12.1(13) is false but 12.1(19) is true, and a major below 12 is
	 * true.
	 */
	public boolean isSupported() {
		if(Helper.isEmpty(_iosVersion)) {
			return false; 
		}
		IosVersion iosver = new IosVersion(_iosVersion);
		int minor2 = iosver._minor2;
		// A minor2 of -1 means the parsed number was absent, so the leading digits of the raw text
		// are used instead.
		if(iosver._minor2 == -1)
			minor2 = getMinor2(iosver._minor2Str);
					
		if(iosver._major >= 12 && iosver._minor >=2) {
			if( (iosver._minor == 2) && (minor2 >= 17) )
				return true;
			return false;
		}				
		else if(iosver._major >=12 && iosver._minor >= 1 && minor2 < 19) {
			return false;
		}

		else
			return true;
	}

	/**
	 * The first two branches compare the version text and suffix lexicographically with compareTo,
	 * so "17e" passes the "17d" bound and "SXC" passes "SXB". They also require minor2 exactly 17
	 * and apply only to the matching supervisor type.
	 */
	public boolean isBackendSSLSupported() {
		if(Helper.isEmpty(_iosVersion)) {
			return false; 
		}
		IosVersion iosver = new IosVersion(_iosVersion);
		int minor2 = iosver._minor2;
		if(iosver._minor2 == -1)
			minor2 = getMinor2(iosver._minor2Str);
				
		if(_contModel.isSupTwo() && 
				(iosver._major >= 12 && iosver._minor > 1 && minor2 == 17) &&
			 iosver._minor2Str.compareTo("17d") >= 0 && iosver._suffix.compareTo("SXB") >= 0) {
			return true;
		}				
		else if(_contModel.isSup720() && 
			       (iosver._major >= 12 && iosver._minor > 1 && minor2 == 17) &&
			      iosver._minor2Str.compareTo("17b") >= 0 && iosver._suffix.compareTo("SXA") >= 0 ) {
			return true;
		}
		else if( (iosver._major >= 12 && iosver._minor > 1) &&
				 (minor2 >= 18 && iosver._suffix.startsWith("SXD")) ) {
			return true;
		}
		else {
			try {
				// Blocks until the containment model is built before asking isCSMS. Any failure is
				// printed and counts as unsupported.
				_contModel.waitForState(ModelState.CONSTRUCTED);
				if(!_contModel.isCSMS())
					return false;
				else
					return true;
			}catch(Exception ex) {
				ex.printStackTrace();
				return false;
			}
		}
	}

	public boolean isCSM4_1_FeaturesSupported() {
		if(Helper.isEmpty(_iosVersion)) {
			return false; 
		}
		IosVersion iosver = new IosVersion(_iosVersion);
		int minor2 = iosver._minor2;
		if(iosver._minor2 == -1)
			minor2 = getMinor2(iosver._minor2Str);
					
		// 12.1 needs release 19 or later, while later minors need 18. Release 17 needs text of
		// "17a" or more and an "SX" suffix.
		if(iosver._major >=12 && iosver._minor == 1 && minor2 >= 19) {
			return true;
		}
		else if(iosver._major >= 12 && iosver._minor > 1 && minor2 >=18) {
			return true;
		}
		else if( (iosver._major >= 12 && iosver._minor > 1 && minor2 == 17) &&
			 iosver._minor2Str.compareTo("17a") >= 0 && iosver._suffix.startsWith("SX")) {
			return true;
		}
		else {		
			return false;				
		}
	}
	
	public boolean isCSM4_2_FeaturesSupported() {
		if(Helper.isEmpty(_iosVersion)) {
			return false; 
		}
		IosVersion iosver = new IosVersion(_iosVersion);
		int minor2 = iosver._minor2;
		if(iosver._minor2 == -1)
			minor2 = getMinor2(iosver._minor2Str);
					
		// For release 18 the full string must end in "SXD3" or sort at or after "12.2(18)SXD3".
		// "12.2(18)SXD5" passes, while "12.2(18)SX" sorts lower and fails; release 19 or later
		// passes at once.
		if(iosver._major >=12 && iosver._minor == 2 && minor2 >= 18) {
			if(minor2 == 18 ) {
				if(_iosVersion.endsWith("SXD3") || (_iosVersion.compareTo("12.2(18)SXD3") >=0))
					return true;
			}
			else
				return true;
		}	
		
		return false;
	}
	
	protected int nofInitialRequests() {
		return 1;
	}
	
	/**
	 * Loads the CLI grammar before any request is queued, then waits for the connection model so
	 * the requests have a session.
	 */
	public void init() throws Exception {
		_device._dc.getCliContext().setCliParserInfo("12.1(13)E",
						"/com/cisco/nm/dice/pkgs/csmmgr/grammar/");
		
		_connectionModel.waitForState(ModelState.CONSTRUCTED);

		// This is the only request whose handler is this object. It is not waited on here; its
		// reply arrives through accept(InputStream).
		_device._dc.enqRequest(new CliRequest(this, "show version", RequestPriority.DISCOVERY).setHandler(this));
		
		Request rq1 = _device._dc.enqRequest(new CliRequest(this, "show module ContentSwitchingModule " + 
			Descr.slotNo + " stats", RequestPriority.DISCOVERY).setHandler(new ShowStats(this)));

		Request rq2 = _device._dc.enqRequest(new CliRequest(this, "show module ContentSwitchingModule " + 
			Descr.slotNo + " tech util", RequestPriority.DISCOVERY).setHandler(new ShowUtilization(this)));
			
		Request rq3 = _device._dc.enqRequest(new CliRequest(this, "show module ContentSwitchingModule " + 
			Descr.slotNo + " ft", RequestPriority.DISCOVERY).setHandler(new ShowRedundancy(this)));
			
		Request rq4 = _device._dc.enqRequest(new CliRequest(this, "show module ContentSwitchingModule " + 
			Descr.slotNo + " script", RequestPriority.DISCOVERY).setHandler(new ShowScripts(this)));

		Request rq5 = _device._dc.enqRequest(new CliRequest(this, "dir bootflash:", RequestPriority.DISCOVERY).setHandler(new ShowDir(this)));
		
		Request rq6 = _device._dc.enqRequest(new CliRequest(this, "dir disk0:", RequestPriority.DISCOVERY).setHandler(new ShowDirDisk(this)));

		Request rq7 = _device._dc.enqRequest(new CliRequest(this, "dir sup-bootflash:", RequestPriority.DISCOVERY).setHandler(new ShowDirSupBootFlash(this)));
		
		Request rq8 = _device._dc.enqRequest(new CliRequest(this, "dir system:", RequestPriority.DISCOVERY).setHandler(new ShowDirSystem(this)));
		
		Request rq9 = _device._dc.enqRequest(new CliRequest(this, "dir nvram:", RequestPriority.DISCOVERY).setHandler(new ShowDirNvram(this)));
	
		Request rq10 = _device._dc.enqRequest(new CliRequest(this, "dir slot0:", RequestPriority.DISCOVERY).setHandler(new ShowDirSupSlot(this)));
                          	    
		// All ten waits must finish before the _IXP strings are read, because ShowUtilization is
		// the handler of the utilization request.
		rq1.waitForCompletion();
		rq2.waitForCompletion();
		rq3.waitForCompletion();
		rq4.waitForCompletion();
		rq5.waitForCompletion();
		rq6.waitForCompletion();
		rq7.waitForCompletion();
		rq8.waitForCompletion();
		rq9.waitForCompletion();
		rq10.waitForCompletion();

		// Utilization values come as percentages, e.g. "12%"
		_IXP1_v = new Integer(_IXP1.substring(0, _IXP1.indexOf('%'))).intValue();
		_IXP2_v = new Integer(_IXP2.substring(0, _IXP2.indexOf('%'))).intValue();
		_IXP3_v = new Integer(_IXP3.substring(0, _IXP3.indexOf('%'))).intValue();
		_IXP4_v = new Integer(_IXP4.substring(0, _IXP4.indexOf('%'))).intValue();
		_IXP5_v = new Integer(_IXP5.substring(0, _IXP5.indexOf('%'))).intValue();
	}

	public void accept(InputStream in) throws Exception {
		ShowVersion sv = new ShowVersion();
		sv.load(in);
		_iosVersion = sv._version;
		// The uptime is treated as milliseconds, as the subtraction from currentTimeMillis
		// requires.
		_uptime = Scope.parseUpTime(sv._uptime);
		
		// Boot time, rounded to the nearest minute
        	long now = System.currentTimeMillis();
        	// Adding 30 s before dividing down to whole minutes rounds to the nearest minute.
        	// Example: if now minus uptime is 125,000 ms, adding 30,000 gives 155,000, /60,000
        	// gives 2, and ×60,000 gives 120,000.
        	_upSince = (now - _uptime + 30*1000)/(60*1000)*(60*1000);
		changeState(ModelState.CONSTRUCTED);
	}
			
	public void accept(CmdValuesStream cvs) throws Exception {
		// The value stream is not read; its arrival alone marks the model built.
		changeState(ModelState.CONSTRUCTED);
	}
	
	protected void generateDelivery() {}
}
