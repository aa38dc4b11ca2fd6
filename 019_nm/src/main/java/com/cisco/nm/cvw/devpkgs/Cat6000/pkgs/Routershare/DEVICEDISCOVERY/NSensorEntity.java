/*
 * Adds no state or behaviour to NBaseEntity, so instances differ from other entities only by their
 * class.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DEVICEDISCOVERY;

import java.io.Serializable;

public class NSensorEntity extends NBaseEntity implements Serializable
{

	public NSensorEntity( NBaseEntity nParentEntity,
						  int iEntityIndex,
						  NStoreHouse nStoreHouse )
	{
		super( nParentEntity, iEntityIndex, nStoreHouse );
	}

	/**
	 * The devStr argument is only passed on to NBaseEntity; this class neither reads nor keeps it.
	 */
	public NSensorEntity( NBaseEntity nParentEntity,
							   int iEntityIndex,
							   NStoreHouse nStoreHouse,
							   String devStr )
	{
		super( nParentEntity, iEntityIndex, nStoreHouse, devStr );
	}

}
