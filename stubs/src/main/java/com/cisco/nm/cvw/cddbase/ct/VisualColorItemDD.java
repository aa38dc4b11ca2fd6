package com.cisco.nm.cvw.cddbase.ct;

import java.awt.Color;

/** Stand-in for the device-view host program: a visual state drawn in a colour. */
public class VisualColorItemDD extends VisualItemDD {
    public final Color _color;

    public VisualColorItemDD(int key, Color color) {
        super(key);
        _color = color;
    }

    public VisualColorItemDD(Color color) {
        this(DEFAULT, color);
    }
}
