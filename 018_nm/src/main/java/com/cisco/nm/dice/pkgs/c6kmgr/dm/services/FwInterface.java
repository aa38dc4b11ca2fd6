package com.cisco.nm.dice.pkgs.c6kmgr.dm.services;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.util.Cloner;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Log;
import com.cisco.nm.util.Netmask;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;

/**
 * Defines interface of firewall.
 * 
 * The class is a container for firewall interface name, security level, IP address and mask, status.
 */
public class FwInterface implements Serializable 
{
  String _int_name;
  /**
   * -1 means unset, as does -1 in _secLevel.
   */
  int    _vlan_name;
  IPAddress _ipAddress;
  IPAddress _sbyIpAddress;
  Netmask   _ipMask;
  int    _secLevel;
  FwAdminStatus _adminStatus;
  FwIntStatus _operStatus;
  /**
   * An empty string means no ACL is assigned; setACL never stores null.
   */
  String _acl = "";
  String _alias;

  /**
   * While true, generateACLDelivery emits the negated access-group command.
   */
  private boolean _removeACL = false;
    
  /**
   * Constructor. Sets initial values of interface to not specified.
   * @param intName <code>String</code> the name of interface.
   * @exception com.cisco.nm.dice.DiceException thrown when the interface name is empty, too long or contains "?" or spaces.
   */
  public FwInterface(String intName)
    throws DiceException
  {
    // Checks run on the trimmed name in this order: blank, "?", length over 48, space.
    if (intName == null || intName.trim().length() == 0) 
    {
      throw new DiceException("You have not specified a name for the Firewall interface.");
    }
    if (intName.trim().indexOf("?") >= 0)
    {
      throw new DiceException("Interface name should not have \"?\" in it.");
    }
    if (intName.trim().length() > 48)
    {
      throw new DiceException("Interface name should be less than 48 characters.");
    }
    
    if ( intName.trim().indexOf( " " ) >= 0 )
    {
      throw new DiceException("Interface name should not have spaces in it.");
    } 
    // lower case interface name
    _int_name       = intName.trim().toLowerCase();

    _vlan_name      = -1;
    _secLevel       = -1;

    _adminStatus    = FwAdminStatus.UP;
    // A new interface starts administratively up but operationally inactive.
    _operStatus = FwIntStatus.INACTIVE; 
  }

  /**
   * Clone current firewall interface.
   */
  public FwInterface cloneFwInterface()
  {
    FwInterface clonedFwInterface;
    try 
    {
      // Returns null if cloning fails, so callers must check the result.
      clonedFwInterface = (FwInterface)Cloner.deepClone(this);
    } 
    catch (Exception ex) 
    {
      Log.printStackTrace(ex);
      clonedFwInterface = null;
    }
    return clonedFwInterface;
  }
  
  /**
   * Overview of <code>equals()</code> method 
   */
  public boolean equals (Object obj) 
  {
    if(obj == null)
    {
      return false;
    }
    // Throws ClassCastException for other types. The standby address, operational status and alias
    // are not compared, so a change to only those counts as equal.
    FwInterface fw = (FwInterface)obj;

    // check the passed objects, all of the following values must be the same
    return _int_name.equalsIgnoreCase(fw._int_name) &&
      _vlan_name == fw._vlan_name && 
      ( (_ipAddress == null && fw._ipAddress == null) || (_ipAddress != null && _ipAddress.equals(fw._ipAddress)) ) &&
      ( (_ipMask == null && fw._ipMask == null) || (_ipMask != null && _ipMask.equals(fw._ipMask)) ) &&
      _secLevel == fw._secLevel &&
      _adminStatus.equals(fw._adminStatus) &&
      _acl.equals(fw._acl) &&
      _removeACL == fw._removeACL;
  }

  /**
   * Generate command values for changing the characteristics of this configuration. If the item is unchanged, no value is 
   * generated.
   *
   * @param values Command value mode to hold values.
   * @param bk Backup of the original configuration.
   * @param alias Alias of the interface based on which interface name will be created.       
   */
  void generateDelivery(ConfigValues values, FwInterface bk, String alias)
  {
    // The alias stays set after this call, so later two-argument calls also use it.
    _alias = alias;
    generateDelivery( values, bk );
  }
  
  /**
   * Generate command values for changing the characteristics of this configuration. If the item is unchanged, no value is
   * generated.
   *
   * @param values Command value mode to hold values.
   * @param bk Backup of the original configuration.
   */
  void generateDelivery(ConfigValues values, FwInterface bk)
  {
    // ACL fields take part in this comparison, so an interface whose only difference is in _acl or
    // _removeACL produces nothing here.
    if( bk != null && equals( bk ) ) // both are same, so do nothing
    {
      return;
    }
    CmdValues cmd = null;

    // Interface name handling - this is attribute of "nameif" command, so no need to create command by itself!
    if ( (bk==null) || (!_int_name.equalsIgnoreCase(bk._int_name)) || (_vlan_name!=bk._vlan_name) || (_secLevel!=bk._secLevel) )
    {
      cmd = new CmdValues( "nameif" );
      if ( _alias == null )
      {
        cmd.addValue( "VLAN-NAME", "vlan" + _vlan_name );
      }
      else
      {
        cmd.addValue( "VLAN-NAME", _alias );
      }
      cmd.addValue( "INT-NAME", _int_name );
      cmd.addValue( "SECLEVEL", "security" + _secLevel );
      values.addCmdValues( cmd );
    }

    // IP address has been set or changed
    if ((bk==null) || (bk._ipAddress==null && _ipAddress!=null) ||
	(bk._ipAddress!=null && !bk._ipAddress.equals(_ipAddress)) ||
	(bk._ipMask!=null && !bk._ipMask.equals(_ipMask)) ) 
    {
      // Check that we have both IP address and IP mask
      if (_ipAddress!=null && _ipMask!=null)
      {
        // Create command
        cmd = new CmdValues( "ip" );
        cmd.addValue( "address", "address" );
        cmd.addValue( "INT-NAME", _int_name );
        cmd.addValue( "IP-ADDRESS", _ipAddress.toString() );
        cmd.addValue( "IP-MASK", _ipMask.toString() );
        // Add Standby Interface if we have one those
        if (_sbyIpAddress != null) 
        {
          cmd.addValue( "standby", "standby" );
          cmd.addValue( "SBYIPADD", _sbyIpAddress.toString() );
        }
        values.addCmdValues( cmd );
      }
    }

    // check up/down interface state
    if ((bk==null) || (!_adminStatus.equals(bk._adminStatus))) 
    {
      // Emits interface sub-mode containing a shutdown subcommand, which is plain when admin
      // status is not UP.
      cmd = new CmdValues( "interface" );
      cmd.addValue( "INT-NAME", _int_name );

      ConfigValues subValues = new ConfigValues();
      cmd.setModeCmdsValues( subValues );
      CmdValues subcmd = new CmdValues( "shutdown" );
      if( _adminStatus==FwAdminStatus.UP ) 
      {
        // negated ("no shutdown") form
        subcmd.setAction( 2 );
      }
      subValues.addCmdValues( subcmd );
      values.addCmdValues( cmd );
    }
  }

  /**
   * Generate command values for changing the ACL characteristics of this configuration. If the item is unchanged, no value is
   * generated.
   *
   * @param values Command value mode to hold values.
   * @param bk Backup of the original configuration.
   */
  public void generateACLDelivery(ConfigValues values, FwInterface bk)
  {
    // Emits only when the ACL is new or changed and either a name is set or removal is requested.
    // Clearing the name without the removal flag sends nothing.
    if ((bk == null || !_acl.equals(bk._acl)) && (_acl.length() != 0 || (this._removeACL == true && bk != null)))
    {
      // Create command
      CmdValues cmd = new CmdValues( "access-group" );
      cmd.addValue( "ACLName", (_removeACL && bk != null) ? bk._acl : _acl );
      cmd.addValue( "INT-NAME", _int_name );
      cmd.addValue( "in", "in" );
      cmd.addValue( "interface", "interface" );
      if(_removeACL == true)
        cmd.setAction(2);
      values.addCmdValues( cmd );
    }
  }

  /**
   * Get the name of the interface.
   * @return <code>String</code> the name of the interface.
   */
  public String getName() 
  {
    return _int_name.toLowerCase();
  }

  /**
   * Check if the interface is administratively up.
   * @return <code>boolean</code> true when administratively up.
   */
  public boolean isAdminUp() 
  {
    if (_adminStatus==FwAdminStatus.UP)
    {
      return true;
    }
    return false;
  }

  /**
   * Check if the interface is up.
   * @return <code>boolean</code> true when interface is up.
   */
  public boolean isUp() 
  {
    if (_operStatus == FwIntStatus.ACTIVE)
    {
      return true;
    } 
    return false;
  }

  // --- Setter methods---

  /**
   * Set administrative status of the interface.
   * @param status of the interface.
   */
  public void setAdminStatus(FwAdminStatus status) 
  {
    this._adminStatus = status;
  }

  /**
   * Set link status of the interface.
   * @param status of the interface link.
   */
  public void setStatus( FwIntStatus status ) 
  {
    this._operStatus = status;
  }

  /**
   * Set the name of the interface.
   * @param intName <code>String</code> the name of the interface.
   * @exception com.cisco.nm.dice.DiceException thrown when the interface name is out of length or when passed value is null.
   */
  public void setName(String intName) 
    throws DiceException
  {
    if (intName == null || intName.trim().length() == 0) 
    {
      throw new DiceException("You have not specified a name for the Firewall interface.");
    }
    if (intName.trim().indexOf("?") >= 0)
    {
      throw new DiceException("Interface name should not have \"?\" in it.");
    }
    if ( intName.trim().indexOf( " " ) >= 0 )
    {
      throw new DiceException("Interface name should not have spaces in it.");
    } 
    if (intName.trim().length() > 48)
    {
         throw new DiceException("Interface name should be less than 48 characters.");
    }
    // lower case interface name
    _int_name = intName.trim().toLowerCase();
  }

  /**
   * Get the vlan id of the interface.
   * @return <code>int</code> the vlan id of the interface.
   */
  public int getVlanId() 
  {
    return this._vlan_name;
  }

  /**
   * Set the vlan id of the interface.
   * @param vlan <code>String</code> the vlan id, optionally prefixed with "vlan".
   */
  void setVlanId(String vlan) 
  { 
    // The prefix is matched ignoring case. "VLAN10" gives 10 and " 10 " gives 10, but "vlan 10"
    // throws NumberFormatException because the part after the prefix is not trimmed.
    if (vlan.toLowerCase().startsWith("vlan")) 
    {
      _vlan_name = Integer.parseInt(vlan.substring(4));
    } 
    else
    {
      _vlan_name = Integer.parseInt(vlan.trim());
    }
  }

  public void setVlanId(int vlan)
  {
    this._vlan_name = vlan;
  }
  /**
   * Get the security level object of the interface.
   * @return <code>SecurityLevel</code> Object representing the security level of the interface.
   */
  private SecurityLevel getSecurityLevel()
  {
    return new SecurityLevel();
  }

  /**
   * Get the security level of the interface.
   * @return <code>int</code> the security level of the interface.
   */
  public int getSecLevel() 
  {
    return this._secLevel;
  }

  /**
   * Set the security level of the interface.
   * @param sec <code>int</code> the security level of the interface.
   * @exception DiceException thrown when security level is not within range.
   */
  public void setSecLevel(int sec) 
    throws DiceException 
  {
    // The valid range comes from a fresh SecurityLevel on each call.
    if( !getSecurityLevel().isWithinRange(sec) ) 
    {
      throw new com.cisco.nm.dice.DiceException("{0} is not a valid security level. Security level should be between {1} and {2}.", new Integer(sec), new Integer(getSecurityLevel().getMin()), new Integer(getSecurityLevel().getMax()));
    }
    this._secLevel = sec;
  }

  /**
   * Set the security level of the interface from a string of the form "security<i>nn</i>".
   * Other strings are ignored. No range check is done.
   * 
   * @param sec <code>String</code> the security level of the interface.
   * @see FwInterface#setSecLevel(int)
   */
  void setSecLevel(String sec) 
  {
    // "Security50" gives 50; other strings are ignored; a non-numeric suffix throws
    // NumberFormatException.
    if (sec.toLowerCase().startsWith("security")) 
    {
      _secLevel = Integer.parseInt(sec.substring(8));
    }
  }

  /**
   * Get the IP address of the interface.
   * @return <code>String</code> the IP address of the interface.
   */
  public String getIPAddress() 
  {
    // An empty string, never null, when unset.
    if( _ipAddress==null ) 
    {
      return "";
    }
    return this._ipAddress.toString();
  }

  /**
   * Get the IP mask of the interface.
   * @return <code>String</code> the IP mask of the interface.
   */
  public String getIPMask() 
  {
    if( _ipMask==null ) 
    {
      return "";
    }
    return this._ipMask.toString();
  }

  /**
   * Get the IP address and IP mask of the interface in the form <i>/xx</i>.
   * @return <code>String</code> the IP address and IP mask of the interface in the form <i>/xx</i>.
   */
  public String getIPAddMask() 
  {
    if( _ipAddress==null ) 
    {
      return " /0";
    }
    return _ipAddress+"/"+getintIPMask();
  }

  /**
   * Return mask length of this interface.
   * @return <code>int</code> mask length of this interface, or -1 for no IP mask.
   */
  public int getintIPMask()
  {
    if( _ipMask==null ) 
    {
      return -1;
    }
    return _ipMask.getMaskLength();
  }

  /**
   * Set IP address and mask
   * @param ipAddr <code>String</code> the IP address.
   * @param ipMask <code>String</code> the IP mask.
   * @exception DiceException thrown when either ip address does not validate.
   */
  void setIPAddMask(String ipAddr, String ipMask) 
    throws DiceException 
  {
    // Unlike setIPAddAndMask, there is no blank or standby check here.
    this._ipAddress = ValidationUtils.strToIPAddr(ipAddr);
    this._ipMask = ValidationUtils.strToIPMask( ipMask );
  }

  /**
   * Set both the IP address and mask which should be passed separate as arguments. This method checks if the IP address being set for
   * the interface is valid or not.
   * @param ipAddr <code>String</code> the IP address of the interface.
   * @param ipMask <code>String</code> the IP mask of the interface.
   * @exception DiceException thrown when either ip address does not validate.
   */
  public void setIPAddAndMask(String ipAddr, String ipMask ) throws DiceException 
  {
    if( ipAddr == null || ipAddr.trim().length() == 0) 
    {
      throw new DiceException("You have not specified an IP address for the Firewall interface with the name {0}.", _int_name);
    }
    if(ipMask == null || ipMask.trim().length() == 0) 
    {
      throw new DiceException("You have not specified a network mask for the Firewall interface with the name {0}.", _int_name);
    }
    // When validation returns false, the current address and mask are left unchanged and no error
    // is raised.
    if( ValidationUtils.isValidFwIntAddress(ipAddr, ipMask, _int_name) ) 
    {
      IPAddress add = ValidationUtils.strToIPAddr(ipAddr, _int_name);
      Netmask mask = ValidationUtils.strToIPMask(ipMask, _int_name);
      if (_sbyIpAddress != null) 
      {
        if (_sbyIpAddress.equals(add)) 
        {
          throw new DiceException("The specified IP address {0} is the same as the standby IP address on this interface. Please specify a different IP address.", add.toString());
        }
        // Rejected when verifyAddress fails for the standby address against the new address and
        // mask.
        if (!IPAddress.verifyAddress(add,mask,_sbyIpAddress)) 
        {
          throw new DiceException("The specified IP address {0} with the mask {1} will put this interface in a different network, " +
              "and invalidate the standby IP address. Please specify a different IP address.", add.toString(), mask.toString());
        }
      }
      // Both are assigned only after every check passes, so a failure keeps the old pair.
      this._ipAddress = add;
      this._ipMask = mask;
    }
  }

  /**
   * Interface to print out logging messages.
   */
  public void toPrint() 
  {
    if( _int_name != null && Descr.service ) 
    {
      Log.println("_int_name     " + _int_name);
    }
    if( Descr.service) 
    {
      Log.println("_vlan_name    " + _vlan_name);
    }
    if( _ipAddress != null && Descr.service ) 
    {
      Log.println("_ipAddress    " + _ipAddress);
    }
    if( _ipMask != null && Descr.service ) 
    {
      Log.println("_ipMask       " + _ipMask);
    }
    if( _sbyIpAddress != null && Descr.service  ) 
    {
      Log.println("_ipAddress    " + _sbyIpAddress);
    }
    if( Descr.service ) {
      Log.println("_secLevel     " + _secLevel);
    }
    if( Descr.service ) 
    {
      Log.println("_operStatus   " + _operStatus);
    }
    if( Descr.service ) 
    {
      Log.println("_adminStatus  " + _adminStatus);
    }
    if ( Descr.service )
    {
      Log.println("_acl " + _acl );
    }
  }

  // --- Set/Get ACL group methods---

  /**
   * Set the access control list for the interface.
   * @param acl <code>String</code> the access control list group structure.
   * @exception DiceException thrown when acl parameter is null.
   */
  public void setACL(String acl) throws DiceException
  {
    // Null is rejected; any other value is stored as given, without trimming.
    if (acl == null)
    {
      throw new DiceException("Null acl passed");
    }

    // An empty ACL name marks the ACL for removal.
    if (acl.trim().length() == 0)
    {
      this._acl = acl;
      _removeACL = true;
    }
    else
    {
      // A non-blank name cancels any pending ACL removal.
      this._acl = acl;
      _removeACL = false;
    }

  }

  /**
   * Get the access control list of the interface.
   * @return <code>String</code> the access control list group structure.
   */
  public String getACL()
  {
    return this._acl;
  }

}
