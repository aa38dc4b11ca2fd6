package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DEVICEDISCOVERY;

import com.cisco.nm.cvw.devapi.Snmp;
import com.cisco.nm.cvw.devapi.SnmpResult;
import com.cisco.nm.cvw.ucl.DeviceContext;
import com.cisco.nm.lib.snmp.lib.SnmpException;

import java.io.Serializable;
import java.util.Hashtable;

/**
 * 
 * This is a public class which fills up the physical
 * Table using a SNMP Cumulative Walk table. This can be 
 * called in a separate thread. It also provides an alternative
 * that is using a Hash Table having an IfIndex Key.
 *
 */
public class NIfTableObjThread extends Thread implements Serializable 
{
    
    /**
     * DeviceContext object
     */                                                       
    private DeviceContext dc;
    
    /** Hashtable : Hash Table keyed by the trailing part of the ifDescr */
    private Hashtable _htIfTableObjects = null;

    /** Hashtable : Hash Table having an Ifndex as a Key */
    private Hashtable _htIfTable_IfIndexKeyed = null;
    
    /** An int : Error Code for Various Errors during threaded operation */
    public int _iErrorCode;
    
    /** An Exception : An Excepion Object to be thown if any */
    public Exception _eExceptionObject;
	
    /**
     * Base Constructor
     * @param	dc	DeviceContext
     */
	public NIfTableObjThread( DeviceContext dc)
	{
		this.dc = dc;
	}

	/**
	 * Thread Entry Point Method
	 */
	public void run()
	{
		
		SnmpResult snmpResponse;
		String [] saOidList = { "ifDescr", "ifType"};
	    String [] sIfDescr; 
	    int [] iIfType;
	    int [][] iIfIndex;
	    String sKey;
	    NIfTable nIfTableObject;
	    
	    try
	    {	    
	    	snmpResponse = Snmp.snmpWalk ( dc, saOidList );
			
			if ( snmpResponse.errStatus(  ) == 0 )
			{
				if ( snmpResponse.colSize ( 0 ) == 0 )
				{
					// An empty walk counts as an SNMP failure, so both tables end up null, not
					// empty.
					throw new SnmpException ( NErrorHandles._sErrorMesg [ NErrorHandles._iSNMPWalkZeroColSize ] );
				}
				
				// A load factor of 1.0 with capacity equal to the row count avoids rehashing while
				// the tables are filled.
				_htIfTableObjects = new Hashtable ( snmpResponse.colSize ( 0 ), ( float )1.0 );
				_htIfTable_IfIndexKeyed = new Hashtable ( snmpResponse.colSize ( 0 ), ( float )1.0 );

				sIfDescr = snmpResponse.column ( 0 ).stringVal ( );

				iIfIndex = snmpResponse.column ( 0 ).intIndex ( );
				iIfType = snmpResponse.column ( 1 ).intVal ( );

				//# Find the first occurence of a '/', ':', '.' or '-' in the Descr string,
				//# then step back to the last letter or space and take the rest of the string as key.
				for ( int i=0 ;i < snmpResponse.colSize ( 0 ); i++ )
				{
					int iSubStrIndex = -1;
					if ( ( iSubStrIndex = sIfDescr[i].indexOf ( '/' ) ) == -1 && 
						 ( iSubStrIndex = sIfDescr[i].indexOf ( ':' ) ) == -1 &&
					     ( iSubStrIndex = sIfDescr[i].indexOf ( '.' ) ) == -1 &&
					     ( iSubStrIndex = sIfDescr[i].indexOf ( '-' ) ) == -1 )
					{
						// With no separator the search starts at the last character; for an empty
						// description this yields -1, which the next check handles.
						iSubStrIndex = sIfDescr[i].length ( ) - 1;
					}
					
		            //Handles an empty description string.
					if( iSubStrIndex == -1)
					    iSubStrIndex = sIfDescr[i].length ( );
					
					// Moves left until a letter or space is reached. For "GigabitEthernet3/1" the
					// scan starts at the '/' and stops on 't', giving the key "3/1". A description
					// with no letter or space stops before index 0 and keys on the whole string,
					// and an empty description keys on the empty string; no row empties both
					// tables.
					for(; iSubStrIndex >= 0 && iSubStrIndex < sIfDescr[i].length ( ) && ! ( Character.isLetter ( sIfDescr[i].charAt(iSubStrIndex) ) ) && !( Character.isSpaceChar( sIfDescr[i].charAt(iSubStrIndex) ) ) ; iSubStrIndex-- );
				    
					
					sKey = sIfDescr[i].substring ( Math.min ( iSubStrIndex +1, sIfDescr[i].length ( ) ) );

					//Loop Till An Unused Index (Instance) Value is Found
					while ( _htIfTableObjects.containsKey ( sKey )/*Current Index Taken*/ )
					{
						sKey = "#" + sKey;
					}

					nIfTableObject = new NIfTable ( iIfIndex [ i ] [ 0 ], iIfType[i], sIfDescr[i] );

					_htIfTableObjects.put ( sKey, nIfTableObject );
					// The second table holds the same object keyed by ifIndex, for lookups by
					// index.
					_htIfTable_IfIndexKeyed.put ( new Integer ( iIfIndex [ i ] [ 0 ] ), nIfTableObject );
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
	    	System.out.println ( "SNMP Exception in If Table Thread" );
	    	sExc.printStackTrace();

	    	_iErrorCode = NErrorHandles._iSNMPException;
	    	_eExceptionObject = sExc;
	    	
	    	// Callers must treat null tables as failure and read _iErrorCode or _eExceptionObject
	    	// for the reason.
	    	_htIfTableObjects = null;
	    	_htIfTable_IfIndexKeyed = null;
	    }
		catch ( Exception exc )
		{
			System.out.println ( "Exception Thrown in If Table SNMP walk or Hashtable fill" );
			exc.printStackTrace();
			
			_iErrorCode = NErrorHandles._iGeneralException;
	    	_eExceptionObject = exc;
	    	
			_htIfTableObjects = null;
			_htIfTable_IfIndexKeyed = null;
		}
		
	}
	
	/**
	 * Real Time Method to Return the Hash Table of If Tables as From the Thread
	 * @return	Hashtable containing if Tables
	 */
	public Hashtable GetIfTableObjects ( ){ return _htIfTableObjects; }
	
	/**
	 * Real Time Method to Return the Hash Table of If Tables as From the Thread Keyed by if Index
	 * @return	Hashtable containing if Tables keyed by ifIndex
	 */
	public Hashtable GetIfTable_IfIdexKeyed ( ){ return _htIfTable_IfIndexKeyed; }

}
