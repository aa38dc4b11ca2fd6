/*
 * Stand-in for the JLoox graph library (commercial, not served): a plain version of the members
 * that the UID topology engine calls, enough to build, lay out and paint a graph of nodes and links.
 */
package com.loox.jloox;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;
import javax.swing.Action;
import javax.swing.JComponent;

/**
 * A Swing view of a graph, scaled by a zoom factor. Edit mode 1 only reacts to clicks, 2 also
 * lets the user move components, 3 ignores the mouse. A double click goes to the component's
 * mouse listeners; a popup click opens the component's popup menu.
 */
public class LxAbstractView extends JComponent {
    private LxAbstractGraph graph;
    private double zoom = 1;
    private int editMode = 1;
    private boolean antialiasing;
    private LxLayers layers;
    private final Map actions = new HashMap();
    private final Vector creationListeners = new Vector();

    public LxAbstractView() {
        setOpaque(true);
        setBackground(Color.white);
        final double step = 1.25;
        addAction(new LxAbstractAction("zoom-in-graph") {
            public void actionPerformed(ActionEvent e) { setZoomFactor(zoom * step); }
        });
        addAction(new LxAbstractAction("zoom-out-graph") {
            public void actionPerformed(ActionEvent e) { setZoomFactor(zoom / step); }
        });
        addAction(new LxAbstractAction("print-view-dialog") {
            public void actionPerformed(ActionEvent e) { print(); }
        });
        addAction(new LxAbstractToggleAction("toggle-mode", true) {
            protected void stateChanged(boolean on) { setEditMode(on ? 2 : 1); }
        });
        addAction(new LxAbstractAction("create-link") {
            public void actionPerformed(ActionEvent e) { setEditMode(1); }
        });
        MouseAdapter mouse = new MouseAdapter() {
            LxComponent dragged;
            double lastX, lastY;

            public void mousePressed(MouseEvent e) {
                if (editMode == 3 || graph == null) return;
                LxComponent c = getLxComponentAt(e.getX(), e.getY());
                if (e.isPopupTrigger() && c != null && c.getPopupMenu() != null) {
                    c.getPopupMenu().show(LxAbstractView.this, e.getX(), e.getY());
                    return;
                }
                dragged = editMode == 2 && c != null && c.userMovable ? c : null;
                lastX = e.getX() / zoom;
                lastY = e.getY() / zoom;
            }

            public void mouseDragged(MouseEvent e) {
                if (dragged == null) return;
                double x = e.getX() / zoom, y = e.getY() / zoom;
                dragged.setLocation(dragged.getX() + x - lastX, dragged.getY() + y - lastY);
                lastX = x;
                lastY = y;
            }

            public void mouseReleased(MouseEvent e) {
                dragged = null;
                if (e.isPopupTrigger() && editMode != 3 && graph != null) {
                    LxComponent c = getLxComponentAt(e.getX(), e.getY());
                    if (c != null && c.getPopupMenu() != null) c.getPopupMenu().show(LxAbstractView.this, e.getX(), e.getY());
                }
            }

            public void mouseClicked(MouseEvent e) {
                if (editMode == 3 || graph == null || e.getClickCount() != 2) return;
                LxComponent c = getLxComponentAt(e.getX(), e.getY());
                if (c != null) c.fireDoubleClicked();
            }
        };
        addMouseListener(mouse);
        addMouseMotionListener(mouse);
    }

    private void addAction(Action a) { actions.put(a.getValue(Action.NAME), a); }

    public Action getAction(String name) { return (Action) actions.get(name); }

    public LxAbstractGraph getGraph() { return graph; }

    public void setGraph(LxAbstractGraph g) {
        if (graph != null) graph.views.remove(this);
        graph = g;
        if (g != null) g.views.add(this);
        repaint();
    }

    public double getZoomFactor() { return zoom; }

    public void setZoomFactor(double z) {
        zoom = z;
        fitToGraph(0, 0);
        repaint();
    }

    public void setEditMode(int mode) { editMode = mode; }
    public int getEditMode() { return editMode; }
    public void setAntialiasingActivated(boolean on) { antialiasing = on; }
    public void setLayers(LxLayers l) { layers = l; repaint(); }
    public void setSelectionDisplayed(boolean on) { }
    public void setRecordRegionsEnabled(boolean on) { }
    public void setDragMode(int mode) { }
    public void setDropMode(int mode) { }

    /** The top-most component under a point of the view. */
    public LxComponent getLxComponentAt(int x, int y) {
        return graph == null ? null : graph.getComponentAt(x / zoom, y / zoom);
    }

    /** The zoomed box of all components, in view coordinates. */
    public Rectangle computeBounds() {
        Rectangle r = new Rectangle();
        if (graph == null) return r;
        for (LxComponent c : graph.getComponents()) {
            java.awt.geom.Rectangle2D b = c.getStrokedBounds2D();
            r.add(new Rectangle((int) (b.getX() * zoom), (int) (b.getY() * zoom), (int) Math.ceil(b.getWidth() * zoom), (int) Math.ceil(b.getHeight() * zoom)));
        }
        return r;
    }

    /** Sizes the view to hold the graph, with the given margins. */
    public void fitToGraph(int marginX, int marginY) {
        Rectangle r = computeBounds();
        setPreferredSize(new java.awt.Dimension(r.x + r.width + marginX, r.y + r.height + marginY));
        revalidate();
    }

    public void addInteractiveCreationListener(LxCreationListener l) { creationListeners.add(l); }
    public void removeInteractiveCreationListener(LxCreationListener l) { creationListeners.remove(l); }

    /** Tells the creation listeners that the user made an element. */
    public void fireInteractiveCreation(LxElement e) {
        LxCreationEvent ev = new LxCreationEvent(e);
        for (Object l : new Vector(creationListeners)) ((LxCreationListener) l).elementCreated(ev);
    }

    public void forceRepaint(LxComponent c) { repaint(); }

    public void paintImmediately() { paintImmediately(0, 0, getWidth(), getHeight()); }

    protected void paintComponent(Graphics g) {
        g.setColor(getBackground());
        g.fillRect(0, 0, getWidth(), getHeight());
        if (graph == null) return;
        Graphics2D g2 = (Graphics2D) g.create();
        if (antialiasing) g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2.scale(zoom, zoom);
        for (LxComponent c : graph.getComponents()) {
            if (c.layers == null || layers == null || c.layers.meets(layers)) c.paintAll(g2);
        }
        g2.dispose();
    }

    private void print() {
        PrinterJob job = PrinterJob.getPrinterJob();
        job.setPrintable((g, format, page) -> {
            if (page > 0) return java.awt.print.Printable.NO_SUCH_PAGE;
            ((Graphics2D) g).translate(format.getImageableX(), format.getImageableY());
            paint(g);
            return java.awt.print.Printable.PAGE_EXISTS;
        });
        if (job.printDialog()) {
            try {
                job.print();
            } catch (PrinterException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
