package com.cisco.nm.lib.cmdsvc;

/**
 * Base of the prompt handlers: a handler answers the device's questions through handle() and
 * says when it is done; what is left of the device's output is read when it is.
 */
public abstract class PromptHandler implements PromptHandlerIf
{
    public boolean flushWhenDone()
    {
        return true;
    }

    public boolean isStrictParse()
    {
        return false;
    }
}
