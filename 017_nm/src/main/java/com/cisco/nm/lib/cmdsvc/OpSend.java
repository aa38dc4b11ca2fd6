package com.cisco.nm.lib.cmdsvc;

import java.io.OutputStream;

/**
 * Sends one command and reads its output up to the prompt, answering the device's questions with
 * a prompt handler when one is given.
 */
class OpSend extends Op
{
    String _cmd;
    OutputStream _ostream;
    PromptHandlerIf _promptHandler;

    OpSend(int id, String cmd, OutputStream ostream)
    {
        _id = id;
        _cmd = cmd;
        _ostream = ostream;
    }

    OpSend(int id, String cmd, PromptHandlerIf promptHandler)
    {
        _id = id;
        _cmd = cmd;
        _promptHandler = promptHandler;
    }

    Response invoke(Session session) throws CmdSvcException
    {
        String out = (_promptHandler != null) ? session.send(_cmd, _promptHandler)
                                              : session.send(_cmd, _ostream);
        return new Response(out, this);
    }
}
