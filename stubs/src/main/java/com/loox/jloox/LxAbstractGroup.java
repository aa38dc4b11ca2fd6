/*
 * Stand-in for the JLoox graph library (commercial, not served): a plain version of the members
 * that the UID topology engine calls, enough to build, lay out and paint a graph of nodes and links.
 */
package com.loox.jloox;

import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.util.Vector;

/** A component made of other components; its box is theirs, and moving it moves them. */
public class LxAbstractGroup extends LxComponent {
    final Vector children = new Vector();

    /** A component taken into a group leaves its graph. */
    public void add(LxComponent c) {
        if (c.graph != null) c.graph.remove(c);
        children.add(c);
        c.parent = this;
    }

    public void removeAll() { children.clear(); }
    public int getComponentCount() { return children.size(); }
    public LxComponent getComponent(int i) { return (LxComponent) children.get(i); }
    public LxComponent[] getComponents() { return (LxComponent[]) children.toArray(new LxComponent[0]); }

    public Rectangle2D getBounds2D() {
        Rectangle2D box = null;
        for (Object o : children) {
            Rectangle2D b = ((LxComponent) o).getBounds2D();
            if (box == null) box = b; else box.add(b);
        }
        return box == null ? super.getBounds2D() : box;
    }

    public double getX() { return getBounds2D().getX(); }
    public double getY() { return getBounds2D().getY(); }
    public double getWidth() { return getBounds2D().getWidth(); }
    public double getHeight() { return getBounds2D().getHeight(); }
    public void setWidth(double w) { }
    public void setHeight(double h) { }

    public void setLocation(double nx, double ny) {
        x = getX();
        y = getY();
        super.setLocation(nx, ny);
    }

    void moved(double dx, double dy) {
        for (Object o : children) {
            LxComponent c = (LxComponent) o;
            c.setLocation(c.getX() + dx, c.getY() + dy);
        }
    }

    /** Puts the children back in the graph in place of the group. */
    public void ungroup() {
        LxAbstractGraph g = graph;
        if (g != null) {
            int at = g.getComponentIndex(this);
            g.remove(this);
            for (Object o : children) g.insert(at++, (LxComponent) o);
        }
        for (Object o : children) ((LxComponent) o).parent = null;
        children.clear();
    }

    void paintShape(Graphics2D g) {
        for (Object o : children) ((LxComponent) o).paintAll(g);
    }
}
