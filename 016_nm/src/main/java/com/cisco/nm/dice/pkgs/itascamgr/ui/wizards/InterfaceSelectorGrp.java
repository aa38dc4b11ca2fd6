/*
 * A VLAN interface picker for a service-policy wizard, built on DualListSelector with a source
 * table of VLAN names on the left and a DeviceDestSelector on the right. The source lists only
 * VLAN interfaces that do not already carry the policy named in _svcpolname. Moving rows across
 * reads their names, deletes them from the source and hands them to the destination. clear and
 * appVal move names back and re-sort the source. populate must run before the row methods, because
 * it creates _srcTbl and _intfName, which they all use.
 */
package com.cisco.nm.dice.pkgs.itascamgr.ui.wizards;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.base.ui.DualListSelector;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.AbstractInterfaceModel;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.Interface;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.InterfaceType;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.ServicePolicy;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.VlanInterface;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.SelectionMode;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;

/**
 * Lays the source and destination selectors side by side, with the destination getting the larger
 * share of width.
 */
public class InterfaceSelectorGrp extends DualListSelector {
    Device             _device;
    AbstractInterfaceModel _aintfDM;
    String             _svcpolname;

    TableBD            _srcTbl;
    StringColumnBD     _intfName;
    DeviceDestSelector _dstSel;
    String             _srcTitle;
    String             _dstTitle;
    /**
     * Unused by the methods here.
     */
    int []             _selectedIntf;
    boolean            _isEdit;

    public InterfaceSelectorGrp(Device dev, AbstractInterfaceModel aintfdm,
            String svcpolname, String srcTitle, String dstTitle) {
        super(srcTitle,dstTitle);
        _device = dev;
        _aintfDM = aintfdm;
        _svcpolname = svcpolname;
        _srcTitle = srcTitle;
        _dstTitle = dstTitle;
        init();
    }

    /**
     * Lets the base selector build its parts first, then swaps its destination selector for a
     * DeviceDestSelector tied to the same source, the interface model and the policy name. Both
     * selectors are removed and re-added by setConstraints so that the custom layout replaces the
     * base one.
     */
    public void init() {
        super.init();
        _dstSel = new DeviceDestSelector(_srcSelector, _dstTitle, "Name", _aintfDM, _svcpolname);
        replace(_destSelector, _dstSel);
        // Points the inherited field at the new selector, so base-class code and the methods below
        // reach the replacement and not the discarded one.
        _destSelector = _dstSel;
        remove(_srcSelector);
        remove(_destSelector);
        setConstraints();
        refresh();
    }

    /**
     * Source goes in column 0 and destination in column 1, both filling their cells and anchored
     * top-left. With weights 0.3 and 0.7, extra horizontal space is split 30/70.
     */
    public void setConstraints() {
        _layoutMode = Orientation.HORIZONTAL;
        add(_srcSelector, new LayoutConstraints().
            setGridx(0).setGridy(0).setGridwidth(1).setGridheight(1).
            setWeightx(0.3).setWeighty(1.0).setFill(FillType.BOTH).setAnchor(AnchorType.NORTHWEST));

        add(_destSelector, new LayoutConstraints().
            setGridx(1).setGridy(0).setGridwidth(1).setGridheight(1).
            setWeightx(0.7).setWeighty(1.0).setFill(FillType.BOTH).setAnchor(AnchorType.NORTHWEST));
    }

    /**
     * Adds the single "Name" column that every other method reads and writes, allows
     * multi-interval selection, then fills the rows.
     */
    public void populate(TableBD table) {
        _srcTbl = table;
        _intfName = new StringColumnBD();
        _intfName.setAlias("Name");
        _intfName.setLabel("Name");
        table.add(_intfName);

        _srcTbl._selectionMode = SelectionMode.MULTI_INTERVAL;

        populateTableRows();
    }

    /**
     * Each VLAN interface is checked against its own service-policy list by name. For example,
     * with _svcpolname "P1", an interface 10 holding policies [P2] yields row "Vlan10", while one
     * holding [P1] is left out. The cast relies on the VLAN query returning VlanInterface objects.
     */
    public void populateTableRows() {
        Interface[] intfs = _aintfDM.getTypedInterfaces(InterfaceType.VLAN);
        for (int i = 0; i < intfs.length; i++) {
            ServicePolicy[] svcpls = ((VlanInterface) intfs[i])._servicePoliciesList.toArray();
            boolean skip = false;
            for (int j = 0; j < svcpls.length; j++) {
                if (svcpls[j]._name.equals(_svcpolname)) {
                    skip = true;
                    break;
                }
            }
            if (skip)
                continue;
            addRow(intfs[i]._ifNumber);
        }
        _srcTbl.refresh();
    }

    public void addRow(int id) {
        _intfName.appVal("Vlan"+id);
    }

    /**
     * Deletes by index only; the destination selector is not told.
     */
    public void removeVal(int row) {
        _srcTbl.removeRow(row);
    }

    /**
     * All names are read before any row is deleted, because deleting by index would shift later
     * rows and the indices in rows would then point at the wrong entries. Each name is then
     * deleted by value and passed to the destination.
     */
    public void removeVal(int[] rows) {
        String[] vals = new String[rows.length];
        for (int count = 0; count < rows.length; count++) {
            vals[count] = _intfName.getVal(rows[count]);
        }
        removeEntry(vals);
        _dstSel.setSelectedValues(vals);
    }

    /**
     * Deletes only the first row whose name matches, so with duplicate names one copy stays
     * behind.
     */
    private void removeEntry(String val) {
        int[] rIndex = _intfName.getRowIndices(val);
        _srcTbl.removeRow(rIndex[0]);
    }

    private void removeEntry(String[] vals) {
        if (vals == null || vals.length == 0)
            return;

        int devLen = vals.length;
        for (int rIdx = 0; rIdx < devLen; rIdx++) {
            removeEntry(vals[rIdx]);
        }
    }

    /**
     * Puts a name back into the source and re-sorts it, so returned entries do not pile up at the
     * end.
     */
    public void appVal(String name){
    	_intfName.appVal(name);
        _intfName.sort(_srcTbl,true);
        _srcTbl.refresh();
    }

    /**
     * Copies every destination name back into the source and re-sorts. The table argument is not
     * used, and the destination column is not emptied here.
     */
    public void clear(TableBD table){
    	int noOfRows = _destSelector._destCol.length();
    	for(int row = 0;row <noOfRows;row++){
    		String name = _destSelector._destCol.getVal(row);
    		_intfName.appVal(name);
    	}

        _intfName.sort(_srcTbl,true);
        _srcTbl.refresh();
    }

    /**
     * Returns null, not an empty array, when the destination is empty, so callers must check for
     * null.
     */
    public String[] getSelectedInterfaces() throws Exception {
        int noOfRows = _destSelector._destCol.length();
        if (noOfRows == 0)
            return null;
        String[] vlans = new String[noOfRows];
        for (int i = 0; i < noOfRows; i++) {
            vlans[i] = _destSelector._destCol.getStringVal(i);
        }

        return vlans;
    }

    public void updateDestTbl(String val) throws DiceException{
        _destSelector._outputDestTable.getRowCount();
        
        // A null value adds nothing to the destination.
        if(val == null) return;
        
        _destSelector.appVal(val);
        _destSelector._outputDestTable.refresh();
    }

}
