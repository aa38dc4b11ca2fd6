package com.cisco.nm.uii;

import java.util.Vector;

/**
 * The labels of one navigation level (LabelSid objects) and the index of the selected one; -1
 * when none is selected.
 */
public class LabelSidSelected
{
    Vector labelSids = null;
    int    selected = -1;

    public LabelSidSelected(Vector labelSids, int selected)
    {
        this.labelSids = labelSids;
        this.selected = selected;
    }

    public Vector getLabelSids()
    {
        return labelSids;
    }

    public int getSelected()
    {
        return selected;
    }
}
