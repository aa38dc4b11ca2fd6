/*
 * Extends NBaseEntity without new fields or methods, so an instance is told apart from other
 * entities only by its type.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DEVICEDISCOVERY;

import java.io.Serializable;

public class NStackEntity extends NBaseEntity implements Serializable
{

	public NStackEntity( NBaseEntity nParentEntity,
						  int iEntityIndex,
						  NStoreHouse nStoreHouse )
	{
		super( nParentEntity, iEntityIndex, nStoreHouse );
	}

	/**
	 * devStr goes straight to the matching NBaseEntity constructor; nothing here reads or stores
	 * it.
	 */
	public NStackEntity( NBaseEntity nParentEntity,
										   int iEntityIndex,
										   NStoreHouse nStoreHouse,
										   String devStr )
	{
		super( nParentEntity, iEntityIndex, nStoreHouse, devStr );
	}

}
