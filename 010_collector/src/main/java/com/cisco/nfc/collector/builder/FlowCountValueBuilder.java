/*
 * Counts flows for each aggregation bucket. holderValue supplies a fresh integer counter at zero,
 * and each getValue call adds one to the holder passed in and returns that same object; the flow
 * argument is never read. The constructor reads id, name and an optional usage from the XML
 * configuration node, and requires name.
 */
package com.cisco.nfc.collector.builder;

import com.cisco.nfc.collector.Interpreter;
import com.cisco.nfc.collector.aggbuf.AggField;
import com.cisco.nfc.collector.aggbuf.IntegerField;
import com.cisco.nfc.collector.config.Configuration;
import com.cisco.nfc.collector.config.ConfigurationException;
import com.cisco.nfc.collector.util.Utils;
import com.cisco.nfc.util.XMLUtil;

import org.w3c.dom.Node;

public class FlowCountValueBuilder implements ValueBuilder {

    private final String name_;
    private final String id_;
    private final String usage_;

    /**
     * The id attribute is read without a null check, so it must be present; a missing name child
     * raises ConfigurationException.
     */
    public FlowCountValueBuilder(Node xml, Configuration config) throws ConfigurationException {
        
        ///////////////////
        // ID
        id_ = xml.getAttributes().getNamedItem("id").getNodeValue();

        ///////////////////
        // NAME
        String nm = XMLUtil.getChildText(xml, "name");
        if (nm == null) {
            throw new ConfigurationException("name not defined");
        } else {
            name_ = nm;
        }

        ///////////////////
        // USAGE
        Node u = xml.getAttributes().getNamedItem("usage");
        // Usage is optional and stays null when the attribute is absent.
        usage_ = u == null ? null : u.getNodeValue();
    
    }

    public final AggField holderValue() {
        return new IntegerField(0L);
    }

    /**
     * The holder must be the IntegerField made by holderValue, or the cast throws
     * ClassCastException; after three calls, a holder that began at 0 holds 3.
     */
    public final AggField getValue(Interpreter.DataFlow flow, AggField v) {
        IntegerField vp = (IntegerField) v;
        vp.setValue(vp.getValue() + 1);
        return vp;
    }

    public final String getName() { return name_; }
    public final String getId() {return id_; }
    /**
     * The type code is the IntegerField type, matching the holder that holderValue returns.
     */
    public final int getType() { return IntegerField.type(); }
    public final String getUsage() { return usage_; }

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
