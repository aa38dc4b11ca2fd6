package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DEVICEDISCOVERY;

import com.cisco.nm.cvw.devapi.Snmp;
import com.cisco.nm.cvw.devapi.SnmpResult;
import com.cisco.nm.cvw.ucl.DeviceContext;
import com.cisco.nm.lib.snmp.lib.SnmpException;
import com.cisco.nm.lib.snmp.lib.SnmpOid;

import java.io.Serializable;
import java.util.Hashtable;

/**
 *  This class creates a separate thread which does a SNMP walk in the Entity
 *  Alias Mapping Table and populates a Hashtable.
 *
 */
public class NAliasMappingThread extends Thread implements Serializable
{
    // Variables
    private DeviceContext dc;
    /**
     * Stays null until run completes successfully, and is reset to null on any failure.
     */
    private Hashtable _htEntAliasMapping = null;
    /**
     * 0 on success, 1 for a general exception, 2 for an SNMP exception; unset while the thread has
     * not finished.
     */
    public int _iErrorCode;
    public Exception _eExceptionObject;


    // Constructor 1
    public NAliasMappingThread( DeviceContext dc )
    {
	this.dc = dc;
    }



    // This is the task to be done by this thread
    public void run()
    {
	String[] saOidList = new String[]{ "entAliasMappingIdentifier" };

	try
	{
	    // A single-column walk; all later column(0) calls refer to this one column.
	    SnmpResult snmpResponse = Snmp.snmpWalk(dc, saOidList );

	    if(snmpResponse.errStatus() == 0)
	    {
		// Load factor 1.0 with capacity equal to the row count lets every row fit without the
		// table being resized.
		if(snmpResponse.colSize(0) != 0)
		{
		    // Create the Hashtable for the 1st time
		    // explicitly giving load factor as one
		    _htEntAliasMapping  = new Hashtable ( snmpResponse.colSize(0), 1.0F );

		    // Get the required index & values into arrays
		    int[][] iEntAliasMapIndex = snmpResponse.column(0).intIndex();
		    SnmpOid[] snmpEntAliasMapIdent= snmpResponse.column(0).oidVal();
		    String[] sEntAliasMapIdent = new String[snmpEntAliasMapIdent.length];

		    // Convert the OID values to their string form
		    for(int i=0 ; i < snmpEntAliasMapIdent.length ; i++)
			sEntAliasMapIdent[i] = snmpEntAliasMapIdent[i].toString();

		    // Starts at -1 so the first row, which always takes the increment branch, gets running
		    // count 0.
		    int iSecondIndex = -1;

		    for(int i=0 ; i < snmpResponse.colSize(0) ; i++)
		    {
			// Resets the count when the first index changes, so rows must arrive grouped by first
			// index. Rows with first indexes 5,5,7 become keys 5.0, 5.1 and 7.0.
			if(i != 0 && iEntAliasMapIndex[i-1][0] != iEntAliasMapIndex[i][0])
			    iSecondIndex = 0;
			else
			    iSecondIndex++;

			// The second index of the row is stored in the value object, not in the key.
			String sKey = "entAliasMappingIdentifier." + iEntAliasMapIndex[i][0] + "." + iSecondIndex;

			//store into the Hashtable keyed by the first index & a running count within it
			_htEntAliasMapping.put( sKey, new NEntAliasMappingObject( iEntAliasMapIndex[i][1], sEntAliasMapIdent[i]));
		    }

		    _iErrorCode = NErrorHandles.SUCCESS;
		}
		else
		    throw ( new SnmpException( NErrorHandles._sErrorMesg [NErrorHandles._iSNMPWalkZeroColSize] ));	// Table Empty
	    }
	    else
		throw ( new SnmpException( NErrorHandles._sErrorMesg [NErrorHandles._iSNMPWalkResponseError] ));	// Table not Supported
	}
	catch (SnmpException sExc)	// SnmpException
	{
	    // Both the empty-table and not-supported cases thrown above end here as error code 2.
	    System.out.println ("SNMP Exception in Alias Mapping Thread");
	    sExc.printStackTrace();
	    _iErrorCode = NErrorHandles.SNMP_EXCEPTION;
	    _eExceptionObject = sExc;
	    _htEntAliasMapping = null;
	}
	catch (Exception exc)		// For Any other exceptions
	{
	    System.out.println ("Exception thrown in Alias Mapping Table SNMP walk or Hashtable fill");
	    exc.printStackTrace();
	    _iErrorCode = NErrorHandles.EXCEPTION;
	    _eExceptionObject = exc;
	    _htEntAliasMapping = null;
	}
    }


    // Function to return the HashTable
    public Hashtable GetAliasMapping()
    {
	return (_htEntAliasMapping);
    }
}
