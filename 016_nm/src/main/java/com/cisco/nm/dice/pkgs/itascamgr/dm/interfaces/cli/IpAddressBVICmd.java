/*
 * Maps the "ip address" command of a BVIInterface to and from its _ipAddress and _netmask fields.
 * Parsing reads the "BVIIP" and "BVINetmask" values. The private generateCLI writes the address
 * and mask strings back under the same keys in an "ip" CmdValues. Creation emits the pair when
 * both parts are set. Modification compares the current and backup pairs and emits either the new
 * pair with action 1 or the old pair with action 2.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.cli;

import com.cisco.nm.dice.pkgs.features.model.Command;
import com.cisco.nm.dice.pkgs.features.model.ModelUtil;
import com.cisco.nm.dice.pkgs.features.model.ModifiedObject;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.BVIInterface;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Netmask;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

public class IpAddressBVICmd extends Command {

  public boolean isMajor() {
    return false;
  }

  /**
   * Populate the BVIInterface data model from the CLI
   */
  public boolean populateDataModelFromCLI( Object dataModel, CmdValues cmd ) {
    BVIInterface vlaninterface;

    if ( dataModel == null || cmd == null )
      return false;

    if ( ! ( dataModel instanceof BVIInterface ) )
      return false;

    vlaninterface = (BVIInterface)dataModel;

    String cmdName = cmd.getCmdName();

    if ( cmdName == null )
      return false;

    // check to see if we have ip address retrun as true
    if ( cmdName.equals ( "ip" ) && cmd.containsKey ( "address" ) ) {
      // The "BVIIP" and "BVINetmask" keys must match those written by generateCLI so parsed and
      // generated commands round-trip.
      vlaninterface._ipAddress = new IPAddress ( cmd.getValue ( "BVIIP" ) );
      vlaninterface._netmask = new Netmask ( cmd.getValue ( "BVINetmask" ) );
      return true;
    }
    else
      return false;
  }

  private CmdValues generateCLI(ConfigValues cvs, String ipAddress, String mask, int action)
  {
	// Any null argument gives null, so an incomplete pair never produces a half-filled command.
	if(cvs == null || ipAddress == null || mask == null)
		return null;
	
	CmdValues command = new CmdValues("ip");
	command.addValue("address", "address");
	command.addValue("BVIIP", ipAddress);
	command.addValue("BVINetmask", mask);
	command.setAction(action);
	
	return command;
 }
  
  
  /* (non-Javadoc)
   * @see com.cisco.nm.dice.pkgs.features.model.Command#generateCLIForCreation(com.cisco.nm.xms.cliparser.ConfigValues, java.lang.Object)
   */
  public CmdValues generateCLIForCreation( ConfigValues cv, Object dataModel ) {
    BVIInterface vlaninterface;

    if ( cv == null || dataModel == null )
      return null;

    if ( ! ( dataModel instanceof BVIInterface ) )
      return null;

    vlaninterface = (BVIInterface)dataModel;
    
    // do we have valid ip address and netmask
    if(vlaninterface._ipAddress != null && vlaninterface._netmask != null)
    {
    	// Both parts must be set; an address without a mask, or the reverse, produces no creation
    	// command.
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

    if ( ! ( ( mo._current instanceof BVIInterface ) && ( mo._backup instanceof BVIInterface ) ) )
      return null;

    BVIInterface cur = (BVIInterface)mo._current;
    BVIInterface prev = (BVIInterface)mo._backup;

    // check for ip address and netmask change
    if(!ModelUtil.objectEqual(cur._ipAddress, prev._ipAddress) || !ModelUtil.objectEqual(cur._netmask, prev._netmask)){
    	// A complete current pair wins with action 1. Otherwise a complete backup pair is emitted
    	// with action 2. If neither pair is complete, control falls through to the final null.
    	// Example: current null/null and backup set give the backup strings with action 2.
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
