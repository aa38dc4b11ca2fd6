/*
 * Stand-in for the JLoox graph library (commercial, not served): a plain version of the members
 * that the UID topology engine calls, enough to build, lay out and paint a graph of nodes and links.
 */
package com.loox.jloox;

/** A set of layer numbers; a component is painted by a view when their layer sets meet. */
public class LxLayers implements java.io.Serializable {
    private final java.util.BitSet layers = new java.util.BitSet();

    public LxLayers(boolean empty) {
        if (!empty) layers.set(0, 32);
    }

    public void setLayer(int layer, boolean on) { layers.set(layer, on); }
    public boolean getLayer(int layer) { return layers.get(layer); }
    boolean meets(LxLayers other) { return other == null || layers.intersects(other.layers); }
}
