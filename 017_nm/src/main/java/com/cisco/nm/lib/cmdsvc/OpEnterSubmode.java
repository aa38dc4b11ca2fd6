package com.cisco.nm.lib.cmdsvc;

/**
 * Enters a command submode, such as the configuration mode, whose prompt the session learns;
 * revert sends the command that leaves it. A replacing submode takes the place of the submode on
 * top of the stack instead of being entered from it.
 */
class OpEnterSubmode extends OpStateChange
{
    PromptHandlerIf _invokeHandler;
    PromptHandlerIf _revertHandler;
    boolean _replace;

    OpEnterSubmode(int id, String invokeCmd, PromptHandlerIf invokeHandler, String revertCmd,
                   PromptHandlerIf revertHandler, boolean replace, String deviceId, Platform platform)
    {
        super(id, invokeCmd, revertCmd, deviceId, platform);
        _invokeHandler = invokeHandler;
        _revertHandler = revertHandler;
        _replace = replace;
    }

    Response invoke(Session session) throws CmdSvcException
    {
        // deliver() learns the new prompt when the old one does not come back.
        String out = session.deliver(_invokeCmd, Env._deliverTimeout, _invokeHandler);
        _prompt = session._prompt;
        return new Response(out, this);
    }

    Response revert(Session session) throws CmdSvcException
    {
        return new Response(session.deliver(_revertCmd, Env._deliverTimeout, _revertHandler), this);
    }
}
