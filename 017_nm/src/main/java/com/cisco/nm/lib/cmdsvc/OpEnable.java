package com.cisco.nm.lib.cmdsvc;

import com.cisco.nm.dice.daa.DAARepositoryIf;
import java.io.IOException;

/**
 * Enters a privilege level with the enable credentials of the repository; revert goes back to the
 * level the session had before.
 */
class OpEnable extends OpStateChange
{
    DAARepositoryIf _repository;
    int _level;
    int _attempts;
    int _previousLevel;

    OpEnable(int id, String deviceId, DAARepositoryIf repository, Platform platform, int level, int attempts)
    {
        super(id, "enable " + level, "disable", deviceId, platform);
        _repository = repository;
        _level = level;
        _attempts = attempts;
    }

    Response invoke(Session session) throws CmdSvcException
    {
        try
        {
            _previousLevel = _platform.getPrivLevel(session);
            if (!_platform.enable(session, _level, _deviceId, _repository, _attempts))
                throw new AuthException("Enable failed on device " + _attempts + " times");
            _prompt = session._prompt;
            _platform.setTermEnable(session);
        }
        catch (IOException e)
        {
            throw new CmdSvcException(e);
        }
        return new Response(this);
    }

    Response revert(Session session) throws CmdSvcException
    {
        _platform.disable(session, _previousLevel);
        return new Response(this);
    }
}
