/*
 * Holds the settings and current status of one tandem channel between a primary VC and a peer VC:
 * VLAN, physical interface, netmask, both IP addresses, a query VLAN for each side, an enabled
 * flag, and heartbeat count and interval. The status is fixed at construction to one of the
 * CHANNEL_ constants and has no setter; every other value is a plain get/set property. The class
 * is Serializable, and serialVersionUID pins its stream identity.
 */
package com.cisco.nm.dcm.app.appbase.beans;

import java.io.Serializable;

public class VssTandemChannelBean implements Serializable {

    private static final long serialVersionUID = 2694075330836502520L;

    /**
     * Channel states, numbered from CHANNEL_INIT through the setup and check steps up to
     * CHANNEL_COMPATIBLE.
     */
    public static final int CHANNEL_INIT = 0;

    public static final int CHANNEL_MY_IPADDR = 1;

    public static final int CHANNEL_PEER_IPADDR = 2;

    public static final int CHANNEL_START_HB = 3;

    public static final int CHANNEL_TL_SETUP = 4;

    public static final int CHANNEL_SRG_CHECK = 5;

    public static final int CHANNEL_LIC_CHECK = 6;

    public static final int CHANNEL_COMPATIBLE = 7;

    /**
     * An up channel is the same value as CHANNEL_COMPATIBLE (7), so a switch cannot have case
     * labels for both names.
     */
    public static final int CHANNEL_UP = CHANNEL_COMPATIBLE;

    public static final int CHANNEL_FT_VLAN_DOWN = 8;

    public static final int CHANNEL_DOWN = 9;

    public static final int CHANNEL_ERROR = 10;

    /**
     * Set only by the constructor; no setter exists.
     */
    private int status;

    private int vlan;

    private String physicalInterface;

    private String primaryVC;

    private String peerVC;

    private String netmask;

    private String primaryIpaddress;

    private String peerIpaddress;

    /**
     * Each side has its own query VLAN, separate from vlan; both start at 0.
     */
    private int primaryQueryVlan;

    private int peerQueryVlan;

    private boolean enabled;

    /**
     * Heartbeat defaults of 10 and 300 hold until the setters change them; no unit is fixed here.
     */
    private int heartbeatCount = 10;

    private int heartbeatInterval = 300;

    /**
     * Status is the only constructor argument. The strings start null, the ints 0 and enabled
     * false, apart from the heartbeat defaults.
     */
    public VssTandemChannelBean(int status) {

        this.status = status;
    }

    public String getPeerVC() {

        return peerVC;
    }

    public void setPeerVC(String peerVC) {

        this.peerVC = peerVC;
    }

    public String getPrimaryVC() {

        return primaryVC;
    }

    public void setPrimaryVC(String primaryVC) {

        this.primaryVC = primaryVC;
    }

    public boolean isEnabled() {

        return enabled;
    }

    public void setEnabled(boolean enabled) {

        this.enabled = enabled;
    }

    public int getHeartbeatCount() {

        return heartbeatCount;
    }

    public void setHeartbeatCount(int heartbeatCount) {

        this.heartbeatCount = heartbeatCount;
    }

    public int getHeartbeatInterval() {

        return heartbeatInterval;
    }

    public void setHeartbeatInterval(int heartbeatInterval) {

        this.heartbeatInterval = heartbeatInterval;
    }

    public String getPeerIpaddress() {

        return peerIpaddress;
    }

    public void setPeerIpaddress(String peerIpaddress) {

        this.peerIpaddress = peerIpaddress;
    }

    public String getNetmask() {

        return netmask;
    }

    public void setNetmask(String netmask) {

        this.netmask = netmask;
    }

    public String getPrimaryIpaddress() {

        return primaryIpaddress;
    }

    public void setPrimaryIpaddress(String primaryIpaddress) {

        this.primaryIpaddress = primaryIpaddress;
    }

    public int getVlan() {

        return vlan;
    }

    public void setVlan(int vlan) {

        this.vlan = vlan;
    }

    public String getPhysicalInterface() {

        return physicalInterface;
    }

    public void setPhysicalInterface(String physicalInterface) {

        this.physicalInterface = physicalInterface;
    }

    public int getStatus() {

        return status;
    }

    public int getPeerQueryVlan() {

        return peerQueryVlan;
    }

    public void setPeerQueryVlan(int peerQueryVlan) {

        this.peerQueryVlan = peerQueryVlan;
    }

    public int getPrimaryQueryVlan() {

        return primaryQueryVlan;
    }

    public void setPrimaryQueryVlan(int primaryQueryVlan) {

        this.primaryQueryVlan = primaryQueryVlan;
    }
}
