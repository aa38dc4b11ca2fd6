package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DEVICEDISCOVERY;

import java.io.Serializable;

/**
 * 
 * This class contains all information related to a
 * Entity Physical MIB
 *
 */
public class NEntPhyTable implements Serializable
{
    
    /* Physical Index of the Entity */
    private int _iEntPhyIndex;
    
    /* Physical Class of the Entity */
    private int _iEntPhyClass;
    
    /* Physical Parent Relative Position of the Entity */
    private int _iEntPhyParentRelPos;
    
    /** 
     * Physical Vendor Type of the Entity.
     * This value is used in Selection Logic
     */
    private String _sEntPhyVendorType;
    
    /** The Physical Description's value of the Entity */
    private String _sEntPhyDescr;
    
    /**
     * Constructs an Entity Physical Table entry
     * @param	iPhyIndex	Physical Index of the Entity
     * @param	iPhyClass	Physical Class of the Entity
     * @param	iEntPhyParentRelPos	Physical Parent Relative Position of the Entity
     * @param	sEntPhyVendorType	Physical Vendor Type of the Entity
     * @param	sEntPhyDescr	Physical Description of the Entity
     */
    public NEntPhyTable ( int iPhyIndex, int iPhyClass, int iEntPhyParentRelPos,
			  String sEntPhyVendorType, String sEntPhyDescr )
    {
	// Plain value holder for one entPhysicalTable row; the fields never change after construction.
	_iEntPhyIndex = iPhyIndex;
	_iEntPhyClass = iPhyClass;
	_iEntPhyParentRelPos = iEntPhyParentRelPos;
	// The vendor type arrives as the dotted OID string that NPhyTableObjThread builds, such as the
	// prefix tested in NChassisEntity.getChassisIndex.
	_sEntPhyVendorType = sEntPhyVendorType;
	_sEntPhyDescr = sEntPhyDescr;
    }
    
    /**
     * Returns the Physical Index of the Entity
     * @return int Physical Index of the Entity
     */
    public int GetEntPhyIndex ( )
    {
	return _iEntPhyIndex;
    }
    
    /**
     * Returns the Physical Class of the Entity
     * @return int Physical Class of the Entity
     */
    public int GetEntPhyClass ( )
    {
	return _iEntPhyClass;
    }
    
    /**
     * Returns the Physical Parent Relative Position of the Entity
     * @return int Physical Parent Relative Position of the Entity
     */
    public int GetEntPhyParentRelPos ( )
    {
	return _iEntPhyParentRelPos;
    }
    
    /**
     * Returns the Physical Vendor Type of the Entity
     * @return String Physical Vendor Type of the Entity
     */
    public String GetEntPhyVendorType ( )
    {
	return _sEntPhyVendorType;
    }
	
    /**
     * Returns the Physical Descriptions value of the Entity
     * @return String Physical Descriptions value of the Entity
     */
    public String GetEntPhyDescr ( )
    {
	return _sEntPhyDescr;	
    }
}
