package com.cisco.nm.lib.cmdsvc;

/**
 * Undoes the state change on top of a context's stack; the response carries the op undone.
 */
class OpRevert extends Op
{
    OpRevert(int id)
    {
        _id = id;
    }

    Response invoke(Session session) throws CmdSvcException
    {
        throw new CmdSvcException("OpRevert is run by its SessionContext");
    }
}
