/*
 * Type node made of a cuiJavaName plus nofDimensions, which no constructor sets, so it starts at
 * 0.
 */
package com.cisco.nm.uid.onchange;

public class cuiJavaType extends cui {

    public cuiJavaName name;                    // <cuiJavaName>
    public int nofDimensions;

    public cuiJavaType () {
        ID = 27;
    }

    public cuiJavaType (cuiJavaName p_name) {
        ID = 27;
        name = p_name;
    }
}
