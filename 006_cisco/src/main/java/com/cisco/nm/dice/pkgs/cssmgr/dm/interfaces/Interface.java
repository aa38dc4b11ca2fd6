/*
 * Models one CSS interface's configurable state and turns differences against an earlier copy into
 * CLI command trees. The setters check values before storing them. The overloads that take an
 * InterfaceController also check other interfaces in the controller's table, the bridge backup and
 * the circuit model, and they keep the table's ISC port names in step. generateModifyCmds compares
 * each field with the backup instance and collects commands in an interface-mode ConfigValues. It
 * adds them under one "interface" command only when at least one was produced. Static helpers
 * convert in both directions between speed, duplex or pause values and CLI strings such as
 * "100Mbits-FD".
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.interfaces;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.cssmgr.dm.ConfirmHandler;
import com.cisco.nm.dice.pkgs.cssmgr.dm.bridge.BridgePort;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.CircuitsController;
import com.cisco.nm.dice.transport.ExtendedCmdValues;
import com.cisco.nm.util.Cloner;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;
import java.util.Vector;

/**
 * Class to model the CSS interfaces. This class is used by InterfaceController
 * to model the interfaces.
 * <P>
 */
public class Interface implements Serializable {
	
	// ifTable entries
	String      _name;
	int        _index;
	IfType     _type;
	String      _descr;

	// ifTableState entries
	OperStatus  _operaStatus;
	AdminStatus _adminStatus;
	boolean _flowControl;
	int        _actualSpeed;
	Duplex  _actualDuplex;

	// ifPhyTable
	String _cfgSpeed;
	Duplex _cfgDuplex;
	/**
	 * Defaults to sym_asym, the same value getPauseType(String) falls back to for an unrecognised
	 * string, so a new gigabit interface and an unparsed one start out alike.
	 */
	PauseType _pauseType = PauseType.sym_asym;

	// Others
	int        _maxIdleTime;
	boolean    _phyRedundantSet;
	boolean _iscPort1Set;
	boolean _iscPort2Set;
	/**
	 * VLAN 1 is treated as the default. Both ISC port setters refuse to enable unless the
	 * interface is still in VLAN 1.
	 */
	int         _vlanNumber = 1;
	boolean _isTrunk;
	TrunkParam _trunkParam;
	/**
	 * Wraps description text in double quotes inside the generated description commands.
	 */
	String quotes="\"";

	/**
	 * Sets only the name. The index keeps its default 0 until something else assigns it.
	 */
	protected Interface(String name) {
		_name = name;
	}

	/**
	 * Sets only the index. The name stays null until setName is called.
	 */
	protected Interface(int index) {
		_index = index;
	}

	/**
	 * Deep-copies the whole model through Cloner. Any exception is printed and null is returned,
	 * so callers must check for null before using the copy.
	 */
	public Interface cloneModel() {
		try {
			return (Interface) Cloner.deepClone(this);
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}
		
	/**
	 * Each block compares one setting with backup and appends commands to ifModeCfg only on a
	 * difference. Action 1 is used when a feature is switched on or a value is set, and action 2
	 * when it is switched off.
	 */
	public void  generateModifyCmds(ConfigValues cli, Interface backup) {
		CmdValues cmd = null;
		ConfigValues ifModeCfg = new ConfigValues();

		generateDescrCmd(backup._descr, ifModeCfg);

		// Admin status
		if (backup._adminStatus.getValue() != _adminStatus.getValue()) {
			// The statuses are compared by getValue, not by reference. Moving to Disable gives
			// admin-shutdown with action 1, and any other new status gives action 2.
			cmd = new CmdValues("admin-shutdown");
			if (_adminStatus.getValue() == AdminStatus.Disable_Val) {
				cmd.setAction(1);
			} else {  // we have no other value than this two.
				cmd.setAction(2);
			}
			ifModeCfg.addCmdValues(cmd);
		}
		
		// MaxIdleTime
		if (backup._maxIdleTime != _maxIdleTime) {
			// Always uses action 1, even when the new value is 0.
			cmd = new CmdValues("max-idle");
			cmd.addValue("idleTime", "" + _maxIdleTime);
			cmd.setAction(1);
			ifModeCfg.addCmdValues(cmd);
		}
		
		// Phy Redundant
		if (backup._phyRedundantSet != _phyRedundantSet) {
			cmd = new CmdValues("redundancy-phy");
			if (_phyRedundantSet) {
				cmd.setAction(1);
			} else {
				cmd.setAction(2);
			}
			ifModeCfg.addCmdValues(cmd);
		}

		// VLAN Number
		if (backup._vlanNumber != _vlanNumber) {
			// Moving from one non-default VLAN to another first emits a bridge vlan 1 command and
			// then the new number. For example, 5 to 7 gives "vlan 1" then "vlan 7", while 1 to 7
			// or 7 to 1 gives one command. Neither bridge command sets an action.
			if (backup._vlanNumber != 1 && _vlanNumber != 1) {
				cmd = new CmdValues("bridge");
				cmd.addValue("bridgeParam", "vlan");
				cmd.addValue("paramValue", "1");
				ifModeCfg.addCmdValues(cmd);
			}
			
			cmd = new CmdValues("bridge");
			cmd.addValue("bridgeParam", "vlan");
			cmd.addValue("paramValue", _vlanNumber + "");
			ifModeCfg.addCmdValues(cmd);
		}

		//ISC Port One
		if (_iscPort1Set != backup._iscPort1Set) {
			cmd = new CmdValues("isc-port-one");
			if (_iscPort1Set) {
				cmd.setAction(1);
			} else {
				cmd.setAction(2);
			}
			ifModeCfg.addCmdValues(cmd);
		}

		//ISC Port Two
		if (_iscPort2Set != backup._iscPort2Set) {
			cmd = new CmdValues("isc-port-two");
			if (_iscPort2Set) {
				cmd.setAction(1);
			} else {
				cmd.setAction(2);
			}
			ifModeCfg.addCmdValues(cmd);
		}

		//Trunking
		if (_isTrunk != backup._isTrunk) {
			// Trunk changes are built as ExtendedCmdValues carrying a ConfirmHandler rather than a
			// plain CmdValues.
			cmd = new ExtendedCmdValues("trunk", new ConfirmHandler() );
			if (_isTrunk) {
				cmd.setAction(1);
			} else {
				cmd.setAction(2);
			}
			ifModeCfg.addCmdValues(cmd);
		}

		// Trunk Param
		if (_trunkParam != null) {
			// Trunk parameters are emitted only when this instance has them. They are full new
			// commands if the backup had none, otherwise a diff against the backup's parameters.
			// If this instance has none, this block adds nothing, whatever the backup held.
			if (backup._trunkParam == null) {
				_trunkParam.generateNewCmds(ifModeCfg);
			} else {
				_trunkParam.generateModifyCmds(ifModeCfg, backup._trunkParam);
			}
		}

		// Flow Control 
		if (_flowControl != backup._flowControl) {
			// Flow control is sent as a "phy" command with an auto-negotiate key and an enable or
			// disable value, always with action 1.
			cmd = new CmdValues("phy");
			cmd.addValue("auto-negotiate", "auto-negotiate");
			if (_flowControl) {
				cmd.addValue("value", "enable");
			} else {
				cmd.addValue("value", "disable");
			}
			
			cmd.setAction(1);
			ifModeCfg.addCmdValues(cmd);
		}

		// Speed Duplex 
		if (_type.getValue() == IfType.ge_Val) {
			// For gigabit interfaces only the pause type is compared, and configured speed and
			// duplex are ignored. For example, a change to nopause yields duplex
			// "1Gbits-FD-no-pause".
			if (_pauseType.getValue() != backup._pauseType.getValue()) {
				cmd = new CmdValues("phy");
				cmd.addValue("duplex", getCmdStr(_type, _cfgSpeed, _cfgDuplex, _pauseType));
				cmd.setAction(1);
				ifModeCfg.addCmdValues(cmd);
			}
		} else {
			// Non-gigabit interfaces need a backup and a configured speed. "auto" produces
			// auto-negotiate enable with no action set. Otherwise speed and duplex map to a string
			// such as "100Mbits-HD", and a pair with no mapping (null) adds no command.
			if (backup != null && _cfgSpeed != null) {
				if (!_cfgSpeed.equals(backup._cfgSpeed)
					|| _cfgDuplex.getValue() != backup._cfgDuplex.getValue()) {
					cmd = new CmdValues("phy");					
					if (_cfgSpeed.equals("auto")) {
						cmd.addValue("auto-negotiate","auto-negotiate");
						cmd.addValue("value", "enable");
						ifModeCfg.addCmdValues(cmd);
					} else {
						String val = getCmdStr(_type, _cfgSpeed, _cfgDuplex);
						if (val != null) {
							cmd.addValue("duplex",val);	
							cmd.setAction(1);
							ifModeCfg.addCmdValues(cmd);
						}
					}
				}
			}
		}

		// An interface with no differences adds nothing at all to cli.
		if (ifModeCfg.numCmds() == 0) {
			return;
		}
		
		// The collected commands become the mode commands of an "interface" command keyed by this
		// interface's name.
		cmd = new CmdValues("interface");
		cmd.addValue("ifDescr", _name);
		cmd.setAction(1);
		cmd.setModeCmdsValues(ifModeCfg);
		cli.addCmdValues(cmd);
	}

	/**
	 * There are three outcomes. If the current description is blank and the backup had one, that
	 * old text is removed with action 2. If the current text equals the backup's text, nothing is
	 * emitted. Otherwise the new text is set with action 1. When both are null, no command is
	 * produced.
	 */
	protected void generateDescrCmd(String backupDescr, ConfigValues ifMode) {
		CmdValues cmd = null;
		if (_descr == null || _descr.trim().length() == 0) {
			if (backupDescr != null) {
				cmd = new CmdValues("description");
				cmd.addValue("description", "description");
				cmd.addValue("descr", quotes + backupDescr + quotes);
				cmd.setAction(2);
				ifMode.addCmdValues(cmd);
			}
		}
		else {
			
			if ((backupDescr != null) && (_descr.equals(backupDescr))) return;

			cmd = new CmdValues("description");
		
			cmd.addValue("description", "description");
			cmd.addValue("descr", quotes + _descr + quotes);
			cmd.setAction(1);
			ifMode.addCmdValues(cmd);	
		}		
	}
	
	/**
	 * @return Description of the actual duplex, or null if unknown
	 */
	public String getActualDuplex() {
		if (_actualDuplex == null) {
			return null;
		}
		return _actualDuplex.getDescr();
	}

	/**
	 * @return Actual speed
	 */
	public int getActualSpeed() {
		return _actualSpeed;
	}

	/**
	 * @return Admin status of the interface
	 */
	public AdminStatus getAdminStatus() {
		return _adminStatus;
	}

	/**
	 * Set the admin status of the interface to one of the possible values
	 **/
	public void setAdminStatus(AdminStatus status) {
		_adminStatus = status;
	}

	public String getCfgDuplexStr() {
		if (_cfgDuplex == null) {
			return null;
		}
		
		return _cfgDuplex.getLabel();
	}

	public Duplex getCfgDuplex() {
		return _cfgDuplex;
	}

	public void setCfgDuplex(Duplex duplex) {
		_cfgDuplex = duplex;
	}

	/**
	 * A null or blank label gives Duplex.auto. Any other label goes through Duplex.lookupEnum.
	 */
	public void setCfgDuplex(String label) {
		if (label == null || label.trim().length() == 0) {
			_cfgDuplex = Duplex.auto;
		} else {
			_cfgDuplex = Duplex.lookupEnum(label);
		}
	}

	public String getCfgSpeed() {
		return _cfgSpeed;
	}

	public void setCfgSpeed(String speed) {
		_cfgSpeed = speed;
	}

	public int getIndex() {
		return _index;
	}

	/**
	 * @return Returns whether this interface is configured as 1st Inter switch
	 *         communication port.
	 */
	public boolean isISCPort1Set() {
		return _iscPort1Set;
	}

	/**
	 * The checks below run only when enabling. Disabling skips straight to the flag update. strict
	 * affects only the first check: when false, port one may move here from another interface, and
	 * the table entry is simply overwritten.
	 */
	public void setISCPort1Set(boolean port1, 
									InterfaceController ifCntrl,  boolean strict) throws DiceException
	{
		if (port1 && ifCntrl._ifTable._ISCPort1 != null &&
			!ifCntrl._ifTable._ISCPort1.equals(_name) && strict) {
			throw new DiceException("Cannot configure Interswitch communication port one. "
										+ "Interswitch communication port one is already configured "
										+ "on interface " +ifCntrl._ifTable._ISCPort1 +".");
		}
		
		if (port1 && _vlanNumber != 1) {
			throw new DiceException("Cannot configure Interswitch communication port one. "
										+"Interface should be a member of default VLAN(1) to configure "
										+"Inter-switch-communication ports.");
		}

		// Port one must share a VLAN with whichever interface the table records as port two, if
		// that interface is found.
		if (port1 && ifCntrl._ifTable._ISCPort2 != null) {
			Interface ifInt = ifCntrl._ifTable.getInterface(ifCntrl._ifTable._ISCPort2);
			if (ifInt != null) {
				if (_vlanNumber != ifInt._vlanNumber) {
					throw new DiceException("Cannot configure Interswitch communication port one. Interswitch communication port "
										+ "one  and Interswitch communication port two "
										+ "should be in same VLAN.");					
				}
			}
		}		

		if (port1 && ifCntrl._ifTable._ISCPort2 != null ) {
			// The slot is the text before the first "/". For example, "2/1" and "2/3" share slot
			// "2", while "2/1" and "3/1" are rejected. The check runs only when this name contains
			// "/".
			if(_name.indexOf("/") != -1){
				String slotOfPort1 = _name.substring(0,_name.indexOf("/")) ;
				String slotOfPort2 = ifCntrl._ifTable._ISCPort2.substring(0,ifCntrl._ifTable._ISCPort2.indexOf("/")) ;
				if(!slotOfPort1.equals(slotOfPort2)){
					throw new DiceException("Cannot configure Interswitch communication port one. Interswitch communication port "
										+ "one  and Interswitch communication port two "
										+ "should be in same slot.");	
				}
			}
		}	
				
		// Ports in use by a reporter, per the reporter controller, cannot become ISC ports.
		if (port1 && ifCntrl._repCntrl.getUsedInterfaces().contains(_name)) {
			throw new DiceException("You cannot configure Interswitch communication port one on an interface used by a reporter.");
		}

		// ISC port one is refused while box-to-box redundancy is on, or while the circuit model
		// reports redundant VIPs in this interface's VLAN.
		if (port1 && 
			ifCntrl._bridgeController._cktModel.isBox2BoxRedundancyEnabled()) {
			throw new DiceException("Cannot configure Interswitch communication port one when Box to Box redundancy is enabled.");
		}

		if (port1 && ifCntrl._bridgeController._cktModel.hasRedundantVips
			(_vlanNumber)) {
			throw new DiceException("Cannot configure Interswitch communication port one"
								+ " on this interface as redundant vips "
								+ "are active in this VLAN" + _vlanNumber + ".");
		}

		// The single-argument setter repeats the VLAN check and adds the trunking check. If it
		// throws, the table entry and the notification below are skipped.
		setISCPort1Set(port1);
		if (port1) {
			// On enable the table records this name. On disable the entry is cleared only if it
			// pointed at this interface, leaving another interface's claim intact. notifyISCChange
			// runs after every successful call.
			ifCntrl._ifTable._ISCPort1 = _name;	
		}
		else if (ifCntrl._ifTable._ISCPort1 != null &&
					ifCntrl._ifTable._ISCPort1.equals(_name)) {
			ifCntrl._ifTable._ISCPort1 = null;
		}

		ifCntrl.notifyISCChange();
	}


	/**
	 * Checks only this interface's own state and sets the flag. It does not touch the controller's
	 * table or send notifications.
	 */
	public void setISCPort1Set(boolean port1) throws DiceException {
		if (port1 && _vlanNumber != 1) {
			throw new DiceException("Cannot configure Interswitch communication port one. Bridge vlan must be at default to configure Inter-Switch Port");
		}
		if (port1 && _isTrunk ) {
			throw new DiceException("Cannot enable Interswitch Communication(ISC) port.\nTo enable the ISC port you must first disable trunking."); 
		}
		
		_iscPort1Set = port1;
	}

	/**
	 * @return Returns whether this interface is configured as 2nd Inter switch
	 *         communication port.
	 */
	public boolean isISCPort2Set() {
		return _iscPort2Set;
	}

	/**
	 * Mirrors the port-one setter with the roles of the two ports swapped: port two must match
	 * port one's VLAN and slot, and it updates _ISCPort2.
	 */
	public void setISCPort2Set(boolean port2, 
			InterfaceController ifCntrl, boolean strict) throws DiceException
	{
		if (port2 && ifCntrl._ifTable._ISCPort2 != null &&
			!ifCntrl._ifTable._ISCPort2.equals(_name) && strict) {
			throw new DiceException("Cannot configure Inter Switch Communication port two. "
										+ "Inter Switch Communication port two is already configured "
										+ "on interface " 
										+ifCntrl._ifTable._ISCPort2 +".");
		}

		if (port2 && _vlanNumber != 1) {
			throw new DiceException("Cannot configure Inter Switch Communication port two. "
										+ "Interface should be a member of default VLAN(1) to configure "
										+ "Inter-switch-communication port.");
			}

		if (port2 && ifCntrl._ifTable._ISCPort1 != null) {
			Interface ifInt = ifCntrl._ifTable.getInterface(ifCntrl._ifTable._ISCPort1);
			if (ifInt != null) {
				if (_vlanNumber != ifInt._vlanNumber) {
					throw new DiceException("Cannot configure inter-switch-communication"
										+ " port two. Inter-switch-communication port one and inter-switch-communication port two "
										+ "should be in same VLAN.");			
				}
			}
		}
					
		if (port2 && ifCntrl._ifTable._ISCPort1 != null ) {
			if(_name.indexOf("/") != -1){
				String slotOfPort2 = _name.substring(0,_name.indexOf("/")) ;
				String slotOfPort1 = ifCntrl._ifTable._ISCPort1.substring(0,ifCntrl._ifTable._ISCPort1.indexOf("/")) ;
				if(!slotOfPort1.equals(slotOfPort2)){
					throw new DiceException("Cannot configure Inter Switch Communication port two. Inter Switch Communication port "
										+ "one  and Inter Switch Communication port two "
										+ "should be in same slot.");	
				}
			}
		}	

		if (port2 && ifCntrl._repCntrl.getUsedInterfaces().contains(_name)) {
			throw new DiceException("You cannot configure Inter Switch Communication port two on an interface used by a reporter.");
		}
		
		if (port2 && 
				ifCntrl._bridgeController._cktModel.isBox2BoxRedundancyEnabled()) {
			throw new DiceException("Cannot configure Inter Switch Communication port two when Box to Box redundancy is enabled.");
		}

		if (port2 && ifCntrl._bridgeController._cktModel.hasRedundantVips
			(_vlanNumber)) {
			throw new DiceException("Cannot configure inter-switch-communication port two on this interface"
									+" as redundant vips are active in VLAN" 
									+_vlanNumber + ".");
		}
	
		setISCPort2Set(port2);
		if (port2) {
			ifCntrl._ifTable._ISCPort2 = _name;
		}
		else if (ifCntrl._ifTable._ISCPort2 != null &&
					ifCntrl._ifTable._ISCPort2.equals(_name)) {
			ifCntrl._ifTable._ISCPort2 = null;
		}

		ifCntrl.notifyISCChange();
	}


	/**
	 * Same local rules as setISCPort1Set(boolean): VLAN 1 and no trunking are required only when
	 * enabling.
	 */
	public void setISCPort2Set(boolean port2) throws DiceException {
		if (port2 && _vlanNumber != 1) {
			throw new DiceException("Cannot configure Interswitch communication port two. Bridge vlan must be at default to configure Inter-Switch Port");
		}
	
		if (port2 && _isTrunk) {
			throw new DiceException("Cannot enable Interswitch Communication(ISC) port.\nTo enable the ISC port you must first disable trunking."); 	
		}
		
		_iscPort2Set = port2;
	}


	public int getMaxIdleTime() {
		return _maxIdleTime;
	}

	/**
	 * 0 is accepted, and otherwise the value must lie between 15 and 65535 inclusive. For example,
	 * 10 and 70000 throw, while 15 is stored.
	 */
	public void setMaxIdleTime(int idleTime)  throws DiceException{
		if (idleTime == 0) {
			_maxIdleTime = idleTime;
			return;
		}

		if (idleTime >= 15 && idleTime <= 65535) {
			_maxIdleTime = idleTime;
			return;
		} 
		
		throw new DiceException("Invalid maximum idle time."
									+"\nA valid maximum idle time value is a number from  15 to 65535."); 
	}
	
	/**
	 * A null value is rejected with the same message as an out-of-range one. Otherwise the value
	 * is passed to the int overload.
	 */
	public void setMaxIdleTime(Integer idleTime)  throws DiceException {
		if (idleTime == null) {
			throw new DiceException("Invalid maximum idle time."
										+"\nA valid maximum idle time value is a number from  15 to 65535."); 
		}
		
		setMaxIdleTime(idleTime.intValue());
	}

	public String getName() {
		return _name;
	}

	public void setName(String _name) {
		this._name = _name;
	}

	public OperStatus getOperaStatus() {
		return _operaStatus;
	}

	public void setOperaStatus(OperStatus status) {
		_operaStatus = status;
	}

	public IfType getType() {
		return _type;
	}

	public void setType(IfType _type) {
		this._type = _type;
	}

	public boolean isPhyRedundantSet() {
		return _phyRedundantSet;
	}

	/**
	 * Enabling requires box-to-box redundancy to be on in the given circuits controller. Disabling
	 * is always accepted.
	 */
	public void setPhyRedundantSet(boolean redundantSet, CircuitsController cktCntrl) throws DiceException{
		if (redundantSet && !cktCntrl.isBox2BoxRedundancyEnabled()) {
			throw new DiceException("Cannot configure critical interface. "
										+ "IP redundancy should be configured before enabling critical interfaces.");
		}
		_phyRedundantSet = redundantSet;
	}

	/**
	 * The mode is derived from _isTrunk and is not stored separately.
	 */
	public Mode getMode() {
		if (_isTrunk) {
			return Mode.Trunk;
		}
		return Mode.Access;
	}

	/**
	 * Any mode other than Access means trunk. It goes through setTrunk(boolean), so only the ISC
	 * check applies, not the bridge or VLAN checks.
	 */
	public void setMode(Mode mode) throws DiceException{
		if (mode.getValue() == Mode.Access_Val) {
			setTrunk(false);
		} else {
			setTrunk(true);
		}
	}

	public boolean isTrunk() {
		return _isTrunk;
	}

	/**
	 * The bridge port comes from the bridge controller's backup. Whether enabling or disabling, it
	 * must have priority 128 and a path cost that is null or 0.
	 */
	public void setTrunk(boolean trunk, InterfaceController ifCntrl) throws DiceException {
		BridgePort bridgePort = ifCntrl._bridgeController._backup.
			getBridge().getBridgePortMapTbl().get(_name);

		if (bridgePort != null && bridgePort.getPriority() != 128) {
			throw new DiceException("Cannot enable trunking on this interface. \nBridge priority should be set at default value(128) to enable trunking. You must deliver and perform this operation if bridge priority is modified.");  
		}
		if (bridgePort != null && bridgePort.getPathCost()!= null && bridgePort.getPathCost().intValue() != 0) {
			throw new DiceException("Cannot enable trunking on this interface. \nBridge path cost should be set at default value(0) to enable trunking. You must deliver and perform this operation if bridge path cost is modified.");  
		}

		Vector vlansWithNoPorts = new Vector();
		// Only when disabling a trunk that has allowed VLANs: each such VLAN that no other trunk
		// port allows is collected. For example, with allowed {10, 20} and another trunk port
		// allowing 20, only "VLAN10" is checked for active redundant VIPs.
		if (_trunkParam != null) {
			int[] allowedVlans = _trunkParam.getAllowedVLANs();
			if ( allowedVlans != null &&  ! trunk) {
				int size = allowedVlans.length;
				for (int i = 0; i < size; i++) {
					Interface[] ports = ifCntrl._ifTable.getTrunkPorts();
					// With no trunk ports the loop stops, nothing is collected, and the change
					// goes through.
					if (ports == null) break;
					boolean isAnotherVlanAvailable = false;
					int portsLen = ports.length;
					
					for (int j = 0; j < portsLen; j++) {
						if (ports[j]._trunkParam != null && 
								ports[j]._trunkParam._allowedVlans.contains(allowedVlans[i]) 
								&& !_name.equals(ports[j]._name)) { 
							isAnotherVlanAvailable = true;
						}
					}
					
					if ( ! isAnotherVlanAvailable) {
						vlansWithNoPorts.add(allowedVlans[i] + "");
					}
				}
				
				int vlanSize = vlansWithNoPorts.size();
				if (vlanSize > 0) {
					for(int i = 0; i < vlanSize; i++){
						String vlanName = "VLAN" + vlansWithNoPorts.elementAt(i);
						if (ifCntrl.cktCtrl.checkForActiveRedundantVIP(vlanName)) {
							throw new DiceException("Cannot disable trunk. \nYou must suspend active content rules on {0}, deliver and then perform this operation.",vlanName);
						}
					}					
				}
			}
		}

		// The final assignment still goes through the local setter, which throws while either ISC
		// flag is set.
		setTrunk(trunk);
	}

	/**
	 * A VLAN counts as deleted if the backup interface allowed it and tp does not. For example,
	 * backup {10, 20, 30} and tp {20} give deleted 10 and 30, and a null list in tp deletes all of
	 * them. Deleted VLANs that no other trunk port allows must have no active redundant VIP.
	 */
	public void validateAllowedVlans(InterfaceController ifCntrl, TrunkParam tp) throws DiceException {
		int[] allowedVlansFromBk = null;
		if (ifCntrl._backup._ifTable.getInterface(_name).getTrunkParam() != null) {
			allowedVlansFromBk = ifCntrl._backup._ifTable.getInterface(_name).getTrunkParam().getAllowedVLANs();
		}
	
		// Returns without checking if the backup interface had no trunk parameters or no
		// allowed-VLAN list.
		if (allowedVlansFromBk == null) return;

		int[] allowedVlans = tp.getAllowedVLANs();
		Vector deletedVlans = new Vector();
		for (int i = 0; i < allowedVlansFromBk.length; i++) {
			boolean include = true;
			if (allowedVlans != null) {
				for (int j = 0; j < allowedVlans.length; j++) {
					if (allowedVlansFromBk[i] == allowedVlans[j]) {
						include = false;
						break;
					}
				}
			}
			
			// vlan is deleted
			if (include) {
				deletedVlans.add(allowedVlansFromBk[i] + "");
			}
		}
		
		int deletedVlansSize = deletedVlans.size();
		
		Vector vlansWithNoPorts = new Vector();

		if (deletedVlansSize > 0) {
			for (int i = 0; i < deletedVlansSize; i++) {
				Interface[] ports = ifCntrl._ifTable.getTrunkPorts();
				if (ports == null) break;
				boolean isAnotherVlanAvailable = false;
				int portsLen = ports.length;
				
				for (int j = 0; j < portsLen; j++) {
					if (ports[j]._trunkParam != null && 
						ports[j]._trunkParam._allowedVlans.contains(Integer.parseInt(deletedVlans.elementAt(i).toString())) && 
						!_name.equals(ports[j]._name) ) {
						isAnotherVlanAvailable = true;
					}
				}
				
				if ( ! isAnotherVlanAvailable) {
					vlansWithNoPorts.add(deletedVlans.elementAt(i).toString());
				}
			}	

			int vlanSize = vlansWithNoPorts.size();
			if (vlanSize > 0) {
				for (int i = 0; i < vlanSize; i++) {
					String vlanName = "VLAN" + vlansWithNoPorts.elementAt(i);
					if (ifCntrl.cktCtrl.checkForActiveRedundantVIP(vlanName)) {
						throw new DiceException("Cannot modify allowed VLANs. \nYou must suspend active content rules on {0}, deliver and then perform this operation.",vlanName);
					}
				}
			}
		}
		return;
	}


	/**
	 * Throws while either ISC flag is set, including when trunk is false.
	 */
	public void setTrunk(boolean trunk) throws DiceException {
		if (_iscPort1Set || _iscPort2Set) {
			throw new DiceException("Cannot enable trunk. \nTo enable trunk on this interface, you must first disable Interswitch Communication configuration(ISC)." );  
		} else {
			_isTrunk = trunk;
		}
	}

	public int getVlanNumber() {
		return _vlanNumber;
	}

	/**
	 * Produces names such as "VLAN5", the same format used when asking the circuit controller
	 * about redundant VIPs.
	 */
	public String getVlanName() {
		return "VLAN" + _vlanNumber ;
	}
	
	public void setVlanNumber(int number) {
		_vlanNumber = number;
	}

	/**
	 * Returns "" rather than null when no description is set.
	 */
	public String getDescr() {
		if (_descr == null) {
			return "";
		}
		return _descr;
	}
	
	/**
	 * A null or blank value is stored as null, which generateDescrCmd then treats as removing the
	 * description. Otherwise the untrimmed text is stored if it is at most 255 characters.
	 */
	public void setDescr(String descr) throws DiceException{
		if (descr == null || descr.trim().length() == 0) {
			_descr = null;
			return;
		}
		if( 255 < descr.length()){
			throw new DiceException("Invalid description. \nA valid description cannot exceed 255 characters.");
		}
		_descr = descr;
	}

	public TrunkParam getTrunkParam() {
		return _trunkParam;
	}

	/**
	 * Trunking must already be enabled, so callers have to call setTrunk before setTrunkParam.
	 */
	public void setTrunkParam(TrunkParam trunkParam) throws DiceException {
		if (_isTrunk) { 
			_trunkParam = trunkParam;	
		} else {
			throw new DiceException("Cannot configure trunk parameters. Trunking should be enabled to configure trunk parameters.");}
	}

	public PauseType getPauseType() {
		return _pauseType;
	}

	public String getPauseTypeDescr() { 
		if (_pauseType == null) return "";
		return _pauseType.getDescr();
	}

	public void setPauseType(PauseType type)  {
		_pauseType = type;
	}

	public boolean isFlowControl() {
		return _flowControl;
	}

	public FlowControl getFlowControl() {
		if (_flowControl) return FlowControl.enable;

		return FlowControl.disable;
	}

	public void setFlowControl(boolean control) {
		_flowControl = control;
	}	
	
	/**
	 * Any value other than enable is stored as false.
	 */
	public void setFlowControl(FlowControl control) {
		if (control.getValue() == FlowControl.enable_Val) { 
			_flowControl = true;
		} else {
			_flowControl = false;
		}
	}
	
	/**
	 * Fast Ethernet offers 10, 100 and auto. Every other type gets only 1000.
	 */
	public static String[] getSpeed(IfType ifType) {
		if (ifType.getValue() == IfType.fe_Val) {
			return new String[] {"10", "100", "auto"};
		}

		return new String[] {"1000"};
	}

	/**
	 * Fast Ethernet offers full and half. Every other type gets only full.
	 */
	public static String[] getDuplex(IfType ifType) {
		if (ifType.getValue() == IfType.fe_Val) {
			String[] t = new String[2];
			t[0] = Duplex.lookupLabel(Duplex.full_Val);
			t[1] = Duplex.lookupLabel(Duplex.half_Val);
			return t;
		}
		
		return new String[] {Duplex.lookupLabel(Duplex.full_Val)};
	}

	/**
	 * Parses a speed back out of a CLI duplex string. Anything not starting with 10 or 100,
	 * including the 1Gbits strings, yields "1000".
	 */
	public static String getSpeed(String cmdStr) {
		if (cmdStr.equals("10Mbits-FD") || cmdStr.equals("10Mbits-HD")) {
			return "10";
		} else if (cmdStr.equals("100Mbits-HD") || cmdStr.equals("100Mbits-FD")) {
			return "100";  
		}
		return "1000";
	}

	/**
	 * Only the two HD strings give half. Everything else, including gigabit strings, gives full.
	 */
	public static Duplex getDuplex(String cmdStr) {
		if (cmdStr.equals("10Mbits-HD") || cmdStr.equals("100Mbits-HD")) {
			return Duplex.half;
		}
		
		return Duplex.full;
	}

	/**
	 * An unrecognised string falls back to sym_asym, matching the field's default.
	 */
	public static PauseType getPauseType(String cmdStr) {
		if (cmdStr.equals("1Gbits-FD-asym")) return PauseType.asym;
		else if (cmdStr.equals("1Gbits-FD-no-pause")) return PauseType.nopause;
		else if (cmdStr.equals("1Gbits-FD-sym")) return PauseType.sym;
		else if (cmdStr.equals("1Gbits-FD-sym-asym")) return PauseType.sym_asym;

		return  PauseType.sym_asym;
	}

	/**
	 * The result is decided by the pause type alone. For example, sym gives "1Gbits-FD-sym", and a
	 * pause type outside the four known values gives null.
	 */
	public static String getCmdStr(IfType ifType, String speed, Duplex duplex, PauseType pauseType) {

		if (pauseType.getValue() == PauseType.asym_Val) {
			return "1Gbits-FD-asym";
		} else if (pauseType.getValue() == PauseType.sym_asym_Val) {
			return "1Gbits-FD-sym-asym";
		} else if (pauseType.getValue() == PauseType.sym_Val) {
			return "1Gbits-FD-sym";
		} else if (pauseType.getValue() == PauseType.nopause_Val) {
			return "1Gbits-FD-no-pause";
		}

		return null;		
	}

	/**
	 * Covers only the four 10 and 100 Mbit combinations. Speed "1000", "auto" or an auto duplex
	 * returns null, which generateModifyCmds treats as no command.
	 */
	public static String getCmdStr(IfType ifType, String speed, Duplex duplex) {
		if (speed.equals("10") && duplex.getValue() == Duplex.full_Val) {
			return "10Mbits-FD";  
		} else if (speed.equals("10") && duplex.getValue() == Duplex.half_Val) {
			return "10Mbits-HD";  
		} else if (speed.equals("100") && duplex.getValue() == Duplex.full_Val) {
			return "100Mbits-FD";  
		} else if (speed.equals("100") && duplex.getValue() == Duplex.half_Val) {
			return "100Mbits-HD";  
		}
		
		return null;		
	}

	/**
	 * Trunk parameters are printed only when the interface is in trunk mode.
	 */
	public String toString() {
		StringBuffer buf = new StringBuffer();

		buf.append("Name:" + _name);
		buf.append("\n\tIndex:" + _index);
		buf.append("\tIfType:" + _type);
		buf.append("\tDescr:" + _descr);
		buf.append("\n");
		buf.append("\tOperStatus:" + _operaStatus);
		buf.append("\tAdminStatus:" + _adminStatus);
		buf.append("\tAcutal Speed:" + _actualSpeed);
		buf.append("\n");
		buf.append("\tActual Duplex:" + _actualDuplex);
		buf.append("\tCfg Speed:\t" + _cfgSpeed);
		buf.append("\tCfg Duplex:\t" + _cfgDuplex);
		buf.append("\n");
		buf.append("\tMax Idle Time:\t" + _maxIdleTime);
		buf.append("\tPhy Redundant:\t" + _phyRedundantSet);
		buf.append("\tISC Port1:\t" + _iscPort1Set);
		buf.append("\n");
		buf.append("\tISC Port 2:\t" + _iscPort2Set);
		buf.append("\tVlan Number:\t" + _vlanNumber);
		buf.append("\tIS Trunk:\t" + _isTrunk);
		buf.append("\n");
		if (_isTrunk) {
			buf.append("\tTrunkParam:\t" + _trunkParam);
		}
		
		return buf.toString();
	}
}
