/*
 * A Vector with no added members; Cee holds one as its toolbar.
 */
package com.cisco.nm.uii.xml;

import java.util.Vector;

public class ToolBar extends Vector
{

    public ToolBar()
    {
        super();
    }

}
