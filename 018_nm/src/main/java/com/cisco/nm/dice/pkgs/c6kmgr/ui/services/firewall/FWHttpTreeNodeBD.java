/*
 * Tree node labelled "HTTP Rules" that shows an HTTP rule table for a firewall blade or context in
 * the right pane of the shared split pane. The table and its group are built and populated on the
 * first action only, and are reused on every later action.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.firewall;

import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KFWSM;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.FwContext;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.SplitPaneBD;
import com.cisco.nm.uid.base.TreeNodeBD;

public class FWHttpTreeNodeBD extends TreeNodeBD
{
    C6KFWSM _blade;
    SplitPaneBD _mainSplitPane;
    FwHttpTable _page;
    GroupBD _group;

    public FWHttpTreeNodeBD(C6KFWSM blade, SplitPaneBD mainSplitPane)
    {
        _blade = blade;
        _mainSplitPane = mainSplitPane;
        setAlias("HTTP Rules");
        setImage(Descr.getInstance().getResource("images/http_server.gif"));
    }


    public void m$action() throws Exception
    {
        _mainSplitPane._engine.setSplitDivider(_mainSplitPane, 150);
        // Re-fetch the context from its FWSM to work on the current instance
        if(_blade instanceof FwContext) {
            FwContext con = (FwContext)_blade;
            _blade = con.getFWSM().getFwContext(con.getName());
        }
        // Only the first action builds the table. A later action shows the same cached group
        // without repopulating it, and the blade re-fetched above is not passed to it.
        if(_page == null) {
            _page = new FwHttpTable(_blade);
            _group = _page.construct();		
            _page.populate();
        }

        _mainSplitPane.setRight(_group);
    }
}
