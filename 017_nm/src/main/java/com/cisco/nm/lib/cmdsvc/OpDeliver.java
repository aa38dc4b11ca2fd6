package com.cisco.nm.lib.cmdsvc;

/**
 * Delivers commands that may change the prompt, such as configuration commands: each is given
 * its timeout to answer, after which the session learns the prompt again.
 */
class OpDeliver extends Op
{
    CliCmd[] _cmds;
    DeliverProgressIf _progress;

    OpDeliver(int id, CliCmd[] cmds, DeliverProgressIf progress)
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
            long timeout = (c._timeout != null) ? c._timeout.longValue() : Env._deliverTimeout;
            responses[i] = new Response(session.deliver(c._cmd, timeout, c._promptHandler), this);
            if (_progress != null)
                _progress.delivered(i);
        }
        return new Response(responses, this);
    }
}
