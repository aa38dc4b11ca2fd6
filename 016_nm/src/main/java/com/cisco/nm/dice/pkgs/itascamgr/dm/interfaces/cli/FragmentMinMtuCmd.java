/*
 * Maps the "fragment ... min-mtu" interface setting between parsed CLI values and the
 * _fragmentMinMtu field of a VlanInterface. Parsing stores the "fragmentMinMtu" token in the
 * field, and the creation and modification paths rebuild a "fragment" CmdValues from it through
 * the private generateCLI. A field value of -1 counts as unset, so creation then returns null.
 * When the current value becomes -1, modification emits the backup value with action 2.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.cli;

import com.cisco.nm.dice.pkgs.features.model.Command;
import com.cisco.nm.dice.pkgs.features.model.ModifiedObject;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.VlanInterface;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

public class FragmentMinMtuCmd extends Command {

  public boolean isMajor() {
    return false;
  }

  public boolean populateDataModelFromCLI( Object dataModel, CmdValues cmd ) {
    VlanInterface vlaninterface;

    if ( dataModel == null || cmd == null )
      return false;

    if ( ! ( dataModel instanceof VlanInterface ) )
      return false;

    vlaninterface = (VlanInterface)dataModel;

    String cmdName = cmd.getCmdName();

    if ( cmdName == null )
      return false;

    // Both the "fragment" name and the "min-mtu" key are required; otherwise the model is left as
    // it was and false is returned.
    if ( cmdName.equals ( "fragment" ) && cmd.containsKey ( "min-mtu" ) ){
      vlaninterface._fragmentMinMtu = new Integer( cmd.getValue ( "fragmentMinMtu" ) );
      return true;
    }
    else
      return false;
  }

  private CmdValues generateCLI(int value, int action)
  {
 	// Negative values give null; 0 is accepted and written as the string "0".
 	if(value < 0 || value > Integer.MAX_VALUE)
		return null;
	
	CmdValues command = new CmdValues("fragment");
	command.addValue("min-mtu", "min-mtu");
	command.addValue("fragmentMinMtu", value + "");
	command.setAction(action);
	
	return command;
 }
  
  
  public CmdValues generateCLIForCreation( ConfigValues cv, Object dataModel ) {
    VlanInterface vlaninterface;

    if ( cv == null || dataModel == null )
      return null;

    if ( ! ( dataModel instanceof VlanInterface ) )
      return null;

    vlaninterface = (VlanInterface)dataModel;
    
    // -1 is skipped, so an interface with no min-mtu produces no creation command.
    if(vlaninterface._fragmentMinMtu != -1)
    {
    	return generateCLI(vlaninterface._fragmentMinMtu, 1);
    }
    
    return null;
  }

  public void generateCLIForDeletion( ConfigValues cv, Object dataModel ) {
  }

  public CmdValues generateCLIForModification( ConfigValues cv, ModifiedObject mo ) {
    if ( cv == null )
      return null;

    if ( ! ( ( mo._current instanceof VlanInterface ) && ( mo._backup instanceof VlanInterface ) ) )
      return null;

    VlanInterface cur = (VlanInterface)mo._current;
    VlanInterface prev = (VlanInterface)mo._backup;

    // Example: backup 100 and current -1 give generateCLI(100, 2); backup -1 and current 200 give
    // generateCLI(200, 1); equal values give null.
    if(cur._fragmentMinMtu != prev._fragmentMinMtu){
    	if(cur._fragmentMinMtu != -1)
    		return generateCLI(cur._fragmentMinMtu, 1);
    	else
    		return generateCLI(prev._fragmentMinMtu, 2);
    }
  	
  	return null;
  }
  
}
