/*
 * Maps the "ip df" interface command to and from the _ipdftype field of a VlanInterface. Parsing
 * turns the "dftype" text into an IpDfType constant. The private generateCLI writes the type's
 * toString() text back under "dftype" in an "ip" CmdValues. Creation emits the type when it is
 * set. Modification distinguishes four cases by which of the current and backup types are null,
 * emitting the current type with action 1 or the backup type with action 2.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.cli;

import com.cisco.nm.dice.pkgs.features.model.Command;
import com.cisco.nm.dice.pkgs.features.model.ModelUtil;
import com.cisco.nm.dice.pkgs.features.model.ModifiedObject;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.IpDfType;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.VlanInterface;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

public class IpDfCmd extends Command {

  public boolean isMajor() {
    return false;
  }

  /**
   * Populate the VlanInterface data model from the CLI
   */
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

    // check to see if we have ip df retrun as true
    if ( cmdName.equals ( "ip" ) && cmd.containsKey ( "df" ))
    {
      IpDfType ipdftype=null;
      String type = cmd.getValue("dftype");
   
      // Only "allow" and "clear" are recognised; any other text leaves ipdftype null, which is
      // still stored and still returns true.
      if(type.equals("allow"))
         ipdftype = IpDfType.allow;
      else if(type.equals("clear"))
         ipdftype = IpDfType.clear;

      // This assignment runs even when no constant matched, so an unrecognised type clears an
      // earlier value.
      vlaninterface._ipdftype = ipdftype;
      return true;
    }
    else
    {
      return false;
    }
  }

  /* (non-Javadoc)
   * @see com.cisco.nm.dice.pkgs.features.model.Command#generateCLIForCreation(com.cisco.nm.xms.cliparser.ConfigValues, java.lang.Object)
   */
  public CmdValues generateCLIForCreation( ConfigValues cv, Object dataModel ) {
    VlanInterface vlaninterface;

    if ( cv == null || dataModel == null )
      return null;

    if ( ! ( dataModel instanceof VlanInterface ) )
      return null;

    vlaninterface = (VlanInterface)dataModel;

    // A null type means no df setting, so creation returns null.
    if(vlaninterface._ipdftype != null)
    { 
      String type = vlaninterface._ipdftype.toString(); 
      if( type != null )
        return generateCLI(type, 1);
    }

    return null;
  }

  /* (non-Javadoc)
   * @see com.cisco.nm.dice.pkgs.features.model.Command#generateCLIForDeletion(com.cisco.nm.xms.cliparser.ConfigValues, java.lang.Object)
   */
  public void generateCLIForDeletion( ConfigValues cv, Object dataModel ) {
  }

  /**
   * No check is made on type; the caller supplies the text, and type+"" turns a null into the
   * string "null".
   */
  private CmdValues generateCLI(String type, int action){
    CmdValues command = new CmdValues("ip");
    command.addValue("df", "df");
    command.addValue("dftype", type+"");
    command.setAction(action);

    return command;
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

    String currtype; 
    String backuptype; 

    // Both types null: nothing to emit.
    if(cur._ipdftype == null)
    {
      if(prev._ipdftype == null)
      {
        return null;
      }
      else
      {
         backuptype = prev._ipdftype.toString();
         if( backuptype != null || backuptype.length() != 0 )
         {
            return generateCLI(backuptype, 2);
         }

        return null;
      }
    }
    else if( prev._ipdftype == null)
    {
      currtype = cur._ipdftype.toString(); 
      if( currtype != null || currtype.length() != 0 )
      {
        return generateCLI( currtype, 1);
      }
  
      return null;
    }

    // Both types are set: compare their string forms rather than the constants.
    currtype = cur._ipdftype.toString(); 
    backuptype = prev._ipdftype.toString(); 
   
    // Example: backup "allow" and current "clear" differ, so the current type is emitted with
    // action 1; equal strings fall through to null.
    if(!ModelUtil.objectEqual(currtype, backuptype))
    {
      // An empty current string falls back to removing the backup type with action 2.
      if( currtype == null || currtype.length() == 0 )
      {
        return generateCLI(backuptype, 2);
      }
  
      return generateCLI( currtype, 1);
    }

    return null;
  }

}
