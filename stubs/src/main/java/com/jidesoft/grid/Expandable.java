package com.jidesoft.grid;

import java.util.List;

/** Stand-in for JIDE Grids: a row with children, shown when it is expanded. */
public interface Expandable {
    boolean isExpandable();

    boolean isExpanded();

    void setExpanded(boolean expanded);

    boolean hasChildren();

    List getChildren();

    /** This row and the visible rows under it. */
    int getNumberOfVisibleExpandable();

    Expandable getParent();
}
