package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DEVICEDISCOVERY;

import java.io.Serializable;

/**
 * 
 * Sub class of the Base Entity NBaseEntity
 * This entity represents a Port
 * in the Device
 * 
 */
public class NPortEntity extends NBaseEntity implements Serializable
{

    /** An int :  ifIndex value corresponding to this Port */
    private int _iIfIndex;

    /** An int :  The Logical Index Entry in the Entity Alias Table */
    private int [] _iLogicalIndex;

    /** A String : The Logical Entry in the Entity Alias Table */
    private String [] _sLogicalEntry;

    /**
     * Overloaded constructor for the NPortEntity Class
     * called from the super class NBaseEntity
     * @param	nParentEntity	The Parent NBaseEntity for this Entity
     * @param	iEntityIndex	The Physical Index for this Container
     * @param	nStoreHouse	Store House 
     */
    public NPortEntity ( NBaseEntity nParentEntity, int iEntityIndex, NStoreHouse nStoreHouse )
    {
	// Unlike the other entity types, this does not call an NBaseEntity constructor with arguments;
	// it sets the index and parent itself before building the tree.
	try
	{
	    _iEntityPhyIndex = iEntityIndex;
	    _ParentEntity = nParentEntity;
	    
	    //Get the ifIndex Corresponding to this Physical Index in the NStoreHouse
	    _iIfIndex = nStoreHouse.GetIfIndexFromAliasMap ( _iEntityPhyIndex );
	    
	    //Construct the Tree and update the Valid Tree Variable
	    _bValidTree = ConstructTree( nStoreHouse );
	}
	catch ( Exception ex )
	{
	    ex.printStackTrace();
	}
    }

    public NPortEntity ( NBaseEntity nParentEntity, int iEntityIndex, NStoreHouse nStoreHouse,
    String devStr)
    {
	try
	{
	    _iEntityPhyIndex = iEntityIndex;
	    _ParentEntity = nParentEntity;
	    
	    //Get the ifIndex Corresponding to this Physical Index in the NStoreHouse
	    _iIfIndex = nStoreHouse.GetIfIndexFromAliasMap ( _iEntityPhyIndex );
	    
	    //Construct the Tree and update the Valid Tree Variable
	    _bValidTree = ConstructTree( nStoreHouse , devStr);
	}
	catch ( Exception ex )
	{
	    ex.printStackTrace();
	}
    }
	
    /**
     * Returns the ifIndex corresponding to this Port
     * @return int Entity ifIndex.
     */
    public int GetPortEntityIfIndex ( String sKey )
    {
	return _iIfIndex;
    }
}
