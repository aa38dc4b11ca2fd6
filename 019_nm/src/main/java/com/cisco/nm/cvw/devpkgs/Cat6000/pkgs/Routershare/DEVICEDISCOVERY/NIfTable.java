package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DEVICEDISCOVERY;

import java.io.Serializable;

/**
 * 
 * This class contains all information related to a
 * If Table MIB
 *
 */
public class NIfTable implements Serializable
{

	/** An int : ifIndex : iFirst Value */
	private int _iIfIndex;
	
	/** An int : ifType : iSecond Value */
	private int _iIfType;
	
	/** A String : ifDescr  : sThird Value */
	private String _sIfDescr;
	
	/**
	 * Default Consructor 
	 */
	public NIfTable(){}
	
	
	/**
	 * Overloaded constructor for the NIfTable class 
	 * @param	iIfIndex	First Value of the If Table Entry
	 * @param	iIfType		Second Value of the If Table Entry
	 * @param	sIfDescr	Third Value of the If Table entry
	 */
	public NIfTable( int iIfIndex, int iIfType, String sIfDescr )
	{
		// Holds one ifTable row; the default constructor leaves the index and type at 0 and the
		// description at null.
		_iIfIndex = iIfIndex;
		_iIfType = iIfType;
		_sIfDescr = sIfDescr;
	}
	
	/**
	 * Gets the first value of the If Table MIB
	 * @return	int	If Index
	 */
	public int GetIfIndex( ){return _iIfIndex;}
	
	/**
	 * Gets the second value of the If Table MIB
	 * @return	int	If Type
	 */
	public int GetIfType( ){return _iIfType;}
	
	/**
	 * Gets the third value of the If Table MIB
	 * @return String If Descr
	 */
	public String GetIfDescr( ){return _sIfDescr;}
	
}
