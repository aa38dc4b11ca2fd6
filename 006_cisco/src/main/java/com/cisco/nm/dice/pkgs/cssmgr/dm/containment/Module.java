package com.cisco.nm.dice.pkgs.cssmgr.dm.containment;

import java.io.Serializable;

/**
 * The Class Module. Module represents a particular module. 
 * It is identified by its SlotNumber. It also has additional information about a
 * particular module which includes Type, Status, Serial Number, etc.
 */
public class Module implements Serializable 
{
	
	/** 
	 * Slot Number. For example: Slot 1, Slot 2 for a modular device.
	 */
	int _slotNumber;
	
	/** Sub Slot Number. */
	int _subSlotNumber;
	
	/** Type of the module. */
	String _type;
	
	/** Serial Number. */
	String _serialNumber;
	
	/** Status of the module. */
	String _status;
	
	/** Number of ports. */ 
	int _noOfPorts;
	
	/** Weight of the module. */
	int _weight;
	
	/** Power of the module. */
	int _power;
	
	/**
	 * Module constructor.
	 * 
	 * @param slotNumber				Slot number.
	 */
	public Module(int slotNumber) {
		// Sub slot, weight and power stay 0 until ModuleSessionHandler fills them from the
		// session-processors output.
		_slotNumber = slotNumber;		
	}
	
	/**
	 * Get the number of ports.
	 * 
	 * @return number of ports.
	 */
	public int getNoOfPorts() {
		return _noOfPorts;
	}
	
	/**
	 * Get the Power of the module.
	 * 
	 * @return power
	 */
	public int getPower() {
		return _power;
	}
	
	/**
	 * Get serial number.
	 * 
	 * @return serial number
	 */
	public String getSerialNumber() {
		return _serialNumber;
	}
	
	/**
	 * Get slot number.
	 * 
	 * @return slot number
	 */
	public int getSlotNumber() {
		return _slotNumber;
	}
	
	/**
	 * Set slot number.
	 * 
	 * @param number            Slot number.
	 *  
	 */
	public void setSlotNumber(int number) {
		// A Chassis keys modules by the slot they had when added, so changing it afterwards leaves
		// the module under its old key.
		_slotNumber = number;
	}
	
	/**
	 * Get status.
	 * 
	 * @return status
	 */
	public String getStatus() {
		return _status;
	}
	
	/**
	 * Get sub slot number.
	 * 
	 * @return sub slot number
	 */
	public int getSubSlotNumber() {
		return _subSlotNumber;
	}
	
	/**
	 * Get type.
	 * 
	 * @return type
	 */
	public String getType() {
		return _type;
	}
	
	/**
	 * Get weight.
	 * 
	 * @return weight
	 */
	public int getWeight() {
		return _weight;
	}
	
	/**
	 * toString method to get detailed information of the module.
	 * It includes Slot Number, Type, Serial NUmber, Weight, etc.
	 * 
	 * @return detailed formatted string information.
	 */
	public String toString(){
		StringBuffer buf = new StringBuffer();
		
		// Fields not yet filled print as null or 0.
		buf.append("Slot Number:" + _slotNumber);
		buf.append("\t");
		buf.append("Type:" + _type);
		buf.append("\n");
		buf.append("Serial Number:"+_serialNumber);
		buf.append("\tStatus:"+_status);
		buf.append("\n");
		buf.append("No of Ports:"+_noOfPorts);
		buf.append("\tWeight:"+_weight);
		buf.append("\tPower:"+_power);
	
		return buf.toString();
	}

}
