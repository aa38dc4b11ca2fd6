/*
 * Extends LabeledNavContentArea with an optional ContentAreaSet and an optional Wizard; SubTOCItem
 * and ToolBarItem build on it.
 */
package com.cisco.nm.uii.xml;

public class LabeledContentArea extends LabeledNavContentArea
{

    ContentAreaSet contentAreaSet = null;
    Wizard        wizard = null;

    public LabeledContentArea()
    {

    }


    public void setContentAreaSet(ContentAreaSet o)
    {
        contentAreaSet = o;
    }

    public void setWizard(Wizard o)
    {
        wizard = o;
    }

    public ContentAreaSet getContentAreaSet()
    {
        return contentAreaSet;
    }

    public Wizard getWizard()
    {
        return wizard;
    }

}
