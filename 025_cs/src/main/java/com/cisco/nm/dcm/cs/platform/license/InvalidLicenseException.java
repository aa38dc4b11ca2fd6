package com.cisco.nm.dcm.cs.platform.license;

/**
 * A LicenseException signalling that a license is not valid
 *
 */
public class InvalidLicenseException extends LicenseException {
        
    /**
     * The offending portion in a plain text license that is invalid
     */
    private String infringedLine;
    
    /**
     * The reason that this exception occurs
     */
    private String reason;
    public InvalidLicenseException(String infringedLine, String reason) {
        this(infringedLine, reason, null);
    }

    public InvalidLicenseException(String infringedLine, String reason, Throwable cause) {
        super("Invalid license caused by: " + infringedLine + " " + 
                "with reason:" + reason);
        
    }
    
    public String getInfringedLine() {
        return infringedLine;
    }

    public void setInfringedLine(String infringedLine) {
        this.infringedLine = infringedLine;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
