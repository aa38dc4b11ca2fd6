/*
 * Holds the global settings of one BGP routing process (AS number, router ID, keepalive and hold
 * timers, local preference, neighbor-change logging and two MED options) and turns them into
 * router-mode CLI command records. Setters validate input and throw DiceException on bad values.
 * generateNewCmds emits commands only for settings that differ from the values set in setDefaults.
 * generateModifyCmds compares against a backup GlobalParam, such as one made by cloneModel, and
 * emits only the settings that changed. Commands are added to the shared ConfigValues in a fixed
 * order: router ID, logging, timers, local preference, deterministic MED, always-compare MED.
 */
package com.cisco.nm.dice.pkgs.features.routingprotocols.dm.bgp;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.util.Cloner;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;
import java.math.BigInteger;

public class GlobalParam implements Serializable
{
    /**
     * Only isEnabled reads this flag and only setEnabled writes it outside setDefaults; no command
     * generation looks at it.
     */
    boolean    _bgpStatus ;
    int        _asNumber;
    boolean    _autoRouterID;
    /**
     * Null means no router ID is configured. generateNewCmds then skips the router-id command, and
     * generateRouterIDCmd emits a delete if the backup had one.
     */
    IPAddress  _routerID;
    int        _version;
    int        _keepAliveInterval;
    int        _holdTimeInterval;
    boolean    _neighborLogging;
    /**
     * Kept as a decimal string because valid values reach 4294967295, which does not fit in an
     * int. Comparisons with the default "100" and with the backup are string equality, so "0100"
     * counts as different from "100".
     */
    String     _localPreference;
    boolean    _deterministicMED;
    boolean    _alwaysCompareMED;


    /**
     * setDefaults sets _asNumber to 0, so the assignment must come after it.
     */
    public GlobalParam(int asNumber) throws DiceException
    {
        setDefaults();
        _asNumber = asNumber;
    }

    /**
     * These values are the baseline generateNewCmds tests against: 60/180 timers, preference
     * "100", logging on and both MED flags off produce no commands. Calling it on an existing
     * object also clears the AS number and the router ID.
     */
    public void setDefaults()
    {
        _bgpStatus = false;
        _asNumber = 0;
        _routerID = null;
        _keepAliveInterval = 60;
        _holdTimeInterval = 180;
        _localPreference = "100";
        _deterministicMED = false;
        _alwaysCompareMED = false;
        _neighborLogging = true;
    }

    /**
     * Returns a deep copy made by Cloner.deepClone, suitable as the backup argument of
     * generateModifyCmds. Any exception is printed and turned into a null result, so callers must
     * check for null.
     */
    public GlobalParam cloneModel()
    {
        try
        {
            return (GlobalParam)Cloner.deepClone(this);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Emits commands for a fresh configuration, one for each setting that differs from
     * setDefaults. Action 1 sets a command and action 2 removes it, matching the create and delete
     * cases in generateRouterIDCmd.
     */
    protected void generateNewCmds(ConfigValues routerCfgMode )
    {
        CmdValues  cmd = null;

        if(_routerID != null)
        {
            cmd = new CmdValues("bgp");
            cmd.addValue("router-id","router-id");
            cmd.addValue("routerID", _routerID.toString());
            cmd.setAction(1);
            routerCfgMode.addCmdValues(cmd);
        }

        // Logging is on by default, so only turning it off needs a command, sent with action 2 to
        // remove the log-neighbor-changes line.
        if(!_neighborLogging)
        {
            cmd = new CmdValues("bgp");
            cmd.addValue("log-neighbor-changes","log-neighbor-changes");
            cmd.setAction(2);
            routerCfgMode.addCmdValues(cmd);
        }

        // Both timers go into one timers bgp command, so a change to either one emits both values.
        // For example, keepalive 30 with holdtime 180 yields keepalive "30" and holdtime "180".
        if((_keepAliveInterval != 60) || (_holdTimeInterval != 180))
        {
            cmd = new CmdValues("timers");
            cmd.addValue("bgp","bgp");
            cmd.addValue("keepalive",""+_keepAliveInterval);
            cmd.addValue("holdtime",""+_holdTimeInterval);
            cmd.setAction(1);
            routerCfgMode.addCmdValues(cmd);
        }

        // This is a string comparison, so "0100" emits a command even though it equals 100
        // numerically.
        if(!(_localPreference.equals("100")))
        {
            cmd = new CmdValues("bgp");
            cmd.addValue("default","default");
            cmd.addValue("local-preference","local-preference");
            cmd.addValue("localPrefVal",_localPreference);
            cmd.setAction(1);
            routerCfgMode.addCmdValues(cmd);
        }

        if(_deterministicMED)
        {
            cmd = new CmdValues("bgp");
            cmd.addValue("deterministic-med","deterministic-med");
            cmd.setAction(1);
            routerCfgMode.addCmdValues(cmd);
        }

        if(_alwaysCompareMED)
        {
            cmd = new CmdValues("bgp");
            cmd.addValue("always-compare-med","always-compare-med");
            cmd.setAction(1);
            routerCfgMode.addCmdValues(cmd);
        }
    }

    /**
     * Diffs this object against backup, which is the earlier state and must be non-null because
     * its fields are read directly. Only changed settings produce commands. A toggled boolean uses
     * action 1 when it is turned on and action 2 when it is turned off; changed timers and local
     * preference are always sent with action 1.
     */
    protected void generateModifyCmds(ConfigValues routerCfgMode, GlobalParam backup)
    {
        CmdValues  cmd = null;

        //ROUTER ID
        generateRouterIDCmd(routerCfgMode, backup._routerID);

        if(backup._neighborLogging != _neighborLogging)
        {
            cmd = new CmdValues("bgp");
            cmd.addValue("log-neighbor-changes","log-neighbor-changes");
            if(_neighborLogging)
            {
                cmd.setAction(1);
            }
            else
            {
                cmd.setAction(2);
            }
            routerCfgMode.addCmdValues(cmd);
        }

        // As in generateNewCmds, both timers are sent together. For example, backup 60/180 and
        // current 60/90 yields keepalive "60" and holdtime "90".
        if((backup._keepAliveInterval != _keepAliveInterval) ||
           (backup._holdTimeInterval != _holdTimeInterval))
        {
            cmd = new CmdValues("timers");
            cmd.addValue("bgp","bgp");
            cmd.addValue("keepalive",""+_keepAliveInterval);
            cmd.addValue("holdtime",""+_holdTimeInterval);
            cmd.setAction(1);
            routerCfgMode.addCmdValues(cmd);
        }

        if(!(_localPreference.equals(backup._localPreference)))
        {
            cmd = new CmdValues("bgp");
            cmd.addValue("default","default");
            cmd.addValue("local-preference","local-preference");
            cmd.addValue("localPrefVal",""+_localPreference);
            cmd.setAction(1);
            routerCfgMode.addCmdValues(cmd);
        }

        if(backup._deterministicMED != _deterministicMED)
        {
            cmd = new CmdValues("bgp");
            cmd.addValue("deterministic-med","deterministic-med");
            if(_deterministicMED)
            {
                cmd.setAction(1);
            }
            else
            {
                cmd.setAction(2);
            }
            routerCfgMode.addCmdValues(cmd);
        }

        if(backup._alwaysCompareMED != _alwaysCompareMED)
        {
            cmd = new CmdValues("bgp");
            cmd.addValue("always-compare-med","always-compare-med");
            if(_alwaysCompareMED)
            {
                cmd.setAction(1);
            }
            else
            {
                cmd.setAction(2);
            }
            routerCfgMode.addCmdValues(cmd);
        }
    }

    /**
     * Compares the old router ID (backup) with the current one. Both null emits nothing; only the
     * new one set creates the command; only the old one set deletes it; two different addresses
     * overwrite with action 1; equal addresses emit nothing.
     */
    public void generateRouterIDCmd(ConfigValues routerCfgMode, IPAddress backup)
    {
        if(backup == null && _routerID == null)
        {
            //do nothing
            return;
        }

        CmdValues  cmd = null;

        if(backup == null && _routerID != null) // creating new
        {
            cmd = new CmdValues("bgp");
            cmd.addValue("router-id","router-id");
            cmd.addValue("routerID", _routerID.toString());
            cmd.setAction(1);
            routerCfgMode.addCmdValues(cmd);
        }
        else if(backup != null && _routerID == null) // deleting
        {
            cmd = new CmdValues("bgp");
            cmd.addValue("router-id","router-id");
            // The delete carries the old address because the current value is null and has nothing
            // to print.
            cmd.addValue("routerID", backup.toString() );
            cmd.setAction(2);
            routerCfgMode.addCmdValues(cmd);
        }
        else if(!backup.equals(_routerID)) //updating
        {
            // Both addresses are non-null here because the earlier branches handled every null
            // case. The new address replaces the old one with action 1.
            cmd = new CmdValues("bgp");
            cmd.addValue("router-id","router-id");
            cmd.addValue("routerID", _routerID.toString());
            cmd.setAction(1);
            routerCfgMode.addCmdValues(cmd);
        }
    }

    public void isValidRouterID(IPAddress routerid) throws DiceException
    {
    }

    /**
     * Accepts 0 through 65535 inclusive; -1 or 65536 throws DiceException.
     */
    public void isValidKeepAliveInterval(int interval) throws DiceException
    {
        if(interval < 0 || interval > 65535)
            throw new DiceException("Please enter a valid KeepAlive Interval");
    }

    /**
     * Same 0 to 65535 range as the keepalive check.
     */
    public void isValidHoldTimeInterval(int interval) throws DiceException
    {
        if(interval < 0 || interval > 65535)
            throw new DiceException("Please enter a valid HoldTime Interval.");
    }

    /**
     * Parses the text as a BigInteger and accepts 0 through 4294967295. Text that is not a decimal
     * integer, such as "abc" or "1.5", fails to parse, and the catch turns that into the same
     * DiceException. For example, "4294967296" compares above max and is rejected.
     */
    public void isValidLocalPreference(String localpreference) throws DiceException
    {
        try
        {
            BigInteger x=new BigInteger(localpreference);
            Integer min=new Integer(0);
            BigInteger max=new BigInteger("4294967295");
            if( (x.compareTo(max) > 0) || (x.compareTo(BigInteger.valueOf(min.longValue())) < 0) )
                throw new DiceException("Please enter a valid Local Preference.");
            return;
        }
        catch(Exception ex)
        {
            throw new DiceException("Please enter a valid Local Preference.");
        }
    }

    public boolean isEnabled()
    {
        return _bgpStatus;
    }

    public IPAddress getRouterID()
    {
        return _routerID;
    }

    public int getKeepAliveInterval()
    {
        return _keepAliveInterval;
    }

    public int getHoldTimeInterval()
    {
        return _holdTimeInterval;
    }

    public int getASNumber()
    {
        return _asNumber;
    }

    public String getLocalPreference()
    {
        return _localPreference;
    }

    public  boolean  isDeterministicMED()
    {
        if(_deterministicMED)
            return true;
        else
            return false;
    }

    public  boolean  isNeighborLogging()
    {
        if(_neighborLogging)
            return true;
        else
            return false;
    }

    public void setEnabled(boolean bool)
    {
        _bgpStatus = bool;
    }

    public void setRouterID(IPAddress routerid)
    {
        _routerID = routerid;
    }

    /**
     * Null or blank text is rejected before parsing. Other text goes through the IPAddress
     * constructor and then the IPAddress overload.
     */
    public void setRouterID(String routerid) throws DiceException
    {
        if(routerid == null || routerid.trim().length()==0)
            throw new DiceException("Please select a Router ID");
        else
        {
            setRouterID(new IPAddress(routerid));
        }
    }

    /**
     * Validation runs before assignment, so a rejected value leaves the previous interval in
     * place.
     */
    public void setKeepAliveInterval(int interval) throws DiceException
    {
        isValidKeepAliveInterval(interval);
        _keepAliveInterval = interval;
    }

    /**
     * Null is rejected with the same message as an out-of-range value; otherwise the value is
     * unboxed and passed to the int overload.
     */
    public void setKeepAliveInterval(Integer interval) throws DiceException
    {
        if(interval == null)
            throw new DiceException("Please enter a valid KeepAlive Interval");
        setKeepAliveInterval(interval.intValue());
    }

    public void setHoldTimeInterval(int interval) throws DiceException
    {
        isValidHoldTimeInterval(interval);
        _holdTimeInterval = interval;
    }

    public void setHoldTimeInterval(Integer interval) throws DiceException
    {
        if(interval == null)
            throw new DiceException("Please enter a valid HoldTime Interval.");
        setHoldTimeInterval(interval.intValue());
    }

    /**
     * Checks for null or blank text first, then the range through isValidLocalPreference. The
     * field changes only if both checks pass.
     */
    public void setLocalPreference(String localpreference) throws DiceException
    {
        if(localpreference == null || localpreference.trim().length()==0)
            throw new DiceException("Please enter a valid Local Preference.");
        isValidLocalPreference(localpreference);
        _localPreference = localpreference;
    }

    public  void  setDeterministicMED(boolean bool)
    {
        _deterministicMED = bool;
    }

    public  void  setNeighborLogged(boolean bool)
    {
        _neighborLogging = bool;
    }


    /**
     * Builds a multi-line dump with one tab-separated label per setting. The router ID prints
     * "null" when unset, and the enabled flag is not included.
     */
    public String toString()
    {
        StringBuffer sb = new StringBuffer();
        sb.append("\n********BGP GLOBAL PARAMETERS********\n");
        sb.append("ASNumber:\t"+_asNumber+"\n");
        sb.append("RouterID:\t"+_routerID+"\n");
        sb.append("Version:\t"+_version+"\n");
        sb.append("Keepalive Interval:\t"+_keepAliveInterval+"\n");
        sb.append("Holdtime Interval:\t"+_holdTimeInterval+"\n");
        sb.append("Neighbor Logging:\t"+_neighborLogging+"\n");
        sb.append("Local Preference:\t"+_localPreference+"\n");
        sb.append("Deterministic MED:\t"+_deterministicMED+"\n");
        sb.append("Always Compare MED:\t"+_alwaysCompareMED+"\n");
        return sb.toString();
    }
}
