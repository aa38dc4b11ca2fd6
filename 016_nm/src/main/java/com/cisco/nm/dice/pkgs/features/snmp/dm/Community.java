/*
 * Models one SNMP community entry, holding the community string, an Access level and a group name,
 * and turns it into snmp-server CmdValues that it adds to a ConfigValues. Every command carries
 * the same community, commStr and access values; new and modify commands use action 1 and delete
 * uses action 2. Entries match only on the community string, and that is how CommunityTable pairs
 * current and backup entries.
 */
package com.cisco.nm.dice.pkgs.features.snmp.dm;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.features.snmp.Constants;
import com.cisco.nm.util.Log;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;

public class Community implements Serializable
{
    String _communityStr;
    Access _access;
    String _groupName="Network-Monitor";

    public Community ()
    {
	   init();
    }

    /**
     * Stores the string without the blank check that setCommunityStr applies.
     */
    public Community (String communityStr)
    {
	   init();
       Log.println ("community constructor " + communityStr);
       _communityStr = communityStr;
    }

    /**
     * Unlike the other constructors, this one skips init, so _access is exactly the argument; a
     * null or blank string throws DiceException.
     */
    public Community (String communityStr, Access access) throws DiceException
    {
       setCommunityStr (communityStr);
       setAccess (access);
    }

    public void init()
    {
       _access = Access.RO;
    }

    public void generateNewCmds (ConfigValues configMode)
    {
       CmdValues cmd = new CmdValues("snmp-server");
       cmd.addValue("community", "community");
	   cmd.addValue("commStr", _communityStr);
	   cmd.addValue("access", _access.getLabel());
	   cmd.setAction(1);
	   configMode.addCmdValues(cmd);
    }

    public void generateDeleteCmds (ConfigValues configMode)
    {
       CmdValues cmd = new CmdValues("snmp-server");
       cmd.addValue("community", "community");
 	   cmd.addValue("commStr", _communityStr);
	   cmd.addValue("access", _access.getLabel());
	   cmd.setAction(2);
	   configMode.addCmdValues(cmd);
    }

    public void generateModifyCmds (ConfigValues configMode, Community backup)
    {
       // equals looks only at the string, so when the strings match a command goes out only if the
       // access level changed. The command reuses action 1 and re-sends the community with its new
       // access.
       if (this.equals(backup) && _access.equals(backup.getAccess()))
       	 return;
         CmdValues cmd = new CmdValues("snmp-server");
         cmd.addValue("community", "community");
         cmd.addValue("commStr", _communityStr);
         cmd.addValue("access", _access.getLabel());

         cmd.setAction(1);
         configMode.addCmdValues(cmd);
       return;
    }

    /*  Return true if objects are equal
    **  otherwise returns false
    */
    public boolean equals (Community community)
    {
	   if (community.getCommunityStr().equals(getCommunityStr()))
	  	  return true;
	  else
	  	  return false;
    }

    public int hashCode()
    {
       // Sums the character codes, so "ab" gives 97 + 98 = 195 and a null string gives 0; like
       // equals, it depends only on the string.
       int result = 0;
       if (_communityStr != null)
       {
         int length = _communityStr.length();
         for (int idx=0; idx<length; idx++)
           result += (int)_communityStr.charAt(idx);
       }
       return(result);
    }

   /* Get & Set Methods for Community Attributes */

    public String getCommunityStr()
    {
       return _communityStr;
    }

    public Access getAccess()
    {
       return _access;
    }

    public void setAccess(Access access)
    {
       _access = access;
    }

    public void setCommunityStr(String string) throws DiceException
    {
       // The trimmed length decides whether the string is valid, but the untrimmed value is
       // stored, so " pub " is kept with its spaces.
       if (string == null || string.trim().length()==0)
            throw new DiceException(Constants.SNMP_COMMUNITY_INVALID_MSG);
  	  else
  	   _communityStr = string;
    }

    public String getGroupName()
    {
    	return _groupName;
    }
    public void setGroupName(String gname)
    {
    	_groupName = gname;
    }

    /*  Return String form of Community
    */
    public String toString()
    {
       StringBuffer buf = new StringBuffer();
       buf.append("\n\n\tCommunity Str: "+_communityStr);
       buf.append(" \tGroup name: "+_groupName);
       buf.append(" \tAccess: "+_access.getDescr());
       return buf.toString();
    }
}
