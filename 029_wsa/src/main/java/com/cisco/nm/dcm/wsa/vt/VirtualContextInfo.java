package com.cisco.nm.dcm.wsa.vt;

/**
 * A virtual context of a module as the web service reports it.
 */
public class VirtualContextInfo {

    private String id;
    private String name;
    private String description;
    private String ipAddress;
    private String organizationId;
    private String resourceClassId;
    private String[] templateIds;
    private String chassisId;
    private String moduleId;
    private String slot;
    private int type;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    public String getIpAddress() { return ipAddress; }
    public void setIpAddress(String ipAddress) { this.ipAddress = ipAddress; }
    public String getOrganizationId() { return organizationId; }
    public void setOrganizationId(String organizationId) { this.organizationId = organizationId; }
    public String getResourceClassId() { return resourceClassId; }
    public void setResourceClassId(String resourceClassId) { this.resourceClassId = resourceClassId; }
    public String[] getTemplateIds() { return templateIds; }
    public void setTemplateIds(String[] templateIds) { this.templateIds = templateIds; }
    public String getChassisId() { return chassisId; }
    public void setChassisId(String chassisId) { this.chassisId = chassisId; }
    public String getModuleId() { return moduleId; }
    public void setModuleId(String moduleId) { this.moduleId = moduleId; }
    public String getSlot() { return slot; }
    public void setSlot(String slot) { this.slot = slot; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
}
