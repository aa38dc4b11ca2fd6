/*
 * Pairs a Label with a NavContentArea; LabeledContentArea and WizardItem build on it, adding
 * content sets, wizards or an AppContentArea.
 */
package com.cisco.nm.uii.xml;

public class LabeledNavContentArea
{

    Label         label = null;
    NavContentArea navContentArea = null;

    public LabeledNavContentArea()
    {

    }


    public void setLabel(Label o)
    {
        label = o;
    }

    public void setNavContentArea(NavContentArea o)
    {
        navContentArea = o;
    }

    public Label getLabel()
    {
        return label;
    }

    public NavContentArea getNavContentArea()
    {
        return navContentArea;
    }
}
