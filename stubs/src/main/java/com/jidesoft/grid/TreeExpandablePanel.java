package com.jidesoft.grid;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Stand-in for JIDE Grids: the first cell of a tree table row, indented by the row's depth with
 * a + or - before an expandable row, and the cell's own renderer beside it.
 */
public class TreeExpandablePanel extends JPanel {
    public TreeExpandablePanel(Row row) {
        super(new BorderLayout());
        int depth = 0;
        for (Expandable p = row == null ? null : row.getParent(); p != null; p = p.getParent())
            depth++;
        String mark = row instanceof Expandable && ((Expandable) row).hasChildren()
            ? (((Expandable) row).isExpanded() ? "- " : "+ ") : "  ";
        JLabel handle = new JLabel(mark);
        handle.setBorder(BorderFactory.createEmptyBorder(0, 12 * depth, 0, 0));
        add(handle, BorderLayout.WEST);
    }

    public void setActualRenderer(Component renderer) {
        add(renderer, BorderLayout.CENTER);
    }

    public Component add(Component c) {
        add(c, BorderLayout.CENTER);
        return c;
    }
}
