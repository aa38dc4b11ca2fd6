package com.cisco.nm.lib.cmdsvc;

/**
 * Makes the session write commands with another SessionWriter; revert restores the one before.
 */
class OpSetWriter extends OpStateChange
{
    SessionWriter _writer;
    SessionWriter _oldWriter;

    OpSetWriter(int id, String deviceId, Platform platform, SessionWriter writer)
    {
        super(id, "setWriter " + writer, "", deviceId, platform);
        _writer = writer;
    }

    Response invoke(Session session) throws CmdSvcException
    {
        _oldWriter = session._writer;
        session._writer = _writer;
        _prompt = session._prompt;
        return new Response(this);
    }

    Response revert(Session session) throws CmdSvcException
    {
        session._writer = _oldWriter;
        return new Response(this);
    }
}
