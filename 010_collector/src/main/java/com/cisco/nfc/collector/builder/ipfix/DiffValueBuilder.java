/*
 * Produces an integer value after aggregation by subtracting one aggregated value from another in
 * the same buffer entry. The constructor looks up the two referenced value builders by id in the
 * configuration and accepts them only if their holders are IntegerFields. Because it looks them up
 * at construction, they must already be registered when this builder is built. It reports their
 * ids as required values and no required keys. During flow processing getValue does nothing.
 * finalValue does the work, reading both values from the entry.
 */
package com.cisco.nfc.collector.builder.ipfix;

import com.cisco.nfc.collector.Aggregator;
import com.cisco.nfc.collector.Interpreter;
import com.cisco.nfc.collector.aggbuf.AggBufferEntry;
import com.cisco.nfc.collector.aggbuf.AggField;
import com.cisco.nfc.collector.aggbuf.AggFieldType;
import com.cisco.nfc.collector.aggbuf.IntegerField;
import com.cisco.nfc.collector.builder.Builder;
import com.cisco.nfc.collector.builder.PostAggregationBuilder;
import com.cisco.nfc.collector.builder.ValueBuilder;
import com.cisco.nfc.collector.config.Configuration;
import com.cisco.nfc.collector.config.ConfigurationException;
import com.cisco.nfc.collector.util.Utils;
import com.cisco.nfc.util.XMLUtil;

import org.w3c.dom.Node;

public class DiffValueBuilder 
implements PostAggregationBuilder, ValueBuilder {

    /**
     * The usage attribute is optional and stays null when absent, and the name comes from the name
     * child with no fallback.
     */
    public DiffValueBuilder (Node node, Configuration ksd)
    throws ConfigurationException {

        id_ = node.getAttributes().getNamedItem("id").getNodeValue();

        Node usageNode = node.getAttributes().getNamedItem("usage");
        usage_ = usageNode == null ? null : usageNode.getNodeValue();

        name_ = XMLUtil.getChildText(node, "name");

        String builder = XMLUtil.getChildText(node, "builder-1");
        // holderValue is called only to check the holder's type. Any builder whose holder is not
        // an IntegerField is rejected, so finalValue's casts hold.
        Builder vb = (Builder)ksd.getValueBuilderMap().get(builder);
        if (vb == null) {
            throw new ConfigurationException("builder-1 not found: " 
                    + builder);
        } else if (! (vb.holderValue() instanceof IntegerField)) {
            throw new ConfigurationException("incompatible builder-1 type");
        }
        builder1Id_ = builder;

        builder = XMLUtil.getChildText(node, "builder-2");
        vb = (Builder)ksd.getValueBuilderMap().get(builder);
        if (vb == null) {
            throw new ConfigurationException("builder-2 not found: " 
                    + builder);
        } else if (! (vb.holderValue() instanceof IntegerField)) {
            throw new ConfigurationException("incompatible builder-2 type");
        }
        builder2Id_ = builder;

        // Order matters: builder-1 is the minuend and builder-2 the subtrahend.
        requiredValues_ = new String[] { builder1Id_, builder2Id_ };
    }

    public String getName() { return name_; }
    public String getId() { return id_; }
    public int getType() { return AggFieldType.INTEGER; }
    public String getUsage() { return usage_; }
    public AggField holderValue() { return new IntegerField(); }
    public String[] getRequiredKeys() { return requiredKeys_; }
    public String[] getRequiredValues() { return requiredValues_; }
    /**
     * If either value is missing from the entry, the target is unset. For example, 1500 and 400
     * give 1100, and builder-2 larger than builder-1 gives a negative result.
     */
    public AggField finalValue(AggField target, AggBufferEntry entry, 
        Aggregator aggregator) {

        IntegerField i1 = (IntegerField)entry.getValue(builder1Id_);
        IntegerField i2 = (IntegerField)entry.getValue(builder2Id_);
        if (i1 == null || i2 == null) {
            target.unset();
        } else {
            // Subtraction is on Java longs, which wrap silently on overflow.
            long diff = i1.getValue() - i2.getValue();
            ((IntegerField)target).setValue(diff);
        }
        return target;
    }

    // the value is computed after aggregation in finalValue
    public AggField getValue(Interpreter.DataFlow flow, AggField holder) {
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
    protected final String builder1Id_;
    protected final String builder2Id_;
    /**
     * Always empty: the difference depends on no key fields.
     */
    protected final String[] requiredKeys_ = new String[0];
    protected final String[] requiredValues_;
}
