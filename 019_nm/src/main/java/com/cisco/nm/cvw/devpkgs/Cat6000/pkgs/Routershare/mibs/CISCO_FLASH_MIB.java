/*
 * Describes the CISCO-FLASH-MIB object tree for the Mib base class. The constructor sets the name,
 * source path, dependency and count metadata, and createObjs registers the device, chip, partition
 * and file tables plus the copy, partitioning and miscellaneous-operation request tables. Objects
 * are numbered by creation order from 0, and each call names its parent by that number, so the
 * order of calls in createObjs carries meaning. _numberOfObjs and _objIdxs are written against
 * those same positions and must change together with any inserted, removed or moved call. The
 * SnmpType constants at the end are shared across columns so that related columns keep the same
 * ranges.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.mibs;

import com.cisco.nm.util.mibservice.Mib;
import com.cisco.nm.util.mibservice.snmptypes.DisplayString;
import com.cisco.nm.util.mibservice.snmptypes.ENUMERATED;
import com.cisco.nm.util.mibservice.snmptypes.Integer32;
import com.cisco.nm.util.mibservice.snmptypes.Range;
import com.cisco.nm.util.mibservice.snmptypes.SnmpType;

/**
 * Cisco Flash MIB
 *
 */
public class CISCO_FLASH_MIB extends Mib {

    public CISCO_FLASH_MIB() {
        super();
        _name = "CISCO-FLASH-MIB";
        _sourcename = "/users/devuser/engine/mibs/v2/CISCO-FLASH-MIB.my";
        // Mibs *USED* by this MIB
        _usedMibs = new String[] { "CISCO-SMI" };
        // External object references
        _extObjRefs = new String[] { "ciscoMgmt" };
        // Matches the 91 registration calls in createObjs, at positions 0 (ciscoFlashMIB) through
        // 90 (ciscoFlashMIBGroups).
        _numberOfObjs = 91;
        // Each row lists a table entry's position followed by the positions of its index columns.
        // Chips, partitions and files are nested under devices: {23, 8, 24} indexes ChipEntry by
        // DeviceIndex (8) and then ChipIndex (24), and {48, 8, 34, 49} indexes FileEntry by
        // DeviceIndex, PartitionIndex (34) and FileIndex (49). The three request tables each have
        // a single serial-number index.
        _objIdxs = new short[][] { { 7, 8 }, { 23, 8, 24 }, { 33, 8, 34 },
            { 48, 8, 34, 49 }, { 55, 56 }, { 68, 69 }, { 79, 80 } };

    }

    /**
     * After the name come the parent's creation position (-1 for the root) and the sub-identifier.
     * Some parents are not the nearest table: ciscoFlashFiles hangs under 31
     * (ciscoFlashPartitions), the three request tables hang under 3 (ciscoFlashOps), and
     * ciscoFlashMIBTraps hangs under 4 (ciscoFlashMIBTrapPrefix).
     */
    protected void createObjs() {

        // Objects of Type org

        oObj("ciscoFlashMIB", -1, 10, (byte) (1));

        // Objects of Type -none-

        oObj("ciscoFlashMIBObjects", 0, 1, (byte) (1));

        // Objects of Type node

        oObj("ciscoFlashDevice", 1, 1, (byte) (1));

        // Objects of Type subtree

        oObj("ciscoFlashOps", 1, 2, (byte) (1));

        // Objects of Type notification_def

        oObj("ciscoFlashMIBTrapPrefix", 1, 3, (byte) (1));

        // Objects of Type leaf

        tObj("ciscoFlashDevicesSupported", 2, 1, (byte) (2), deviceIndexType);

        // Objects of Type table

        oObj("ciscoFlashDeviceTable", 2, 2, (byte) (1));

        // Objects of Type entry

        iObj("ciscoFlashDeviceEntry", 6, 1, (byte) (1));

        // Objects of Type leaf

        tObj("ciscoFlashDeviceIndex", 7, 1, (byte) (2), deviceIndexType);

        // This overload adds a readable label string between the name and the parent position;
        // columns without a label pass the name alone.
        tObj("ciscoFlashDeviceSize", "Total Size (bytes)", 7, 2, (byte) (2),
             integerType);
        // units() names no object, so it must stay directly after the tObj it annotates.
        units("bytes");

        tObj("ciscoFlashDeviceMinPartitionSize", "Min. Partition Size (bytes)",
             7, 3, (byte) (2), integerType);
        units("bytes");

        // Uses partitionIndexType, so the maximum partition count shares the 1 to 8 range of
        // ciscoFlashPartitionIndex.
        tObj("ciscoFlashDeviceMaxPartitions", "Max. Number of Partitions", 7,
             4, (byte) (2), partitionIndexType);

        tObj("ciscoFlashDevicePartitions", "Number of Partitions", 7, 5,
             (byte) (2), integerType);

        tObj("ciscoFlashDeviceChipCount", "Total no. of Chips", 7, 6,
             (byte) (2), chipIndexType);

        tObj("ciscoFlashDeviceName", "Device Name", 7, 7, (byte) (2),
             shortNameType);

        tObj("ciscoFlashDeviceDescr", "Device Description", 7, 8, (byte) (2),
             descrType);

        tObj("ciscoFlashDeviceController", "Device Controller", 7, 9,
             (byte) (2), descrType);

        tObj("ciscoFlashDeviceCard", 7, 10, (byte) (2),
             SnmpType.OBJECT_IDENTIFIER);

        tObj("ciscoFlashDeviceProgrammingJumper", "Jumper State", 7, 11,
             (byte) (2), new ENUMERATED(1, "installed", 2, "notInstalled", 3,
                 "unknown"));

        tObj("ciscoFlashDeviceInitTime", "Device UpTime", 7, 12, (byte) (2),
             timeType);

        tObj("ciscoFlashDeviceRemovable", "Is Removable", 7, 13, (byte) (2),
             enableType);

        // Objects of Type subtree

        oObj("ciscoFlashChips", 2, 3, (byte) (1));

        // Objects of Type table

        oObj("ciscoFlashChipTable", 21, 1, (byte) (1));

        // Objects of Type entry

        iObj("ciscoFlashChipEntry", 22, 1, (byte) (1));

        // Objects of Type leaf

        tObj("ciscoFlashChipIndex", 23, 1, (byte) (1), chipIndexType);

        // Chip code and chip description use their own DisplayString sizes, 5 and 32, rather than
        // the shared shortNameType (16) or descrType (64).
        tObj("ciscoFlashChipCode", 23, 2, (byte) (2), new DisplayString(5));

        tObj("ciscoFlashChipDescr", 23, 3, (byte) (2), new DisplayString(32));

        tObj("ciscoFlashChipWriteRetries", 23, 4, (byte) (2), counterType);

        tObj("ciscoFlashChipEraseRetries", 23, 5, (byte) (2), counterType);

        tObj("ciscoFlashChipMaxWriteRetries", 23, 6, (byte) (2), integerType);

        tObj("ciscoFlashChipMaxEraseRetries", 23, 7, (byte) (2), integerType);

        // Objects of Type subtree

        oObj("ciscoFlashPartitions", 2, 4, (byte) (1));

        // Objects of Type table

        oObj("ciscoFlashPartitionTable", 31, 1, (byte) (1));

        // Objects of Type entry

        iObj("ciscoFlashPartitionEntry", 32, 1, (byte) (1));

        // Objects of Type leaf

        tObj("ciscoFlashPartitionIndex", 33, 1, (byte) (1), partitionIndexType);

        // Start and end chip reuse chipIndexType, so they stay within the 1 to 64 range of
        // ciscoFlashChipIndex.
        tObj("ciscoFlashPartitionStartChip", 33, 2, (byte) (2), chipIndexType);

        tObj("ciscoFlashPartitionEndChip", 33, 3, (byte) (2), chipIndexType);

        tObj("ciscoFlashPartitionSize", "Total Size (bytes)", 33, 4,
             (byte) (2), integerType);
        units("bytes");

        // Free space is a Gauge32, while the total partition size above uses the signed
        // integerType.
        tObj("ciscoFlashPartitionFreeSpace", "Available Size (bytes)", 33, 5,
             (byte) (2), SnmpType.Gauge32);
        units("bytes");

        tObj("ciscoFlashPartitionFileCount", 33, 6, (byte) (2), integerType);

        tObj("ciscoFlashPartitionChecksumAlgorithm", 33, 7, (byte) (2),
             new ENUMERATED(1, "simpleChecksum", 2, "undefined", 3,
                 "simpleCRC"));

        tObj("ciscoFlashPartitionStatus", 33, 8, (byte) (2), new ENUMERATED(1,
            "readOnly", 2, "runFromFlash", 3, "readWrite"));

        tObj("ciscoFlashPartitionUpgradeMethod", 33, 9, (byte) (2),
             new ENUMERATED(1, "unknown", 2, "rxbootFLH", 3, "direct"));

        tObj("ciscoFlashPartitionName", "Partition Name", 33, 10, (byte) (2),
             shortNameType);

        tObj("ciscoFlashPartitionNeedErasure", 33, 11, (byte) (2), enableType);

        // This range, 1 to 256, is defined inline and is separate from the two bounds, 1 and 255,
        // passed to fileNameType.
        tObj("ciscoFlashPartitionFileNameLength", 33, 12, (byte) (2),
             new Integer32(new Range[] { new Range(1, 256) }));

        // Objects of Type subtree

        oObj("ciscoFlashFiles", 31, 2, (byte) (1));

        // Objects of Type table

        oObj("ciscoFlashFileTable", "File Directory", 46, 1, (byte) (1));

        // Objects of Type entry

        iObj("ciscoFlashFileEntry", 47, 1, (byte) (1));

        // Objects of Type leaf

        tObj("ciscoFlashFileIndex", 48, 1, (byte) (1), deviceIndexType);

        tObj("ciscoFlashFileSize", "File Size (bytes)", 48, 2, (byte) (2),
             integerType);

        tObj("ciscoFlashFileChecksum", "File Checksum", 48, 3, (byte) (2),
             SnmpType.OCTET_STRING);

        tObj("ciscoFlashFileStatus", "File Status", 48, 4, (byte) (2),
             new ENUMERATED(1, "deleted", 2, "invalidChecksum", 3, "valid"));

        // All file-name columns share fileNameType, which passes two bounds (1 and 255) where the
        // other string types pass a single size.
        tObj("ciscoFlashFileName", "File Name", 48, 5, (byte) (2), fileNameType);

        // Objects of Type subtree

        oObj("ciscoFlashCopyTable", 3, 1, (byte) (1));

        // Objects of Type entry

        iObj("ciscoFlashCopyEntry", 54, 1, (byte) (1));

        // Objects of Type leaf

        tObj("ciscoFlashCopySerialNumber", 55, 1, (byte) (1), serialNumberType);

        // In this request table the byte argument is 6 on the command, protocol, address, name,
        // notify and row-status columns, and 2 on the status and time columns. The partitioning
        // and misc-op tables follow the same split.
        tObj("ciscoFlashCopyCommand", 55, 2, (byte) (6), new ENUMERATED(1,
            "copyToFlashWithErase", 2, "copyToFlashWithoutErase", 3,
            "copyFromFlash", 4, "copyFromFlhLog"));

        tObj("ciscoFlashCopyProtocol", "Transfer Protocol", 55, 3, (byte) (6),
             new ENUMERATED(1, "tftp", 2, "rcp", 3, "lex"));

        tObj("ciscoFlashCopyServerAddress", "IP Address", 55, 4, (byte) (6),
             SnmpType.IpAddress);

        tObj("ciscoFlashCopySourceName", "File Name", 55, 5, (byte) (6),
             fileNameType);

        // The destination name uses the plain SnmpType.DisplayString, while the source name and
        // remote user name use fileNameType.
        tObj("ciscoFlashCopyDestinationName", "File Name", 55, 6, (byte) (6),
             stringType);

        tObj("ciscoFlashCopyRemoteUserName", 55, 7, (byte) (6), fileNameType);

        tObj("ciscoFlashCopyStatus", 55, 8, (byte) (2), new ENUMERATED(1,
            new String[] { "copyInProgress", "copyOperationSuccess",
                           "copyInvalidOperation", "copyInvalidProtocol",
                           "copyInvalidSourceName", "copyInvalidDestName",
                           "copyInvalidServerAddress", "copyDeviceBusy",
                           "copyDeviceOpenError", "copyDeviceError",
                           "copyDeviceNotProgrammable", "copyDeviceFull",
                           "copyFileOpenError", "copyFileTransferError",
                           "copyFileChecksumError", "copyNoMemory",
                           "copyUnknownFailure" }));

        tObj("ciscoFlashCopyNotifyOnCompletion", 55, 9, (byte) (6), enableType);

        tObj("ciscoFlashCopyTime", 55, 10, (byte) (2), timeType);

        // Each request table ends with a row-status column of the shared rowStatusType, so all
        // three tables accept the same six state names.
        tObj("ciscoFlashCopyEntryStatus", 55, 11, (byte) (6), rowStatusType);

        // Objects of Type subtree

        oObj("ciscoFlashPartitioningTable", 3, 2, (byte) (1));

        // Objects of Type entry

        iObj("ciscoFlashPartitioningEntry", 67, 1, (byte) (1));

        // Objects of Type leaf

        tObj("ciscoFlashPartitioningSerialNumber", 68, 1, (byte) (1),
             serialNumberType);

        // Partitioning accepts a single command, code 1.
        tObj("ciscoFlashPartitioningCommand", 68, 2, (byte) (6), new ENUMERATED(
            1, "partition"));

        tObj("ciscoFlashPartitioningDestinationName", 68, 3, (byte) (6),
             stringType);

        tObj("ciscoFlashPartitioningPartitionCount", 68, 4, (byte) (6),
             integerType);

        // Partition sizes are carried as one DisplayString alongside the integer partition count.
        tObj("ciscoFlashPartitioningPartitionSizes", 68, 5, (byte) (6),
             stringType);

        tObj("ciscoFlashPartitioningStatus", 68, 6, (byte) (2), new ENUMERATED(
            1, new String[] { "partitioningInProgress",
                              "partitioningOperationSuccess",
                              "partitioningInvalidOperation",
                              "partitioningInvalidDestName",
                              "partitioningInvalidPartitionCount",
                              "partitioningInvalidPartitionSizes",
                              "partitioningDeviceBusy",
                              "partitioningDeviceOpenError",
                              "partitioningDeviceError",
                              "partitioningNoMemory",
                              "partitioningUnknownFailure" }));

        tObj("ciscoFlashPartitioningNotifyOnCompletion", 68, 7, (byte) (6),
             enableType);

        tObj("ciscoFlashPartitioningTime", 68, 8, (byte) (2), timeType);

        tObj("ciscoFlashPartitioningEntryStatus", 68, 9, (byte) (6),
             rowStatusType);

        // Objects of Type subtree

        oObj("ciscoFlashMiscOpTable", 3, 3, (byte) (1));

        // Objects of Type entry

        iObj("ciscoFlashMiscOpEntry", 78, 1, (byte) (1));

        // Objects of Type leaf

        tObj("ciscoFlashMiscOpSerialNumber", 79, 1, (byte) (1), serialNumberType);

        tObj("ciscoFlashMiscOpCommand", 79, 2, (byte) (6), new ENUMERATED(1,
            new String[] { "erase", "verify", "delete", "undelete", "squeeze",
                           "format" }));

        tObj("ciscoFlashMiscOpDestinationName", 79, 3, (byte) (6), stringType);

        // Codes are listed explicitly because they jump from 14 to 18. The 17 numbers pair with
        // the 17 names by position, so the two arrays must stay the same length and order.
        tObj("ciscoFlashMiscOpStatus", 79, 4, (byte) (2), new ENUMERATED(
            new int[] { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 18, 19,
                        20 },
            new String[] { "miscOpInProgress", "miscOpOperationSuccess",
                           "miscOpInvalidOperation", "miscOpInvalidDestName",
                           "miscOpDeviceBusy", "miscOpDeviceOpenError",
                           "miscOpDeviceError", "miscOpDeviceNotProgrammable",
                           "miscOpFileOpenError", "miscOpFileDeleteFailure",
                           "miscOpFileUndeleteFailure",
                           "miscOpFileChecksumError", "miscOpNoMemory",
                           "miscOpUnknownFailure", "miscOpSqueezeFailure",
                           "miscOpNoSuchFile", "miscOpFormatFailure" }));

        tObj("ciscoFlashMiscOpNotifyOnCompletion", 79, 5, (byte) (6), enableType);

        tObj("ciscoFlashMiscOpTime", 79, 6, (byte) (2), timeType);

        tObj("ciscoFlashMiscOpEntryStatus", 79, 7, (byte) (6), rowStatusType);

        // Objects of Type trap_def

        oObj("ciscoFlashMIBTraps", 4, 0, (byte) (1));

        // Objects of Type conformance

        oObj("ciscoFlashMIBConformance", 0, 2, (byte) (1));

        // Objects of Type compliance

        oObj("ciscoFlashMIBCompliances", 88, 1, (byte) (1));

        // Objects of Type group_def

        oObj("ciscoFlashMIBGroups", 88, 2, (byte) (1));

    }

    /**
     * Static constants are initialized when the class loads, so createObjs can use them although
     * they are declared after it. The devices-supported, device index and file index columns all
     * share this 1 to 32 range.
     */
    private static final SnmpType deviceIndexType = new Integer32(
        new Range[] { new Range(1, 32) });

    private static final SnmpType integerType = SnmpType.Integer32;

    private static final SnmpType partitionIndexType = new Integer32(
        new Range[] { new Range(1, 8) });

    private static final SnmpType chipIndexType = new Integer32(
        new Range[] { new Range(1, 64) });

    /**
     * Used for the device name and partition name, while descrType (64) serves the device
     * description and controller.
     */
    private static final SnmpType shortNameType = new DisplayString(16);

    private static final SnmpType descrType = new DisplayString(64);

    private static final SnmpType timeType = SnmpType.TimeTicks;

    private static final SnmpType enableType = new ENUMERATED(1, "true", 2,
        "false");

    private static final SnmpType counterType = SnmpType.Counter32;

    private static final SnmpType fileNameType = new DisplayString(1, 255);

    /**
     * Serial numbers for all three request tables span 0 to Integer.MAX_VALUE.
     */
    private static final SnmpType serialNumberType = new Integer32(
        new Range[] { new Range(0, Integer.MAX_VALUE) });

    private static final SnmpType stringType = SnmpType.DisplayString;

    private static final SnmpType rowStatusType = new ENUMERATED(1,
        new String[] { "active", "notInService", "notReady", "createAndGo",
                       "createAndWait", "destroy" });

    private static final SnmpType typeEnd = null;

}
