/*
 * Chooses the ServiceDeployer subclass from the command name, ignoring case, after checking that
 * the argument has the type that command needs. "service-deployment" takes ConfigEntries, and
 * "cli-bypass" and "cli-pass-thru" take a CLICmdBlock. A wrong or null argument raises
 * INPUT_ARGUMENT_ERROR, and an unknown or null command returns null. For "cli-pass-thru", the
 * factory fixes the transport and platform itself and passes only the block's command list.
 */
package com.cisco.nm.dcm.dal.server;

import com.cisco.nm.dcm.cs.platform.config.ConfigEntries;
import com.cisco.nm.dcm.dal.common.CLICmdBlock;
import com.cisco.nm.dcm.dal.common.DALErrorCode;
import com.cisco.nm.dcm.dal.common.DALException;
import com.cisco.nm.dcm.dal.common.DBHandle;
import com.cisco.nm.dcm.dal.common.DeviceAccessCredential;
import com.cisco.nm.dcm.dal.common.DeviceType;
import com.cisco.nm.dcm.dal.common.ProtocolType;

public class ServiceDeployerFactory {
    public static ServiceDeployer getServiceDeployer(
   String command, Object argument, String ipAddress, String targetName,
   DeviceType targetType, DBHandle targetHandle, DeviceAccessCredential deviceAccessCredential)
   throws DALException{
        if (command != null &&
      command.equalsIgnoreCase("service-deployment")){
            // instanceof is false for null, so a null argument takes the error branch as well.
            if (argument != null && argument instanceof ConfigEntries) {
                return  new ConfigDrivenServiceDeployer(command, argument,
              ipAddress, targetName, targetType, targetHandle, deviceAccessCredential);
            } else {
                throw new DALException("The argument should be instance of "+
                  "ConfigEntries, for the command:"+command, DALErrorCode.INPUT_ARGUMENT_ERROR);
            }
        } else if (command != null &&
         command.equalsIgnoreCase("cli-bypass")){
            if (argument != null && argument instanceof CLICmdBlock) {
                return  new CLIByPassServiceDeployer(command, argument, ipAddress, targetName, targetType, targetHandle, deviceAccessCredential);
            } else {
                throw new DALException("The argument should be instance of " +
                   "CLICmdBlock, for the command:"+command, DALErrorCode.INPUT_ARGUMENT_ERROR);
            }
        } else if (command != null &&
         command.equalsIgnoreCase("cli-pass-thru")){
            if (argument != null && argument instanceof CLICmdBlock) {

                // A fast-track block always uses HTTPS with "ItascaPlatform", whatever the
                // credential holds.
                if (((CLICmdBlock)argument).isFastTrack())
                    return  new CLIPassThruServiceDeployer(command, ((CLICmdBlock)argument).getCliCommands(),ipAddress, targetName, targetType, targetHandle, deviceAccessCredential,ProtocolType.HTTPS, "ItascaPlatform");
                else {
                  // A credential with no slot number uses "ItascaPlatform". A credential that has
                  // a slot number, or a null credential, gets "ios". Both cases use SSH.
                  boolean useItascaPlatform =  (deviceAccessCredential!= null && deviceAccessCredential.getSlotNumber() == null); 
                  String platNm;
                  if (useItascaPlatform){
                    platNm = "ItascaPlatform";
                  } else {
                    platNm = "ios";
                  }

                  return  new CLIPassThruServiceDeployer(command, ((CLICmdBlock)argument).getCliCommands(),ipAddress, targetName, targetType, targetHandle, deviceAccessCredential,  ProtocolType.SSH,
                                                       platNm);

                                                       }
            } else {
                throw new DALException("The argument should be instance of " +
                  "String array, for the command:"+command, DALErrorCode.INPUT_ARGUMENT_ERROR);
            }
        } else {
            // Callers must handle null for a command that matches none of the three names.
            return null;
        }
    }
}
