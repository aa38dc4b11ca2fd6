/*
 * A Vector with no added members beyond a default constructor.
 */
package com.cisco.nm.uii.xml;

import java.util.Vector;

public class TOC extends Vector
{
    public TOC()
    {
        super();
    }
}
