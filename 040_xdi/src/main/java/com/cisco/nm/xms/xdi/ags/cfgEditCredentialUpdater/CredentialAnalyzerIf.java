/*
 * Finds credential commands in configuration text, given either as CLI lines or as a configlet
 * file. Results come back as DAA arrays or as a CredentialCommands collection of parsed commands.
 */
package com.cisco.nm.xms.xdi.ags.cfgEditCredentialUpdater;

import com.cisco.nm.xms.xdi.daa.DAA;

import java.io.File;

public interface CredentialAnalyzerIf{

    public DAA[] getCredentialToUpdate(String[] clis, boolean maskedCredential);

    public DAA[] getCredentialToUpdate(File configlet);

    public CredentialCommands getCredentialCommands(String[] clis, boolean maskedCredential,boolean includeCreCmdsOnly);

    public CredentialCommands getCredentialCommands(File configlet,boolean includeCreCmdsOnly);

    public boolean isCredentialExists(String[] clis, boolean maskedCredential);

    public String[] getCredentialConfiglets();
}
