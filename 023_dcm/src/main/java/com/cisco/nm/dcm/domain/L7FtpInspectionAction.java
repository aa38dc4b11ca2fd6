/*
 * Action subtype for FTP inspection holding a single action type and its owning
 * L7FtpInspectionPolicyrule. Its natural key depends on the action type alone. setRuleid links the
 * action to a rule by writing both the inherited and the typed reference.
 */
package com.cisco.nm.dcm.domain;

import java.io.Serializable;
import java.util.Vector;

public class L7FtpInspectionAction extends Action
    implements PojoIf, Serializable
{
    // Fields
    private String Actiontype;

    private L7FtpInspectionPolicyrule L7ftppinsppolicyruleid;

    @Override
    public String getNaturalKey()
    {
        String actionType = getActiontype();
        
        // The one-element Vector becomes an Object array for PojoUtil.generateHashCode. A null
        // action type still yields a one-element array holding null.
        Vector vec = new Vector();
        vec.add(actionType);
        
        return "ftpinsaction-" + PojoUtil.generateHashCode(vec.toArray());
    }

    /**
     * Superclass reference is written first, then the typed field after casting to the concrete
     * FTP rule type.
     */
    public void setRuleid(PojoIf rule)
    {
        super.setPolicyruleid((Policyrule) rule);
        setL7ftppinsppolicyruleid((L7FtpInspectionPolicyrule) rule);
    }

    // constructors
    public L7FtpInspectionAction()
    {
    }

    public String getActiontype()
    {
        return Actiontype;
    }

    public void setActiontype(String actiontype)
    {
        Actiontype = actiontype;
    }

    public L7FtpInspectionPolicyrule getL7ftppinsppolicyruleid()
    {
        return L7ftppinsppolicyruleid;
    }

    public void setL7ftppinsppolicyruleid(
            L7FtpInspectionPolicyrule ftppinsppolicyruleid)
    {
        L7ftppinsppolicyruleid = ftppinsppolicyruleid;
    }

}
