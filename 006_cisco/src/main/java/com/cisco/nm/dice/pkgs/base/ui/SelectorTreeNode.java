/*
 * A tree node that carries its own table. When its action runs, it copies that table into the
 * currently selected node's table and, if a source selector is attached, makes this table that
 * selector's input table.
 */
package com.cisco.nm.dice.pkgs.base.ui;

import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.base.TreeBD;
import com.cisco.nm.uid.base.TreeNodeBD;

public class SelectorTreeNode extends TreeNodeBD
{
    public TableBD _nodeTable;
    public SourceSelector _srcSelector;
    public TreeBD _tree;
    
    /**
     * With a null tree, the action below does nothing.
     */
    public SelectorTreeNode()
    {
        this(null);
    }
            
    public SelectorTreeNode(TreeBD tree)
    {
        this(tree, new TableBD());
    }
    
    public SelectorTreeNode(TreeBD tree, TableBD table)
    {
        this(tree, table, null);
    }
    
    public SelectorTreeNode (TreeBD tree, TableBD table,
            SourceSelector srcSelector)
    {
        _tree = tree;
        _nodeTable = table;
        _srcSelector = srcSelector;
    }
        
    public void init (){}     

    protected void m$action()
    throws Exception
    {
        // The selected node is cast to SelectorTreeNode, so any node that can be selected in the
        // tree must be one. Its table is then filled from this node's table through replace.
        if ((_nodeTable != null) && (_tree != null))
        {
            SelectorTreeNode selNode =
                (SelectorTreeNode)_tree.getLastSelectedNode();
            if (selNode != null)
            {
                if (_srcSelector != null)
                {
                    _srcSelector._inputSourceTable = _nodeTable;
                }
                
                selNode._nodeTable.replace(_nodeTable);
            }
        }
    }    
}
