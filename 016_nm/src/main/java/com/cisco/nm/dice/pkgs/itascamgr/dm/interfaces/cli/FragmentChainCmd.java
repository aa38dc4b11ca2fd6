/*
 * Maps the "fragment ... chain" interface setting between parsed CLI values and the
 * _fragmentMaxChain field of a VlanInterface. Parsing copies the "fragmentMaxChain" token into the
 * field. Creation and modification turn the field back into a "fragment" CmdValues through the
 * private generateCLI builder, which also range-checks the value. A field value of -1 counts as
 * unset here, so creation then emits nothing, and a change to -1 emits the previous value with
 * action 2.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.cli;

import com.cisco.nm.dice.pkgs.features.model.Command;
import com.cisco.nm.dice.pkgs.features.model.ModifiedObject;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.VlanInterface;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

public class FragmentChainCmd extends Command {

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

    // Both the command name and the "chain" key must be present; a "fragment" command without
    // "chain" returns false and leaves the model untouched.
    if ( cmdName.equals ( "fragment" ) && cmd.containsKey ( "chain" ) ){
      vlaninterface._fragmentMaxChain = new Integer( cmd.getValue ( "fragmentMaxChain" ) );
      return true;
    }
    else
      return false;
  }

  private CmdValues generateCLI(int value, int action)
  {
 	// Values outside 5..256 give null, so 4 or 300 produce no command and the public callers
 	// return that null as well.
 	if(value < 5 || value > 256)
		return null;
	
	CmdValues command = new CmdValues("fragment");
	command.addValue("chain", "chain");
	command.addValue("fragmentMaxChain", value + "");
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
    
    // Only a set value is emitted, always with action 1.
    if(vlaninterface._fragmentMaxChain != -1)
    {
    	return generateCLI(vlaninterface._fragmentMaxChain, 1);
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

    // Example: backup 24 and current -1 give generateCLI(24, 2); backup -1 and current 40 give
    // generateCLI(40, 1); equal values emit nothing.
    if(cur._fragmentMaxChain != prev._fragmentMaxChain){
    	if(cur._fragmentMaxChain != -1)
    		return generateCLI(cur._fragmentMaxChain, 1);
    	else
    		return generateCLI(prev._fragmentMaxChain, 2);
    }
  	
  	return null;
  }
  
}
