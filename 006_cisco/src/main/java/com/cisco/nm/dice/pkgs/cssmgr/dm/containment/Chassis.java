package com.cisco.nm.dice.pkgs.cssmgr.dm.containment;

import com.cisco.nm.util.IntSet;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * The Class Chassis. It represents the attributes of the Chassis. Chassis is a 
 * collection of all the modules. For example Module 1, Module 2 etc.
 */
public class Chassis implements Serializable 
{
	
	/** Name of the system. */
	String _sysName; 
	
	/** SW Version. */
	String _swVersion; 
	
	/** Serial number. */
	String _serialNumber; 
	
	/** Base MAC address. */
	String _baseMACAddr;
	
	/** Number of modules. */
	int _noOfModules; 
	
	/** Number of power supplies. */
	int _noOfPowerSupplies; 
	
	/** Number of fans. */
	int _noOfFans; 
	
	/** Total weight. */
	int _totalWeight;
	
	/** Number of active modules. */
	int _noOfActiveModules;
	
	/** Store all the Modules installed in the Chassis. */
	Hashtable _modules;
	
	/** Flag to determine whether its a Modular or a Fixed Chassis. */
	boolean _isModular;
	
	/**
	 * Chassis constructor. Invokes init and setModular.
	 *
	 * @param sysName             The name of the system.
	 */
	public Chassis(String sysName)
	{
		// The name decides the chassis kind, so it must be set before setModular runs; a null name
		// throws from indexOf there.
		_sysName = sysName;
		this.init();
		this.setModular();
	}
	
	/**
	 * Initialize the hashtable that stores all the Chassis modules.
	 */
	public void init() 
	{		
		// Calling init again discards every module added so far.
		_modules = new Hashtable();
	}
	
	/**
	 * Determine is the box is modular or fixed. By default all are modular, except
	 * CSS11501
	 */
	public void setModular()
	{
		// _isModular starts false, so a name containing "11501" leaves the chassis fixed; this
		// method never sets it back to false.
		if(_sysName.indexOf("11501") == - 1)
		{
			_isModular = true;
		}
	}
	
	/**
	 * Add a new Module to the collection of Modules.
	 * 
	 * @param module             Module to be added to the collection.
	 */
	public void addModule(Module module){
		// Modules are keyed by slot number, so a second module with the same slot replaces the
		// first. Changing a module's slot after adding it does not rekey the entry.
		_modules.put(new Integer(module._slotNumber), module);
	}
	
	/**
	 * Get the module with specified slot Number.
	 * 
	 * @param modNum             Slot Number of the Module
	 * 
	 * @return the requested Module if present; otherwise returns null.
	 */
	public Module getModule(int modNum){		
		return (Module) _modules.get(new Integer(modNum));
	}
	
	/**
	 * Get the number of modules installed in the chassis
	 * 
	 * @return the number of modules
	 */
	public int getNoOfModules(){
		// This counts the stored modules, which can differ from _noOfModules as reported by the
		// device.
		return _modules.size();
	}
	
	/**
	 * Get the Base MAC address.
	 * 
	 * @return the Base MAC address.
	 */
	public String getBaseMACAddr() {
		return _baseMACAddr;
	}
	
	/**
	 * Get the Chassis type.
	 * 
	 * @return <code>true</code> if it is a Modular Chassis, otherwise <code>false</code>. 
	 */
	public boolean isModular() {
		return _isModular;
	}
	
	/**
	 * Get all the modules installed in the Chassis, sorted by slot number.
	 * 
	 * @return the array of Modules.
	 */
	public Module[] getModules(){
		Enumeration eKeys = _modules.keys();
		int[] keys = new int[_modules.size()];
		int index = 0;
		while(eKeys.hasMoreElements()){
			keys[index++] = ((Integer)eKeys.nextElement()).intValue();
		}
		// Hashtable keys come back in no fixed order, hence the sort; keys 3, 1, 2 yield the
		// modules for slots 1, 2, 3.
		Arrays.sort(keys);
		Module[] modules = new Module[keys.length];
		for(int i=0; i<keys.length; i++){
			modules[i] = this.getModule(keys[i]);			
		}
		return modules;
	}
	
	/**
	 * Get the number of Active Modules installed in the Chassis.
	 * 
	 * @return the number of Active Modules.
	 */
	public int getNoOfActiveModules() {
		return _noOfActiveModules;
	}
	
	/**
	 * Get number of Fans.
	 * 
	 * @return the number of Fans.
	 */
	public int getNoOfFans() {
		return _noOfFans;
	}
	
	/**
	 * Get the number of Power Supplies
	 * 
	 * @return the number of Power Supplies.
	 */
	public int getNoOfPowerSupplies() {
		return _noOfPowerSupplies;
	}
	
	/**
	 * Get the serial number. 
	 * 
	 * @return the serial number.
	 */
	public String getSerialNumber() {
		return _serialNumber;
	}
	
	/**
	 * Get the Software Version of the device.
	 * 
	 * @return the Software Version.
	 */
	public String getSwVersion() {
		return _swVersion;
	}
	
	/**
	 * Get the system name.
	 * 
	 * @return the system name.
	 */
	public String getSysName() {
		return _sysName;
	}
	
	/**
	 * Get the total weight of the chassis.
	 * 
	 * @return the total weight.
	 */
	public int getTotalWeight() {
		return _totalWeight;
	}
	
	/**
	 * Get the Slot/Module Numbers of the SSL Modules.
	 * 
	 * @return the slot numbers of the SSL Modules, or null if there are none.
	 */
	public int[] getSSLModuleNums(){
		
		/** Returns multiple slot numbers if there are multiple SSL Modules. */
		IntSet slotNumbers = new IntSet();
		Module[] modules = this.getModules();
		for(int i=0; i<modules.length; i++){
			// This is a substring match, so any type containing "SSL" counts.
			if(modules[i].getType().indexOf("SSL") != -1){				
				slotNumbers.add(modules[i].getSlotNumber());
			}
		}
		// Callers get null, not an empty array, when no SSL module is present.
		if(slotNumbers.isEmpty()) return null;
		else return slotNumbers.toArray();
	}
	
	/**
	 * Get the slot number of the module.
	 * 
	 * @param type      Type of the Module.
	 * 
	 * @return the Slot number of the Module, or 0 if not found.
	 */
	public int getModuleNumber(String type){		
		Module[] modules = this.getModules();
		for(int i=0; i<modules.length; i++){
			// This is an exact match; the lowest slot wins when several modules share a type.
			if(modules[i].getType().equals(type)){
				return modules[i].getSlotNumber();
			}
		}
		// 0 also means not found, so a module in slot 0 cannot be told apart from no match.
		return 0;
	}
	
	/**
	 * toString method which provides the information of the chassis and its modules.
	 * It includes sysName, SW Version, Serial number, etc. All these attribute
	 * values are separated by \t and \n.
	 * 
	 * @return detailed information of the chassis. 
	 */
	public String toString()
	{
		StringBuffer buf = new StringBuffer();
		
		buf.append("sysName:" + _sysName);
		buf.append("\t");
		buf.append("swVersion:" + _swVersion);
		buf.append("\n");
		buf.append("serialNumber:" + _serialNumber);
		buf.append("\t");
		buf.append("BASE MAC Addr:" + _baseMACAddr);		
		buf.append("\n");
		// This prints the count parsed from the device, not getNoOfModules().
		buf.append("noOfModules:" + _noOfModules);
		buf.append("\t");
		buf.append("noOfPowerSupplies:" + _noOfPowerSupplies);
		buf.append("\n");
		buf.append("noOfFans:" + _noOfFans);
		buf.append("\tTotal weight:" + _totalWeight);
		buf.append("\tNo of Active Modules:" + _noOfActiveModules);
		buf.append("\n\n");
		// Modules print in Hashtable order, not by slot.
		for (Enumeration e = _modules.elements(); e.hasMoreElements();)
		{
			buf.append(((Module)e.nextElement()).toString());
			buf.append("\n\n");
		}
		return buf.toString();
	}
}
