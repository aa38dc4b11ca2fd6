/*
 * Tree node labelled "Contexts" that mirrors a firewall blade's contexts as ContextTreeNodeBD
 * children, and shows a context table when chosen. It registers with the blade for context add,
 * edit, update and delete events, which patch the children directly. It also registers for generic
 * blade changes, which only set _dmDirty so that the next g$onDisplay rebuilds all children from
 * the blade. m$action swaps in a fresh FwConTable, and the selectRow methods rely on that table
 * having been built first.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.firewall;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Blade;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.BladeChangeListener;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KFWSM;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.FwContext;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.FwContextChangeListener;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.SplitPaneBD;
import com.cisco.nm.uid.base.TreeBD;
import com.cisco.nm.uid.base.TreeNodeBD;
import com.cisco.nm.util.Log;

public class FWRootContextsNode extends TreeNodeBD implements FwContextChangeListener, BladeChangeListener
{
    C6KFWSM _blade;
    SplitPaneBD _mainSplitPane;
    Device _device;
    TreeBD _tree;
    /**
     * Set by bladeChange. Cleared only after a rebuild that found at least one context.
     */
    boolean _dmDirty = false;
    /**
     * Null until the first m$action, so both selectRow methods require m$action to have run before
     * them.
     */
    FwConTable _conTable;

    public FWRootContextsNode(C6KFWSM blade, SplitPaneBD mainSplitPane, Device device, TreeBD tree)
    {
        _blade = blade;
        _mainSplitPane = mainSplitPane;
        _device = device;
        _tree = tree;
        setAlias("Contexts");
        setImage(Descr.getInstance().getResource("images/folder_context.gif"));
        FwContext fwConArr[] = _blade.getFwContexts();
        // Listeners are registered before the null check, so a blade that has no contexts yet
        // still reports contexts added later.
        _blade.addFwContextChangeListener(this);
        if(Descr.service) Log.println("Adding blade change Listener");
        _blade.addChangeListener(this);
        if(fwConArr == null)
            return;

        for(int i = 0; i < fwConArr.length; i++) {
            ContextTreeNodeBD context =  new ContextTreeNodeBD(_device, _blade, fwConArr[i], _mainSplitPane);
            addChild(context);
        }

        if(Descr.service) Log.println("Adding Firewall Context Change Listener");


    }


    @Override
    public void bladeChange(Blade blade) {
        if(Descr.service) Log.println("blade change detected");
        _dmDirty = true;
    }


    // Rebuilds the context children when the blade changed since the last display
    public void g$onDisplay()
    {
        if(Descr.service) Log.println("onDisplay called");
        if(_dmDirty == false)
            return;
        removeAllChild();
        FwContext fwConArr[] = _blade.getFwContexts();

        // With no contexts the node is shown empty. _dmDirty stays set on this path, so the next
        // display rebuilds again.
        if(fwConArr == null || fwConArr.length == 0) {
            refresh(_tree);
            return;
        }

        for(int i = 0; i < fwConArr.length; i++) {
            ContextTreeNodeBD context = new ContextTreeNodeBD(_device, _blade, fwConArr[i], _mainSplitPane);
            addChild(context);
        }
        refresh(_tree);
        _dmDirty = false;		
    }

    public void m$action() throws Exception
    {
        _mainSplitPane._engine.setSplitDivider(_mainSplitPane, 150);
        // Unregisters the previous table from the blade, so only the newest table listens for
        // changes.
        if(_conTable != null)
            _blade.removeChangeListener(_conTable);

        _conTable = new FwConTable(_blade, _device, this);
        GroupBD group = _conTable.construct(true);		
        _mainSplitPane.setRight(group);
    }

    void selectRow(String name)
    {
        FwContext fwCon = _blade.getFwContext(name);
        int selectRow;
        // Admin contexts are listed in the table with an "(Admin)" suffix, so the lookup key must
        // match that label. For example, admin context "ctx1" is found under "ctx1(Admin)".
        if(fwCon.isAdmin()) {
            selectRow = _conTable._conName.getRowIndex(name + "(Admin)");
        }
        else {
            selectRow =	_conTable._conName.getRowIndex(name);
        }
        _conTable._table.setSelectedRow(selectRow);	
    }

    void selectRow(int select)
    {
        _conTable._table.setSelectedRow(select);		
    }

    public void contextAdded(FwContext con)
    {
        if(Descr.service) Log.println("Context added");
        ContextTreeNodeBD context = new ContextTreeNodeBD(_device, _blade, con, _mainSplitPane);
        addChild(context);
        sort(true);
        // After sorting, each child's icon is recomputed from its context's admin flag, choosing
        // the admin image or the plain one.
        TreeNodeBD[] nodeArr = getAllChildren();
        if(nodeArr == null)
            return;

        for(int i = 0; i < nodeArr.length; i++) {
            ContextTreeNodeBD conNode = (ContextTreeNodeBD)nodeArr[i];
            if(conNode._context.isAdmin()) {
                conNode.setImage(Descr.getInstance().getResource("images/context_admin.gif"));
            }
            else {
                //Update the image to context node		
                conNode.setImage(Descr.getInstance().getResource("images/context.gif"));
            }
        }

        refresh(_tree);
        _tree.setSelectedNode(this);
    }

    /**
     * Re-fetches each child's context by name from the blade, so every node holds the current
     * instance. It then resets each icon from the admin flag and refreshes the tree.
     */
    public void contextEditedAction(FwContext con)
    {
        TreeNodeBD[] nodeArr = getAllChildren();
        if(nodeArr == null)
            return;

        for(int i = 0; i < nodeArr.length; i++) {
            ContextTreeNodeBD conNode = (ContextTreeNodeBD)nodeArr[i];
            conNode._context = _blade.getFwContext(conNode._context.getName());
            if(conNode._context.isAdmin()) {
                conNode.setImage(Descr.getInstance().getResource("images/context_admin.gif"));
            }
            else {
                //Update the image to context node		
                conNode.setImage(Descr.getInstance().getResource("images/context.gif"));
            }
        }		
        refresh(_tree);
    }

    /**
     * Updates and edits share contextEditedAction; only an edit also reselects this node
     * afterward.
     */
    public void contextUpdated (FwContext con)
    {
        if(Descr.service) Log.println("Context updated");
        contextEditedAction(con);
    }

    public void contextEdited(FwContext con)
    {
        if(Descr.service) Log.println("Context edited");

        contextEditedAction(con);
        _tree.setSelectedNode(this);
    }

    public void contextsDeleted(FwContext con[])
    {
        if(Descr.service) Log.println("Context Array deleted");
        for(int i = 0; i < con.length; i++) {
            // Each deleted context's child node is looked up by the context's name and removed
            // before a single tree refresh.
            TreeNodeBD node = getNode(con[i].getName());
            removeChild(node);
        }

        refresh(_tree);
        _tree.setSelectedNode(this);		
    }
}
