/*
 * Stand-in for the JLoox graph library (commercial, not served): a plain version of the members
 * that the UID topology engine calls, enough to build, lay out and paint a graph of nodes and links.
 */
package com.loox.jloox.layout;

import com.loox.jloox.LxComponent;
import java.awt.geom.Rectangle2D;
import java.util.List;

/**
 * Puts the nodes in levels: a node with no incoming link starts level 0, and each link leads one
 * level down. Direction 0 runs top to bottom; any other runs left to right.
 */
public class LxHierarchicalLayout extends LxAbstractLayout {
    private int direction;
    private double verticalSpacing = 20;

    public LxHierarchicalLayout(Rectangle2D box) {
        setLocation(box.getX(), box.getY());
        setSize(box.getWidth(), box.getHeight());
    }

    public void setDirection(int d) { direction = d; }
    public void setStraightenPaths(boolean b) { }
    public void setVerticalSpacing(double s) { verticalSpacing = s; }

    void place(List nodes) {
        int n = nodes.size();
        int[] level = new int[n];
        List edges = edges(nodes);
        for (int round = 0; round < n; round++) {
            boolean changed = false;
            for (Object o : edges) {
                int[] e = (int[]) o;
                if (level[e[1]] < level[e[0]] + 1 && level[e[0]] + 1 < n) { level[e[1]] = level[e[0]] + 1; changed = true; }
            }
            if (!changed) break;
        }
        double step = verticalSpacing;
        for (Object o : nodes) step = Math.max(step, ((LxComponent) o).getHeight() + verticalSpacing);
        int[] used = new int[n];
        for (int i = 0; i < n; i++) {
            LxComponent c = (LxComponent) nodes.get(i);
            double along = getX() + used[level[i]]++ * (c.getWidth() + verticalSpacing);
            double across = getY() + level[i] * step;
            if (direction == 0) c.setLocation(along, across); else c.setLocation(across, along);
        }
    }
}
