package com.cisco.nm.dcm.app.me.library.guiobj.border;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Lays components out at fixed places, each where its {@link XYConstraints} puts it. The
 * container's preferred size is the one set with setWidth/setHeight, or else the extent of its
 * components.
 */
public class XYLayout implements LayoutManager2, Serializable {

    static final long serialVersionUID = 20050620123453L;

    private int width = -1;
    private int height = -1;
    private final Map<Component, XYConstraints> places = new HashMap<Component, XYConstraints>();

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void addLayoutComponent(Component comp, Object constraints) {
        if (constraints instanceof XYConstraints)
            places.put(comp, (XYConstraints) constraints);
    }

    public void addLayoutComponent(String name, Component comp) {
    }

    public void removeLayoutComponent(Component comp) {
        places.remove(comp);
    }

    /** The bounds of a component: its place, with its preferred size where the place gives none. */
    private java.awt.Rectangle bounds(Component comp, Insets in) {
        XYConstraints c = places.get(comp);
        if (c == null)
            c = new XYConstraints();
        Dimension pref = (c.width <= 0 || c.height <= 0) ? comp.getPreferredSize() : null;
        return new java.awt.Rectangle(in.left + c.x, in.top + c.y,
                c.width > 0 ? c.width : pref.width, c.height > 0 ? c.height : pref.height);
    }

    public void layoutContainer(Container parent) {
        synchronized (parent.getTreeLock()) {
            Insets in = parent.getInsets();
            for (Component comp : parent.getComponents())
                if (comp.isVisible())
                    comp.setBounds(bounds(comp, in));
        }
    }

    public Dimension preferredLayoutSize(Container parent) {
        synchronized (parent.getTreeLock()) {
            Insets in = parent.getInsets();
            int w = 0, h = 0;
            for (Component comp : parent.getComponents()) {
                if (!comp.isVisible())
                    continue;
                java.awt.Rectangle r = bounds(comp, in);
                w = Math.max(w, r.x + r.width);
                h = Math.max(h, r.y + r.height);
            }
            return new Dimension(width > 0 ? width : w + in.right, height > 0 ? height : h + in.bottom);
        }
    }

    public Dimension minimumLayoutSize(Container parent) {
        return preferredLayoutSize(parent);
    }

    public Dimension maximumLayoutSize(Container target) {
        return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
    }

    public float getLayoutAlignmentX(Container target) {
        return 0.5f;
    }

    public float getLayoutAlignmentY(Container target) {
        return 0.5f;
    }

    public void invalidateLayout(Container target) {
    }
}
