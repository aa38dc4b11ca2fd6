/*
 * Shows one VLAN's STP details as read-only fields. A "STP Summary" group holds this bridge's
 * values and an Edit button, a "Root Bridge" group follows, and a VlanDetailPortGrp lists the
 * VLAN's ports. construct creates the fields and updateScreen fills them; it runs from the
 * constructor and again after the edit dialog returns action 0. Null values display as empty text,
 * except root cost and root port, which display "Not Applicable". With extSysIDEnabled the bridge
 * priority is shown split into a base priority and the VLAN number.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.stp;

import com.cisco.nm.dice.pkgs.features.stp.dm.PortHashtable;
import com.cisco.nm.dice.pkgs.features.stp.dm.StpModel;
import com.cisco.nm.dice.pkgs.features.stp.dm.StpRoot;
import com.cisco.nm.dice.pkgs.features.stp.dm.StpVlan;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.StdGroupButtonBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.library.ButtonGroupBD;

public class VlanDetailPage extends GroupBD
{
    StpModel   _stpModel;
    StpVlan _stpVlan;
    PortHashtable _portTable;
    /**
     * Passed on to the edit dialog, and used by prioStr to pick the priority format.
     */
    boolean       _extSysIDEnabled;

    StringFieldBD _sfVlanNumber;
    StringFieldBD _sfProtocol;
    StringFieldBD _sfStpStatus;
    StringFieldBD _sfRootType;
    StringFieldBD _sfRootCost;
    StringFieldBD _sfRootPort;

    StringFieldBD _sfRootPriority;
    StringFieldBD _sfRootMac;
    StringFieldBD _sfRootHelloTime;
    StringFieldBD _sfRootMaxAge;
    StringFieldBD _sfRootFwdDelay;

    StringFieldBD _sfBridgePriority;
    StringFieldBD _sfBridgeMac;
    StringFieldBD _sfBridgeHelloTime;
    StringFieldBD _sfBridgeMaxAge;
    StringFieldBD _sfBridgeFwdDelay;

    ButtonBD      _editBtn;
    ButtonGroupBD _btnGroup;

    public VlanDetailPage(StpModel stpModel, StpVlan stpVlan, PortHashtable portTable, boolean extSysIDEnabled)
    {
        _stpModel = stpModel;
        _stpVlan = stpVlan;
        _portTable = portTable;
        _extSysIDEnabled = extSysIDEnabled;

        // Opens the edit dialog on the same StpVlan. When the dialog's action is 0, the fields are
        // reloaded from the edited object; any other action leaves the display as it was.
        _editBtn = new StdGroupButtonBD(ButtonType.EDIT) {
            public void m$action() {
                VlanDetailEditDlg d = new VlanDetailEditDlg(_stpModel, _stpVlan, _extSysIDEnabled);
                d.open();
                if (d.getAction() == 0) {
                    updateScreen();
                }
            }
        };

        _btnGroup = new ButtonGroupBD(Orientation.HORIZONTAL);
        _btnGroup.add(_editBtn);

        // construct must run before updateScreen, because updateScreen writes into the fields
        // construct creates.
        construct();
        updateScreen();
    }

    private void construct()
    {
        add(constructVlanBridgeDetailsGroup(),
            new LayoutConstraints().setGridx(0).setGridy(0).setGridheight(1).setGridwidthRemainder().setWeighty(0.0).setWeightx(1.0).setAnchor(AnchorType.NORTHEAST).setFill(FillType.BOTH).setInsets(2,2,2,2));
        add(constructVlanRootBridgeDetailsGroup(),
            new LayoutConstraints().setGridx(0).setGridy(1).setGridheight(1).setGridwidthRemainder().setWeighty(0.0).setWeightx(1.0).setAnchor(AnchorType.NORTHEAST).setFill(FillType.BOTH).setInsets(2,2,2,2));
        // The port group is built once from the VLAN's port names; updateScreen does not touch it.
        add(new VlanDetailPortGrp(_stpVlan._vlanNum, _stpVlan._portNames, _portTable));
    }

    private GroupBD constructVlanBridgeDetailsGroup()
    {
        GroupBD top = new GroupBD();
        GroupBD left = new GroupBD();
        GroupBD right = new GroupBD();

        top.setLabel("STP Summary");

        left.add(_sfVlanNumber      = sfcreate("VLAN"));
        left.add(_sfProtocol        = sfcreate("Protocol"));
        left.add(_sfStpStatus       = sfcreate("STP Status"));
        left.add(_sfRootType        = sfcreate("Root Switch"));
        left.add(_sfRootCost        = sfcreate("Root Cost"));
        left.add(_sfRootPort        = sfcreate("Root Port")); _sfRootPort._sampleString = "176 (GigabitEthernet888/888)";

        right.add(_sfBridgePriority = sfcreate("Bridge Priority")); _sfBridgePriority._sampleString = "32768 (priority 32769 sys-id-ext 32768)";
        right.add(_sfBridgeMac      = sfcreate("MAC Address"));
        right.add(_sfBridgeHelloTime= sfcreate("Hello Time (seconds)"));
        right.add(_sfBridgeMaxAge   = sfcreate("Max Age (seconds)"));
        right.add(_sfBridgeFwdDelay = sfcreate("Forward Delay (seconds)"));
        // The Edit button sits in the right column below the bridge timing fields.
        right.add(_btnGroup);

        top._layoutMode = Orientation.HORIZONTAL;
        top.add(left);
        top.add(right);

        return top;
    }

    private GroupBD constructVlanRootBridgeDetailsGroup()
    {
        GroupBD top = new GroupBD();
        GroupBD left = new GroupBD();
        GroupBD right = new GroupBD();

        top.setLabel("Root Bridge");

        left.add(_sfRootPriority    = sfcreate("Bridge Priority")); _sfRootPriority._sampleString = "88888";
        left.add(_sfRootMac         = sfcreate("MAC Address")); _sfRootMac._sampleString = "8888.8888.8888";

        right.add(_sfRootHelloTime  = sfcreate("Hello Time (seconds)")); _sfRootHelloTime._sampleString = "888";
        right.add(_sfRootMaxAge     = sfcreate("Max Age (seconds)"));    _sfRootMaxAge._sampleString = "888";
        right.add(_sfRootFwdDelay   = sfcreate("Forward Delay (seconds)")); _sfRootFwdDelay._sampleString = "888";

        top._layoutMode = Orientation.HORIZONTAL;
        top.add(left);
        top.add(right);

        return top;
    }



    private StringColumnBD createStringColumnBD(String alias)
    {
        StringColumnBD sc = new StringColumnBD();

        sc.setAlias(alias);
        sc.setLabel(alias);

        return sc;
    }

    private void updateScreen()
    {
        _sfVlanNumber.setVal("" + _stpVlan._vlanNum);
        _sfProtocol.setVal(_stpVlan._protocol == null ? "" : "" + _stpVlan._protocol);
        _sfStpStatus.setVal(_stpVlan._stpEnabled ? "Enabled" : "Disabled");

        // Root cost and root port show "Not Applicable" when null, where other empty values show
        // blank text.
        _sfRootCost.setVal((_stpVlan._rootCost == null) ? "Not Applicable" :
        "" + _stpVlan._rootCost);

        _sfRootPort.setVal((_stpVlan._rootPort == null) ? "Not Applicable" :
        "" + _stpVlan._rootPort);

        // prioStr is reached only with a non-null priority, since it unboxes the value.
        _sfBridgePriority.setVal((_stpVlan._bridgePriority == null) ? "" : prioStr(_stpVlan._bridgePriority));
        _sfBridgeMac.setVal((_stpVlan._bridgeMac == null) ? "" : "" + _stpVlan._bridgeMac);
        _sfBridgeHelloTime.setVal((_stpVlan._bridgeHelloTime == null) ? "" : "" + _stpVlan._bridgeHelloTime);
        _sfBridgeMaxAge.setVal((_stpVlan._bridgeMaxAge == null) ? "" : "" + _stpVlan._bridgeMaxAge);
        _sfBridgeFwdDelay.setVal((_stpVlan._bridgeFwdDelay == null) ? "" : "" + _stpVlan._bridgeFwdDelay);

        _sfRootPriority.setVal((_stpVlan._rootPriority == null) ? "" : "" + _stpVlan._rootPriority);
        _sfRootMac.setVal((_stpVlan._rootMac == null) ? "" : "" + _stpVlan._rootMac);
        _sfRootHelloTime.setVal((_stpVlan._rootHelloTime == null) ? "" : "" + _stpVlan._rootHelloTime);
        _sfRootMaxAge.setVal((_stpVlan._rootMaxAge == null) ? "" : "" + _stpVlan._rootMaxAge);
        _sfRootFwdDelay.setVal((_stpVlan._rootFwdDelay == null) ? "" : "" + _stpVlan._rootFwdDelay);

        // The Root Switch field shows "Yes" only for PRIMARY, "No" for any other root type, and
        // blank when none is set.
        if (null == _stpVlan._rootType)
            _sfRootType.setVal("");
        else
            _sfRootType.setVal((_stpVlan._rootType == StpRoot.PRIMARY) ? "Yes" : "No");

    }

    /**
     * Every display field is created read-only with its label as alias; updateScreen sets the
     * values afterwards.
     */
    private StringFieldBD sfcreate(String label) {
        StringFieldBD retval = new StringFieldBD();

        retval.setAlias(label);
        retval._options.incl(FieldOption.READONLY);

        return retval;
    }

    /**
     * The argument is not read; the priority comes from _stpVlan. Example with extSysIDEnabled: a
     * stored 32768 on VLAN 10 gives floor 32768 and displays "32778 (priority 32768 sys-id-ext
     * 10)". Without it, the stored number is shown as is.
     */
    private String prioStr(Integer priority) {
        if (_extSysIDEnabled) {
            return "" + (floor(_stpVlan._bridgePriority.intValue()) + _stpVlan._vlanNum)
            + " (priority " + floor(_stpVlan._bridgePriority.intValue()) + " sys-id-ext " + _stpVlan._vlanNum + ")";
        } else {
            return "" + _stpVlan._bridgePriority;
        }
    }

    /**
     * Rounds down to a multiple of 4096 using integer division. For example, 36000/4096 = 8, which
     * gives 32768. Negative values truncate toward zero, so -1 gives 0.
     */
    private int floor(int value) {
        return (value/4096) * 4096;
    }

}
