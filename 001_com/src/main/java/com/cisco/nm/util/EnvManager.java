package com.cisco.nm.util;

/**
 * Set as Env._envLoader, it is handed each Env as the Env is constructed, to load its values.
 */
public interface EnvManager
{
    public void loadEnv(Env env);
}
