package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DEVICEDISCOVERY;

import com.cisco.nm.cvw.ucl.DeviceContext;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Lookup methods return null or -1 on a miss, an unfilled store or any exception, so callers must
 * test results rather than catch.
 */
public class NStoreHouse implements Serializable
{

	public Hashtable _htEntPhyChild;
	public Hashtable _htEntPhyTableObjects;
	public Hashtable _htEntAliasMapping;
	public Hashtable _htIfTableObjects;
	public Hashtable _htIfTable_IfIndexKeyed;
	public boolean _bInitialWalkDone;
	public boolean _bStoreHouseUsable;

	public int _iErrorCode;
	public Exception _eExceptionObject;

	public NStoreHouse()
	{
		this._bInitialWalkDone = false;
		this._bStoreHouseUsable = false;

	} /* End NStoreHouse() Constructor */

	/**
	 * This method initiates the threads those non-simultaneously fill up the Hash tables
	 * initially after the corresponding HashTables are initialized. By default the
	 * <code>_bInitialWalkDone</code> of this NStoreHouse class remains <code>false</code>
	 * to signal that no data exists in the Hashtables. After this walk being completed,
	 * the same is set to <code>true</code>
	 */
	public void FillTheStoreHouse( DeviceContext dc )
	{
		try
		{
			// A completed walk is never repeated; ReleaseUnwantedObjects clears this flag, which
			// lets a later call walk again.
			if( this._bInitialWalkDone == true )
				return;

			// Each walk thread is joined before the next starts, so the walks run one after
			// another and stop at the first nonzero error code.
			NPhysChildThread thrPhyChild = new NPhysChildThread( dc );
			thrPhyChild.start();
			thrPhyChild.join();
			// On any failed step the tables keep their earlier values and the walk flag stays
			// false, so every getter guarded by it reports empty.
			this._iErrorCode = thrPhyChild._iErrorCode;
			if( this._iErrorCode != 0 )
			{
				this._eExceptionObject = thrPhyChild._eExceptionObject;
				return;
			} /* End If */

			NPhyTableObjThread thrPhyTableObj = new NPhyTableObjThread( dc );
			thrPhyTableObj.start();
			thrPhyTableObj.join();
			this._iErrorCode = thrPhyTableObj._iErrorCode;
			if( this._iErrorCode != 0 )
			{
				this._eExceptionObject = thrPhyTableObj._eExceptionObject;
				return;
			} /* End If */

			NIfTableObjThread thrIfTableObj = new NIfTableObjThread( dc );
			thrIfTableObj.start();
			thrIfTableObj.join();
			this._iErrorCode = thrIfTableObj._iErrorCode;
			if( this._iErrorCode != 0 )
			{
				this._eExceptionObject = thrIfTableObj._eExceptionObject;
				return;
			} /* End If */

			NAliasMappingThread thrAliasMapping = new NAliasMappingThread( dc );
			thrAliasMapping.start();
			thrAliasMapping.join();
			this._iErrorCode = thrAliasMapping._iErrorCode;
			if( this._iErrorCode == 0 )
			{
				// Tables are published only when all four walks succeed, so a partial walk never
				// becomes visible.
				this._htEntPhyChild = thrPhyChild.GetPhyChild();
				this._htEntPhyTableObjects = thrPhyTableObj.GetPhyTableObjects();
				this._htEntAliasMapping = thrAliasMapping.GetAliasMapping();
				this._htIfTableObjects = thrIfTableObj.GetIfTableObjects();
				this._htIfTable_IfIndexKeyed = thrIfTableObj.GetIfTable_IfIdexKeyed();
				this._bInitialWalkDone = true;
				this._bStoreHouseUsable = true;
			} /* End If */
			else
			{
				this._eExceptionObject = thrAliasMapping._eExceptionObject;
			} /* End Else */

			return;

		} /* End Try */
		catch( Exception ex )
		{
			// An interrupted join or other exception ends up here; _iErrorCode may still hold the
			// last step's value.
			this._bStoreHouseUsable = false;
			this._eExceptionObject = ex;
			ex.printStackTrace();
		} /* End catch( Exception ex ) */

	} // End FillTheStoreHouse()

	/**
	 * This method gets the array of child entities for the phyical entity index 
	 * passed as parameter
	 * If this class's _htEntPhyChild is null this method returns null else a set
	 * of iEntityPhyChildIndex are returned in an integer array
	 */
	public int[] GetChildEntitiesForIndex( int iEntPhyIndex )
	{
		try
		{
			// Child keys run "entPhyChildIndex.<index>.0", ".1", ... with no gaps; counting stops
			// at the first missing number.
			if( ( this._bInitialWalkDone == false ) ||
				( this._htEntPhyChild == null ) )
				return null;

			int i = 0, iChildSize = 0;
			String sKey = new StringBuffer().append( "entPhyChildIndex." ).
											 append( iEntPhyIndex ).
											 append( "." ).
											 append( i ).
											 toString();

			while( true )
			{
				if( this._htEntPhyChild.containsKey( sKey ) )
				{
					iChildSize++;
					i++;
					sKey = new StringBuffer().append( "entPhyChildIndex." ).
											  append( iEntPhyIndex ).
											  append( "." ).
											  append( i ).
											  toString();
					continue;
				} /* End If */
				else
					break;

			} /* End While */

			i = 0;
			// Sized by the first pass; an index with no children yields an empty array, not null.
			int[] iaEntPhyChildren = new int[ iChildSize ];
			sKey = new StringBuffer().append( "entPhyChildIndex." ).
									  append( iEntPhyIndex ).
									  append( "." ).
									  append( i ).
									  toString();

			while( true )
			{
				if( this._htEntPhyChild.containsKey( sKey ) )
				{
					Integer iEntPhyChildTemp = ( Integer ) this._htEntPhyChild.get( sKey );
					iaEntPhyChildren[ i ] = iEntPhyChildTemp.intValue();
					i++;
					sKey = new StringBuffer().append( "entPhyChildIndex." ).
											  append( iEntPhyIndex ).
											  append( "." ).
											  append( i ).
											  toString();
					continue;
				} /* End If */
				else
					break;

			} /* End While */
			return iaEntPhyChildren;

		} /* End Try */
		catch( Exception ex )
		{
			ex.printStackTrace();
			return null;
		} /* End catch( Exception ex ) */

	} // End GetChildEntitiesForIndex( .. )

	/**
	* This method retrives an ENTITY PHYSICAL TABLE object from phyical entity index 
	* passed as parameter.
	* If this NStoreHouse class is not been properly initialized or the corresponding
	* Hashtable is null, then this method returns a null value.
	* If the index is passed which is non-existent, then also this method returns
	* null.
	*/
	public NEntPhyTable GetEntPhyObject( int iEntPhyIndex )
	{
		try
		{
			if( ( this._bInitialWalkDone == false ) ||
				( this._htEntPhyTableObjects == null ) )
				return null;

			String sKey = new StringBuffer().append( "entPhyIndex." ).
											 append( iEntPhyIndex ).
											 toString();
			// Returns null for an index that has no entry.
			return ( NEntPhyTable ) this._htEntPhyTableObjects.get( sKey );
		} /* End Try */
		catch( Exception ex )
		{
			ex.printStackTrace();
			return null;
		} /* End catch( Exception ex ) */

	} // End GetEntPhyObject( .. )

	/**
	* This method gets the NIfTable stored under the key passed as parameter
	*/
	public NIfTable GetIfTableObject( String sKey )
	{
		try
		{
			if( ( this._bInitialWalkDone == false ) ||
				( this._htIfTableObjects == null ) )
			{
				System.out.println( "Linear Interface Table Empty: Unusable" );
				return null;
			} /* End If */

			return ( NIfTable ) this._htIfTableObjects.get( sKey );

		} /* End Try */
		catch( Exception ex )
		{
			ex.printStackTrace();
			return null;
		} /* End catch( Exception ex ) */

	} // End GetIfTableObject()

	/**
	* This method gets the IfIndex from the IfTable based upon "IfGroupPort"
    * as index
	*/
	public int GetIfIndexFromTable( String sIfDescr )
	{
		try
		{
			NIfTable nIfTable = new NIfTable();
			// Not guarded by _bInitialWalkDone; before a successful walk the null table throws and
			// is reported as -1.
			nIfTable = ( NIfTable ) this._htIfTableObjects.get( sIfDescr );
			if( nIfTable == null )
				return -1;

			return nIfTable.GetIfIndex();

		} /* End Try */
		catch( Exception ex )
		{
			ex.printStackTrace();
			return -1;
		} /* End catch( Exception ex ) */

	} // End GetIfIndexFromTable()

	/**
	* This method gets the IfType from the IfTable based upon "IfGroupPort"
	* as index
	*/
	public int GetIfTypeFromTable( String sIfDescr )
	{
		try
		{
			NIfTable nIfTable = new NIfTable();
			nIfTable = ( NIfTable ) this._htIfTableObjects.get( sIfDescr );
			if( nIfTable == null )
				return -1;

			return nIfTable.GetIfType();

		} /* End Try */
		catch( Exception ex )
		{
			ex.printStackTrace();
			return -1;
		} /* End catch( Exception ex ) */

	} // End GetIfTypeFromTable()

	/**
	* This method gets the String value of IfDescr from the NIfTable based
	* upon IfIndex value
	* If this class's _htIfTable_IfIndexKeyed is null a null is returned
	* In all other cases the IfDescr in the form of a string is returned
	* else if the details cannot be retrived else a null is returned
	*/
	public String GetIfDescrFromTable( int iIfIndex )
	{
		try
		{
			NIfTable nIfTable = new NIfTable();
			// Keyed by Integer, unlike the string-keyed _htIfTableObjects.
			nIfTable = ( NIfTable ) this._htIfTable_IfIndexKeyed.get( new Integer( iIfIndex ) );
			if( nIfTable == null )
				return null;

			return nIfTable.GetIfDescr();
		} /* End Try */
		catch( Exception ex )
		{
			ex.printStackTrace();
			return null;
		} /* End catch( Exception ex ) */

	} // End GetIfDescrFromTable( .. )

	/**
	* This method gets the String valie of IfDescr from the NIfTable based
	* upon IfGroupPort string value
	* If this class's _htIfTableObject is null a null is returned
	* In all other cases, the IfDescr in the form of a string is returned
	* else if the details cannot be retrived, then a null is returned
	*/
	public String GetIfDescrFromTable( String sPortHeir )
	{
		try
		{
			NIfTable nIfTable = new NIfTable();
			nIfTable = ( NIfTable ) this._htIfTableObjects.get( sPortHeir );
			if( nIfTable == null )
				return null;

			return nIfTable.GetIfDescr();
		} /* End Try */
		catch( Exception ex )
		{
			ex.printStackTrace();
			return null;
		} /* End catch( Exception ex ) */

	} // End GetIfDescrFromTable( .. )

	/**
	* This method gets the enumerated giant IfTable string of port hierarchies.
	* If this class's _htIfTableObjects is null() then a null is returned.
	* In all other cases, the Enumeration object for iteration is returned
	*/
	public Enumeration GetPortHeirarchyFromTable()
	{
		try
		{
			// Returns null if the walk has not filled the table.
			return this._htIfTableObjects.keys();
		} /* End Try */
		catch( Exception ex )
		{
			ex.printStackTrace();
			return null;
		} /* End catch( Exception ex ) */

	} // End GetPortHeirarchyFromTable()

	/**
	* This method retrives an IfIndex from IfTable from indexed entPhyIndex
	* if all goes good else a -1 is returned
	*/
	public int GetIfIndexFromAliasMap( int iEntPhyIndex )
	{
		try
		{
			if( ( this._bInitialWalkDone == false ) ||
				( this._htEntAliasMapping == null ) )
			{
				System.out.println( "Linear Alias Mapping Table Empty: Unusable" );
				return -1;
			} /* End If */

			NEntAliasMappingObject nMapObj =
								   ( NEntAliasMappingObject ) this._htEntAliasMapping.get
								   ( new StringBuffer().append( "entAliasMappingIdentifier." ).
								   append( iEntPhyIndex ).
								   append( ".0" ).
								   toString() );
			if( nMapObj == null )
				return -1;

			int iLogicIndexOrZero = nMapObj.GetEntAliasLogicalIndexOrZero();
			// Only entries with logical index zero are accepted; anything else gives -1.
			if( iLogicIndexOrZero != 0 )
				return -1;

			String sAliasMapIdent = nMapObj.GetEntAliasMappingIdentifier();
			// The identifier must start with this OID prefix. The prefix is 20 characters, so
			// substring(21) also skips the dot after it: ".1.3.6.1.2.1.2.2.1.1.7" gives 7.
			if( sAliasMapIdent.startsWith( ".1.3.6.1.2.1.2.2.1.1" ) == false )
				return -1;

			// A suffix that is not an integer throws NumberFormatException, which is reported as
			// -1.
			String sAliasMapIdentSuffix = sAliasMapIdent.substring( 21 );
			return Integer.parseInt( sAliasMapIdentSuffix );

		} /* End Try */
		catch( Exception ex )
		{
			ex.printStackTrace();
			return -1;
		} /* End catch( Exception ex ) */

	} // End GetIfIndexFromAliasMap( .. )

	/**
	* This method gets the Logical Attribute informations for the EntPhyIndex
	* passed as parameter
	*/
	public void GetAliasLogicalAttribInit( int iEntPhyIndex,
														 int[] iaLogicalIndex,
														 String[] saLogicalEntry )
	{
		try
		{
			if( ( this._bInitialWalkDone == false ) ||
				( this._htEntAliasMapping == null ) )
			{
				System.out.println( "Linear Alias Mapping Table Empty: Unusable" );
				return;
			} /* End If */

			int i = 0, iChildSize = 0;
			String sKey = new StringBuffer().append( "entAliasMappingIdentifier." ).
											 append( iEntPhyIndex ).
											 append( "." ).
											 append( i ).
											 toString();
			while( true )
			{
				if( this._htEntAliasMapping.containsKey( sKey ) )
				{
					iChildSize++;
					i++;
					sKey = new StringBuffer().append( "entAliasMappingIdentifier." ).
											  append( iEntPhyIndex ).
											  append( "." ).
											  append( i ).
											  toString();
					continue;
				} /* End If */
				else
					break;

			} /* End While */

			i = 0;
			// The caller's arrays are filled in place; new local arrays are made only when
			// none is passed.
			if( iaLogicalIndex == null )
				iaLogicalIndex = new int[ iChildSize ];
			if( saLogicalEntry == null )
				saLogicalEntry = new String[ iChildSize ];

			sKey = new StringBuffer().append( "entAliasMappingIdentifier." ).
									  append( iEntPhyIndex ).
									  append( "." ).
									  append( i ).
									  toString();

			while( true )
			{
				if( this._htEntAliasMapping.containsKey( sKey ) )
				{
					NEntAliasMappingObject nMapObj =
										   ( NEntAliasMappingObject ) this._htEntAliasMapping.get
										   ( sKey );
					iaLogicalIndex[ i ] = nMapObj.GetEntAliasLogicalIndexOrZero();
					saLogicalEntry[ i ] = nMapObj.GetEntAliasMappingIdentifier();
					i++;
					sKey = new StringBuffer().append( "entAliasMappingIdentifier." ).
											  append( iEntPhyIndex ).
											  append( "." ).
											  append( i ).
											  toString();
					continue;

				} /* End If */
				else
					break;

			} /* End While */

		} /* End Try */
		catch( Exception ex )
		{
			ex.printStackTrace();
		} /* End catch( Exception ) */

	} // End GetAliasLogicalAttribInit( .. )

	/**
	* This method clears and drops the physical child and physical table
	* Hashtables and marks the initial walk as not done
	*/
	public void ReleaseUnwantedObjects()
	{
		try
		{

			// Throws if called before a successful walk, since the tables are still null; the
			// exception is printed and the walk flag is left as it was.
			this._htEntPhyChild.clear();
			this._htEntPhyChild = null;

			this._htEntPhyTableObjects.clear();
			this._htEntPhyTableObjects = null;

			// Only the child and physical tables are dropped; the interface and alias tables are
			// kept, but their guarded getters now report empty until the next walk.
			this._bInitialWalkDone = false;

		}
		catch( Exception ca )
		{
			ca.printStackTrace();
		}

	} // End ReleaseUnwantedObjects()

} /* End Class NStoreHouse */
