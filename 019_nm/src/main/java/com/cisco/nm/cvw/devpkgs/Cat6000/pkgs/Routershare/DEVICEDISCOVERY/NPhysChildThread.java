package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DEVICEDISCOVERY;

import com.cisco.nm.cvw.devapi.Snmp;
import com.cisco.nm.cvw.devapi.SnmpResult;
import com.cisco.nm.cvw.ucl.DeviceContext;
import com.cisco.nm.lib.snmp.lib.SnmpException;

import java.io.Serializable;
import java.util.Hashtable;

/**
 * 
 * This is an internal thread class in the package.
 * Used to fill the Entity Physical Child Table
 * using SNMP Cumulative Walk search
 *
 */
public class NPhysChildThread extends Thread implements Serializable
{

    /**
     * DeviceContext object
     */
    private DeviceContext dc;
	
	/** Hashtable : Hash Table Object */
	private Hashtable _htEntPhyChild = null;

    /** An int : Error Code for Various Errors during threaded operation */
    public int _iErrorCode;

    /** An Exception : An Excepion Object to be thown if any */
    public Exception _eExceptionObject;


    /**
     * Base Constructor
     * @param	dc	DeviceContext Object reference
     */
	public NPhysChildThread(DeviceContext dc)
    {
        this.dc = dc;
    }
	
	/**
	 * Thread Entry Point Method
	 */
	@SuppressWarnings("unchecked")
	public void run()
	{
		SnmpResult snmpResponse;
		
	    int [] iEntPhyChildValues;
	    int [][] iEntPhyChildIndex;
	    String sKey;
	    int iSecondIndex;
	    int i;
	    
		try
		{	    
			snmpResponse = Snmp.snmpWalk ( dc, "entPhysicalChildIndex" );
			
			if ( snmpResponse.errStatus(  ) == 0 )
			{
				if ( snmpResponse.colSize ( 0 ) == 0)
				{
					throw new SnmpException ( NErrorHandles._sErrorMesg [ NErrorHandles._iSNMPWalkZeroColSize ] );
				}
				
				_htEntPhyChild = new Hashtable ( snmpResponse.colSize ( 0 ), ( float )1.0 );
				
				iEntPhyChildIndex = snmpResponse.column ( 0 ).intIndex ( );
				iEntPhyChildValues = snmpResponse.column ( 0 ).intVal ( );
				// Starting at -1 lets the first row's increment give 0.
				iSecondIndex = -1;
				
				// Rows sharing a parent index are numbered from 0 in walk order, so the rows
				// (5,x),(5,y),(7,z) give the keys entPhyChildIndex.5.0, .5.1 and .7.0. This
				// depends on rows arriving grouped by parent, as an SNMP walk returns them.
				for ( i=0 ; i < snmpResponse.colSize ( 0 ); i++ )
				{
					if ( i != 0 )
					{
						if( iEntPhyChildIndex[i-1][0] != iEntPhyChildIndex[i][0] )
						{
							iSecondIndex = 0;
						}
						else
						{
							iSecondIndex++;
						}
					}
					else
					{
						iSecondIndex++;
					}
			
					sKey = "entPhyChildIndex." + iEntPhyChildIndex[i][0] + "." + iSecondIndex;
					_htEntPhyChild.put ( sKey, new Integer ( iEntPhyChildValues[i] ) );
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
		    System.out.println ( "SNMP Exception in Ent Physical Child" );
		    sExc.printStackTrace();
		    
		    _iErrorCode = NErrorHandles._iSNMPException;
		    _eExceptionObject = sExc;
		    
		    // A failed walk leaves the table null, not empty.
		    _htEntPhyChild = null;
		}
		catch ( Exception exc )
		{
		    System.out.println ( "Exception thown in Ent Physical Child SNMP Walk or Hashtable fill" );
		    exc.printStackTrace();
		    
		    _iErrorCode = NErrorHandles._iGeneralException;
		    _eExceptionObject = exc;
		    
		    _htEntPhyChild = null;
		}
		
	}

	/**
	 * Real Time Method to Return the Hash Table of PHY Children as From the Thread
	 * @return	Hashtable containing PHY Children
	 */
	public Hashtable GetPhyChild ( ) { return _htEntPhyChild; }
}
