/*
 * Tree node labelled "Interfaces" that shows an interface table for a firewall blade or context in
 * the right pane. Unlike the route and HTTP nodes, every action builds a fresh FwIntTable. Before
 * that it unregisters the previous table as a change listener, so only the newest table receives
 * updates.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.firewall;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KFWSM;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.FwContext;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.SplitPaneBD;
import com.cisco.nm.uid.base.TreeNodeBD;

public class FWIntTreeNodeBD extends TreeNodeBD
{
    C6KFWSM _blade;
    SplitPaneBD _mainSplitPane;
    Device _device;
    FwIntTable _page;

    public FWIntTreeNodeBD(C6KFWSM blade, SplitPaneBD mainSplitPane, Device device)
    {
        _blade = blade;
        _mainSplitPane = mainSplitPane;
        _device = device;
        setAlias("Interfaces");
        setImage(Descr.getInstance().getResource("images/int.gif"));
    }

    public void m$action() throws Exception
    {
        _mainSplitPane._engine.setSplitDivider(_mainSplitPane, 150);
        // Re-fetch the context from its FWSM to work on the current instance
        if(_blade instanceof FwContext) {
            FwContext con = (FwContext)_blade;
            _blade = con.getFWSM().getFwContext(con.getName());
        }
        // Detach the previous table before building a new one
        if(_page != null) {
            if(_blade instanceof FwContext) {
                FwContext con = (FwContext)_blade;
                con.getFWSM().removeChangeListener(_page);
            }
            else 
                _blade.removeChangeListener(_page);	
        }

        _page = new FwIntTable(_blade, _device);
        // The group is not kept in a field, because the next action builds a new table and group
        // anyway.
        GroupBD group = _page.construct(true);

        _mainSplitPane.setRight(group);
    }
}
