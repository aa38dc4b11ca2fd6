/*
 * Holds an interface's IP settings in an IfIPAddress and turns them into CLI command values.
 * populate lets the base class read its fields first, then feeds each non-negated "ip address" and
 * "ip helper-address" mode command into _ifIp. generateNewCmds compares against an empty
 * IfIPAddress, while generateModifyCmds compares against the old interface's, and both append
 * address, helper-address and crypto vlan commands to the caller's ConfigValues. Setting the
 * primary address tells the model's IP-change listeners when the value really changes.
 * checkL3Interface picks a concrete subclass from the interface name, and the static validators
 * check syntax and host-address rules, throwing DiceException.
 */
package com.cisco.nm.dice.pkgs.features.interfaces.dm;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.Env;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.util.AddressMask;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Log;
import com.cisco.nm.util.Netmask;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.util.Vector;

/**
 * represents a IP Interface, maintains IP address, masks etc
 */

public class L3Interface extends Interface
{

  /**
   * Public and reassignable, so other code may replace or null it; areEqual handles a null value,
   * but most getters here dereference it directly.
   */
  public IfIPAddress _ifIp = new IfIPAddress();

  /**
   * Lower MTU bound for validateMTU; the upper bound 9216 is written inline there.
   */
  public final static int MIN_ETHERNET_MTU = 1500;

  //INSTANTIATION METHODS
  //===================
  public L3Interface(Interface intf)
  {
    super(intf);
  }

  public L3Interface(String name)
  {
    super(name);
  }

  public L3Interface(String ifName, InterfaceModel im)
  {
    super(ifName, im);
  }

  //CLASS ACCESS METHODS
  //====================
  public static boolean areEqual(L3Interface intf1, L3Interface intf2)
  {

    // Only _ifIp is compared, and two nulls count as equal; base-class fields are not checked.
    // Both arguments must be non-null.
    if( intf1._ifIp != null ){

      if( intf2._ifIp == null ) return false;
      if( !intf1._ifIp.equals( intf2._ifIp) ) return false;
    }
    else{
      if( intf2._ifIp != null ) return false;
    }

    return true;
  }

  //CONFIG PARSING METHODS
  //======================

  //this func. is to fill in the fields of this interface
  //using values from config
  public void populate(CmdValues cv)
  {

    // The base class fills its fields before the IP commands are read.
    super.populate(cv);

    ConfigValues cfgVals = cv.getModeCmdsValues();

    for(int i = 0; i < cfgVals.numCmds(); i++)
    {
      CmdValues cmdval = cfgVals.getCmdValues(i);

      // Negated ("no") forms are skipped so they never set values, and both address kinds go
      // through the same IfIPAddress.populate with the whole command.
      if(cmdval.getCmdName().equals("ip")
              && cmdval.containsKey("address")
              && !cmdval.isNoCmd())
        _ifIp.populate(cmdval);

      if(cmdval.getCmdName().equals("ip")
              && cmdval.containsKey("helper-address")
              && !cmdval.isNoCmd())
        _ifIp.populate(cmdval);

    }


  }

  //OTHER METHODS
  //==============
  //debugging hook; does nothing here
  public void print()
  {
  }

  protected void generateNewCmds(Interface oldIntf, ConfigValues cfgVals)
  {

    super.generateNewCmds(oldIntf, cfgVals);

    // Against a fresh, empty IfIPAddress, every configured value counts as new; null means there
    // is no address command to emit.
    CmdValues ipAddrCmd = _ifIp.generateIPAddressCmd(new IfIPAddress());

    if(ipAddrCmd != null)
      cfgVals.addCmdValues(ipAddrCmd);

    //now check for helper address
    ConfigValues cfgCmd = _ifIp.generateHelperAddressCmd(new IfIPAddress());

    int nc = cfgCmd.numCmds();

    if(nc > 0){
      for(int i = 0; i<nc; i++)
        cfgVals.addCmdValues(cfgCmd.getCmdValues(i));
    }

    //Generates crypto vlan command to connect svi to vlan.
    if(this instanceof SVI)
    {
        // With 0 as the old value, a connect command is emitted whenever _cryptoVlanId is
        // positive; only SVIs get it on creation.
        genCryptoVlanCmd(0, cfgVals);
    }
  }


  protected void generateModifyCmds(Interface oldIntf, ConfigValues cfgVals)
  {

    super.generateModifyCmds(oldIntf, cfgVals);

    // When the old interface is not an L3Interface, it falls back to an empty IfIPAddress, so all
    // IP settings are emitted as new, as in generateNewCmds.
    IfIPAddress backupIfIp = new IfIPAddress();

    if( oldIntf instanceof L3Interface )
      backupIfIp = ((L3Interface)oldIntf)._ifIp;

    CmdValues ipAddrCmd   = _ifIp.generateIPAddressCmd(backupIfIp);
    ConfigValues helpAddrCmd = _ifIp.generateHelperAddressCmd(backupIfIp);
    
    if(ipAddrCmd != null)
      cfgVals.addCmdValues(ipAddrCmd);
    
    if(!helpAddrCmd.isEmpty()){
      int k = helpAddrCmd.numCmds();
      for(int i = 0; i< k; i++) 
        cfgVals.addCmdValues(helpAddrCmd.getCmdValues(i));
    }
    // Unlike generateNewCmds, this runs for every L3Interface type. It only adds a connect for a
    // changed positive vlan; disconnecting the old one is left to generateNoCryptoVlanCmd.
    genCryptoVlanCmd(oldIntf._cryptoVlanId, cfgVals);
  }

  //Generates crypto vlan command to connect svi to vlan.
  private void genCryptoVlanCmd(int backupCVlan, ConfigValues cv)
  {
      // Example: old 0, new 5 emits connect vlan 5; old 5, new 5 emits nothing; old 5, new 0 emits
      // nothing here.
      if ((backupCVlan != _cryptoVlanId) && (_cryptoVlanId > 0))
      {
          CmdValues cmd = new CmdValues("crypto");
          cmd.addValue("connect", "connect");
          cmd.addValue("vlan", "vlan");
          cmd.addValue("cryptoVlan", String.valueOf(_cryptoVlanId));
          // Action 1 marks the connect form; the no-form helpers below build the same command with
          // action 2.
          cmd.setAction(1);
          cv.addCmdValues(cmd);
      }
  }

  //Generates no crypto vlan command to unconnect svi from  vlan. 
  protected void generateNoCryptoVlanCmd(Interface oldIntf, ConfigValues cfgVals)
  {
      // Paired with generateModifyCmds: moving from vlan 5 to 7 yields a no-connect for 5 here and
      // a connect for 7 there.
      genNoCryptoVlanCmd(oldIntf._cryptoVlanId, cfgVals);
  }

  //Generates no crypto vlan command to unconnect svi from  vlan.
  private void genNoCryptoVlanCmd(int backupCVlan, ConfigValues cv)
  {
      // Fires only when the old vlan was positive and differs: old 5, new 0 or 7 removes 5; old 0
      // emits nothing.
      if ((backupCVlan != _cryptoVlanId) && (backupCVlan > 0))
      {
          CmdValues cmd = new CmdValues("crypto");
          cmd.addValue("connect", "connect");
          cmd.addValue("vlan", "vlan");
          cmd.addValue("cryptoVlan", String.valueOf(backupCVlan));
          cmd.setAction(2);
          cv.addCmdValues(cmd);
      }
  }

  //Generates no crypto vlan command for the current crypto vlan.
  protected void generateNoCryptoVlanCmd(ConfigValues cv)
  {
      // Unconditional, so it emits even when _cryptoVlanId is 0; callers decide when it applies.
      CmdValues cmd = new CmdValues("crypto");
      cmd.addValue("connect", "connect");
      cmd.addValue("vlan", "vlan");
      cmd.addValue("cryptoVlan", String.valueOf(_cryptoVlanId));
      cmd.setAction(2);
      cv.addCmdValues(cmd);
  }

  //PUBLIC / INTERFACE METHODS
  //==========================
  //This method will give IP/mask  value in string format
  public String getStaticAddressAsStr()
  {
        return _ifIp.getStaticAddressAsStr();
   }

  public AddressMask getPrimIpAddrMask()
  {
    // Returns the stored AddressMask itself, so changes to it bypass the listener logic in
    // setPrimIpAddrAndMaskWithoutValidate.
    return _ifIp._primaryIpAddr;
  }

  //This method will give the primary IP address
  public IPAddress getPrimIpAddr()
  {
     return _ifIp.getPrimAddr();
  }

  public String getPrimIpAddrAsStr()
  {
    return (getPrimIpAddr() == null ? null:getPrimIpAddr().toString());
  }

  public String getPrimIpAddrMaskAsStr()
  {
    return (getPrimIpAddr() == null ? "":(getPrimIpAddr().toString()+" / "+getPrimMaskLength()));
  }

  public Netmask getPrimMask()
  {
          return _ifIp.getPrimMask();
  }

  public String getPrimIpMaskAsStr()
  {
    return (getPrimMask() == null ? null:getPrimMask().toString());
  }

  public int getPrimMaskLength()
  {
    // A missing mask reads as length 0.
    return (getPrimMask() != null ? getPrimMask().getMaskLength() : 0);
  }

  public void setPrimIpAddrAndMask(String ipAddr, String mask)
  throws DiceException
  {
    // The strings are only parsed here; host-address rules are not applied, so callers run
    // validateSetPrimIpAddrAndMask first.
    AddressMask addrMask = new AddressMask(new IPAddress(ipAddr), new Netmask(mask) );
    setPrimIpAddrAndMaskWithoutValidate( addrMask );
  }

  public void setPrimIpAddrAndMask(AddressMask addrMask)
  throws DiceException
  {
    setPrimIpAddrAndMaskWithoutValidate(addrMask);
  }

  public void setPrimIpAddrAndMaskWithoutValidate(AddressMask addrMask)
  {
    // The old value is captured before the overwrite so listeners receive both.
    AddressMask oldAddrMask = getPrimIpAddrMask();

    _ifIp._primaryIpAddr = addrMask;

    // Listeners fire only when the model, its device and the listener list exist; the condition
    // means old and new differ, including changes to or from null, and two nulls or equal masks
    // notify nobody.
    if( _im != null && _im._device != null ){
      if( _im._changedIPMaskIfList != null &&
          ( (addrMask != null && oldAddrMask != null &&
             !addrMask.equals(oldAddrMask) ) ||
            (addrMask != null && oldAddrMask == null) ||
            (addrMask == null && oldAddrMask != null) ) ){

        Log.println("For interface : " + _name +
                    ", IP address has changed, calling listeners..");
        _im._changedIPMaskIfList.notifyIPAddressMaskChanged( this, oldAddrMask, addrMask );
      }
    }
  }

  /**
   * The Vector and the String are separate fields of IfIPAddress; setting one does not update the
   * other.
   */
  public void setHelperAddress(Vector helperAddress){

    _ifIp._helperIpAddr = helperAddress;
  }

  public void setHelperAddress(String helperAddress){

    _ifIp._helperAddress = helperAddress;
  }

  //This method will check for config values of
  //either ifname or strifname to instantiate
  //the appropriate interface type.
  static L3Interface checkL3Interface(CmdValues cv, InterfaceModel im)
  {
    // "ifname" wins over "strIfName"; with neither key, no interface is built.
    String intfName = null;


    if(cv.containsKey("ifname"))
      intfName = cv.getValue("ifname");

    else if(cv.containsKey("strIfName"))
      intfName = cv.getValue("strIfName");

    if(intfName == null)
      return null;

    // Order of tests matters: vlan first, then Ethernet-type names split into subinterface or
    // routed port, then loopback, else L3Other. Each subclass receives cv for its own population.
    if(IfName.isVlanIntf(intfName))
      return new SVI(intfName, cv, im);

    else if(IfName.isEthernetTypeIntf(intfName)){

      if( IfName.isSubIntfType(intfName) )
        return new SubInterface(intfName, cv, im);
      else
        return new RoutedPort(intfName, cv, im);
    }
    else if(IfName.isLoopbackIntf(intfName))
      return new LoopBack(intfName, cv, im);

    else
      return new L3Other(intfName, cv, im);

  } //End method checkL3Interface


  public static void validateMTU( int m ) throws DiceException
  {
    // Inclusive range: 1499 and 9217 are rejected, 1500 and 9216 accepted; the two Integers fill
    // the message placeholders.
    if( m < MIN_ETHERNET_MTU || m > 9216 )
      throw new DiceException("MTU value is invalid. MTU should be between {0,number,integer} and {1,number,integer}.",
                              new Integer(MIN_ETHERNET_MTU), new Integer(9216) );
  }

  //This method will check all the validation for IP address
  // and mask assignment.
  // for:
  //     Cannot assign interface with class D or E.
  //     Cannot assign interface same as broadcast,nor subnet address
  //     Mask Validation:
  public void validateSetPrimIpAddrAndMask(String ipAddr, String mask)
  throws DiceException
  {
	  
    // Empty input is rejected before parsing so the user gets a "specify" message rather than an
    // "invalid" one.
    if( ( ipAddr == null || ipAddr.length() == 0 ) )
      throw new DiceException("Specify an IP address for interface {0}.", _name);

    if( (mask == null || mask.length() == 0) )
      throw new DiceException("Specify a network mask for interface {0}.", _name);

    IPAddress addr = null;
    // Any parse exception is rethrown as a DiceException naming the value and the interface.
    try{
      addr  = new IPAddress( ipAddr );
    }
    catch( Exception ex ){
      throw new DiceException("IP address \"{0}\" on interface {1} is invalid.", ipAddr, _name);
    }

    Netmask netmask = null;
    try{
      netmask    = new Netmask( mask );
    }
    catch( Exception ex ){
      throw new DiceException("Network mask \"{0}\" on interface {1} is invalid.", mask, _name);
    }


    AddressMask addrMask = new AddressMask(addr,netmask);

    validateSetPrimIpAddrAndMask(addrMask);
  }

  //This method will check all the validation for IP address
  // and mask assignment.
  // for:
  //     Cannot assign interface with class D or E.
  //     Cannot assign interface same as broadcast,nor subnet address
  //     Mask Validation:
  public void validateSetPrimIpAddrAndMask(AddressMask addrMask)
  throws DiceException
  {

    // Failures surface as exceptions, so the boolean result is ignored; subnet overlap is checked
    // separately by checkSubnetOverlap.
    isValidHostAddress(addrMask);

    if(Env.verbose && Descr.tracePortsApi){
      Log.println("validateSetPrimIpAddrAndMask: " + addrMask + " is valid host address. checking for subnet overlap with other intfs");
    }

  }

  public void isValidHostAddress(AddressMask addrMask ) throws DiceException
  {
    isValidHostAddress(addrMask, _name );
  }

  /**
   * A null addrMask passes; otherwise the result is true or an exception. A non-null addrMask must
   * carry a non-null address and mask. The checks run in order: WILD_ANY and ALL_1S addresses,
   * WILD_ANY mask, ALL_1S mask off loopbacks, illegal mask, subnet and broadcast, class, loopback
   * address.
   */
  public static boolean isValidHostAddress(AddressMask addrMask, String name ) throws DiceException
  {
    if( addrMask != null ){
      IPAddress addr = addrMask._ipAddr;
      Netmask mask = addrMask._mask;
      String intfName = name;

      if( addr.equals( IPAddress.WILD_ANY ) )
        throw new DiceException( "IP address {0} for interface {1} is invalid.", addr.toString(), intfName);
      if( addr.equals( IPAddress.ALL_1S ) )
        throw new DiceException( "IP address {0} for interface {1} is invalid.", addr.toString(), intfName);

      if( mask.equals( IPAddress.WILD_ANY ) )
        throw new DiceException( "Network mask {0} for interface {1} is invalid.", mask.toString(), intfName);

      //an all-ones mask is only allowed on loopback interfaces
      if( !IfName.isLoopbackIntf( intfName ) && mask.equals( IPAddress.ALL_1S ) )
          throw new DiceException( "Network mask {0} for interface {1} is invalid.", mask.toString(), intfName);

      if (!Netmask.isLegalNetmask(mask))
        throw new DiceException( "Network mask {0} for interface {1} is invalid.", mask.toString(), intfName);

      if( mask.getMaskLength() < 31 ){
        //subnet and broadcast address checks only apply below /31
        if( addr.equals( addr.getSubnet(mask) ) )
          throw new DiceException( "Cannot assign interface {0} with a subnet address {1}.", intfName, addr.toString());

        if( addr.equals( addr.getBroadcastAddr( mask ) ) )
          throw new DiceException( "Cannot assign interface {0} with a broadcast address {1}.", intfName, addr.toString());
      }

      //class D/E address
      if( !addr.isClassAorBorC() )
        throw new DiceException( "Cannot assign interface {0} with an address {1} that is neither class A nor class B nor class C address.", intfName, addr.toString());

      if (addr.isLoopbackAddr())
        throw new DiceException( "Loopback address {0} cannot be assigned to interface {1}.", addr.toString(), intfName);

    }
    return true;
  }

  public boolean checkSubnetOverlap(AddressMask addrMask) throws DiceException
  {
      // Returns true without consulting _ifIp when the mask, its address or its netmask is
      // missing.
      if( addrMask != null && addrMask._ipAddr != null && addrMask._mask != null ){

        if(Env.verbose && Descr.tracePortsApi){
          Log.println("checkSubnetOverlap: checking for intf " + _name);
        }
        return _ifIp.checkSubnetOverlap( addrMask );
      }
      return true;
  }

  public static AddressMask validateAddrMaskSyntax( String addr, String mask) throws DiceException
  {
    // Whitespace-only input is rejected here, unlike validateSetPrimIpAddrAndMask, which checks
    // only length.
    if( ( addr == null || addr.trim().length() == 0 ) )
      throw new DiceException("Specify an IP address.");

    if( (mask == null || mask.trim().length() == 0) )
      throw new DiceException("Specify a network mask.");

    IPAddress ipaddr = null;

    try{
      ipaddr  = new IPAddress( addr );
    }
    catch( Exception x ){
      throw new DiceException("IP address \"{0} \" is invalid.", addr );
    }
    Netmask netmask = null;

    try{
      netmask    = new Netmask( mask );
    }
    catch( Exception x ){
      throw new DiceException("Network mask \"{0}\" is invalid.", mask );
    }

    // Only syntax is checked; pair it with isValidHostAddress for host rules.
    return new AddressMask(ipaddr,netmask);
  }

  public String getHelperAddress() {
      return _ifIp._helperAddress ;
  }

  public Vector getHelperAddressVector() {
      // Returns the stored Vector itself; removeHelperAddress and clearHelperAddress mutate the
      // same object and need it non-null.
      return _ifIp._helperIpAddr ;
  }

  public void removeHelperAddress(String ip) {
    // Removes only the first element equal to ip; an absent value leaves the Vector unchanged.
    _ifIp._helperIpAddr.remove(ip);
  }

  public void clearHelperAddress() {
	  _ifIp._helperIpAddr.clear(); 
  }
  
}
