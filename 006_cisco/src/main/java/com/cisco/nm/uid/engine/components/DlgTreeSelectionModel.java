/*
 * A tree selection model that ignores null paths and selects a path only when its last Node is
 * enabled.
 */
package com.cisco.nm.uid.engine.components;

import javax.swing.tree.DefaultTreeSelectionModel;
import javax.swing.tree.TreePath;

class DlgTreeSelectionModel extends DefaultTreeSelectionModel
{
    public void setSelectionPath(TreePath path)
    {
        if ( path == null)
            return;
        Object obj = path.getLastPathComponent();
        // Every tree node must be a Node, or this cast throws ClassCastException.
        Node node = (Node)obj;

        if (node.isEnabled())
            super.setSelectionPath(path);
        else
            resetRowSelection();

    }

}
