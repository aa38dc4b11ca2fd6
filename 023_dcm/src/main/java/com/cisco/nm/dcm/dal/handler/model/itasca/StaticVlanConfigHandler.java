/*
 * Applies configuration table entries for the "Staticvlan" table to the static VLAN map of an
 * AbstractStaticVlanModel in a DiceContainer. The create, update and delete overrides check the
 * entry, convert it with rmo2Dal and pass it to operStaticVlan with "add", "update" or "delete".
 * operStaticVlan finds or creates the StaticVlan keyed by the object id and copies the VLAN
 * numbers and IP attributes into it. It then removes the object from the map or stores it there.
 * Tracing goes through logit, gated by the shared dolog flag.
 */
package com.cisco.nm.dcm.dal.handler.model.itasca;

import com.cisco.nm.dcm.cs.platform.config.ConfigTableEntry;
import com.cisco.nm.dcm.cs.platform.log.Level;
import com.cisco.nm.dcm.cs.platform.log.Logger;
import com.cisco.nm.dcm.dal.common.ConfigErrorItem;
import com.cisco.nm.dcm.dal.handler.BaseConfigHandler;
import com.cisco.nm.dcm.dal.handler.DALConfigEntryTable;
import com.cisco.nm.dice.api.DiceContainer;
import com.cisco.nm.dice.pkgs.features.staticvlan.dm.AbstractStaticVlanModel;
import com.cisco.nm.dice.pkgs.features.staticvlan.dm.StaticVlan;
import com.cisco.nm.dice.pkgs.features.staticvlan.dm.StaticVlans;

import java.util.Map;

public class StaticVlanConfigHandler extends BaseConfigHandler {

	/**
	 * Single shared handler. The constructor is private, so the synchronized instance() is the
	 * only way to obtain one.
	 */
	private static StaticVlanConfigHandler instance;


	  static Logger logger = Logger.getLogger(StaticVlanConfigHandler.class);
    /** Boolean flag indicates whether log command execution */
    private static boolean dolog = false;


	//////////
	//
	// static methods
	//
	//////////

	public synchronized static StaticVlanConfigHandler instance() { 
		if (instance == null)  {
			if (dolog) logit("S-VLAN : new StaticVlanConfigHandler()");
			instance = new StaticVlanConfigHandler();
      }

		return instance;
		} 


	//////////
	//
	// Constructor
	//
	//////////
	
	private StaticVlanConfigHandler() {
    // Turns tracing on when the platform logger has debug enabled or the ZDOTDIR environment
    // variable is set. Nothing resets it, and this runs only at the one construction.
    if ((logger.isLogEnabled(Level.Debug)) || (System.getenv("ZDOTDIR") != null)) {
			// enable log
			dolog = true;
  		}
		} 



	//////////
	//
	// Protected methods
	//
	//////////


	@Override
	protected ConfigErrorItem create(DiceContainer diceContainer, ConfigTableEntry cmd, Map context) throws Exception { 
		// A null entry or a missing table name or object id returns an error item. Only the exact
		// table name "Staticvlan" reaches operStaticVlan; any other table returns null, which is
		// also the success result.
		if(dolog) logit("S-VLAN : config create()");
		ConfigErrorItem item = new ConfigErrorItem();

		if(cmd == null) {
			item.setErrorMessage("Cmd is null");
			return item;
			} 

		DALConfigEntryTable dal = DALConfigEntryTable.rmo2Dal(cmd);

		String table_name = dal.getTableName();


		if((table_name == null) || (dal.getObjectId() == null)) {
			item.setErrorMessage("table name or table value is null");
			return item;
			} 
		else if(dolog ) logit("S-VLAN : create() table: " + table_name );


		if(table_name.equals("Staticvlan")) return operStaticVlan(diceContainer, dal, "add");

		return null;	

		} 

	@Override
	protected ConfigErrorItem update(DiceContainer diceContainer, ConfigTableEntry cmd, Map context) throws Exception { 
		if(dolog ) logit("S-VLAN : config update()");
		ConfigErrorItem item = new ConfigErrorItem();

		if(cmd == null) {
			item.setErrorMessage("Cmd is null");
			return item;
			} 

		DALConfigEntryTable dal = DALConfigEntryTable.rmo2Dal(cmd);

		String table_name = dal.getTableName();


		if((table_name == null) || (dal.getObjectId() == null)) {
			item.setErrorMessage("table name or table value is null");
			return item;
			} 
		else if(dolog ) logit("S-VLAN : update() table: " + table_name );


		// Update finds the existing object by object id and overwrites only the attributes the
		// entry supplies.
		if(table_name.equals("Staticvlan")) return operStaticVlan(diceContainer, dal, "update");

		return null;	

		} 

	@Override
	protected ConfigErrorItem delete(DiceContainer diceContainer, ConfigTableEntry cmd, Map context) throws Exception { 
		if(dolog ) logit("S-VLAN : config delete()");
		ConfigErrorItem item = new ConfigErrorItem();

		if(cmd == null) {
			item.setErrorMessage("Cmd is null");
			return item;
			} 

		DALConfigEntryTable dal = DALConfigEntryTable.rmo2Dal(cmd);

		String table_name = dal.getTableName();


		if((table_name == null) || (dal.getObjectId() == null)) {
			item.setErrorMessage("table name or table value is null");
			return item;
			} 
		else if(dolog ) logit("S-VLAN : delete() table: " + table_name );


		// Delete still applies the entry's attributes to the found object before removing it from
		// the map.
		if(table_name.equals("Staticvlan")) return operStaticVlan(diceContainer, dal, "delete");

		return null;	

		} 


	//////////
	//
	// Private methods
	//
	//////////


   private ConfigErrorItem operStaticVlan(DiceContainer diceContainer, DALConfigEntryTable dal, String operation) {

		if(dolog ) logit("S-VLAN : operStaticVlan: " + operation );

		ConfigErrorItem item = new ConfigErrorItem();

		AbstractStaticVlanModel absModel =  diceContainer.getDataModel(AbstractStaticVlanModel.class);

      // Rechecks the object id because this method takes the converted entry directly; an empty id
      // is rejected just below.
      if (dal.getObjectId() == null) {
         item.setErrorMessage("StaticVlan is not set, it is null");
         return item;
		} 

		String name = dal.getObjectId();

      if ((name == null) || (name.length() == 0)) {
         item.setErrorMessage("StaticVlan name is not set, it is null");
         return item;
		} 

		// Add fails if the name is already present. Update and delete fail if the map is null or
		// has no entry under the name.
		StaticVlans currStaticVlans = absModel._StaticVlans;
		StaticVlan dm = null;

      if (operation.equals("add")) {
			if ((currStaticVlans != null) && (currStaticVlans.get(name) != null)) {
				item.setErrorMessage( "StaticVlan:" + name + " already exist, can not create the"
						 + "StaticVlan with the same name");
                return item;
				} 

			// create an new object.
			dm = new StaticVlan(name);
			} 
      else {		
			if(currStaticVlans == null) {
				item.setErrorMessage( "currStaticVlans is null." );
				return  item;
				} 

         if (currStaticVlans.get(name) == null) {
				item.setErrorMessage("StaticVlan:" + name + " not exist, can not " + operation + " the StaticVlan.");
				return  item;
				} 

			// get the existing object.	
			dm = currStaticVlans.get(name);
			} 

  		// get realvlan
		
		String val = dal.getAttributeValue("Realvlan");

		// An absent Realvlan leaves the value unchanged, and one present but blank, such as "  ",
		// sets -1. Otherwise the string is parsed, so "20" gives 20; a non-numeric value throws
		// NumberFormatException out of the handler.
		if((val == null)|| (val.trim().length()== 0)) {
			// clear the value when the attribute is present but empty
      	if (dal.containAttribute("Realvlan")) dm.setRealVlan(-1);
			} 
      else {
			int i = new Integer(val);
			dm.setRealVlan(i);
			} 


		// get mapped vlan 

		val = dal.getAttributeValue("Mappedvlan");

		// Mappedvlan follows the same three cases as Realvlan.
		if((val == null) || (val.trim().length()== 0)) {
			// clear the value when the attribute is present but empty
      	if (dal.containAttribute("Mappedvlan")) dm.setMappedVlan(-1);
			} 
      else {
			int i = new Integer(val);
			dm.setMappedVlan(i);
			} 


		// get mapped ip address.

		val = dal.getAttributeValue("Mappedipaddr");
      // Unlike the VLAN numbers, the IP fields are never cleared: an absent or empty value keeps
      // the previous one. A whitespace-only string is stored unchanged because no trim is applied.
      if ((val != null) && (val.length()!= 0)) dm.setMappedIpAddr(val);


		// get real ipaddress.
		
		val = dal.getAttributeValue("Realipaddr");
      if ((val != null) && (val.length()!= 0)) dm.setRealIpAddr(val);

		
		//real ip netmask.
		val = dal.getAttributeValue("Realipnetmask");
      if ((val != null) && (val.length()!= 0)) dm.setRealIpNetmask(val);

		// store in the map keyed by the mapped ip address, or remove the entry found by the name.
		if(dm != null) {
      	// Lookups above use the object id as the key, and delete removes the entry found under it.
      	// Add and update store under the mapped IP address, the key the model compares by; the
      	// name of a static VLAN is its mapped address.
      	if (operation.equals("delete"))
				absModel._StaticVlans.remove(name);
         else
			   absModel._StaticVlans.put(dm.getMappedIpAddr(), dm);
			} 

		// successful
      return null;

		} 

	/**
	 * Writes to stdout when ZDOTDIR is set and to the logger at debug level otherwise. Callers
	 * test dolog first, so no message text is built when tracing is off.
	 */
	private static void logit(String msg) {
      if (System.getenv("ZDOTDIR") == null) {
         logger.debug(msg);
      } else {
         System.out.println(msg);
      }
	}
}
