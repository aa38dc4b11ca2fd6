package com.cisco.nm.lib.cmdsvc;

/**
 * Where the AuthStateMachine stops.
 */
class AuthStateEnd extends AuthState
{
    AuthStateEnd(String name)
    {
        super(name);
    }

    AuthState process(AuthData data)
    {
        return this;
    }
}
