package com.cisco.nm.dice.pkgs.cssmgr.dm.containment;

import com.cisco.nm.dice.transport.CliResponseHandlerIf;
import com.cisco.nm.lib.scope.Scope;
import com.cisco.nm.lib.scope.SimpleRegExpParser;
import com.cisco.nm.util.Helper;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Vector;

/**
 * The Class ShowChassisVerbose implements CliResponseHandlerIf and extends SimpleRegExpParser.
 * It persists the following information: Product Name, Software Version, Serial Number 
 * No of Modules, No of Power Supplies and No of Fans. It uses CLI "show chassis verbose"
 * to retrieve the information.
 */
public class ShowChassisVerbose extends SimpleRegExpParser implements CliResponseHandlerIf
{
	/** Product Name. */
	public String _prdtName;

	/** Regular expression for Product Name. */
	public final static String _prdtName_RE = "Configuration for\\s+(.*):";

	/** Software Version number of the device. */
	public String _swVersion;

	/** Regular expression for SW Version. */
	public final static String _swVersion_RE = 
		"Product Name:\\s+\\S+\\s+\\S+\\s+SW Version:\\s+(.*)";

	/** Serial Number of the device. */
	public String _serialNumber;

	/** Regular expression for Serial Number..*/
	public final static String _serialNumber_RE = 
		"Serial Number:\\s+(\\S+)\\s+Base Mac Address:.*";

	/** Base MAC Address of the device. */
	public String _baseMACAddr;

	/** Regular expression for Base MAC Address. */
	public final static String _baseMACAddr_RE =
	"Serial Number:\\s+\\S+\\s+Base Mac Address:\\s+(\\S+)";

	/** Number of Modules. */
	public int _noOfModules;

	/** Regular expression for No of Modules. */
	public final static String _noOfModules_RE =
		"Module\\(s\\) Found:\\s+(\\d+)";

	/** Number of Power Supplies. */
	public int _noOfPowerSupplies;

	/** Regular expression for No of Power Supplies. */
	public final static String _noOfPowerSupplies_RE = 
		"Power Supplies\\(s\\) Found:\\s+(\\d+)";

	/** Number of fans. */
	public int _noOfFans;

	/** Regular expression for No of fans. */
	public final static String _noOfFans_RE = "Fan\\(s\\) Found:\\s+(\\d+)";

	/** Reference to the ContainmentController. */
	transient ContainmentController _containmentModel;

	/** 
	 * Blank constructor.
	 */
	public ShowChassisVerbose(){}

	/** 
	 * ShowChassisVerbose constructor.
	 * 
	 * @param containmentModel        Reference to ContainmentController
	 */
	public ShowChassisVerbose(ContainmentController containmentModel){
		_containmentModel = containmentModel;
	}

	/**
	 * Parses the chassis block, builds the chassis and hands the module block to a ModuleHandler.
	 * 
	 * @param in    Data to be parsed.
	 */
	public void accept(InputStream in) throws Exception{

		try{
			Vector blocks = this.split(in);
			if(null == blocks) return;
			// Only one chassis/module pair is ever produced.
			String[] blockPair = (String[])blocks.elementAt(0);
			InputStream chassisBlock = new ByteArrayInputStream(blockPair[0].getBytes());
			InputStream moduleBlock = new ByteArrayInputStream(blockPair[1].getBytes());
			// This fills the public fields from the chassis block through the *_RE expressions.
			this.load(chassisBlock);
			// The chassis is built before the module block is parsed, because ModuleHandler adds
			// modules to _chassis.
			this.accept();
			ModuleHandler moduleHandler = new ModuleHandler(_containmentModel);
			moduleHandler.accept(moduleBlock);
		}
		catch(Exception e){			
			// Exceptions are printed and swallowed, so the controller can be left with no chassis
			// or a partial one.
			e.printStackTrace();
		}							
	}

	/**
	 * Splits the data into a chassis block, ending at the "Fan(s) Found:" line,
	 * and a module block holding the remaining lines. 
	 * 
	 * @param in               Data to be split.
	 * 
	 * @return a Vector with each array element holding complete information of a block.
	 */
	private Vector split(InputStream in) throws Exception{
		BufferedReader br = new BufferedReader(new InputStreamReader(in));
		Vector retval = new Vector();
		String[] buffer = new String[2];
		int moduleNumber = 0;
		String block = "";
		for(String line = Scope.readFirstLine(br); (null != line); 
			line = br.readLine()){
			// The fan line closes the chassis block and stays in it; a fan line with nothing
			// before it is dropped. Everything after it forms the module block.
			if(line.startsWith("Fan(s) Found:")){
				if(!Helper.isEmpty(block)){
					block += line+"\n";
					buffer[0] = block;
					block = "";
				}
			}
			else if(!Helper.isEmpty(line.trim())) block += line + "\n";
		}
		// If nothing follows the fan line, the Vector is empty and accept fails at elementAt(0).
		if(!Helper.isEmpty(block)){
			buffer[1] = block;
			retval.addElement(buffer);
		}
		return retval;
	}

	/**
	 * Saves the information into a new chassis.
	 */
	public void accept() throws Exception{
		// This replaces any earlier chassis and its modules. _prdtName becomes the system name,
		// which decides isModular; a null name makes the Chassis constructor throw, caught below
		// and rethrown.
		try{

			//create a chassis object and add to controller
			_containmentModel._chassis = new Chassis(_prdtName);

			_containmentModel._chassis._swVersion = _swVersion;
			_containmentModel._chassis._serialNumber = _serialNumber;
			_containmentModel._chassis._baseMACAddr = _baseMACAddr;
			_containmentModel._chassis._noOfModules = _noOfModules;
			_containmentModel._chassis._noOfPowerSupplies = _noOfPowerSupplies;
			_containmentModel._chassis._noOfFans = _noOfFans;

		}
		catch(Exception e){			
			e.printStackTrace();
			throw e;
		}
	}
}
