package com.cisco.nm.pal.snmp.snmp4j;

import com.cisco.nm.pal.snmp.ResultVarBind;
import com.cisco.nm.pal.snmp.SNMP4JUtils;
import com.cisco.nm.pal.snmp.mibdata.MibDataProvider;
import com.cisco.nm.pal.snmp.mibdata.MibVariable;

import org.snmp4j.smi.Variable;
import org.snmp4j.smi.VariableBinding;

/**
 * One value of an SNMP result, with its MIB object: either a varbind from a response, or an index
 * value taken from the instance OID of a table row.
 */
public class SNMP4JResultVarbind implements ResultVarBind {

    private String instanceOid;
    private String oid;
    private String symbolicName;
    private String displayValue;
    private String rawValue;
    private boolean exceptionOid;

    /**
     * An index value of a table row.
     */
    public SNMP4JResultVarbind(MibVariable column, String displayValue, String rawValue) {
        this.oid = column.getOID();
        this.instanceOid = column.getOID();
        this.symbolicName = column.getName();
        this.displayValue = displayValue;
        this.rawValue = rawValue;
    }

    /**
     * A column for which the response held no varbind: its value is noSuchInstance. The column
     * may be unknown too, and then shows as UnknownColumn.
     */
    public SNMP4JResultVarbind(MibVariable column) {
        this.oid = column != null ? column.getOID() : null;
        this.instanceOid = oid;
        this.symbolicName = column != null ? column.getName() : UNKNOWN_COL;
        this.displayValue = NO_SUCH_INSTANCE;
        this.rawValue = NO_SUCH_INSTANCE;
        this.exceptionOid = true;
    }

    /**
     * A varbind of a response. Enumerated values show their name, when the MIB gives one; a
     * varbind of an object the MIBs do not know shows as UnknownColumn.
     */
    public SNMP4JResultVarbind(MibVariable variable, VariableBinding varBind, MibDataProvider mibDataProvider) {
        Variable value = varBind.getVariable();
        this.instanceOid = varBind.getOid().toString();
        this.rawValue = value.toString();
        this.exceptionOid = varBind.isException();
        if (variable == null) {
            this.oid = instanceOid;
            this.symbolicName = UNKNOWN_COL;
            this.displayValue = rawValue;
            return;
        }
        this.oid = variable.getOID();
        this.symbolicName = variable.getName();
        this.displayValue = SNMP4JUtils.getValueFromVarBind(variable, varBind);
        if (variable.isEnum() && !exceptionOid && mibDataProvider != null) {
            String enumName = mibDataProvider.getEnumString(variable.getOID(), value.toInt());
            if (enumName != null)
                this.displayValue = enumName;
        }
    }

    public String getInstanceOid() {
        return instanceOid;
    }

    public String getOid() {
        return oid;
    }

    public String getSymbolicName() {
        return symbolicName;
    }

    public String getDisplayValue() {
        return displayValue;
    }

    public String getRawValue() {
        return rawValue;
    }

    public boolean isExceptionOid() {
        return exceptionOid;
    }
}
