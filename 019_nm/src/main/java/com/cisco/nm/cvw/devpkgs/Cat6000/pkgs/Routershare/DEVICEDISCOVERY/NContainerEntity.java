package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DEVICEDISCOVERY;

import java.io.Serializable;

/**
 * 
 * Sub class of the Base Entity NBaseEntity
 * This entity represents a Container
 * in the Device
 * 
 */
public class NContainerEntity extends NBaseEntity implements Serializable
{
    
    /**
     * Overloaded constructor for the NContainerEntity Class
     * called from the super class NBaseEntity
     * @param	nParentEntity	The Parent Entity of this NContainerEntity
     * @param	iEntityIndex	The Physical Index for this Container
     * @param	nStoreHouse	Store House 
     */
    public NContainerEntity ( NBaseEntity nParentEntity, int iEntityIndex, NStoreHouse nStoreHouse )
    {
	super ( nParentEntity, iEntityIndex, nStoreHouse );
    }

    /**
     * Passes devStr on to NBaseEntity; otherwise identical to the constructor above.
     */
    public NContainerEntity ( NBaseEntity nParentEntity, int iEntityIndex, NStoreHouse nStoreHouse,
                              String devStr )
    {
	super ( nParentEntity, iEntityIndex, nStoreHouse, devStr );
    }
}
