/*
 * Describes Byte items as xs:byte, giving no pattern and no processItem override.
 */
package com.cisco.nm.util.parsetypes;

public class ByteParseType extends ParseType {
    public ByteParseType() {
        super("Byte", "xs:byte" , null);
    }
}
