/*
 * Tree node that wraps a TreeNodeBD together with its TreeBD, or just a plain string. It displays
 * the node's alias when a TreeNodeBD is present, and the user object's string otherwise.
 */
package com.cisco.nm.uid.engine.components;

import com.cisco.nm.uid.base.TreeBD;
import com.cisco.nm.uid.base.TreeNodeBD;

import javax.swing.tree.DefaultMutableTreeNode;

class Node extends DefaultMutableTreeNode {
    String _categoryDD;
    TreeNodeBD _treeNode;
    TreeBD _tree;
    /**
     * Defaults to true; it is only stored and read here.
     */
    private boolean _isEnabled = true;
    public Node(TreeNodeBD node, TreeBD tree){
        super(node);
        this._treeNode = node;
        this._tree = tree;
    }
    public Node(String node){
        super(node);
    }
    public String toString() {
        String retStr = null;
        if (_treeNode != null){
            retStr = _treeNode._alias;
        }
        else{
            retStr = super.toString();
        }
        return retStr;
    }

    public void setEnabled(boolean flag) {
        this._isEnabled = flag;
    }

    public boolean isEnabled() {
        return _isEnabled;
    }

    public boolean isSelectable() {
        // Needs a node built with the TreeNodeBD constructor, since _treeNode is otherwise null.
        return _treeNode._selectable;
    }
}
