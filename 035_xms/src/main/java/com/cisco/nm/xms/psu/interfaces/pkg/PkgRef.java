package com.cisco.nm.xms.psu.interfaces.pkg;

import java.io.Serializable;

/**
 * A package by name and version, for example "IfTableAG" at {1, 1}.
 */
public class PkgRef implements Serializable
{
    public final String name;
    /** Major version first. */
    public final int[] version;

    public PkgRef(String name, int[] version)
    {
        this.name = name;
        this.version = version;
    }
}
