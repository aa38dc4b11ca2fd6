/*
 * Shows the spanning-tree settings of one port in the detail pane as a read-only summary group
 * with an Edit button, plus a per-VLAN table built from the port's VLAN table. The constructor
 * builds both groups and then calls updateScreen. updateScreen fills the fields from the StpPort
 * and SystemModel, replaces the table group's content with a freshly built table, and fills its
 * columns from buildArray. The Edit button opens PortDetailEditDlg on the same port; when the
 * dialog's action is 0 it calls updateScreen again so the page shows the edited model.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.stp;

import com.cisco.nm.dice.pkgs.c6kmgr.dm.system.SystemModel;
import com.cisco.nm.dice.pkgs.features.stp.dm.PortPerVlanInfo;
import com.cisco.nm.dice.pkgs.features.stp.dm.StpGuardState;
import com.cisco.nm.dice.pkgs.features.stp.dm.StpLink;
import com.cisco.nm.dice.pkgs.features.stp.dm.StpModel;
import com.cisco.nm.dice.pkgs.features.stp.dm.StpPort;
import com.cisco.nm.dice.pkgs.features.stp.dm.StpState;
import com.cisco.nm.dice.pkgs.features.stp.dm.StpVlan;
import com.cisco.nm.dice.pkgs.features.stp.dm.VlanTable;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.StdGroupButtonBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.library.ButtonGroupBD;

import java.util.Arrays;

/**
 * This class has the details page for a port. It appears on the detail pane.
 */
public class PortDetailPage extends GroupBD {
    StpPort _stpPort;    // this page display info about it
    SystemModel _systemModel;
    StpModel _stpModel;            // the spantree model

    StringFieldBD _portNameField;
    StringFieldBD _portCostField;
    StringFieldBD _portPriorityField;
    StringFieldBD _portLinkTypeField;
    StringFieldBD _portFastField;
    StringFieldBD _bpduGuardField;
    StringFieldBD _bpduFilterField;
    StringFieldBD _guardField;

    /**
     * Created only by constructVlanTable when the port's VLAN table has entries; updateScreen
     * appends to them only in that case, since only then does buildArray yield rows.
     */
    StringColumnBD _vlanNumberCol;
    StringColumnBD _portStatusCol;
    StringColumnBD _portRoleCol;
    StringColumnBD _portCostCol;
    StringColumnBD _portPriorityCol;
    StringColumnBD _portLinkTypeCol;

    ButtonBD _editBtn;
    ButtonGroupBD _btnGroup;
    PortDetailEditDlg _editDlg;
    GroupBD _tableGroup;

    /**
     * Constructor to display port detail page. Create port info group and vlan table.
     */
    public PortDetailPage(StpPort stpPort, StpModel stpModel) {
        _stpPort = stpPort;
        _stpModel = stpModel;
        _systemModel = stpModel._systemModel;
        // A new edit dialog is built on each click from the current port and models, so it starts
        // from the model's present values.
        _editBtn = new StdGroupButtonBD(ButtonType.EDIT) {
            public void m$action() {
                PortDetailEditDlg d = new PortDetailEditDlg(_stpPort,_systemModel,_stpModel._ifModel);
                d.open();
                if (d.getAction() == 0) {
                    updateScreen();
                }
            }
        };
        _btnGroup = new ButtonGroupBD(Orientation.HORIZONTAL);
        _btnGroup.add(_editBtn);
        // The details group takes the first grid row with zero vertical weight, so it does not
        // take extra height and spans the remaining width.
        add(constructPortDetailsGrp(),new LayoutConstraints().setGridx(0).setGridy(0).setGridheight(1).setGridwidthRemainder().
            setWeighty(0.0).setWeightx(1.0).setAnchor(AnchorType.NORTHEAST).setFill(FillType.BOTH).setInsets(2,2,2,2));
        _tableGroup = new GroupBD();
        _tableGroup.setLabel("STP VLAN Summary");
        _tableGroup.add( constructVlanTable() );
        
        add(_tableGroup);
        // Fills the fields and rebuilds the table group; the table added just above is replaced
        // there, so the columns that receive rows come from that second build.
        updateScreen();
        
    }

    /**
     * Builds the port detail. The details displayed are the port name, port cost, port priority, portfast state,
     * bpdu guard state, and the link type.
     */
    private GroupBD constructPortDetailsGrp() {
        GroupBD top = new GroupBD();
        GroupBD left = new GroupBD();
        GroupBD right = new GroupBD();

        top.setLabel("STP Summary");

        _portNameField = createStringFieldBD("Name");
        _portCostField = createStringFieldBD("Port Cost");
        _portPriorityField = createStringFieldBD("Port Priority");
        _portLinkTypeField = createStringFieldBD("Link Type");
        _portFastField = createStringFieldBD("PortFast");
        _bpduGuardField = createStringFieldBD("BPDU Guard");
        _bpduFilterField=createStringFieldBD("BPDU Filter");
        _guardField=createStringFieldBD("Guard");

        left.add(_portNameField);
        left.add(_portCostField);
        left.add(_portPriorityField);
        left.add(_portLinkTypeField);
        right.add(_portFastField);
        right.add(_bpduGuardField);
        right.add(_bpduFilterField);
        right.add(_guardField);
        right.add(_btnGroup);

        // Horizontal layout places the left group (name, cost, priority, link type) beside the
        // right group (PortFast, BPDU guard, BPDU filter, guard and the Edit button).
        top._layoutMode = Orientation.HORIZONTAL;
        top.add(left);
        top.add(right);

        return top;
    }

    /**
     * Builds vlan table.
     * If vlan list is empty, display the string 'Spanning tree information unavailable'.
     * The following columns are displayed : vlan number, status, role, per-vlan cost and
     * per-vlan priority.
     */
    private GroupBD constructVlanTable() {
        TableBD table = new TableBD();
        GroupBD top = new GroupBD();

        // Decides from the port's VLAN keys alone: with no keys the group gets only a label, and
        // the column fields are left as they were.
        if (_stpPort._vlanTable.keys().length > 0) {
            _vlanNumberCol = createStringColumnBD("VLAN Number");
            _portStatusCol = createStringColumnBD("Status");
            _portRoleCol = createStringColumnBD("Role");
            _portCostCol = createStringColumnBD("Cost");
            _portPriorityCol = createStringColumnBD("Priority");

            table.add(_vlanNumberCol);
            table.add(_portStatusCol);
            table.add(_portRoleCol);
            table.add(_portCostCol);
            table.add(_portPriorityCol);

            top.add(table);
        } else {
            LabelBD label = LabelBD.create("Spanning tree information unavailable.", null);
            top.add(label, new LayoutConstraints().setGridx(0).setGridy(0).setFill(FillType.HORIZONTAL).
                setWeightx(1.0).setWeighty(1.0).setAnchor(AnchorType.NORTH));
        }
        return top;
    }

    /**
     * Fills the fields and rebuilds the vlan table from the port model.
     * Called on construction and after the edit dialog is confirmed.
     */
    private void updateScreen() {
        _portNameField.setVal(_stpPort._name);
        // A null cost or priority means none is set on the port and shows as Default; otherwise
        // the number is shown.
        _portCostField.setVal( _stpPort._cost == null ? "Default" : "" + _stpPort._cost);
        _portPriorityField.setVal( _stpPort._priority == null ? "Default" : "" + _stpPort._priority);
        // For GLOBAL PortFast, BPDU guard and BPDU filter the page shows the switch-wide flag from
        // SystemModel, e.g. GLOBAL with _portFastEnabled true shows Global(Enabled); other states
        // show their own description. Guard does the same with the loop-guard flag, giving
        // Global(Loop) or Global(None).
        _portFastField.setVal( _stpPort._portFast == StpState.GLOBAL ? (_systemModel._portFastEnabled?"Global(Enabled)":"Global(Disabled)")  :_stpPort._portFast.getDescr() );
        _bpduGuardField.setVal(_stpPort._bpduGuard == StpState.GLOBAL?(_systemModel._bpduGuardEnabled?"Global(Enabled)":"Global(Disabled)"):_stpPort._bpduGuard.getDescr());
        _bpduFilterField.setVal(_stpPort._bpduFilter == StpState.GLOBAL?(_systemModel._bpduFilterEnabled?"Global(Enabled)":"Global(Disabled)"):_stpPort._bpduFilter.getDescr());
        _guardField.setVal(_stpPort._guard == StpGuardState.GLOBAL?(_systemModel._loopGuardEnabled?"Global(Loop)":"Global(None)"):_stpPort._guard.getDescr());

      // When the running link type is DEFAULT, the link type from _shSpannLink is added in
      // parentheses, e.g. P2P gives Default(Point-to-Point); any other value leaves plain Default.
      if (_stpPort._shRunLink == StpLink.DEFAULT) {
            if (_stpPort._shSpannLink == StpLink.P2P) {
                _portLinkTypeField.setVal("Default(Point-to-Point)");
            } else if (_stpPort._shSpannLink == StpLink.SHARED) {
                _portLinkTypeField.setVal("Default(Shared)");
            }
            else {
                _portLinkTypeField.setVal("Default");
            }
        } else {
            _portLinkTypeField .setVal(_stpPort._shRunLink.getDescr());
        }


        // Clearing and rebuilding lets the group switch between columns and the unavailable label
        // as the VLAN table changes, and drops rows appended by an earlier call.
        _tableGroup.clear();
        _tableGroup.add(constructVlanTable());

        String[][] rows = buildArray(_stpPort._vlanTable);
        for (int i = 0; i < rows.length; i++) {
            _vlanNumberCol.appVal(rows[i][0]);
            _portStatusCol.appVal(rows[i][1]);
            _portRoleCol.appVal(rows[i][2]);
            _portCostCol.appVal(rows[i][3]);
            _portPriorityCol.appVal(rows[i][4]);
        }
        _tableGroup.refresh();
    }

    /**
     * Construct 2D String array containing vlan, status, role, cost and priority info.
     *   _uplinkfast - adds +3000 to the cost value
     */
    private String[][] buildArray(VlanTable vlanTable) {
        // VLAN numbers are sorted ascending so rows appear in numeric order, e.g. keys 20, 1, 10
        // give rows 1, 10, 20.
        int[] keys = vlanTable.keys();
        Arrays.sort(keys);

        // Column order is VLAN, status, role, cost, priority, matching the appVal order in
        // updateScreen.
        String[][] retval = new String[keys.length][5];
        for (int i=0;i<keys.length;i++) {
            PortPerVlanInfo info = vlanTable.get(keys[i]);
            retval[i][0] = "" + keys[i];    // vlan
            // A null status or role becomes an empty cell.
            retval[i][1] = (info._status == null)? "" : ""+info._status;  // status
            retval[i][2] = (info._role == null)? "" : ""+info._role;      // role

            // add +3000 to cost when uplinkfast is enabled and the bridge priority is not set manually
            int costPrefix = 0;
            // The VLAN is looked up in the model-wide VLAN table; a VLAN missing there gets no
            // offset.
            StpVlan v = _stpModel._vlanTable.get(keys[i]);
            if (v != null && _systemModel._uplinkFastEnabled == true && v._bridgePrioritySetManually == false)
                costPrefix = 3000;

            // Cost comes from the first source that has it: the per-VLAN cost, then the port's own
            // cost, then info._cost or Default. Only the first two get the offset, e.g. per-VLAN
            // cost 19 with UplinkFast on and bridge priority not set manually gives 3019, and port
            // cost 100 gives 3100.
            if (info._hasPortPerVlanCost) {
                retval[i][3] = "" + (info._cost.intValue() + costPrefix);

            } else {
                if (_stpPort._cost != null) {
                    retval[i][3] = "" + (_stpPort._cost.intValue() + costPrefix);
                } else {
                    retval[i][3] = "" + (info._cost == null ? "Default" : "" + info._cost);
                }
            }

            // Priority follows the same order with no offset; when neither a per-VLAN nor a port
            // priority is set, a null info._priority shows Default.
            if (info._hasPortPerVlanPriority) {
                retval[i][4] = "" + info._priority;
            } else {
                if (_stpPort._priority != null) {
                    retval[i][4] = "" + _stpPort._priority;
                } else {
                    retval[i][4] = "" + (info._priority == null ? "Default" : "" + info._priority) ;
                }
            }
         }
        return retval;
    }

    /**
     * Method for creating a read-only string field with the given alias.
     */
    private StringFieldBD createStringFieldBD(String alias) {
        StringFieldBD sf = new StringFieldBD();
        sf.setAlias(alias);
        // Read-only, so the page only displays values; changes go through the edit dialog.
        sf._options.incl(FieldOption.READONLY);
        return sf;
    }

   /**
     * Method for creating string column, sets the alias and label.
     */
    private StringColumnBD createStringColumnBD(String alias) {
        StringColumnBD sc = new StringColumnBD();
        sc.setAlias(alias);
        // The alias doubles as the column header text.
        sc.setLabel(alias);
        return sc;
    }
}
