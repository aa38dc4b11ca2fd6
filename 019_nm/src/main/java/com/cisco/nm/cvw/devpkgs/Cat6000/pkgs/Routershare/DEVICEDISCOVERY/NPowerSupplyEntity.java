package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DEVICEDISCOVERY;

import java.io.Serializable;

public class NPowerSupplyEntity extends NBaseEntity implements Serializable
{

	/**
	 * Filled only by InitializeEntityAttributes; stays null until that runs or when the store
	 * house lookup fails.
	 */
	protected String _sEntityPhyDescr;

	public NPowerSupplyEntity( NBaseEntity nParentEntity,
							   int iEntityIndex,
							   NStoreHouse nStoreHouse )
	{
		super( nParentEntity, iEntityIndex, nStoreHouse );
	}

	public NPowerSupplyEntity( NBaseEntity nParentEntity,
							   int iEntityIndex,
							   NStoreHouse nStoreHouse,
							   String devStr )
	{
		super( nParentEntity, iEntityIndex, nStoreHouse, devStr );
	}

	/**
	* This method reads the vendor type, class and description of the power
	* supply from its ENTITY PHYSICAL TABLE object in the store house
	*/
	void InitializeEntityAttributes( NStoreHouse nStoreHouse )
	{
		// Any failure, including a null table object when the store house is not yet filled, is
		// printed and leaves the fields unset rather than failing construction.
		try
		{
			NEntPhyTable nEntPhyOject =
								nStoreHouse.GetEntPhyObject( this._iEntityPhyIndex );
			this._sEntityPhyVendorType = nEntPhyOject.GetEntPhyVendorType();
			this._iEntityPhyClass = nEntPhyOject.GetEntPhyClass();
			this._sEntityPhyDescr = nEntPhyOject.GetEntPhyDescr();
		}
		catch( Exception ex )
		{
			ex.printStackTrace();
		}

	} // End InitializeEntityAttributes( .. )

	/**
	* This method returns the entity description
	*/
	public String GetEntPhyDescr()
	{
		return this._sEntityPhyDescr;

	} // End GetEntPhyDescr()
}
