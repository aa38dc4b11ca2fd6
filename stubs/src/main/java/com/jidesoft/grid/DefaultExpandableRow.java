package com.jidesoft.grid;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for JIDE Grids: a row holding child rows, collapsed until setExpanded(true). */
public abstract class DefaultExpandableRow extends AbstractRow implements Expandable {
    private final List _children = new ArrayList();
    private boolean _expanded;

    public Object addChild(Object child) {
        _children.add(child);
        if (child instanceof Row)
            ((Row) child).setParent(this);
        return child;
    }

    public boolean removeChild(Object child) {
        return _children.remove(child);
    }

    public List getChildren() {
        return _children;
    }

    public boolean hasChildren() {
        return !_children.isEmpty();
    }

    public boolean isExpandable() {
        return true;
    }

    public boolean isExpanded() {
        return _expanded;
    }

    public void setExpanded(boolean expanded) {
        _expanded = expanded;
    }

    public int getNumberOfVisibleExpandable() {
        int n = 1;
        if (_expanded)
            for (Object c : _children)
                n += c instanceof Expandable ? ((Expandable) c).getNumberOfVisibleExpandable() : 1;
        return n;
    }
}
