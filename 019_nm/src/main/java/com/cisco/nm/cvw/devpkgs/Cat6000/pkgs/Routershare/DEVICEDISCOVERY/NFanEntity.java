package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DEVICEDISCOVERY;

import java.io.Serializable;

/**
 * 
 * Sub class of the Base Entity NBaseEntity
 * This entity represents a Fan Entity
 * in the Device
 * 
 */
public class NFanEntity extends NBaseEntity implements Serializable
{
    
    /**
     * Overloaded constructor for the NFanEntity Class
     * called from the super class NBaseEntity
     * @param	nParentEntity	The Parent NBaseEntity for this Entity
     * @param	iEntityIndex	The Physical Index for this Container
     * @param	nStoreHouse	Store House 
     */
    public NFanEntity ( NBaseEntity nParentEntity, int iEntityIndex, NStoreHouse nStoreHouse )
    {
	super ( nParentEntity, iEntityIndex, nStoreHouse );
    }

    /**
     * Passes devStr on to NBaseEntity; otherwise identical to the constructor above.
     */
    public NFanEntity ( NBaseEntity nParentEntity, int iEntityIndex, NStoreHouse nStoreHouse,
                        String devStr )
    {
	super ( nParentEntity, iEntityIndex, nStoreHouse, devStr );
    }
}
