/*
 * A Vector with no added members; NavContentArea keeps one as its tasks.
 */
package com.cisco.nm.uii.xml;

import java.util.Vector;

public class Tasks extends Vector
{
    public Tasks()
    {
        super();
    }
}
