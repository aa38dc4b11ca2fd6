/*
 * Holds the configuration of one real server in a server farm: its name with an optional ":port"
 * suffix, backup server, health probe and tag, service status, connection limits, weight and
 * redirect virtual server. The validating setters throw DiceException with a user-facing message
 * and leave the field unchanged on failure. parse instead fills the fields straight from parsed
 * CLI sub-commands without those checks. setType must be called before setName, because _isNamed
 * selects which name rules setName applies.
 */
package com.cisco.nm.dice.pkgs.csmmgr.dm.features.serverfarm;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.IPRules;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;

public class Reals implements Serializable
{

    /**
     * Full name as stored, possibly with a port suffix such as "WEB1:80"; getName and getPort
     * split it at the last colon.
     */
    String _rsName;
    boolean _isNamed = false;

    String _bkrsName;
    IPAddress _bkrsIp;
    int _bkport;

    String _probeName;
    String _tag = "";

    RealStatus _status = RealStatus.OOS;

    OperStatus _operStatus = null;

    long _minConns = 0;
    /**
     * Defaults to 4294967295, the largest maximum setThreshold accepts.
     */
    long _maxConns = 0x00000000ffffffffL;

    int _weight = 8;

    String _rvserverName;
    boolean _local;
    
    public Reals()
    {
    }

    public Reals(String rsName)
    {
        _rsName = rsName;
    }

    public String getName()
    {
        int separatorIdx = _rsName.lastIndexOf(":");
        String name = _rsName;
        if (separatorIdx != -1)
            name = _rsName.substring(0, separatorIdx);

        return name;
    }

    public int getPort()
    {
        int separatorIdx = _rsName.lastIndexOf(":");
        // No suffix means port 0; otherwise the suffix is parsed as an int, so "WEB1:80" gives 80.
        String port = "0";
        if (separatorIdx != -1)
            port = _rsName.substring(separatorIdx + 1);

        return Integer.parseInt(port);
    }

    public String getBackupName()
    {
        return _bkrsName;
    }

    public IPAddress getBackupIP()
    {
        return _bkrsIp;
    }

    public int getBackupPort()
    {
        return _bkport;
    }

    public String getProbeName()
    {
        return _probeName;
    }

    public String getProbeTag()
    {
        // A tag is only reported while a probe name is set; otherwise _tag is reset to "" as a
        // side effect of reading it.
        if (_probeName == null || _probeName.trim().length() == 0)
            _tag = "";

        return _tag;
    }

    public RealStatus getStatus()
    {
        return _status;
    }

    public OperStatus getOperStatus()
    {
        return _operStatus;
    }

    public boolean isNamed()
    {
        return _isNamed;
    }

    public String[] getRealStatusAsStr()
    {
        RealStatus[] st = RealStatus.getAll();
        String[] ststr = new String[st.length];
        for (int i = 0; i < st.length; i++)
            ststr[i] = st[i].getDescr();
        return ststr;
    }

    /**
     * Matches descriptions, not labels, and falls back to OOS when nothing matches; descr must be
     * non-null.
     */
    public RealStatus getRealStatusType(String descr)
    {
        RealStatus[] st = RealStatus.getAll();
        for (int i = 0; i < st.length; i++)
        {
            if (descr.equals(st[i].getDescr()))
                return st[i];
        }
        return RealStatus.OOS;
    }

    public long getMaxConns()
    {
        return _maxConns;
    }

    public long getMinConns()
    {
        return _minConns;
    }

    public int getWeight()
    {
        return _weight;
    }

    public String getRedirectServerName()
    {
        return _rvserverName;
    }

    public boolean isLocal()
    {
        return _local;
    }

    public void setName(String rsName) throws DiceException
    {
        if (rsName == null || rsName.trim().length() == 0)
            throw new DiceException("You have not entered a valid real server name.");

        // Normalised before the checks and before storing, so "web1:80" is validated and stored as
        // "WEB1:80".
        rsName = rsName.trim().toUpperCase();
        int count = rsName.length();
        for (int i = 0; i < count; i++)
        {
            if (Character.isWhitespace(rsName.charAt(i)))
                throw new DiceException("A real server name cannot contain spaces.");
            if (rsName.charAt(i) == '?')
                throw new DiceException("A real server name cannot contain a question mark (?).");
        }

        int separatorIdx = rsName.lastIndexOf(":");
        String name = rsName;
        if (separatorIdx != -1)
            name = rsName.substring(0, separatorIdx);
        
        // For unnamed servers, a name part that is a legal IP address goes through the IPRules
        // conflict checks, and a name that is not an address gets no further check here. Named
        // servers instead have the part before the colon limited to 15 characters.
        if (! _isNamed)
        {
            if (IPAddress.isLegalIPAddress(name))
            {
                // Check for any address conflict.
                IPRules.checkVIPRules(new IPAddress(name), null);
                IPRules.checkCSMVLANRules(new IPAddress(name), null);
                IPRules.checkCSMAliasRules(new IPAddress(name), null);
                IPRules.checkModuleRealRules(new IPAddress(name));
                IPRules.checkNATPoolRules(new IPAddress(name));
            }
        }
        else if (name.length() > 15)
            throw new DiceException("A real server name cannot exceed 15 characters.");

        int port = 0;
        try
        {
            // Port 0 is allowed as no port. Both the out-of-range DiceException and any parse
            // failure are caught below and reported with the same message, so "WEB1:70000" and
            // "WEB1:" are both rejected.
            if (separatorIdx != -1)
            {
                port = Integer.parseInt(rsName.substring(separatorIdx+1));

                if (port != 0 && (port < 1 || port > 65535))
                    throw new DiceException("You have not entered a valid " + "port number. A valid value is from 1 to 65535.");
            }
        }
        catch (Exception ex)
        {
            throw new DiceException("You have not entered a valid " + "port number. A valid value is from 1 to 65535.");
        }

        // Assigned only after every check has passed, so a rejected name leaves the previous one
        // in place.
        _rsName = rsName;
    }

    public void setBackupName(String bkrsName)
    {
        if (bkrsName == null || bkrsName.trim().length() == 0)
        {
            _bkrsName = null;
        }
        else
        {
            // Backup name and backup IP are kept exclusive: setting one clears the other. Blank
            // input clears only the name and leaves any IP untouched.
            _bkrsName = bkrsName;
            _bkrsIp = null;
        }
    }

    public void setBackupIP(IPAddress bkrsIp)
    {
        _bkrsIp = bkrsIp;
        if (_bkrsIp != null)
            _bkrsName = null;
    }

    public void setBackupPort(int bkport) throws DiceException
    {
        // 0 means no backup port; anything else must be 1 to 65535.
        if (bkport != 0 && (bkport < 1
        || bkport > 65535))
            throw new DiceException("You have not entered a valid " + "backup port number. A valid value is from"
            + " 1 to 65535.");
        _bkport = bkport;
    }

    public void setProbeName(String probeName)
    {
        if (probeName == null || probeName.trim().length() == 0)
            _probeName = null;
        else
            _probeName = probeName;
    }

    public void setProbeTag(String tag) throws DiceException
    {
        if (tag == null || tag.trim().length() == 0)
        {
            _tag = "";
        }
        else
        {
            // Trimmed before checking, so surrounding spaces are accepted, but inner whitespace,
            // "?" or more than 32 characters are rejected.
            tag = tag.trim();

            int count = tag.length();
            for (int i = 0; i < count; i++)
            {
                if (Character.isWhitespace(tag.charAt(i)))
                    throw new DiceException("A probe tag cannot contain spaces.");
                if (tag.charAt(i) == '?')
                    throw new DiceException("A probe tag cannot contain a" + " question mark (?).");
            }
            if (tag.length() > 32)
                throw new DiceException("Probe tag length cannot exceed 32 characters.");

            _tag = tag;
        }
    }

    public void setStatus(RealStatus status)
    {
        _status = status;
    }

    public void setType(boolean isNamed)
    {
        _isNamed = isNamed;
    }

    public void setThreshold(long min, long max) throws DiceException
    {
        // Checks run in order: min above max first, then min outside 0..4294967295, then max
        // outside 1..4294967295. Both fields change together only when all pass, so (10, 5) fails
        // and (0, 1) succeeds.
        if (min > max)
            throw new DiceException("The maximum number of connections cannot be fewer than the minimum number of connections.");

        if (min < 0 || min > 4294967295L)
            throw new DiceException("You have entered an invalid value for minimum number of connections. A valid value is from {0} to {1}.", "1", "4294967295");
        else if (max < 1 || max > 4294967295L)
            throw new DiceException("You have entered an invalid value for maximum number of connections. A valid value is from {0} to {1}.", "1", "4294967295");
        else
        {
            _minConns = min;
            _maxConns = max;
        }
    }

    public void setWeight(int weight) throws DiceException
    {
        // Accepts 0 to 100 inclusive; the default is 8.
        if (weight < 0 || weight > 100)
            throw new DiceException("You have entered an invalid weight. A valid value is from {0} to {1}.", "0", "100");
        else
            _weight = weight;
    }

    public void setRedirectServerName(ServerFarm sfarm, String rvserverName)
    throws DiceException
    {
        if (rvserverName == null || rvserverName.trim().length() == 0)
        {
            _rvserverName = null;
        }
        else
        {
            // The farm reports which real server, if any, the redirect virtual server is tied to.
            // That name is compared with the full stored name including any port suffix, and only
            // a different one is refused. sfarm is consulted only for non-blank names.
            String real = sfarm.getAsstRealofRedirect(rvserverName);
            if (real != null && ! real.equals(_rsName))
                throw new DiceException("Redirect virtual server {0} is associated with a different real server.", rvserverName);

            _rvserverName = rvserverName;
        }
    }

    public void setLocal(boolean local)
    {
        _local = local;
    }

    public void parse(CmdValues cv)
    {
        ConfigValues cfgVals = cv.getModeCmdsValues();
        // Without mode sub-commands nothing is changed.
        if (cfgVals == null) return;
        
        int numCmds = cfgVals.numCmds();
        for(int i=0; i<numCmds; i++)
        {
            CmdValues subcv = cfgVals.getCmdValues(i);
            // Sub-commands are applied in order, so a later one overrides an earlier value for the
            // same field.
            if (subcv.getCmdName().equals("backup") && 
                  subcv.containsKey("real"))
            {
                // Unlike setBackupName and setBackupIP, both backup fields can end up set here,
                // and a missing PORT resets the backup port to 0.
                if (subcv.containsKey("IPADDR")) {
                    _bkrsIp = new IPAddress(subcv.getValue("IPADDR").toString());
                }
                if (subcv.containsKey("name")) {
                    _bkrsName = subcv.getValue("REAL-NAME");
                }
                if (subcv.containsKey("PORT"))
                    _bkport = Integer.parseInt(subcv.getValue("PORT"));
                else
                    _bkport = 0;
            }
            else if (subcv.getCmdName().equals("health") && 
                  subcv.containsKey("probe"))
            {
                _probeName = subcv.getValue("PROBE-NAME");
                if (subcv.containsKey("tag"))
                    _tag = subcv.getValue("TAG");                
            }
            else if (subcv.getCmdName().equals("inservice"))
            {
                // A sub-command carrying the standby key gives ISS even in its no form; otherwise
                // the no form gives OOS and a plain inservice gives IS.
                if (subcv.containsKey("standby"))
                    _status = RealStatus.ISS;                
                else if (subcv.isNoCmd())
                    _status = RealStatus.OOS;                
                else
                    _status = RealStatus.IS;                
            }
            
            // These numbers are taken without the range checks of setThreshold and setWeight; a
            // non-numeric value throws NumberFormatException.
            if (subcv.getCmdName().equals("maxconns"))
            {
                _maxConns = Long.parseLong(subcv.getValue("MAX-CONN"));
            }
            if (subcv.getCmdName().equals("minconns"))
            {
                _minConns = Long.parseLong(subcv.getValue("MIN-CONN"));
            }
            if (subcv.getCmdName().equals("weight"))
            {
                _weight = Integer.parseInt(subcv.getValue("WEIGHT"));
            }
            if (subcv.getCmdName().equals("redirect-vserver"))
            {
                _rvserverName = subcv.getValue("REDIRECT-VSERVER");
            }
        }
        
    }
}
