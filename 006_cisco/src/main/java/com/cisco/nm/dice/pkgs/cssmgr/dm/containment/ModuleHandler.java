package com.cisco.nm.dice.pkgs.cssmgr.dm.containment;

import com.cisco.nm.dice.transport.CliResponseHandlerIf;
import com.cisco.nm.dice.transport.Request;
import com.cisco.nm.lib.scope.SerializedTableRegExpParser;
import com.cisco.nm.lib.scope.SerializedTableRegExpParserDef;

import java.io.InputStream;
import java.util.Enumeration;
import java.util.Vector;

/**
 * The Class ModuleHandler implements SerializedTableRegExpParserDef and CliResponseHandlerIf.
 * For each Module it creates an instance of Module and stores the following parameters:
 * Slot Number, Type, Serial Number, Status and No of Ports. It parses the module part
 * of the output of CLI "show chassis verbose".
 */
public class ModuleHandler implements SerializedTableRegExpParserDef,
	CliResponseHandlerIf
	{
	
		
	/** Regular expression for Slot Number and Type. */
	public final static String _1=
	"(Module|Slot) Number:\\s+(\\d+)\\s+Type:\\s+(.*)";
		
	/** Receives the "Module" or "Slot" word matched by the first expression. */
	public String _dummy;
		
	/** Slot Number of the module. */
	public int _slotNumber;
		
	/** Type of the module. */
	public String _type;
		
	/** Regular expression for Serial Number and No of Ports. */
	public final static String _2=
	"Serial Number:\\s+(\\S+)\\s+Number of Ports:\\s+(\\d+)";
		
	/** Serial Number. */
	public String _serialNumber;
		
	/** Number of ports. */
	public int _noOfPorts;
		
	/** Regular expression for Status. */
	public final static String _4 = "Operational Status:\\s+(\\S+)";
		
	/** Status of the module. */
	public String _status;
		
	/** ContainmentController instance. */
	ContainmentController _containmentController;
		
	/** Request reference. */
	Request _request;
	
	/**
	 * Blank constructor used as the parser definition.
	 */
	public ModuleHandler(){}
		
	/**
	 * ModuleHandler constructor.
	 * 
	 * @param containmentController			The Reference to ContainmentController.
	 */
	public ModuleHandler(ContainmentController containmentController){
		_containmentController = containmentController;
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
			// A blank instance serves as the parser definition; the capture groups of _1, _2 and
			// _4 fill the public fields, which is why _dummy exists to take the first group of _1.
			SerializedTableRegExpParser parser = 
				new SerializedTableRegExpParser(new ModuleHandler());
			// Each element is a ModuleHandler holding one module's values.
			Vector v = parser.parse(in);
			for(Enumeration e=v.elements(); e.hasMoreElements();){
				this.consume(e.nextElement());
			}	
		}
		catch(Exception e){
			// Exceptions are printed and swallowed; modules consumed before the failure stay in
			// the chassis.
			e.printStackTrace();
		}
	}

	/**
	 * Create an instance of Module. Get the slot number from ModuleHandler reference 
	 * and then using the slot number add the modules into the Chassis. 
	 * 
	 * @param o 			Reference to ModuleHandler.
	 */
	public void consume(Object o){
		ModuleHandler data = (ModuleHandler) o;
		Module module = new Module(data._slotNumber);		
		module._serialNumber = data._serialNumber;
		module._noOfPorts = data._noOfPorts;
		module._type = data._type;
		module._status = data._status;
		// This requires _chassis to exist already; ShowChassisVerbose builds it before handing
		// over the module block. A repeated slot replaces the earlier module.
		_containmentController._chassis.addModule(module);
	}
	
	}
