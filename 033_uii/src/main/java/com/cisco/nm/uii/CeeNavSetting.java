package com.cisco.nm.uii;

/**
 * One entry of a navigation bar (area bar, sub area bar, TOC levels, wizard steps) as the
 * framework tags render it.
 */
public class CeeNavSetting
{
    String  label = null;
    String  toolTip = null;
    String  screenID = null;
    String  parentScreenID = null;
    boolean selected = false;

    public CeeNavSetting(String label, String toolTip, String screenID, String parentScreenID, boolean selected)
    {
        this.label = label;
        this.toolTip = toolTip;
        this.screenID = screenID;
        this.parentScreenID = parentScreenID;
        this.selected = selected;
    }

    public String getLabel()
    {
        return label;
    }

    public String getToolTip()
    {
        return toolTip;
    }

    public String getScreenID()
    {
        return screenID;
    }

    public String getParentScreenID()
    {
        return parentScreenID;
    }

    public boolean isSelected()
    {
        return selected;
    }

    public void setSelected(boolean selected)
    {
        this.selected = selected;
    }

    /**
     * Two settings are the same entry when they lead to the same screen.
     */
    public boolean equals(Object o)
    {
        if (!(o instanceof CeeNavSetting))
            return false;
        String sid = ((CeeNavSetting)o).screenID;
        return screenID == null ? sid == null : screenID.equals(sid);
    }

    public int hashCode()
    {
        return screenID == null ? 0 : screenID.hashCode();
    }
}
