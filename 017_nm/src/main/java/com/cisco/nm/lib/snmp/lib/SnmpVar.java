package com.cisco.nm.lib.snmp.lib;

import java.io.Serializable;

/**  
 * SnmpVar represents a SNMP Object Identifier, value Tuple.<br>
 * SnmpVar provides a standardized mechanism
 * for users manipulate the actual VB Object identifier,
 * value pair.  The actual data or value being mapped
 * is stored in an instance of the SnmpValue class.
 */


public final class SnmpVar implements Cloneable, SnmpDataTypeEnums, Serializable
{	
	/**
	 * Oid representing the Vb.	
	 */
	private SnmpOid		_oid		= null;
	/**
	 * Var's raw syntax as read from a PDU or casted snmpObj or null.
	 */
	private int			_type		= -1;
	/**
	 * Value of Vb. Instance of SnmpValue Derivative;
	 */
	private	SnmpValue	_valueObj	= null;
	
	/**
	 * Class literal shared for tracing.
	 */
	public static final Class _Class = SnmpVar.class;

    /**
     * Creates a new SnmpVar instance.
	 * @param name Object Name (oid or variable).
	 * @throws SnmpException
	 * @throws NumberFormatException
	 */
    public SnmpVar(String name) throws SnmpException, NumberFormatException {
		// The value starts as null and _type as -1, so getType returns -1 until a value is set.
		_oid = new SnmpOid(name);
    }

	/**
     * Creates a new SnmpVar instance.

     * @param name Object Name (oid or variable).
     * @param value Value.
	 * @throws SnmpException
	 */
	public SnmpVar(String name, SnmpValue value) throws SnmpException{
		this(name);
        _valueObj = value;
	}
	
    /**
     * Creates a new SnmpVar instance.

     * @param oid oid.
     */
	public SnmpVar(SnmpOid oid)
	{
        // The oid is stored by reference, not copied. Later addInstance calls change the caller's
        // SnmpOid as well.
        _oid = oid;
	}
	
    /**
     * Creates a new SnmpVar instance.

     * @param oid oid.
     * @param type type.
     */
	public SnmpVar(SnmpOid oid, int type)
	{
		_oid = oid;
		// Only the listed syntax tags are kept. Any other number becomes -1, meaning no expected
		// type, and decode then skips its mismatch check.
		switch(type)
		{
            case snmpdtInteger32:
            case snmpdtBitString:
            case snmpdtOctet:
            case snmpdtNullObj:
            case snmpdtObjid:
			case snmpdtIpAddress:
			case snmpdtCounter32:
			case snmpdtGauge32:
			case snmpdtTimeTicks:
            case snmpdtOpaque:
			case snmpdtNsap:
			case snmpdtCounter64:
			case snmpdtUInteger32:
				_type = type;
            break;
			default:
				_type = -1;
            break;
		}
	}
	

	/**
	 *
	 * Returns the Oid component of the VarBind as a <I>SnmpOid</I>.
	 * @see SnmpOid
	 */
	public final SnmpOid getOid() 
	{
		return _oid;
	}
	
	final void setOid(SnmpOid oid)
	{
		_oid = oid;
	}

	public String[] resolveVarName(String mibName) throws SnmpException {
		return null;
	}

	/**
	 * Returns the type of the Vb.  See SnmpDataTypeEnums for 
	 * different values
	 *
	 */
	public final int getType() {
            // A value's own type always wins over _type. _type is used only while no value is set.
            if(_valueObj == null) {
                    return _type;
            }
            return _valueObj.getType();
	}

	/**
	 * Returns true if the Vb is having valid value
	 */
	public final boolean validValue() {
		return !(_valueObj == null);
	}
	
	/**
	 * Indicates that the vb object has no value set
	 */
	public final void clearValue() {
	    _valueObj = null;
	}

	/** 
	* Returns true if there is an SnmpVarException associated with the Var.
	* An SnmpVarException is associated with the Var whenever the value
	* contained in the Var is one of the following : 
	* <ul>
	* <li> NoSuchObject </li>
	* <li> NoSuchInstance </li>
	* <li> EndOfMibView </li>
	* <ul> 
	* @return true if no value is set or the value reports an exception
	* @see SnmpValue
	*/
	public final boolean hasVbException() {
	    // A var with no value counts as having an exception.
	    if(_valueObj == null)   
	        return true;
	    return _valueObj.hasVbException();
	}

	/**
	 * Returns true if there is no Value specified for this VarBind
	 */
	
	public final boolean unspecifiedValue() {
		return (_valueObj == null);
	}
	
	/**
	 * Sets Vb to NoSuchObject	
	 */
	public final void setValueNoSuchObject() {
		setValue(SnmpNoSuchObject.Instance());
	}

	/**
	 * Sets Vb to EndOfMibView	
	 */
	public final void setValueEndOfMibView() {
		setValue(SnmpEndOfMibView.Instance());
	}


	/**
	 * Sets Vb to NoSuchInstance
	 */
	public final void setValueNoSuchInstance() {
		setValue(SnmpNoSuchInstance.Instance());
	}


	/**
	 * Copies the OID and Value from another <I>SnmpVar</I>
	 * @see #copyValue
	 */
	public void copyValueAndOid(SnmpVar var) {
		// The oid is cloned, but the value is copied only when the source has one. Otherwise this
		// var keeps its current value.
		setOid((SnmpOid)(var.getOid().clone()));
        copyValue(var);
	}


	/**
	 * Copies a duplicate of the Value from another <I>SnmpVar</I>.
	 * @see #copyValueAndOid
	 * @see SnmpValue
	 */
	public void copyValue(SnmpVar var) 
	{
		// duplicate() may return null, which leaves this var without a value.
		if(var.validValue())			
		    setValue(var.getSnmpValue().duplicate());
	}
	
	/**
	 * Checks whether the oid specified is same as the oid of this vb.
	 */
	public final boolean isOidEqual(SnmpVar var) {
		return _oid.equals(var.getOid());
	}
	
	/**
	 * Creates a clone without the value.
	 */
	
	public final Object cloneWithoutValue() {
		// The new var has a cloned oid, no value and _type -1, not this var's _type.
		SnmpOid oid = (SnmpOid)_oid.clone();
		return new SnmpVar(oid);
	}


    /**
     * Returns a copy of this SnmpVar with its own oid and value.
     */
	public final Object clone() {
		Object retVar= null;
		try {
			// super.clone() copies the fields, including _type. copyValueAndOid then replaces the
			// shared oid and value with copies, so the clone shares neither with this var.
			retVar = super.clone();
			((SnmpVar)retVar).copyValueAndOid(this);
		}
		catch(CloneNotSupportedException cne) {
			// Unreachable in practice, because this class implements Cloneable.
			throw new InternalError();
		}
		return retVar;
	}


    /**
     * Returns the instance of the value object that respresents the data
     */
	public SnmpValue getSnmpValue() {
		return _valueObj;
	}

	/**
	 * Sets the value object to the specified <I>SnmpValue</I>. This
	 * method can be used to set a value to the SnmpVar.
	 * @see SnmpValue
	 */
	public void setValue(SnmpValue value) {
		_valueObj = value;
	}
	
	/************ Integer32 ************/
	/**
     * Sets the Value of the Var as an Integer32 with the specified value.
     * @param value int value.
	 */
	public final void setIntegerValue(long value) {
		setValue(new SnmpInteger32(value));
	}

	/**
     * Sets the Value of the Var to the specified Integer32.
     * @param value <I>SnmpInteger32</I> value.
	 */
	public final void setIntegerValue(SnmpInteger32 value) {
		setValue(value);
	}	


	/**
	 * If this Vb has a snmpInteger32Value, return that value.
	 * Exception if not.
	 */
	public final SnmpInteger32 getInteger32() throws SnmpValueException {
		// Every typed getter has the same rule: a missing value or a different value class throws
		// SnmpValueException. The value is never converted.
		if ( _valueObj == null )
			throw new SnmpValueException("Illegal Access. Value = NullPointer." );
		else if( _valueObj instanceof SnmpInteger32 )
			return (SnmpInteger32)_valueObj;
		else
			throw new SnmpValueException("Illegal Access. " + _valueObj.getTypeName() + " being accessed as SnmpInteger32.");
	}
	/************ Integer32 ************/
	
	/************ Counter32 ************/


	/**
	 * Set the Snmp value to be a Counter32 with the specified value.
	 * @param value <I>long</I> value.
	 */
	public final void setCounter32Value(long value) {
		setValue(new SnmpCounter32(value));
	}

	/**
	 * Set the Snmp value to be a Counter32 with the specified value.
	 * @param value <I>SnmpCounter32</I> value.
	 */
	public final void setCounter32Value(SnmpCounter32 value) {
		setValue(value);
	}

	/**
	 * If this Vb has a snmpCounter64Value, return that value.
	 * Exception if not.
	 */
	public final SnmpCounter64 getCounter64() throws SnmpValueException {
		if ( _valueObj == null )
			throw new SnmpValueException("Illegal Access. Value = NullPointer." );
		else if( _valueObj instanceof SnmpCounter64 )
			return (SnmpCounter64)_valueObj;
		else
			throw new SnmpValueException("Illegal Access. " + _valueObj.getTypeName() + " being accessed as SnmpCounter64." );
	}

    /**
	 * If this Vb has a snmpCounter32Value, return that value.
	 * Exception if not.
	 */
	public final SnmpCounter32 getCounter32() throws SnmpValueException {
		if ( _valueObj == null )
			throw new SnmpValueException("Illegal Access. Value = NullPointer." );
		else if( _valueObj instanceof SnmpCounter32 )
			return (SnmpCounter32)_valueObj;
		else
			throw new SnmpValueException("Illegal Access. " + _valueObj.getTypeName() + " being accessed as SnmpCounter32." );
	}

	/************ Counter32 ************/

	/************ Gauge32 ************/

	/**
	 * Sets the value as a Gauge32 with the specified
	 * value.
     * @param value <I>long</I> value.
	 */
	public final void setGauge32Value(long value) {
		setValue(new SnmpGauge32(value));
	}	

	/**
	 * Set the Snmp value to be a Gauge32 with the specified value.
     * @param value <I>SnmpGauge32</I> value.
	 */
	public final void setGauge32Value(SnmpGauge32 value) {
		setValue(value);
	}

	/**
	 * If this Vb has a <I>snmpGauge32Value</I>, return that value.
	 * Exception if not.
	 */
	public final SnmpGauge32 getGauge32() throws SnmpValueException {
		if ( _valueObj == null )
			throw new SnmpValueException("Illegal Access. Value = NullPointer." );
		else if( _valueObj instanceof SnmpGauge32 )
			return (SnmpGauge32)_valueObj;
		else
			throw new SnmpValueException("Illegal Access. " + _valueObj.getTypeName() + " being accessed as SnmpGauge32." );
	}
	/************ Gauge32 ************/

	/************ TimeTicks ************/
	/**
	 * Sets the value as a TimeTicks with the specified value.
	 * @param val <I>long</I> value.
	 */
	public final void setTimeticksValue(long val) {
		setValue(new SnmpTimeTicks(val));
	}

	/**
	 * Sets the value as a TimeTicks with the specified value.
	 * @param val <I>SnmpTimeTicks</I> value.
	 */
	public final void setTimeticksValue(SnmpTimeTicks val) {
		setValue(val);
	}	

	/**
	 * If this Vb has a snmpTimeTicksValue, return that value.
	 * Exception if not.
	 */
	public final SnmpTimeTicks getTimeTicks() throws SnmpValueException {
		if ( _valueObj == null )
			throw new SnmpValueException("Illegal Access. Value = NullPointer." );
		else if( _valueObj instanceof SnmpTimeTicks )
			return (SnmpTimeTicks)_valueObj;
		else
			throw new SnmpValueException("Illegal Access. " + _valueObj.getTypeName() + " being accessed as SnmpTimeTicks." );
	}
	/************ TimeTicks ************/

	/************ SnmpString ************/
	/**
     * Sets the Value of the Var to the specified octet string.
     * @param value <I>SnmpOctet</I> value.
	 */
	public final void setOctetValue(SnmpOctet value) {
		setValue(value);
	}

	/**
	 * If this Vb has a snmpStringValue, return that value.
	 * Exception if not.
	 */
	public final SnmpOctet getOctet() throws SnmpValueException {
		if ( _valueObj == null )
			throw new SnmpValueException("Illegal Access. Value = NullPointer." );
		else if( _valueObj instanceof SnmpOctet )
			return (SnmpOctet)_valueObj;
		else
			throw new SnmpValueException("Illegal Access. " + _valueObj.getTypeName() + " being accessed as SnmpOctet." );
	}
	
	/************ SnmpString ************/
	
	
	/************ Opaque ************/
	/**
	 * Not supported; always throws.
	 * @param value <I>SnmpValue</I> value.
	 * @throws SnmpValueException
	 */
	public final void setOpaqueValue(SnmpValue value) throws SnmpValueException {
		throw new SnmpValueException("Opaque Type Not Implemented as yet!! ");
	}	
	
	

	/************ Opaque ************/
	
	/************ Counter64 ************/
	/**
	 * Not supported; always throws.
	 * @throws SnmpValueException
     * @param value.
	 */
	public final void setCounter64Value(SnmpValue value) throws SnmpValueException{
		throw new SnmpValueException("Counter64 Type Not Implemented as yet!! ");
	}		
	
	
	/************ Counter64 ************/
	
	/************ IpAddress ************/
	/**
	 * Sets the value as an IpAddress with the specified
	 * integer value.
	 * @param value <I>integer</I> value.
	 */
	
	public final void setIpAddressValue(int value) {
		setValue(new SnmpIpAddress(value));
	}

	/**
	 * Set the Snmp value to be a ip address with the specified value.
	 * @param value <I>SnmpIpAddress</I> value.
	 */
	public final void setIpAddressValue(SnmpIpAddress value) {
		setValue(value);
	}


	/**
	 * If this Vb has a snmpIpAddressValue, return that value.
	 * Exception if not.
	 */
	public final SnmpIpAddress getIpAddress() throws SnmpValueException {
		if ( _valueObj == null )
			throw new SnmpValueException("Illegal Access. Value = NullPointer." );
		else if( _valueObj instanceof SnmpIpAddress )
			return (SnmpIpAddress)_valueObj;
		else
			throw new SnmpValueException("Illegal Access. " + _valueObj.getTypeName() + " being accessed as SnmpIpAddress." );
	}
	
	/************ IpAddress ************/
	/**
	 * Sets the value as an oid with the specified
	 * @param value <I>SnmpOid</I> value.
	 */	
	public final void setSnmpOidValue(SnmpOid value) {
		setValue(value);
	}
	
	/**
	 * If this Vb has a snmpOidValue, return that value.
	 * Exception if not.
	 */
	public final SnmpOid getSnmpOid() throws SnmpValueException {
		if ( _valueObj == null )
			throw new SnmpValueException("Illegal Access. Value = NullPointer." );
		else if( _valueObj instanceof SnmpOid )
			return (SnmpOid)_valueObj;
		else
			throw new SnmpValueException("Illegal Access. " + _valueObj.getTypeName() + " being accessed as SnmpOid." );
	}	
	/**
	 *
	 *	Returns the SnmpValue value as a int.
	 *
	 */
	public final int getIntegerValue() throws SnmpValueException {
		if( _valueObj == null)
            throw new SnmpValueException("Illegal Access. Value = NullPointer." );
		// Delegates to the value, so types without an int form throw through
		// SnmpValue.illegalCall.
		return _valueObj.getIntValue();
	}
	
	/**
	 *
	 *	Returns the SnmpValue value as a long.
	 *
	 */
	public final long getLongValue() throws SnmpValueException {
		if( _valueObj == null)
			throw new SnmpValueException("Illegal Access. Value = NullPointer." );
		return _valueObj.getLongValue();
	} 
	/**
	 *
	 *	Returns the SnmpValue value as a String.
	 *
	 */
	public final String getStringValue() throws SnmpValueException {
		if( _valueObj == null)
			throw new SnmpValueException("Illegal Access. Value = NullPointer." );
		// Uses the value's toString, which falls back to the type name for classes that do not
		// override it.
		return _valueObj.toString();
	}	


	// encoding and decoding //
	public final void encodeWithNull(SnmpOutputStream buf) throws SnmpException {
		// Encodes only the oid, so it works even when no value is set.
		_oid.encodeWithNull(buf);
	}
	
	public final void encodeWithValue(SnmpOutputStream buf) throws SnmpException {
		if( _valueObj != null ) {
			int	tmpNo = buf.getCurrPosition();
			// Writes a placeholder sequence header with length 0, which is overwritten once the
			// content length is known.
			buf.asnBuildSequence(0);
			buf.asnBuildObjectId(_oid);
			_valueObj.encode(buf);
			int	tmpYes = buf.getCurrPosition();
			// go back and write the real sequence length
			buf.setCurrPosition(tmpNo);
			// The 4 is the header size this code assumes, so asnBuildSequence must write 4 bytes
			// for both 0 and the real length. Example: start 10 and end 40 give a content length
			// of 26.
			buf.asnBuildSequence(tmpYes - tmpNo -4);
			// Returns to the end so the next varbind is appended after this one.
			buf.setCurrPosition(tmpYes);
		}
		else
			throw new SnmpException("Encoding error : No value specified for this varbind");
	}

	public final void decode(SnmpInputStream buf) throws SnmpException {
		// Cleared first, so a failed decode leaves the var with no value.
		clearValue();
		
		// poke() reads the tag without consuming it, and each value's decode reads it again.
		byte varType = buf.poke();

		//  Only report when the expected and the actual types differ.
		if( (getType() != -1) && (varType != getType()))
			System.err.println("Info: Mismatch between expected varbind type and actual vartype while decoding...");
		
		// Set before the switch, so an unsupported tag is still kept in _type when the exception
		// is thrown.
		_type = varType;
		switch( _type ) {
			case snmpdtInteger32: 
				setValue(new SnmpInteger32(buf));
			break;

			case snmpdtNullObj: 
                // The shared singleton is used to consume the encoding, then that same instance
                // becomes the value. The exception cases below do the same.
                SnmpNullValue.Instance().decode(buf);
				setValue(SnmpNullValue.Instance());
			break;

			case snmpdtObjid: 
				setValue(new SnmpOid(buf));
			break;

			case snmpdtOctet: 
				setValue(new SnmpOctet(buf));
			break;

			case snmpdtIpAddress: 
				setValue(new SnmpIpAddress(buf));
			break;

			case snmpdtCounter32: 
				setValue(new SnmpCounter32(buf));
			break;

			case snmpdtGauge32: 
				setValue(new SnmpGauge32(buf));
			break;

			case snmpdtTimeTicks: 
				setValue(new SnmpTimeTicks(buf));
			break;


			case snmpdtCounter64: 
				setValue(new SnmpCounter64(buf));
			break;

			case snmpdtNoSuchObject: 
                SnmpNoSuchObject.Instance().decode(buf);
				setValueNoSuchObject();
			break;

			case snmpdtNoSuchInstance: 
				SnmpNoSuchInstance.Instance().decode(buf);
				setValueNoSuchInstance();
			break;

			case snmpdtEndOfMibView: 
				SnmpEndOfMibView.Instance().decode(buf);
				setValueEndOfMibView();
			break;

			case snmpdtUInteger32: 
				setValue(new SnmpUInteger32(buf));
			break;

			default:
                // Tags 3, 68 and 69 pass the SnmpVar(SnmpOid, int) constructor but have no case
                // here, so they end here too.
                illegalCall("Decode Error : Unsupported data type...."+_type);
			break;
		}
	}
	
	/**
	 * All addInstance variants change _oid in place and return this so calls can be chained.
	 */
	public SnmpVar addInstance(SnmpIndex inst) throws SnmpIndexException {
		_oid.concat(inst.buildIndex());
		return this;	
	}

	public SnmpVar addInstance(String inst) {
		_oid.addToOid(inst);
		return this;
	}

	public SnmpVar addInstance(int inst) {
		_oid.addToOid(inst);
		return this;
	}

	public SnmpVar addInstance(int[] inst, int len, boolean implied) {
		_oid.addToOid(inst, len, implied);
		return this;
	}

	public SnmpVar addAsciiStringInstance(String inst, boolean implied) {
		_oid.addAsciiString(inst, implied);
		return this;
	}

	public SnmpVar addByteArrayInstance(byte[] inst, int len, boolean implied) {
		_oid.addByteArray(inst, len, implied);
		return this;
	}

	public final String toString() {

        // 400 is only the initial capacity; longer text still fits.
        StringBuffer sbuff = new StringBuffer(400);

		sbuff.append("Object ID : ");
		_oid.toString(sbuff);

		if(validValue()) {
			sbuff.append("  (Syntax : ");
			sbuff.append(_valueObj.getTypeName());
			sbuff.append(")\n");
			sbuff.append("Value : ");
			sbuff.append(_valueObj.toString());
        } else {
			sbuff.append("  (Syntax : ");
			sbuff.append("NONE) \n");
            sbuff.append("Value : ");
            sbuff.append("NULL_VALUE");
        }
		return sbuff.toString();
	}

    /**
     * This function throws an SnmpException with the specified message.
     * This function is usually used internally by SnmpVar.
     */
    protected void illegalCall(String msg) throws SnmpException {
		// Thrown as SnmpException, not SnmpValueException, so decode's callers see the general
		// type.
		throw new SnmpException(msg);
    }
}
