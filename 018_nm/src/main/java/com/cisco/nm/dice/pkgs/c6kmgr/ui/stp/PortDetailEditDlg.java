/*
 * Dialog that edits the spanning-tree settings of one port: cost, priority, link type, PortFast,
 * BPDU guard, BPDU filter and STP guard. The constructor copies the port's current values into
 * fields, building each choice list so its default or global entry shows what that option resolves
 * to, from the port's operational duplex or the system-wide enables. save reads the fields back,
 * checks the cost range, and writes the results into the StpPort it was given, mapping each combo
 * label back to an enum by exact string match.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.stp;

import com.cisco.nm.dice.pkgs.c6kmgr.dm.system.SystemModel;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.Interface;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel;
import com.cisco.nm.dice.pkgs.features.stp.dm.StpGuardState;
import com.cisco.nm.dice.pkgs.features.stp.dm.StpLink;
import com.cisco.nm.dice.pkgs.features.stp.dm.StpPort;
import com.cisco.nm.dice.pkgs.features.stp.dm.StpPortPriorityVal;
import com.cisco.nm.dice.pkgs.features.stp.dm.StpPortPriorityValField;
import com.cisco.nm.dice.pkgs.features.stp.dm.StpState;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.ComboFieldBD;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.IntegerFieldBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.dapi.UIDException;
import com.cisco.nm.util.ParameterizedException;

public class PortDetailEditDlg extends DialogBD {

    StpPort _stpPort;
    SystemModel _systemModel;
    InterfaceModel _ifModel;

    StringFieldBD _portNameField;
    IntegerFieldBD _portCostField;
    StpPortPriorityValField _portPriorityField;
    ComboFieldBD _portLinkTypeField;
    ComboFieldBD _portFastField;
    ComboFieldBD _bpduGuardField;
    ComboFieldBD _bpduFilterField;
    ComboFieldBD _guardField;

    public PortDetailEditDlg(StpPort stpPort, SystemModel system,
	    InterfaceModel ifModel) {
	// Standard OK, Cancel and Help buttons are set up before any field is built.
	constructStdButtons();
	_stpPort = stpPort;
	_systemModel = system;
	_ifModel = ifModel;

	_title = "Edit STP Settings";
	GroupBD group = new GroupBD();

	group.setLabel(_stpPort._name);
	group.add(_portCostField = IntegerFieldBD.create(
		"Port Cost (1-200000000)", _stpPort._cost));
	_portPriorityField = StpPortPriorityValField.create("Port Priority",
		StpPortPriorityVal.lookupEnum("v" + _stpPort._priority));
	_portPriorityField._options.incl(FieldOption.ALLOW_EMPTY_ENUM);
	group.add(_portPriorityField);
	group.add(_portLinkTypeField = createCombo("Link Type",
		_stpPort._shRunLink));
	group
		.add(_portFastField = createCombo("PortFast", _stpPort._portFast,
			system._portFastEnabled));
	group.add(_bpduGuardField = createCombo("BPDU Guard",
		_stpPort._bpduGuard, system._bpduGuardEnabled));
	group.add(_bpduFilterField = createCombo("BPDU Filter",
		_stpPort._bpduFilter, system._bpduFilterEnabled));
	group.add(_guardField = createCombo("STP Guard", _stpPort._guard,
		system._loopGuardEnabled));

	add(group);

	setSize(310, 300);
	setHelpTag("stp_port");
    }

    private void constructStdButtons() {
	_buttons = new ButtonBD[] { new StdButtonBD(ButtonType.OK),
		new StdButtonBD(ButtonType.CANCEL),
		new StdButtonBD(ButtonType.HELP) };
    }

    public void save() throws UIDException {

	// A blank cost is allowed and clears the port's cost; a set one must lie in 1..200000000
	// inclusive, so 0 or 200000001 raises a UIDException before any port field is written.
	if (_portCostField.getVal() != null) {
	    if (_portCostField.getVal().intValue() < 1
		    || _portCostField.getVal().intValue() > 200000000) {
		throw new UIDException("Error",
			new ParameterizedException(
				"Invalid port cost.\nPort cost must be a number from 1 - 200000000."));
	    }
	    _stpPort._cost = _portCostField.getVal();
	} else {
	    _stpPort._cost = null;
	}
	if (_portPriorityField.getVal() != null) {
	    _stpPort._priority = new Integer(_portPriorityField.getVal()
		    .getValue());
	} else {
	    _stpPort._priority = null;
	}
	// The labels compared below must match the exact strings added by the createCombo overloads;
	// an entry not named here, such as "Default(Shared)" or "Global(Enabled)", maps to DEFAULT or
	// GLOBAL.
	if (_portLinkTypeField.getStringVal().equals("Point-to-Point")) {
	    _stpPort._shRunLink = StpLink.P2P;
	} else if (_portLinkTypeField.getStringVal().equals("Shared")) {
	    _stpPort._shRunLink = StpLink.SHARED;
	} else {
	    _stpPort._shRunLink = StpLink.DEFAULT;
	}
	if (_portFastField.getStringVal().equals("Enabled")) {
	    _stpPort._portFast = StpState.ENABLED;
	} else if (_portFastField.getStringVal().equals("Disabled")) {
	    _stpPort._portFast = StpState.DISABLED;
	} else {
	    _stpPort._portFast = StpState.GLOBAL;
	}
	if (_bpduGuardField.getStringVal().equals("Enabled")) {
	    _stpPort._bpduGuard = StpState.ENABLED;
	} else if (_bpduGuardField.getStringVal().equals("Disabled")) {
	    _stpPort._bpduGuard = StpState.DISABLED;
	} else {
	    _stpPort._bpduGuard = StpState.GLOBAL;
	}
	if (_bpduFilterField.getStringVal().equals("Enabled")) {
	    _stpPort._bpduFilter = StpState.ENABLED;
	} else if (_bpduFilterField.getStringVal().equals("Disabled")) {
	    _stpPort._bpduFilter = StpState.DISABLED;
	} else {
	    _stpPort._bpduFilter = StpState.GLOBAL;
	}
	// Both "Global(Loop)" and "Global(None)" fall through to GLOBAL; which of the two is shown
	// depends only on the system loop guard flag.
	if (_guardField.getStringVal().equals("Loop")) {
	    _stpPort._guard = StpGuardState.LOOP;
	} else if (_guardField.getStringVal().equals("Root")) {
	    _stpPort._guard = StpGuardState.ROOT;
	} else if (_guardField.getStringVal().equals("None")) {
	    _stpPort._guard = StpGuardState.NONE;
	} else {
	    _stpPort._guard = StpGuardState.GLOBAL;
	}
    }

    private boolean portIsSharedDuplex() {
	// Finds the interface by the STP port name; the port counts as shared only when operational
	// duplex is exactly "half", and an unknown duplex counts as not shared.
	Interface intf = _ifModel.getIntf(_stpPort._name);
	if (null == intf._duplexOper)
	    return false;

	return intf._duplexOper.equals("half");
    }

    private ComboFieldBD createCombo(String label, StpLink shRun) {
	ComboFieldBD retval = new ComboFieldBD();
	retval.setLabel(label);
	retval.setAlias(label);
	retval._options.incl(FieldOption.UNEDITABLE);
	retval.add("Shared");
	retval.add("Point-to-Point");
	// The default entry names the link type the port falls back to: half duplex gives
	// "Default(Shared)", anything else "Default(Point-to-Point)"; the same test picks the
	// selection below when the link is neither SHARED nor P2P.
	if (portIsSharedDuplex()) {
	    retval.add("Default(Shared)");
	} else {
	    retval.add("Default(Point-to-Point)");
	}

	if (shRun == StpLink.SHARED) {
	    retval.setVal("Shared");
	} else if (shRun == StpLink.P2P) {
	    retval.setVal("Point-to-Point");
	} else {
	    if (portIsSharedDuplex()) {
		retval.setVal("Default(Shared)");
	    } else {
		retval.setVal("Default(Point-to-Point)");
	    }
	}

	return retval;
    }

    private ComboFieldBD createCombo(String label, StpState stpState,
	    boolean globalEnabled) {
	ComboFieldBD retval = new ComboFieldBD();
	retval.setLabel(label);
	retval.setAlias(label);
	retval._options.incl(FieldOption.UNEDITABLE);
	retval.add("Enabled");
	retval.add("Disabled");
	// The third entry shows the inherited system-wide setting; GLOBAL with global enable off, or
	// any state not matched below, selects "Global(Disabled)".
	retval.add(globalEnabled ? "Global(Enabled)" : "Global(Disabled)");

	if (stpState == StpState.ENABLED) {
	    retval.setVal("Enabled");
	} else if (stpState == StpState.DISABLED) {
	    retval.setVal("Disabled");
	} else if (stpState == StpState.GLOBAL && globalEnabled) {
	    retval.setVal("Global(Enabled)");
	} else {
	    retval.setVal("Global(Disabled)");
	}

	return retval;
    }

    private ComboFieldBD createCombo(String label,
	    StpGuardState stpGuardState, boolean globalLoopEnabled) {
	ComboFieldBD retval = new ComboFieldBD();
	retval.setLabel(label);
	retval.setAlias(label);
	retval._options.incl(FieldOption.UNEDITABLE);
	retval.add("Loop");
	retval.add("Root");
	retval.add("None");
	// The inherited entry reads "Global(Loop)" when system loop guard is enabled, else
	// "Global(None)"; any guard state other than LOOP, ROOT or NONE selects it.
	retval.add(globalLoopEnabled ? "Global(Loop)" : "Global(None)");

	if (stpGuardState == StpGuardState.LOOP) {
	    retval.setVal("Loop");
	} else if (stpGuardState == StpGuardState.ROOT) {
	    retval.setVal("Root");
	} else if (stpGuardState == StpGuardState.NONE) {
	    retval.setVal("None");
	} else {
	    if (stpGuardState == StpGuardState.GLOBAL && globalLoopEnabled) {
		retval.setVal("Global(Loop)");
	    } else {
		retval.setVal("Global(None)");
	    }
	}
	return retval;
    }

}
