/*
 * Page group holding the STP VLAN summary table and an Edit button under the label "STP VLAN
 * Summary". Both the Edit button and the table's own action open the edit dialog. After that, the
 * table is rebuilt from the model with its previous selection restored.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.stp;

import com.cisco.nm.dice.pkgs.features.stp.dm.StpModel;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.StdGroupButtonBD;
import com.cisco.nm.uid.library.ButtonGroupBD;

public class VlanSummaryGrp extends GroupBD
{
    StpModel             _stpModel;
    VlanSummaryTable     _vlanSummaryTable;
    ButtonGroupBD        _btnGroup      = new ButtonGroupBD(Orientation.HORIZONTAL);
    ButtonBD             _editSummary;
    GroupBD              _tableGroup    = new GroupBD();
    
    public VlanSummaryGrp(StpModel stpModel)
    {
        _stpModel = stpModel;
        _editSummary = new StdGroupButtonBD(ButtonType.EDIT)
        {
            public void m$action()
            {
                VlanSummaryGrp.this.openDialog();
            }
        };
        
        // Edit starts disabled, and the table's g$onSelect enables it only while at least one row
        // is selected.
        _editSummary.setEnabled(false);
        
        _btnGroup.add( _editSummary );
        _tableGroup.setLabel("STP VLAN Summary");
        _tableGroup.add(_vlanSummaryTable= new VlanSummaryTable(_stpModel, _editSummary)
        {
            public void m$action()
            {
                VlanSummaryGrp.this.openDialog();
            }
        });
        _tableGroup.add( _btnGroup );
        add(_tableGroup);
    }

    private void updateScreen()
    {
        // Selection is saved and restored as row indices, so after a rebuild the same row
        // positions are selected again, not necessarily the same VLAN numbers.
        int[] currentSelection = _vlanSummaryTable.getSelectedRows();
        _vlanSummaryTable.updateVlanTable( _stpModel );
        _vlanSummaryTable.setSelectedRows( currentSelection );
    }

    private void openDialog()
    {
        VlanSummaryEditDlg d = new VlanSummaryEditDlg(_stpModel, _vlanSummaryTable );
        d.open();
        // The table is rebuilt only when the dialog's action is 0.
        if (d.getAction() == 0)
            updateScreen();
    }
}
