/*
 * Builds a read-only detail panel for one switch interface and fills it from the interface
 * controller's data. construct creates the widgets in three stacked groups: general, physical plus
 * interswitch, and bridge. populate(String) looks the interface up by name in the interface table,
 * blanks the fields and writes each value, setting a tick or no-tick image for each flag. It then
 * fills the bridge fields from the bridge port map, keyed by the interface name. The edit button
 * opens an edit dialog for the same name and reloads the panel only when that dialog closes with
 * OK.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.interfaces;

import com.cisco.nm.dice.pkgs.cssmgr.Descr;
import com.cisco.nm.dice.pkgs.cssmgr.dm.bridge.Bridge;
import com.cisco.nm.dice.pkgs.cssmgr.dm.bridge.BridgePort;
import com.cisco.nm.dice.pkgs.cssmgr.dm.bridge.BridgePortMapTbl;
import com.cisco.nm.dice.pkgs.cssmgr.dm.interfaces.IfType;
import com.cisco.nm.dice.pkgs.cssmgr.dm.interfaces.Interface;
import com.cisco.nm.dice.pkgs.cssmgr.dm.interfaces.InterfaceController;
import com.cisco.nm.dice.pkgs.cssmgr.ui.Util;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.StdGroupButtonBD;
import com.cisco.nm.uid.base.StringFieldBD;

public class InterfaceGrp extends GroupBD {
    InterfaceController interfaceController;
    /**
     * Interface last looked up by populate(String); populateBridgeParam reads its name, so this
     * must be set before that method runs.
     */
    Interface intf;
    /**
     * Re-read from the bridge controller on every populateBridgeParam call, so the value set in a
     * constructor is only a starting point.
     */
    Bridge bridge;
    BridgePortMapTbl bridgePortMapTbl;
    /**
     * Interface name used by the no-argument populate() and by the edit dialog; only the
     * name-taking constructor assigns it.
     */
    String ifName;
    StringFieldBD index;
    StringFieldBD descr;
    StringFieldBD duplex;
    StringFieldBD maxIdleTime;
    StringFieldBD adminStatus;
    StringFieldBD operStatus;
    StringFieldBD type;
    StringFieldBD flowControl;
    StringFieldBD cfgSpeed;
    StringFieldBD cfgDuplex;
    StringFieldBD pauseType;
    StringFieldBD phyRedundantSet;
    LabelBD iscPort1Set;
    LabelBD iscPort2Set;
    StringFieldBD vlanNum;
    // Bridge fields
    StringFieldBD pathCost;
    StringFieldBD portPriority;
    LabelBD portFast;
    LabelBD bridgeEnabled;
    StdGroupButtonBD edit;

    /**
     * Order matters: the interface is looked up, construct() creates every widget, and only then
     * can populate() write values into them.
     */
    public InterfaceGrp(String ifName,
                        InterfaceController interfaceController) {
        this.ifName = ifName;
        this.interfaceController = interfaceController;
        bridge = interfaceController.getBridgeController().getBridge();
        intf = interfaceController.getIfTable().getInterface(ifName);
        _label = ifName;
        construct();
        populate();
    }
    /**
     * Builds the widget tree without looking up an interface, so the fields stay blank until
     * populate(String) is called with a name.
     */
    public InterfaceGrp(InterfaceController interfaceController) {
        this.interfaceController = interfaceController;
        bridge = interfaceController.getBridgeController().getBridge();
        _label = ifName;
        construct();
    }

    public void construct() {
        GroupBD genGrp = constructGenGrp();
        GroupBD paramGrp = constructParamGrp();
        GroupBD bridgeGrp = constructBridgeGrp();

        edit = new StdGroupButtonBD(ButtonType.EDIT) {
            public void m$action() {
                InterfaceDetailEditDlg editDlg = new InterfaceDetailEditDlg(ifName, interfaceController);
                editDlg.open();
                // getAction reports how the dialog was closed; any status other than 0 leaves the
                // displayed values unchanged.
                int closestatus = editDlg.getAction();
                // 0: dialog closed with OK
                if(closestatus == 0) {
                    populate();
                    refresh();
                }
            }
        };

        GroupBD mainGrp = new GroupBD();
        // The three groups go in column 0, rows 0, 1 and 2, so general, parameter and bridge
        // groups stack top to bottom in that order.
        mainGrp.add(genGrp, new LayoutConstraints().setGridx(0).setGridy(0).
                    setWeightx(1.0).setWeighty(0.0).setAnchor(AnchorType.NORTHWEST).
                    setFill(FillType.BOTH));
        mainGrp.add(paramGrp, new LayoutConstraints().setGridx(0).setGridy(1).
                    setWeightx(1.0).setWeighty(0.0).setAnchor(AnchorType.NORTHWEST).
                    setFill(FillType.BOTH));
        mainGrp.add(bridgeGrp, new LayoutConstraints().setGridx(0).setGridy(2).
                    setWeightx(1.0).setWeighty(0.0).setAnchor(AnchorType.NORTHWEST).
                    setFill(FillType.BOTH));
        
        add(mainGrp);
    }

    /**
     * Creates the general read-only fields and splits them into two columns: index, description
     * and status on the left, and VLAN, type, idle time and redundancy on the right.
     */
    public GroupBD constructGenGrp() {
        index = Util.createROStringField("Index");
        descr = Util.createROStringField("Description");
        adminStatus = Util.createROStringField("Admin Status");
        operStatus = Util.createROStringField("Operation Status");
        vlanNum = Util.createROStringField("Access VLAN");
        type = Util.createROStringField("Type");
        maxIdleTime = Util.createROStringField("Max Idle Time (secs)");

        
        phyRedundantSet = Util.createROStringField("Physical Redundant");

        GroupBD leftGrp = new GroupBD();
        leftGrp.add(index);
        leftGrp.add(descr);
        leftGrp.add(adminStatus);
        leftGrp.add(operStatus);

        GroupBD rightGrp = new GroupBD();

        rightGrp.add(vlanNum);
        rightGrp.add(type);
        rightGrp.add(maxIdleTime);
        rightGrp.add(phyRedundantSet);


        GroupBD topGrp = new GroupBD();
        // Horizontal mode places the left and right column groups side by side; each inner group
        // keeps its default layout.
        topGrp._layoutMode = Orientation.HORIZONTAL;
        topGrp.add(leftGrp);
        topGrp.add(rightGrp);

        return topGrp;
    }

    public GroupBD constructParamGrp() {
        // Physical parameters
        flowControl = Util.createROStringField("Flow Control");
        cfgSpeed = Util.createROStringField("Speed (Mbps)");
        cfgDuplex = Util.createROStringField("Duplex");
        pauseType = Util.createROStringField("Pause Type");


        // Interswitch Communication
        iscPort1Set = new LabelBD();
        // Both ISC labels start with the no-tick image; populate swaps in the tick image when the
        // matching port flag is set.
        iscPort1Set.setImage(Descr.getInstance().getResource("images/notick.gif"));
        iscPort1Set.setText("ISC 1");
        iscPort2Set = new LabelBD();
        iscPort2Set.setImage(Descr.getInstance().getResource("images/notick.gif"));
        iscPort2Set.setText("ISC 2");


        GroupBD phyGrp = new GroupBD();
        phyGrp.setLabel("Physical Parameters");
        phyGrp.add(flowControl);
        phyGrp.add(cfgSpeed);
        phyGrp.add( cfgDuplex);
        phyGrp.add(pauseType);


        GroupBD iscGrp = new GroupBD();
        iscGrp.setLabel("Interswitch Communication");
        iscGrp.add(iscPort1Set);
        iscGrp.add(iscPort2Set);
        GroupBD botGrp = new GroupBD();
        botGrp._layoutMode = Orientation.HORIZONTAL;
        botGrp.add(phyGrp);
        botGrp.add(iscGrp);

        return botGrp;
    }

    public GroupBD constructBridgeGrp() {
        // Bridge Parameters
        pathCost = Util.createROStringField("Path Cost");
        portPriority = Util.createROStringField("Port Priority");
        portFast = new LabelBD();
        portFast.setImage(Descr.getInstance().getResource("images/notick.gif"));
        portFast.setText("Port Fast");
        bridgeEnabled = new LabelBD();
        bridgeEnabled.setImage(Descr.getInstance().getResource("images/notick.gif"));
        bridgeEnabled.setText("Bridge Status");

        GroupBD grp = new GroupBD();
        GroupBD leftGrp = new GroupBD();
        leftGrp.add(pathCost);
        leftGrp.add(portPriority);
        GroupBD rightGrp = new GroupBD();
        rightGrp.add(bridgeEnabled);
        rightGrp.add(portFast);
        
        grp._layoutMode = Orientation.HORIZONTAL;
        grp.setLabel("Bridge Parameters");
        // rightGrp is added before leftGrp, so the bridge-status and port-fast labels come first
        // in this horizontal row, ahead of the path-cost and priority fields.
        grp.add(rightGrp);
        grp.add(leftGrp);

        return grp;
    }

    public void populate() {
        populate(ifName);
    }

    /**
     * Clears every general and physical field, re-fetches intf by name from the interface table,
     * then writes each field again; the bridge fields are filled afterwards by
     * populateBridgeParam.
     */
    public void populate(String interfaceName) {
        clearValues();
        intf = interfaceController.getIfTable().getInterface(interfaceName);

        // Concatenating with "" turns the numeric index into text for the string field; VLAN
        // number and idle time are converted the same way.
        index.setVal(""+intf.getIndex());
        descr.setVal(intf.getDescr());
        adminStatus.setVal(intf.getAdminStatus().getDescr());
        operStatus.setVal(intf.getOperaStatus().getDescr());
        vlanNum.setVal(""+intf.getVlanNumber());
        type.setVal(intf.getType().getDescr());
        maxIdleTime.setVal(""+intf.getMaxIdleTime());
        if(intf.isPhyRedundantSet())
            phyRedundantSet.setVal("Enabled");
        else
            phyRedundantSet.setVal("Disabled");

        // Flow control and pause type only apply to interface type 2
        if(intf.getType().getValue() != IfType.ge_Val) {
            // Only the enabled state depends on the type; flow control and pause type are still
            // given values below for every interface type.
            flowControl.setEnabled(false);
            pauseType.setEnabled(false);
        }
        else {
            flowControl.setEnabled(true);
            pauseType.setEnabled(true);
        }
        if(intf.isFlowControl())
            flowControl.setVal("Enabled");
        else {
            flowControl.setVal("Disabled");
        }
        cfgDuplex.setVal(intf.getCfgDuplexStr());
        cfgSpeed.setVal(intf.getCfgSpeed());
        pauseType.setVal(intf.getPauseTypeDescr());
        // Each ISC flag chooses between the tick and no-tick image, so a cleared flag resets any
        // tick left from an earlier interface.
        if(intf.isISCPort1Set())
            iscPort1Set.setImage(Descr.getInstance().getResource("images/tick.gif"));
        else
            iscPort1Set.setImage(Descr.getInstance().getResource("images/notick.gif"));

        if(intf.isISCPort2Set())
            iscPort2Set.setImage(Descr.getInstance().getResource("images/tick.gif"));
        else
            iscPort2Set.setImage(Descr.getInstance().getResource("images/notick.gif"));

        // Bridge values are written before refresh so the redraw shows the general, physical and
        // bridge data together.
        populateBridgeParam();
        this.refresh();
        
    }

    /**
     * Fetches the bridge afresh from the bridge controller and looks up this interface's port by
     * intf.getName(), so populate(String) must have set intf first.
     */
    public void populateBridgeParam() {
        bridge = interfaceController.getBridgeController().getBridge();
        bridgePortMapTbl = bridge.getBridgePortMapTbl();

        BridgePort bridgePort = bridgePortMapTbl.get(intf.getName());
        // No bridge port is mapped to this interface: return without touching the bridge widgets.
        if( bridgePort == null)
                return;
        pathCost.setVal(bridgePort.getPathCostStr());
        portPriority.setVal(""+bridgePort.getPriority());

        if(bridgePort.isEnabled())
            bridgeEnabled.setImage(Descr.getInstance().getResource("images/tick.gif"));
        else
            bridgeEnabled.setImage(Descr.getInstance().getResource("images/notick.gif"));
        if(bridgePort.isPortFast())
            portFast.setImage(Descr.getInstance().getResource("images/tick.gif"));
        else
            portFast.setImage(Descr.getInstance().getResource("images/notick.gif"));
    }

    /**
     * Blanks the general and physical text fields and resets both ISC images to no-tick; the
     * bridge widgets are not touched here.
     */
    void clearValues() {
        index.setVal("");
        descr.setVal("");
        adminStatus.setVal("");
        operStatus.setVal("");
        vlanNum.setVal("");
        type.setVal("");
        maxIdleTime.setVal("");
        phyRedundantSet.setVal("");
        flowControl.setVal("");
        cfgDuplex.setVal("");
        cfgSpeed.setVal("");
        pauseType.setVal("");        
        iscPort1Set.setImage(Descr.getInstance().getResource("images/notick.gif"));
        iscPort2Set.setImage(Descr.getInstance().getResource("images/notick.gif"));
    }
}
