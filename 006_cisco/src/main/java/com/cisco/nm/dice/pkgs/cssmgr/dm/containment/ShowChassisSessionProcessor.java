package com.cisco.nm.dice.pkgs.cssmgr.dm.containment;

import com.cisco.nm.dice.Env;
import com.cisco.nm.dice.transport.CliResponseHandlerIf;
import com.cisco.nm.dice.transport.Request;
import com.cisco.nm.lib.scope.Scope;
import com.cisco.nm.lib.scope.SimpleRegExpParser;
import com.cisco.nm.util.Helper;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Vector;

/**
 * The Class ShowChassisSessionProcessor implements CliResponseHandlerIf and extends SimpleRegExpParser.
 * It persists the following information: Chassis Total Weight, Total Active Modules.
 * It uses CLI "show chassis session-processors" to retrieve the information. ModuleSessionHandler
 * instance is created to retrieve the module properties.
 */
public class ShowChassisSessionProcessor extends SimpleRegExpParser implements CliResponseHandlerIf{
	
	/** Chassis Total Weight. */
	public int _chassisTotalWt;
	
	/** Regular expression for Chassis Total Weight. */
	public final static String _chassisTotalWt_RE =
		"\\s+Chassis Total Weight:\\s+(\\d+).*";
	
	/** Total Number of Active Modules. */
	public String _totalActvModules;
	
	/** Regular expression for Total Number of Active Modules.. */
	public final static String _totalActvModules_RE =
		"\\s+SP Modules total[/]active:\\s+(.*)";
	
	/** Reference to the ContainmentController. */
	transient ContainmentController _containmentController;
	
	/** Reference to the Request. */
	Request request;
	
	/** 
	 * Blank constructor.
	 */
	public ShowChassisSessionProcessor(){}
	
	/** 
	 * ShowChassisSessionProcessor constructor.
	 * 
	 * @param containmentController    Reference to ContainmentController
	 * @param req  Request whose completion is awaited before parsing
	 */
	public ShowChassisSessionProcessor(ContainmentController containmentController, Request req){
		_containmentController = containmentController;
		request = req;
	}
	
	/**
	 * This method will create the instance of ModuleSessionHandler.
	 * 
	 * @param in    Data to be parsed.
	 */
	public void accept(InputStream in) throws Exception{
		
		try{
			// This blocks until the verbose request completes, so _chassis and its modules exist
			// before this handler touches them.
			request.waitForCompletion();
			// The first pair holds the chassis block and the module block.
			Vector blocks = this.split(in);
			if(null == blocks) return;
	        String[] blockPair = (String[])blocks.elementAt(0);
	        // On a fixed chassis the module rows are rewritten to carry the columns the module
	        // expression expects.
	        if(!_containmentController._chassis.isModular()) {
	        	blockPair[1] = proccesModuleInfo(blockPair[1]);
	        }
	        InputStream chassisBlock = new ByteArrayInputStream(blockPair[0].getBytes());
			InputStream moduleBlock = new ByteArrayInputStream(blockPair[1].getBytes());
			// This fills _chassisTotalWt and _totalActvModules from the chassis block.
			this.load(chassisBlock);
			_containmentController._chassis._totalWeight = _chassisTotalWt;
			// The text after the slash is kept, so "4/3" gives 3 active modules. A value without a
			// slash is parsed whole, since indexOf returns -1.
			int index = _totalActvModules.indexOf("/");
			_containmentController._chassis._noOfActiveModules = Integer.parseInt(
					_totalActvModules.substring(index+1).trim());
			ModuleSessionHandler moduleHandler = new ModuleSessionHandler(_containmentController);
			moduleHandler.accept(moduleBlock);
		}
		catch(Exception e){
			// Exceptions are printed only under Env.debug; values set before a failure keep them.
			if(Env.debug)
				e.printStackTrace();		
		}							
	}
	
	/**
     * Splits the data into blocks and based on the starting string it determines 
     * whether to create a new block instance. 
     * 
     * @param in               Data to be split.
     * 
     * @return a Vector with each array element holding complete information of a block.
     */
    private Vector split(InputStream in) throws Exception{
        BufferedReader br = new BufferedReader(new InputStreamReader(in));
        Vector retval = new Vector();
        String[] buffer = new String[2];
        String block = "";
        for(String line = Scope.readFirstLine(br); (null != line); 
        	line = br.readLine()){        	
        	// Each line containing "Name" saves the text gathered so far as the chassis block and
        	// starts the module block with that line; with no such line, buffer[0] stays null.
        	if(line.indexOf("Name") != -1){
        		buffer[0] = block;
                block = "";
                block += line + "\n";
        	}        		          
            else if(!Helper.isEmpty(line.trim())) block += line + "\n";
        }
        // If the last block is empty, the Vector comes back empty and elementAt(0) in accept
        // throws, which is caught there.
        if(!Helper.isEmpty(block)){
        	buffer[1] = block;
            retval.addElement(buffer);
        }
        return retval;
    }
    
    /**
	 * Get the slot/module number from the line containing the Number of Ports.
	 * 
	 * @param line             Line to be parsed which contains Number of Ports.
	 * 
	 * @return the module number.
	 */
	private int getModuleNumber(String line){		
		int index = line.lastIndexOf(" ");
		int colonIndex = line.indexOf(":");		
		String moduleSlotStr = line.substring(index+1, colonIndex);
		return Helper.intValue(
				moduleSlotStr.substring(0,moduleSlotStr.indexOf("/")));
	}

	/**
	 * Rewrite the module info of a fixed chassis so that every CSS module entry
	 * carries the extra columns expected by the module parser.
	 * 
	 * @param moduleInfo       Module block to be rewritten.
	 * 
	 * @return the rewritten module block, or an empty string if it has no CSS module.
	 */
	private String proccesModuleInfo(String moduleInfo) {
		String newString = "";
		// Null, blank, or text without "CSS" gives "", so no module rows get parsed.
		if(moduleInfo == null || moduleInfo.trim().length() == 0 || moduleInfo.trim().indexOf("CSS") == -1 )
			return newString;
		// This splits on single spaces; tokens are rejoined with no separator, so spacing around
		// each CSS token comes only from the inserted text.
		String [] arr = moduleInfo.split(" ");
		for(int i=0;i< arr.length; i++) {
			if(arr[i].startsWith("CSS")) {
				newString += " ";
				newString += arr[i];
				// The inserted text supplies the columns the module expression expects after the
				// name.
				newString += " B0     1   ";
			}else {
				newString += arr[i];
			}
		}
		return newString;
	}

}
