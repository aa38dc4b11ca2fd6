/*
 * Models BGP as a redistribution source keyed by its autonomous system number, which is fixed at
 * construction from a plain int, from a parsed CmdValues "id" value, or from an Integer checked
 * against the BGP router in a BGPModel. That number then drives equality against other Protocol
 * objects, the "protocol" and "id" pairs both command generators add to a router command path, and
 * the source ID string.
 */
package com.cisco.nm.dice.pkgs.features.routingprotocols.dm.common;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.features.routingprotocols.dm.bgp.BGPModel;
import com.cisco.nm.util.Cloner;
import com.cisco.nm.xms.cliparser.CmdValues;

public class BGP  extends Protocol implements java.io.Serializable
{
    int _asNumber;
    public static final String  DEFAULT_METRIC = "0";

    /**
     * Rejects a null AS number, then requires it to equal the AS of the model's BGP router; with
     * no router the comparison value stays -1, so every AS other than -1 is rejected.
     */
    public BGP(BGPModel bgpModel, ProtocolType pt, Integer asnumber)throws DiceException
    {
        super(pt);
        int runningBGPAS=-1;
        if (asnumber==null)
            throw new DiceException("Please enter a valid Autonomous System Number.");
        if (bgpModel.getBGPRouter()!=null)
            runningBGPAS = bgpModel.getBGPRouter().getASNumber();
        if (asnumber.intValue()!=runningBGPAS)
            throw new DiceException("BGP AS "+runningBGPAS+ "is already running.");
        _asNumber = asnumber.intValue();
    }

    public BGP(ProtocolType pt,int asnum)
    {
        super(pt);
        _asNumber = asnum;
    }

    public BGP(ProtocolType pt,CmdValues cmd)
    {
        super(pt);
        // Integer.parseInt throws NumberFormatException when "id" is missing or not numeric.
        _asNumber = Integer.parseInt(cmd.getValue("id"));
    }

    /**
     * A failed deep clone prints its stack trace and yields null, so callers must check the
     * result.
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
     * This overloads rather than overrides Object.equals, so hash-based collections do not use it;
     * a match needs both the type value and the AS number to be equal.
     */
    public boolean equals(Protocol prot)
    {
        if(_type.getValue()==prot.getType().getValue()&& _asNumber== prot.getASNumber())
            return true;
        else
            return false;
    }


    public int getASNumber()
    {
        return _asNumber;
    }

    public void generateNewCmd(CmdValues routerCMDPath)
    {
        routerCMDPath.addValue("protocol",_type.getLabel());
        routerCMDPath.addValue("id",""+_asNumber);
    }

    /**
     * Adds exactly the same pairs as generateNewCmd and sets no action on the path itself.
     */
    public void generateDeleteCmd(CmdValues routerCMDPath)
    {
        routerCMDPath.addValue("protocol",_type.getLabel());
        routerCMDPath.addValue("id",""+_asNumber);
    }

    /**
     * The AS number as a decimal string, for example 65001 gives "65001".
     */
    public String getSrcID()
    {
        return ""+_asNumber;
    }

    public String toString()
    {
        StringBuffer buf = new StringBuffer();
        buf.append("Type:\t"+_type.getDescr());
        buf.append("AS NUM:\t"+_asNumber);
        return buf.toString();
    }


}
