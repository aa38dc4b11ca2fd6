package com.cisco.nm.xms.xdi.ags.cfgEditDiff;

import com.cisco.nm.xms.xdi.ags.configanalyzer.Configlet;

/**
 * Subclasses supply the edit computation, which is reached through CfgEditDiffAG.cfgletDiff.
 */
public abstract class CfgEditDiffGenerator {

    public abstract String[] getDiff(Configlet origCfglet, Configlet editedCfglet);
        // Input params - Configlet: original and edited configlets
        // returns: Edits needed to change the original to edited config

}
