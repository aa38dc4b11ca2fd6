/*
 * Copies the session's current writer into _writer and returns a Response built around this op.
 */
package com.cisco.nm.lib.cmdsvc;

class OpGetWriter extends Op
{
    SessionWriter _writer;
    OpGetWriter(int id) {
        _id = id;
    }

    Response invoke(Session session) throws CmdSvcException {
        _writer = session._writer;
        return new Response(this);
    }
}
