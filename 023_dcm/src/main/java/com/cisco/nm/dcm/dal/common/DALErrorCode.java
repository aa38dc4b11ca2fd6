/*
 * Lists the error codes a DALException can carry, each with readable text returned by getMessage.
 */
package com.cisco.nm.dcm.dal.common;

import java.io.Serializable;

/**
 * All the DAL error codes.
 */
public enum DALErrorCode implements Serializable {
    UNKNOWN("unknown"),
    NO_DEVICE_ACCESS_CREDENTIAL("Missing device access credential"),
    DEVICE_AUTHENTICATION_ERROR("Device authentication error"),
    DEVICE_NOT_SUPPORTED("Device is not supported"),
    DEVICE_NOT_REACHABLE("Device is not reachable"),
    /**
     * Has the same message text as DEVICE_NOT_REACHABLE, so code that must tell the two apart has
     * to compare the constants, not the messages.
     */
    DEVICE_TIMEOUT("Device is not reachable"),
    NO_SEED_DEVICE("Missing seed device for IP Discovery"),
    IP_DISCOVERY_ALREADY_RUNNING("IP Discovery already running"),
    DATABASE_PROBLEM("Database problem"),

    SAME_OPERATION_RUNNING("Same operation is running"),
    OPERATION_NOT_SUPPORTED("Operation is not supported"),
    
    OWNING_BLADE_NOT_IMPORTED("The owning blade is not imported"),
    ADMIN_CONTEXT_NOT_DELETEABLE("Admin context cannot be deleted"),
    VIRTUAL_CONTEXT_NOT_EXIST("Virtual context does not exist"),
    CONFIGURATION_VALIDATION_ERROR("Configuration is not valid"),
    CONFIGURATION_ERROR_FROM_DEVICE("Device complains configuration error"),
    SESSION_ID_NOT_EXIST("Session ID does not exist"),
    STANDBY_CONTEXT_NOT_CONFIGURABLE("Configuration mode is currently disabled"),
    INPUT_ARGUMENT_ERROR("Error in input argument"),
    CTM_ERROR("Error from CSTM library"),
    DICE_ERROR("Internal Error from DICE");

    /**
     * Null only for a constant made with the no-argument constructor, which none of the listed
     * constants use.
     */
    String message;
    
    DALErrorCode() {}

    DALErrorCode(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Each enum constant is a single shared instance, so a new message is seen by every user of
     * that constant in the running JVM.
     */
    public void setMessage(String message) {
        this.message = message;
    }
    
    /**
     * Prints the constant's name, INPUT_ARGUMENT_ERROR, then its message, "Error in input
     * argument".
     */
    public static void main(String[] args) {
        System.out.println(INPUT_ARGUMENT_ERROR);
        System.out.println(INPUT_ARGUMENT_ERROR.getMessage());
    }
}
