package com.cisco.nm.dcm.app.me.explorer.container;

import java.awt.Container;

import javax.swing.DefaultDesktopManager;
import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

/**
 * The desktop manager of an {@link MDIDesktopPane}: moving or resizing a frame grows the desktop
 * in its scroll pane; the controlled layer is the one that tiling arranges.
 */
public class MDIClientManager extends DefaultDesktopManager {

    static final long serialVersionUID = 20050620123456L;

    private final MDIDesktopPane desktop;
    private Integer controlledLayer;

    public MDIClientManager(MDIDesktopPane desktop) {
        this.desktop = desktop;
    }

    public void setControlledLayer(Integer layer) {
        controlledLayer = layer;
    }

    public Integer getControlledLayer() {
        return controlledLayer;
    }

    /** The scroll pane that shows the desktop, or null while it is in none. */
    public JScrollPane getScrollPane() {
        Container c = SwingUtilities.getAncestorOfClass(JScrollPane.class, desktop);
        return (JScrollPane) c;
    }

    /** Restores every maximized frame to its normal size. */
    public void setNormalSize() {
        for (JInternalFrame f : desktop.getAllFrames()) {
            try {
                if (f.isMaximum())
                    f.setMaximum(false);
            } catch (java.beans.PropertyVetoException ignored) {
            }
        }
        desktop.checkDesktopSize();
    }

    public void endDraggingFrame(JComponent f) {
        super.endDraggingFrame(f);
        desktop.checkDesktopSize();
    }

    public void endResizingFrame(JComponent f) {
        super.endResizingFrame(f);
        desktop.checkDesktopSize();
    }
}
