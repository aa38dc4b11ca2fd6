/*
 * Wraps another builder so an aggregated value keeps only the first reading seen for it. The
 * constructor resolves the wrapped builder by id, searching value builders first and then key
 * builders. Type, holder creation and extraction all delegate to the wrapped builder, and getValue
 * calls it only while the shared holder is still unset.
 */
package com.cisco.nfc.collector.builder.ipfix;

import com.cisco.nfc.collector.Interpreter;
import com.cisco.nfc.collector.aggbuf.AggField;
import com.cisco.nfc.collector.builder.Builder;
import com.cisco.nfc.collector.builder.ValueBuilder;
import com.cisco.nfc.collector.config.Configuration;
import com.cisco.nfc.collector.config.ConfigurationException;
import com.cisco.nfc.collector.util.Utils;
import com.cisco.nfc.util.XMLUtil;

import org.w3c.dom.Node;

public class FirstValueBuilder 
implements ValueBuilder {

    public FirstValueBuilder (Node node, Configuration ksd)
    throws ConfigurationException {

        id_ = node.getAttributes().getNamedItem("id").getNodeValue();

        Node usageNode = node.getAttributes().getNamedItem("usage");
        usage_ = usageNode == null ? null : usageNode.getNodeValue();

        // The name comes from the name child with no fallback, so it stays null when absent.
        name_ = XMLUtil.getChildText(node, "name");

        String builderId = XMLUtil.getChildText(node, "builder");
        Builder builder = (Builder)ksd.getValueBuilderMap().get(builderId);

        // When an id exists in both maps, the value builder wins.
        if (builder == null)
            builder = (Builder)ksd.getKeyBuilderMap().get(builderId);
        if (builder == null)
            throw new ConfigurationException("builder not found: " 
                    + builderId);
        builder_ = builder;
    }

    public String getName() { return name_; }
    public String getId() { return id_; }
    public int getType() { return builder_.getType(); }
    public String getUsage() { return usage_; }
    /**
     * The holder comes from the wrapped builder, so getValue receives a holder of the type that
     * builder expects.
     */
    public AggField holderValue() { return builder_.holderValue(); }
    public AggField getValue(Interpreter.DataFlow flow, AggField holder)
    throws Interpreter.FieldNotFoundException {

        // keep the first value seen
        if (! holder.isSet()) {
            // If the wrapped builder leaves the holder unset, for instance because the field was
            // missing, the next flow gets another chance to fill it.
            builder_.getValue(flow, holder);
        } 

        return holder;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("id=");
        sb.append(getId());
        sb.append(", name=");
        sb.append(getName());
        sb.append(", class=");
        sb.append(Utils.unqualifiedClassName(this));
        return sb.toString();
    }

    protected final String id_;
    protected final String name_;
    protected final String usage_;
    protected final Builder builder_;

}
