package com.cisco.nm.cvw.devapi;

import java.awt.Color;

/** Stand-in for the device-view host program: a component as drawn in the chassis view. */
public interface ComponentIf {
    String getComponentKind();

    void setBorderColor(Color color);
}
