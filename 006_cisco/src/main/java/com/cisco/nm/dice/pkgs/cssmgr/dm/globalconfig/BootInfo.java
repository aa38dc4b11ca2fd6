/*
 * Holds one boot entry, tagged "primary" or "secondary": a boot file, a boot type with its FTP or
 * network argument, and a config path. It also produces the CLI command values that turn one entry
 * into another. Both constructors start every field at "None" or empty with boot type none; only
 * the one taking a string sets the tag. generateBootInfoCmds picks the keyword from the two tags
 * and from whether the active or passive form is wanted. generateCmds then compares field groups
 * and emits one CmdValues per changed group, using the values of the entry passed in.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.globalconfig;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.cssmgr.dm.Util;
import com.cisco.nm.util.Cloner;
import com.cisco.nm.xms.cliparser.CmdValues;

import java.io.Serializable;
import java.util.Vector;

/**
 * This object is used to store data for primary and secondary boot 
 * All the boot info attributes are stored in this object one for 
 * primary and the other for secondary depending upon the type.
 */


public class BootInfo implements Serializable
{
    /**
     * A name's position in this array is the boot type's numeric value, used by both lookup
     * methods; for example, "boot-via-ftp" sits at index 2.
     */
    public static final String Boot_Type []={
    	"none",
   		"boot-via-disk",
    	"boot-via-ftp",
    	"boot-via-network"
	};
    
	public static final BootType DEFAULT_BOOT_TYPE = BootType.none;
	public static final String DEFAULT_BOOT_FILE = "None";
	
	protected String _bootFile;
	protected BootType _bootType;
	protected String _configPath;
	protected String _ftpArg;
	protected String _networkArg;
	String _type;
	
	private static final int MAX_CONFIG_LENGTH = 64;

	public BootInfo()
	{
		_bootFile = DEFAULT_BOOT_FILE;
		_bootType = DEFAULT_BOOT_TYPE;
		_ftpArg = DEFAULT_BOOT_FILE;
		_networkArg = DEFAULT_BOOT_FILE;
		_configPath = "";
	}
	public BootInfo(String type)
	{
		_type = type;
		_bootFile = DEFAULT_BOOT_FILE;
		_bootType = DEFAULT_BOOT_TYPE;
		_ftpArg = DEFAULT_BOOT_FILE;
		_networkArg = DEFAULT_BOOT_FILE;
		_configPath = "";
	}
	public String getBootFile()
	{
		return _bootFile;
	}
	
	public void setBootFile(String file)
	{
		_bootFile = file;
	}
	
	
	public BootType getBootType()
	{
		return _bootType;
	}
	
	
	/**
	 * This assigns directly, so unlike the BootType overload it never resets the FTP and network
	 * arguments.
	 */
	public void setBootType(String type)
	{
	    _bootType = lookup(type);
	}
	
	public void setBootType(BootType type)
	{
		_bootType = type;
		// Switching to disk sets both arguments back to "None", so generateCmds compares them as
		// defaults.
		if (type.equals(BootType.disk))
		{
			_networkArg = DEFAULT_BOOT_FILE;
			_ftpArg = DEFAULT_BOOT_FILE;
		}
	}
	
	public String getBootTypeArgument()
	{
		// Only the argument that matches the current type is reported; disk and none yield an
		// empty string.
		if (_bootType.equals(BootType.ftp))
		{
			return _ftpArg;
		}
		else if (_bootType.equals(BootType.network))
		{
			return _networkArg;
		}
		else
		{
			return "";
		}
	}
	
	public void setBootTypeArgument(String arg) throws DiceException
	{
		// "None" is refused for the FTP and network types; for any other type the argument is
		// ignored without error.
		if (arg.equals (DEFAULT_BOOT_FILE) && (_bootType.equals(BootType.ftp) ||
				   _bootType.equals(BootType.network)))
		{
			throw new DiceException("Specify a valid FTP Record/Network." +
								    "\nYou must specify a valid argument for Boot type network/FTP." );
		}
		
		// Setting one argument puts the other back to "None", so after this call only the matching
		// argument holds the new value.
		if (_bootType.equals(BootType.ftp))
		{
			_networkArg = DEFAULT_BOOT_FILE;
			_ftpArg = arg;
		}
		else if (_bootType.equals(BootType.network))
		{
			_ftpArg = DEFAULT_BOOT_FILE;
			_networkArg = arg;
		}
	}
	
	
	public String getFTPArgument()
	{
		return _ftpArg;
	}
    
	public String getNetworkArgument()
	{
		return _networkArg;
	}
    
	public String getConfigPath()
	{
		return _configPath;
	}
    
	public void setConfigPath(String path) throws DiceException
	{
		// A null or empty path clears the setting instead of failing.
		if(path == null || path.length() == 0)
		{
			_configPath = "";
			return;
		}
		
		path = path.trim();
	
		// Length is checked after trimming and before Util.undoQuote; a trimmed path of 65
		// characters throws, while one of 64 passes.
		if (path.length() > MAX_CONFIG_LENGTH)
		{
			throw new DiceException("Specify a valid configuration path");
		}
		
		_configPath = Util.undoQuote(path);
	}
    
	
    public String getBootInfoType()
    {
            return _type;
    }
    
    public BootInfo cloneBootInfo()
    {
    	BootInfo clonedBootInfo = null;   	
    	
    	try
		{
    		// Any exception from Cloner.deepClone yields null, and Boot's setters store that null
    		// as it is.
    		clonedBootInfo  = (BootInfo)Cloner.deepClone(this);
		}
		catch (Exception e)
		{
			clonedBootInfo = null;
		}
    	
    	return clonedBootInfo;
    }
    
    /**
     * Searches by name; for example, "boot-via-network" is found at index 3 and
     * BootType.lookupEnum(3) is returned, while an unknown name falls back to none.
     */
    public BootType lookup(String type)
    {
    	for (int i=0; i<Boot_Type.length; i++)
    	{
    		if(Boot_Type[i].equals(type))
    		{
    			return BootType.lookupEnum(i);
    		}
    	}
    	return BootType.none;
    }
    
    public String lookup(BootType type)
    {
    	// Turns the entry's type back into the name sent in commands, using getValue as the index
    	// into Boot_Type.
    	return Boot_Type[type.getValue()];
    } 
    
    public Vector generateBootInfoCmds(BootInfo current, boolean active)
    {
        Vector cmds;
        
        if (active)
        {
            // The primary keyword is used only when both entries are tagged primary; any other
            // pairing, including mixed tags, builds secondary commands.
            if (_type.equalsIgnoreCase("primary") && current._type.equalsIgnoreCase("primary"))
            {
                cmds = generateCmds(current,null, "primary");
            }
            else
            {
                cmds = generateCmds(current,null, "secondary");
            }
        }
        else
        {
            // The passive form passes "passive" as the type, so each command starts with the
            // passive keyword and uses passive-prefixed value keys.
            if (_type.equalsIgnoreCase("primary") && current._type.equalsIgnoreCase("primary"))
            {
                cmds = generateCmds(current,"passive", "primary");
            }
            else
            {
                cmds = generateCmds(current,"passive", "secondary");
            }
        }
        
        return cmds;
    }
    
    // Method used to generate Boot Info commands
    private Vector generateCmds(BootInfo current, String type, String bootInfoType)
    {
        // Builds at most three commands, one each for the boot file, the boot type with its
        // arguments, and the config path, and returns null if none differs.
        Vector cmds = new Vector();
        CmdValues cv;
        String boottype;
        
        if (!_bootFile.equals(current._bootFile))
        {
            // With no type, the command starts with the primary or secondary keyword; with
            // "passive", that keyword follows as a value.
            if (type == null)
            {
                cv = new CmdValues(bootInfoType);
            }
            else
            {
                cv= new CmdValues("passive");
                cv.addValue(bootInfoType, bootInfoType);
            }
            
            cv.addValue("boot-file", "boot-file");
            
            // A change back to "None" gets action 2 with no value; any other file gets action 3
            // and its name, under a key chosen by form and keyword.
            if (!current._bootFile.equals(DEFAULT_BOOT_FILE))
            {
                if (type == null && bootInfoType.equals("primary"))
                {
                    cv.addValue("primaryBootFile", current._bootFile);
                }
                else if (type == null && bootInfoType.equals("secondary"))
                {
                    cv.addValue("secondaryBootFile", current._bootFile);
                }
                else if (type.equals("passive") && bootInfoType.equals("primary"))
                {
                    cv.addValue("passivePrimaryBootFile", current._bootFile);
                }
                else if (type.equals("passive") && bootInfoType.equals("secondary"))
                {
                    cv.addValue("passiveSecondaryBootFile", current._bootFile);
                }
                
                cv.setAction(3);
            }
            else
            {
                cv.setAction(2);
            }
            
            cmds.addElement(cv);
        }
        
        // A change to either argument also triggers this command, even when the boot type itself
        // is unchanged.
        if (!_bootType.equals(current._bootType) || 
            !_networkArg.equals(current._networkArg) ||
            !_ftpArg.equals(current._ftpArg))
        {
            if (type == null)
            {
                cv = new CmdValues(bootInfoType);
            }
            else
            {
                cv= new CmdValues("passive");
                cv.addValue(bootInfoType, bootInfoType);
            }
            
            cv.addValue("boot-type", "boot-type");
            
            boottype = lookup(current._bootType);
            
            if (!boottype.equals("none"))
            {
                if (type == null && bootInfoType.equals("primary"))
                {
                    cv.addValue("primaryBootType", boottype);
                }
                else if (type == null && bootInfoType.equals("secondary"))
                {
                    cv.addValue("secondaryBootType", boottype);
                }
                else if (type.equals("passive") && bootInfoType.equals("primary"))
                {
                    cv.addValue("passivePrimaryBootType", boottype);
                }
                else if (type.equals("passive") && bootInfoType.equals("secondary"))
                {
                    cv.addValue("passiveSecondaryBootType", boottype);
                }
                
                // The FTP and network arguments share the ftpRecord key; disk adds no argument.
                if (boottype.equals("boot-via-ftp"))
                {
                    cv.addValue("ftpRecord", current._ftpArg);
                }
                else if (boottype.equals("boot-via-network"))
                {
                    cv.addValue("ftpRecord", current._networkArg);
                }
                
                cv.setAction(3);
            }
            else
            {
                cv.setAction(2);
            }
            
            cmds.addElement(cv);
        }
        
        if (!_configPath.equals(current._configPath))
        {
            if (type == null)
            {
                cv = new CmdValues(bootInfoType);
            }
            else
            {
                cv= new CmdValues("passive");
                cv.addValue(bootInfoType, bootInfoType);
            }
            
            cv.addValue("config-path", "config-path");
            
            // An empty new path gets action 2 with no value; any other path is sent with action 3.
            if (current._configPath.length() != 0)
            {
                if (type == null && bootInfoType.equals("primary"))
                {
                    cv.addValue("primaryConfigPath", current._configPath);
                }
                else if (type == null && bootInfoType.equals("secondary"))
                {
                    cv.addValue("secondaryConfigPath", current._configPath);
                }
                else if (type.equals("passive") && bootInfoType.equals("primary"))
                {
                    cv.addValue("passivePrimaryConfigPath", current._configPath);
                }
                else if (type.equals("passive") && bootInfoType.equals("secondary"))
                {
                    cv.addValue("passiveSecondaryConfigPath", current._configPath);
                }
                
                cv.setAction(3);
            }
            else
            {
                cv.setAction(2);
            }
            cmds.addElement(cv);
        }
                
        
        // Returning null when nothing changed lets the caller skip the loop that appends these
        // commands.
        if (cmds.size()>0)
        {             
            return cmds;
        }
        else
        {
            return null;
        }
    }
    
}
