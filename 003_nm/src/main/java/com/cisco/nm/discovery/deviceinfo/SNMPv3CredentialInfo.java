package com.cisco.nm.discovery.deviceinfo;

import java.io.Serializable;

/** 
 * The SNMPv3CredentialInfo is a container for SNMPv3 credentials
 * (userName, password, algorithm and mode).
 */
public class SNMPv3CredentialInfo implements CredentialInfo, Serializable {

	private String _eid;
    private String _user;
    private String _pw;
    /**
     * The field initializers give algorithm MD5, mode 2, timeout 5 and retry 3. Any constructor
     * that does not set one of these keeps that value.
     */
    private String _algo = "MD5";
    private int _mode = 2;
	private int _timeout = 5;
    private int _retry = 3;

	public SNMPv3CredentialInfo () {
		_timeout = 5;
		_retry = 3;
    }

	/**
	 * 
	 * @param userName
	 * @param password
	 * @param algorithm
	 * @param mode
	 * @param timeout
	 * @param retry
	 */
	public SNMPv3CredentialInfo (String userName, String password, String algorithm, int mode, int timeout, int retry) {
        this._user = userName;
        this._pw = password;
        this._algo = algorithm;
        this._mode = mode;
		this._timeout = timeout;
		this._retry = retry;
	}

	/**
	 * 
	 * @param userName
	 * @param password
	 * @param algorithm
	 * @param timeout
	 * @param retry
	 */
	public SNMPv3CredentialInfo (String userName, String password, String algorithm, int timeout, int retry) {
        // The mode is not a parameter here, so it stays at 2.
        this._user = userName;
        this._pw = password;
        this._algo = algorithm;
		this._timeout = timeout;
		this._retry = retry;
	}

    /**
     * SNMP timeout and retry will be set to default value
     * @param engineId
     *      engineId
     * @param userName
     * 		userName
     * @param password
     * 		password
     * @param algorithm
     * 		password algorithm
     * @param mode
     * 		security mode
     */
    public SNMPv3CredentialInfo (String engineId, String userName, String password, String algorithm, int mode) {
			// Timeout and retry are not assigned here, so they keep the initializer values 5 and
			// 3.
			this._eid = engineId;
            this._user = userName;
            this._pw = password;
            this._algo = algorithm;
            this._mode = mode;
    }

    /**
     * SNMP timeout and retry will be set to default value
     * @param userName
     * 
     * @param password
     * 
     * @param algorithm
     * 
     * @param mode
     * 
     */
    public SNMPv3CredentialInfo (String userName, String password, String algorithm, int mode) {
            this._user = userName;
            this._pw = password;
            this._algo = algorithm;
            this._mode = mode;
			this._timeout = 5;
            this._retry = 3;
    }

	/**
	 * 
	 * @param userName
	 * @param password
	 * @param timeout
	 * @param retry
	 */
	public SNMPv3CredentialInfo (String userName, String password, int timeout, int retry) {
		// Algorithm and mode are not assigned here, so they stay MD5 and 2.
		this._user = userName;
		this._pw = password;
		this._timeout = timeout;
		this._retry = retry;
	}

    /**
     * All other parameters, including SNMP timeout and retry, will be set to default values.
     * @param userName
     * 
     * @param password
     * 
     */
    public SNMPv3CredentialInfo (String userName, String password) {
        this._user = userName;
        this._pw = password;
		this._timeout = 5;
		this._retry = 3;
    }

	/**
	 * Returns SNMP timeout
	 * @return int
	 */
	public int getTimeout() {
		return this._timeout;
	}
    
	/**
	 * Returns SNMP retry
	 * @return int
	 */
	public int getRetry() {
		return this._retry;
	}
    
	/**
	 * Sets SNMP timeout
	 */
	public void setTimeout(int timeout) {
		this._timeout = timeout;
	}
    
	/**
	 * Sets SNMP retry
	 */
	public void setRetry(int retry) {
		this._retry = retry;
	}

    public String getUserName() {
        return this._user;
    }

    public String getPassword() {
        return this._pw;
    }

    public String getAlgorithm() {
        return this._algo;
    }

    public int getMode() {
        return this._mode;
    }

    public String getEngineId() {
        return this._eid;
    }

    public void setUserName(String userName) {
        this._user = userName;

    }

    public void setPassword(String password) {
        this._pw = password;
    
    }

    public void setAlgorithm(String algorithm) {
        this._algo = algorithm;
    
    }

    /**
     * Sets the mode. If engineId is null, the mode is part of the key, otherwise engineId is the key
     * @param mode
     */
    public void setUserName(int mode) {
        // Despite the method name, this overload stores the mode. Calling it with an int argument
        // changes _mode and never changes _user.
        this._mode = mode;

    }

    public void setEngineId(String engineId) {
        this._eid = engineId;

    }

    /**
     * If engineId is set, it is returned as the key; otherwise userName, password,
     * algorithm, mode, timeout and retry are joined with ':'
     * @return java.lang.String
     */
    public String toString() {
        // When an engine id is set, the whole string is just that id and every other field is
        // ignored. Otherwise a null user or password appears as the text "null". For example, user
        // "admin", password "secret" and the defaults encode as "admin:secret:MD5:2:5:3".
        return  _eid != null ? _eid : 
                new StringBuffer().append("").
                                   append(_user).
                                   append(":").
                                   append(_pw).
                                   append(":").
                                   append(_algo).
                                   append(":").
					     		   append(_mode).
								   append(":").
								   append(getTimeout()).
								   append(":").
								   append(getRetry()).toString();
    }

    /**
     * Check if either _user or _pw or both are EMPTY, if yes, then returns false 
     * @return boolean
     */
    public boolean isValid () {
        // Both the user name and the password must be non-empty. Neither the algorithm nor the
        // engine id affects validity.
        return  ((_user != null && _user.length() > 0) &&
                 (_pw != null && _pw.length() > 0));
    
    }

    public String getType() {
        return "SNMPv3";
    }
}
