/*
 * Replaces the session's raw log stream with the one given at construction; a null here is
 * assigned like any other value.
 */
package com.cisco.nm.lib.cmdsvc;

import java.io.OutputStream;

class OpSetRawLogStream extends Op
{
    OutputStream _rawLogStream;
    OpSetRawLogStream(int id, OutputStream rawLogStream) {
        _id = id;
        _rawLogStream = rawLogStream;
    }

    Response invoke(Session session) throws CmdSvcException {
        session._rawLogStream = _rawLogStream;
        return new Response(this);
    }
}
