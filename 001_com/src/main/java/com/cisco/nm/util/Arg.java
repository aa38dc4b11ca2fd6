package com.cisco.nm.util;

/**
 * One Env variable with its description and value, as Env.getArgs gives it and Env.setArgs takes
 * it back.
 */
public class Arg
{
    public String _var;
    public String _descr;
    public Object _value;

    public Arg(String var, String descr, Object value)
    {
	_var = var;
	_descr = descr;
	_value = value;
    }
}
