/*
 * Maps the "icmp-guard" interface command to and from the _isIcmpGuardEnable flag of a
 * VlanInterface. Parsing sets the flag from whether the command is the "no" form. The private
 * generateCLI turns the flag back into a bare "icmp-guard" CmdValues, using action 1 for true and
 * action 2 for false. Creation emits a command only for the false state. Modification emits a
 * command only when the flag flips.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.cli;

import com.cisco.nm.dice.pkgs.features.model.Command;
import com.cisco.nm.dice.pkgs.features.model.ModifiedObject;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.VlanInterface;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

public class IcmpGuardEnableCmd extends Command {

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

    // Any "icmp-guard" command is accepted regardless of its other values.
    if ( cmdName.equals ( "icmp-guard" )){
      // The "no" form sets the flag false, and the plain form sets it true.
      if(cmd.isNoCmd())
      {
        vlaninterface._isIcmpGuardEnable = false;
      }
      else
      {
        vlaninterface._isIcmpGuardEnable = true;
      }
      return true;
    }
    else
      return false;
  }

  // the action argument is ignored; the enable flag alone selects the action
  private CmdValues generateCLI(boolean enable, int action)
  {
	CmdValues command = new CmdValues("icmp-guard");
	if(enable)
	{
	  command.setAction(1);
	}
	else
	{
	  command.setAction(2);
	}
	
	return command;
 }
  
  
  public CmdValues generateCLIForCreation( ConfigValues cv, Object dataModel ) {
    VlanInterface vlaninterface;

    if ( cv == null || dataModel == null )
      return null;

    if ( ! ( dataModel instanceof VlanInterface ) )
      return null;

    vlaninterface = (VlanInterface)dataModel;
    
    // Only the false state yields a creation command: false gives action 2 through generateCLI,
    // and true gives null.
    if(vlaninterface._isIcmpGuardEnable != true)
    {
    	return generateCLI(vlaninterface._isIcmpGuardEnable, 1);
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

    // Both branches pass action 1, so the resulting action comes from the new flag alone: turning
    // it on gives action 1 and turning it off gives action 2; an unchanged flag gives null.
    if(cur._isIcmpGuardEnable && !prev._isIcmpGuardEnable){
    	return generateCLI(true, 1);
    }
    else if(!cur._isIcmpGuardEnable && prev._isIcmpGuardEnable){
      return generateCLI(false, 1);
    }
  	
  	return null;
  }
  
}
