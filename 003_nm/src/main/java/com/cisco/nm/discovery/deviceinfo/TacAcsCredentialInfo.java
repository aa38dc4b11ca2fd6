/*
 * Holds four TacAcs strings: login, password, enable login and enable password. Every setter turns
 * null into an empty string, so no field is ever null. The constructors fill the fields through
 * those setters, and the getters return the stored values unchanged. toString joins the four
 * values with colons, and isValid accepts any content.
 */
package com.cisco.nm.discovery.deviceinfo;

import java.io.Serializable;

/** 
 * The TacAcsCredentialInfo is a container for generic TacAcs credentials.
 */
public class TacAcsCredentialInfo implements CredentialInfo, Serializable{

	/**
	 * Fields start empty rather than null, so the getters and toString never see null, even for
	 * fields a constructor leaves unset.
	 */
	private String _tacAcsLogin = "";
    private String _tacAcsPassword = "";
    private String _tacAcsEnableLogin = "";
    private String _tacAcsEnablePassword = "";

	/**
	 *Default Constructor
	 */	
	public TacAcsCredentialInfo () {
        // This repeats the field initializers, so every value stays the empty string.
        this._tacAcsLogin = "";
        this._tacAcsPassword = "";
        this._tacAcsEnableLogin = "";
        this._tacAcsEnablePassword = "";
	}
  
    /**
     * @param tacAcsLogin
     * @param tacAcsPassword
     */
    public TacAcsCredentialInfo (String tacAcsLogin, String tacAcsPassword) {
		// Going through the setters maps a null argument to an empty string, and the two enable
		// fields keep their empty initial values.
		this.setTacAcsLogin(tacAcsLogin);
		this.setTacAcsPassword(tacAcsPassword);	
    
    }

    /**
     * @param tacAcsLogin
     * @param tacAcsPassword
     * @param tacAcsEnableLogin
     * @param tacAcsEnablePassword
     */
    public TacAcsCredentialInfo (String tacAcsLogin, String tacAcsPassword, String tacAcsEnableLogin, String tacAcsEnablePassword) {
		// Each argument passes through its setter, so any of the four may be null without leaving
		// a null field.
		this.setTacAcsLogin(tacAcsLogin);
		this.setTacAcsPassword(tacAcsPassword);  
		this.setTacAcsEnableLogin(tacAcsEnableLogin);
		this.setTacAcsEnablePassword(tacAcsEnablePassword);
	}


    public String getTacAcsLogin() {
        return this._tacAcsLogin;
    }

    public String getTacAcsPassword() {
        return this._tacAcsPassword;
    }

    public String getTacAcsEnableLogin() {
        return this._tacAcsEnableLogin;
    }

    public String getTacAcsEnablePassword() {
        return this._tacAcsEnablePassword;
    }

    public void setTacAcsLogin(String tacAcsLogin) {
		// Null becomes an empty string because StringBuffer.append would otherwise write the text
		// null into toString's output.
		if (tacAcsLogin == null) {
			this._tacAcsLogin = "";
		}
		else {
			this._tacAcsLogin = tacAcsLogin;
		}
    }

    public void setTacAcsPassword(String tacAcsPassword) {
		if (tacAcsPassword == null) {
			this._tacAcsPassword = "";
		}
		else {
			this._tacAcsPassword = tacAcsPassword;
		}
    }

    public void setTacAcsEnableLogin(String tacAcsEnableLogin) {
		if (tacAcsEnableLogin == null) {
			this._tacAcsEnableLogin = "";
		}
		else {
			this._tacAcsEnableLogin = tacAcsEnableLogin;
		}
        
    }

    public void setTacAcsEnablePassword(String tacAcsEnablePassword) {
		if (tacAcsEnablePassword == null) {
			this._tacAcsEnablePassword = "";
		}
		else {
			this._tacAcsEnablePassword = tacAcsEnablePassword;
		}
    }


    /**
     * Encodes the credentials as login:password:enableLogin:enablePassword
     * @return java.lang.String
     */
    public String toString() {
        // For example, login ops and password pw with no enable values give ops:pw::. Values are
        // joined as they are, so a colon inside a value appears unescaped in the result.
        return new StringBuffer().append(this._tacAcsLogin).
                          append(":").
                          append(this._tacAcsPassword).
                          append(":").
                          append(this._tacAcsEnableLogin).
                          append(":").
                          append(this._tacAcsEnablePassword).toString();
    }

    /**
     * Always returns true for TacAcs credentials
     * @return boolean
     */
    public boolean isValid() {
        // Returns true even when every field is empty, so a default-constructed instance still
        // counts as valid.
        return true; 

    }

    public String getType() {
        return "TacAcs";
    }
}
