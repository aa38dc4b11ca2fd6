package com.cisco.nm.dcm.wsa.vt;

/**
 * A module (card) of a chassis as the web service reports it.
 */
public class ModuleInfo {

    private String id;
    private String name;
    private String description;
    private String ipAddress;
    private String serialNum;
    private String slot;
    private String version;
    private String platform;
    private int type;
    /** The chassis that holds the module: its id and managed object type. */
    private String ownerId;
    private int ownerType;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    public String getIpAddress() { return ipAddress; }
    public void setIpAddress(String ipAddress) { this.ipAddress = ipAddress; }
    public String getSerialNum() { return serialNum; }
    public void setSerialNum(String serialNum) { this.serialNum = serialNum; }
    public String getSlot() { return slot; }
    public void setSlot(String slot) { this.slot = slot; }
    public String getVersion() { return version; }
    public void setVersion(String version) { this.version = version; }
    public String getPlatform() { return platform; }
    public void setPlatform(String platform) { this.platform = platform; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public String getOwnerId() { return ownerId; }
    public void setOwnerId(String ownerId) { this.ownerId = ownerId; }
    public int getOwnerType() { return ownerType; }
    public void setOwnerType(int ownerType) { this.ownerType = ownerType; }
}
