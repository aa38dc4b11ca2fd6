package com.cisco.nm.dice.pkgs.cssmgr.dm.circuits;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.cssmgr.dm.ConfirmHandler;
import com.cisco.nm.dice.pkgs.cssmgr.dm.Util;
import com.cisco.nm.dice.transport.ExtendedCmdValues;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.StringVector;
import com.cisco.nm.xms.cliparser.CmdValues;

import java.io.Serializable;

/**
 * Serializable model of one virtual router. _configPriority starts at 100, and every config or
 * preview generator below treats 100 as the default and leaves it out.
 */
public class VirtualRouter implements Serializable {
	public static final int PRIORITY_MAX_VALUE = 255;
	public static final int PRIORITY_MIN_VALUE = 1;
	public static final int MAX_VALUE = 255;
	public static final int MIN_VALUE = 1;
	IPAddress _ipInterface;
	int _id;
	int _configPriority = 100;// Priority configured by the user.
	int _priority;
	boolean _preempt;
	String _masterIP = "0.0.0.0";
	String _state;
	String _lastChangeTime;
	String _lastChangeDate;
	String _lastFailReason;
	int _stateChanges;
	StringVector _criticalServices = new StringVector();
	StringVector _criticalReporters = new StringVector();

	public VirtualRouter() {
	}

	/*
	 * Throws an exception if the virtual router ID is null or out of the range 1 to 255.
	 */
	public VirtualRouter(Integer id) throws DiceException {
		// Null gets the same message as an out-of-range ID, so callers see one error for both.
		if ((id == null) || (id.intValue() < MIN_VALUE) || (id.intValue() > MAX_VALUE))
			throw new DiceException("Invalid virtual router ID."
					+ " Specify a valid virutal router ID in the range 1 to 255.");
		_id = id.intValue();
    }

	/*
	 * Throws an exception if the virtual router ID is out of the range 1 to 255.
	 */
	public VirtualRouter(int id) throws DiceException {
		if (id < MIN_VALUE || id > MAX_VALUE)
			throw new DiceException("Invalid virtual router ID."
					+ " Specify a valid virutal router ID in the range 1 to 255.");
		_id = id;
	}

	public VirtualRouter(String ipIntAddr, int id) throws DiceException {
		// The ID check runs first, so an invalid ID throws before the address is parsed.
		this(id);
		_ipInterface = new IPAddress(ipIntAddr);
	}

	// Critical Services

	public void addCriticalService(String svc) throws DiceException {
		// Duplicates are found with Vector.contains, which compares strings by equals, so matching
		// is case-sensitive.
		if (_criticalServices.getVector().contains(svc)) throw new DiceException(
				"This critical service already exists.");
		_criticalServices.add(svc);
	}

	/** @see #addCriticalService(String[], boolean) */
	public void addCriticalService(String svcs[]) throws DiceException {
		addCriticalService(svcs, true);
	}

	/*
	 * Adds the services in the array. If clearSvcs is true, all existing services are cleared
	 * first. Throws a DiceException if a critical service already exists.
	 */
	public void addCriticalService(String svcs[], boolean clearSvcs) throws DiceException {
		// If clearSvcs is true, then clear the array itself and add the new ones
		if (clearSvcs) _criticalServices.getVector().clear();
		// The list is cleared before this null check, so a null array with clearSvcs true leaves
		// it empty. A duplicate in the array throws part-way and keeps the entries added before
		// it.
		if (svcs == null) return;
		for (int i = 0, size = svcs.length; i < size; i++)
			addCriticalService(svcs[i]);
	} // end addCriticalService

	public void removeCriticalService(String svc) {
		_criticalServices.removeElementAt(_criticalServices.getVector().indexOf(svc));
	}

	// Reporters

	public void addReporter(String reporter) throws DiceException {
		if (_criticalReporters.getVector().contains(reporter)) throw new DiceException(
				"Reporter already exists.");
		_criticalReporters.add(reporter);
	}

	/*
	 * Adds a reporter, throwing an exception if a Reporter of type VRID-Peering is already
	 * assigned or if the reporter is already added.
	 */
	public void addReporter(String reporter, ReportersController repCntrl) throws DiceException {
		// Runs before the duplicate check, so the VRID-Peering error wins when both apply.
		checkIfVRIDPrTypeAlreadyExists(reporter, repCntrl);
		// throw an error if the reporter is already added to critical reporters vector.
		if (_criticalReporters.getVector().contains(reporter)) throw new DiceException(
				"Reporter already exists.");
		// Else add the reporter to the vector
		_criticalReporters.add(reporter);
	}

	public void addCriticalReporters(String reporters[]) throws DiceException {
		// Clear any existing reporters
		_criticalReporters.getVector().clear();
		// A null array still leaves the reporter list empty, because it was cleared first.
		if (reporters == null) return;

		// And add all the reporters
		for (int i = 0, size = reporters.length; i < size; i++)
			addReporter(reporters[i]);
	}

	/**
	 * This method assigns only one Reporter of type VRID-Peering to a Virtual Router.
	 * 
	 * @throws DiceException
	 */
	public void addCriticalReporters(String reporters[], ReportersController repCntrl)
			throws DiceException {
		// Clear any existing reporters
		_criticalReporters.getVector().clear();
		if (reporters == null) return;

		// And add the reporters
		for (int i = 0, size = reporters.length; i < size; i++) {
			// Checked against the reporters added earlier in this loop. Every entry after a
			// VRID-Peering reporter fails, and the entries before it stay added.
			checkIfVRIDPrTypeAlreadyExists(reporters[i], repCntrl);
			addReporter(reporters[i]);
		}
	}

	/**
	 * This method checks if a Reporter of type VRID-Peering is already among the critical
	 * reporters of this virtual router.
	 * 
	 * @throws DiceException
	 */
	public void checkIfVRIDPrTypeAlreadyExists(String reporterName, ReportersController repCntrl)
			throws DiceException {
		// Get the size and validate for a VRID-Peering reporter already existance in the vector
		int size = _criticalReporters.size();
		for (int i = 0; i < size; i++) {
			// Throws when a current reporter and reporterName are both VRID-Peering.
			// reporterName also fills the {0} in the message.
			if (repCntrl.getReporter(_criticalReporters.elementAt(i)).getType().getType() == ReporterType.VRID_PEERING
					&& repCntrl.getReporter(reporterName).getType().getType() == ReporterType.VRID_PEERING)
				throw new DiceException("Cannot assign {0} as Critical Reporter. \n"
						+ "You can add only one Reporter of type VRID-Peering to a Virtual Router.",
						reporterName);
		}
	}

	public void removeReporter(String reporter) {
		_criticalReporters.removeElementAt(_criticalReporters.getVector().indexOf(reporter));
	}

	// Properties

	public boolean isPreempt() {
		return _preempt;
	}

	/**
	 * Text form for display, either "True" or "False".
	 */
	public String getPreempt() {
		if (_preempt) return "True";
		else return "False";
	}

	public void setPreempt(boolean preempt) {
		_preempt = preempt;
	}

	/**
	 * setPriority does not change _priority. The value the user set is read with
	 * getConfigPriority.
	 */
	public int getPriority() {
		return _priority;
	}

	public int getConfigPriority() {
		return _configPriority;
	}

	/**
	 * Inclusive range 1 to 255. The value is stored in _configPriority.
	 */
	public void setPriority(int priority) throws DiceException {
		if (priority < PRIORITY_MIN_VALUE || priority > PRIORITY_MAX_VALUE)
			throw new DiceException("Invalid virtual router priority. Specify a valid priority"
					+ " in the range 1 to 255.");
		_configPriority = priority;
	}

	public void setPriority(Integer priority) throws DiceException {
		if (priority == null) throw new DiceException("Invalid virtual router priority."
				+ " Specify a valid priority in the range 1 to 255.");
		setPriority(priority.intValue());
	}

	public int getID() {
		return _id;
	}

	public IPAddress getIpInterface() {
		return _ipInterface;
	}

	public String getLastChangeDate() {
		return _lastChangeDate;
	}

	public String getLastChangeTime() {
		return _lastChangeTime;
	}

	public String getLastFailReason() {
		return _lastFailReason;
	}

	public String getMasterIP() {
		return _masterIP;
	}

	public String getState() {
		return _state;
	}

	public int getStateChanges() {
		return _stateChanges;
	}

	// Arrays

	public String[] getCriticalServices() {
		String[] svcs = _criticalServices.getAll();
		return svcs;
	}

	public String[] getReporters() {
		String reps[] = _criticalReporters.getAll();
		return reps;
	}

	// Utils

	protected CmdValues generateVirtualRouterCfg(VirtualRouter backUpVR) {
		// With no backup this always returns a command. For example, ID 5, priority 110 and
		// preempt give vrid 5, priorityVal 110 and preempt. Priority 100 with no preempt gives
		// only vrid 5.
		CmdValues cmd = null;
		CmdValues subCmd = new CmdValues("ip");
		subCmd.addValue("virtual-router", "virtual-router");
		subCmd.addValue("vrid", _id + "");
		// new circuit configuration
		if (backUpVR == null) {
			if (_configPriority != 100) {
				subCmd.addValue("priority", "priority");
				subCmd.addValue("priorityVal", _configPriority + "");
			}
			if (_preempt) subCmd.addValue("preempt", "preempt");
			return subCmd;
		}

		// modified circuit configuration
		if ((backUpVR._configPriority != this._configPriority) && (_configPriority != 100)) {
			subCmd.addValue("priority", "priority");
			subCmd.addValue("priorityVal", _configPriority + "");
		}
		// Emitted whenever preempt differs from the backup, in either direction.
		if (backUpVR._preempt != _preempt) {
			subCmd.addValue("preempt", "preempt");
		}
		// Returns null when neither a non-default priority change nor a preempt change was found,
		// so callers must handle null.
		if (((backUpVR._configPriority != this._configPriority) && (_configPriority != 100))
				|| (backUpVR._preempt != _preempt)) {
			return subCmd;
		}
		return cmd;
	}

	/*
	 * Generates the "no" command removing this virtual router's configuration.
	 */
	protected ExtendedCmdValues generateVirtualRouterDeleteCfg(VirtualRouter vr) {
		ExtendedCmdValues cmd = null;
		// The delete command carries a ConfirmHandler and is marked as a "no" command. It is
		// returned only when vr is null, and null is returned otherwise.
		ExtendedCmdValues subCmd = new ExtendedCmdValues("ip", new ConfirmHandler(), 3000L);
		subCmd.addValue("virtual-router", "virtual-router");
		subCmd.addValue("vrid", _id + "");
		// delete circuit configuration
		if (vr == null) {
			if (_configPriority != 100) {
				subCmd.addValue("priority", "priority");
				subCmd.addValue("priorityVal", _configPriority + "");
			}
			if (_preempt) subCmd.addValue("preempt", "preempt");
			subCmd.setNoCmd(true);
			return subCmd;
		}
		return cmd;
	}

	/**
	 * Appends a formatted preview of this virtual router's configuration to the buffer.
	 * 
	 * @param sb
	 */
	public void generateConfigPreview(StringBuffer sb) {

		// The ID is always listed. Priority and preempt appear only when they are not defaults,
		// matching the config generation.
		Util.getStrFormated(sb, "Virtual Router ID:", "" + _id, true);
		if (_configPriority != 100) Util.getStrFormated(sb, "Config. Priority:", "" + _configPriority,
				true);
		if (_preempt) Util.getStrFormated(sb, "Preempt:", "true", true);
	}
}
