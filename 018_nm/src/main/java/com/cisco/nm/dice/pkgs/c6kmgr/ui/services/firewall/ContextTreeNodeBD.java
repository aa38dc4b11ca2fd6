/*
 * Tree node for one firewall context, labelled with the context name and given the admin or the
 * plain context icon. It is built with three child nodes: FWIntTreeNodeBD, FWRouteTreeNodeBD and
 * FWHttpTreeNodeBD. Selecting it builds a fresh ContextPage and shows it on the right of the main
 * split pane.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.firewall;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KFWSM;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.FwContext;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.SplitPaneBD;
import com.cisco.nm.uid.base.TreeNodeBD;

public class ContextTreeNodeBD extends TreeNodeBD{
        C6KFWSM              _blade;
        FwContext             _context;
        SplitPaneBD          _mainSplitPane;
        Device _device;
        ContextPage _page;
        public ContextTreeNodeBD(Device device, C6KFWSM blade, FwContext context,  SplitPaneBD mainSplitPane) {
            _device = device;
            _blade = blade;
            _context = context;
            _mainSplitPane  = mainSplitPane;
            setAlias(_context.getName());
            setLabel(_context.getName());
            if (context.isAdmin()) {
                setImage(Descr.getInstance().getResource("images/context_admin.gif"));
            } else  {
                setImage(Descr.getInstance().getResource("images/context.gif"));
            }
            TreeNodeBD node = new FWIntTreeNodeBD(_context, _mainSplitPane, _device);
            addChild(node);
            node = new FWRouteTreeNodeBD(_context, _mainSplitPane);
            addChild(node);
            node = new FWHttpTreeNodeBD(_context, _mainSplitPane);
            addChild(node);
         }
        
        /**
         * Moves the divider to 150, then detaches the previous page from both the module and the
         * context so that page no longer receives change events. The context is fetched again from
         * the module by name, so the new page works on the module's current object rather than the
         * one given at construction.
         */
        public void m$action() throws Exception{
            _mainSplitPane._engine.setSplitDivider(_mainSplitPane, 150);
            if (_page != null)
                _blade.removeChangeListener(_page);
            if (_page != null)
                _context.removeChangeListener(_page);
            _context = _blade.getFwContext(_context.getName());
            _page = new ContextPage(_device, _blade, _context);
            GroupBD group = _page.construct();
            _mainSplitPane.setRight(group);
        }
}
