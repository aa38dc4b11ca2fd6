/*
 * A Vector that also holds finish and cancel strings and a list of branch Wizards created on first
 * use, so wizards can nest.
 */
package com.cisco.nm.uii.xml;

import java.util.Vector;

public class Wizard extends Vector
{
    String        finishString = null;
    String        cancelString = null;
    Vector        branchWizVec = null;

    public Wizard()
    {
        super();
    }

    public void setFinishString(String s)
    {
        finishString = s;
    }

    public void setCancelString(String s)
    {
        cancelString = s;
    }

    public String getFinishString()
    {
        return finishString;
    }

    public String getCancelString()
    {
        return cancelString;
    }

    /**
     * The branch list is created on the first add, so getBranchingWizardVector returns null until
     * then and callers must check for it; the capacity of 3 is only a starting size, and the
     * Vector grows past it.
     */
    public void addBranchWizard( Wizard aw )
    {
        if( branchWizVec == null )
        {
            branchWizVec = new Vector(3);
        }
        branchWizVec.add(aw);
    }

    public Vector getBranchingWizardVector()
    {
        return branchWizVec;
    }


}
