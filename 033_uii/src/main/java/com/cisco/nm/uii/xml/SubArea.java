/*
 * A Vector with no added members beyond a default constructor.
 */
package com.cisco.nm.uii.xml;

import java.util.Vector;

public class SubArea extends Vector
{
    public SubArea()
    {
        super();
    }
}
