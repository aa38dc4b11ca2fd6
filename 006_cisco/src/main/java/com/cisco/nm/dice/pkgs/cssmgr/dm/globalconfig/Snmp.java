/*
 * Holds one device's global SNMP settings: system name, contact and location, community strings
 * with privileges, trap hosts with their community strings, trap source and agent address, reload
 * value, and the auth, generic and enterprise trap flags. Setters check each value and throw
 * DiceException with a user-facing message on bad input. Name, contact and location are stored in
 * quoted form and unquoted by their getters. generateModifyCmds treats this object as the existing
 * configuration and its argument as the desired one, and returns a Vector of "snmp" CmdValues for
 * each difference, including commands from the nested enterprise-trap object. cloneSnmp
 * deep-copies the whole object.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.globalconfig;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.cssmgr.ui.Util;
import com.cisco.nm.dice.transport.ExtendedCmdValues;
import com.cisco.nm.util.Cloner;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Log;
import com.cisco.nm.xms.cliparser.CmdValues;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class Snmp implements Serializable{

/**
 * Name, contact and location hold the quoted form made by Util.doQuote. The getters undo the
 * quoting, while generateModifyCmds compares and sends these quoted strings as they are.
 */
protected String _snmpName = "";
protected String _snmpContact = "";
protected String _snmpLocation = "";
protected TrapSource _snmpTrapSource = DEFAULT_TRAP_SOURCE;
protected int _snmpReloadValue = DEFAULT_RELOAD_VALUE;
protected boolean _snmpAuthTrap = DISABLE;
protected boolean _snmpGenericTrap = DISABLE;
/**
 * Stays at the Java default of false until setSnmpEnterpriseTrapType is called.
 */
protected boolean _snmpEnterpriseTrapType;
/**
 * Maps an unquoted community name to its Privilege. setSnmpCommunity keeps it at no more than
 * MAX_COMMUNITIES entries, and getAllCommunity returns this table itself, not a copy.
 */
protected Hashtable _snmpCommunity;
/**
 * Maps an IPAddress to its unquoted community string. setSnmpTrapHost keeps it at no more than
 * MAX_TRAP_HOST entries, and getAllTrapHost returns this table itself.
 */
protected Hashtable _snmpTrapHost = new Hashtable();
/**
 * Only used together with the specified trap source; null means no address is set.
 */
protected IPAddress _snmpAgentAddress;
protected SnmpTrapTypeEnterprise _snmpEnterpriseTrap;


public static final int COMMUNITY_MAX = 12;
public static final int COMMUNITY_MIN = 1;
public static final int LOCATION_MAX = 255;
public static final int NAME_MAX = 255;
public static final int CONTACT_MAX = 255;
public static final boolean Enable = true;
public static final boolean DISABLE = false;
/**
 * In generateModifyCmds, changing the trap source back to this default emits action 2 instead of
 * sending a source name.
 */
public static final TrapSource DEFAULT_TRAP_SOURCE = TrapSource.management;
public static final int DEFAULT_RELOAD_VALUE = 0;
public static final int MAX_COMMUNITIES = 5;
public static final int MAX_TRAP_HOST = 5;


/**
 * Starts with empty strings, no communities, no trap hosts, no agent address and a new
 * enterprise-trap object. Diffing a default instance against a configured one therefore yields a
 * command for every value that has been set.
 */
public Snmp () {
 _snmpCommunity = new Hashtable();
 _snmpAgentAddress = null;
 _snmpEnterpriseTrap = new SnmpTrapTypeEnterprise();
 _snmpReloadValue = DEFAULT_RELOAD_VALUE;
  count = 0;
}





// methods

public boolean isSnmpAuthTrap() {
  return _snmpAuthTrap;
  }

public void setSnmpAuthTrap(boolean authTrap) {
 _snmpAuthTrap = authTrap;
  }


public String getSnmpContact()  {
  return Util.undoQuote(_snmpContact);
  }

  /**
   * A null contact is ignored and keeps the old value. Length is measured after unquoting, so the
   * limit applies to the visible text. Because the test is >=, a contact may have at most 254
   * characters, while name and location allow 255.
   */
  public void setSnmpContact(String contact) throws DiceException {
    if(contact == null) return;
    contact = Util.undoQuote(contact);
    if (contact.length() >= CONTACT_MAX)
           throw new DiceException("Invalid SNMP contact information.\nSNMP contact information you have entered exceeds the maximum of 255 characters.");
     _snmpContact = Util.doQuote(contact);
     }



    public SnmpTrapTypeEnterprise getSnmpEnterpriseTrap() {
       return _snmpEnterpriseTrap;
       }

     /**
      * Stores the reference as given. generateModifyCmds calls generateModifyCmds on this object,
      * so it must be non-null whenever a diff is made.
      */
     public void setSnmpEnterpriseTrap(SnmpTrapTypeEnterprise enterpriseTrap) throws DiceException {
       _snmpEnterpriseTrap = enterpriseTrap;
       }




public String getSnmpLocation() {
    return Util.undoQuote(_snmpLocation);
    }

    /**
     * A null location keeps the old value. The unquoted text may be up to 255 characters long and
     * is quoted again before it is stored.
     */
    public void setSnmpLocation(String location) throws DiceException {
       if (location == null) return ;
       location = Util.undoQuote(location);
      if (location.length() > LOCATION_MAX)
             throw new DiceException("Invalid SNMP location.\nSNMP location you have entered exceeds maximum length of 255 characters.");
       _snmpLocation = Util.doQuote(location);
      }


public String getSnmpName()
    {
      return Util.undoQuote(_snmpName);
     }




    public void setSnmpName(String name) throws DiceException {
       if (name == null) return;
       name = Util.undoQuote(name);
      if (name.length() > NAME_MAX)
             throw new DiceException("Invalid SNMP name.\nSNMP name you have entered exceeds the maximum length of 255 characters.");
       _snmpName = Util.doQuote(name);
      }




public int getSnmpReloadValue()
   {
     return _snmpReloadValue;
   }



    /**
     * A null Integer is rejected with its own message before it is unboxed. Negative values are
     * rejected. Zero is accepted, and generateModifyCmds then emits action 2 for reload-enable.
     */
    public void setSnmpReloadValue(Integer reloadValue) throws DiceException {
       if (reloadValue == null)
          throw new DiceException("Specify a valid reload value in the range 0 - 2147483647.");
       if (reloadValue.intValue() < 0 ||
           reloadValue.intValue() > Integer.MAX_VALUE)
             throw new DiceException("Invalid reload value.\nA valid reload value is in the range 0-2147483647.");
          _snmpReloadValue = reloadValue;
       }

      public void setSnmpReloadValue(int reloadValue) throws DiceException {
          if (reloadValue < 0 ||
           reloadValue > Integer.MAX_VALUE)
             throw new DiceException("Invalid reload value.\nA valid reload value is in the range 0-2147483647.");
          _snmpReloadValue = reloadValue;
         }


public void setSnmpTrapHost(String trapHost, String trapCommunity) throws DiceException {
       if (trapHost == null)
           throw new DiceException("You must specify a trap host.");
      if (!IPAddress.isLegalIPAddress(trapHost) )
     throw new DiceException("Invalid trap host IP address. \nYou must enter a legal trap host IP address.");

      // The key is a new IPAddress built from the string, so later lookups and duplicate checks
      // depend on IPAddress equality.
      IPAddress ip = new IPAddress(trapHost);
      if (_snmpTrapHost.containsKey(ip))
             throw new DiceException("Invalid trap host.\nThe trap host you have entered already exist. You must enter a unique trap host.");
         if (_snmpTrapHost.size() >= MAX_TRAP_HOST)
             throw new DiceException("Cannot configure trap.\nYou have already configured the maximum of five traps.");
        if (trapCommunity == null)
            throw new DiceException("You have not specified a community string for the trap host.");
         if(trapCommunity.length() == 0) throw new DiceException("You have not specified a community string for the trap host.");
        if (trapCommunity.length() > COMMUNITY_MAX)
            throw new DiceException("Invalid community string.\nA valid community string cannot exceed 12 characters.");
           if (trapCommunity.indexOf(" ") > -1) throw new
                    DiceException("Invalid community string.\nA community string can contain only alphanumeric characters (a-z, A-Z, 0-9). It cannot contain spaces or any special characters.");
            if (trapCommunity.indexOf("?") > -1) throw new
                       DiceException("Invalid community string.\nA community string can contain only alphanumeric characters (a-z, A-Z, 0-9). It cannot contain spaces or any special characters.");
                 _snmpTrapHost.put(ip, Util.undoQuote(trapCommunity));
   }



/**
 * The host must already be a key. Matching relies on IPAddress equality with the stored key.
 */
public void removeSnmpTrapHost(IPAddress trapHost) throws DiceException
{
 if (_snmpTrapHost.containsKey(trapHost) == false)
        throw new DiceException("Trap host remove operation failed. \nTrap host you have selected is not configured.");
     _snmpTrapHost.remove(trapHost);
}

public Hashtable getAllTrapHost()
   {
    return _snmpTrapHost;
   }



  /**
   * Returns null, not an empty array, when no hosts exist. The order follows Hashtable enumeration
   * and is not sorted, unlike getAllCommunityNames.
   */
  public IPAddress[] getAllTrapHostIP() {
    int i = 0;
    if (_snmpTrapHost.size () == 0) return null;
       IPAddress[] names = new IPAddress[_snmpTrapHost.size()];
      for (Enumeration e = _snmpTrapHost.keys(); e.hasMoreElements();)
      {
       names[i] = (IPAddress)e.nextElement();
       i++;
    }
   return names;
     }

     public String getSnmpTrapCommunity(IPAddress trapHost)
      {
         return Util.undoQuote((String)_snmpTrapHost.get(trapHost));
      }


/**
 * Null and empty names are rejected first, then duplicates and a full table, then the length and
 * the character checks for spaces and '?'. The name is stored unquoted. The privilege must be
 * non-null, because Hashtable throws NullPointerException on a null value.
 */
public void setSnmpCommunity(String community, Privilege privilage) throws DiceException {
       if (community == null) throw new DiceException("You have not specified a community string.");
       if ( community.length() == 0 ) throw new DiceException("You have not specified a community string.");
       if (_snmpCommunity.containsKey(community))
             throw new DiceException("Invalid community string. Community string you have entered already exist. You must enter a unique community string.");
        if (_snmpCommunity.size() >= MAX_COMMUNITIES)
             throw new DiceException("Cannot configure community. \nYou have already configured a maximum of five communities.");

          if (community.length() > COMMUNITY_MAX)
             throw new DiceException("Invalid community string.\nA valid community string cannot exceed 12 characters.");
            if (community.indexOf(" ") > -1)  throw new
                     DiceException("Invalid community string.\nA community string can contain only alphanumeric characters (a-z, A-Z, 0-9). It cannot contain spaces or any special characters.");

             if (community.indexOf("?") > -1) throw new
                     DiceException("Invalid community string.\nA community string can contain only alphanumeric characters (a-z, A-Z, 0-9). It cannot contain spaces or any special characters.");

    _snmpCommunity.put(Util.undoQuote(community), privilage);
    }


public Hashtable getAllCommunity() {
    return _snmpCommunity;
    }


/**
 * Returns null when no communities exist. Otherwise it returns the unquoted names in sorted order;
 * for example, keys {"b","a"} give ["a","b"]. getDeletedCommunity builds its removal list from
 * this array.
 */
public String[] getAllCommunityNames() {
 int i = 0;

 if (_snmpCommunity.size () == 0) return null;

   String[] names = new String[_snmpCommunity.size()];


 for (Enumeration e = _snmpCommunity.keys(); e.hasMoreElements();)
 {
 names[i]=Util.undoQuote((String)e.nextElement());
 i++;
}

Arrays.sort(names);
   return names;
     }

/**
 * Returns null for a name that is not configured.
 */
public Privilege getSnmpCommunityPrivilage(String name)
{
 return (Privilege)_snmpCommunity.get(name);
}


/**
 * Maps readOnly to _privilege[0] and readWrite to _privilege[1]. Any other value gives null, and a
 * null argument throws NullPointerException from equals.
 */
public static String lookupPrivilege(Privilege privilege) {
           
           if (privilege.equals(Privilege.readOnly))
           {
            return (_privilege[0]);
           }
            if (privilege.equals(Privilege.readWrite))
           {
            return (_privilege[1]);
           } 
            return null;   
          }
          
          
/**
 * Reverse of the method above. The match is exact and case-sensitive, and an unknown string gives
 * null.
 */
public static Privilege lookupPrivilege(String privilege) {
           
           if (privilege.equals("read-only"))
           {
            return Privilege.readOnly;
           }
            if (privilege.equals("read-write"))
           {
            return Privilege.readWrite;
           } 
            return null;   
          }        



    /**
     * The name must match a stored key exactly.
     */
    public void removeSnmpCommunity(String name) throws DiceException {
       if (_snmpCommunity.containsKey(name) == false)
            throw new DiceException("Community string remove operation failed. \nCommunity string you have selected is not configured.");
        _snmpCommunity.remove(name);
    }



public TrapSource getSnmpTrapSource() {
    return _snmpTrapSource;
   }

   /**
    * No checks are made here. Choosing specified does not require that an agent address already
    * exists.
    */
   public void setSnmpTrapSource(TrapSource trapSource) {
    _snmpTrapSource = trapSource;
    }


public boolean isSnmpGenericTrap() {
    return _snmpGenericTrap;
   }

public void setSnmpGenericTrap(boolean genericTrap) {
         _snmpGenericTrap = genericTrap;
   }

public boolean isSnmpEnterpriseTrapType() {
    return _snmpEnterpriseTrapType;
    }

 public void setSnmpEnterpriseTrapType(boolean enterpriseTrapType) {
          _snmpEnterpriseTrapType = enterpriseTrapType;
    }


public IPAddress getSnmpAgentAddress() {
     return _snmpAgentAddress;
   }

/**
 * A null address is rejected only while the trap source is already specified, so the source must
 * be changed before the address is cleared. In every other case null clears the address.
 */
public void setSnmpAgentAddress(IPAddress ip) throws DiceException {
     if (ip == null)
       if (_snmpTrapSource.equals(TrapSource.specified))
         throw new DiceException("Specify a valid trap source IP address. \nIP address is mandatory for the specified trap source type.");

    if (ip == null)
          {
           _snmpAgentAddress = null;
           return;
           }
     // A non-null address is checked through its string form, and a new IPAddress is built from
     // that string, so the caller's object is not the one stored.
     if (!(IPAddress.isLegalIPAddress(ip.toString()))) throw new
                 DiceException("Improperly formed IP address.\nA legal IP address should be of the form A.B.C.D.");
         _snmpAgentAddress = new IPAddress(ip.toString());
    }




/**
 * The labels and values are joined with no separators. The strings appear in their stored quoted
 * form, and when there are no trap hosts Arrays.toString receives null and prints "null".
 */
public String getSnmpConfig()
{
   StringBuffer sb = new StringBuffer();
   sb.append("Name :"+_snmpName);
   sb.append("Location :"+_snmpLocation);
   sb.append("contact :"+_snmpContact);
   sb.append("generic Trap :"+_snmpGenericTrap);
   sb.append("enterprise trap :"+_snmpEnterpriseTrapType);
   sb.append("snmp trap-host :"+Arrays.toString(getAllTrapHostIP()));
  return sb.toString();

}


   private int count;
   
            /**
             * Index order matters: lookupTrapSource reads egress-port at 0, management at 1 and
             * specified at 2.
             */
            private static final String[] source =
              {"egress-port","management","specified"};
            
            public final static String[] _privilege =
              {"read-only","read-write"};
              
    
             /**
              * Any source other than egressPort or specified, including management, gives
              * "management". A null argument throws NullPointerException from equals.
              */
             public static String lookupTrapSource(TrapSource trapSource) {
           
           if (trapSource.equals(TrapSource.egressPort))
           {
            return (source[0]);
           }
            if (trapSource.equals(TrapSource.specified))
           {
            return (source[2]);
           }
            else
            return (source[1]);
          }
          
          
           /**
            * The match is exact and case-sensitive. Any string other than the three names gives
            * null.
            */
           public static TrapSource lookupTrapSource(String trapSource) {
           
           if (trapSource.equals("egress-port"))
           {
            return TrapSource.egressPort;
           }
            if (trapSource.equals("management"))
           {
            return TrapSource.management;
           }
            if (trapSource.equals("specified"))
           {
            return TrapSource.specified;
           }
            return null;   
         }       
   
   
      


    /**
     * Any exception during the deep clone is logged and null is returned, so callers must check
     * for null.
     */
    public Snmp cloneSnmp() {
      Snmp clonedSnmp;

      try {
	clonedSnmp = (Snmp)Cloner.deepClone(this);
      } catch (Exception e) {
	Log.println("Error in cloning Snmp");
	clonedSnmp = null;
      }
      return clonedSnmp;
    }

/**
 * Collects trap hosts present in this object but missing from hash. Returns null when this object
 * has no hosts, and callers skip a null result.
 */
private Vector getDeletedTrapHost(Hashtable hash){
		Vector _deleted = new Vector();
		IPAddress[] oldNames = getAllTrapHostIP();
                if(oldNames == null) return null;
    	for(int i = 0; i < oldNames.length; i++){	
        	if(!hash.containsKey(oldNames[i])){
                _deleted.add(oldNames[i]);
		}
		}
		return _deleted;
	}
	
/**
 * Collects entries of newNames that are not yet keys in this object's trap-host table. A null
 * array, which getAllTrapHostIP returns for an empty target, gives null.
 */
private Vector getNewTrapHost(IPAddress[] newNames ){
                if (newNames == null) return null;
		Vector _new = new Vector();
		for (int i = 0; i < newNames.length; i++){
			if (!_snmpTrapHost.containsKey(newNames[i])){
				_new.add(newNames[i]);
			}
		}
		return _new;
	}

/**
 * Collects the unquoted community names of this object that are not keys of hash. Returns null
 * when this object has no communities.
 */
private Vector getDeletedCommunity(Hashtable hash){
		Vector _deleted = new Vector();
		String[] oldNames = getAllCommunityNames();
                if(oldNames == null) return null;
    	for(int i = 0; i < oldNames.length; i++){	
        	if(!hash.containsKey(oldNames[i])){
                _deleted.add(oldNames[i]);
		}
		}
		return _deleted;
	}
	
/**
 * Collects names from newNames that are not yet keys here. A null array gives null.
 */
private Vector getNewCommunity(String[] newNames ){
                if (newNames == null) return null;
		Vector _new = new Vector();
		for (int i = 0; i < newNames.length; i++){
			if (!_snmpCommunity.containsKey(newNames[i])){
				_new.add(newNames[i]);
			}
		}
		return _new;
	}

	
/**
 * Compares this object, the existing configuration, with current, the desired one. It emits
 * commands in a fixed order: name, contact, location, auth traps, reload, community removals then
 * additions, trap-host removals then additions, trap source, generic trap, enterprise trap.
 * Settings that have not changed produce nothing, so an empty Vector means the two objects match.
 */
public Vector generateModifyCmds(Snmp current)
{
  Vector cmds = new Vector();
  if (!_snmpName.equals(current._snmpName))
  {
    CmdValues snmpNameCmd= new CmdValues("snmp");
    snmpNameCmd.addValue("name","name");
    // A non-empty desired string is sent with action 3. An empty one sends only the keyword with
    // action 2; for example, changing the name from "lab" to "" yields one action-2 command.
    if (current._snmpName.length() != 0)
     {
       snmpNameCmd.addValue("snmpName",current._snmpName);
       snmpNameCmd.setAction(3);
      }
          else
              snmpNameCmd.setAction(2);
          cmds.addElement(snmpNameCmd);
      }
       				
   
     if (!_snmpContact.equals(current._snmpContact))
 {
   CmdValues snmpContactCmd= new CmdValues("snmp");
   snmpContactCmd.addValue("contact","contact");
   if (current._snmpContact.length() != 0)
     {
        snmpContactCmd.addValue("snmpContact",current._snmpContact);
        snmpContactCmd.setAction(3);
       }
           else
              snmpContactCmd.setAction(2);
           cmds.addElement(snmpContactCmd);
   }

 if (!_snmpLocation.equals(current._snmpLocation))
 {
   CmdValues snmpLocationCmd= new CmdValues("snmp");
   snmpLocationCmd.addValue("location","location");
   if (current._snmpLocation.length() != 0)
     {
        snmpLocationCmd.addValue("snmpLocation",current._snmpLocation);
        snmpLocationCmd.setAction(3);
       }
           else
              snmpLocationCmd.setAction(2);
           cmds.addElement(snmpLocationCmd);
   }


 if (_snmpAuthTrap != current._snmpAuthTrap)
 {
   CmdValues snmpAuthTrapCmd= new CmdValues("snmp");
   snmpAuthTrapCmd.addValue("auth-traps","auth-traps");
    // A desired value of true gives action 1, and false gives action 2.
    if (current._snmpAuthTrap == false)
     {
      snmpAuthTrapCmd.setAction(2);
       }
    else
        snmpAuthTrapCmd.setAction(1);
  cmds.addElement(snmpAuthTrapCmd);
  }

   if (_snmpReloadValue != current._snmpReloadValue)
 {
   CmdValues snmpReloadCmd= new CmdValues("snmp");
   snmpReloadCmd.addValue("reload-enable","reload-enable");
    // A non-zero reload value is sent as its decimal string with action 1. Zero gives action 2
    // with no value.
    if (current._snmpReloadValue != 0)
     {
       snmpReloadCmd.addValue("snmpReloadValue",String.valueOf(current._snmpReloadValue));
       snmpReloadCmd.setAction(1);
       }
    else
        snmpReloadCmd.setAction(2);
  cmds.addElement(snmpReloadCmd);
  }


     // Removals are queued before additions. For example, existing {a,b} and desired {b,c} yield
     // an action-2 command for a, then an action-1 command for c.
     Vector deletedCommunity = getDeletedCommunity(current._snmpCommunity);
              

	        if (deletedCommunity != null){
	    	for (int i = 0; i < deletedCommunity.size(); i++){
    		CmdValues snmpCommunityCmd = new CmdValues("snmp");
    		snmpCommunityCmd.addValue("community", "community");
    		snmpCommunityCmd.addValue("snmpCommunity",(String)deletedCommunity.elementAt(i));
    		snmpCommunityCmd.setAction(2);
    		cmds.addElement(snmpCommunityCmd);
        	}
          	}			
    		Vector addCommunity = getNewCommunity(current.getAllCommunityNames());
	    	if (addCommunity != null){
	    	for (int i = 0; i < addCommunity.size(); i++){
    		CmdValues snmpCommunityCmd = new CmdValues("snmp");
    		snmpCommunityCmd.addValue("community", "community");
    		snmpCommunityCmd.addValue("snmpCommunity",addCommunity.elementAt(i).toString());
    		// The privilege comes from the desired object and is turned into "read-only" or
    		// "read-write" by lookupPrivilege.
    		snmpCommunityCmd.addValue("snmpCommunityPrivilage",lookupPrivilege(current.getSnmpCommunityPrivilage(addCommunity.elementAt(i).toString())));
    		snmpCommunityCmd.setAction(1);
    		cmds.addElement(snmpCommunityCmd);
    
    		}
	    	}					
    
                                  
        // Trap hosts follow the same remove-then-add order. Each added host carries its community
        // string taken from the desired object.
        Vector deletedTrapHost = getDeletedTrapHost(current._snmpTrapHost);
              

	        if (deletedTrapHost != null){
	    	for (int i = 0; i < deletedTrapHost.size(); i++){
    		CmdValues snmpTrapHostCmd = new CmdValues("snmp");
    		snmpTrapHostCmd.addValue("trap-host", "trap-host");
    		snmpTrapHostCmd.addValue("snmpTrapHost",deletedTrapHost.elementAt(i).toString());
    		snmpTrapHostCmd.setAction(2);
    		cmds.addElement(snmpTrapHostCmd);
        	}
          	}			
    		Vector addTrapHost = getNewTrapHost(current.getAllTrapHostIP());
	    	if (addTrapHost != null){
	    	for (int i = 0; i < addTrapHost.size(); i++){
    		CmdValues snmpTrapHostCmd = new CmdValues("snmp");
    		snmpTrapHostCmd.addValue("trap-host", "trap-host");
    		snmpTrapHostCmd.addValue("snmpTrapHost",addTrapHost.elementAt(i).toString());
    		snmpTrapHostCmd.addValue("snmpCommunity",current.getSnmpTrapCommunity((IPAddress)addTrapHost.elementAt(i)));
    		snmpTrapHostCmd.setAction(1);
    		cmds.addElement(snmpTrapHostCmd);
    
    		}
	    	}					
    
    
    
          // When the source changes to a value other than management, the source name and any
          // agent address are sent with action 1. Changing back to management sends action 2 with
          // no name.
          if (!_snmpTrapSource.equals(current._snmpTrapSource))
  		{
    		CmdValues snmpTrapCmd = new CmdValues("snmp");
    		snmpTrapCmd.addValue("trap-source","trap-source");
          	if (!current._snmpTrapSource.equals(DEFAULT_TRAP_SOURCE))
                {
                   snmpTrapCmd.addValue("snmpTrapSource",lookupTrapSource(current._snmpTrapSource));
                   if(current._snmpAgentAddress != null)
                    snmpTrapCmd.addValue("snmpAgentAddress",(current._snmpAgentAddress).toString());
                    snmpTrapCmd.setAction(1);
                 }
            	         else
              	         {snmpTrapCmd.setAction(2);}
            	         cmds.addElement(snmpTrapCmd);
                }
                else
                    if (current._snmpTrapSource.equals(TrapSource.specified)) {
                      // If the source is unchanged and specified, only a new non-null agent
                      // address produces a command, and setAction is not called on that command.
                      if (current._snmpAgentAddress != null && !current._snmpAgentAddress.equals(_snmpAgentAddress)){
                        CmdValues snmpTrapCmd = new CmdValues("snmp");
                        snmpTrapCmd.addValue("trap-source","trap-source");
                       snmpTrapCmd.addValue("snmpTrapSource","specified");
                      snmpTrapCmd.addValue("snmpAgentAddress",(current._snmpAgentAddress).toString());
                       cmds.addElement(snmpTrapCmd);
                       }
                  }
                 		
                  
  // A desired value of true gives action 1, and false gives action 2.
  if(_snmpGenericTrap != current._snmpGenericTrap)
  	{
  		CmdValues snmpGenericTrapCmd = new CmdValues("snmp");
		snmpGenericTrapCmd.addValue("trap-type","trap-type");
    		snmpGenericTrapCmd.addValue("generic","generic");
		if (current._snmpGenericTrap == false)
  		{
    		snmpGenericTrapCmd.setAction(2);
 	 	}
		else
  		snmpGenericTrapCmd.setAction(1);
  		cmds.addElement(snmpGenericTrapCmd);
  	}
  	
  	      // This command uses ExtendedCmdValues with an extra long argument. Disabling emits only
  	      // action 2. Enabling emits action 1 followed by the nested enterprise-trap commands.
  	      if(_snmpEnterpriseTrapType != current._snmpEnterpriseTrapType)
    {
  		ExtendedCmdValues snmpEnterpriseTrapCmd = new ExtendedCmdValues("snmp", 3000L);
    		snmpEnterpriseTrapCmd.addValue("trap-type","trap-type");
    		snmpEnterpriseTrapCmd.addValue("enterprise","enterprise");
		if (current._snmpEnterpriseTrapType == false) {
                      snmpEnterpriseTrapCmd.setAction(2);
                     cmds.addElement(snmpEnterpriseTrapCmd);
                }
		else { snmpEnterpriseTrapCmd.setAction(1);
                         cmds.addElement(snmpEnterpriseTrapCmd);
                     Vector enterpriseCmd = _snmpEnterpriseTrap.generateModifyCmds(current._snmpEnterpriseTrap);
                     for (int i = 0; i < enterpriseCmd.size(); i++)
                     {
                     cmds.addElement(enterpriseCmd.elementAt(i));
                     }

  		}

}

else {
   // When the flag is unchanged, the nested object's own diff is still appended. Enterprise
   // settings changes therefore appear even without a change of trap type, including when both
   // sides are disabled.
   Vector enterpriseCmd = _snmpEnterpriseTrap.generateModifyCmds(current._snmpEnterpriseTrap);
                     for (int i = 0; i < enterpriseCmd.size(); i++)
                     {
                     cmds.addElement(enterpriseCmd.elementAt(i));
                     }
  }
return cmds;
}  	
  	

				
    			
 }
