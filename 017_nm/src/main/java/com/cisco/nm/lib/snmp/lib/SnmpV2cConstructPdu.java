package com.cisco.nm.lib.snmp.lib;

class SnmpV2cConstructPdu extends SnmpV1ConstructPdu
{
    public SnmpV2cConstructPdu(SnmpOutputStream os) {
        super(os);
    }
    
    public int getVersion() { return 1; }
    
    /**
     * Accepts snmpCmdGetBulk in addition to the commands of the parent class.
     */
    protected int validateCommand(int cmd) throws SnmpException {
        if (cmd == snmpCmdGetBulk) {
            return cmd;
        }
        return super.validateCommand(cmd);
    }
}
