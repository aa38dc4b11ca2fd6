/*
 * Extends LabeledNavContentArea with one optional AppContentArea, which stays null until it is
 * set.
 */
package com.cisco.nm.uii.xml;

public class WizardItem extends  LabeledNavContentArea
{

    AppContentArea appContentArea = null;

    public WizardItem()
    {

    }


    public void setAppContentArea(AppContentArea o)
    {
        this.appContentArea = o;
    }

    public AppContentArea getAppContentArea()
    {
        return appContentArea;
    }
}
