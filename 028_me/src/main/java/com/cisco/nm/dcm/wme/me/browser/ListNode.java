/*
 * Holds one row of a file or command tree shown by the browser pages: name, type, size, modified
 * time, icon, parent id, payload data and optional menu options. These are public fields that are
 * also exposed through getters. The constructors chain to the full one, which turns null strings
 * into "" and encodes "=" in the data. The static tokens form a small escape scheme that
 * MiscLifeline.execLifelineScript reverses: FIELD_SEP splits a command string into fields, and the
 * ^-codes stand for =, quotes and %.
 */
package com.cisco.nm.dcm.wme.me.browser;

import com.cisco.nm.dcm.cs.platform.util.StringUtil;
import com.cisco.nm.dcm.wme.me.MeUtil;

public class ListNode
{
    /**
     * Values for the type field.
     */
    public static final String LOG    = "LOG"; // log file
    public static final String FILE   = "FILE";
    public static final String REL    = "REALTIME";
    public static final String ACE    = "ACE CMD";
    public static final String SYS    = "SYSTEM";
    public static final String DT     = "DATATABLE";
    public static final String BIN    = "BINARY";
    public static final String ATTR   = "ATTRIBUTE";
    public static final String OTH    = "OTHER";

    public static final String VM_KEY_SRCID  = "--nodeid==";
    public static final String DS_ATTR= "!attr!";
    /**
     * Separates cmdType, nodeId, cmd and arg in the params of execLifelineScript, e.g.
     * "CLI:^zn1^zshow^zx".
     */
    public static final String FIELD_SEP = "^z";
    public static final String NEW_FILE_TOKEN= "^f";
    public static final String QUOT_SINGLE = "^s";
    public static final String QUOT_DOUBLE = "^d";
    /**
     * The constructor writes "=" in data as this code, and execLifelineScript turns it back into
     * "=" in the arg field. For example, data "a=b" is stored as "a^eb".
     */
    public static final String EQUAL_SIGN = "^e";
    public static final String PERCENT_SIGN = "^p";

    public String name;
    public String type;
    public String size;
    public String modified;
    public String icon;
    public String pid;
    public String data;
    public String[] options = null;

    public String getName() { return name; }
    public String getType() { return type; }
    public String getSize() { return size; }
    public String getModified() { return modified; }
    public String getIcon() { return icon; }
    public String getPid() { return pid; }
    public String getData() { return data; }
    public String[] getOptions() { return options; }

    /**
     * Returns the name, so a list of nodes renders by name.
     */
    public String toString() { return getName(); }

    /**
     * Short form with no modified time, the text icon and no options.
     */
    public ListNode(String _name, String _type, String _size, String _pid, String _data)
    {
        this(_name, _type, _size, null, "/images/icon/text.gif", _pid, _data);
    }

    public ListNode(String _name, String _type, String _size, String _modified, String _icon, String _pid, String _data)
    {
        this(_name, _type, _size, _modified, _icon, _pid, _data, null);
    }

    public ListNode(String _name, String _type, String _size, String _modified, String _icon, String _pid, String _data, String[] _options)
    {
        // After construction every text field is non-null. Only options may still be null.
        name = MeUtil.nonempty(_name);
        type = MeUtil.nonempty(_type);
        size = MeUtil.nonempty(_size);
        modified = MeUtil.nonempty(_modified);
        icon = MeUtil.nonempty(_icon);
        pid = MeUtil.nonempty(_pid);

        // encode '=' in the data
        data = StringUtil.replaceString( MeUtil.nonempty(_data), "=", EQUAL_SIGN);

        options = _options;
    }
}
