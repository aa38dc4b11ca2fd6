/*
 * Maps the "ip address" command of an interface to and from its _ipAddress and _netmask fields.
 * Parsing accepts any Interface and reads the "IP" and "Netmask" values. Generation requires a
 * VlanInterface, and the private generateCLI writes the pair back under the same keys in an "ip"
 * CmdValues. Creation emits the pair only when both parts are set. Modification emits the current
 * pair with action 1, or the backup pair with action 2 when the current pair is incomplete.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.cli;

import com.cisco.nm.dice.pkgs.features.model.Command;
import com.cisco.nm.dice.pkgs.features.model.ModelUtil;
import com.cisco.nm.dice.pkgs.features.model.ModifiedObject;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.Interface;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.VlanInterface;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Netmask;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

public class IpAddressCmd extends Command {

  public boolean isMajor() {
    return false;
  }

  /**
   * Populate the Interface data model from the CLI
   */
  public boolean populateDataModelFromCLI( Object dataModel, CmdValues cmd ) {
    Interface vlaninterface;

    if ( dataModel == null || cmd == null )
      return false;

    // The check here is for the Interface type, wider than the VlanInterface type required by the
    // generate methods.
    if ( ! ( dataModel instanceof Interface ) )
      return false;

    vlaninterface = (Interface)dataModel;

    String cmdName = cmd.getCmdName();

    if ( cmdName == null )
      return false;

    // check to see if we have ip address retrun as true
    if ( cmdName.equals ( "ip" ) && cmd.containsKey ( "address" ) ) {
      // The "IP" and "Netmask" keys are the ones generateCLI writes, so parsed and generated
      // commands use the same layout.
      vlaninterface._ipAddress = new IPAddress ( cmd.getValue ( "IP" ) );
      vlaninterface._netmask = new Netmask ( cmd.getValue ( "Netmask" ) );
      return true;
    }
    else
      return false;
  }

  private CmdValues generateCLI(ConfigValues cvs, String ipAddress, String mask, int action)
  {
	// Any null argument returns null, so no command is built with a missing address or mask.
	if(cvs == null || ipAddress == null || mask == null)
		return null;
	
	CmdValues command = new CmdValues("ip");
	command.addValue("address", "address");
	command.addValue("IP", ipAddress);
	command.addValue("Netmask", mask);
	command.setAction(action);
	
	return command;
 }
  
  
  /* (non-Javadoc)
   * @see com.cisco.nm.dice.pkgs.features.model.Command#generateCLIForCreation(com.cisco.nm.xms.cliparser.ConfigValues, java.lang.Object)
   */
  public CmdValues generateCLIForCreation( ConfigValues cv, Object dataModel ) {
    VlanInterface vlaninterface;

    if ( cv == null || dataModel == null )
      return null;

    // A model that is an Interface but not a VlanInterface produces no creation command even
    // though it can be populated.
    if ( ! ( dataModel instanceof VlanInterface ) )
      return null;

    vlaninterface = (VlanInterface)dataModel;
    
    // do we have valid ip address and netmask
    if(vlaninterface._ipAddress != null && vlaninterface._netmask != null)
    {
    	return generateCLI(cv, vlaninterface._ipAddress.toString(), vlaninterface._netmask.toString(), 1);
    }
    
    return null;
  }

  /* (non-Javadoc)
   * @see com.cisco.nm.dice.pkgs.features.model.Command#generateCLIForDeletion(com.cisco.nm.xms.cliparser.ConfigValues, java.lang.Object)
   */
  public void generateCLIForDeletion( ConfigValues cv, Object dataModel ) {
  }

  /* (non-Javadoc)
   * @see com.cisco.nm.dice.pkgs.features.model.Command#generateCLIForModification(com.cisco.nm.xms.cliparser.ConfigValues, com.cisco.nm.dice.pkgs.features.model.ModifiedObject)
   */
  public CmdValues generateCLIForModification( ConfigValues cv, ModifiedObject mo ) {
    if ( cv == null )
      return null;

    if ( ! ( ( mo._current instanceof VlanInterface ) && ( mo._backup instanceof VlanInterface ) ) )
      return null;

    VlanInterface cur = (VlanInterface)mo._current;
    VlanInterface prev = (VlanInterface)mo._backup;

    // check for ip address and netmask change
    if(!ModelUtil.objectEqual(cur._ipAddress, prev._ipAddress) || !ModelUtil.objectEqual(cur._netmask, prev._netmask)){
    	if(cur._ipAddress != null && cur._netmask != null){
    		return generateCLI(cv, cur._ipAddress.toString(), cur._netmask.toString(), 1);
    	}
    	else if(prev._ipAddress != null && prev._netmask != null) {
      		return generateCLI(cv, prev._ipAddress.toString(), prev._netmask.toString(), 2);
      	}
    }
  	
  	return null;
  }
  
}
