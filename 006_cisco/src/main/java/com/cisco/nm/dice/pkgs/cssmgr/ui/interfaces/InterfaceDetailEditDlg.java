/*
 * Builds the edit dialog for one interface, covering its own settings and its bridge port
 * settings, and writes the edited values back to the interface and bridge port tables. The
 * constructor looks up the interface, bridge and bridge port by name, then `construct` creates and
 * lays out the fields, and `populate` loads their values. `construct` must run first, because
 * `populate` writes into the fields it creates. Change handlers tie fields together: speed drives
 * duplex, the two ISC checkboxes lock each other, and bridge status enables the bridge group.
 * `save` fills cloned models from the form and stores them; on failure it shows an error dialog
 * and throws `NullException`.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.interfaces;

import com.cisco.nm.dice.pkgs.cssmgr.dm.bridge.Bridge;
import com.cisco.nm.dice.pkgs.cssmgr.dm.bridge.BridgePort;
import com.cisco.nm.dice.pkgs.cssmgr.dm.bridge.BridgePortMapTbl;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.CircuitsController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.interfaces.FlowControlField;
import com.cisco.nm.dice.pkgs.cssmgr.dm.interfaces.IfType;
import com.cisco.nm.dice.pkgs.cssmgr.dm.interfaces.Interface;
import com.cisco.nm.dice.pkgs.cssmgr.dm.interfaces.InterfaceController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.interfaces.PauseTypeField;
import com.cisco.nm.dice.pkgs.cssmgr.ui.Util;
import com.cisco.nm.uid.base.BooleanFieldBD;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.ComboFieldBD;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.IntegerFieldBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.base.VariantBD;
import com.cisco.nm.uid.dapi.NullException;
import com.cisco.nm.uid.dapi.UIDMessageDialog;

public class InterfaceDetailEditDlg extends DialogBD {
	InterfaceController interfaceController;
	CircuitsController cktController;
	Interface intf;
	Bridge bridge;
	BridgePortMapTbl bridgePortMapTbl;
	BridgePort bridgePort;
	String ifName;
	StringFieldBD name;
	StringFieldBD type;
	StringFieldBD descr;
	IntegerFieldBD maxIdleTime;
	FlowControlField flowControlField;
	ComboFieldBD speed;
	ComboFieldBD duplex;
	PauseTypeField pauseType;
	BooleanFieldBD phyRedundantSet;
	BooleanFieldBD iscPort1Set;
	BooleanFieldBD iscPort2Set;
	IntegerFieldBD pathCost;
	IntegerFieldBD portPriority;
	BooleanFieldBD portFast;
	VariantBD bridgeEnabled;
	GroupBD bridgeGrp;

	/**
	 * `ifName` is the key for both the interface table and the bridge port map. The lookups run
	 * before `construct`, because `construct` reads `intf.getType()` to pick speed and duplex
	 * options and to decide on the GE-only fields.
	 */
	public InterfaceDetailEditDlg(String ifName, InterfaceController interfaceController) {
		super();
		_title = "Edit Interface";
		this.interfaceController = interfaceController;
		this.ifName = ifName;
		this.intf = interfaceController.getIfTable().getInterface(ifName);
		this.bridge = interfaceController.getBridgeController().getBridge();
		this.cktController = this.interfaceController._bridgeController.getCircuitModel();
		this.bridgePortMapTbl = this.bridge.getBridgePortMapTbl();
		// `populate`, `g$onDisplay` and `save` all dereference `bridgePort` without a null check,
		// so the map must hold an entry for this name.
		this.bridgePort = this.bridgePortMapTbl.get(ifName);

		construct();
		setSize(325, 500);
		populate();
	}

	public void construct() {
		this.name = Util.createROStringField("Name");
		this.descr = StringFieldBD.create("Description", "Description");
		this.type = Util.createROStringField("Type");

		this.maxIdleTime = new IntegerFieldBD();
		this.maxIdleTime.setAlias("Max Idle Time (15-65535) (secs)");
		
		this.phyRedundantSet = new BooleanFieldBD();
		this.phyRedundantSet.setAlias("Physical Redundant");
		
		this.flowControlField = new FlowControlField();
		this.flowControlField.setAlias("Flow Control");
		
		// When speed becomes auto, duplex is disabled. For any other speed, duplex is re-enabled,
		// and an auto duplex is forced to full. For example, switching speed from auto to 100
		// while duplex shows auto leaves duplex at full and enabled.
		this.speed = new ComboFieldBD() {
			public void g$onChange() {
				if (getStringVal().equals("auto")) {
					duplex.setEnabled(false);
				} else {
					if (duplex.getStringVal().equals("auto")) 
						duplex.setVal("full");
					duplex.setEnabled(true);
				}	
			}
		};
		this.speed.setAlias("Speed (Mbps)");
		speed.add(Interface.getSpeed(intf.getType()));
		speed._options.incl(FieldOption.UNEDITABLE);
		
		this.duplex = new ComboFieldBD();
		this.duplex.setAlias("Duplex");
		duplex.add(Interface.getDuplex(intf.getType()));
		duplex._options.incl(FieldOption.UNEDITABLE);
		
		this.pauseType = new PauseTypeField();
		this.pauseType.setAlias("Pause Type");
		
		// Checking either ISC box disables the other, and unchecking it re-enables the other. The
		// two handlers mirror each other.
		this.iscPort1Set = new BooleanFieldBD() {
			public void g$onChange() {
				if (getVal()) 
					iscPort2Set.setEnabled(false);
				else 
					iscPort2Set.setEnabled(true);
			}
		};
		this.iscPort1Set.setAlias("ISC 1");
		
		this.iscPort2Set = new BooleanFieldBD() {
			public void g$onChange() {
				if (getVal()) 
					iscPort1Set.setEnabled(false);
				else 
					iscPort1Set.setEnabled(true);
			}
		};
		this.iscPort2Set.setAlias("ISC 2");
		
		this.add(name);
		this.add(descr);
		this.add(type);
		// Flow control and pause type are shown only for GE interfaces. For other types these
		// fields are still created, populated and read by `save`.
		if (intf.getType().getValue() == IfType.ge_Val) {
			this.add(flowControlField);
		}
		this.add(speed);
		this.add(duplex);
		if (intf.getType().getValue() == IfType.ge_Val) {
			this.add(pauseType);
		}
		this.add(maxIdleTime);
		this.add(phyRedundantSet);
		// The ISC group is laid out horizontally and added after the bridge control, so it appears
		// last in the dialog.
		GroupBD iscGrp = new GroupBD();
		iscGrp.setLabel("Interswitch Communication");
		iscGrp._layoutMode = Orientation.HORIZONTAL;
		iscGrp.add(iscPort1Set);
		iscGrp.add(iscPort2Set);
		this.add(constructBridgeGrp());
		this.add(iscGrp);

		_buttons = new ButtonBD[] {
				new StdButtonBD(ButtonType.OK), 
				new StdButtonBD(ButtonType.CANCEL), 
				new StdButtonBD(ButtonType.HELP, "")
			};
		// Index 2 is the HELP button in the array above.
		_buttons[2].setHelpTag("ports_edit_interface");

	}

	/**
	 * Puts path cost, priority and port fast into `bridgeGrp` and returns the `VariantBD` that
	 * switches the group on and off. The caller adds that control, not the group itself. The group
	 * is attached to it through `setGroups`.
	 */
	public VariantBD constructBridgeGrp() {
		this.pathCost = new IntegerFieldBD();
		this.pathCost.setAlias("Path Cost (0-65535)");
		this.portPriority = new IntegerFieldBD();
		this.portPriority.setAlias("Port Priority (0-255)");
		this.portFast = new BooleanFieldBD();
		this.portFast.setAlias("Port Fast");
		this.bridgeGrp = new GroupBD();
		this.bridgeGrp.add(pathCost);
		this.bridgeGrp.add(portPriority);
		this.bridgeGrp.add(portFast);
		// Unchecking bridging disables path cost, priority and port fast. On display, the
		// group's enabled state follows this control's value.
		bridgeEnabled = new VariantBD() {
			public void g$onChange() {
				if (getVal()) {
					bridgeGrp.setEnabled(true);
				} else {
					bridgeGrp.setEnabled(false);
				}
			}
			
			public void g$onDisplay() {
				if (getVal()) {
					bridgeGrp.setEnabled(true);
				} else {
					bridgeGrp.setEnabled(false);
				}
			}						
		};
		bridgeEnabled._alias = "Bridge Status";
		// Starts unchecked. `populate` later overwrites this with the bridge port's stored enabled
		// state.
		bridgeEnabled.setVal(false);
		GroupBD grp[] = new GroupBD[1];
		grp[0] = bridgeGrp;
		bridgeEnabled.setGroups(grp);

		return bridgeEnabled;
	}

	/**
	 * Re-fetches `intf` from the table, so the fields reflect the table at call time. `save`
	 * clones this refreshed object.
	 */
	public void populate() {
		intf = interfaceController.getIfTable().getInterface(ifName);
		name.setVal(intf.getName());
		descr.setVal(intf.getDescr());
		type.setVal(intf.getType().getDescr());
		maxIdleTime.setVal(intf.getMaxIdleTime());
		phyRedundantSet.setVal(intf.isPhyRedundantSet());
		flowControlField.setVal(intf.getFlowControl());
		speed.setVal(intf.getCfgSpeed());
		// With a configured speed of auto, duplex is disabled and keeps no loaded value. Otherwise
		// its value is loaded, but its enabled state is not set here.
		if (intf.getCfgSpeed().equals("auto")) {
			this.duplex.setEnabled(false);
		} else {
			this.duplex.setVal(intf.getCfgDuplexStr());
		}
		pauseType.setVal(intf.getPauseType());
		iscPort1Set.setVal(intf.isISCPort1Set());
		iscPort2Set.setVal(intf.isISCPort2Set());
		// Bridge fields come from `bridgePort`, which the constructor looked up once and which is
		// not re-fetched here.
		bridgeEnabled.setVal(bridgePort.isEnabled());
		pathCost.setVal(bridgePort.getPathCost());
		portPriority.setVal(bridgePort.getPriority());
		portFast.setVal(bridgePort.isPortFast());
	}
	
	/**
	 * The initial enabled state of the bridge group follows the stored bridge port, not the
	 * current value of the bridge status control.
	 */
	public void g$onDisplay() throws Exception {
		if (bridgePort.isEnabled()) {
			this.bridgeGrp.setEnabled(true);
		} else {
			this.bridgeGrp.setEnabled(false);
		}
	}

	public void save() throws Exception {
		try {
			// All edits go to the object returned by `cloneModel`. The tables are updated only
			// after every setter has returned without an exception.
			Interface ifCloned = intf.cloneModel();

			// Populate the Interface Model Object using the form
			ifCloned.setDescr(descr.getStringVal());
			ifCloned.setMaxIdleTime(maxIdleTime.getVal());
			ifCloned.setPhyRedundantSet(phyRedundantSet.getVal(), cktController);
			ifCloned.setFlowControl(flowControlField.getVal());
			ifCloned.setCfgSpeed(speed.getStringVal());
			// Speed auto always saves duplex as auto, whatever the disabled duplex field holds.
			if (speed.getStringVal().equals("auto")) {
				ifCloned.setCfgDuplex("auto");
			} else {
				ifCloned.setCfgDuplex(duplex.getStringVal());
			}
			// For non-GE interfaces the pause type field is hidden, so this saves the value
			// `populate` loaded.
			ifCloned.setPauseType(pauseType.getVal());
			ifCloned.setISCPort1Set(iscPort1Set.getVal(), interfaceController, true);
			ifCloned.setISCPort2Set(iscPort2Set.getVal(), interfaceController, true);
			
			BridgePort bridgePortCloned = this.bridgePort.cloneModel();
			// Path cost, priority and port fast are copied only while bridging is checked.
			// Otherwise the bridge port copy keeps its loaded values for them.
			bridgePortCloned.setEnabled(bridgeEnabled.getVal());
			if (bridgeEnabled.getVal()) {
				bridgePortCloned.setPathCost(pathCost.getVal(), ifCloned.getName(), interfaceController);
				bridgePortCloned.setPortFast(portFast.getVal());
				bridgePortCloned.setPriority(portPriority.getVal(), ifCloned.getName(), interfaceController);
			}

			// Set the InterfaceTable object with the modified Interface object.
			interfaceController.getIfTable().setInterface(ifCloned);
			// The interface is stored before the bridge port. If this store throws, the interface
			// change is already in the table.
			bridge.getBridgePortMapTbl().setBridgePort(bridgePortCloned);
		} catch (Exception ex) {
			UIDMessageDialog.showErrorDialog(
					UIDMessageDialog.ERROR,
					null,
					_title,
					ex.getMessage());
			throw new NullException();
		}

	}
}
