/*
 * A dialog that lets the user pick one VLAN group for a firewall module. Callers queue extra
 * groups with addVlanGroup and mark assigned ids with setAssigned, both before constructUI.
 * constructUI then builds a table that merges the module's own groups with the queued ones, ticks
 * the assigned groups and sorts the rows by group id. save reads the chosen row into the value
 * that getVLANGroup returns.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KFWSM;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.VlanGroup;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.templates.wizards.AbstractTopoWizard;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.ColumnOption;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.ImgTxt;
import com.cisco.nm.uid.base.ImgTxtColumnBD;
import com.cisco.nm.uid.base.IntegerColumnBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.util.Cloner;
import com.cisco.nm.util.IntSet;
import com.cisco.nm.util.Log;

import java.util.Vector;

public class VLANGroupSelector extends DialogBD {
    C6KFWSM _fwModule;
    /**
     * This stays -1 until save succeeds, so getVLANGroup returns -1 when no group has been chosen.
     */
    int _selVlanGroup = -1;
    /**
     * These are ids the caller marks as assigned. They get a tick in addition to the groups the
     * module itself reports as assigned.
     */
    IntSet _assignedGroups = new IntSet();
    com.cisco.nm.uid.base.TableBD _vlanGrpTbl;
    IntegerColumnBD _vlanGrpColumn;
    StringColumnBD _vlanColumn;
    ImgTxtColumnBD _assignedColumn;
    public static final int WIDTH = 350;
    public static final int HEIGHT = 190;
    /**
     * save reads the group id from this column index, so it must match the order in which
     * constructUI adds the columns.
     */
    public static final int VLAN_GROUP_COLUMN = 0;
    /**
     * Groups queued by the caller. addVlanGroup keeps out duplicates, and at display time they are
     * merged over the module's groups.
     */
    Vector _vlanGroups = new Vector();

    public VLANGroupSelector(C6KFWSM fwModule) {
        _fwModule = fwModule;
        setSize(WIDTH, HEIGHT);
    }

    public void addVlanGroup(VlanGroup vlanGroup) {
        // Vector.contains compares with equals, so duplicates are judged by VlanGroup's own
        // equality.
        if (_vlanGroups.contains(vlanGroup)) {
            return;
        }
        _vlanGroups.addElement(vlanGroup);
    }

    /**
     * This only records the id. The tick is drawn when constructUI fills the table, so this must
     * be called before constructUI.
     */
    public void setAssigned(int vlanGroup) {
        _assignedGroups.add(vlanGroup);
    }

    public int getVLANGroup() {
        return _selVlanGroup;
    }

    /**
     * The columns must exist before populateVlanGroups fills them, and the sort must run after the
     * rows are in.
     */
    public void constructUI() {
        _title = "Select VLAN Group";
        _vlanGrpTbl = new TableBD();
        _vlanGrpColumn = new IntegerColumnBD();
        _vlanGrpColumn._options.incl(ColumnOption.SORTABLE);
        _vlanGrpColumn.setLabel("VLAN group");
        // The width is given as sample text: the label plus trailing spaces.
        _vlanGrpColumn.setWidth("VLAN group     ");
        _vlanGrpTbl.add(_vlanGrpColumn);
        _vlanColumn = new StringColumnBD();
        _vlanColumn.setLabel("VLANs");
        _vlanGrpTbl.add(_vlanColumn);
        _assignedColumn = new ImgTxtColumnBD();
        _assignedColumn.setLabel("Assigned");
        _assignedColumn.setWidth("Assigned  ");
        _vlanGrpTbl.add(_assignedColumn);
        populateVlanGroups();
        _vlanGrpColumn.sort(_vlanGrpTbl, true);
        // The buttons are chosen from the same merged group list, so an empty list leaves out OK.
        constructDialogButtons();
        add(_vlanGrpTbl);
        setHelpTag("Wizard_Select_VLAN_Group");
    }

    private void populateVlanGroups() {
        VlanGroup[] vGroups = mergeDMAndWizardInfo();

        if (vGroups == null) {
            return;
        }
        for (int count = 0; count < vGroups.length; count++) {
            // The id and VLAN columns are filled by appending, one row per group. The Assigned
            // column is set by row index, so rows without a tick leave that cell empty.
            _vlanGrpColumn.appVal(new Integer(vGroups[count].getId()));

            // A group gets the tick if either the module or the caller says it is assigned.
            if ((_fwModule.isGroupAssigned(vGroups[count].getId())) || ( _assignedGroups.contains(vGroups[count].getId()) )) {
                ImgTxt img = new ImgTxt(Descr.getInstance()
                                                 .getResource("images/tickmark9x9.gif"));
                _assignedColumn.setVal(count, img);
            }

            _vlanColumn.appVal(vGroups[count].getVlanList());
        }
    }

    /**
     * Starts from the module's groups and folds in each queued group. A queued group with a
     * matching id has its VLANs unioned into a copy of the existing group. An unmatched one is
     * appended. Example: module {1:[10,20], 2:[30]} plus queued {1:[20,40], 5:[50]} gives
     * {1:[10,20,40], 2:[30], 5:[50]}. Returns null when the module has no group array.
     */
    private VlanGroup[] mergeDMAndWizardInfo() {
        VlanGroup[] vGroups = _fwModule.getServices().getVlanGroups();

        if (vGroups == null) {
            return null;
        }

        if (Descr.debugTopo) {
            Log.println("Calling populate VLAN Groups ---------------> " +
                vGroups.length);
        }

        if (_vlanGroups == null) {
            return vGroups;
        }

        int size = _vlanGroups.size();
        // Array clone copies only the references. The replacements below change this copy, not the
        // module's array.
        VlanGroup[] mergedGroups = vGroups.clone();

        for (int count = 0; count < size; count++) {
            /*This loop merges the groups added from wizard to the one already
             * there */
            VlanGroup vgr = (VlanGroup) _vlanGroups.elementAt(count);
            VlanGroup vg = getVlanGroup(mergedGroups, vgr.getId());

            if (vg != null) {
                mergeVlans(vg, vgr);
                // mergeVlans changed the copy from getVlanGroup, so the copy must be put back into
                // mergedGroups for the result to show the merge.
                replaceVlanGroup(mergedGroups, vg);

                int[] vlans = vgr.getVlans();
            } else { //new group object so add it.

                // AbstractTopoWizard.addVlanGroup hands back an array, which must be reassigned
                // for the new group to be kept.
                mergedGroups = AbstractTopoWizard.addVlanGroup(mergedGroups,
                        (VlanGroup) _vlanGroups.elementAt(count));
            }
        }

        return mergedGroups;
    }

    /**
     * Returns a Cloner.deepClone copy of the first group with this id. If cloning throws, it logs
     * the error and keeps scanning. If no copy is made, it returns null, and the caller then
     * appends the queued group as a new one.
     */
    private VlanGroup getVlanGroup(VlanGroup[] vGroups, int id) {
        for (int count = 0; count < vGroups.length; count++) {
            if (vGroups[count].getId() == id) {
                try {
                    VlanGroup clonedGroup = (VlanGroup) Cloner.deepClone(vGroups[count]);

                    return clonedGroup;
                } catch (Exception ex) {
                    Log.printStackTrace(ex);
                }
            }
        }

        return null;
    }

    /**
     * Puts group in place of the first entry with the same id.
     */
    private void replaceVlanGroup(VlanGroup[] vGroups, VlanGroup group) {
        for (int count = 0; count < vGroups.length; count++) {
            if (vGroups[count].getId() == group.getId()) {
                vGroups[count] = group;

                return;
            }
        }
    }

    /**
     * Adds to group1 each VLAN of group2 that it lacks, so group1 ends as the union of both.
     */
    private void mergeVlans(VlanGroup group1, VlanGroup group2) {
        int[] vlans = group2.getVlans();

        for (int count = 0; count < vlans.length; count++) {
            if (!group1.isVlanThere(vlans[count])) {
                group1.addVlan(vlans[count]);
            }
        }
    }

    private void constructDialogButtons() {
        VlanGroup[] vlanGroups = mergeDMAndWizardInfo();

        // With no groups there is nothing to confirm, so only Cancel and Help are offered.
        if ((vlanGroups == null) || (vlanGroups.length == 0)) {
            _buttons = new ButtonBD[] { new StdButtonBD(ButtonType.CANCEL),
                    new StdButtonBD(ButtonType.HELP)
                };
        } else
            _buttons = new ButtonBD[] { new StdButtonBD(ButtonType.OK),
                    new StdButtonBD(ButtonType.CANCEL),
                    new StdButtonBD(ButtonType.HELP)
                };
    }

    public void save() throws Exception {
        if (Descr.debugTopo) {
            Log.println("Save called");
        }

        // getSelectedRow returns -1 when no row is selected. Then the exception carries the
        // message, and _selVlanGroup keeps its previous value.
        int selRow = _vlanGrpTbl.getSelectedRow();

        if (selRow == -1) {
            throw new DiceException("Select a VLAN group.");
        }

        Integer vlanGroup = (Integer) _vlanGrpTbl.getValueAt(selRow,
                VLAN_GROUP_COLUMN);
        _selVlanGroup = vlanGroup.intValue();
    }
}
