/*
 * Lazily created singleton that reads dal-cli-bypass.xml from the classpath into a map of command
 * name to type string. It classifies a command head as ALLOW, DENY or DONT_CARE. If loading
 * throws, the map stays null and every command is DONT_CARE.
 */
package com.cisco.nm.dcm.dal.server;

import com.cisco.nm.dcm.cs.platform.log.Logger;

import java.net.URL;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.configuration.Configuration;
import org.apache.commons.configuration.XMLConfiguration;

class CLIOverruleCmd
{
    private static CLIOverruleCmd instance;
    private Configuration config;
    
    //mapping of each command name to its permission type
    private Map mapper=null;
    
    private static final String BYPASS_FILE = "dal-cli-bypass.xml";
    
    private static final String COUNT="commands.command[@name]";
    private static final String COMMAND_PREFIX="commands.command";
    private static final String TYPE="[@type]";
    private static final String NAME="[@name]";
    
    //TYPE values
    public static final String ALLOWED_STR = "allowed";
    public static final int ALLOW = 0;
    public static final int DENY= 1;
    public static final int DONT_CARE = 2;
    
    static Logger logger = Logger.getLogger(CLIOverruleCmd.class);

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized CLIOverruleCmd instance()
    {
        if(instance == null)
            instance = new CLIOverruleCmd();
        return instance;
    }
    private CLIOverruleCmd()
    {
        try
        {
            URL url = getClass().getClassLoader().getResource(BYPASS_FILE);
            config = new XMLConfiguration(url);
            buildMap();
        }
        catch(Exception ex)
        {
        	
        	// The failure is only logged and printed; config and mapper stay null, and lookups
        	// answer DONT_CARE.
        	logger.debug("no bypass file:" + BYPASS_FILE + " defined");
            ex.printStackTrace();
        }
        	
    }
    public String getConfigFile()
    {
    	return BYPASS_FILE;
    }
    private String getTypeTag(int pos)
    {
    	// For example, pos 2 gives "commands.command(2)[@type]".
    	return COMMAND_PREFIX+"("+pos+")"+TYPE;
    }
    
    private String getCommandNameTag(int pos)
    {
    	return COMMAND_PREFIX+"("+pos+")"+NAME;
    }
    
    public Map getMapper()
    {
        return this.mapper;
    }
    
    public void setMapper(Map mapper)
    {
        this.mapper = mapper;
    }
    private void buildMap()
    {
        if (config == null)
        {
            return;
        }
        this.mapper = new HashMap();
        logger.debug("build map for file:" + BYPASS_FILE);
        // The list of name attributes gives the entry count; each index then reads that entry's
        // type and name.
        Collection types = config.getList(COUNT);
        if (types == null || types.size()==0)
        {
            return;
        }
       
       for (int i = 0;i < types.size(); i++)
       {
       	   String type = (String)config.getProperty(getTypeTag(i));
       	   String name = (String)config.getProperty(getCommandNameTag(i));
       	   if(name != null)
       	   {
	       	   if(type == null)
	       	   {
	       	   	// A command listed without a type is treated as allowed.
	       	   	type = ALLOWED_STR;
	       	   }
       		   // A name listed twice keeps the type of its last entry.
       		   this.mapper.put(name,type);
       	    }
       }
    }
    
    public int getCommandPermission(String name)
    {
    	logger.debug("command:" + name);
    	if(this.mapper == null)
        {
        	logger.debug("don't care");
            return DONT_CARE;
        }
        String type = (String)this.mapper.get(name);
        if (type == null)
        {
        	logger.debug("don't care and in the mapper");
        	return DONT_CARE;
        }
        // Matching is case-insensitive, so "Allowed" gives ALLOW; any other type string, such as
        // "denied", gives DENY.
        if(type.equalsIgnoreCase(ALLOWED_STR))
     	{
     		logger.debug("allow");
     		return ALLOW;
     	}
     	logger.debug("deny");
     	return DENY;
    }
}
