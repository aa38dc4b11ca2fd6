package com.cisco.nm.dice.pkgs.features.acl.dm.ip;

import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;

/**
 * Bean for storing evaluate ACE.
 * <p>
 * An evaluate ACE does not have any address information, therefore only
 * the reflect ACL name is needed to identify it.
 */

public class EvaluateACE extends StandardACE
       implements Cloneable, Serializable{

    private String _reflectACLName;

    public EvaluateACE() {
        // compare only accepts ACEs whose type is also 7.
        _aceType = 7;
    }

    public Object clone() {
        EvaluateACE newObj = (EvaluateACE)super.clone();
        return newObj;
    }

    /**
     * Compare the input ace to this!
     * 2 if input ace is not an evaluate ACE or the
     * reflect ACL name not match; 5 otherwise.
     */
    public int compare(ACEInterface rule) {
        // Cast to StandardACE first; the type check guards the EvaluateACE casts below.
        if(((StandardACE)rule)._aceType != 7) {
            return 2;
        }
        // Only the reflect name counts, and two nulls match. Because only 5 or 2 is returned,
        // getACEsforRule never collects an EvaluateACE.
        if(_reflectACLName != null) {
            if(_reflectACLName.equals(((EvaluateACE)rule)._reflectACLName))
                return 5;
            else
                return 2;
        }
        else {
            if((((EvaluateACE)rule)._reflectACLName == null))
                return 5;
            else
                return 2;
        }
    }

    public boolean equals(Object obj) {
        if (obj == null || !obj.getClass().equals(this.getClass()))
            return false;
        EvaluateACE ace = (EvaluateACE)obj;

        // Resolves to the equals(EvaluateACE) overload, not a recursive call.
        return this.equals(ace);
    }

    protected boolean equals(EvaluateACE ace) {
        if(_reflectACLName != null) {
            if(_reflectACLName.equals(ace._reflectACLName))
                return true;
            else
                return false;
        }
        else {
            if((ace._reflectACLName == null))
                return true;
            else
                return false;
        }
    }

    public CmdValues generateAceCmd() {
        CmdValues cmdVal = super.generateAceCmd();

        // Evaluate entries are added only for a non-empty name.
        if((_reflectACLName != null) && (_reflectACLName.length() != 0)) {
            cmdVal.addValue(ACLKeys.EVALUATE, ACLKeys.EVALUATE);
            cmdVal.addValue(ACLKeys._REFLECT_ACL_NAME,_reflectACLName);
        }

        return cmdVal;
    }

    /**
     * @param config not used
     */
    public void populate(ConfigValues config, CmdValues cmdVal){
        _reflectACLName = cmdVal.getValue(ACLKeys._REFLECT_ACL_NAME);

        // _acl must already be set. Populating always marks the owning ACL unsupported.
        _acl.setUnSupported();
    }

    public String toFormatedString() {
        return toCLI();
    }

    public String toCLI1() {
        return toCLI();
    }

    public String toCLI() {
        StringBuffer tempString=new StringBuffer();
        // A null name is written as "evaluate null".
        tempString.append(ACLKeys.EVALUATE).append(" ").append(_reflectACLName);
        return tempString.toString();
    }
}
