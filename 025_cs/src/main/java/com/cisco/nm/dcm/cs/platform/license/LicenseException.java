package com.cisco.nm.dcm.cs.platform.license;

/**
 * This class defines the LicenseException class that extends
 * from general exception class
 *
 */
public class LicenseException extends Exception {
    /** Error code enum for invalid license file
     *  or other properties 
     */
    public static String ERROR_LICENSE_EXPIRE = "License is expired";
    public static String ERROR_INVALID_LICENSE = "License is invalid";
    public static String ERROR_NO_LICENSE_EXIST = "No license is found";
    public static String ERROR_LICENSE_DIRECTORY_NOT_EXIST = "License directory does not exist";
    public static String ERROR_UNKNOWN = "unknown";
    public static String ERROR_RMI_URL_MALFORMED = "RMI URL is malformed";
    public static String ERROR_CANNOT_COMMUNICATE_WITH_LICENSE_MANAGER = 
        "Cannot communicate with license manager";
    public static String ERROR_MAC_ADDRESS_MISMATCH = 
    	"MAC Address of eth0 is different from what defined in license file";

    /** Error code or type for this exception object 
     *  
     */
    private String errorCode = ERROR_UNKNOWN;
        
    public LicenseException(String message) {
        super(message);
    }

    public LicenseException(String message, String errorCode) {
        super(message);
        this.errorCode = errorCode;
    }
    public LicenseException(String message, Throwable cause) {
        super(message, cause);  
    }

    public LicenseException(String message, String errorCode, Throwable cause) {
        super(message, cause);  
        this.errorCode = errorCode;
    }

}
