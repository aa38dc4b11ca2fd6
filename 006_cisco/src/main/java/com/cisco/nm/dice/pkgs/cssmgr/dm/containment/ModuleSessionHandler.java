package com.cisco.nm.dice.pkgs.cssmgr.dm.containment;

import com.cisco.nm.dice.Env;
import com.cisco.nm.lib.scope.SerializedTableRegExpParser;
import com.cisco.nm.lib.scope.SerializedTableRegExpParserDef;

import java.io.InputStream;
import java.util.Enumeration;
import java.util.Vector;

/**
 * The Class ModuleSessionHandler implements SerializedTableRegExpParserDef.
 * It stores the following information of modules: 
 * Weight, Power, Slot Number, Sub Slot Number, Module Name. It parses the module part
 * of the output of CLI "show chassis session-processors".
 */
public class ModuleSessionHandler implements SerializedTableRegExpParserDef
{
	
	/** Regular expression for Module properties. */
	public final static String _1 = 
		"\\s+(\\S+\\s+\\S+)\\s+(\\d+)\\s+(\\d+)\\s+(\\d+)\\s+(\\d+).*";
	
	/** Name of the module retrieved from the Device. */
	public String _moduleName;
	
	/** Slot Number. */
	public int _slotNumber;

	/** Sub Slot Number. */
	public int _subSlotNumber;
	
	/** Weight of the module. */
	public int _weight;
	
	/** Power of the module. */
	public int _power;

	/** Reference to the ContainmentController. */
	ContainmentController containmentController;
	
	/** Reference to the Chassis. */
	Chassis chassis;
	
	/**
	 * Blank constructor used as the parser definition.
	 */
	public ModuleSessionHandler(){}
	
	/**
	 * Constructor to initialize containmentController and chassis reference.
	 * 
	 * @param containmentController         Reference to ContainmentController. 
	 */
	public ModuleSessionHandler(ContainmentController containmentController){
		this.containmentController = containmentController;
		// The chassis is captured here, so it must already be built; ShowChassisSessionProcessor
		// waits for the verbose request before creating this handler.
		this.chassis = this.containmentController._chassis;
	}
	
	/**
	 * Parses the data available in InputStream. Each block represents the information 
	 * about the module. All the info available in the block is saved using the 
	 * regular expression.
	 * 
	 * @param in 			Data to be parsed.
	 */
	public void accept(InputStream in) throws Exception{
		try{
			SerializedTableRegExpParser parser = 
				new SerializedTableRegExpParser(new ModuleSessionHandler());
			// The groups of _1, in order, are a two-word name, slot, sub slot, weight and power; a
			// row "  A B 2 1 15 40" gives slot 2, sub slot 1, weight 15, power 40.
			Vector v = parser.parse(in);
			for(Enumeration e=v.elements(); e.hasMoreElements();){
				this.consume(e.nextElement());
			}	
		}
		catch(Exception e){
			// Exceptions are printed only under Env.debug; rows consumed before the failure keep
			// their values.
			if(Env.debug)
				e.printStackTrace();
		}
	}
	
	/**
	 * Look up the Module already in the Chassis, by slot number for a modular chassis
	 * or by sub slot number for a fixed one, and set its weight and power. 
	 * 
	 * @param o 			Reference to ModuleSessionHandler.
	 */
	public void consume(Object o){
		ModuleSessionHandler data = (ModuleSessionHandler) o;
		Module module = null;
		if(chassis.isModular()) {
			// The module must already be in the chassis; a row for a missing slot is skipped.
			module = chassis.getModule(data._slotNumber);
			if(module == null)
				return;
			module._subSlotNumber = data._subSlotNumber;
			module._weight = data._weight;
			module._power = data._power;
		}else {
			// A fixed chassis is looked up by sub slot, and its sub slot number is left unchanged.
			module = chassis.getModule(data._subSlotNumber);
			module._weight = data._weight;
			module._power = data._power;
		}	
	}

}
