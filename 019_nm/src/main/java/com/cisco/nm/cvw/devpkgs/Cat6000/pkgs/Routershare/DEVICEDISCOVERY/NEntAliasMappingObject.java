package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DEVICEDISCOVERY;

import java.io.Serializable;

/**
 * 
 * This class contains all information related to a
 * Entity Alias Mapping Table
 *
 */
public class NEntAliasMappingObject implements Serializable
{
    
    /** An int : entAliasMappingIdentifier : LAST VALUE */
    private int _iEntAliasLogicalIndexOrZero;

    /** A String : entAliasMappingIdentifier : SECOND TO LAST VALUE */
    private String _sEntAliasMappingIdentifier;
    
    
    /**
     * Overloaded constructor
     * @param	iEntAliasLogicalIndexOrZero		LAST VALUE
     * @param	sEntAliasMappingIdentifier		SECOND TO LAST VALUE
     */
    public NEntAliasMappingObject ( int iEntAliasLogicalIndexOrZero, String sEntAliasMappingIdentifier )
    {
	// Stores the two values taken from a row of the alias mapping table, the last one and the
	// second to last, unchanged.
	_iEntAliasLogicalIndexOrZero = iEntAliasLogicalIndexOrZero;
	_sEntAliasMappingIdentifier = sEntAliasMappingIdentifier;
    }
	
    /**
     * This returns the LAST Value in the MIB dereferenced
     * @return	LAST VALUE in the MIB Dereferenced
     */
    public int GetEntAliasLogicalIndexOrZero ( )
    {
	return _iEntAliasLogicalIndexOrZero;
    }
    
    /**
     * This returns the SECOND LAST Value in the MIB dereferenced
     * @return SECOND LAST VALUE in the MIB Dereferenced as a String
     */
    public String GetEntAliasMappingIdentifier ( )
    {
	return _sEntAliasMappingIdentifier;
    }
}
