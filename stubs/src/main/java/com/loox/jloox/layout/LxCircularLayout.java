/*
 * Stand-in for the JLoox graph library (commercial, not served): a plain version of the members
 * that the UID topology engine calls, enough to build, lay out and paint a graph of nodes and links.
 */
package com.loox.jloox.layout;

import com.loox.jloox.LxComponent;
import java.awt.geom.Rectangle2D;
import java.util.List;

/** Puts the nodes on the ellipse that fits the box; as a star, the star centre goes in the middle. */
public class LxCircularLayout extends LxAbstractLayout {
    private boolean star;
    private LxComponent starCenter;

    public LxCircularLayout(Rectangle2D box) {
        setLocation(box.getX(), box.getY());
        setSize(box.getWidth(), box.getHeight());
    }

    public void setStar(boolean b) { star = b; }
    public void setStarCenter(LxComponent c) { starCenter = c; }
    public void setBestFit(boolean b) { }
    public void setProgressive(boolean b) { }

    void place(List nodes) {
        double cx = getX() + getWidth() / 2, cy = getY() + getHeight() / 2;
        if (star && starCenter != null && nodes.remove(starCenter)) starCenter.setCenter(cx, cy);
        int n = nodes.size();
        for (int i = 0; i < n; i++) {
            double a = 2 * Math.PI * i / n;
            ((LxComponent) nodes.get(i)).setCenter(cx + Math.cos(a) * getWidth() / 2, cy + Math.sin(a) * getHeight() / 2);
        }
    }
}
