/*
 * Subclass of NBaseEntity with no members of its own; each constructor hands its arguments
 * unchanged to the matching super constructor, so only the type differs.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DEVICEDISCOVERY;

import java.io.Serializable;

public class NUnknownEntity extends NBaseEntity implements Serializable
{

	public NUnknownEntity( NBaseEntity nParentEntity,
							   int iEntityIndex,
							   NStoreHouse nStoreHouse )
	{
		super( nParentEntity, iEntityIndex, nStoreHouse );
	}

	/**
	 * devStr is forwarded untouched to NBaseEntity; this class does not read or keep it.
	 */
	public NUnknownEntity( NBaseEntity nParentEntity,
										   int iEntityIndex,
										   NStoreHouse nStoreHouse,
										   String devStr )
	{
		super( nParentEntity, iEntityIndex, nStoreHouse, devStr );
	}

} // End Class
