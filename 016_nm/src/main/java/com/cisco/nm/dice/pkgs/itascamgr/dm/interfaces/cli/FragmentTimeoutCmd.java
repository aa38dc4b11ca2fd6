/*
 * Maps the "fragment ... timeout" interface setting between parsed CLI values and the
 * _reAssemblyTimeout field of a VlanInterface. Parsing stores the "reAssemblyTimeout" token in the
 * field. Creation and modification build a "fragment" CmdValues carrying the "timeout" keyword
 * through the private generateCLI. A field value of -1 counts as unset, so creation then emits
 * nothing. When the current value becomes -1, modification emits the backup value with action 2.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.cli;

import com.cisco.nm.dice.pkgs.features.model.Command;
import com.cisco.nm.dice.pkgs.features.model.ModifiedObject;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.VlanInterface;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

public class FragmentTimeoutCmd extends Command {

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

    // The "timeout" key selects this handler among "fragment" commands; without it the method
    // returns false.
    if ( cmdName.equals ( "fragment" ) && cmd.containsKey ( "timeout" ) ){
      vlaninterface._reAssemblyTimeout = new Integer( cmd.getValue ( "reAssemblyTimeout" ) );
      return true;
    }
    else
      return false;
  }

  /**
   * Unlike the other fragment builders there is no range check, so any int, including 0 or a
   * negative value other than the -1 callers filter, is written out.
   */
  private CmdValues generateCLI(int timeout, int action)
  {
	CmdValues command = new CmdValues("fragment");
	command.addValue("timeout", "timeout");
	command.addValue("reAssemblyTimeout", timeout + "");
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
    
    // Only a value other than -1 yields a creation command.
    if(vlaninterface._reAssemblyTimeout != -1)
    {
    	return generateCLI(vlaninterface._reAssemblyTimeout, 1);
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

    // Example: backup 5 and current -1 give generateCLI(5, 2); backup -1 and current 10 give
    // generateCLI(10, 1).
    if(cur._reAssemblyTimeout != prev._reAssemblyTimeout){
    	if(cur._reAssemblyTimeout != -1)
    		return generateCLI(cur._reAssemblyTimeout, 1);
    	else
    		return generateCLI(prev._reAssemblyTimeout, 2);
    }
  	
  	return null;
  }
  
}
