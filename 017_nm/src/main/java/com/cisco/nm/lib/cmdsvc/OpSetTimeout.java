/*
 * Applies the stored timeout to the session through setTimeout and returns a Response built around
 * this op.
 */
package com.cisco.nm.lib.cmdsvc;

class OpSetTimeout extends Op
{
    long _timeout;
    OpSetTimeout(int id, long timeout) {
        _id = id;
        _timeout = timeout;
    }

    Response invoke(Session session) throws CmdSvcException {
        session.setTimeout(_timeout);
        return new Response(this);
    }
}
