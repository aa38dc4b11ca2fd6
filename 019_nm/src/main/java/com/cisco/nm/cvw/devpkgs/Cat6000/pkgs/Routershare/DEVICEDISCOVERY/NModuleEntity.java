package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DEVICEDISCOVERY;

import java.io.Serializable;

/**
 * 
 * Sub class of the Base Entity NBaseEntity
 * This entity represents a Module Entity
 * in the Device
 * 
 */
public class NModuleEntity extends NBaseEntity implements Serializable
{
    /** 
     * Physical Description's value of the Entity.
     * This value is used in Selection Logic
     */
    protected String _sEntityPhyDescr;

    /** 
     * Overloaded constructor for the NModuleEntity Class
     * called from the super class NBaseEntity
     * @param	nParentEntity	The Parent NBaseEntity for this Entity
     * @param	iEntityIndex	The Physical Index for this Container
     * @param	nStoreHouse	Store House 
     */
    public NModuleEntity ( NBaseEntity nParentEntity, int iEntityIndex, NStoreHouse nStoreHouse )
    {
		super ( nParentEntity, iEntityIndex, nStoreHouse );
    }

    public NModuleEntity ( NBaseEntity nParentEntity, int iEntityIndex, NStoreHouse nStoreHouse,
                           String devStr )
    {
		super ( nParentEntity, iEntityIndex, nStoreHouse, devStr );
    }

    /**
     * Returns the Physical Description's value of the Entity
     * @return String Physical Description's value of the Entity
     */
    public String GetEntPhyDescr ( ){ return _sEntityPhyDescr; }

    /*
     * 
     * Overidden Method
     * 
     * Initiazlies the attributes required by the selection logic
     * of this Entity.
     * 
     */
    void InitializeEntityAttributes ( NStoreHouse nStoreHouse )
    {
		NEntPhyTable nEntPhyOject;
		try
		{
	    	nEntPhyOject = nStoreHouse.GetEntPhyObject ( _iEntityPhyIndex );

	    	_sEntityPhyVendorType = nEntPhyOject.GetEntPhyVendorType ( );
	    	_iEntityPhyClass = nEntPhyOject.GetEntPhyClass ( );
	    	_sEntityPhyDescr = nEntPhyOject.GetEntPhyDescr ( );
		}
		catch ( Exception ex )
		{
	    	ex.printStackTrace();
		}
    }
}
