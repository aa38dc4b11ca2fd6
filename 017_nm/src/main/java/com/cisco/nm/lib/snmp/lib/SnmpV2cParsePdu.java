/*
 * Parses SNMP version 2c PDUs on top of the version 1 parser, changing only the reported version
 * and how GetBulk varbinds are read.
 */
package com.cisco.nm.lib.snmp.lib;

/**
 * Contains methods to parse version 2c of data packets.
 *
 */


class SnmpV2cParsePdu extends SnmpV1ParsePdu {
    public SnmpV2cParsePdu(SnmpInputStream is) {
        super(is);
    }

    public int getVersion() {
        return SnmpStatusEnums.snmpVersionTwoC;
    }

    public int parseVarbindList(int cmd, SnmpVarbindList vblist) throws SnmpException {
        // GetBulk varbinds are parsed straight into the list, returning how many were read; other
        // commands use the version 1 parsing.
        if (cmd == SnmpStatusEnums.snmpCmdGetBulk) {
            return parseIntoVbList(vblist).size();
        }
        else {
            return super.parseVarbindList(cmd, vblist);
        }
    }
}
