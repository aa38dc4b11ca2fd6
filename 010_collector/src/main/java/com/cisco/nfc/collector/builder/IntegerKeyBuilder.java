/*
 * Builds integer aggregation keys from a numeric flow field, printed in decimal or hex. The
 * constructor resolves the field name through FieldInfoMap and reads the format and null policy
 * from XML attributes. getValue reads the field as a long through getLongValue, which reports
 * success through the shared result_ holder, and then either stores the value in the holder or
 * unsets it.
 */
package com.cisco.nfc.collector.builder;

import com.cisco.nfc.collector.FieldInfo;
import com.cisco.nfc.collector.FieldInfoMap;
import com.cisco.nfc.collector.Interpreter;
import com.cisco.nfc.collector.aggbuf.AggField;
import com.cisco.nfc.collector.aggbuf.HexIntegerField;
import com.cisco.nfc.collector.aggbuf.IntegerField;
import com.cisco.nfc.collector.config.Configuration;
import com.cisco.nfc.collector.config.ConfigurationException;
import com.cisco.nfc.collector.util.Utils;
import com.cisco.nfc.util.XMLUtil;

import org.w3c.dom.Node;

public class IntegerKeyBuilder implements KeyBuilder {

    protected final String id_;
    protected final String name_;
    protected final int    fieldId_;
    protected final int    fieldEnterpriseNum_;
    protected final int    format_;
    protected final boolean isNullAllowed_;
    
    /**
     * Out-parameter reused by every getValue call on this builder. getLongValue sets its ok flag,
     * and getValue reads that flag right after the call, before any other call on this builder can
     * overwrite it.
     */
    protected final Interpreter.ResultHolder result_ = new Interpreter.ResultHolder();

    protected static final int DECIMAL_FORMAT = 0;
    protected static final int HEX_FORMAT     = DECIMAL_FORMAT + 1;

    /**
     * Needs id, format and is-null-allowed attributes. format must be "decimal" or "hex", and
     * is-null-allowed must be "true" or "false", or ConfigurationException is thrown.
     */
    public IntegerKeyBuilder(Node xml, Configuration config) throws ConfigurationException {

        super();

        ///////////////////
        // ID
        id_ = xml.getAttributes().getNamedItem("id").getNodeValue();

        ///////////////////
        // NAME
        String nm = XMLUtil.getChildText(xml, "name");

        ///////////////////
        // FIELD NAME
        String f = XMLUtil.getChildText(xml, "field");
        if (f == null) {
            throw new ConfigurationException("field not defined");
        }

        // Without a name element, the key takes the field's name.
        if (nm != null) {
            name_ = nm;
        } else {
            name_ = f;
        }
        FieldInfo fi = FieldInfoMap.instance().get(f);
        if (fi == null) {
            throw new ConfigurationException("no field info for " + f);
        }
        fieldId_ = fi.getId();
        fieldEnterpriseNum_ = fi.getEnterpriseNum();


        ///////////////////
        // FORMAT
        String format = xml.getAttributes().getNamedItem("format").getNodeValue();
        if (format.equals("decimal")) {
            format_ = DECIMAL_FORMAT;
        } else if (format.equals("hex")) {
            format_ = HEX_FORMAT;
        } else {
            throw new ConfigurationException("unrecognized format: " + format);
        }

        ///////////////////
        // IS-NULL-ALLOWED
        String nullallowed = xml.getAttributes().getNamedItem("is-null-allowed").getNodeValue();
        if (nullallowed.equals("true")) {
            isNullAllowed_ = true;
        } else if (nullallowed.equals("false")) {
            isNullAllowed_ = false;
        } else {
            throw new ConfigurationException("unrecognized value for is-null-allowed: " + nullallowed);
        }
    }

    public final AggField holderValue() {
        // Any format code other than decimal, which can only be hex after construction, gets the
        // hex-printing holder.
        if (format_ == DECIMAL_FORMAT) {
            return new IntegerField();
        } else {
            return new HexIntegerField();
        }
    }

    public final AggField getValue(Interpreter.DataFlow flowset, AggField key) 
    throws Interpreter.FieldNotFoundException {

        // The cast requires the holder to be an IntegerField, as returned by holderValue.
        IntegerField keyp = (IntegerField) key;

        // The returned long counts only when result_.ok is true; otherwise the holder is unset so
        // it keeps no value from an earlier flow.
        long value = flowset.getLongValue(fieldId_, fieldEnterpriseNum_, isNullAllowed_, result_);
        if (result_.ok) {
            keyp.setValue(value);
        } else {
            keyp.unset();
        }
        return keyp;
    }

    public final String getName() {return name_;}

    public final String getId() {return id_;}    
    
    /**
     * Both formats report the IntegerField type; only the holder's printing differs.
     */
    public final int getType() { return IntegerField.type(); }
    
    // -- object methods -----------------------------------------------------
    
    public String toString(){
        StringBuffer sb = new StringBuffer();
        sb.append("id="); 
        sb.append(getId());
        sb.append(", name=");
        sb.append(getName());
        sb.append(", class="); 
        sb.append(Utils.unqualifiedClassName(this));        
        return sb.toString();
    }
    
}
