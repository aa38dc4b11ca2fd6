package com.cisco.nm.dcm.app.cli.sdk;

import com.cisco.nm.dcm.cs.platform.util.ConfigDataSetIf;

/**
 * Lets CLI code ask a worker to perform one of the ACTION_ operations; the type expected for args
 * depends on the action.
 */
public interface Worker
{
    // worker action specification

    public static final String ACTION_NEW_DATATABLE = "data table";
    public static final String ACTION_SHOW_CONFIG = "show config";
    public static final String ACTION_DELAY_CONFIG_COMMIT = "delay commit";
    public static final String ACTION_NEW_DATASET = "data set";

    /** Perform a certain action
     * @param action the action
     * @param args other needed info
     * @return the resulting data set
     */
    public ConfigDataSetIf doAction(String action, Object args);
}
