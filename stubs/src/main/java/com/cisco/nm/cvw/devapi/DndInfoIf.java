package com.cisco.nm.cvw.devapi;

import java.awt.Point;

/** Stand-in for the device-view host program: what was dropped on a table, and where. */
public interface DndInfoIf {
    String[] getSourceComponentsName();

    Point getTargetPoint();
}
