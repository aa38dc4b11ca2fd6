/*
 * Stand-in for the JLoox graph library (commercial, not served): a plain version of the members
 * that the UID topology engine calls, enough to build, lay out and paint a graph of nodes and links.
 */
package com.loox.jloox;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.Enumeration;
import java.util.Vector;
import javax.swing.JPopupMenu;

/** A graph component with a box in graph coordinates, a line style, labels and listeners. */
public class LxComponent extends LxElement {
    double x, y, width, height;
    Color lineColor = Color.black;
    double lineThickness = 1;
    int lineCap, lineJoin;
    boolean visible = true;
    boolean userMovable = true;
    boolean userResizable = true;
    transient JPopupMenu popupMenu;
    LxLayers layers;
    final Vector labels = new Vector();
    transient LxAbstractGroup parent;
    private transient Vector mouseListeners = new Vector();
    private transient Vector componentListeners = new Vector();

    public double getX() { return x; }
    public double getY() { return y; }
    public double getWidth() { return width; }
    public double getHeight() { return height; }
    public void setX(double x) { setLocation(x, y); }
    public void setY(double y) { setLocation(x, y); }
    public void setWidth(double w) { width = w; }
    public void setHeight(double h) { height = h; }
    public void setSize(double w, double h) { width = w; height = h; }
    public Point2D getLocation() { return new Point2D.Double(x, y); }
    public double getCenterX() { return x + width / 2; }
    public double getCenterY() { return y + height / 2; }

    public void setCenter(double cx, double cy) { setLocation(cx - width / 2, cy - height / 2); }

    public void setLocation(double nx, double ny) {
        double dx = nx - x, dy = ny - y;
        if (dx == 0 && dy == 0) return;
        x = nx;
        y = ny;
        moved(dx, dy);
        LxComponentEvent e = new LxComponentEvent(this);
        for (Object l : new Vector(componentListeners)) ((LxComponentAdapter) l).componentMoved(e);
        if (graph != null) graph.fireLocationChanged(this);
    }

    /** Lets a group move what it holds along with it. */
    void moved(double dx, double dy) { }

    public Rectangle2D getBounds2D() { return new Rectangle2D.Double(getX(), getY(), getWidth(), getHeight()); }

    public Rectangle getBounds() { return getBounds2D().getBounds(); }

    /** The box widened by half the line on each side. */
    public Rectangle2D getStrokedBounds2D() {
        Rectangle2D b = getBounds2D();
        double h = lineThickness / 2.0;
        return new Rectangle2D.Double(b.getX() - h, b.getY() - h, b.getWidth() + 2 * h, b.getHeight() + 2 * h);
    }

    public void getStrokedBounds2D(Rectangle2D into) { into.setRect(getStrokedBounds2D()); }

    public boolean contains(double px, double py) { return getStrokedBounds2D().contains(px, py); }

    public Color getLineColor() { return lineColor; }
    public void setLineColor(Color c) { lineColor = c; }
    public double getLineThickness() { return lineThickness; }
    public void setLineThickness(double t) { lineThickness = t; }
    public void setLineCap(int cap) { lineCap = cap; }
    public void setLineJoin(int join) { lineJoin = join; }
    public boolean isVisible() { return visible; }
    public void setVisible(boolean v) { visible = v; }
    public void setUserMovable(boolean b) { userMovable = b; }
    public void setUserResizable(boolean b) { userResizable = b; }
    public JPopupMenu getPopupMenu() { return popupMenu; }
    public void setPopupMenu(JPopupMenu m) { popupMenu = m; }
    public void setLayers(LxLayers l) { layers = l; }

    public void addLabel(LxLabel label) { label.owner = this; labels.add(label); }
    public void removeLabel(LxLabel label) { labels.remove(label); }

    /** The labels as they are now, or null when there are none. */
    public Enumeration getLabels() { return labels.isEmpty() ? null : new Vector(labels).elements(); }

    /** The first label with this text, or null. */
    public LxLabel getLabel(String text) {
        for (Object l : labels) {
            if (text != null && text.equals(((LxLabel) l).getText())) return (LxLabel) l;
        }
        return null;
    }

    /** Every component has one handle, its centre. */
    public LxHandle getHandle(int i) { return new LxHandle(this, i); }

    public void addMouseListener(LxMouseListener l) { mouseListeners.add(l); }
    public void removeMouseListener(LxMouseListener l) { mouseListeners.remove(l); }
    public void addComponentListener(LxComponentAdapter l) { componentListeners.add(l); }
    public void removeComponentListener(LxComponentAdapter l) { componentListeners.remove(l); }

    void fireDoubleClicked() {
        LxMouseEvent e = new LxMouseEvent(this);
        for (Object l : new Vector(mouseListeners)) ((LxMouseListener) l).mouseDoubleClicked(e);
    }

    /** Paints the component's shape, then its labels. */
    void paintAll(Graphics2D g) {
        if (!visible) return;
        paintShape(g);
        for (Object l : labels) ((LxLabel) l).paintFor(this, g);
    }

    void paintShape(Graphics2D g) { }
}
