package com.cisco.nm.uid.engine.components;

import java.awt.Component;

import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

/**
 * Tree cell renderer of the dialog trees: a Node that is disabled is drawn disabled, so the user
 * sees which nodes DlgTreeSelectionModel will not select.
 */
class DlgTreeCellRenderer extends DefaultTreeCellRenderer {
    public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected,
            boolean expanded, boolean leaf, int row, boolean hasFocus) {
        super.getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row, hasFocus);
        setEnabled(tree.isEnabled() && (!(value instanceof Node) || ((Node) value).isEnabled()));
        return this;
    }
}
