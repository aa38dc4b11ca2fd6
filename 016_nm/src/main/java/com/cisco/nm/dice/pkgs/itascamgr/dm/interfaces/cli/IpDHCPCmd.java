/*
 * Maps the "ip dhcp relay enable" interface command to and from the _enableDHCPRelay flag of a
 * VlanInterface. Parsing only ever sets the flag to true. The public generateCLI builds an "ip"
 * CmdValues with the "dhcp", "relay" and "enable" keywords, and only when its flag argument is
 * true. Creation therefore emits the command only for an enabled interface. Modification emits it
 * with action 1 when relay turns on and with action 2 when it turns off.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.cli;

import com.cisco.nm.dice.pkgs.features.model.Command;
import com.cisco.nm.dice.pkgs.features.model.ModifiedObject;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.VlanInterface;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

public class IpDHCPCmd extends Command {

        public boolean isMajor() {
                return false;
        }

        /**
         * Populate the VlanInterface data model from the CLI
         */
        public boolean populateDataModelFromCLI ( Object dataModel, CmdValues cmd ) {
                VlanInterface vlaninterface;

                if ( dataModel == null || cmd == null )
                        return false;

                if ( ! ( dataModel instanceof VlanInterface ) )
                        return false;

                vlaninterface = ( VlanInterface ) dataModel;

                String cmdName = cmd.getCmdName();

                if ( cmdName == null )
                        return false;

                // check to see if we have dhcp relay enable retrun as true
                if ( cmdName.equals ( "ip" ) && cmd.containsKey ( "dhcp" ) && cmd.containsKey ( "relay" ) && cmd.containsKey ( "enable" ) ) {
                    vlaninterface._enableDHCPRelay = true;
                    return true;
                } else 
                    return false;
        }

        /**
         * Unlike the other builders here it is public. It returns null both for a null
         * ConfigValues and for dhcpEn false.
         */
        public CmdValues generateCLI(ConfigValues cvs, boolean dhcpEn, int action ) {
      	 if(cvs == null)
      		 return null;
         
         CmdValues command = new CmdValues("ip");
         command.addValue("dhcp", "dhcp");
         command.addValue("relay", "relay");
         
         // When dhcpEn is false the partly filled command is dropped and null is returned, so
         // callers can only emit the enable form.
         if(dhcpEn) 
         {
            command.addValue("enable", "enable");
            command.setAction(action);
            return command;
         } else {
            return null;
         }          
       }


        /* (non-Javadoc)
         * @see com.cisco.nm.dice.pkgs.features.model.Command#generateCLIForCreation(com.cisco.nm.xms.cliparser.ConfigValues, java.lang.Object)
         */
        public CmdValues generateCLIForCreation ( ConfigValues cv, Object dataModel ) {
                VlanInterface vlaninterface;

                if ( cv == null || dataModel == null )
                        return null;

                if ( ! ( dataModel instanceof VlanInterface ) )
                        return null;

                vlaninterface = ( VlanInterface ) dataModel;

                // A false flag passes through to generateCLI, which returns null, so disabled
                // relay yields no creation command.
                return generateCLI(cv, vlaninterface._enableDHCPRelay, 1);
        }

        /* (non-Javadoc)
         * @see com.cisco.nm.dice.pkgs.features.model.Command#generateCLIForDeletion(com.cisco.nm.xms.cliparser.ConfigValues, java.lang.Object)
         */
        public void generateCLIForDeletion ( ConfigValues cv, Object dataModel ) {
        }

        /* (non-Javadoc)
         * @see com.cisco.nm.dice.pkgs.features.model.Command#generateCLIForModification(com.cisco.nm.xms.cliparser.ConfigValues, com.cisco.nm.dice.pkgs.features.model.ModifiedObject)
         */
        public CmdValues generateCLIForModification ( ConfigValues cv, ModifiedObject mo ) {
                if ( cv == null )
                        return null;

                if ( ! ( ( mo._current instanceof VlanInterface ) && ( mo._backup instanceof VlanInterface ) ) )
                        return null;

                VlanInterface cur = ( VlanInterface ) mo._current;
                VlanInterface prev = ( VlanInterface ) mo._backup;

                // check for dhcp relay change
                if ( cur._enableDHCPRelay != prev._enableDHCPRelay ) {
                    // Turning relay off passes true with action 2, because passing false to
                    // generateCLI would return null instead of a command.
                    if ( cur._enableDHCPRelay ) 
                        return generateCLI(cv, cur._enableDHCPRelay, 1);
                    else
                        return generateCLI(cv, true, 2);

                }
                
                return null;
          }
  
}
