/*
 * Stand-in for the JLoox graph library (commercial, not served): a plain version of the members
 * that the UID topology engine calls, enough to build, lay out and paint a graph of nodes and links.
 */
package com.loox.jloox;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;

/** Carries components from one view to another by drag and drop, within this program. */
public class LxTransferable implements Transferable {
    public static final DataFlavor jlooxFlavor = new DataFlavor(LxComponent[].class, "graph components");
    private final LxComponent[] components;

    public LxTransferable(LxComponent[] components) { this.components = components; }

    public DataFlavor[] getTransferDataFlavors() { return new DataFlavor[] { jlooxFlavor }; }
    public boolean isDataFlavorSupported(DataFlavor f) { return jlooxFlavor.equals(f); }

    public Object getTransferData(DataFlavor f) throws UnsupportedFlavorException {
        if (!isDataFlavorSupported(f)) throw new UnsupportedFlavorException(f);
        return components;
    }
}
