/*
 * Describes the old flash MIB to the Mib base class in the same way as the chassis MIB. The
 * constructor sets name, source, imported MIB, external reference, object count and one table
 * index pair. createObjs registers 22 objects under the "lflash" root, with parents named by
 * zero-based creation position. The root holds scalars for flash size, erasing and copying to and
 * from the network, with their times and statuses. These are followed by a file directory table
 * whose entry has three columns.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.mibs;

import com.cisco.nm.util.mibservice.Mib;
import com.cisco.nm.util.mibservice.snmptypes.DisplayString;
import com.cisco.nm.util.mibservice.snmptypes.ENUMERATED;
import com.cisco.nm.util.mibservice.snmptypes.SnmpType;

public class OLD_CISCO_FLASH_MIB extends Mib
{
    public OLD_CISCO_FLASH_MIB ()
    {
        super();

        _name = "OLD-CISCO-FLASH-MIB";
        _sourcename = "/users/devuser/engine/mibs/v2/OLD-CISCO-FLASH-MIB.my";
        _usedMibs = new String[] { 
            "CISCO-SMI",
            };
        _extObjRefs = new java.lang.String[] {
            "local",
            };

        // Equals the 22 calls in createObjs, at positions 0 ("lflash") through 21
        // ("flashDirStatus").
        _numberOfObjs = 22;
        // 18 is the creation position of lflashFileDirEntry.
        _objIdxs = new short[][] {
            {(short)18,(short)16},
            };
    }

    // Shared type instance for all DisplayString objects
    private static final SnmpType displayString = new DisplayString(65535);
    private static final SnmpType tEnd = null;

    protected void createObjs ()
    {
        oObj("lflash", -1, 10, (byte)1);
        tObj("flashSize", "Memory", 0, 1, (byte)2, SnmpType.INTEGER);
        tObj("flashFree", "Memory Free (bytes)", 0, 2, (byte)2, SnmpType.INTEGER);
        tObj("flashController", 0, 3, (byte)2, displayString);
        tObj("flashCard", "Type", 0, 4, (byte)2, displayString);
        tObj("flashVPP", 0, 5, (byte)2, 
			new ENUMERATED(1, "installed", 2, "missing"));
        // flashErase, flashToNet and netToFlash are the only objects here whose last argument is
        // 4; their time and status objects use 2.
        tObj("flashErase", 0, 6, (byte)4, SnmpType.INTEGER);
        tObj("flashEraseTime", 0, 7, (byte)2, SnmpType.TimeTicks);
                                                                                                                    
        // Each of the three operation statuses builds its own ENUMERATED with the same seven
        // labels starting at 1, so a label change must be made in all three.
        tObj("flashEraseStatus", 0, 8, (byte)2, 
			new ENUMERATED(1, new String[] { "flashOpInProgress", "flashOpSuccess",
				"flashOpFailure", "flashReadOnly", "flashOpenFailure", 
				"bufferAllocationFailure", "noOpAfterPowerOn"}));

        tObj("flashToNet", 0, 9, (byte)4, displayString);
        tObj("flashToNetTime", 0, 10, (byte)2, SnmpType.TimeTicks);

        tObj("flashToNetStatus", 0, 11, (byte)2, 
			new ENUMERATED(1, new String[] {"flashOpInProgress", "flashOpSuccess",
				"flashOpFailure", "flashReadOnly", "flashOpenFailure", 
				"bufferAllocationFailure", "noOpAfterPowerOn"}));

        tObj("netToFlash", 0, 12, (byte)4, displayString);
        tObj("netToFlashTime", 0, 13, (byte)2, SnmpType.TimeTicks);

        tObj("netToFlashStatus", 0, 14, (byte)2, 
			new ENUMERATED(1, new String[] {"flashOpInProgress", "flashOpSuccess",
				"flashOpFailure", "flashReadOnly", "flashOpenFailure", 
				"bufferAllocationFailure", "noOpAfterPowerOn"}));

        tObj("flashStatus", 0, 15, (byte)2, 
		new ENUMERATED(1, "busy", 2, "available"));

        tObj("flashEntries", 0, 16, (byte)2, SnmpType.INTEGER);

        oObj("lflashFileDirTable", 0, 17, (byte)1);
        // Parent 17 is lflashFileDirTable; this entry takes position 18, which its three columns
        // name as their parent.
        iObj("lflashFileDirEntry", 17, 1, (byte)1);
        tObj("flashDirName", 18, 1, (byte)2, displayString);
        tObj("flashDirSize", 18, 2, (byte)2, SnmpType.INTEGER);
        tObj("flashDirStatus", 18, 3, (byte)2, 
			new ENUMERATED(1, "valid", 2, "deleted"));
    }
}
