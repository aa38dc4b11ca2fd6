package com.cisco.nm.lib.cmdsvc;

import java.io.OutputStream;

class OpGetRawLogStream extends Op
{
    OutputStream _rawLogStream;

    OpGetRawLogStream(int id)
    {
        _id = id;
    }

    /**
     * Captures the session's raw log stream in _rawLogStream.
     */
    Response invoke(Session session) throws CmdSvcException
    {
        _rawLogStream = session._rawLogStream;
        return new Response(this);
    }
}
