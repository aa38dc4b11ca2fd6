package com.cisco.nm.lib.snmp.lib;

/**
 *  Class SnmpUInteger32

<br>
 */
public final class SnmpUInteger32 extends SnmpUnsignedValue
{
    /**
     * Same value holder as SnmpTimeTicks, with its own type code and name. The value range is
     * checked neither here nor in SnmpUnsignedValue.
     */
    public static final Class _Class;
    static final int type = 71;
    static final String name = "UInteger32";
    static Class classSnmpUInteger32;

	static {
		// Resolves the Class once, on class load. A missing class surfaces as
		// NoClassDefFoundError.
		Class tem = classSnmpUInteger32 != null ? classSnmpUInteger32 : (classSnmpUInteger32 = classForName("com.cisco.nm.lib.snmp.lib.SnmpUInteger32"));
		_Class = tem;
	}
    
/**
   For internal use.
   Constructs a SnmpUInteger32 object from supplied arguments
   @param long value
 */
    public SnmpUInteger32(long v)
    {
	super(v);
    }

/**
   Constructs a SnmpUInteger32 object from supplied arguments
   @param SnmpUInteger32 object
 */
    public SnmpUInteger32(SnmpUInteger32 v)
    {
	super(v);
    }

/**
   Constructs a SnmpUInteger32 object from supplied arguments
   @param Number object
 */
    public SnmpUInteger32(Number v)
    {
	super(v);
    }

/**
   Constructs a SnmpUInteger32 object from supplied arguments
   @param String object
 */
    public SnmpUInteger32(String str) throws SnmpException
    {
	super(str);
    }

/**
   For internal use.
 */
    public SnmpUInteger32(SnmpInputStream istream) throws SnmpException
    {
	// Fills the value from the stream instead of from a constructor argument.
	decode(istream);
    }

/**
   Returns the string representation of the SnmpType the object of this class represents.

 */
  public final String getTypeName()
  {
      return name;
  }

  public final int getType()
  {
      return type;
  }

    static Class classForName(String clname) {
		try {
			return Class.forName(clname);
		} catch (ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());
		}

	}
}
