/*
 * Multi-select table of the VLANs that are not read-only, one row each in ascending order. Each
 * row shows the VLAN's STP status, whether it is primary root, and its port totals by state under
 * a "Ports" column group. updateVlanTable clears and refills every column from the model, and the
 * selection handler keeps the Edit button enabled only while rows are selected.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.stp;

import com.cisco.nm.dice.pkgs.features.stp.dm.StpModel;
import com.cisco.nm.dice.pkgs.features.stp.dm.StpRoot;
import com.cisco.nm.dice.pkgs.features.stp.dm.StpVlan;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ColumnGroupBD;
import com.cisco.nm.uid.base.SelectionMode;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.util.IntSet;

import java.util.Arrays;

public class VlanSummaryTable extends TableBD
{
    ButtonBD           _editButton;
    StringColumnBD     _vlanNumberCol, _stpStatusCol, _stpPrimaryRootCol;
    StringColumnBD     _stpActivePortsCol, _stpBlockingPortsCol;
    StringColumnBD     _stpListeningPortsCol, _stpLearningPortsCol, _stpForwardingPortsCol;

    //constructor
    VlanSummaryTable(StpModel stpModel, ButtonBD button)
    {
        _editButton = button;  
        _selectionMode = SelectionMode.MULTI_INTERVAL;

        add (_vlanNumberCol = createStringColumnBD("VLAN"));
        add (_stpStatusCol  = createStringColumnBD("STP Status")); 
        add (_stpPrimaryRootCol = createStringColumnBD("Primary Root"));
        ColumnGroupBD cg = new ColumnGroupBD();
        cg.setAlias("Ports");

        cg.add (_stpBlockingPortsCol = createStringColumnBD("Blocking"));
        cg.add (_stpListeningPortsCol= createStringColumnBD("Listening"));
        cg.add (_stpLearningPortsCol= createStringColumnBD("Learning"));
        cg.add (_stpForwardingPortsCol = createStringColumnBD("Forwarding"));
        cg.add (_stpActivePortsCol = createStringColumnBD("STP Active"));
       
        add( cg );
        updateVlanTable( stpModel );
    }

    //methods
    public void updateVlanTable( StpModel model )
    {
        // Every column is cleared first because appVal appends; without this each update would
        // duplicate all rows.
        _vlanNumberCol.clear();
        _stpStatusCol.clear();
        _stpPrimaryRootCol.clear();
        _stpActivePortsCol.clear();
        _stpBlockingPortsCol.clear();
        _stpListeningPortsCol.clear();
        _stpLearningPortsCol.clear();
        _stpForwardingPortsCol.clear();

        // A null model or VLAN table gives null rows, which leaves the table empty but still
        // refreshed.
        String[][] rows = buildArray(model);
        if (null != rows)
        {
            for(int i= 0; i< rows.length; i++)
            {
                _vlanNumberCol.appVal( rows[i][0] );
                _stpStatusCol.appVal( rows[i][1] );
                _stpPrimaryRootCol.appVal( rows[i][2] );
                // Indices 3-7 follow the order of the column group: Blocking, Listening, Learning,
                // Forwarding, STP Active.
                _stpBlockingPortsCol.appVal( rows[i][3] );
                _stpListeningPortsCol.appVal( rows[i][4] );
                _stpLearningPortsCol.appVal( rows[i][5] );
                _stpForwardingPortsCol.appVal( rows[i][6] );
                _stpActivePortsCol.appVal( rows[i][7] );
            }
        }
        refresh();
    }

    private StringColumnBD createStringColumnBD(String alias)
	{
		StringColumnBD sc   = new StringColumnBD();
        sc.setAlias(alias);
        sc.setLabel(alias);
        //Forcing the column min width on some columns
        int     minWidth = 9;

        // Only aliases longer than 9 characters get a sample string, so "STP Status", "Primary
        // Root", "Forwarding" and "STP Active" are sized by their header text. "Listening", at
        // exactly 9, is not.
        if (alias.length() > minWidth) {
            sc._sampleString = alias;
        }
		return sc;
	}

    private String[][] buildArray(StpModel model)
	{
        if (null == model)
            return (String[][])null;
        
        if (null == model._vlanTable)
            return (String[][])null;

        StpVlan    vlan  = null;
        IntSet     vlans = new IntSet();
        
        // Read-only VLANs are removed here through IntSet, giving the same set the tree shows as
        // leaves.
        vlans.add(model._vlanModel.getSortedVlanNoArray());
        vlans.removeAll(model._vlanModel.getReadOnlyVlans());
        int[]      keys  = vlans.toArray();
		int        len   = keys.length;  
		
		Arrays.sort( keys );

        // Each row has 8 cells, matching the 8 columns that updateVlanTable fills by index.
        String[][] retval = new String[len][8];

		for(int i= 0; i< len; i++)
		{
			vlan                 = model._vlanTable.get(keys[i]);
            retval[i][0]        = "" + keys[i];

            retval[i][1]         =  ((vlan._stpEnabled == true) ? "Enabled" : "Disabled");
            // "Yes" appears only for StpRoot.PRIMARY, and every other root type shows "No".
            retval[i][2]        = "" + (((vlan._rootType == StpRoot.PRIMARY) ? "Yes" : "No"));
            retval[i][3]        = "" + vlan._totalBlk;
            retval[i][4]        = "" + vlan._totalLsn;
            retval[i][5]        = "" + vlan._totalLrn; 
            retval[i][6]        = "" + vlan._totalFwd;
            retval[i][7]        = "" + vlan._totalAct;
		}
		return retval;	
	}

    /**
     * Runs on selection change, so the Edit button follows whether any row is selected.
     */
    public void g$onSelect() throws Exception
    {
        if (getSelectedRowCount() < 1)
            _editButton.setEnabled(false);
        else
            _editButton.setEnabled(true);
    }
}
