package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DEVICEDISCOVERY;

import java.io.Serializable;

/**
 * 
 * Sub class of the Base Entity NBaseEntity
 * This entity represents a Other Entity
 * in the Device
 * 
 */
public class NOtherEntity extends NBaseEntity implements Serializable
{

    /**
     * Overloaded constructor for the NOtherEntity Class
     * called from the super class NBaseEntity
     * @param	nParentEntity	The Parent NBaseEntity for this Entity
     * @param	iEntityIndex	The Physical Index for this Container
     * @param	nStoreHouse	Store House 
     */
    public NOtherEntity ( NBaseEntity nParentEntity, int iEntityIndex, NStoreHouse nStoreHouse )
    {
	super ( nParentEntity, iEntityIndex, nStoreHouse );
    }

    public NOtherEntity ( NBaseEntity nParentEntity, int iEntityIndex, NStoreHouse nStoreHouse,
                          String devStr )
    {
	super ( nParentEntity, iEntityIndex, nStoreHouse, devStr );
    }
}
