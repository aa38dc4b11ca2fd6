package com.cisco.nm.lib.cmdsvc;

/**
 * Asks for the state change on top of a context's stack; the Engine answers it without touching
 * the session.
 */
class OpPeek extends Op
{
    OpPeek(int id)
    {
        _id = id;
    }

    Response invoke(Session session) throws CmdSvcException
    {
        throw new CmdSvcException("OpPeek is answered by the Engine");
    }
}
