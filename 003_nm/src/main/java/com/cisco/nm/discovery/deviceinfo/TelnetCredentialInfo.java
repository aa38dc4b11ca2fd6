/*
 * Holds a Telnet user name, password and enable password, and every setter maps null to an empty
 * string. The constructors accept different subsets of these and route them through the setters.
 * toString wraps the colon-joined values in double quotes, and isValid accepts any content.
 */
package com.cisco.nm.discovery.deviceinfo;

import java.io.Serializable;

/** 
 * The TelnetCredentialInfo is a container for generic Telnet credentials.
 */
public class TelnetCredentialInfo implements CredentialInfo, Serializable{
	/**
	 * Empty initial values mean that fields a constructor skips, such as the user name in the one-
	 * and two-argument forms, stay empty rather than null.
	 */
	private String _telnetUserName = "";
    private String _telnetPassword = "";
    private String _telnetEnablePassword = "";

    public TelnetCredentialInfo () {
		this._telnetUserName = "";
        this._telnetPassword = "";
        this._telnetEnablePassword = "";
            
    }

    /**
     * @param telnetPassword
     * 
     */
    public TelnetCredentialInfo (String telnetPassword) {
		// Only the password is set; the user name and enable password keep their empty
		// initializers.
		this.setTelnetPassword(telnetPassword);

    }

    /**
     * @param telnetPassword
     * 
     * @param telnetEnablePassword
     * 
     */
    public TelnetCredentialInfo (String telnetPassword, String telnetEnablePassword) {
		this.setTelnetPassword(telnetPassword);
        this.setTelnetEnablePassword(telnetEnablePassword);   
    
    }

    /**
     * 
     * @param telnetUserName
     * 
     * @param telnetPassword
     * 
     * @param telnetEnablePassword
     * 
     */
    public TelnetCredentialInfo (String telnetUserName, String telnetPassword, String telnetEnablePassword) {
        // Each argument goes through its setter, so a null for any of them is stored as an empty
        // string.
        this.setTelnetPassword(telnetPassword);
		this.setTelnetUserName(telnetUserName);
        this.setTelnetEnablePassword(telnetEnablePassword);  
    
    }


    public String getTelnetUserName() {
        return this._telnetUserName;
    }

    public String getTelnetPassword() {
        return this._telnetPassword;
    }

    public String getTelnetEnablePassword() {
        return this._telnetEnablePassword;
    }

    public void setTelnetUserName(String telnetUserName) {
		if (telnetUserName == null) {
			this._telnetUserName = "";
		}
		else {
			this._telnetUserName = telnetUserName;
		}
    }

    public void setTelnetPassword(String telnetPassword) {
		// Null maps to an empty string so that toString never writes the text null between the
		// colons.
		if (telnetPassword == null) {
			this._telnetPassword = "";
		}
		else {
			this._telnetPassword = telnetPassword;
		}  
    }

    public void setTelnetEnablePassword(String telnetEnablePassword) {
		if (telnetEnablePassword == null) {
			this._telnetEnablePassword = "";
		}
		else {
			this._telnetEnablePassword = telnetEnablePassword;
		}
    }

    /**
     * Encodes the credentials as "userName:password:enablePassword"
     * @return java.lang.String
     */
    public String toString() {
        // For example, user ops, password pw and a null enable password give "ops:pw:", with the
        // double quotes as part of the returned string.
        return new StringBuffer().append("\"").
				           append(this._telnetUserName).
							  append(":").
                           append(this._telnetPassword).
                           append(":").
                           append(this._telnetEnablePassword).
						   append("\"").toString();
        
    }

    /**
     * Always true, even when all three values are empty.
     */
    public boolean isValid() {
        return true;

    }

    public String getType() {
        return "Telnet";
    }
}
