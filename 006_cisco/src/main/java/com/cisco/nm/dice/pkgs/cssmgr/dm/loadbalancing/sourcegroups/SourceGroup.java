package com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.sourcegroups;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.cssmgr.dm.ConfirmHandler;
import com.cisco.nm.dice.pkgs.cssmgr.dm.Util;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.CircuitsController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.globalconfig.BootController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules.OwnerRulesController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.service.Service;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.service.ServiceController;
import com.cisco.nm.dice.transport.ExtendedCmdValues;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;

/**
 * This class provides methods to set and get properties of the source group.
 * This class is a representation of a Source Group object in the CSS.
 *
 */

public class SourceGroup implements Serializable {

    private String _name;

    private java.util.Vector _srcServices;

    private java.util.Vector _destServices;

    private IPAddress _vipAddress;

    private int _vipRange;

    private int _flowTimeoutMultiplier;

    private Integer _redundantIndex;

    private boolean _isActive;

    /**
     * Construct a source group with the given name.
     */
    public SourceGroup(String name) throws DiceException {
	_name = "";
	_srcServices = new java.util.Vector();
	_destServices = new java.util.Vector();
	_vipAddress = new com.cisco.nm.util.IPAddress("0.0.0.0");
	_flowTimeoutMultiplier = 0;
	_vipRange = 1;
	_redundantIndex = new Integer(0);
	_isActive = false;
	// A null, empty or whitespace-only name is rejected before the name is validated and stored.
	if ((name == null) || (name.trim().length() == 0))
	    throw new DiceException(
		    "Invalid source group name. Please enter a valid source group name.");
	Util.validateField(name, "source group", 31);
	_name = name;
    }

    /**
     * Construct a source group object given the name and Command values
     */

    public SourceGroup(String name, ConfigValues cmds) throws DiceException {
	this(name);
	updateValues(cmds);
    }

    // update the Source group with cmd values
    private void updateValues(ConfigValues cmds) {

	if (cmds == null)
	    return;

	CmdValues subCmd;
	int numOfCmds = cmds.numCmds();

	for (int i = 0; i < numOfCmds; i++) {
	    subCmd = cmds.getCmdValues(i);
	    if (subCmd.getCmdName().equals("add")) {
		if (subCmd.containsKey("destination")) {
		    // An "add" with the "destination" keyword fills the destination list, and any other
		    // "add" is a source service. Names are appended as read, with no duplicate check.
		    _destServices.addElement(subCmd.getValue("svcName"));
		} else {
		    _srcServices.addElement(subCmd.getValue("svcName"));
		}
	    } else if (subCmd.getCmdName().equals("vip")) {
		_vipAddress = new IPAddress(subCmd.getValue("vipAddress"));
		if (subCmd.containsKey("range")) {
		    // This parse mirrors the generated config: the "range" keyword marks that the number
		    // sits under "vipRange". Integer.parseInt throws NumberFormatException on a
		    // non-numeric value, and it escapes this method and the constructor.
		    _vipRange = Integer.parseInt(subCmd.getValue("vipRange"));
		}
	    } else if (subCmd.getCmdName().equals("flow-timeout-multiplier")) {
		_flowTimeoutMultiplier = Integer.parseInt(subCmd
			.getValue("timeout"));
	    } else if (subCmd.getCmdName().equals("redundant-index")) {
		_redundantIndex = new Integer(subCmd.getValue("rIndex"));
	    } else if (subCmd.getCmdName().equals("active")) {
		// Only an "active" command sets the flag. Without it the group stays inactive.
		_isActive = true;
	    }
	}

    }

    /**
     * @return the name of Source group
     */
    public String getName() {
	return _name;
    }

    /**
     * return the vector of destination services
     */
    public java.util.Vector getDestServices() {
	return _destServices;
    }

    /**
     * return the destination service names, or null if there are none
     */
    public String[] getDestServicesStr() {
	int size = _destServices.size();
	if (size == 0) {
	    // An empty list returns null, not an empty array, so callers must check.
	    return null;
	}
	String[] svcs = new String[size];
	for (int i = 0; i < size; i++) {
	    svcs[i] = _destServices.elementAt(i).toString();
	}
	return svcs;
    }

    /**
     * Set the vector of destination services
     */
    public void setDestServices(java.util.Vector services) {
	// The given vector itself is stored, so later changes by the caller show up here and in
	// generated configs.
	_destServices = services;
    }

    /**
     * Source services for this group
     */
    public java.util.Vector getSrcServices() {
	return _srcServices;
    }

    /**
     * Source service names for this group, or null if there are none
     */
    public String[] getSrcServicesStr() {
	int size = _srcServices.size();
	if (size == 0) {
	    // An empty list returns null, not an empty array.
	    return null;
	}
	String[] svcs = new String[size];
	for (int i = 0; i < size; i++) {
	    svcs[i] = _srcServices.elementAt(i).toString();
	}
	return svcs;
    }

    /**
     * Add a service to the destination group.
     * @param svcName the destination service name.
     * @exception DiceException if the service name is invalid.
     */
    public void addDestService(String svcName) throws DiceException {
	if (svcName == null) {
	    throw new DiceException(
		    "Invalid service name.\nSpecify a valid service name.");
	}
	_destServices.addElement(svcName);
    }

    /**
     * Add a service to the destination group.
     * @param svcName the destination service name.
     * @param svcCtrl the service controller object.
     * @exception DiceException if the service name is invalid.
     */
    public void addDestService(String svcName, ServiceController svcCtrl)
	    throws DiceException {
	if (svcName == null) {
	    throw new DiceException(
		    "Invalid service name.\nSpecify a valid service name.");
	}

	// The range check applies only when a VIP is set and its range is not 1. A service with range
	// 1 is always accepted; otherwise the group range must not exceed the service range. For
	// example, group range 10 with service range 5 is rejected, and with service range 10 or 1 it
	// is accepted.
	if (!(_vipAddress.toString().equals("0.0.0.0"))
		&& (_vipRange != 1)) {
	    Service temp = svcCtrl.getService(svcName);
	    if ((temp.getSvcIpRange() != 1)
		    && (_vipRange > temp.getSvcIpRange()))
		throw new DiceException(
			"Invalid mapping of source group vip range to service range.");
	}

	_destServices.addElement(svcName);
    }

    /**
     * Add a service to the source group
     * @param svcName the source service name.
     * @exception DiceException if the service name is invalid.
     */
    public void addSrcService(String svcName) throws DiceException {
	if (svcName == null) {
	    throw new DiceException(
		    "Invalid service name.\nSpecify a valid service name.");
	}
	_srcServices.addElement(svcName);
    }

    /**
     * Add a service to the source group
     * @param svcName the source service name.
     * @param svcCtrl the service controller object.
     * @exception DiceException if the service name is invalid.
     */
    public void addSrcService(String svcName, ServiceController svcCtrl)
	    throws DiceException {
	if (svcName == null) {
	    throw new DiceException(
		    "Invalid service name.\nSpecify a valid service name.");
	}

	// The same VIP range rule as for destination services.
	if (!(_vipAddress.toString().equals("0.0.0.0"))
		&& (_vipRange != 1)) {
	    Service temp = svcCtrl.getService(svcName);
	    if ((temp.getSvcIpRange() != 1)
		    && (_vipRange > temp.getSvcIpRange()))
		throw new DiceException(
			"Invalid mapping of source group vip range to service range.");
	}

	_srcServices.addElement(svcName);
    }

    /**
     * Remove a service from the destination service vector
     * @param svcName the destination service name.
     * @exception DiceException if the service name is null.
     */
    public void removeDestService(String svcName) throws DiceException {
	if (svcName == null) {
	    throw new DiceException("");
	}
	int size = _destServices.size();
	for (int i = 0; i < size; i++) {
	    String str = _destServices.elementAt(i).toString();
	    if (str.equals(svcName)) {
		// Only the first matching entry is removed. The break also stops the loop before it reads
		// past the shortened vector. An absent name leaves the list unchanged without an error.
		_destServices.remove(i);
		break;
	    }
	}
    }

    /**
     * Remove a service from the source service vector
     * @param svcName the source service name.
     * @exception DiceException if the service name is null.
     */
    public void removeSrcService(String svcName) throws DiceException {
	if (svcName == null) {
	    throw new DiceException("");
	}
	int size = _srcServices.size();
	for (int i = 0; i < size; i++) {
	    String str = _srcServices.elementAt(i).toString();
	    if (str.equals(svcName)) {
		// Only the first match is removed, as for destination services.
		_srcServices.remove(i);
		break;
	    }
	}
    }

    /**
     * Remove all the services in the source group (both source and destination
     * vectors).
     */
    public void removeAllService() throws DiceException {
	_srcServices.clear();
	_destServices.clear();
    }

    public void set_srcServices(java.util.Vector services) {
	// The given vector itself is stored, not a copy of its contents.
	_srcServices = services;
    }

    /**
     * @return the vip address for the source group.
     */
    public IPAddress getVipAddress() {
	return _vipAddress;
    }

    /**
     * Set the vip address for the source group.
     * @param vipAddress the VIP address to be set.
     * @exception DiceException if vip address is invalid.
     */
    public void setVipAddress(IPAddress vipAddress) throws DiceException {
	if ((vipAddress != null) && vipAddress.toString().equals("0.0.0.0")) {
	    _vipAddress = new IPAddress("0.0.0.0");
	    return;
	}

	if (vipAddress.isNull()) {
	    throw new DiceException(
		    "Specify a valid VIP address.\nA legal VIP address should "
			    + "not be a loop-back address and must be in the form A.B.C.D.");
	}

	if (!IPAddress.isLegalIPAddress(vipAddress.toString())) {
	    throw new DiceException(
		    "Illegal VIP address.\nA legal VIP address should "
			    + "not be a loop-back address and must be in the form A.B.C.D.");
	}

	if (!vipAddress.isClassAorBorC()) {
	    throw new DiceException(
		    "Illegal VIP address.\nA legal VIP address should "
			    + "not be a loop-back address and must be in the form A.B.C.D.");
	}

	if (vipAddress.isLoopbackAddr())
	    throw new DiceException(
		    "Illegal VIP address.\nA legal VIP address should "
			    + "not be a loop-back address and must be in the form A.B.C.D.");

	_vipAddress = vipAddress;
    }

    /**
     * Set the vip address for the source group.
     * @param vipAddress the VIP address to be set.
     * @exception DiceException if vip address is invalid.
     */
    public void setVipAddress(String vipAddress) throws DiceException {
	if ((vipAddress != null) && vipAddress.trim().equals("0.0.0.0")) {
	    _vipAddress = new IPAddress("0.0.0.0");
	    return;
	}
	if (vipAddress == null) {
	    throw new DiceException(
		    "Illegal VIP address.\nA legal VIP address should "
			    + "not be a loop-back address and must be in the form A.B.C.D.");
	}
	setVipAddress(new IPAddress(vipAddress));
    }

    /**
     * @return the vip address range for the source group.
     */
    public int getVIPRange() {
	return _vipRange;
    }

    /**
     * Set the vip range for the source group.
     * @exception DiceException if vip range is invalid.
     */

    public void setVIPRange(int range) throws DiceException {
	if (!(range >= 1) || !(range <= 65535)) {
	    throw new DiceException(
		    "Invalid VIP range.\nA valid VIP range is number from 1 to 65535.");
	}

	// With no VIP set, the range is stored without being checked against an address.
	if ((_vipAddress != null) && _vipAddress.toString().equals("0.0.0.0")) {
	    _vipRange = range;
	    return;
	}
	// Any failure from the address-and-range validation is reported with the range message, so the
	// underlying message is not passed on.
	try {
	    Util.validateIPAddressAndRange(_vipAddress,
		    new Integer(range));
	} catch (DiceException e) {
	    throw new DiceException(
		    "Invalid VIP range.\nA valid VIP range is number from 1 to 65535.");
	}
	_vipRange = range;

    }

    /**
     * Set the vip range for the source group.
     * @exception DiceException if vip range is invalid.
     */
    public void setVIPRange(Integer range) throws DiceException {
	// A null range means the default of 1.
	if (range == null) {
	    setVIPRange(1);
	} else {
	    setVIPRange(range.intValue());
	}
    }

    /**
     * Sets the vip address and range for the source group.
     * @param range the VIP range to be set.
     * @exception DiceException if vip address or range is invalid.
     */

    public void setVIPAndRange(IPAddress vipAddress, Integer range,
	    SourceGroupController sgCntrl) throws DiceException {
	if ((vipAddress != null) && vipAddress.toString().equals("0.0.0.0")) {
	    vipAddress = new IPAddress("0.0.0.0");
	} else {
	    if (vipAddress.isNull()) {
		throw new DiceException(
			"Specify a valid VIP address.\nA legal VIP address should "
				+ "not be a loop-back address and must be in the form A.B.C.D.");
	    }

	    if (!IPAddress.isLegalIPAddress(vipAddress.toString())) {
		throw new DiceException(
			"Illegal VIP address.\nA legal VIP address should "
				+ "not be a loop-back address and must be in the form A.B.C.D.");
	    }

	    if (!vipAddress.isClassAorBorC()) {
		throw new DiceException(
			"Illegal VIP address.\nA legal VIP address should "
				+ "not be a loop-back address and must be in the form A.B.C.D.");
	    }

	    if (vipAddress.isLoopbackAddr())
		throw new DiceException(
			"Illegal VIP address.\nA legal VIP address should "
				+ "not be a loop-back address and must be in the form A.B.C.D.");
	}

	int vipRange = 1;
	if (range != null)
	    vipRange = range.intValue();

	if (!(vipRange >= 1) || !(vipRange <= 65535)) {
	    throw new DiceException(
		    "Invalid VIP range.\nA valid VIP range is number from 1 to 65535.");
	}

	// With no VIP, the range is stored after the bounds check alone, and the address and conflict
	// checks below are skipped.
	if ((vipAddress != null)
		&& vipAddress.toString().equals("0.0.0.0")) {
	    _vipAddress = vipAddress;
	    _vipRange = vipRange;
	    return;
	}
	try {
	    Util.validateIPAddressAndRange(vipAddress, new Integer(vipRange));
	} catch (DiceException e) {
	    throw new DiceException(
		    "Invalid VIP range.\nA valid VIP range is number from 1 to 65535.");
	}

	// check whether IP address and IP range clashes with
	// local IP Interfaces and services
	CircuitsController cktCtrl = sgCntrl.cktCtrl;
	// The remaining checks run in a fixed order: local IP interface, overlap with a service IP
	// range, overlap with an active content rule, then the active boot's management address. The
	// first conflict throws, and _vipRange keeps its old value.
	BootController bootCtrl = sgCntrl.bootCtrl;
	ServiceController svcCtrl = sgCntrl.svcCtrl;
	OwnerRulesController rulesCtrl = cktCtrl._rulesController;

	if ((!vipAddress.equals("0.0.0.0"))
		&& (cktCtrl.getIPInterface(vipAddress.toString()) != null)) {
	    throw new DiceException(
		    "Invalid VIP address. \nA valid VIP Address should "
			    + "not conflict with local IP Interface or service.");
	} else if ((!vipAddress.equals("0.0.0.0"))
		&& svcCtrl.isIPRangeOverlaps(vipAddress, vipRange)) {
	    throw new DiceException(
		    "Invalid VIP address. \nA valid VIP Address should "
			    + "not conflict with local IP Interface or service.");
	} else if ((!vipAddress.equals("0.0.0.0"))
		&& rulesCtrl.isAnyActiveRuleOverlapsWithVIP(vipAddress
			.toString(), vipRange)) {
	    throw new DiceException(
		    "Invalid IP address and range. \nThe IP address and range conflicts with an existing active content rule.");
	} else if ((!vipAddress.equals("0.0.0.0"))
		&& (bootCtrl.getActiveBoot().getIPAddress() != null)
		&& bootCtrl.getActiveBoot().getIPAddress().equals(vipAddress)) {
	    throw new DiceException(
		    "Invalid VIP address. \nA valid VIP address should not conflict with "
			    + "ethernet management address.");
	}

	_vipAddress = vipAddress;
	_vipRange = vipRange;
    }

    /**
     * Return the flow timeout for the source group.
     */

    public int getFlowTimeOut() {
	return _flowTimeoutMultiplier;
    }

    /**
     * Sets the flow timeout for the source group.
     * @param timeout the flow timeout value.
     */

    public void setFlowTimeOut(int timeout) throws DiceException {
	// 0 is accepted, and it is also the value the full config leaves out.
	if (timeout < 0 || timeout > 65534) {
	    throw new DiceException(
		    "Invalid flow timeout multiplier.\nA valid flow timeout multiplier value is "
			    + "number from 0 to 65534.");
	}
	_flowTimeoutMultiplier = timeout;
    }

    /**
     * Sets the flow timeout for the source group.
     * @param timeout the flow timeout value.
     */

    public void setFlowTimeOut(Integer timeout) throws DiceException {
	if (timeout == null) {
	    throw new DiceException(
		    "Invalid flow timeout multiplier.\nA valid flow timeout multiplier value is "
			    + "number from 0 to 65534.");
	}
	setFlowTimeOut(timeout.intValue());
    }

    /**
     * Return the redundant index as a string, or an empty string if it is not set.
     */

    public String getRedundantIndex() {
	// A null index yields an empty string, not "0".
	if (_redundantIndex != null) {
	    return _redundantIndex.intValue() + "";
	} else {
	    return "";
	}
    }

    public Integer getRedundantIndexIntVal() {
	return _redundantIndex;
    }

    /**
     * Sets the redundant index for the source group.
     * @param index the redundant index.
     * @exception DiceException if index value is invalid.
     */
    public void setRedundantIndex(int index) throws DiceException {
	if (index < 0 || index > 32767) {
	    throw new DiceException(
		    "Invalid redundant index.\nA valid redundant index value is "
			    + "a number from 0 to 32767.");
	}
	_redundantIndex = new Integer(index);
    }

    /**
     * Sets the redundant index for the source group.
     * @param index the redundant index.
     * @exception DiceException if index value is invalid.
     */

    public void setRedundantIndex(Integer index) throws DiceException {
	if (index == null) {
	    throw new DiceException(
		    "Invalid redundant index.\nA valid redundant index value is "
			    + "a number from 0 to 32767.");
	}
	setRedundantIndex(index.intValue());
    }

    /**
     * Sets the redundant index for the source group.
     * @param index the redundant index.
     * @exception DiceException if index value is invalid.
     */

    public void setRedundantIndex(Integer index, SourceGroupController sgDm)
	    throws DiceException {
	if (index == null) {
	    throw new DiceException(
		    "Invalid redundant index.\nA valid redundant index value is "
			    + "a number from 0 to 32767.");
	}
	// Only an exception from this call can reject the index, since nothing here reads a result
	// from it.
	sgDm.isRedundantIndexUsed(index, _name);

	setRedundantIndex(index.intValue());
    }

    /**
     * @return true if the redundant index is set to a non-zero value
     */
    public boolean isRedundantIndexSet() {
	// Null and 0 both count as unset.
	if (_redundantIndex == null) {
	    return false;
	} else if (_redundantIndex.intValue() == 0) {
	    return false;
	}
	return true;
    }

    /**
     * Returns the status of the source group.
     */
    public boolean isActive() {
	return _isActive;
    }

    /*
     * Generates the group configuration command. Without a backup group the
     * whole configuration is generated, otherwise only the differences to the
     * backup group. Returns null if nothing differs from the backup group.
     */
    protected CmdValues generateSourceGroupCfg(SourceGroup backupGroup) {
	ExtendedCmdValues cmd = null;
	CmdValues subCmd;
	ExtendedCmdValues vipCmd;

	ConfigValues subCfg = new ConfigValues();

	// if the backup group is null, generate the entire config for group
	// creation
	if (backupGroup == null) {
	    // append the vip address if defined
	    if (!(_vipAddress.toString().equals("0.0.0.0"))) {
		// Defaults are not written: the vip only when set, its range only when not 1, and the
		// timeout and index only when non-zero.
		subCmd = new ExtendedCmdValues("vip", new ConfirmHandler(),
			20000L);
		subCmd.addValue("address", "address");
		subCmd.addValue("vipAddress", _vipAddress.toString());
		if (_vipRange != 1) {
		    subCmd.addValue("range", "range");
		    subCmd.addValue("vipRange", _vipRange + "");
		}
		subCfg.addCmdValues(subCmd);
	    }
	    // append the flow timeout multiplier
	    if (_flowTimeoutMultiplier != 0) {
		subCmd = new CmdValues("flow-timeout-multiplier");
		subCmd.addValue("timeout", _flowTimeoutMultiplier + "");
		subCfg.addCmdValues(subCmd);
	    }
	    // append the redundant index
	    if (_redundantIndex != null) {
		if (_redundantIndex.intValue() != 0) {
		    subCmd = new CmdValues("redundant-index");
		    subCmd.addValue("rIndex", _redundantIndex.intValue() + "");
		    subCfg.addCmdValues(subCmd);
		}
	    }
	    // append all the destination services
	    addServiceConfig(subCfg, _destServices, null, true);
	    // append all the source services
	    addServiceConfig(subCfg, _srcServices, null, false);
	    if (_isActive) {
		subCmd = new CmdValues("active");
		subCfg.addCmdValues(subCmd);
	    }
	} else {
	    // first remove the services that are no longer in this group
	    removeServiceConfig(subCfg, backupGroup._destServices,
			_destServices, true);
	    // Removals come first among the diff commands, ahead of the vip, timeout, index, adds and
	    // the active flag. The backup list is scanned against the current list, so each name no
	    // longer in this group gives a remove. For example, backup [a, b] and current [b] gives
	    // only the remove for a.
	    removeServiceConfig(subCfg, backupGroup._srcServices, _srcServices, false);

	    // append the vip if it is different
	    if (!_vipAddress.toString()
		    .equals(backupGroup._vipAddress.toString())) {
		// A changed address is sent as a "no vip address" command followed by a new vip command.
		// The range is added only when it differs from the backup, so an unchanged range other
		// than 1 is not repeated.
		vipCmd = new ExtendedCmdValues("vip", new ConfirmHandler(),
			20000L);
		vipCmd.addValue("address", "address");
		vipCmd.setNoCmd(true);
		subCfg.addCmdValues(vipCmd);
		vipCmd = new ExtendedCmdValues("vip", new ConfirmHandler(),
			20000L);
		vipCmd.addValue("address", "address");
		vipCmd.addValue("vipAddress", _vipAddress.toString());
		// if the range is different
		if (_vipRange != backupGroup._vipRange) {
		    vipCmd.addValue("range", "range");
		    vipCmd.addValue("vipRange", _vipRange + "");
		}
		subCfg.addCmdValues(vipCmd);

	    } else if (_vipRange != backupGroup._vipRange) {
		// A range-only change uses the same remove-then-set pair and resends the unchanged
		// address, because the range travels inside the vip command.
		vipCmd = new ExtendedCmdValues("vip", new ConfirmHandler(),
			20000L);
		vipCmd.addValue("address", "address");
		vipCmd.setNoCmd(true);
		subCfg.addCmdValues(vipCmd);

		vipCmd = new ExtendedCmdValues("vip", new ConfirmHandler(),
			20000L);
		vipCmd.addValue("address", "address");
		vipCmd.addValue("vipAddress", _vipAddress.toString());
		// if the range is different
		if (_vipRange != backupGroup._vipRange) {
		    vipCmd.addValue("range", "range");
		    vipCmd.addValue("vipRange", _vipRange + "");
		}
		subCfg.addCmdValues(vipCmd);
	    }

	    // append the flow timeout multiplier if different
	    if (_flowTimeoutMultiplier != backupGroup._flowTimeoutMultiplier) {
		subCmd = new CmdValues("flow-timeout-multiplier");
		subCmd.addValue("timeout", _flowTimeoutMultiplier + "");
		subCfg.addCmdValues(subCmd);
	    }
	    // append the redundant index if different
	    if ((_redundantIndex != null) && (backupGroup._redundantIndex !=
		    null)) {
		if (_redundantIndex.intValue() !=
			backupGroup._redundantIndex.intValue()) {
		    subCmd = new CmdValues("redundant-index");
		    // A change to index 0 is sent with action 2 set on the command instead of as a plain
		    // value. A non-zero index is sent as is. No command is made when either side's index
		    // is null.
		    if (_redundantIndex.intValue() == 0) {
			subCmd.addValue("rIndex", _redundantIndex.intValue() +
				"");
			subCmd.setAction(2);
		    } else {
			subCmd.addValue("rIndex", _redundantIndex.intValue() +
				"");
		    }
		    subCfg.addCmdValues(subCmd);
		}
	    }
	    // append all the destination services. Append only if the
	    // service is not there in the backup group
	    addServiceConfig(subCfg, _destServices, backupGroup._destServices,
		    true);
	    // append all the source services. Append only if the service is
	    // not there in the backup group
	    addServiceConfig(subCfg, _srcServices, backupGroup._srcServices,
		    false);
	    // add the active flag to the cfg file if it is different
	    if (backupGroup._isActive != _isActive) {
		// A changed flag emits "active" or "suspend" to match the new state. An unchanged flag
		// emits nothing.
		subCmd = null;
		if (_isActive)
		    subCmd = new CmdValues("active");
		else
		    subCmd = new CmdValues("suspend");
		subCfg.addCmdValues(subCmd);
	    }

	}

	// A new group always gets a group command, even with no sub-commands, so the group itself is
	// created. A diff with no changes returns null.
	if ((subCfg.numCmds() > 0) || (backupGroup == null)) {
	    cmd = new ExtendedCmdValues("group", new ConfirmHandler());
	    cmd.addValue("groupName", _name);
	    cmd.setModeCmdsValues(subCfg);
	}
	return cmd;
    }

    // helper method to generate the add commands for the services that are
    // not present in bckServices
    void addServiceConfig(ConfigValues subCfg, java.util.Vector services,
	    java.util.Vector bckServices, boolean isDestination) {
	CmdValues subCmd;
	int size = services.size();

	for (int i = 0; i < size; i++) {
	    subCmd = new CmdValues("add");
	    if (isDestination)
		subCmd.addValue("destination", "destination");
	    subCmd.addValue("service", "service");
	    subCmd.addValue("svcName", services.elementAt(i).toString());

	    // A command is built for every name but kept only when the name is absent from
	    // bckServices; a null bckServices keeps all. For example, services [a, b] with bckServices
	    // [b] yields only the add for a.
	    if ((bckServices == null) || !listContains(
		    (services.elementAt(i).toString()), bckServices)) {
		subCfg.addCmdValues(subCmd);
	    }
	}
    }

    void addServiceConfigPreview(StringBuffer sb, java.util.Vector
	    services, java.util.Vector bckServices,
	    boolean isDestination) {
	int size = services.size();

	// The header is written whenever the list is non-empty, even when every entry is filtered out
	// below.
	if ((size > 0) && isDestination)
	    Util.getStrFormated(sb, "List of destination services", "", true);
	else if (size > 0)
	    Util.getStrFormated(sb, "List of source services", "", true);

	for (int i = 0; i < size; i++) {
	    if ((bckServices == null) || !listContains(
		    (services.elementAt(i).toString()), bckServices)) {
		Util.getStrFormated(sb, isDestination ? "Destination Service:"
			: "Source Service:", services
			.elementAt(i).toString(), true);
	    }
	}
    }

    /**
     * Helper method to generate the remove commands for the services
     * that are not present in bckServices.
     */
    void removeServiceConfig(ConfigValues subCfg, java.util.Vector
	    services, java.util.Vector bckServices, boolean isDestination) {
	CmdValues subCmd;
	int size = services.size();

	for (int i = 0; i < size; i++) {
	    subCmd = new CmdValues("remove");
	    if (isDestination)
		subCmd.addValue("destination", "destination");
	    subCmd.addValue("service", "service");
	    subCmd.addValue("svcName", services.elementAt(i).toString());

	    // The same filter as for adds. Here services holds the backup list, so the names kept are
	    // those dropped from the group.
	    if ((bckServices == null) || !listContains(
		    (services.elementAt(i).toString()), bckServices)) {

		subCfg.addCmdValues(subCmd);
	    }
	}
    }

    void removeServiceConfigPreview(StringBuffer sb, java.util.Vector
	    services, java.util.Vector bckServices,
	    boolean isDestination) {
	int size = services.size();

	if ((size > 0) && isDestination)
	    Util.getStrFormated(sb, "List of destination services removed", "",
		    true);
	else if (size > 0)
	    Util.getStrFormated(sb, "List of source services removed", "", true);

	for (int i = 0; i < size; i++) {
	    if ((bckServices == null) || !listContains(
		    (services.elementAt(i).toString()), bckServices)) {
		Util.getStrFormated(sb, "", services.elementAt(i).toString(),
			true);
	    }
	}
    }

    // helper method to look whether a service is contained in a vector
    boolean listContains(String serviceName, java.util.Vector bckServices) {
	int size = bckServices.size();
	for (int i = 0; i < size; i++) {
	    // Elements are compared by their toString value with String.equals, so matching is exact
	    // and case-sensitive.
	    if (serviceName.equals(bckServices.elementAt(i).toString()))
		return true;
	}
	return false;
    }

    public boolean isServiceUsed(String svcName) {
	// return true if the service is used as a source or destination
	// service of this group.
	if (listContains(svcName, _srcServices))
	    return true;
	if (listContains(svcName, _destServices))
	    return true;
	return false;
    }

    /**
     * No checks are made here, unlike the overloads that take controllers.
     */
    public void setActive(boolean status) {
	_isActive = status;
    }

    public void setActive(boolean status, SourceGroupController srcCtrl)
	    throws DiceException {
	if (status && _vipAddress.toString().equals("0.0.0.0")) {
	    throw new DiceException(
		    "Cannot activate source group with default vip address.");
	}
	if (status && srcCtrl.isAnyGroupActiveForVIP(_vipAddress.toString(),
		_name)) {
	    throw new DiceException(
		    "Cannot activate source group as an active source group with the same vip address already exists.");
	}
	_isActive = status;
    }

    public void setActive(boolean status, SourceGroupController srcCtrl,
	    CircuitsController cktCtrl) throws DiceException {
	if (status && _vipAddress.toString().equals("0.0.0.0")) {
	    throw new DiceException(
		    "Cannot activate source group with default vip address.");
	}
	if (status && srcCtrl.isAnyGroupActiveForVIP(_vipAddress.toString(),
		_name)) {
	    throw new DiceException(
		    "Cannot activate source group as an active source group with the same vip address already exists.");
	}
	// A non-zero redundant index also requires the VIP to be among the circuit controller's
	// redundant VIPs.
	if ((_redundantIndex.intValue() != 0) && status) {
	    if (!cktCtrl.hasRedundantVips(_vipAddress))
		throw new DiceException(
			"Cannot activate group as the vip address is not associated with the virtual router.");
	}
	_isActive = status;
    }

    /**
     * Return the confirmation preview string
     * @param backupGroup the backup group for comparison
     * @param html not used; the preview is always HTML
     */
    public String getConfigPreview(SourceGroup backupGroup, boolean html) {
	// The preview follows the same field rules as generateSourceGroupCfg, but in a diff it lists
	// removed services after the scalar fields rather than first.
	StringBuffer sb = new StringBuffer();
	sb.append("<HTML>");
	Util.getStrFormated(sb, "<B>Source Group</B>", "", true);
	Util.getStrFormated(sb, "Name:", _name, true);
	// when backup group null, we need to show all the fields
	if (backupGroup == null) {
	    // append the vip address if defined
	    if (!(_vipAddress.toString().equals("0.0.0.0"))) {
		Util.getStrFormated(sb, "VIP address:", _vipAddress.toString(),
			true);
		if (_vipRange != 1)
		    Util.getStrFormated(sb, "VIP Range:", _vipRange + "", true);
	    }
	    // append the flow timeout multiplier
	    if (_flowTimeoutMultiplier != 0) {
		Util.getStrFormated(sb, "Flow Timeout Multiplier:",
			_flowTimeoutMultiplier + "", true);
	    }
	    // append the redundant index
	    if (_redundantIndex != null) {
		if (_redundantIndex.intValue() != 0) {
		    Util.getStrFormated(sb, "Redundant Index:", _redundantIndex
			    .intValue() + "", true);
		}
	    }
	    // append all the destination services
	    addServiceConfigPreview(sb, _destServices, null, true);
	    // append all the source services
	    addServiceConfigPreview(sb, _srcServices, null, false);
	    if (_isActive) {
		Util.getStrFormated(sb, "", "Active", true);
	    }
	} else {
	    // when comparing, append the vip if it is different
	    if (!_vipAddress.toString()
		    .equals(backupGroup._vipAddress.toString())) {
		Util.getStrFormated(sb, "VIP address:", _vipAddress.toString(),
			true);
		if (_vipRange != backupGroup._vipRange)
		    Util.getStrFormated(sb, "VIP address range:", _vipRange
			    + "", true);
	    } else if (_vipRange != backupGroup._vipRange) {
		Util.getStrFormated(sb, "VIP address:", _vipAddress.toString(),
			true);
		if (_vipRange != backupGroup._vipRange)
		    Util.getStrFormated(sb, "VIP address range:", _vipRange
			    + "", true);
	    }

	    // append the flow timeout multiplier if different
	    if (_flowTimeoutMultiplier != backupGroup._flowTimeoutMultiplier) {
		Util.getStrFormated(sb, "Flow Timeout Multiplier:",
			_flowTimeoutMultiplier + "", true);
	    }
	    // append the redundant index if different
	    if (_redundantIndex != null && backupGroup._redundantIndex != null) {
		if (_redundantIndex.intValue() !=
			backupGroup._redundantIndex.intValue()) {
		    Util.getStrFormated(sb, "Redundant Index:", _redundantIndex
			    .intValue() + "", true);
		}
	    }
	    // list the source and destination services that are removed
	    removeServiceConfigPreview(sb, backupGroup._destServices,
		    _destServices, true);
	    removeServiceConfigPreview(sb, backupGroup._srcServices,
		    _srcServices, false);
	    // append all the destination services.
	    addServiceConfigPreview(sb, _destServices,
		    backupGroup._destServices, true);
	    // append all the source services.
	    addServiceConfigPreview(sb, _srcServices, backupGroup._srcServices,
		    false);
	    // add the active flag to the preview if it is different
	    if (backupGroup._isActive != _isActive) {
		Util.getStrFormated(sb, "", _isActive ? "Active" : "Suspend", true);
	    }
	}
	sb.append("</HTML>");
	return sb.toString();
    }

}
