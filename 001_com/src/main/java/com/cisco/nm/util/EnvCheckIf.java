package com.cisco.nm.util;

/**
 * An object whose public fields an Env fills; semanticCheck is called after the values are loaded
 * and throws when they do not fit together.
 */
public interface EnvCheckIf
{
    public void semanticCheck() throws Exception;
}
