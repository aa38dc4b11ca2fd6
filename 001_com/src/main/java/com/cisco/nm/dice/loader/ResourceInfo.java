package com.cisco.nm.dice.loader;

/**
 * What the loader knows of one resource of the archives.
 */
public interface ResourceInfo
{
    /** true when the resource came from a signed archive entry */
    boolean isSigned();
}
