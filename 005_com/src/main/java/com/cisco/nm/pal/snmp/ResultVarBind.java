package com.cisco.nm.pal.snmp;

/**
 * Encapsulates a SNMP result. 
 */
public interface ResultVarBind {
    
    /**
     * Marker strings for special result values returned in place of a real value.
     */
    public static final String NULL = "Null";
    public static final String NO_SUCH_INSTANCE = "noSuchInstance";
    public static final String NO_SUCH_OBJECT = "noSuchObject";
    public static final String UNKNOWN_COL = "UnknownColumn";
    
    /**
     *  The instance oid information.
     */
    public String getInstanceOid();
    
    /**
     *  The full oid, including the index, if present.
     */
    public String getOid();
    
    /**
     * Eliminates the index/instance and returns only the mibvariable name.  
     *  
     * @return String a mibVariable name
     */
    public String getSymbolicName();

    /**
     * @return a String version of the value, converted to the appropriate type
     */
    public String getDisplayValue();
    
    /**
     * The raw value of the result.
     */
    public String getRawValue();
    
    /**
     * Tells whether the result is one of the exception cases rather than a normal value.
     */
    public boolean isExceptionOid();

}
