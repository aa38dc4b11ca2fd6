/*
 * Turns an interface index from a flow into an interface-name key. The constructor resolves the
 * configured field to an id and enterprise number and reads the null policy. getValue reads the
 * index through getLongValue, asks InterfaceNameCache for the name under the address of the device
 * that sent the flow set, and stores that name. When no name is available, it stores the index as
 * decimal text instead.
 */
package com.cisco.nfc.collector.builder;

import com.cisco.nfc.collector.FieldInfo;
import com.cisco.nfc.collector.FieldInfoMap;
import com.cisco.nfc.collector.Interpreter;
import com.cisco.nfc.collector.aggbuf.AggField;
import com.cisco.nfc.collector.aggbuf.StringField;
import com.cisco.nfc.collector.config.Configuration;
import com.cisco.nfc.collector.config.ConfigurationException;
import com.cisco.nfc.collector.ifcache.DeviceNotAccessibleException;
import com.cisco.nfc.collector.ifcache.InterfaceNameCache;
import com.cisco.nfc.collector.util.Utils;
import com.cisco.nfc.util.XMLUtil;

import java.net.InetAddress;

import org.w3c.dom.Node;

public class InterfaceNameKeyBuilder implements KeyBuilder {

    protected final String id_;
    protected final String name_;
    protected final int    fieldId_;
    protected final int    fieldEnterpriseNum_;
    protected final boolean isNullAllowed_;

    /**
     * Out-parameter that getLongValue writes and getValue reads straight after the call.
     */
    protected final Interpreter.ResultHolder result_ = new Interpreter.ResultHolder();

    /**
     * Needs id and is-null-allowed attributes and a field child; name is optional and defaults to
     * the field name.
     */
    public InterfaceNameKeyBuilder(Node xml, Configuration config) throws ConfigurationException {

        super();

        ///////////////////
        // ID
        id_ = xml.getAttributes().getNamedItem("id").getNodeValue();

        ///////////////////
        // NAME
        String nm = XMLUtil.getChildText(xml, "name");

        ///////////////////
        // FIELD NAME (used to look up id and enterprise number)
        String f = XMLUtil.getChildText(xml, "field");
        if (f == null) {
            throw new ConfigurationException("field not defined");
        }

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
        return new StringField();
    }

    public final AggField getValue(Interpreter.DataFlow flowSet, AggField v) 
        throws Interpreter.FieldNotFoundException {
    
        StringField vp = (StringField) v;
        // The cache is keyed by device address together with interface index, so the same index on
        // two devices can map to different names.
        InetAddress routerAddr = flowSet.flowSet().getDeviceAddress();
        // The long is cast to int. The result counts only when result_.ok is true.
        int ifIndex = (int) flowSet.getLongValue(fieldId_, fieldEnterpriseNum_, isNullAllowed_, result_);
        if (result_.ok) {
            String name = null;
            try {
                name = InterfaceNameCache.instance().get(routerAddr, ifIndex);
            } catch (DeviceNotAccessibleException ex) {
                ;
            }
            if (name == null) {
                // For example, index 3 with no cached name gives the key "3".
                name = "" + ifIndex;
            }
            vp.setValue(name);
        } else {
            // A missing field unsets the holder, so it keeps no name from an earlier flow.
            vp.unset();
        }
        return vp;
    }

    public final int getType() { return StringField.type(); }

    public final String getName() {return name_;}
    public final String getId() { return id_; }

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
