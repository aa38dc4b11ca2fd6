package com.cisco.nm.lib.cmdsvc;

/**
 * Sends commands one after the other, each read up to the prompt, reporting progress.
 */
class OpQuickSend extends Op
{
    CliCmd[] _cmds;
    DeliverProgressIf _progress;

    OpQuickSend(int id, CliCmd[] cmds, DeliverProgressIf progress)
    {
        _id = id;
        _cmds = cmds;
        _progress = progress;
    }

    Response invoke(Session session) throws CmdSvcException
    {
        Response[] responses = new Response[_cmds.length];
        for (int i = 0; i < _cmds.length; i++)
        {
            CliCmd c = _cmds[i];
            if (_progress != null)
                _progress.delivering(c._cmd);
            String out = (c._promptHandler != null) ? session.send(c._cmd, c._promptHandler)
                                                    : session.send(c._cmd, c._ostream);
            responses[i] = new Response(out, this);
            if (_progress != null)
                _progress.delivered(i);
        }
        return new Response(responses, this);
    }
}
