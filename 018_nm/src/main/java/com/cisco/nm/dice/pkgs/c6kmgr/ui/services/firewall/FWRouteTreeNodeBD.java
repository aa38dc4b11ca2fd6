/*
 * Tree node labelled "Static Routes" that shows a static route table for a firewall blade or
 * context in the right pane. The table and its group are built and populated on the first action
 * only, and are reused on every later action.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.firewall;

import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KFWSM;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.FwContext;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.SplitPaneBD;
import com.cisco.nm.uid.base.TreeNodeBD;

public class FWRouteTreeNodeBD extends TreeNodeBD
{
    C6KFWSM _blade;
    SplitPaneBD _mainSplitPane;
    FwRouteTable _page;
    GroupBD _group;

    public FWRouteTreeNodeBD(C6KFWSM blade, SplitPaneBD mainSplitPane)
    {
        _blade = blade;
        _mainSplitPane = mainSplitPane;
        setAlias("Static Routes");
        setImage(Descr.getInstance().getResource("images/static_route.gif"));
    }


    public void m$action() throws Exception
    {
        _mainSplitPane._engine.setSplitDivider(_mainSplitPane, 150);
        // Re-fetch the context from its FWSM to work on the current instance
        if(_blade instanceof FwContext) {
            FwContext con = (FwContext)_blade;
            _blade = con.getFWSM().getFwContext(con.getName());
        }
        // Later actions show the cached group again. The blade re-fetched above is not passed to a
        // table that already exists.
        if(_page == null) {
            _page = new FwRouteTable(_blade);
            _group = _page.construct();		
            _page.populate();
        }

        _mainSplitPane.setRight(_group);
    }
}
