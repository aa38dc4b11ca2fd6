/*
 * Models EIGRP as a redistribution source identified by its autonomous system number, set once
 * from a parsed "id" value, a checked Integer, or a plain int. That number drives equality against
 * other Protocol objects, the "protocol" and "id" pairs added to a router command path, and the
 * source ID string.
 */
package com.cisco.nm.dice.pkgs.features.routingprotocols.dm.common;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.util.Cloner;
import com.cisco.nm.xms.cliparser.CmdValues;

public class EIGRP extends Protocol implements java.io.Serializable
{
    int _asNumber;

    public EIGRP(ProtocolType pt,CmdValues cmd)
    {
        super(pt);
        // Integer.parseInt throws NumberFormatException when "id" is missing or not numeric.
        _asNumber = Integer.parseInt(cmd.getValue("id"));
    }

    /**
     * Only this boxed form checks for null, throwing a DiceException with a user-facing message;
     * the int form accepts any value.
     */
    public EIGRP(ProtocolType pt,Integer asnum) throws DiceException
    {
        super(pt);
        if (asnum==null)
            throw new DiceException("Please enter a valid EIGRP Autonomous System Number to redistribute.");
        _asNumber = asnum.intValue();
    }

    public EIGRP(ProtocolType pt,int asnum)
    {
        super(pt);
        _asNumber = asnum;
    }

    /**
     * A failed deep clone prints its stack trace and turns into null.
     */
    public Protocol cloneModel()
    {
        try
        {
            return (Protocol)Cloner.deepClone(this);
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Overloads rather than overrides Object.equals; objects match when type value and AS number
     * are both equal.
     */
    public boolean equals(Protocol prot)
    {
        if(_type.getValue()==prot.getType().getValue()&& _asNumber==  prot.getASNumber())
            return true;
        else
            return false;
    }

    public void generateNewCmd(CmdValues routerCMDPath)
    {
        routerCMDPath.addValue("protocol",_type.getLabel());
        routerCMDPath.addValue("id",""+_asNumber);
    }
    /**
     * Adds the same pairs as generateNewCmd.
     */
    public void generateDeleteCmd(CmdValues routerCMDPath)
    {
        routerCMDPath.addValue("protocol",_type.getLabel());
        routerCMDPath.addValue("id",""+_asNumber);
    }

    public String getSrcID()
    {
        return ""+_asNumber;
    }

    public int getASNumber()
    {
        return _asNumber;
    }

    public String toString()
    {
        StringBuffer buf = new StringBuffer();
        // Uses the type's label, where BGP's toString uses its description.
        buf.append("Type:\t"+_type.getLabel());
        buf.append("AS NUM:\t"+_asNumber);
        return buf.toString();
    }
}
