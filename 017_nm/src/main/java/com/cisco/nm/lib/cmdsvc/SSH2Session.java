package com.cisco.nm.lib.cmdsvc;

/**
 * A Session over version 2 of SSH (Protocol.SSH2), which is what the SSH transport speaks.
 */
public class SSH2Session extends SSHSession
{
}
