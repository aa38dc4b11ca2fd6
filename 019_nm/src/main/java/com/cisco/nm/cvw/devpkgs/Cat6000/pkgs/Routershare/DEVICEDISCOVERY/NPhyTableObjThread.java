package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DEVICEDISCOVERY;

import com.cisco.nm.cvw.devapi.Snmp;
import com.cisco.nm.cvw.devapi.SnmpResult;
import com.cisco.nm.cvw.ucl.DeviceContext;
import com.cisco.nm.lib.snmp.lib.SnmpException;
import com.cisco.nm.lib.snmp.lib.SnmpOid;

import java.io.Serializable;
import java.util.Hashtable;

/**
 * 
 * This is a public class which fills up the physical
 * Table using a SNMP Cumulative Walk table. This can be 
 * called in a separate thread.
 *
 */
public class NPhyTableObjThread extends Thread implements Serializable 
{
	
    /**
     * DeviceContext object
     */
    private DeviceContext dc;
    
    /** Hashtable : Hash Table Variable to hold all the Physical Table Objects */
    private Hashtable _htEntPhyTableObjects = null;

    /** An int : Error Code for Various Errors during threaded operation */
    public int _iErrorCode;
    
    /** An Exception : An Excepion Object to be thown if any */
    public Exception _eExceptionObject;
	

	   /**
     * Base Constructor
     * @param	dc	DeviceContext Object reference
     */
    public NPhyTableObjThread(DeviceContext dc)
    {
        this.dc=dc;
    }
	/**
	 * Thread Entry Point Method
	 */
    public void run()
	{	    	
        SnmpResult snmpResponse;

        String [] saOidList = { "entPhysicalClass",
                "entPhysicalParentRelPos",
                "entPhysicalVendorType",
                "entPhysicalDescr" };

        int [] iEntPhyClass, iEntPhyParRelPos;
        SnmpOid [] snmpOIDVendorType;
        String   [] sEntPhyVendorType;
        String [] sEntPhyDescr;
        int [][] iEntPhyIndex;
        String sKey;
        NEntPhyTable nEntPhyObject;
        int i;
    			
		try
		{
		    snmpResponse = Snmp.snmpWalk ( dc, saOidList );
		
		    if ( snmpResponse.errStatus(  ) == 0 )
		    {
			if ( snmpResponse.colSize ( 0 ) == 0)
			{
			    throw new SnmpException ( NErrorHandles._sErrorMesg [ NErrorHandles._iSNMPWalkZeroColSize ] );
			}
			
			// Capacity equals the row count with load factor 1.0, so the table does not rehash
			// while it is filled.
			_htEntPhyTableObjects = new Hashtable ( snmpResponse.colSize ( 0 ), ( float )1.0 );
			
			iEntPhyClass = snmpResponse.column ( 0 ).intVal ( );
			iEntPhyParRelPos = snmpResponse.column ( 1 ).intVal ( );
			snmpOIDVendorType = snmpResponse.column ( 2 ).oidVal ( );

            //There is no string value for OIDs.So cant call SnmpResult.stringVal. 
            sEntPhyVendorType = new String [snmpOIDVendorType.length];

            // Vendor types are OID values, so each one is turned into its dotted string by
            // toString.
            for(int ii=0;ii<snmpOIDVendorType.length;ii++)
                sEntPhyVendorType[ii] = snmpOIDVendorType[ii].toString();


			iEntPhyIndex = snmpResponse.column ( 0 ).intIndex ( );
			sEntPhyDescr = snmpResponse.column ( 3 ).stringVal ( );
			
			// All four columns are assumed to share the same row order and length as column 0.
			for ( i=0 ; i < snmpResponse.colSize ( 0 ); i++ )
			{
			    // Keys have the form "entPhyIndex.<n>"; NChassisEntity looks entries up with this
			    // exact prefix.
			    sKey = "entPhyIndex." + iEntPhyIndex[i][0];
			    nEntPhyObject = new NEntPhyTable ( iEntPhyIndex[i][0], 
							       iEntPhyClass[i], 
							       iEntPhyParRelPos[i], 
							       sEntPhyVendorType[i], 
							       sEntPhyDescr[i] );
			    
			    _htEntPhyTableObjects.put ( sKey, nEntPhyObject );
			}
			
			_iErrorCode = NErrorHandles._iSNMPWalkSuccess;			
		    }
		    else
		    {
			throw new SnmpException ( NErrorHandles._sErrorMesg [ NErrorHandles._iSNMPWalkResponseError ] );
		    }
		}
		catch ( SnmpException sExc )
		{
		    System.out.println ( "SNMP Exception in Ent Physical Table" );
		    sExc.printStackTrace();
		    
		    _iErrorCode = NErrorHandles._iSNMPException;
		    _eExceptionObject = sExc;
		    
		    _htEntPhyTableObjects = null;
		}
		catch ( Exception exc )
		{
		    System.out.println ( "Exception thrown in Ent Physical Table SNMP Walk or Hashtable fill" );
		    exc.printStackTrace();
		    
		    _iErrorCode = NErrorHandles._iGeneralException;
		    _eExceptionObject = exc;
		    
		    _htEntPhyTableObjects = null;
		}
	}
	
	/**
	 * Real Time Method to Return the Hash Table of PHY Tables as From the Thread
	 * @return	Hashtable containing PHY Tables
	 */
	public Hashtable GetPhyTableObjects ( ) { return _htEntPhyTableObjects; }
}
