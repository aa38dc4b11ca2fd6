/*
 * Holds one real server's name, IP address, location and status. The setters trim, upper-case and
 * validate input, and throw DiceException with a user-facing message on bad values. Status starts
 * as OOS. cloneRealServer gives an independent deep copy through Cloner.
 */
package com.cisco.nm.dice.pkgs.csmmgr.dm.features.reals;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.IPRules;
import com.cisco.nm.util.Cloner;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Log;

import java.io.Serializable;

public class RealServer implements Serializable {

    public RealServer()
    {
    }

    public RealServer(String name)
    {
        _name = name;
    }

    public String getName()
    {
        return _name;
    }

    public IPAddress getIP()
    {
        return _ip;
    }

    public String getLocation()
    {
        return _location;
    }

    public Status getStatus()
    {
        return _status;
    }

    /**
     * Lists descriptions in Status.getAll order; getStatusType maps such a description back to its
     * constant.
     */
    public String[] getStatusAsStr()
    {
        Status[] st = Status.getAll();
        String[] ststr  = new String[st.length];
        for (int i=0; i<st.length; i++)
            ststr[i] = st[i].getDescr();
        return ststr;
    }

    public Status getStatusType(String descr)
    {
        Status[] st = Status.getAll();
        for (int i=0; i<st.length; i++)
        {
            if (descr.equals(st[i].getDescr()))
                return st[i];
        }
        // Any unmatched description falls back to OOS instead of failing; a null descr throws
        // NullPointerException at equals.
        return Status.OOS;
    }

    public void setName(String name) throws DiceException
    {
        if ((name == null) || (name.trim().length() == 0))
            throw new DiceException("You have not entered a valid real server name.");
        // Normalization happens before the checks, so " web1 " becomes "WEB1" and the 15-character
        // limit counts the trimmed text.
        name = name.trim().toUpperCase();
        int count = name.length();
        for (int i=0; i<count; i++)
        {
            if(Character.isWhitespace(name.charAt(i)))
                throw new DiceException("A real server name cannot contain spaces.");
            if (name.charAt(i) == '?')
                throw new DiceException("A real server name cannot contain a question mark (?).");
        }
        if (name.length() > 15)
            throw new DiceException("A real server name cannot exceed 15 characters.");
        _name = name;

    }

    
    public void setIP(String ip) throws DiceException
    {
        // A null or blank address clears the IP instead of raising an error.
        if (ip == null || ip.trim().length() == 0)
            _ip = null;
        else
        {
            if (!IPAddress.isLegalIPAddress(ip))
                throw new DiceException("You have not entered a valid IP address.");
            IPAddress ipaddr = new IPAddress(ip);
            // Passes the current _name, so the result depends on whether the constructor or
            // setName has set it yet.
            IPRules.checkRealRules(ipaddr, _name);
            IPRules.checkVIPRules(ipaddr, null);
            IPRules.checkCSMVLANRules(ipaddr, null);
            IPRules.checkCSMAliasRules(ipaddr, null);
            // Assigned only after every rule check passes, so a rejected address leaves the
            // previous IP in place.
            _ip = ipaddr;
        }

    }

    public void setLocation(String location) throws DiceException
    {        
        if ((location == null) || (location.trim().length() == 0))
            _location = null;
        else
        {
            // Same normalization as the name, but the limit is 63 characters.
            location = location.trim().toUpperCase();
            int count = location.length();
            for (int i=0; i<count; i++)
            {
                if(Character.isWhitespace(location.charAt(i)))
                    throw new DiceException("A real server location cannot contain spaces.");
                if (location.charAt(i) == '?')
                    throw new DiceException("A real server location cannot contain a question mark (?).");
            }
            if (location.length() > 63)
                throw new DiceException("A real server location cannot exceed 63 characters.");            
            _location = location;
        }
    }

    public void setStatus(Status status)
    {
        _status = status;
    }

    public RealServer cloneRealServer()
    {
        RealServer clonedRealServer = null;
        try
        {
            // Any failure during cloning is logged, and the method then returns null, so callers
            // must check for it.
            clonedRealServer = (RealServer)Cloner.deepClone(this);
        }
        catch (Exception ex)
        {
            Log.printStackTrace(ex);
        }
        return clonedRealServer;
    }


    String _name;
    IPAddress _ip;
    String _location;
    Status _status = Status.OOS;
}
