package com.cisco.nm.dcm.wsa.vt;

/**
 * A chassis (device) as the web service reports it.
 */
public class ChassisInfo {

    private String id;
    private String name;
    private String description;
    private String ipAddress;
    private String versionStr;
    /** The managed object type of the chassis, as the server's query calls take it. */
    private int type;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    public String getIpAddress() { return ipAddress; }
    public void setIpAddress(String ipAddress) { this.ipAddress = ipAddress; }
    public String getVersionStr() { return versionStr; }
    public void setVersionStr(String versionStr) { this.versionStr = versionStr; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
}
