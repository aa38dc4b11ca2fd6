package com.cisco.nm.uid.engine;

import javax.swing.JComponent;
import javax.swing.RepaintManager;

/**
 * A RepaintManager that ignores all dirty regions, so no repaints are scheduled through it.
 */
public class NullRepaintManager extends RepaintManager {
    /**
     * Override the method that gets called when something on the screen changes. Nothing is done here.
     */
    public void addDirtyRegion(JComponent c, int x, int y, int w, int h) {
    }
}
