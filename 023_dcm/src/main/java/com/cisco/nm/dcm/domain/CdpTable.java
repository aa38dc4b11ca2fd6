package com.cisco.nm.dcm.domain;

import java.io.Serializable;

/* [ Imports ] */

/**
 * A class that represents a row in the CdpTable table.
 * You can customize the behavior of this class by editing the class, {@link CdpTable()}.
 */
public class CdpTable implements Serializable
{
    /**
     * ID field
     */
    private Long Id;
    /**
     * 	DeviceHostname1 field
     */
    private String DeviceHostname1;
	/**
     * 	DeviceHostname2 field
     */
    private String DeviceHostname2;
	/**
     * 	Port1 field
     */
    private String Port1;
	/**
     * 	Port2 field
     */
    private String Port2;
	/**
     * 	Uid field
     */
    private String Uid;
	/**
     * 	Deviceid field
     */
    private Cat6kiosdevice Deviceid;

    /* [ Constructors ] */

    public CdpTable() {
    }

    /**
     * Only the key is set; the hostnames, ports and device stay null.
     */
    public CdpTable( Long Id ) {
        this.Id = Id;
    }

    /* [ Accessors ] */

    public Long getId() {
        return this.Id;
    }

    public void setId( String Id ) {
        setId( PojoUtil.strToLong(Id) );
    }

    public void setId( Long Id ) {
        this.Id = Id;
    }

    /**
     * Hostname for side 1 of the pair; it goes with Port1, just as DeviceHostname2 goes with
     * Port2.
     */
    public String getDeviceHostname1() {
        return this.DeviceHostname1;
    }

    public void setDeviceHostname1( String DeviceHostname1 ) {
        this.DeviceHostname1 = DeviceHostname1;
    }

    public String getDeviceHostname2() {
        return this.DeviceHostname2;
    }

    public void setDeviceHostname2( String DeviceHostname2 ) {
        this.DeviceHostname2 = DeviceHostname2;
    }

    public String getPort1() {
        return this.Port1;
    }

    public void setPort1( String Port1 ) {
        this.Port1 = Port1;
    }

    public String getPort2() {
        return this.Port2;
    }

    public void setPort2( String Port2 ) {
        this.Port2 = Port2;
    }

    public String getUid() {
        return this.Uid;
    }

    public void setUid( String Uid ) {
        this.Uid = Uid;
    }

    /**
     * Returns the device this neighbour row belongs to.
     */
    public Cat6kiosdevice getDeviceid() {
        return this.Deviceid;
    }

    public void setDeviceid( Cat6kiosdevice Deviceid ) {
        this.Deviceid = Deviceid;
    }
}
