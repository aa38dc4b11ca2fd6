/*
 * Central store of user-visible text for the device manager's dialogs, preferences and menus. The
 * dialog and preference strings are public static final compile-time constants, so code using them
 * gets the value copied in at compile time. The menu labels further down are static but not final;
 * they are read from this class at run time and can be reassigned.
 */
package com.cisco.nm.dice.pkgs.base.ui;

public class Constants {

    // general warning string
    public final static String WARNING = "Warning";
    /**
     * Two literals joined at compile time; the embedded newline puts the second sentence on its
     * own line.
     */
    public final static String UNSUPPORTED_CLIENT_OS = "Unsupported client operating system version." +
            "\nYou can continue, but proper functioning of the application is not guaranteed.";
    // delivery progress dialog string
    public final static String DELIVERY_RSP_TITLE = "Device Response to Delivery.";
    /**
     * Ends with a colon and a space, so whatever is appended follows directly on the same line.
     */
    public final static String DELIVERY_PRINT_TITLE = "Switch configuration commands: ";
    public final static String DELIVERY_TITLE = "Deliver Configuration to Switch/Module(s)";
    public final static String DELIVERY_TITLE_PREVIEW = "Preview CLI";

    public final static String DELIVERY_ERR_TITLE = "Delivery Error";
    public final static String DELIVERY_EXCEPTION = "An error occurred during delivery. Please see Java Console for stack trace.";
    public final static String DELIVERY_TEXT_1 = "Preview CLI commands that will be delivered.";
    public final static String DELIVERY_TEXT_2 = "Preview CLI commands.";
    public final static String DELIVERY_LATER_BTN = "Deliver Later";
    public final static String DELIVERY_CLOSE_BTN = "Close";
    public final static String DELIVERY_CONTINUE_BTN = "Continue";
    public final static String DELIVERY_SAVE_TO_FILE_BTN = "Save to File...";
    public final static String DELIVERY_FC_TITLE = "Save As";
    public final static String DELIVERY_VIEW_MSG_BTN = "View Messages...";
    public final static String DELIVERY_VIEW_CLI_BTN = "View CLI...";
    /**
     * Each newline splits these progress messages into two display lines.
     */
    public final static String DELIVERY_PROGRESS_1 = "Please wait while the configuration is \ndelivered to the device.";
    public final static String DELIVERY_PROGRESS_2 = "Delivering to the device...";
    public final static String DELIVERY_PROGRESS_3 = "Please wait while the configuration is \nretrieved...";
    public final static String DELIVERY_PROGRESS_4 = "Refreshing...";
    /**
     * These status texts name the buttons labelled by DELIVERY_CONTINUE_BTN and, without its
     * ellipsis, DELIVERY_VIEW_CLI_BTN, so renaming a button means updating this text too.
     */
    public final static String DELIVERY_STATUS_1 = "Delivery completed successfully. Click Continue to update configuration.";
    public final static String DELIVERY_STATUS_2 = "Error during delivery. Click Continue to update with new configuration or View CLI to view the configuration.";
    public final static String DELIVERY_STATUS_3 = "Delivery completed successfully with some informational messages. Check the messages to ensure that configuration is correct. Click Continue to update configuration.";
    /**
     * Refers to the DELIVERY_CLOSE_BTN label.
     */
    public final static String DELIVERY_ERROR_1 = "Error during delivery. Click Close to quit the application or View CLI to view the configuration.";

    //string for save to file dialog
    public final static String SAVE_TO_FILE_ERR_TITLE = "Save to File Error";
    public final static String SAVE_TO_FILE_EXCEPTION = "An error occurred while saving the file to the disk. Please see Java Console for stack trace.";

    //string for transport log dialog
    public final static String TRANSPORT_LOG_TITLE = "Transport Log Warning";
    public final static String TRANSPORT_LOG_MSG = "Transport log will add more time during refresh and delivery operation.";
    public final static String TRANSPORT_LOG_TEXT_1 = "Transport Log of the Device.";

    // string for command Delivery status dialog
    public final static String DELIVERY_STATUS_TITLE = "Command Delivery Status";
    public final static String DELIVERY_STATUS_LABEL = "Commands Delivered to the Switch";

    // string for exit dialog
    public final static String EXIT_TITLE = "Are You sure?";
    /**
     * A doubled newline leaves an empty line, and a space followed by a newline leaves a line
     * holding one space between paragraphs.
     */
    public final static String EXIT_TEXT_1 = "You have made some changes to your configuration.\n\nIf you exit, you will lose your changes.\n \nAre you sure you want to continue?";
    /**
     * {0} is a placeholder for the caller to fill in; the File -> Save to Startup path matches the
     * FILE and WRITE_TO_STARTUP menu labels below.
     */
    public final static String EXIT_TEXT_2 = "Configuration will not be saved to startup unless done explicitly from the application. To save the running configuration to startup, select File -> Save to Startup.\n \nAre you sure you want to exit {0}?\n";
    /**
     * Same question as EXIT_TEXT_2 without the reminder about saving to startup.
     */
    public final static String EXIT_TEXT_4 = "Are you sure you want to exit {0}?\n";
    public final static String EXIT_TEXT_3 = "Always display this dialog box before exiting.";
    // string for preference dialog
    public final static String PREF_TITLE = "Preferences";
    /**
     * Quotes the PREF_SHOW_CLI_WIZARD text, which has to stay in step with it.
     */
    public final static String PREF_TEXT = "Select your preferences and click OK. These preferences will be remembered and used during subsequent launch of the application.\n \nIf you deselect Show CLI Preview for Wizards, the Wizard will deliver the configuration to the device.";
    public final static String PREF_SHOW_CLI_WIZARD = "Show CLI Preview for Wizards";
    public final static String REFRESH_AFTER_DELIVERY = "Refresh after Delivery";
    public final static String PREF_SHOW_CLI_DELIVERY = "Show CLI Preview on Delivery";
    public final static String PREF_SAVE_TO_STARTUP = "Save to Startup";
    public final static String PREF_CONFIRM_EXIT = "Confirm Before Exiting";
    /**
     * Longer variant of REFRESH_CONFIRM_MSG that warns about unsaved changes.
     */
    public final static String REFRESH_LOST_MSG = "You have made changes to your configuration. You will lose those changes if you do refresh now.\n  \n Are you sure you want to refresh?";
    public final static String REFRESH_CONFIRM_MSG = "Are you sure you want to refresh?";

    public final static String POPULATION_INPROGRESS = "The application still getting some data from the device. Please wait for the population to be complete.";

    //string for menu

    // File
    public static String EXIT = "Exit";
    public static String FILE = "File";
    public static String SAVE = "Save Running Config to PC...";
    /**
     * Same text as PREF_SAVE_TO_STARTUP.
     */
    public static String WRITE_TO_STARTUP = "Save to Startup";
    public static String DELIVER = "Deliver to the Device";

    // Edit
    public static String EDIT = "Edit";
    public static String PREFERENCE = "Preferences...";
    public static String CREDENTIAL = "Credential...";

    // View Mode
    public static String VIEW = "View";
    public static String RUNNING_CONFIG = "Running Config";
    public static String REFRESH = "Refresh";
    public static String TRANSPORTLOG = "Transport Log...";
    public static String SEPARATOR = "Separator";

    // Deliver Mode
    public static String DELIVER_LABEL = "Deliver";

    // Help
    public static String HELP = "Help";
    public static String HELP_TOPICS = "Help Topics";
    public static String ABOUT_MGR = "About Device Manager...";
}
