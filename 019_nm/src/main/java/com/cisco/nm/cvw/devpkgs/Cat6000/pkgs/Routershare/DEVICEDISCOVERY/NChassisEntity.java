package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DEVICEDISCOVERY;

import com.cisco.nm.cvw.devapi.Snmp;
import com.cisco.nm.cvw.devapi.SnmpResult;
import com.cisco.nm.cvw.ucl.DeviceContext;

import java.io.Serializable;
import java.util.Enumeration;

/**
 * 
 * This class contains all information related to a Chassis
 * Physical entity in the Router. The selection logic and the
 * physical Tree is constructed in the super class NBaseEntity.
 *
 */
public class NChassisEntity extends NBaseEntity implements Serializable
{
    
    /** Object of the NStoreHouse class */
    private NStoreHouse _nStoreHouse;

    /**
     * Returns the Store House object
     * @return	NStorehouse Object
     */
    public NStoreHouse GetStoreHouse ( )
    {
	return _nStoreHouse;
    }
    
    /**
     * Overloaded constructor for the NChassisEntity Class
     * called from the super class NBaseEntity
     * @param	nParentEntity	The Parent NBaseEntity for this Entity
     * @param	iEntityIndex	The Physical Index for this Container
     * @param	nStoreHouse	Store House 
     */
    public NChassisEntity ( NBaseEntity nParentEntity, int iEntityIndex, NStoreHouse nStoreHouse )
    {
	super ( nParentEntity, iEntityIndex, nStoreHouse );
    }

    /**
     * Variant that passes devStr through to the NBaseEntity constructor; the no-string overload
     * does the same without it.
     */
    public NChassisEntity ( NBaseEntity nParentEntity, int iEntityIndex, NStoreHouse nStoreHouse,
                            String devStr )
    {
	super ( nParentEntity, iEntityIndex, nStoreHouse, devStr );
    }
    
    /*
     * This is the main Chassis Entity constructor.
     * It fills the store house from the device and builds the physical tree.
     * @param	dc	DeviceContext of the required router
     * 
     */
    public NChassisEntity ( DeviceContext dc, int iChassisStartIndex )
    {
	// Any failure while filling the store or building the tree is only printed, so the object can
	// still be returned with its index and tree flag left at their defaults.
	try
	{
	    _nStoreHouse = new NStoreHouse ( );

	    //Get all the objects from the device and store them in a store house
	    _nStoreHouse.FillTheStoreHouse ( dc );

	    //Check if the store house is usable and continue
	    if ( _nStoreHouse._bStoreHouseUsable == true )
	    {
		// The chassis index must be known before ConstructTree, which builds the tree from
		// _iEntityPhyIndex downward.
		_iEntityPhyIndex = getChassisIndex( dc , _nStoreHouse );

		// ReleaseUnwantedObjects runs only after this call returns, because tree building still
		// reads the full store.
		_bValidTree = ConstructTree ( _nStoreHouse );
			
		//When the tree construction is complete free all objects that are not
		//going to be used hence onwards.       	
		_nStoreHouse.ReleaseUnwantedObjects ( );
	    }
	}
	catch ( Exception ex )
	{
	    ex.printStackTrace();
	}
    }

    /**
     * Same steps as the constructor above, with devStr passed on to ConstructTree.
     */
    public NChassisEntity ( DeviceContext dc, int iChassisStartIndex, String devStr )
    {
	try
	{
	    _nStoreHouse = new NStoreHouse ( );

	    //Get all the objects from the device and store them in a store house
	    _nStoreHouse.FillTheStoreHouse ( dc );

	    //Check if the store house is usable and continue
	    if ( _nStoreHouse._bStoreHouseUsable == true )
	    {
		_iEntityPhyIndex = getChassisIndex( dc , _nStoreHouse );

		_bValidTree = ConstructTree ( _nStoreHouse, devStr );
			
		//When the tree construction is complete free all objects that are not
		//going to be used hence onwards.       	
		_nStoreHouse.ReleaseUnwantedObjects ( );
	    }
	}
	catch ( Exception ex )
	{
	    ex.printStackTrace();
	}
    }
      
    /**
     *
     * This method does a get-next on the entPhysicalChild table. The index is returned
     * if its vendor type is a chassis type. Otherwise the first instance of 
     * an object with .9.12.3.1.3 vendor type is returned. If this fails also then returns 1.
     */
    int getChassisIndex( DeviceContext dc , NStoreHouse nStore)
    {
       	
        SnmpResult snmpResponse = null;
        NEntPhyTable nPhyObject;
        String sVendorType="";
	    int iChassisIndex;
        iChassisIndex=1;

        try{
            boolean breakFlag = false;
            // A get-next on entPhysicalChildIndex returns the first row, and its first index part
            // becomes the candidate chassis index.
            snmpResponse = Snmp.snmpGetNext ( dc,"entPhysicalChildIndex" );
            if(snmpResponse.errStatus()==0)
            {
                int[][] iEntPhyChildIndex = snmpResponse.column ( 0 ).intIndex ( );
                iChassisIndex=iEntPhyChildIndex[0][0];
            }


            // If no entry exists for the candidate, or it has no vendor type, the fallback scan runs.
            nPhyObject = (NEntPhyTable)nStore._htEntPhyTableObjects.get( "entPhyIndex." + iChassisIndex );
            sVendorType = ( nPhyObject == null ) ? null : nPhyObject.GetEntPhyVendorType( );
            if(sVendorType != null && sVendorType.startsWith(".1.3.6.1.4.1.9.12.3.1.3"))
                return iChassisIndex;


            // Fallback scan in Hashtable order, which is not index order, so with several matching
            // entries any one of them may be returned.
            for ( Enumeration vEnum = nStore._htEntPhyTableObjects.elements ( ); vEnum.hasMoreElements ( ); )
            {
              
                nPhyObject = (NEntPhyTable)vEnum.nextElement ( );
                sVendorType=nPhyObject.GetEntPhyVendorType( );
                if(sVendorType != null && sVendorType.startsWith(".1.3.6.1.4.1.9.12.3.1.3"))
                    {
                        breakFlag=true;
                        break;
                    }

            }
            // breakFlag is needed because nPhyObject still holds the last element visited even
            // when nothing matched.
            if(breakFlag)
                return nPhyObject.GetEntPhyIndex();
            else
                return 1;
        }

        catch(Exception ex)
        {
                ex.printStackTrace();
                System.out.println("Cannot find the Chassis Index.");

            // Every failure path ends with index 1.
            return 1;
        }

    }
}
