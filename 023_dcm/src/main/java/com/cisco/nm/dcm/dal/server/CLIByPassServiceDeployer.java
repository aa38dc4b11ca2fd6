/*
 * Checks a CLICmdBlock of raw commands and sends it to a device. execute() first counts refused
 * commands, deciding on the first token of each command: it checks CLIOverruleCmd's allow and deny
 * list, then whether CLICmdFilter finds the token in the modeled grammar. If any command is
 * refused, it throws a DALCLIFilterException that carries the block and its recorded errors.
 * Otherwise deliver() opens a CmdDelivery with the deployer's credentials and picks a send method
 * by device type. The command "cli-pass-thru" skips filtering, and a non-null first entry in the
 * delivery result is treated as failure.
 */
package com.cisco.nm.dcm.dal.server;

import com.cisco.nm.dcm.cs.platform.log.Logger;
import com.cisco.nm.dcm.dal.common.CLICmdBlock;
import com.cisco.nm.dcm.dal.common.DALCLIDeliveryException;
import com.cisco.nm.dcm.dal.common.DALCLIFilterException;
import com.cisco.nm.dcm.dal.common.DALException;
import com.cisco.nm.dcm.dal.common.DALResponse;
import com.cisco.nm.dcm.dal.common.DBHandle;
import com.cisco.nm.dcm.dal.common.DeviceAccessCredential;
import com.cisco.nm.dcm.dal.common.DeviceType;
import com.cisco.nm.dcm.dal.transport.CmdDelivery;

import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Service deployer that sends a block of raw CLI commands to the target device.
 */
public class CLIByPassServiceDeployer extends ServiceDeployer
{
    CmdDelivery _cmdDelivery;
    
    CLICmdFilter _filter;
    
    static Logger logger = Logger.getLogger(CLIByPassServiceDeployer.class);
    /**
     * Constructor.
     */
    public CLIByPassServiceDeployer(String command,
    							Object argument,
                                String ipAddress,
                                String targetName,
                                DeviceType targetType,
                                DBHandle targetHandle,
                                DeviceAccessCredential deviceAccessCredential) throws DALException
    {
        super(command, argument, ipAddress, targetName, targetType, targetHandle, deviceAccessCredential);
       
       // Only a CLICmdBlock argument is accepted, which is what lets getCLICmdBlock() cast without
       // a check.
       if (argument == null || ! (argument instanceof CLICmdBlock))
       {
		  logger.error("argument must be type CLICmdBlock and cannot be null");
	   	  throw  new DALException("argument cannot be null");
       }
       
       // CLICmdFilter loads the grammar and throws DALException on failure, so the deployer cannot
       // be built without a grammar.
       _filter = new CLICmdFilter(); 
    }
    public CLICmdBlock getCLICmdBlock()
    {
    	return (CLICmdBlock)_argument;
    }
    public String[] getCliCommands()
    {
        if (_argument == null || ! (_argument instanceof CLICmdBlock))
        {
            // An empty array lets the filter loop and the delivery check treat a missing block as
            // zero commands.
            return new String[0];
        }
        return getCLICmdBlock().getCliCommands();
    }

    public DALResponse execute() throws DALException
    {
        int numOfInfringingCmd = getNumberofInfringingCmd();
        
        if (numOfInfringingCmd > 0)
        {
        	logger.debug("CLI by pass commands contains infringing commands:");
        	CLICmdBlock cmdBlock = getCLICmdBlock();
        	cmdBlock.setNumOfErrorCmds(numOfInfringingCmd);
        	cmdBlock.setErrorSource(CLICmdBlock.CLIErrorSource.FILTER);
        	DALException exception = new DALCLIFilterException();
			exception.setErrorData(cmdBlock);
			exception.setErrorDataType("com.cisco.nm.dcm.dal.common.CLICmdBlock");
			throw exception;        	
        }

        return deliver();
    }

    /**
     * Order per command: an ALLOW override skips the command even if it is modeled, DENY counts
     * it, otherwise a modeled head counts it. Each counted command also adds a CLIError with its
     * index to the block, so the count equals the errors added in this call.
     */
    public int getNumberofInfringingCmd()
    {
        // compares the filters
        if (_command.equalsIgnoreCase("cli-pass-thru"))
    	{
    		// bypass filter checking for modeled commands
    		return 0;
    	}
        
		String[] cliCmds = getCliCommands();
		
		CLICmdBlock cmdBlock = getCLICmdBlock();
        
        int numOfErrors = 0;
		for(int i=0;i< cliCmds.length;i++)
		{
			
		  // take the first token for command check
		  //some commands are denied already, let's handle them first (set in xml file)
		 
		  int perm = getCommandPermission(cliCmds[i]);
		  if (perm == CLIOverruleCmd.ALLOW)
		  {
		  	// overrule the miss from database
		  {
		  	logger.debug("command:" + cliCmds[i] + " is overrulled and allowed");
		  }
		   continue;
		  }
		  if (perm == CLIOverruleCmd.DENY)
		  {
		  	numOfErrors++;
		  	CLICmdBlock.CLIError error = new CLICmdBlock.CLIError(i,cliCmds[i],"command is overrided to be denied","");
		  	cmdBlock.addError(error);
		  	continue;
		  }
		  	
		  // Reached only for DONT_CARE, meaning the override file says nothing about this command
		  // head.
		  if (isCommandModeled(cliCmds[i]))
		  {
		  	numOfErrors++;
			CLICmdBlock.CLIError error = new CLICmdBlock.CLIError(i,cliCmds[i],"command is already modeled",
						"please use GUI to configure the feature");
		  	cmdBlock.addError(error);
		  }
		}
        return numOfErrors;
    }
    
    private boolean isCommandModeled(String cmd)
    {
    	StringTokenizer stok = new StringTokenizer(cmd);
    	// A blank or whitespace-only command has no head and is never treated as modeled.
    	if (!stok.hasMoreTokens())
    	{
    		return false;
    	}
    	String commandHead = stok.nextToken();
    	Vector matches = _filter.matchCmd(commandHead);
        
    	return (matches != null && matches.size()>0);
    }
    
    private int getCommandPermission(String cmd)
    {
    	StringTokenizer stok = new StringTokenizer(cmd); 
    	if (!stok.hasMoreTokens())
    	{
    		// Blank commands get DONT_CARE and then fail the modeled check too, so they never
    		// count as refused.
    		return CLIOverruleCmd.DONT_CARE;
    	}
    	String commandHead = stok.nextToken();
    	
		return CLIOverruleCmd.instance().getCommandPermission(commandHead);
		
    }
    
    public boolean 	isCSMWithDifferentFace(String[] cliCmds)
    {
	  // Only CAT6K targets are checked; any command containing the substring "module
	  // ContentSwitchingModule" makes this true.
	  if (_deviceType != DeviceType.CAT6K)
	  {
	  	// no need to compare
	  	return false;
	  }
	  if (cliCmds == null || cliCmds.length == 0)
      {
        return false;
      }
      // needs to check if it's any of the module commands
      for(String cmd:cliCmds)
      {
          if (cmd.indexOf("module ContentSwitchingModule") != -1)
          {
          	return true;
          }
      }
      return false;		
	}
    
    
    public DALResponse deliver() throws DALException
    {
    	DALCLIDeliveryException exc = null;
    	//gather information for delivery
		_cmdDelivery = new CmdDelivery(_mgmtIPAddress,
					                        -1,
					                        _platform,
					     			   getEffectiveTransportName(),
									   _username,
									   _password,
									   _enablePassword,
									   _targetName);
        // Config mode follows the block's write flag.
        _cmdDelivery.setConfigMode(getCLICmdBlock().isWriteOperation());
		String[] result = null;
        
        String[] cliCmds = getCliCommands();
        
        // An empty command list is rejected before anything is sent.
        if (cliCmds == null || cliCmds.length == 0)
        {
        	exc = new DALCLIDeliveryException();
			exc.setErrorData("no cli commands to send to the device");
			throw exc;
        }
        
        // CSS and CSM, plus CAT6K blocks that address the content switching module, use the
        // device-specific senders; all other types use the generic send().
        if (_deviceType == DeviceType.CSS)
		{
		  result = _cmdDelivery.sendForCSSDevice(cliCmds);
		}        
		else if (_deviceType == DeviceType.CSM)
		{
		  result = _cmdDelivery.sendForLegacyDevice(cliCmds);
		}        
		else if (isCSMWithDifferentFace(cliCmds))
		{
		  result = _cmdDelivery.sendForLegacyDevice(cliCmds);	
		}
		else
		{
		  result = _cmdDelivery.send(cliCmds);
		}
		
		
        logger.debug("result for each deliver:" + strArrayToString(result));
        // Only the first entry decides failure; when it is non-null, the whole array is flattened
        // into the exception's error data.
        if (result != null && result.length > 0 && (result[0] != null))
        {
        	exc = new DALCLIDeliveryException();
			exc.setErrorData(strArrayToString(result));
			exc.setErrorDataType("java.lang.String");
			throw exc;
        }
        return new DALResponse();
    }

    
    private String strArrayToString(String[] strs)
    {
    	// Each entry is followed by a newline; for example, {"a","b"} gives "a\nb\n", and null
    	// entries appear as "null".
    	String flatten = "";
    	if (strs == null || strs.length ==0)
    	{
    		return flatten;
    	}
    	for (int i = 0;i < strs.length; i++)
    	{
    		flatten += strs[i] + "\n";
    	}
    	return flatten;
    }
    /**
     * Output the contents of this object in string format.
     *
     * @return String object carrying values of this object.
     */
    public String toString()
    {
        StringBuffer buffer = new StringBuffer();
        
        buffer.append("################## CLIByPassServiceDeployer ###########\n");
        buffer.append(super.toString());
        buffer.append("\n");
        
        return (buffer.toString());
    }
    /**
     * Runs the filter and delivery for one command taken from args[1] against args[0]; the command
     * "cli-bypass" means filtering applies.
     */
    public static void main(String[] args)
    {
    	try
	    {
	    	CLIByPassServiceDeployer cliByPass = new CLIByPassServiceDeployer("cli-bypass", 
																			new CLICmdBlock(new String[]{args[1]},true),
	    	                                                              		args[0],
	        														      "Admin",
	            												              DeviceType.TRINITY_VIRTUAL_CONTEXT,
	                												      null,
	                												      new DeviceAccessCredential("admin","admin","admin"));
	        cliByPass.execute();
	    }
	    catch(Exception e)
	    {
	    	System.out.println("ERROR MESSAGE:" + e.getMessage());
	    }
    }
}
