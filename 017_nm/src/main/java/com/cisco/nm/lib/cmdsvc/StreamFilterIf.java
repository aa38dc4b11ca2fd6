package com.cisco.nm.lib.cmdsvc;

/**
 * Cleans what a platform's device writes, such as terminal control sequences, before the session
 * looks at it.
 */
public interface StreamFilterIf
{
    public String filter(String in) throws Exception;
}
