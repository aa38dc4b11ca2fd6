package com.cisco.nm.dice.pkgs.base.ui;

/**
 * Holder for help tag identifier constants.
 */
public class HelpTag
{
    // Help tag for CVDM SSH activation
    public static final String CVDM_SSH_ACTIVATION = "ssh_activation";
}
