package com.cisco.nm.pal.snmp.mib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.cisco.nm.pal.snmp.PalSNMPType;
import com.cisco.nm.pal.snmp.mibdata.MibDataProvider;
import com.cisco.nm.pal.snmp.mibdata.MibTable;

import java.io.File;

import org.junit.Test;

/**
 * The MIB data provider over the MIB parser: the base MIBs load at its start, a MIB file with its
 * imports loads on demand, and names map to OIDs, types, enumerations and tables.
 */
public class MibDataProviderMblTest {

    @Test
    public void namesMapToOidsTypesAndTables() throws Exception {
        MibParserMbl.setUseSeparateLoaderThread(false);
        MibDataProvider provider = new MibDataProviderMbl();

        assertEquals("1.3.6.1.2.1.1.5", provider.getOidFromSymbol("sysName"));
        assertEquals("ifDescr", provider.getSymbolFromOid("1.3.6.1.2.1.2.2.1.2", false));
        assertEquals(PalSNMPType.VAR_STRING, provider.getTableColumn("1.3.6.1.2.1.1.5.0").getTypeInfo().getPalType());
        assertEquals("softwareLoopback", provider.getEnumString("1.3.6.1.2.1.2.2.1.3", 24));

        MibTable ifTable = provider.getMibTable(provider.getOidFromSymbol("ifTable"));
        assertEquals("ifEntry", ifTable.getRowName());
        assertEquals("ifIndex", ifTable.getIndexColumns().get(0).getName());
        assertTrue(ifTable.getColumnNames().contains("ifOperStatus"));

        // Debian's Net-SNMP MIBs, found beside the file with the modules they import
        File netSnmpTc = new File("/usr/share/snmp/mibs/NET-SNMP-TC.txt");
        if (netSnmpTc.isFile()) {
            assertTrue(provider.loadMib(netSnmpTc.getPath()));
            assertEquals("1.3.6.1.4.1.8072", provider.getOidFromSymbol("netSnmp"));
        }
    }

    @Test
    public void instanceOidsAndTypeNamesResolve() throws Exception {
        MibParserMbl.setUseSeparateLoaderThread(false);
        MibDataProvider provider = new MibDataProviderMbl();

        // an instance of an enumerated column maps its value as the column does
        assertEquals("softwareLoopback", provider.getEnumString("1.3.6.1.2.1.2.2.1.3.1", 24));
        // a name that a MIB defines as a type, not a value, has no OID
        assertNull(provider.getOidFromSymbol("DisplayString"));
    }
}
