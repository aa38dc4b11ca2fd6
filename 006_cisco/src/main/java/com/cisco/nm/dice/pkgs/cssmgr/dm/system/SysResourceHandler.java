/*
 * Builds one module record from a system-resources block and a buffer-statistics block, and stores
 * it in the SysResource shared with the caller.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.system;

import com.cisco.nm.lib.scope.SerializedTableRegExpParserDef;

import java.io.InputStream;

// System Resources
public class SysResourceHandler implements SerializedTableRegExpParserDef {

	SysResource _sysResource;
	
	
    public SysResourceHandler(SysResource sysResource) throws Exception{
    	
    	_sysResource = sysResource;
    }
    
    
        
    
    public void accept(int moduleNumber, InputStream sysResourceBlock, InputStream bufferStatsBlock)throws Exception{
    	
    	ModuleResource moduleResource = new ModuleResource(moduleNumber);
    	ModuleResourceHandler moduleHandler = new ModuleResourceHandler(moduleResource);
    	moduleHandler.accept(sysResourceBlock);
    	// The module is added before its buffer pools are parsed, so if the buffer handler throws,
    	// the module stays in the model with only its resource data.
    	_sysResource.addModule(moduleResource);
    	BufferPoolHandler bufferPoolHandler = new BufferPoolHandler(moduleResource);
    	bufferPoolHandler.accept(bufferStatsBlock);
    	
    } //end of accept    
 
} //end of SysResourceHandler class
