package com.cisco.nm.lib.cmdsvc;

import com.cisco.nm.dice.daa.DAARepositoryIf;
import com.cisco.nm.dice.daa.DAAType;

/**
 * What one authentication through the AuthStateMachine works with: an enable or a login into a
 * service blade from the session, with the credentials of the repository.
 */
class AuthData
{
    Session _session;
    String _cmd;
    String _deviceId;
    DAARepositoryIf _repository;
    DAAType _userType;
    DAAType _passType;
    int _maxAttempts;
    Platform _sessionPlatform;
    Platform _targetPlatform;
    boolean _isEnable;
    int _privLevel;
    /** Failed attempts so far. */
    int _tries = 0;

    AuthData(Session session, String cmd, String deviceId, DAARepositoryIf repository,
             DAAType userType, DAAType passType, int maxAttempts,
             Platform sessionPlatform, Platform targetPlatform, boolean isEnable, int privLevel)
    {
        _session = session;
        _cmd = cmd;
        _deviceId = deviceId;
        _repository = repository;
        _userType = userType;
        _passType = passType;
        _maxAttempts = maxAttempts;
        _sessionPlatform = sessionPlatform;
        _targetPlatform = targetPlatform;
        _isEnable = isEnable;
        _privLevel = privLevel;
    }
}
