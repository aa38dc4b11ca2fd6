package com.cisco.nm.cvw.devapi;

import java.awt.Color;
import javax.swing.JComponent;

/** Stand-in for the device-view host program: the host's widget of one dialog element. */
public interface ElementIf {
    void setEnabled(boolean enabled);

    void setVisible(boolean visible);

    void setBackground(Color color);

    /** Shows value (a property's new value). */
    void setValue(Object value);

    JComponent getJComponent();
}
