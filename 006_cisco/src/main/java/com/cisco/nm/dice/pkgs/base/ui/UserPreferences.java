package com.cisco.nm.dice.pkgs.base.ui;

import com.cisco.nm.dice.Env;

/** 
 * This class defines constants for the keys of the application preferences.
 * Each key is prefixed with Env.appName.
 * Add your user preference key here to use it in your application.
 */
public final class UserPreferences {
    
    /** Enable/Disable showing confirmation dialog when exiting program  */
    public static final String CONFIRM_EXIT = Env.appName + ".confirm_exit"; 
    
    /** Enable/Disable saving running-config to startup-config when program exit */
    public static final String SAVE_TO_STARTUP = Env.appName + ".save_to_startup"; 
    
    /** Enable/Disable previewing CLI deliveried by wizards */
    public static final String PREVIEW_CLI_WIZARD = Env.appName + ".preview_cli_wizard";
    
    /** Enable/Disable previewing CLI on delivery */
    public static final String PREVIEW_CLI_DELIVERY = Env.appName + ".preview_cli_delivery";

    /** Enable/Disable refresh set view after CLI delivery */
    public static final String REFRESH_AFTER_DELIVERY = Env.appName + ".refresh_after_cli_delivery";

}
