package com.cisco.nm.dice.pkgs.cssmgr.dm.system;

import com.cisco.nm.dice.transport.CliResponseHandlerIf;
import com.cisco.nm.lib.scope.Scope;
import com.cisco.nm.util.Helper;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Handler for "show system-resources" output. It splits the text into per-module blocks and passes
 * each pair to SysResourceHandler.
 */
public class ShowSysResource implements CliResponseHandlerIf {

	transient SystemController _systemModel; 
   
	public ShowSysResource(){	
	}
    
    /**
     * Replaces the controller's SysResource with a new empty one, so each parse starts from an
     * empty model.
     */
    public ShowSysResource(SystemController systemModel){
        _systemModel = systemModel;
        _systemModel._sysResource = new SysResource();
        
    }
    
    public void accept(InputStream in) throws Exception {
        
        // A module whose pair lacks one block is skipped and the others are still handed over.
        // Modules already handed over stay in the model.
        try{
            Hashtable blocks = split(in);
            if (null == blocks)
                return;
            
            // The keys are copied out and sorted because Hashtable enumeration order is
            // unspecified. Modules are then handed over in ascending module number.
            int [] intArray = new int[blocks.size()];
            
            // SysResourceHandler accepts input streams and builds in-memory model
            
            SysResourceHandler sysHandler = new SysResourceHandler(_systemModel._sysResource);

            Enumeration e = blocks.keys();
           int counter = 0;
                   
             while(e.hasMoreElements()){

                Integer intvalue = (Integer) e.nextElement();
                intArray[counter++] =intvalue.intValue(); 
             }
   
            Arrays.sort(intArray);
            
            for (int k = 0; k < intArray.length; k++){  
              try{
                
                // Each value holds two blocks: [0] is the system resources block and [1] is the
                // buffer statistics block.
                String []blockInput = (String [])blocks.get(new Integer(intArray[k]));
                
                InputStream  sysResBlock = new ByteArrayInputStream(blockInput[0].getBytes());
                InputStream bufferStatsBlock = new ByteArrayInputStream(blockInput[1].getBytes()); 
                
                sysHandler.accept(intArray[k], sysResBlock, bufferStatsBlock);
              }
              catch(Exception ex){
              }
            }
             
       }
        catch(Exception exp){            
        }
     }//end of accept method        
        
 
    
    // parses the output string into a hashtable block indexed by module number
    // each element of the hashtable is a pair of system resources and buffer statistics blocks
    
    private Hashtable split(InputStream in) throws Exception
    {     
           String line;
    	   String block = "";
    	   int moduleNumber=0;
    	  
    	   BufferedReader br = new BufferedReader(new InputStreamReader(in));
    	    
    	   Hashtable retval = new Hashtable();

    	   // Holds the current module's pair. A new array is allocated after every store because
    	   // the table keeps a reference to the stored one.
    	   String buffer[] = new String[2];
        
    	   line = Scope.readFirstLine(br);
    	
    	   while (null != line){
    		    
                   /* we start with system resources line   */   
                    if (line.startsWith("System Resources")){
                	   
                	   /* if current block is not empty save it */
                        if (!Helper.isEmpty(block)){
                            buffer[1] = block;
                            // Text before the first "System Resources" header has module number 0,
                            // so it is discarded here.
                            if(moduleNumber > 0){
                               retval.put(new Integer(moduleNumber), buffer);                            
                            }
                        
                           buffer = new String[2];
                        }
                       
                        moduleNumber = getModuleNumber(line);
                        block = "";    
                        
                        /*append system resources line*/
                   	    
                        block += line + "\n";
                   }
		  
                    /* check for buffer stats line */
		    else if (line.startsWith("Buffer Statistics")){
                	   
		    	    // The text gathered since the header becomes the system resources half of the
		    	    // pair.
		    	    if(!Helper.isEmpty(block)) 
	            	   buffer[0] = block;
		    	 	block = "";
		    	 	/*append buffer statistics to the block*/
		    	 	block += line + "\n";
                        
             }
		  
		   /*append system resources content*/		  
		   else if(!Helper.isEmpty(line.trim()))   
			    block += line + "\n";	   

		   line = br.readLine();
        }
          
		/*store remaining bufferstats*/              
        if(!Helper.isEmpty(block)){
        	// When input ends, the open block is the last module's buffer statistics.
        	buffer[1] = block;               
        	if(moduleNumber > 0){
   	                     retval.put(new Integer(moduleNumber), buffer);
         	}               
        	buffer = new String[2];
        }
            
        buffer = new String[2];
            
		return retval;
        
   }//end of split method
    
    
    
    /**
     * Takes the text between the last space and the first colon. For example, "... 2/1:" gives
     * "2/1", which is module 2. Text without a slash is resolved through the chassis. Any failure
     * inside the try gives 1. The colon must follow the last space, or substring throws before the
     * try.
     */
    private int getModuleNumber(String line) {
		
    	int moduleNumber =0;
		int index = line.lastIndexOf(" ");                                                                                     
		int colonIndex = line.indexOf(":");                                                                               
		String moduleSlotStr = line.substring(index+1, colonIndex);                                                                
		try{
			 if(moduleSlotStr.indexOf("/") != -1)
				 moduleNumber = Helper.intValue(moduleSlotStr.substring(0, moduleSlotStr.indexOf("/")));
			 else
				 moduleNumber = _systemModel._containmentCntrl.getChassis().getModuleNumber(moduleSlotStr);
		}
		catch (Exception e) {
			 moduleNumber = 1;
		}

		return moduleNumber;
	}
   
      
}//end of ShowSysResource class
