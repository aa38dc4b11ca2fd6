/*
 * Holds a device's RADIUS connection settings for JAXB and Java serialization: a shared secret, a
 * keyWrap flag, two key strings, a displayedInHex flag and a portCoA value.
 */
package com.cisco.nm.acs.mgmt.rest.networkdevice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlType;

@XmlType(name = "RADIUSConnection")
public class RADIUSConnection implements Serializable {
    
    private static final long serialVersionUID = 6207943921361340358L;
    private String  sharedSecret;
    public String getSharedSecret() {
        return sharedSecret;
    }
    public void setSharedSecret(String sharedSecret) {
        this.sharedSecret = sharedSecret;
    }
    public boolean isKeyWrap() {
        return keyWrap;
    }
    public void setKeyWrap(boolean keyWrap) {
        this.keyWrap = keyWrap;
    }
    public String getKeyEncryptionKey() {
        return keyEncryptionKey;
    }
    public void setKeyEncryptionKey(String keyEncryptionKey) {
        this.keyEncryptionKey = keyEncryptionKey;
    }
    public String getMessageAuthenticationCodeKey() {
        return messageAuthenticationCodeKey;
    }
    public void setMessageAuthenticationCodeKey(String messageAuthenticationCodeKey) {
        this.messageAuthenticationCodeKey = messageAuthenticationCodeKey;
    }
    public boolean isDisplayedInHex() {
        return displayedInHex;
    }
    public void setDisplayedInHex(boolean displayedInHex) {
        this.displayedInHex = displayedInHex;
    }
    /**
     * The port is kept as a String, so nothing here checks that it is numeric or within range.
     */
    public String getPortCoA() {
        return portCoA;
    }
    public void setPortCoA(String portCoA) {
        this.portCoA = portCoA;
    }
    /**
     * These fields are declared after the accessors, but their initializers still run at
     * construction. So keyWrap starts false and displayedInHex starts true, while the string
     * fields stay null until set.
     */
    private boolean keyWrap = false;
    private String keyEncryptionKey;
    private String messageAuthenticationCodeKey;
    private boolean displayedInHex = true;
    private String portCoA;
}
