package com.cisco.nm.xms.xdi.ags.distribution;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Properties;

/**
 * This is a class that stores all the details associated with a Module,
 * including the software upgrade details and custom module attributes.
 * Most of the fields in this class are self explanatory.
 */
public class Module {    
	public String moduleNumber;           
    public String moduleName;                
    public HostStatusType hostStatus;                
    public boolean isSwitchOverRequired;                
    public String nextActiveHost;                  
    public String moduleClass;                
    public boolean hasFlash;                
    public String hostName;
    public String moduleSlotNumber;
    ArrayList _upgradeDetails = new ArrayList();
    
    /**
     * Only replaces an existing entry and never grows the list. An index outside 0..size-1 returns
     * false instead of throwing.
     */
    public boolean setSwUpgrade(int index, SoftwareUpgrade su)
    {
    	try{
    	_upgradeDetails.set(index, su);
    	}
    	catch(IndexOutOfBoundsException e)
    	{
    		return false;
    	}
    	return true;
    }
    
    /**
     * Appends, so the order of calls sets the index order.
     */
    public void addSwUpgrade(SoftwareUpgrade su)
    {
    	_upgradeDetails.add(su);
    }
    
    
    public int getSoftwareCount()
    {
    	return _upgradeDetails.size();
    }
    
    public SoftwareUpgrade getSoftwareUpgrade(int index)
    {
    	// A bad index throws IndexOutOfBoundsException, unlike setSwUpgrade.
    	return (SoftwareUpgrade)_upgradeDetails.get(index);
    }
    
    /**
     *     To get an array representation of SoftwareUpgrade details
     * @return
     *     An array of SoftwareUpgrades
     */
    public SoftwareUpgrade[] toArray()
    {
        SoftwareUpgrade moduleSoftware[] = 
        	(SoftwareUpgrade[])_upgradeDetails.toArray(new SoftwareUpgrade[_upgradeDetails.size()]);
        return moduleSoftware;
    }
    public void setSwitchOverStatus(String switchover)
    {    	
    	// Case-insensitive: "YES" or "Yes" sets true and anything else false. A null argument
    	// throws NullPointerException.
    	if (switchover.toLowerCase().equals("yes"))
    	{
    		isSwitchOverRequired = true;
    	}
    	else
    	{
    		isSwitchOverRequired = false;
    	}
    }
    
    private Properties _moduleAttributes = new Properties();	// For custom module attributes.
    
    /**
     * This is to get the Module Attributes for the given key... this value which is
     * returned will be value in the key,value pair.
     * @param attribKey
     * 		Key to get the value for.
     * @return
     * 		Value for the given module attribute key
     */
    public String getModuleAttribute(String attribKey) 
    {
    	return _moduleAttributes.getProperty(attribKey);
    }
    
    /**
     * This is to add/set the module attribute for the given key which can be retrieved
     * using getModuleAttribute API for that specific key.
     * @param attribKey
     * 		Key for the attribute.
     * @param attribVal
     * 		Value for the attribute.
     */
    public void addModuleAttribute(String attribKey, String attribVal) 
    {
    	this._moduleAttributes.setProperty(attribKey, attribVal);
    }
    
    /**
     * This is to set ModuleAtribute for this particular instance of the Module
     * @param attrib
     * 		Properties having the attribute key/values 
     */
    public void setModuleAttributes(Properties attrib)
    {
    	// Keeps the given object itself, so later changes to attrib show here. A null argument
    	// makes the attribute getters throw.
    	this._moduleAttributes = attrib;
    }
    
    /**
     * This is to get the module attribute keys..
     * Keys are returned as array - will return null if no keys are available
     * @return
     * 		String array containing attribute keys
     */
    public String[] getModuleAttribKeys()
    {
    	// keys() lists only directly set keys and skips any defaults held by the Properties.
    	Enumeration e = _moduleAttributes.keys();
    	ArrayList keyList = new ArrayList();
    	while(e.hasMoreElements())
    	{
    		keyList.add((String)e.nextElement());
    	}
    	if(keyList.isEmpty())
    	{
    		// Returns null, not an empty array, when there are no attributes.
    		return null;
    	}
    	return (String[])keyList.toArray(new String[keyList.size()]);
    }
}
