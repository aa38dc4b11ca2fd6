package com.cisco.nm.lib.cmdsvc.ssh2;

/**
 * An authentication that a CmdSvc hands on to its SSH-2 connect (CmdSvc.setSSH2AuthProvider).
 */
public interface AuthProviderIf
{
}
