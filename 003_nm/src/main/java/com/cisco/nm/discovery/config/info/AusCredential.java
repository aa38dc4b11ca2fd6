package com.cisco.nm.discovery.config.info;

/**
 * Class AusCredential: one element of the discovery configuration file.
 */
public class AusCredential implements java.io.Serializable {

    private java.lang.String _IPAddress;

    private java.lang.String _port;

    private java.lang.String _servlet;

    private java.lang.String _userName;

    private java.lang.String _password;

    public AusCredential() {
        super();
    }

    /**
     * Returns the value of field 'IPAddress'.
     */
    public java.lang.String getIPAddress() {
        return this._IPAddress;
    }

    /**
     * Sets the value of field 'IPAddress'.
     */
    public void setIPAddress(java.lang.String IPAddress) {
        this._IPAddress = IPAddress;
    }

    /**
     * Returns the value of field 'port'.
     */
    public java.lang.String getPort() {
        return this._port;
    }

    /**
     * Sets the value of field 'port'.
     */
    public void setPort(java.lang.String port) {
        this._port = port;
    }

    /**
     * Returns the value of field 'servlet'.
     */
    public java.lang.String getServlet() {
        return this._servlet;
    }

    /**
     * Sets the value of field 'servlet'.
     */
    public void setServlet(java.lang.String servlet) {
        this._servlet = servlet;
    }

    /**
     * Returns the value of field 'userName'.
     */
    public java.lang.String getUserName() {
        return this._userName;
    }

    /**
     * Sets the value of field 'userName'.
     */
    public void setUserName(java.lang.String userName) {
        this._userName = userName;
    }

    /**
     * Returns the value of field 'password'.
     */
    public java.lang.String getPassword() {
        return this._password;
    }

    /**
     * Sets the value of field 'password'.
     */
    public void setPassword(java.lang.String password) {
        this._password = password;
    }

}
