/*
 * Holds a device's TACACS connection settings for JAXB and Java serialization: two flags and a
 * shared secret.
 */
package com.cisco.nm.acs.mgmt.rest.networkdevice;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlType;

@XmlType(name = "TACACSConnection")
public class TACACSConnection implements Serializable {
    private static final long serialVersionUID = 3067115325991018982L;
    /**
     * Both flags start true, so a new instance has them enabled until a setter clears them.
     * sharedSecret starts null.
     */
    private boolean singleConnect = true;
    private boolean legacyTACACS = true;
    private String sharedSecret;
    public boolean isSingleConnect() {
        return singleConnect;
    }
    public void setSingleConnect(boolean singleConnect) {
        this.singleConnect = singleConnect;
    }
    public boolean isLegacyTACACS() {
        return legacyTACACS;
    }
    public void setLegacyTACACS(boolean legacyTACACS) {
        this.legacyTACACS = legacyTACACS;
    }
    public String getSharedSecret() {
        return sharedSecret;
    }
    public void setSharedSecret(String sharedSecret) {
        this.sharedSecret = sharedSecret;
    }
}
