/*
 * Stand-in for the JLoox graph library (commercial, not served): a plain version of the members
 * that the UID topology engine calls, enough to build, lay out and paint a graph of nodes and links.
 */
package com.loox.jloox;

import java.util.Vector;

/** The model: an ordered list of components (later ones paint on top), its views and listeners. */
public class LxAbstractGraph implements java.io.Serializable {
    final Vector components = new Vector();
    final transient Vector views = new Vector();
    private final transient Vector appearanceListeners = new Vector();

    public void add(LxComponent c) { insert(components.size(), c); }

    void insert(int at, LxComponent c) {
        if (c.graph != null) c.graph.remove(c);
        components.add(at, c);
        c.graph = this;
        repaint();
    }

    public void remove(LxElement e) {
        if (components.remove(e)) {
            e.graph = null;
            repaint();
        }
    }

    public int getComponentCount() { return components.size(); }
    public LxComponent getComponent(int i) { return (LxComponent) components.get(i); }
    public LxComponent[] getComponents() { return (LxComponent[]) components.toArray(new LxComponent[0]); }
    public int getComponentIndex(LxComponent c) { return components.indexOf(c); }

    /** The top-most visible component at a point in graph coordinates. */
    public LxComponent getComponentAt(double x, double y) {
        for (int i = components.size() - 1; i >= 0; i--) {
            LxComponent c = getComponent(i);
            if (c.isVisible() && c.contains(x, y)) return c;
        }
        return null;
    }

    /** Moves a component to the bottom, under the others. */
    public void lower(LxComponent c) {
        if (components.remove(c)) components.add(0, c);
    }

    public void selectAll() { for (Object o : components) ((LxComponent) o).setSelected(true); }
    public void unselectAll() { for (Object o : components) ((LxComponent) o).setSelected(false); }

    /** Replaces the selected components by one group of them, put first. */
    public void groupSelection() {
        LxGroup group = new LxGroup();
        for (LxComponent c : getComponents()) {
            if (c.isSelected()) group.add(c);
        }
        insert(0, group);
        group.setSelected(true);
    }

    /** The box of all components. */
    public java.awt.geom.Rectangle2D getBounds2D() {
        java.awt.geom.Rectangle2D box = new java.awt.geom.Rectangle2D.Double();
        for (int i = 0; i < components.size(); i++) {
            if (i == 0) box.setRect(getComponent(i).getBounds2D()); else box.add(getComponent(i).getBounds2D());
        }
        return box;
    }

    public LxAbstractView getView(int i) { return (LxAbstractView) views.get(i); }

    public void addAppearanceListener(LxAppearanceListener l) { appearanceListeners.add(l); }
    public void removeAppearanceListener(LxAppearanceListener l) { appearanceListeners.remove(l); }

    void fireLocationChanged(LxComponent c) {
        LxAppearanceEvent e = new LxAppearanceEvent(c);
        for (Object l : new Vector(appearanceListeners)) ((LxAppearanceListener) l).componentLocationChanged(e);
        repaint();
    }

    /** Undo is not kept: an edit is just a group of changes. */
    public void startUndoEdit(String name) { }
    public void finishUndoEdit() { }

    void repaint() { for (Object v : views) ((LxAbstractView) v).repaint(); }
}
