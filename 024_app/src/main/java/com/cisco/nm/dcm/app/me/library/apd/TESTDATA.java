/*
 * Serializable record of a named test result: a level (1 error, 2 warning, 3 note), a schema id
 * and raw data bytes.
 */
package com.cisco.nm.dcm.app.me.library.apd;

import java.io.Serializable;

public class TESTDATA implements Serializable {
	private static final long serialVersionUID = 1234567890123458L;
	
	public String name;
    public byte level;        //1 - with error, 2 - with warning, 3 - with note
    public int schemaId;
    public byte[] data;
    
    /**
     * Decodes data with the platform default charset; a null data array throws
     * NullPointerException.
     */
    public String toString(){
        return      "name = " + name 
            + ", level = " + String.valueOf(level)
            + ", schemaId = " + String.valueOf(schemaId)
            + ", data = " + new String(data);
        
    }
    
    public TESTDATA(String n, byte l, int i, byte[] d){
        name = n; level = l; schemaId = i; data = d;
    }
}
