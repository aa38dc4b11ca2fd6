/*
 * Stand-in for the JLoox graph library (commercial, not served): a plain version of the members
 * that the UID topology engine calls, enough to build, lay out and paint a graph of nodes and links.
 */
package com.loox.jloox;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

/**
 * A link between the handles of two components. Its path is a list of x,y pairs; until a layout
 * sets one, it runs straight between the two handles.
 */
public class LxAbstractLink extends LxComponent {
    final LxHandle handle1, handle2;
    double[] path;
    int lineArrow;
    boolean customLink;
    boolean startOnBorder;

    public LxAbstractLink(LxHandle h1, LxHandle h2) {
        handle1 = h1;
        handle2 = h2;
    }

    public LxHandle getHandle1() { return handle1; }
    public LxHandle getHandle2() { return handle2; }

    public double[] getPath() {
        if (path != null) return path.clone();
        return new double[] { handle1.getX(), handle1.getY(), handle2.getX(), handle2.getY() };
    }

    public void setPath(double[] p) { path = p.clone(); }

    public int getPathPointCount() { return getPath().length / 2; }

    public int getPathSegmentCount() { return getPathPointCount() - 1; }

    public Point2D getPathPoint(int i) {
        double[] p = getPath();
        return new Point2D.Double(p[2 * i], p[2 * i + 1]);
    }

    public Rectangle2D getBounds2D() {
        double[] p = getPath();
        Rectangle2D box = new Rectangle2D.Double(p[0], p[1], 0, 0);
        for (int i = 2; i < p.length; i += 2) box.add(p[i], p[i + 1]);
        return box;
    }

    public double getX() { return getBounds2D().getX(); }
    public double getY() { return getBounds2D().getY(); }
    public double getWidth() { return getBounds2D().getWidth(); }
    public double getHeight() { return getBounds2D().getHeight(); }

    /** Moving a link moves its path. */
    public void setLocation(double nx, double ny) {
        double dx = nx - getX(), dy = ny - getY();
        if (path != null) {
            for (int i = 0; i < path.length; i += 2) { path[i] += dx; path[i + 1] += dy; }
        }
    }

    public void setLineArrow(int arrow) { lineArrow = arrow; }
    public void setCustomLink(boolean custom) { customLink = custom; }
    public void setStartOnBorder(boolean b) { startOnBorder = b; }

    /** A custom link is drawn by this method only. */
    protected void paintUserCustomLink(Graphics2D g) { }

    public GeneralPath[] getCustomLinkShapes() { return null; }

    public Paint[] getCustomLinkLinePaint() { return null; }

    void paintShape(Graphics2D g) {
        if (customLink) {
            paintUserCustomLink(g);
            return;
        }
        double[] p = getPath();
        GeneralPath gp = new GeneralPath();
        gp.moveTo((float) p[0], (float) p[1]);
        for (int i = 2; i < p.length; i += 2) gp.lineTo((float) p[i], (float) p[i + 1]);
        g.setColor(lineColor);
        g.setStroke(new BasicStroke((float) lineThickness, lineCap, lineJoin));
        g.draw(gp);
    }
}
