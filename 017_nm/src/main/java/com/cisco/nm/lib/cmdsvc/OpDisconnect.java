package com.cisco.nm.lib.cmdsvc;

/**
 * Ends a context after close() has reverted its stack; the Engine forgets it.
 */
class OpDisconnect extends Op
{
    OpDisconnect(int id)
    {
        _id = id;
    }

    Response invoke(Session session) throws CmdSvcException
    {
        return new Response(this);
    }
}
