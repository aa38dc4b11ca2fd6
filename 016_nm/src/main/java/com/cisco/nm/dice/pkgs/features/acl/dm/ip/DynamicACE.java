/*
 * Represents a dynamic ACE, type code 6, which keeps a list name, a timeout and the rest of the
 * command as unparsed text instead of address fields. populate fills these from CmdValues and
 * marks the owning ACL unsupported, so _acl must be set first. compare and equals look at these
 * three fields, and toCLI rebuilds the command text from them, which the formatting and service
 * getters reuse.
 */
package com.cisco.nm.dice.pkgs.features.acl.dm.ip;

import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;

/**
 * Bean for storing lock-and-key set (dynamic) ACE.
 */
public class DynamicACE extends StandardACE
       implements Cloneable, Serializable{

    private String _dynamicACLName;
    private int _timeout;
    private String _unparsedCmd;

    /**
     * compare checks this code on the other rule to recognise dynamic entries.
     */
    public DynamicACE() {
        _aceType = 6;
    }

    public Object clone() {
        DynamicACE newObj = (DynamicACE)super.clone();
        return newObj;
    }

    /**
     * Compare to another DynamicACE
     * @return 5 if it's a duplicate ACE; 2 otherwise.
     */
    public int compare(ACEInterface rule) {
        // The type check comes before the cast to DynamicACE below.
        if(((StandardACE)rule)._aceType != 6) {
            return 2;
        }
        // 5 is returned only when all three dynamic fields match and the StandardACE comparison
        // also gives 5.
        if (!compNonAddressMembers((DynamicACE)rule) ||
            (super.compare(rule) != 5))
            return 2;

        return 5;
    }

    protected boolean compNonAddressMembers(DynamicACE ace) {
        if (_timeout != ace._timeout) {
            return false;
        }

        // Two null names count as equal; a null name and a non-null name differ.
        if (_dynamicACLName != null) {
            if (!_dynamicACLName.equals(ace._dynamicACLName)) {
                return false;
            }
        } else if (ace._dynamicACLName != null) {
            return false;
        }

        if (_unparsedCmd != null) {
            if (!_unparsedCmd.equals(ace._unparsedCmd)) {
                return false;
            }
        } else if (ace._unparsedCmd != null) {
            return false;
        }

        return true;
    }

    public boolean equals(Object obj) {
        if (obj == null || !obj.getClass().equals(this.getClass()))
            return false;
        DynamicACE ace = (DynamicACE)obj;

        // ace has the static type DynamicACE, so this calls the protected overload, not this
        // method again.
        return this.equals(ace);
    }

    protected boolean equals(DynamicACE ace) {
        return compNonAddressMembers(ace);
    }

    public CmdValues generateAceCmd() {
        CmdValues cmdVal = super.generateAceCmd();

        return cmdVal;
    }

    /**
     * @param config not used
     */
    public void populate(ConfigValues config, CmdValues cmdVal){
        _dynamicACLName = cmdVal.getValue(ACLKeys._DYNAMIC_ACL_NAME);

        String tempString=cmdVal.getValue(ACLKeys._DYNAMIC_TIMEOUT);
        if(tempString != null) {
            try{
                // A non-numeric timeout is ignored, and _timeout keeps its previous value (0 on a
                // new object).
                _timeout = Integer.parseInt(tempString);
            }catch(NumberFormatException e)
            {  }
        }
        _unparsedCmd = cmdVal.getValue(ACLKeys._UNPARSED_CLI);

        // Any populated dynamic entry makes the whole ACL unsupported.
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
        tempString.append(ACLKeys.DYNAMIC).append(" ").append(_dynamicACLName);
        // A timeout of 0 is omitted. Timeout 10 gives "dynamic <name> timeout 10 <cmd>", using
        // the device's timeout keyword as the CLI word.
        if (_timeout != 0) {
            tempString.append(" ").append("timeout").
                       append(" ").append(String.valueOf(_timeout));
        }
        tempString.append(" ").append(_unparsedCmd);
        return tempString.toString();
    }

    /**
     * No addresses are stored, so a fixed placeholder is shown for both source and destination.
     */
    public String getSourceFormated() {
        return "--<dynamic>--";
    }

    public String getDestFormated() {
        return "--<dynamic>--";
    }

    public String getService() {
        return toCLI();
    }
}
