/*
 * Holds one registry entry: a URN, a class name and server properties, set in the constructor and
 * read through getters. The fields are package-visible, so code in the same package can also reach
 * them directly.
 */
package com.cisco.nm.xms.ctm.registry;

import com.cisco.nm.xms.ctm.common.CTMServerProperties;

public class CTMStaticRegistryEntry{
	String urn =null;
	String className =null;
	
	CTMServerProperties ctmServerProperties = null;

    public CTMStaticRegistryEntry(
    		String strUrn,
    		String strClassName,
    		CTMServerProperties ctmServerProperties
    ){
    	this.urn = strUrn;
    	this.className = strClassName;
    	this.ctmServerProperties = ctmServerProperties;
    }

    public String getUrn(){ return this.urn; }
    public String getClassName(){ return className; }
    public CTMServerProperties getCtmServerProperties(){ return ctmServerProperties; }
}
