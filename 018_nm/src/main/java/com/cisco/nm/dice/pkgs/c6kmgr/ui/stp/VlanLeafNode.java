/*
 * Tree leaf for one VLAN, labelled for example "VLAN 10" for VLAN 10. When it is activated, it
 * builds that VLAN's detail page from the shared STP model and shows it in the right side of the
 * main split pane.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.stp;

import com.cisco.nm.dice.pkgs.features.stp.dm.StpModel;
import com.cisco.nm.uid.base.SplitPaneBD;
import com.cisco.nm.uid.base.TreeNodeBD;

public class VlanLeafNode extends TreeNodeBD
{
    SplitPaneBD _mainSplitPane;
    int         _vlanNo;
    StpModel    _stpModel;
    
    public VlanLeafNode(SplitPaneBD splitPane, int vlanNo, StpModel stpModel)
    {
        super();
        _mainSplitPane = splitPane;
        _stpModel      = stpModel;
        _label         = _alias = "VLAN " + vlanNo;
        _vlanNo        = vlanNo;
    }

    public void m$action()
    {
        // The page is built fresh on each activation, so it reflects the model's current VLAN,
        // port table and extended system ID setting.
        VlanDetailPage page = new VlanDetailPage(_stpModel, _stpModel._vlanTable.get(_vlanNo), _stpModel._portTable, _stpModel._systemModel._extSysIDEnabled);
        page.setHelpTag("stp_view_vlan");
        _mainSplitPane.setRight( page );
    }
}
