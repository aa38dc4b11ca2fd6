package com.cisco.nm.lib.snmp.lib;

import java.io.Serializable;

/** 
 *	SnmpValue is abstract base class from which all value representations
 *	are derived.
 */

public abstract class SnmpValue implements Cloneable, SnmpDataTypeEnums, Serializable {

	/**
	 * Class literal shared for tracing.
	 */
	public static final Class _Class = SnmpValue.class;

	/**	
	 *	Get this value's type.
	 *	@return The type as a SnmpDataTypeEnums.
	 */
	public abstract int getType(); 


	/**	
	 *	Get this value's type name.
	 *	@return The type name as a string.
	 */
	public abstract String getTypeName();


    /**
     * Returns the length of the value.
     */
	 public abstract int getLength();


	/**	
	 *	SnmpVar Exception test.
	 *	@return false.
	 */
	public boolean hasVbException() {
		// Default for plain values. Returning true is left to subclasses.
		return false;
	}

	/**	
	 *	The duplicate method gets the clone of this instance.
	 *	This avoids any catches for CloneNotSupported, and is
	 *	user callable.
	 *	@return This instance as a SnmpValue, or null if cloning fails.
	 */
    public SnmpValue duplicate() {
		// SnmpValue is Cloneable, so clone() is Object's field copy unless a subclass overrides
		// it. Any exception gives null, and SnmpVar.copyValue stores that null as the new value.
		try {
			return (SnmpValue)clone();
		}
		catch(Exception e)  {
			return null;
		}
    }

	
	/**	
	 *	Get the type name as a string.
	 *	@return The type name.
	 */
	public String toString() {
		return( getTypeName() );
	}

	/**	
	 *	Get the Hex string if applicable
	 *	@return The Hexadecimal string representation
	 */
	public String toHexString() {
		// Null means this type has no hex form.
		return null;
	}


	/**	
	 *	Get the value of the SnmpValue as an integer. All subclasses
	 *	which do not have int values defined will illegalCall().
	 *	@return This value as if it were an int.
	 *  @throws SnmpValueException If this value is not associated with an int.
	 */
    public int getIntValue() throws SnmpValueException { 
        // illegalCall throws, so the 0 below is reached only if a subclass overrides illegalCall
        // so that it does not throw. The same holds for getLongValue and getOctetValue.
        illegalCall("Illegal Access. " + getTypeName() +" being accessed as Integer.");
    return 0;     
    }


	/**	
	 *	Get the value of the SnmpValue as a long. All subclasses
	 *	which do not have long values defined will illegalCall().
	 *	@return This value as if it were a long.
	 *  @throws SnmpValueException If this value is not associated with a long.
	 */
	public long getLongValue() throws SnmpValueException {
        illegalCall("Illegal Access. " + getTypeName() + " being accessed as Long.");
        return 0;
    }

	/**	
	 *	Get the value of the SnmpValue as a byte array. All subclasses
	 *	which do not have byte array values defined will illegalCall().
	 *	@return This value as if it were a byte array.
	 *  @throws SnmpValueException If this value is not associated with array of bytes.
	 */
	public byte[] getOctetValue() throws SnmpValueException {
        illegalCall("Illegal Access. " + getTypeName() + " being accessed as Octet Value.");
        return null;
    }



    /**
     * This function encodes the value into an SnmpOutputStream.
     * This function is usually used internally by SnmpVar.
     */
	public abstract void encode(SnmpOutputStream buf) throws SnmpException ;


    /**
     * This function decodes the value from an SnmpInputStream.
     * This function is usually used internally by SnmpVar.
     */
	public abstract void decode(SnmpInputStream buf) throws SnmpException ;


	/**
     * This function throws an SnmpValueException with the specified message.
     * This function is usually used internally by SnmpValue.
     */
    protected void illegalCall(String msg) throws SnmpValueException {
		// Throws SnmpValueException. SnmpVar's own illegalCall throws the broader SnmpException.
		throw new SnmpValueException(msg);
    }
}
