package com.cisco.nm.pal.snmp;

/**
 * Defines data types for use in generating dynamic MIB views from a
 * set of symbols defined in a MIB. 
 */
public enum PalSNMPType {
    /**
     * Constructor argument is the fixed octet size; 0 or -1 mark types whose size depends on the
     * value.
     */
    NUMBER32(1),
    NUMBER_ENUM (1),
    NUMBER64(2),
    IPADDRESS (4),
    OID(0) {
        @Override
        public int getOctetSize(String value) {
            return value.split("\\.").length;
        }		
    },    
    FIXED_STRING(0) {
        @Override
        public int getOctetSize(String value) {
            return value.split("\\.").length;
        }
    },
    /**
     * Size is taken from the value's leading length prefix.
     */
    VAR_STRING(-1) {
        @Override
        public int getOctetSize(String value) {
            return (getVarLength(value));
        }
    },
    TIME_TICKS(1);

    private int size;
    
    PalSNMPType(int octetSize) {
        this.size = octetSize;
    }
    
    public int getOctetSize(String value) {
        return size;
    }
    public int getOctetSize () {
    	return size;
    }
    
    // The length is the number before the first dot of the value.
    private static int getVarLength (String valueAsOctString){
		int dotpos= valueAsOctString.indexOf('.');
		if (dotpos==-1 && valueAsOctString.length()>0)	dotpos=1;
		if (dotpos!=-1)
			dotpos=Integer.parseInt(valueAsOctString.substring(0, dotpos));
		return (dotpos);
    }
  }
