package com.cisco.nm.dcm.app.me.explorer.container;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Rectangle;

import javax.swing.DesktopManager;
import javax.swing.JInternalFrame;
import javax.swing.JDesktopPane;

/**
 * The desktop of the explorer's child frames, shown in a scroll pane: it grows to hold every
 * frame (checkDesktopSize) and tiles them on request; its desktop manager is the
 * {@link MDIClientManager}.
 */
public class MDIDesktopPane extends JDesktopPane {

    static final long serialVersionUID = 20050620123455L;

    MDIClientManager manager;

    public MDIDesktopPane() {
        manager = new MDIClientManager(this);
        setDesktopManager(manager);
    }

    public DesktopManager getMDIClientManager() {
        return manager;
    }

    public Component add(Component comp, int index) {
        Component c = super.add(comp, index);
        checkDesktopSize();
        return c;
    }

    public Component add(Component comp) {
        Component c = super.add(comp);
        checkDesktopSize();
        return c;
    }

    /** Lays the frames of the controlled layer (or of all layers) out in a grid that fills the view. */
    public void tileFrames() {
        JInternalFrame[] frames = manager.getControlledLayer() == null ? getAllFrames()
                : getAllFramesInLayer(manager.getControlledLayer().intValue());
        int n = 0;
        for (JInternalFrame f : frames)
            if (!f.isIcon())
                n++;
        if (n == 0)
            return;
        Dimension view = manager.getScrollPane() != null ? manager.getScrollPane().getViewport().getExtentSize() : getSize();
        int cols = (int) Math.ceil(Math.sqrt(n));
        int rows = (n + cols - 1) / cols;
        int w = view.width / cols, h = view.height / rows, i = 0;
        for (JInternalFrame f : frames) {
            if (f.isIcon())
                continue;
            f.setBounds((i % cols) * w, (i / cols) * h, w, h);
            i++;
        }
        checkDesktopSize();
    }

    /** Sizes the desktop to the union of its frames and the visible area of its scroll pane. */
    public void checkDesktopSize() {
        Rectangle all = new Rectangle();
        for (JInternalFrame f : getAllFrames())
            all = all.union(f.getBounds());
        Dimension view = manager.getScrollPane() != null ? manager.getScrollPane().getViewport().getExtentSize() : new Dimension();
        Dimension d = new Dimension(Math.max(all.x + all.width, view.width), Math.max(all.y + all.height, view.height));
        if (!d.equals(getPreferredSize())) {
            setPreferredSize(d);
            revalidate();
        }
    }
}
