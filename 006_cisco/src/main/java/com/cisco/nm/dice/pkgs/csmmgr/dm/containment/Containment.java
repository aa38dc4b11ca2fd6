/*
 * Discovers the module in the slot given by Descr.slotNo, checks it, and builds the module
 * configuration block from the feature models. init queues three requests: "show module" (parsed
 * by accept(InputStream) into a slot-keyed module table and a Chassis tree), a per-slot status
 * command handled by ShowStatus, and a running-config read handled by accept(CmdValuesStream). It
 * then checks the discovered module's type, status and software version. The version fields
 * _majVer, _minVer and _subVer are shared state that each parseVersion call overwrites, so any
 * version test reads whatever string was parsed last. generateDelivery wraps the output of every
 * feature model in one module command.
 */
package com.cisco.nm.dice.pkgs.csmmgr.dm.containment;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.Env;
import com.cisco.nm.dice.ModelController;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.base.dm.connect.ConnectionModel;
import com.cisco.nm.dice.pkgs.csmmgr.Descr;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.ft.FTModel;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.map.MapModel;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.natpool.NatpoolModel;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.policy.PolicyModel;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.probe.ProbeModel;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.reals.RealServerModel;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.scripts.ScriptsModel;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.serverfarm.ServerFarmModel;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.sticky.StickyModel;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.variable.VarModel;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.vlan.VlanModel;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.vservers.VserverModel;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.xml.XmlModel;
import com.cisco.nm.dice.transport.CliRequest;
import com.cisco.nm.dice.transport.CliResponseHandlerIf;
import com.cisco.nm.dice.transport.CmdValuesStream;
import com.cisco.nm.dice.transport.Request;
import com.cisco.nm.dice.transport.RequestPriority;
import com.cisco.nm.dice.transport.ShowRunRequest;
import com.cisco.nm.dice.transport.ShowRunResponseHandlerIf;
import com.cisco.nm.lib.scope.Row;
import com.cisco.nm.lib.scope.Scope;
import com.cisco.nm.lib.scope.Table;
import com.cisco.nm.util.Log;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Random;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Acts as the controller and also as the handler for both the module table output and the
 * running-config stream.
 */
public class Containment extends ModelController 
	implements CliResponseHandlerIf, ShowRunResponseHandlerIf,
			   Serializable {
	// -----------------------------------------------------------------------------

	public transient Containment _backup; 
	/**
	 * init blocks until this model reaches CONSTRUCTED before it queues any request.
	 */
	transient ConnectionModel _connModel; 
	
	/**
	 * Assigned on every generateDelivery call and receives the module command only when some
	 * feature produced sub-commands.
	 */
	private transient ConfigValues _cli;

	// -----------------------------------------------------------------------------
	
	public Component _root; 

	/**
	 * Written only as a side effect of isCSMS(Module), and read by isCSMS() and isCSCsa57458.
	 */
	boolean _isCSMwithSSL;

	/**
	 * CSM Module version variables
	 */
	int _majVer;   // e.g 2
	int _minVer;   // e.g 1
	int _subVer;   // e.g 9
	// -----------------------------------------------------------------------------

	/** module table, indexed by slot number */
	private Hashtable _modTab; 
	
	/** modulestable in vector form, for adding */
	private Vector _modVec;
	
	/**
	 * Equals the number of requests that init enqueues.
	 */
	protected int nofInitialRequests() {
		return 3;
	}
	
	public void init() throws Exception {
		_connModel.waitForState(ModelState.CONSTRUCTED);
		try {
			// This request's output is parsed by this object's accept(InputStream), which fills
			// _modTab.
			Request rq1 = _device._dc.enqRequest(new CliRequest(this, "show module", RequestPriority.DISCOVERY).setHandler(this));
			Request rq2 = _device._dc.enqRequest(new CliRequest(this, new StringBuffer().append("show module ContentSwitchingModule ").append(Descr.slotNo).append(" status").toString(), RequestPriority.DISCOVERY).setHandler(new ShowStatus(this)));
			// Sets the CLI parser version and grammar resource path after the first two requests
			// are queued and before the running-config request is queued.
			_device._dc.getCliContext().setCliParserInfo("12.1(13)E", "/com/cisco/nm/dice/pkgs/csmmgr/grammar/");
			Request rq3 = _device._dc.enqRequest(new ShowRunRequest(this, 300, this));
			// Only the module table is awaited here, because getModule reads _modTab, which parse
			// fills.
			rq1.waitForCompletion();
			// Null when the slot did not appear in any parsed table.
			Module m = getModule(Descr.slotNo);
			if(m == null)
				throw new DiceException("No CSM in slot {0}.", new StringBuffer().append("").append(Descr.slotNo).toString());
			
			// The plain type is tested first, so when it matches, isCSMS(Module) is never called
			// and _isCSMwithSSL stays at its previous value (false on a new object).
			if(isCSMModule(m)) {
				if(!isModuleUp(m))
					throw new DiceException("The CSM module in slot {0} is down.", new StringBuffer().append("").append(Descr.slotNo).toString());
			}	
			else if(isCSMS(m)) {
				if(!isModuleUp(m))
					throw new DiceException("CSM-S Module is down.", new StringBuffer().append("").append(Descr.slotNo).toString());
			}
			else
				throw new DiceException("No CSM in slot {0}.", new StringBuffer().append("").append(Descr.slotNo).toString());
			
			// check version number
			if(isCSMModule(m)) { // csm modules
				// Only the plain module type gets a version check; the CSM-S branch passes without
				// one.
				if(!isSupportedCSMVersion(m._swVersion)) {
					throw new DiceException("CSM software version {0} is not supported.", m._swVersion);
				}
			}
			// The other two requests are awaited so that the state change below happens only after
			// all three have finished.
			rq2.waitForCompletion();
			rq3.waitForCompletion();
		} catch(DiceException dex) {
			// Only the message survives; the DiceException's type and stack trace are not kept.
			// Other exceptions pass through unchanged.
			throw new Exception(dex.getMessage());
		}
		// Reached only when the module exists, is up and, for the plain type, runs a supported
		// version.
		changeState(ModelState.CONSTRUCTED);
	}
	
	// -----------------------------------------------------------------------------
	
	public String toAscii() {
		// Renders the component tree with a three-space indent, or a single null line before
		// discovery.
		StringBuffer sb = new StringBuffer();
		if(_root == null)
			sb.append("   null\n");
		else
			_root.toAscii(sb, "   ");
		return sb.toString();		
	}
	
	// -----------------------------------------------------------------------------
	// CliResponseHandlerIf
	// -----------------------------------------------------------------------------
	
	public void accept(InputStream in) throws Exception {
		// Decodes the stream with the platform default charset.
		BufferedReader rdr = new BufferedReader(new InputStreamReader(in));
		parse(rdr);
	}
	
	/**
	 * Reads fixed-width tables until the parser returns null and tells them apart by a column
	 * header. Because lookupModule creates modules on demand, the tables can come in any order and
	 * still merge into one Module per slot. Both collections are recreated, so each call discards
	 * earlier results.
	 */
	private void parse(BufferedReader rdr) throws Exception {
		_modTab = new Hashtable();
		_modVec = new Vector();
		for(;;) {
			Table t = Scope.parseFixedWidthTable(rdr);
			if(t == null)
				break;

			// This table supplies slot, port count, description, model and serial number.
			if(t.getColumnHeader("card_type") != null) {
				int n = t.length();
				for(int i = 0; i < n; i++) {
					Row r = t.getRow(i);
					// A non-numeric mod cell throws NumberFormatException and aborts the whole
					// parse.
					int slotNo = Integer.parseInt(r.getElement("mod"));
					Module m = lookupModule(slotNo);
					String model = r.getElement("model");
					m._slotNumber = slotNo;
					m._portCount = Integer.parseInt(r.getElement("ports"));
					m._descr = r.getElement("card_type");
					m._model = model;
					m._serialNo = r.getElement("serial_no_");
					// Hyphens become underscores so the model matches enum constant names. For
					// example, "WS-X6066-SLB-APC" becomes "WS_X6066_SLB_APC", which is
					// BladeType.WS_X6066_SLB_APC.
					m._bladeType= BladeType.lookupEnum(model.replace('-', '_'));
				}
			} else if(t.getColumnHeader("mac_addresses") != null) {
				int n = t.length();
				for(int i = 0; i < n; i++) {
					Row r = t.getRow(i);
					Module m = lookupModule(Integer.parseInt(r.getElement("mod")));
					m._hwVersion = r.getElement("hw");
					m._fwVersion = r.getElement("fw");
					m._swVersion = r.getElement("sw");
					m._status = ModuleStatusType.lookupEnum(r.getElement("status"));
				}
			} else if(t.getColumnHeader("sub_module") != null) {
				int n = t.length();
				for(int i = 0; i < n; i++) {
					Row r = t.getRow(i);
					int slotNo = Integer.parseInt(r.getElement("mod"));
					// Sub modules are kept out of _modTab, so getModule and the supervisor scans
					// never see them.
					Module sm = new Module(); // create new sub module
					sm._slotNumber = slotNo;
					sm._descr     = r.getElement("sub_module");
					sm._model     = r.getElement("model");
					sm._serialNo  = r.getElement("serial");
					sm._hwVersion = r.getElement("hw");
					sm._status    = ModuleStatusType.lookupEnum(r.getElement("status"));
					
					// add sub module to parent (aka module)
					Module pm = lookupModule(slotNo);
					// Grows the child array by one per row, keeping row order.
					if(pm._subComponents == null) {
						pm._subComponents = new Component[] { sm };
					} else {
						Component[] scs = new Component[pm._subComponents.length + 1];
						System.arraycopy(pm._subComponents, 0, scs, 0, pm._subComponents.length);
						pm._subComponents = scs;
						pm._subComponents[pm._subComponents.length - 1] = sm;
					}
				}
			}
		}
		
		// Modules become children of a new Chassis in the order each slot was first seen in any
		// table.
		Component[] cs = new Component[_modVec.size()];
		_modVec.copyInto(cs);
		_root = new Chassis();
		_root._subComponents = cs;
		
		// The vector is only needed while parsing; _modTab stays for later slot lookups.
		_modVec = null;
	}
	
	/**
	 * Get-or-create: a new Module is registered in both _modTab and _modVec, so it appears exactly
	 * once in the tree.
	 */
	private Module lookupModule(int slotNo) {
		Integer key = new Integer(slotNo);
		Object o = _modTab.get(key);
		if(o != null)
			return (Module)o;
		Module m = new Module();
		_modTab.put(key, m);
		_modVec.addElement(m);
		return m;
	}
		
	/**
	 * Returns null for any slot absent from the last parse.
	 */
	public Module getModule(int slotNo) {
		return (Module)_modTab.get(new Integer(slotNo));
	}
	
	// -----------------------------------------------------------------------------
	// ShowRunResponseHandlerIf
	// -----------------------------------------------------------------------------
	
	public void accept(CmdValuesStream cvs) throws Exception {
		// ip slb mode MODE <CR> init_set_sources
		for(;;) {
			// Reads commands until the stream returns null.
			CmdValues cv = cvs.read();
			if(cv == null)
				break;
			// Stops at the first "ip slb mode" command. A MODE value of "csm" fails discovery, and
			// any other value ends the loop without reading the remaining commands.
			if(cv.getCmdName().equals("ip")
			   && cv.containsKey("slb")
			   && cv.containsKey("mode")
			   && cv.containsKey("MODE"))
			{
				if(cv.getValue("MODE").compareTo("csm") == 0) {
					throw new Exception("\"CSM\" load-balancing mode is not supported.");
				}
				break;
			}
		}
		if(Env.verbose)
			Log.println("running config parsed.");
	}
	
	// -----------------------------------------------------------------------------
	
	public int[] getModuleSlotNumbers() {
		// Returns an empty array before discovery or when no modules were parsed.
		if(_root == null || _root._subComponents == null)
			return new int[0];
		Component[] cs = _root._subComponents;
		int[] a = new int[cs.length];
		int dst = 0;
		// Only direct Module children are collected, then the array is trimmed. For example,
		// children Module(3), Component, Module(5) give [3, 5].
		for(int i = 0; i < cs.length; i++) {
			Component c = cs[i];
			if(c instanceof Module)
				a[dst++] = ((Module)c)._slotNumber;
		}
		if(dst < cs.length) {
			int[] na = new int[dst];
			System.arraycopy(a, 0, na, 0, dst);
			a = na;
		}
		return a;
	}

	//---------------------------------------------------------------------------------------------
	
	Random _rnd = new Random();

	/**
	 * Picks one of three component kinds at random. Only the Module kind uses no, for its slot and
	 * its numbered placeholder strings.
	 */
	Component createDummyComponent(int no) {
		switch(_rnd.nextInt(3)) {
			case 0: {
				Chassis c = new Chassis();
				c._modelNumber 	= "dummy modelNumber";
				c._partNumber 	= "dummy partNumber";
				c._swVersion 	= "dummy swVersion";
				c._hwVersion 	= "dummy hwVersion";
				return c;
			}
			case 1: {
				return new Component();
			}
			case 2: {
				Module m = new Module();
				m._slotNumber = no;
				m._descr	  	= new StringBuffer().append("descr ").append(no).toString();
				m._model      	= new StringBuffer().append("model ").append(no).toString();
				m._serialNo   	= new StringBuffer().append("serialNo ").append(no).toString();
				m._hwVersion  	= new StringBuffer().append("hwVersion ").append(no).toString();
				m._fwVersion  	= new StringBuffer().append("fwVersion ").append(no).toString();
				m._swVersion  	= new StringBuffer().append("swVersion ").append(no).toString();
				m._status     	= ModuleStatusType.Ok;
				m._portCount  	= 0;
				return m;
			}
		}
		// Not reached, because nextInt(3) only returns 0, 1 or 2.
		return null;
	}
	
	/**
	 * For each of n components, walks down a random depth of 0 to 3, choosing a random child at
	 * each level. It stops early at a node without children and gives it a single child, otherwise
	 * it appends to the node reached. _root must be non-null.
	 */
	void addDummyComponents(int n) {
		System.currentTimeMillis();
		for(int j = 0; j < n; j++) {
			Component c = _root;
			int i = 0;
			int depth = _rnd.nextInt(4);
			for(;;) {
				if(c._subComponents == null) {
					c._subComponents = new Component[] { createDummyComponent(j) };

					c = c._subComponents[0];
					break;
				}
				if(i < depth) {
					c = c._subComponents[_rnd.nextInt(c._subComponents.length)];
					i++;
				} else {
					Component[] cs = new Component[c._subComponents.length + 1];
					System.arraycopy(c._subComponents, 0, cs, 0, c._subComponents.length);
					cs[c._subComponents.length] = createDummyComponent(j);
					c._subComponents = cs;
					break;
				}
			}
		}
	}	

	// ---------------------------------------------------------------------------------------
	
	boolean isCSMModule(Module m) {
		// Identity comparison against a single enum constant; any other blade type is false.
		if(m._bladeType == BladeType.WS_X6066_SLB_APC)
			return true;
		return false;
	}

	boolean isCSMS(Module m) {
		// Overwrites _isCSMwithSSL on every call, so a later call on another module changes what
		// isCSMS() returns.
		if(m._bladeType == BladeType.WS_X6066_SLB_S_K9) { 
			_isCSMwithSSL = true;
			return _isCSMwithSSL;
		} 
		else {
			_isCSMwithSSL = false;
			return _isCSMwithSSL;
		}
	}

	public boolean isCSMS() {
		return _isCSMwithSSL;
	}

	boolean isModuleUp(Module m) {
		// Only Down counts as not up; every other status, including null, is treated as up.
		if(m._status == ModuleStatusType.Down)
			return false;
		else 
			return true;
	}
	
	/**
	 * True when any module whose model contains "720" sits in slot 1, 2, 5, 6, 7 or 8. The match
	 * is case-sensitive.
	 */
	public boolean isSup720() {
		boolean sup720 = false;
		Enumeration e = _modTab.keys();
		while(e.hasMoreElements()) {
			Module m = (Module) _modTab.get(e.nextElement());
			if(m._model.indexOf("720") != -1){
				if(m._slotNumber == 1 ||
				   m._slotNumber == 2 ||
				   m._slotNumber == 5 ||
				   m._slotNumber == 6 ||
				   m._slotNumber == 7 ||
				   m._slotNumber == 8) {
					sup720 = true;
					break;
				}
			}
		}
		return sup720;
	}

	public boolean isSupTwo() {
		boolean supTwo = false;
		Enumeration e = _modTab.keys();
		while(e.hasMoreElements()) {
			Module m = (Module) _modTab.get(e.nextElement());
			// Same slot rule as isSup720, but matches the case-sensitive substring "supervisor 2".
			if(m._model.indexOf("supervisor 2") != -1){
				if(m._slotNumber == 1 ||
				   m._slotNumber == 2 ||
				   m._slotNumber == 5 ||
				   m._slotNumber == 6 ||
				   m._slotNumber == 7 ||
				   m._slotNumber == 8) {
					supTwo = true;
					break;
				}
			}
		}
		return supTwo;
	}
	
	// check CSM version number
	boolean isSupportedCSMVersion(String csmver) {
		// The minimum accepted version is 3.1(4). For example, 3.1(3) and 2.9(9) are rejected,
		// while 3.1(4), 3.2(0) and 4.0(0) are accepted.
		boolean c420 = true;
		parseVersion(csmver);
		if(_majVer < 3) {
			c420 = false;
		} else if((_majVer == 3) && (_minVer < 1)) {
			c420 = false;
		} else if((_majVer == 3) && (_minVer == 1) && (_subVer < 4)) {
			c420 = false;
		}

		return c420;
	}
	
	// version string parser
	void parseVersion(String csmver) {
		
		// Null or empty input returns early and leaves all three fields at their previous values.
		if(csmver == null || csmver.length() == 0)
			return;
		StringTokenizer tok = new StringTokenizer(csmver, ".");
		if(tok.hasMoreTokens()) {
			String major = tok.nextToken();
			// A non-numeric major part throws out of this method, because it is outside the try.
			_majVer = Integer.parseInt(major);
		}
		// Minor and sub are reset before parsing, so any part that cannot be parsed reads as 0.
		_minVer = 0;
		_subVer = 0;
		try {
			// Tracing "4.2(1)": the text after the first dot is "2(1)", which gives minor 2; the
			// text after "(" is "1)", which gives sub 1. For "3.1" there is no "(", so the whole
			// string is tokenized, parseInt fails, and _subVer stays 0.
			String newStr = csmver.substring(csmver.indexOf(".")+1);
			StringTokenizer newtok = new StringTokenizer(newStr, "(");
			String minor = newtok.nextToken();
			_minVer = Integer.parseInt(minor);
			newStr = csmver.substring(csmver.indexOf("(")+1);
			newtok = new StringTokenizer(newStr, ")");
			String minorSub = newtok.nextToken();
			_subVer = Integer.parseInt(minorSub);
		}
		catch (Exception ex) {
		}
	}

	/**
	 * Parses the software version of the module in Descr.slotNo and applies separate thresholds
	 * depending on the stored CSM-S flag. For other types, 4.1(3), 4.2(0) and any 3.x return true,
	 * while 4.2(1) and 5.x return false. For CSM-S, 1.x, 2.1(0) and minor 0 return true.
	 */
	public boolean isCSCsa57458() {
		Module m = getModule(Descr.slotNo);
		parseVersion(m._swVersion);
		if(isCSMS()) {
			if(_majVer < 2) {
				return true;
			} else if(_minVer == 1) {
				if(_subVer < 1 && _majVer == 2)
					return true;
			} else if(_minVer < 2) {
				return true;
			}
		} else {
			if(_majVer > 4) {
				return false;
			} else if(_majVer < 4) {
				return true;
			} else {
				if(_minVer == 1) {
					if(_subVer < 4)
						return true;
				} else {
					if(_minVer < 2)
						return true;
					if(_subVer < 1 && _minVer == 2)
						return true;
				}
			}
		}
		return false;
	}
	
	protected void generateDelivery() {
		// Takes the delivery container from the configuration CLI context; the module command is
		// added to it at the end.
		_cli = _device._dc.getConfTCliContext().getDelivery();
		CmdValues cmd = new CmdValues("module");
		cmd.addValue("ContentSwitchingModule","ContentSwitchingModule");
		cmd.addValue("MODULE-NUMBER",new StringBuffer().append("").append(Descr.slotNo).toString());
		// Marks the module command with action code 1.
		cmd.setAction(1);
		
		ConfigValues subCmdCfg = new ConfigValues();
		// Every feature model gets the same subCmdCfg and is called in the fixed order below.
		cmd.setModeCmdsValues(subCmdCfg);
		 
		/* VLANs */
		VlanModel _vlanModel = (VlanModel) _device.getModel(vlanModelClass==null?(vlanModelClass=classForName("com.cisco.nm.dice.pkgs.csmmgr.dm.features.vlan.VlanModel")):vlanModelClass);
		_vlanModel.generateDelivery(subCmdCfg);

		/* NATPOOLs */
		NatpoolModel _npModel = (NatpoolModel) _device.getModel(natpoolModelClass==null?(natpoolModelClass=classForName("com.cisco.nm.dice.pkgs.csmmgr.dm.features.natpool.NatpoolModel")):natpoolModelClass);
		_npModel.generateDelivery(subCmdCfg);

		/* PROBEs */
		ProbeModel _pbModel = (ProbeModel) _device.getModel(probeModelClass==null?(probeModelClass=classForName("com.cisco.nm.dice.pkgs.csmmgr.dm.features.probe.ProbeModel")):probeModelClass);
		_pbModel.generateDelivery(subCmdCfg);

		/* MAPs */
		MapModel _mpModel = (MapModel) _device.getModel(mapModelClass==null?(mapModelClass=classForName("com.cisco.nm.dice.pkgs.csmmgr.dm.features.map.MapModel")):mapModelClass);
		_mpModel.generateDelivery(subCmdCfg);

		/* REAL Servers */
		RealServerModel _rsModel = (RealServerModel) _device.getModel(realServerModelClass==null?(realServerModelClass=classForName("com.cisco.nm.dice.pkgs.csmmgr.dm.features.reals.RealServerModel")):realServerModelClass);
		_rsModel.generateDelivery(subCmdCfg);

		/* SERVER FARMs */
		ServerFarmModel _sfModel = (ServerFarmModel) _device.getModel(serverFarmModelClass==null?(serverFarmModelClass=classForName("com.cisco.nm.dice.pkgs.csmmgr.dm.features.serverfarm.ServerFarmModel")):serverFarmModelClass);
		_sfModel.generateDelivery(subCmdCfg);

		/* STICKYs */
		StickyModel _stModel = (StickyModel) _device.getModel(stickyModelClass==null?(stickyModelClass=classForName("com.cisco.nm.dice.pkgs.csmmgr.dm.features.sticky.StickyModel")):stickyModelClass);
		_stModel.generateDelivery(subCmdCfg);
		
		/* POLICYs */
		PolicyModel _plModel = (PolicyModel) _device.getModel(policyModelClass==null?(policyModelClass=classForName("com.cisco.nm.dice.pkgs.csmmgr.dm.features.policy.PolicyModel")):policyModelClass);
		_plModel.generateDelivery(subCmdCfg);

		/* VSERVERs */
		VserverModel _vsModel = (VserverModel) _device.getModel(vserverModelClass==null?(vserverModelClass=classForName("com.cisco.nm.dice.pkgs.csmmgr.dm.features.vservers.VserverModel")):vserverModelClass);
		_vsModel.generateDelivery(subCmdCfg);

		/* XML */
		XmlModel _xmlModel = (XmlModel) _device.getModel(xmlModelClass==null?(xmlModelClass=classForName("com.cisco.nm.dice.pkgs.csmmgr.dm.features.xml.XmlModel")):xmlModelClass);
		_xmlModel.generateDelivery(subCmdCfg);

		/* FT */
		FTModel _ftModel = (FTModel) _device.getModel(ftModelClass==null?(ftModelClass=classForName("com.cisco.nm.dice.pkgs.csmmgr.dm.features.ft.FTModel")):ftModelClass);
		_ftModel.generateDelivery(subCmdCfg);

		/* variable */
		VarModel _varModel = (VarModel) _device.getModel(varModelClass==null?(varModelClass=classForName("com.cisco.nm.dice.pkgs.csmmgr.dm.features.variable.VarModel")):varModelClass);
		_varModel.generateDelivery(subCmdCfg);

		/* SCRIPTs */
		ScriptsModel _scriptsModel = (ScriptsModel) _device.getModel(scriptsModelClass==null?(scriptsModelClass=classForName("com.cisco.nm.dice.pkgs.csmmgr.dm.features.scripts.ScriptsModel")):scriptsModelClass);
		_scriptsModel.generateDelivery(subCmdCfg);
		
		/* sub delivery */
		if(!subCmdCfg.isEmpty())
			// if not empty add to the device cli context
			_cli.addCmdValues(cmd);

	}
	static Class vlanModelClass;
	static Class natpoolModelClass;
	static Class probeModelClass;
	static Class mapModelClass;
	static Class realServerModelClass;
	static Class serverFarmModelClass;
	static Class stickyModelClass;
	static Class policyModelClass;
	static Class vserverModelClass;
	static Class xmlModelClass;
	static Class ftModelClass;
	static Class varModelClass;
	static Class scriptsModelClass;


	/**
	 * Turns a missing class into a NoClassDefFoundError that carries the ClassNotFoundException as
	 * its cause, so callers need no checked-exception handling.
	 */
	static Class classForName(String className)
	{
		Class d;
		try
		{
			d = Class.forName(className);
		}
		catch (ClassNotFoundException ex)
		{
			NoClassDefFoundError error;
			(error = new NoClassDefFoundError()).initCause((Throwable)ex);
			throw error;
		}
		return d;
	}
	
}
