package com.cisco.nm.xms.xdi.ags.config;

import com.cisco.nm.xms.xdi.ags.containment.Module;

import java.io.File;
import java.util.Properties;

public interface ConfigOperatorIf {
    /**
     * Fetches configuration of the given type from the device.
     * @param local - a local file or directory
     * @param configType - a config type
     * @param fileType - file type
     * @param protocols - protocols to try
     * @param ftIn - transport status
     * @return status of the fetch operation
     * @throws ConfigTransportException if the fetch fails
     */
    public FetchStatus fetchConfig(File local,
				   ConfigType configType,
				   FileType fileType,
				   Protocol[] protocols,
				   TransportStatus ftIn)
	throws ConfigTransportException;
    /**
     * Updates the device configuration from a local file.
     * @param local - a local file
     * @param configType - a config type
     * @param fileType - file type
     * @param protocols - protocols to try
     * @param ftIn - transport status
     * @return commands and their outputs
     */
    public CommandOutputSet[] updateConfig(File local,
					   ConfigType configType,
					   FileType fileType,
					   Protocol[] protocols,
					   TransportStatus ftIn)
	throws ConfigTransportException;

    /**
     * Executes the command sets on the device.
     * @param commandSet - commands to execute
     * @param protocols - protocols to try
     * @return commands with their outputs
     */
    public CommandOutputSet[] executeCommands(CommandSet[] commandSet,
        Protocol[] protocols)
    throws ConfigTransportException;

    /**
     * Polls the device.
     */
    public PollInfo pollDevice(ConfigType configType,
			       FileType fileType,
			       long timeout)
	throws ConfigTransportException;


    /**
     * @return protocols supported by this configuration implementation
     */
    public Protocol[] getProtocols();
    public ConfigType[] getConfigTypes();
    /**
     * The file types can differ per ConfigType, so ask again for each type used.
     */
    public FileType[] getFileTypes(ConfigType t);
    public DeviceMode[] getDeviceModes();
    /**
     * Unlike the other listing methods, this one can fail with ConfigTransportException.
     */
    public Module[] getModules()
        throws ConfigTransportException;
    // turns persistence on
    public void persistenceOn();
    // turns persistence off
    public void persistenceOff();
    /**
     * Takes the same protocol list and TransportStatus arguments as the transfer methods, plus
     * free-form Properties for the operation.
     */
    public OperationStatus doOperation(MgmtOperation op,
				       Properties info,
				       Protocol[] prot,
				       TransportStatus ftIn)
	throws ConfigTransportException;

    /**
     * Takes no arguments and throws no checked exception, unlike doOperation.
     */
    public void operationDone();
}
