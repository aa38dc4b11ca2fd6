package com.cisco.nm.util;

/**
 * Source of an Env's values by name, such as an applet's parameters or a properties table; null
 * when the name is not set.
 */
public interface ParamProducerIf
{
    public String getParam(String name);
}
