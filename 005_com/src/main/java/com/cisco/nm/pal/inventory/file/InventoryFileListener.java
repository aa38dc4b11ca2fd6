package com.cisco.nm.pal.inventory.file;

/*
 * Listener notified of changes to a device or the entire inventory file.
 */

public interface InventoryFileListener
{
    /**
     * whatChanged identifies the subject of the change, such as a device or attribute name,
     * depending on changeType.
     */
    public void fileChanged(InventoryFileV2 fileChanged, InventoryFileListener.ChangeType changeType, String whatChanged);

    public enum ChangeType
    {
        FileChange,
        AttributeChange,
        DeviceCreated,
        DeviceDeleted
    }
}
