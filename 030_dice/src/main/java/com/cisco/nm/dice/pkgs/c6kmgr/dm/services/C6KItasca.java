/*
 * Models a service blade in a chassis slot. It keeps the blade's login credentials in the device's
 * DAA repository, builds a CLI context for the blade, and turns the blade's settings into
 * configuration commands. checkBladeCC must run first: it creates _bladeCC and the "conf t"
 * submode context that generateDelivery(Blade) writes blade commands into. generateDelivery
 * compares this object with a backup copy of the same class. Vlan-group changes go to the switch's
 * own conf t delivery. Hostname, route, interface, management-policy, ssh and optional username
 * commands go to the blade's delivery.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.dm.services;

import com.cisco.nm.dice.daa.DAA;
import com.cisco.nm.dice.daa.DAARepositoryIf;
import com.cisco.nm.dice.daa.DAAType;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.features.containment.dm.Module;
import com.cisco.nm.dice.pkgs.features.containment.dm.ModuleStatusType;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.VlanInterface;
import com.cisco.nm.dice.transport.CliContext;
import com.cisco.nm.dice.transport.CmdValuesStream;
import com.cisco.nm.dice.transport.DeliveryOption;
import com.cisco.nm.dice.transport.ShowRunResponseHandlerIf;
import com.cisco.nm.lib.cmdsvc.CmdSvc;
import com.cisco.nm.lib.cmdsvc.Platform;
import com.cisco.nm.util.ExceptionReceiverIf;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.IntSet;
import com.cisco.nm.util.Log;
import com.cisco.nm.util.ProgressIf;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

/**
 * C6KItasca, blade for SvcC6KITASCA module
 * (which supports only one SVI interface)
 */

public class C6KItasca extends Blade
implements ShowRunResponseHandlerIf, ExceptionReceiverIf {
	/**
	 * Gates the username command in generateDelivery: the new username and password are emitted
	 * only while this is true.
	 */
	public boolean _factorysetting=false;
	/**
	 * Vlan-group ids allowed on this blade; generateDelivery diffs this set against the backup's
	 * set to emit svclc add and remove commands.
	 */
	public IntSet _allowedVlanGroup;
	String _hostName;
	String _newusername;
	String _newpassword;
	/**
	 * When both its _ipAddress and _netmask are set, generateDelivery emits the management policy,
	 * interface and ssh commands for this VLAN.
	 */
	VlanInterface intf;
	IPAddress _sroute;
	/**
	 * Index 0 is the username and index 1 the password, matching the DAAType order in
	 * initializeDAA.
	 */
	String[] cred=null;
	/**
	 * Excluded from serialization, so it is null after deserialization until checkBladeCC assigns
	 * it again.
	 */
	transient CliContext _bladeCC_Conf_t=null;

	/**
	 * Leaves _newusername and _newpassword null and sets no module or ID, so the methods that read
	 * the module or the DAA key need the other constructor's state.
	 */
	public C6KItasca() {
		_allowedVlanGroup = new IntSet();
		_hostName = "";
		cred = new String[]{"admin","admin"};
	}

	public C6KItasca (ExtendedServices svc, Module m) {
		Log.println("inside C6kItasca");
		super._extSvc = svc;
		super._module = m;
		super._svcType = ServiceType.ITASCA;
		// The slot number plus the service type form the ID whose DAA key indexes this blade's
		// credentials and login sessions.
		super._uniqueID = new BladeDevID(m._slotNumber + "", ServiceType.ITASCA);
		_allowedVlanGroup =  new IntSet();
		_hostName="";
		_newusername="";
		_newpassword="";
		cred = new String[]{"admin","admin"};
	}

	public void setNewCreds( String username, String password) {
		_newusername=username;
		_newpassword=password;
	}

	public void toPrint() {
	}

	/**
	 * Always returns null, so callers must handle a null array.
	 */
	public int [] getAssignedVlans() {
		return null;
	}

	/**
	 * Reads parsed commands until the stream returns null and only logs the match type and name of
	 * management class-maps. The state becomes FULLYPOPULATED whatever the stream held; an
	 * exception from read skips that.
	 */
	public void accept(CmdValuesStream cvs)
	throws Exception {
		CmdValues cv=null;
		while((cv = cvs.read()) != null) {
			if(cv.getCmdName().equals("class-map")) {
				if(cv.containsKey("type") && cv.containsKey("management")){
					Log.println(cv.getValue("matchType"));
					Log.println(cv.getValue("classMapName"));
				}
			}
		}
		setState(BladeState.FULLYPOPULATED);
	}

	public void receive(Exception e) {
	}

	/**
	 * Steps run in order: build the context, store credentials, check the module is up, then check
	 * the version. Missing credentials return with the state unchanged, and a down module leaves
	 * PARTIALLYPOPULATED. Since isVersionSupported always returns true, the normal path ends
	 * FULLYPOPULATED. Any exception also yields PARTIALLYPOPULATED.
	 */
	public void getBladeConfig() {
		try {
			checkBladeCC();
			if (initializeDAA() == false) return;

			if(isUp() == false) {
				setState(BladeState.PARTIALLYPOPULATED);
				return;
			}
			if(isVersionSupported() == false) return;
			setState(BladeState.POPULATING);
			setState(BladeState.FULLYPOPULATED);
		} catch(Exception ex) {
			setState(BladeState.PARTIALLYPOPULATED);
			ex.printStackTrace();
		}
	}

	public Module getModuleDetails() {
		return _module;
	}

	public String getBladeName() {
		return "Itasca: slot" + _module._slotNumber;
	}

	public boolean isSessionNeeded() {
		return true;
	}

	/**
	 * For slot 5 this yields "session slot 5 processor 0"; isSessionNeeded always returns true, so
	 * the result is not null.
	 */
	public String getSessionCommand() {
		String cmd = null;
		if(isSessionNeeded())
			cmd = "session slot "+getModuleDetails()._slotNumber +" processor 0";
		return cmd;
	}

	public boolean isUp() {
		if(_module == null)
			return false;
		// Only an Ok or Up status counts as up; any other status, like a missing module, makes
		// this false.
		if(_module._status!= ModuleStatusType.Ok &&
		_module._status!= ModuleStatusType.Up)
			return false;
		return true;
	}

	public void postInit()
	throws Exception{
	}

	protected void reinitializeTransients(Blade old, Services svc)
	throws Exception {
	}

	protected void postLoad()
	throws Exception  {
	}

	void resetNonBladeVar(Blade oldBackup) {
	}

	
	/**
	 * Reports progress as it goes: a successful login advances progIf four times, a failed one
	 * twice, and on failure no session is entered.
	 */
	public boolean checkCredential(CmdSvc cmdsvc, ProgressIf progIf) throws Exception {

		progIf.info("Validating Credential for Itasca: Slot " + getModuleDetails()._slotNumber);
		progIf.next();

		if(Descr.service)
			Log.println("Validating Credentials for Itasca");
		progIf.info("Validating Login Credentials for Itasca: Slot " + getModuleDetails()._slotNumber);

		boolean loginOk = cmdsvc.verifyCred_EnterBladeSession(getSessionCommand(), _uniqueID.getDAAKey(),Platform.ITASCA);
		boolean enableOk = loginOk;
		progIf.next();

		if(loginOk)	{

			progIf.info("Sessioning into the Itasca: Slot " + getModuleDetails()._slotNumber);
			// The session is entered and then closed with exitBladeSession right away, so the
			// caller is back outside the blade afterwards.
			cmdsvc.enterBladeSession(getSessionCommand(), _uniqueID.getDAAKey(),Platform.ITASCA);
			
			progIf.next();			
			progIf.info("Validated Credentials for Itasca: Slot " + getModuleDetails()._slotNumber);
			cmdsvc.exitBladeSession();
		
			progIf.next();			
		}

		if(Descr.service)
			Log.println("Checking Credentials for Itasca " + enableOk);
		// enableOk follows the login result, so this overload returns true only when the login
		// succeeds.
		return enableOk;
	}

	/**
	 * Same login check without progress reporting and without entering a session.
	 */
	public boolean checkCredential(CmdSvc cmdsvc)
	throws Exception {
		if(Descr.service)
			Log.println("Checking Credentials for FWSM");

		boolean loginOk = cmdsvc.verifyCred_EnterBladeSession(getSessionCommand(), _uniqueID.getDAAKey(),Platform.ITASCA);
		if(Descr.service)
			Log.println("Checking Credentials for FWSM " + loginOk);
		return loginOk;
	}

	public void generateDelivery(Blade backup) {
		// Switch-side commands go into the device's conf t context, blade-side ones into the
		// context built by checkBladeCC.
		ConfigValues msfcValues =_extSvc._device._dc.getConfTCliContext().getDelivery();
		if(_bladeCC == null)
			return;
		ConfigValues bladeValues = _bladeCC_Conf_t.getDelivery();
		generateDelivery(backup,  msfcValues,bladeValues);
	}

	/**
	 * Builds the blade context only once; later calls do nothing while _bladeCC is set.
	 */
	public void checkBladeCC() throws Exception {
		if(_bladeCC == null) {
			// An unknown software version is defaulted before the context is built.
			if(_module._swVersion == null )
				_module._swVersion = "1.0(0)";

			constructItascaBladeCC("Itasca: Slot"+getModuleDetails()._slotNumber,
			Platform.ITASCA,
			"/com/cisco/nm/dice/pkgs/c6kmgr/dm/services/grammar/itasca/");
			_bladeCC_Conf_t = _bladeCC.createContext_Submode( "conf t", "end");

			// save to startup
			_bladeCC.addDeliveryOption(new DeliveryOption("Save to Startup",
			"write memory"));
		}
	}

	public String getHostname() {
		return _hostName;
	}

	public void setHostname(String name) {
		_hostName=name;
	}
	/**
	 * Updates the username slot and stores both credentials again; a failure is logged, not
	 * thrown.
	 */
	public void setUsername(String name) {
		cred[0] = name;
		try {
			initializeDAA();
		} catch (Exception ex) {
			Log.println("Caught intiliatilze DAA errorin setuesrname()"+ex);
		}
	}

	public void setPassword(String password) {
		cred[1] = password;
		try {
			initializeDAA();
		} catch (Exception ex) {
			Log.println("Caught intiliatilze DAA errorin setuesrname()"+ex);
		}
	}

	/**
	 * Writes one DAA record per type, username then password, under the blade's DAA key. Each
	 * record carries a slot alias and the device's current refresh count. With the default
	 * {"admin","admin"}, two records are stored and true is returned. If either credential is
	 * null, nothing is written and false is returned.
	 */
	boolean initializeDAA() throws Exception {
		DAARepositoryIf repository = _extSvc._device._dc.getDAARepository();
		boolean populated =false;

		String alias = "Itasca Slot:" + getModuleDetails()._slotNumber;
		DAAType[] type = {DAAType.PRIMARY_USERNAME, DAAType.PRIMARY_PASSWORD};
		if(cred[0] == null || cred[1] == null)
			return false;

		for(int i=0; i < type.length; i++ ) {
			DAA daa = new DAA(_uniqueID.getDAAKey(), type[i], cred[i]);
			daa._deviceAlias = alias;
			daa._lastSeenRefreshAge = new Integer(_extSvc._device._uc._refreshCount);
			repository.setAttr(_uniqueID.getDAAKey(), daa);
			populated = true;
		}
		if(populated == false){
			setState(BladeState.PARTIALLYPOPULATED);
			return false;
		}
		return true;
	}

	public boolean isVersionSupported() {
		return true;
	}

	public void setBladeVlan(VlanInterface vlan) {
		intf = vlan;
	}

	public VlanInterface getBladeVlan() {
		return intf;
	}

	public String getBladeRoute() {
		return _sroute.toString();
	}

	public void setBladeRoute(IPAddress ip) {
		_sroute = ip;
	}

	public void addAllowedVlanGroup(int vlangroup) {
		_allowedVlanGroup.add(vlangroup);
	}

	public void removeAllowedVlanGroup(int vlanGroup) {
		_allowedVlanGroup.remove(vlanGroup);
	}

	/**
	 * Keeps only the ids also in vlans, then adds every id of vlans. For example, {1,2,3} with
	 * vlans {2,4} becomes {2} and then {2,4}.
	 */
	public void modifyAllowedVlanGroup(IntSet vlans) {
		_allowedVlanGroup.retainAll(vlans);
		_allowedVlanGroup.add(vlans.toArray());
	}

	public boolean isVGAllowedVG(int vgId) {
		return _allowedVlanGroup.contains(vgId);
	}

	public VlanGroup[] getAllowedVlanGroups() {
		int []list = _allowedVlanGroup.toArray();
		VlanGroup array[] = new VlanGroup[list.length];
		int j = 0;
		for(int i = 0; i< list.length; i++) {
			// Each allowed id is looked up through the extended services, so the array has one
			// entry per id, in the order toArray gives.
			VlanGroup vg = _extSvc.getVGFromVGId(list[i]);
			array[j++] = vg;
		}
		return array;
	}

	/**
	 * Returns without emitting anything unless backup is a C6KItasca. Only the vlan groups are
	 * diffed against the backup. Hostname, route, interface and username commands come from the
	 * current fields alone, whenever those are set.
	 */
	void generateDelivery(Blade backup,  ConfigValues msfcValues,
	ConfigValues bladeValues) {
		Log.println("Generating commands for itasca blade ..");
		if(backup == null || ! (backup instanceof C6KItasca)) {
			Log.println("backup is null");
			return;
		}
		Log.println("Generating blades commands ..");

		C6KItasca bk = (C6KItasca)backup;

		Log.println("Generation blades commands ..:_allowedVlanGroup:" + _allowedVlanGroup +
		" bk._allowedVlanGroup:"+ bk._allowedVlanGroup);
		// on the MSFC: remove vlan groups no longer allowed, then add newly allowed ones
		if(!_allowedVlanGroup.equals(bk._allowedVlanGroup)) {
			CmdValues cmd =  null;
			// Backup minus current gives the groups to remove (action 2); current minus backup
			// gives the groups to add. For example, backup {10,20} and current {20,30} give a
			// removal for 10 and an addition for 30.
			IntSet temp = new IntSet();
			temp.add(bk._allowedVlanGroup.toArray());
			temp.removeAll(_allowedVlanGroup);
			if(temp.isEmpty() == false) {
				cmd =  new CmdValues("svclc");
				cmd.addValue("module", "module");
				cmd.addValue("moduleNumber", String.valueOf(getSlotNumber()));
				cmd.addValue("vlan-group", "vlan-group");
				// The range is IntSet's own string form of the difference.
				cmd.addValue("groupRange", temp.toString());
				cmd.setAction(2);
				msfcValues.addCmdValues(cmd);
			}
			temp.clear();
			temp.add(_allowedVlanGroup.toArray());
			temp.removeAll(bk._allowedVlanGroup);

			if(temp.isEmpty() == false) {
				cmd =  new CmdValues("svclc");
				cmd.addValue("module", "module");
				cmd.addValue("moduleNumber", String.valueOf(getSlotNumber()));
				cmd.addValue("vlan-group", "vlan-group");
				cmd.addValue("groupRange", temp.toString());
				msfcValues.addCmdValues(cmd);
			}
		}
		if(_hostName!=null && _hostName.length()!=0) {
			CmdValues cmd =  new CmdValues("hostname");
			cmd.addValue("name",_hostName);
			bladeValues.addCmdValues(cmd);
		}
		if(_sroute!=null) {
			CmdValues sroute=  new CmdValues("ip");
			sroute.addValue("route", "route");
			sroute.addValue("destPrefix", "0.0.0.0");
			sroute.addValue("destPrefixMask", "0.0.0.0");
			sroute.addValue("gatewayIpAddress", _sroute.toString());
			bladeValues.addCmdValues(sroute);
		}
		if(intf!=null && intf._ipAddress!=null && intf._netmask != null) {
			// The management policy is generated first because the interface's service-policy
			// refers to policy-map P1, which generateBypassCmd defines.
			generateBypassCmd(bladeValues);
			generateInterfaceCmds(bladeValues);
			generateSSHCmd(bladeValues);
		}

		Log.println("Without username command, Finally blade commands are "+bladeValues);

		// Encryption number 0 is sent with the plain new password; "password" is the literal
		// keyword value.
		if(_factorysetting && _newusername != null && _newusername.length() > 0) {
			CmdValues uname = new CmdValues("username");
			uname.setValue("userName", _newusername);
			uname.setValue("password", "password");
			int encr=0;

			uname.setValue("passwordEncrNum",String.valueOf(encr));
			uname.setValue("passwd", _newpassword);
			Log.println("Username command,is issued");
			bladeValues.addCmdValues(uname);
		}
	}
	private void generateSSHCmd(ConfigValues bladeValues) {
		CmdValues sshcommand = new CmdValues("ssh");
		sshcommand.addValue("key", "key");
		sshcommand.addValue("keyName", "rsa");
		// Requests an RSA key of size 1024 on the blade.
		sshcommand.addValue("keyValue", "1024");
		bladeValues.addCmdValues(sshcommand);
		System.out.println("blade commands are "+bladeValues);
		Log.println("blade commands are "+bladeValues);
	}
	/**
	 * Builds "interface vlan N" with a nested submode holding the ip address, the input
	 * service-policy P1 and a shutdown command. The shutdown uses action 2, the same action the
	 * svclc removal command uses.
	 */
	private void generateInterfaceCmds(ConfigValues bladeValues) {
		CmdValues intfCmd = new CmdValues("interface");
		intfCmd.addValue("vlan", "vlan");
		intfCmd.addValue("vlanNumber", String.valueOf(intf._ifNumber));
		intfCmd.setAction(1);

		ConfigValues subCmd = new ConfigValues();

		CmdValues ipCmd = new CmdValues("ip");
		ipCmd.addValue("address", "address");
		ipCmd.addValue("IP", intf._ipAddress.toString());
		ipCmd.addValue("Netmask", intf._netmask.toString());
		ipCmd.setAction(1);
		subCmd.addCmdValues(ipCmd);
		
		CmdValues serviceCmd = new CmdValues("service-policy");
		serviceCmd.addValue("direction", "input");
		serviceCmd.addValue("servicePolicyName", "P1");
		subCmd.addCmdValues(serviceCmd);
		
		CmdValues shutCmd = new CmdValues("shutdown");
		shutCmd.setAction(2);
		subCmd.addCmdValues(shutCmd);
		
		
		// The submode commands are nested under the interface command rather than added to
		// bladeValues directly.
		intfCmd.setModeCmdsValues(subCmd);
		bladeValues.addCmdValues(intfCmd);
	}
	private void generateBypassCmd(ConfigValues bladeValues) {
        // class-map type management match-any C1
        // description configured for bareblade
        // match protocol ssh any
        // match protocol icmp any
        // match protocol telnet any
        // match protocol http any
        // match protocol https any
        // match protocol snmp any
        // policy-map type management first-match P1
        // class C1
        // permit
		CmdValues classmap = new CmdValues("class-map");
		// C1 and P1 are fixed names; the policy's class and the interface's service-policy refer
		// to them, so renaming one needs the matching change elsewhere.
		classmap.addValue("type", "type");
		classmap.addValue("management", "management");
		classmap.addValue("matchType", "match-any");
		classmap.addValue("classMapName", "C1");
		
		ConfigValues subCmd = new ConfigValues();
		CmdValues match1 = new CmdValues("match");
		match1.addValue("protocol", "protocol");
		match1.addValue("mgmtProtocol", "ssh");
		match1.addValue("any", "any");
		
		CmdValues match2 = new CmdValues("match");
		match2.addValue("protocol", "protocol");
		match2.addValue("mgmtProtocol", "icmp");
		match2.addValue("any", "any");
		
		CmdValues match3 = new CmdValues("match");
		match3.addValue("protocol", "protocol");
		match3.addValue("mgmtProtocol", "telnet");
		match3.addValue("any", "any");

		CmdValues match4 = new CmdValues("match");
		match4.addValue("protocol", "protocol");
		match4.addValue("mgmtProtocol", "http");
		match4.addValue("any", "any");
		
		CmdValues match5 = new CmdValues("match");
		match5.addValue("protocol", "protocol");
		match5.addValue("mgmtProtocol", "https");
		match5.addValue("any", "any");
		
		CmdValues match6 = new CmdValues("match");
		match6.addValue("protocol", "protocol");
		match6.addValue("mgmtProtocol", "snmp");
		match6.addValue("any", "any");
		
		
		CmdValues descr = new CmdValues("description");
		descr.addValue("descr", "configured for bareblade");
		subCmd.addCmdValues(descr);
		subCmd.addCmdValues(match1);
		subCmd.addCmdValues(match2);
		subCmd.addCmdValues(match3);
		subCmd.addCmdValues(match4);
		subCmd.addCmdValues(match5);
		subCmd.addCmdValues(match6);
		classmap.setModeCmdsValues(subCmd);

		
		CmdValues policymap = new CmdValues("policy-map");
		policymap.addValue("type", "type");
		policymap.addValue("management", "management");
		policymap.addValue("first-match", "first-match");
		policymap.addValue("policyMapName", "P1");
		
		ConfigValues policySubCmd = new ConfigValues();
		CmdValues classCmd= new CmdValues("class");
		classCmd.addValue("classMapName", "C1");
		
		ConfigValues classSubCmd = new ConfigValues();
		CmdValues permitCmd = new CmdValues("permit");
		classSubCmd.addCmdValues(permitCmd);
		// Nesting goes three levels, policy-map to class to permit, each level set with
		// setModeCmdsValues.
		classCmd.setModeCmdsValues(classSubCmd);
		policySubCmd.addCmdValues(classCmd);
		policymap.setModeCmdsValues(policySubCmd);
		
		// The class-map is added before the policy-map because the policy's class refers to C1.
		bladeValues.addCmdValues(classmap);
		bladeValues.addCmdValues(policymap);		
	}
}
