/*
 * A Vector that also carries one NavContentArea and a list of Wizards that is created on first
 * use.
 */
package com.cisco.nm.uii.xml;

import java.util.Vector;

public class ContentAreaSet extends Vector
{
    NavContentArea navContentArea = null;
    Vector appWizVec = null;

    public ContentAreaSet()
    {

    }

    public void setNavContentArea(NavContentArea o)
    {
        navContentArea = o;
    }

    public NavContentArea getNavContentArea()
    {
        return navContentArea;
    }

    /**
     * The wizard list is created on the first add, so getAppWizardVector returns null until a
     * wizard has been added; repeated and null wizards are kept as given.
     */
    public void addAppWizard( Wizard aw )
    {
        if( appWizVec == null )
        {
            appWizVec = new Vector(3);
        }
        appWizVec.add(aw);
    }

    public Vector getAppWizardVector()
    {
        return appWizVec;
    }

}
