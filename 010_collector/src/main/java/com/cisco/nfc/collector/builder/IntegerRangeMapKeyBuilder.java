/*
 * Maps an integer flow field onto labels defined by integer ranges and single values, and uses the
 * label as the aggregation key. At configuration time each distinct label gets a
 * MappedIntegerField key, numbered from zero in sorted label order and stored in a key-to-label
 * map and a label-to-key map. Each range or value element becomes a Range in a TreeMap whose
 * ordering treats overlapping intervals as equal, so overlaps are rejected. At flow time a
 * reusable LookupKey holding the flow value finds the containing Range, whose key number goes into
 * the holder. Writing turns that number back into its label, falling back to the default label or
 * the raw number.
 */
package com.cisco.nfc.collector.builder;

import com.cisco.nfc.collector.FieldInfo;
import com.cisco.nfc.collector.FieldInfoMap;
import com.cisco.nfc.collector.Interpreter;
import com.cisco.nfc.collector.aggbuf.AggField;
import com.cisco.nfc.collector.aggbuf.IntegerField;
import com.cisco.nfc.collector.aggbuf.MappedValueField;
import com.cisco.nfc.collector.aggbuf.StringField;
import com.cisco.nfc.collector.config.Configuration;
import com.cisco.nfc.collector.config.ConfigurationException;
import com.cisco.nfc.collector.util.Utils;
import com.cisco.nfc.util.XMLUtil;

import java.io.BufferedWriter;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class IntegerRangeMapKeyBuilder implements KeyBuilder {

    protected final String id_;
    protected final String name_;
    protected final int    fieldId_;
    protected final int    fieldEnterpriseNum_;
    /**
     * Optional and null when the default-label element is absent. It decides both what unmatched
     * flows print and whether their raw number is kept.
     */
    protected final String defaultLabel_;
    /**
     * Each Range is stored as both key and value, so get with a point probe returns the stored
     * Range that contains it.
     */
    protected final TreeMap rangeMap_ = new TreeMap();
    protected final boolean isNullAllowed_;

    /**
     * Out-parameter that getLongValue writes and getValue reads straight after each call.
     */
    protected final Interpreter.ResultHolder result_ = new Interpreter.ResultHolder();

    /**
     * <code>MappedIntegerField</code> is used to access value in the map. If there is no mapped value
     * for the given value, it returns the default label if it is not null.
     */
    protected class MappedIntegerField extends MappedValueField {

        public MappedIntegerField() {
            super();
        }

        public MappedIntegerField(long value) {
            super(value);
        }

        /**
         * Carries only the raw field value, used for flows that matched no labelled range.
         */
        public MappedIntegerField(AggField unmapped) {
            this.unmappedValue = unmapped;
        }
        
        /**
         * Keeps whichever form the field holds: the key number if set, else the raw value, else an
         * empty field.
         */
        public AggField copy() {
        	if (super.isSet()) {
	        	return new MappedIntegerField(value_);
        	} else if (unmappedValue != null) {
	        	return new MappedIntegerField(unmappedValue);
        	} else {
	        	return new MappedIntegerField();
        	}
        }
        
        /**
         * Fallback order: the label found for this key in aggregationKeyToLabelMap_, then the
         * default label, then the raw number. When none of them is present, nothing is written.
         * With a default label set, the raw number is never printed.
         */
        public void write(BufferedWriter out, char [] b) throws IOException {
        	String mappedValue = (String)aggregationKeyToLabelMap_.get(this);
        	if (mappedValue != null) {
        		out.write(mappedValue);
        	} else if (defaultLabel_ != null) {
        		out.write(defaultLabel_);
        	} else if (unmappedValue != null) {
        		// The raw number is written through a buffer shared by the whole builder.
        		unmappedValue.write(out,unmappedValueWriteBuffer_);
        	}
        }

        /**
         * Uses the same fallback order as write, ending with an empty string instead of writing
         * nothing.
         */
        public String toString() {
        	String mappedValue = (String) aggregationKeyToLabelMap_.get(this);
        	if (mappedValue == null) {
        		if (defaultLabel_ != null) {
        			mappedValue = defaultLabel_;
        		} else if (unmappedValue != null) {
        			mappedValue = unmappedValue.toString();
        		} else {
        			mappedValue = "";
        		}
        	}
        	return mappedValue;
        }
    }

    /**
     * Used internally by <code>IntegerRangeMapKeyBuilder</code>.
     * Must implement a method <code>compareTo</code> in order to be placed in a  <code>TreeMap</code>
     */
    protected class Range implements Comparable {

        // Subclasses can dynamically change the values of min and max
        private int low;
        private int high;
        private final String mappedToName;
        /**
         * For a labelled range, this is the key taken from labelToAggregationKeyMap_, so all
         * ranges with the same label share one key. For an unlabelled range, it is a fresh unset
         * field, and getValue treats a match on it as unmapped.
         */
        private final MappedIntegerField aggregationKey;

        /**
         * Used by LookupKey with a null label, which gives it an unset key. Reversed bounds throw
         * IllegalArgumentException.
         */
        public Range(int min, int max, String n) {
            if (min > max) {
                throw new IllegalArgumentException("low > high: " + min + ", " + max);
            }
            low = min;
            high = max;
            mappedToName = n;
            if (mappedToName != null) {
                aggregationKey = (MappedIntegerField)labelToAggregationKeyMap_.get(mappedToName);
            } else {
                aggregationKey = new MappedIntegerField();
            }
        }

        /**
         * Accepts a range element with minimum and maximum children, or a value element whose text
         * is one number; for example, a value element holding 80 gives low = high = 80. A label
         * must already be in labelToAggregationKeyMap_, which the builder's constructor fills
         * before it creates any Range.
         */
        public Range(Node xml, Configuration config) throws ConfigurationException {
            // Retrieve the label attribute
            Node u = xml.getAttributes().getNamedItem("label");
            if (u != null) {
                mappedToName = u.getNodeValue();
                aggregationKey = (MappedIntegerField)labelToAggregationKeyMap_.get(mappedToName);
            } else {
                mappedToName = null;
                aggregationKey = new MappedIntegerField();
            }
            String nodename = xml.getNodeName();
            if (nodename.equals("range")) {
                // min is xml -> range -> minimum
                String min = XMLUtil.getChildText(xml, "minimum");
                if (min == null) {
                    throw new ConfigurationException("minimum in range not defined");
                }
                try {
                    low = Integer.parseInt(min);
                } catch (NumberFormatException ex) {
                    throw new ConfigurationException("minimum is not a valid integer");
                }
                // max is xml -> range -> maximum
                String max = XMLUtil.getChildText(xml, "maximum");
                if (max == null) {
                    throw new ConfigurationException("maximum in range not defined");
                }
                try {
                    high = Integer.parseInt(max);
                } catch (NumberFormatException ex) {
                    throw new ConfigurationException("maximum is not a valid integer");
                }
                // Both bounds are inclusive, and minimum equal to maximum is allowed.
                if (low > high) {
                    throw new ConfigurationException("minimum greater than maximum: " + low + ", " + high);
                }
            } else if (nodename.equals("value")) {
                String value = XMLUtil.getNodeText(xml);
                try {
                    low = high = Integer.parseInt(value);
                } catch (NumberFormatException ex) {
                    throw new ConfigurationException("value is not a valid integer");
                }
            } else {
                throw new ConfigurationException("unknown range node type: " + nodename);
            }
        }

        /**
         * Two intervals compare equal whenever they overlap, which lets TreeMap.get find the
         * stored range containing a single-point probe. For example, [10,20] against point 15
         * gives 0, and against point 25 gives -1 because 20 < 25. The ordering is consistent only
         * while the stored ranges are disjoint, and the constructor enforces that.
         */
        public int compareTo(Object r) {
            Range interval = (Range) r;
            if (high < interval.low) {
                return -1;
            }
            if (low > interval.high) {
                return 1;
            }
            return 0;
        }

        /**
         * Equality follows compareTo, so any two overlapping ranges are equal.
         */
        public boolean equals(Object o) {
            return compareTo(o) == 0;
        }

        /**
         * The third argument is ignored; only the bounds change, while the label and key stay.
         * This lets LookupKey be moved without allocating.
         */
        public void setValues(int min, int max, String not_used) {
            low = min;
            high = max;
        }

        public String toString() {
            return mappedToName;
        }

        public MappedIntegerField getAggregationKey() {
            return aggregationKey;
        }
    }

    /**
     * A single-point Range with no label, reused by getValue to probe rangeMap_.
     */
    protected class LookupKey extends Range {

        public LookupKey() {
            super(0,0,null);
        }
        public void setValue(int v) {
            super.setValues(v,v,null);
        }
    }

    /**
     * Key number to label; write and toString use it to print a mapped holder.
     */
    private final Map aggregationKeyToLabelMap_ = new HashMap();
    /**
     * Label to key; each Range constructor reads it, so it must be filled before any Range is
     * built.
     */
    private final Map labelToAggregationKeyMap_ = new HashMap();

    /**
     * Steps run in this order: field lookup, default label, label numbering, then Range creation,
     * because Range needs the label keys to exist. Like the other builders, it needs id and
     * is-null-allowed attributes.
     */
    public IntegerRangeMapKeyBuilder(Node xml, Configuration config) throws ConfigurationException {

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
        // DEFAULT LABEL
        defaultLabel_ = XMLUtil.getChildText(xml, "default-label");
        
        ///////////////////
        // RANGES
        NodeList ranges = ((Element) xml).getElementsByTagName("ranges");
        if (ranges.getLength() == 0) {
            throw new ConfigurationException("ranges error for " + f);
	    }
        // Retrieve the range values and value values
        NodeList range = ((Element) ranges.item(0)).getElementsByTagName("range");
        NodeList value = ((Element) ranges.item(0)).getElementsByTagName("value");
        // Use a tree set in order to sort to the list of labels and pick a unique starting 
        // value for the keys
        TreeSet keySet = new TreeSet();
        for (int i=0;i<range.getLength();i++) {
            Node l = range.item(i).getAttributes().getNamedItem("label");
            if (l != null) {
                keySet.add(l.getNodeValue());
            }
        }
        for (int i=0;i<value.getLength();i++) {
            Node l = value.item(i).getAttributes().getNamedItem("label");
            if (l != null) {
                keySet.add(l.getNodeValue());
            }
        }
        // The same key is used for multiple ranges but aliasing doesn't matter since 
        // we just use it in the aggregation map
        int key = 0;    // start with zero
        for (Iterator i = keySet.iterator();i.hasNext();) {
            String k = (String) i.next();
            if (labelToAggregationKeyMap_.get(k) == null) {
        	    MappedIntegerField ik = new MappedIntegerField((long)key++);
        	    aggregationKeyToLabelMap_.put(ik,k);
        	    labelToAggregationKeyMap_.put(k,ik);
            }
        }
	    // Each new Range is probed against those already stored, and an overlapping one is found
	    // as equal. For example, [1,10] followed by [5,15] is rejected. Values are checked against
	    // all ranges and earlier values in the same way.
	    for (int i=0;i<range.getLength();i++) {
    		Range r = new Range(range.item(i),config);
    		Range prev = (Range) rangeMap_.get(r);
    		if (prev != null) {
    		    // prev prints its label through Range.toString, which is null for an unlabelled
    		    // range.
    		    throw new ConfigurationException("overlapping ranges: " + prev + ", " + r.mappedToName);
    		}
    		rangeMap_.put(r,r);
    	}
    	for (int i=0;i<value.getLength();i++) {
    		Range r = new Range(value.item(i),config);
    		Range prev = (Range) rangeMap_.get(r);
    		if (prev != null) {
    		    throw new ConfigurationException("overlapping ranges: " + prev + ", " + r.mappedToName);
    		}
    		rangeMap_.put(r,r);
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
        return new MappedIntegerField();
    }


    /**
     * A mutable probe shared by every getValue call on this builder and reset to the flow value
     * each time.
     */
    private final LookupKey lookupRange_ = new LookupKey();
    /**
     * The write buffer is taken from an IntegerField and passed to unmapped values when they are
     * written.
     */
    private final char [] unmappedValueWriteBuffer_ = new IntegerField().getWriteBuffer();

    public final AggField getValue(Interpreter.DataFlow flow, AggField key) 
    throws Interpreter.FieldNotFoundException {
    
        MappedIntegerField ik = (MappedIntegerField) key;

        long value = flow.getLongValue(fieldId_, fieldEnterpriseNum_, isNullAllowed_, result_);
        if (result_.ok) {
            // Values are cut to int; longs outside the int range match no range.
            lookupRange_.setValue((int)value);
            // For example, the value 4294967301 casts to 5 but is not equal to 5, so no lookup is
            // done and the flow is treated as unmapped.
            Range r = (value == (int)value) ? (Range) rangeMap_.get(lookupRange_) : null;
            // A matching range without a label has an unset key, so it takes the unmapped branch
            // too.
            if (r != null && r.getAggregationKey().isSet()) {
                // The holder keeps only the label's number, and write and toString turn it back
                // into the label.
                ik.setValue(r.getAggregationKey().getValue());
                // If the ik is set, we don't need the unmapped value
            } else {
            	ik.unset();
            	// If we have a default label, then we don't need the unmapped value
            	if (defaultLabel_ == null){
                    // The raw number is kept only because, with no default label, write prints it
                    // in place of a label.
                    ik.setUnmappedValue(new IntegerField(value));
            	}
            }
        } else {
            ik.unset();
         }

        return ik;
    }

    public final String getName() {return name_;}

    public final String getId() {return id_;}

    /**
     * The key is written out as a label string, so its type is the StringField type.
     */
    public final int getType() { return StringField.type(); }
    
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
