package com.cisco.nm.uii;

import com.cisco.nm.uii.xml.Label;

/**
 * One navigation label of the site map and the screen ID it leads to.
 */
public class LabelSid
{
    Label  label = null;
    String sid = null;

    public LabelSid(Label label, String sid)
    {
        this.label = label;
        this.sid = sid;
    }

    public Label getLabel()
    {
        return label;
    }

    public String getScreenID()
    {
        return sid;
    }
}
