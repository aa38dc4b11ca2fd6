package com.cisco.nm.dice.pkgs.features.vrf.ui;

import com.cisco.nm.dice.pkgs.features.Descr;
import com.cisco.nm.dice.pkgs.features.vrf.dm.VRF;
import com.cisco.nm.dice.pkgs.features.vrf.dm.VrfModel;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ColumnGroupBD;
import com.cisco.nm.uid.base.ColumnOption;
import com.cisco.nm.uid.base.SelectionMode;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.util.Log;

/**
 * VRFSummaryTable is the table which shows all the VRFs and their respective
 * attributes.
 */
public class VRFSummaryTable extends TableBD
{
    /** The VRF Model */
    VrfModel     _vrfModel;
    
    ButtonBD _add,_edit,_delete;
    
    /** The StringColumnBDs for the Table */
    StringColumnBD _vrfName, _descr, _rd, _export, _import, _interfaces;
    
    /**
     * Constructor
     * @param add ButtonBD responsible for creating a VRF 
     * @param edit ButtonBD responsible for editing a VRF 
     * @param delete ButtonBD responsible for deleting a VRF
     * @param vrfModel The VrfModel
     */
    VRFSummaryTable (ButtonBD add, ButtonBD edit, ButtonBD delete, VrfModel vrfModel)
    {
    	_add = add;
    	_edit = edit;
    	_delete = delete;
    	_vrfModel = vrfModel;

	// VRF Name
	add (_vrfName = createStringColumnBD("Name", "vrf-client-vpn"));
	// Only Name and Route Designator can be sorted.
	_vrfName._options.incl(ColumnOption.SORTABLE);

	// Route Designator
	add (_rd = createStringColumnBD("Route Designator", "Route Designator"));
	_rd._options.incl(ColumnOption.SORTABLE);

	// Description
	add (_descr = createStringColumnBD("Description", "vrf-client-vpn"));

	// Route Targets
    ColumnGroupBD cg = new ColumnGroupBD();
    // Export and Import appear as two sub-columns under one "Route Target" header.
    cg.setAlias("Route Target");
	cg.add (_export = createStringColumnBD("Export", "65000:65000"));
	cg.add (_import = createStringColumnBD("Import", "65000:65000"));
	add(cg);

	// Interfaces
	add (_interfaces = createStringColumnBD ("Interfaces", null));

	// Multiple rows can be selected so that Delete can remove several VRFs at once.
	_selectionMode = SelectionMode.MULTI_INTERVAL;
    }
    
    /**
     * Enables the edit and delete buttons according to the current selection
     */
    public void g$onSelect ()
    {
    	if (Descr.traceVRFUI)
            Log.println ("VRF Table onSelect");
    	
    	// Delete is enabled for any selection, but Edit only for exactly one row, since editVRF
    	// works on a single VRF.
    	if (getSelectedRow() == -1) {
    	    _delete.setEnabled (false);
    	    _edit.setEnabled (false);
    	}
    	else {
    	    _delete.setEnabled (true);
    	    if (getSelectedRowCount() > 1)
    		_edit.setEnabled (false);
    	    else
    		_edit.setEnabled (true);
    	}
    }
    
    public void g$onDisplay ()
    {
	if (Descr.traceVRFUI)
	    Log.println ("VRF Table onDisplay");
	
	// Both buttons start disabled each time the table is shown. Only a selection through
	// g$onSelect enables them again.
	_edit.setEnabled (false);
	_delete.setEnabled (false);
    	updateVRFTable ();
    }

    /**
     * The Table is cleared
     */
    public void clearVRFTable()
    {
    	_vrfName.clear();
    	_rd.clear();
    	_descr.clear();
    	_export.clear();
    	_import.clear();
    	_interfaces.clear();
    }

    /**
     * The Table is updated
     */
    public void updateVRFTable()
    {
	// All columns are cleared first so rows from an earlier fill do not remain when the model now
	// has fewer VRFs.
	clearVRFTable ();
	
	VRF []vrfArr = _vrfModel.getVRFs();
	
	if (vrfArr != null) {
	    for (int i = 0; i < vrfArr.length; i++) {
                // Row index equals array index, so the table starts in model order until a column
                // is sorted.
                addRow(vrfArr[i], i);
	    }
	}
	
	refresh ();
    }

    /**
     * A row for VRF is added
     * @param vrf The vrf object
     */
    void addRow (VRF vrf, int row)
    {
        // setVal at an existing row overwrites it. editVRF relies on this to update a row in
        // place.
        _vrfName.setVal (row, vrf.getName());
    	_rd.setVal (row, vrf.getRD());
    	_descr.setVal (row, vrf.getDescr());
    	_export.setVal (row, vrf.getRTExpAsStr());
        _import.setVal(row, vrf.getRTImpAsStr());
        _interfaces.setVal(row, vrf.getAssignedInterfacesAsStr());
    }

    /**
     * Creates an instance of StringColumn
     */
    private StringColumnBD createStringColumnBD(String alias, String len)
    {
        StringColumnBD sc = new StringColumnBD ();
        sc.setAlias (alias);
        sc.setLabel (alias);

	// len is sample text rather than a number. Null leaves the column's default sample unchanged.
	if (len != null)
	    sc._sampleString = len;
        
        return sc;
    }
    
}
