package com.cisco.nm.cvw.cddbase.dlg;

/** Stand-in for the device-view host program: a property whose value is an octet string, shown in hex. */
public class OctetsPropertyDD extends PropertyDD {

    public byte[] value;

    public OctetsPropertyDD(ElementDD parent, ElmtConstrArg arg) {
        super(parent, arg);
    }

    public String text() {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; value != null && i < value.length; i++)
            sb.append(i == 0 ? "" : ":").append(Integer.toHexString((value[i] & 0xff) | 0x100).substring(1));
        return sb.toString();
    }

    protected void parseText(String text) {
        String[] hex = text.trim().length() == 0 ? new String[0] : text.trim().split("[: ]");
        value = new byte[hex.length];
        for (int i = 0; i < hex.length; i++)
            value[i] = (byte) Integer.parseInt(hex[i], 16);
    }
}
