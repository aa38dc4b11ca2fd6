package com.cisco.nm.uid.engine.util;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

/**
 * Lays the visible components out in one column at their preferred sizes, a gap apart. Each
 * component sits left, centred or right in the column's width (Orientation.LEFT, CENTER, RIGHT);
 * the column sits at the top, centre or bottom (Orientation.TOP, CENTER, BOTTOM).
 */
public class ColumnLayout implements LayoutManager {
    final int _horizontal;
    final int _vertical;
    final int _gap;

    public ColumnLayout(int horizontal, int vertical, int gap) {
        _horizontal = horizontal;
        _vertical = vertical;
        _gap = gap;
    }

    public void addLayoutComponent(String name, Component comp) {
    }

    public void removeLayoutComponent(Component comp) {
    }

    public Dimension preferredLayoutSize(Container parent) {
        return size(parent, false);
    }

    public Dimension minimumLayoutSize(Container parent) {
        return size(parent, true);
    }

    Dimension size(Container parent, boolean minimum) {
        int w = 0, h = 0, n = 0;
        for (int i = 0; i < parent.getComponentCount(); i++) {
            Component c = parent.getComponent(i);
            if (!c.isVisible()) continue;
            Dimension d = minimum ? c.getMinimumSize() : c.getPreferredSize();
            h += d.height;
            w = Math.max(w, d.width);
            n++;
        }
        Insets in = parent.getInsets();
        return new Dimension(w + in.left + in.right, h + Math.max(0, n - 1) * _gap + in.top + in.bottom);
    }

    public void layoutContainer(Container parent) {
        Insets in = parent.getInsets();
        int width = parent.getWidth() - in.left - in.right;
        int height = parent.getHeight() - in.top - in.bottom;
        int used = preferredLayoutSize(parent).height - in.top - in.bottom;
        int y = in.top + (_vertical == Orientation.CENTER ? (height - used) / 2 : _vertical == Orientation.BOTTOM ? height - used : 0);
        for (int i = 0; i < parent.getComponentCount(); i++) {
            Component c = parent.getComponent(i);
            if (!c.isVisible()) continue;
            Dimension d = c.getPreferredSize();
            int x = in.left + (_horizontal == Orientation.CENTER ? (width - d.width) / 2 : _horizontal == Orientation.RIGHT ? width - d.width : 0);
            c.setBounds(x, y, d.width, d.height);
            y += d.height + _gap;
        }
    }
}
