/*
 * Stand-in for the JLoox graph library (commercial, not served): a plain version of the members
 * that the UID topology engine calls, enough to build, lay out and paint a graph of nodes and links.
 */
package com.loox.jloox.layout;

import com.loox.jloox.LxComponent;
import java.util.List;

/** Puts the nodes in rows, left to right, at fixed spacings, as many in a row as the width holds. */
public class LxTableLayout extends LxAbstractLayout {
    private double xSpacing = 50, ySpacing = 50;

    public void setMethod(int m) { }
    public void setOrder(int o) { }
    public void setFixedXSpacing(double s) { xSpacing = s; }
    public void setFixedYSpacing(double s) { ySpacing = s; }
    public double getFixedXSpacing() { return xSpacing; }

    /** Shrinks or grows the layout's box to the box of its components. */
    public void fitManagerToComponentBounds() {
        java.awt.geom.Rectangle2D box = null;
        for (LxComponent c : getComponents()) {
            if (box == null) box = c.getBounds2D(); else box.add(c.getBounds2D());
        }
        if (box == null) return;
        setLocation(box.getX(), box.getY());
        setSize(box.getWidth(), box.getHeight());
    }

    void place(List nodes) {
        int perRow = Math.max(1, (int) (getWidth() / xSpacing));
        for (int i = 0; i < nodes.size(); i++) {
            ((LxComponent) nodes.get(i)).setLocation(getX() + (i % perRow) * xSpacing, getY() + (i / perRow) * ySpacing);
        }
    }
}
