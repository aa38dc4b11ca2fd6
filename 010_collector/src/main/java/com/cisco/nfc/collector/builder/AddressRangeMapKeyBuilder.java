/*
 * Maps the address in one configured flow field to a label by finding which configured address
 * range or single address contains it, and emits that label as the aggregation key. The
 * constructor first collects every label and gives each distinct one a small numeric key in sorted
 * order, and only then builds the Range objects, which fetch those keys by label. Ranges live in a
 * TreeMap whose comparator treats overlapping ranges as equal, so one get call both rejects
 * overlaps at load time and finds the containing range at lookup time. getValue stores only the
 * numeric key in the holder, and write and toString turn it back into text through the shared
 * label map.
 */
package com.cisco.nfc.collector.builder;

import com.cisco.nfc.collector.FieldInfo;
import com.cisco.nfc.collector.FieldInfoMap;
import com.cisco.nfc.collector.Interpreter;
import com.cisco.nfc.collector.aggbuf.AggField;
import com.cisco.nfc.collector.aggbuf.InetAddressField;
import com.cisco.nfc.collector.aggbuf.MappedValueField;
import com.cisco.nfc.collector.aggbuf.StringField;
import com.cisco.nfc.collector.config.Configuration;
import com.cisco.nfc.collector.config.ConfigurationException;
import com.cisco.nfc.collector.util.LiteInetAddress;
import com.cisco.nfc.collector.util.Utils;
import com.cisco.nfc.util.XMLUtil;

import java.io.BufferedWriter;
import java.io.IOException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * A class that maps a range of addresses to a label when used as a key builder.
 * By convention, the term "address" means an InetAddress here.
 *
 * Ranges are read from the "range" and "value" elements below the "ranges"
 * element and don't need to be listed in ascending order; overlapping ranges
 * are rejected. Ranges without a label attribute don't have an aggregation key;
 * addresses falling into them are written with the default label, if one is
 * configured, or else as the address itself.
 */ 

public class AddressRangeMapKeyBuilder implements KeyBuilder {

           protected final String               id_;
           protected final String               name_;
           protected final int                  fieldId_;
           protected final int                  fieldEnterpriseNum_;
           protected final String               defaultLabel_;
           /**
            * Each Range is stored as both key and value; the overlap check in the constructor
            * keeps the stored ranges disjoint, which is what keeps the overlap-as-equal comparator
            * consistent.
            */
           protected final TreeMap              rangeMap_              = new TreeMap();
           protected final boolean              isNullAllowed_;
    
    /**
     * These two maps are reverses of each other, filled once in the constructor and read
     * afterwards by the inner classes to turn numeric keys into labels and labels into keys.
     */
    private final Map                           aggregationKeyToLabelMap_      = new HashMap();
    private final Map                           labelToAggregationKeyMap_      = new HashMap();
    /**
     * This buffer is sized for an InetAddressField and is used in place of the caller's buffer
     * whenever an unmapped address is written.
     */
    private final char[]                        unmappedValueWriteBuffer_      = (new InetAddressField()).getWriteBuffer();
    
    
    /**
     * The address range aggregation key.
     */
    protected class MappedAddressField extends MappedValueField {
        public MappedAddressField() {
            super();
        }
        
        public MappedAddressField(final long value) {
            super(value);
        }
        
        /*
         *  The String we create internally as translated from the InetAddressField,
         *  if we don't find a recognized label, prints like an InetAddress, so we
         *  display it in a special way keying off unmappedValue. 
         */ 
        public MappedAddressField(AggField addr){
            super();
            unmappedValue = addr;
        }
        
        /**
         * A copy keeps whichever of the numeric key or the unmapped address is present, preferring
         * the numeric key; a copy with neither stays empty.
         */
        public AggField copy() {
            if (super.isSet())
                return new MappedAddressField(value_);    
            else if (unmappedValue != null)
                return new MappedAddressField(unmappedValue);
            else 
                return new MappedAddressField();
        }
        
        public void write(final BufferedWriter out, final char[] writeBuf) throws IOException {
            // The output follows a fixed order: label, then default label, then raw address; with
            // none of them nothing is written. The map lookup uses this holder, not the instance
            // stored in the map, so it finds a label only if MappedValueField equality compares
            // the numeric value.
            String labelString = (String)aggregationKeyToLabelMap_.get(this);
            if (labelString != null) 
                out.write(labelString);
            else if (defaultLabel_ != null) 
                out.write(defaultLabel_);
            else if (unmappedValue != null)
                unmappedValue.write(out,unmappedValueWriteBuffer_);
        }
        
        /**
         * Uses the same order as write, but falls back to an empty string instead of writing
         * nothing.
         */
        public String toString() {
            String valueString = (String)aggregationKeyToLabelMap_.get(this);
            if (valueString == null) {
                if (defaultLabel_ != null) 
                    valueString = defaultLabel_;
                else if (unmappedValue != null)
                    valueString = unmappedValue.toString();
                else 
                    valueString = "";
            }
            return valueString;
            
        }
             
    }
    
    /**
     * An address range or address lookup object.
     */
    protected class Range implements Comparable {
        /**
         * The bounds are not final because LookupKey rewrites them on every lookup.
         */
        private LiteInetAddress  low;
        private LiteInetAddress  high;
        private final String     mappedToName;
        private final MappedAddressField aggregationKey;
        
        /**
         * Used by LookupKey; the key is unset and the bounds stay null until setValue is called.
         */
        public Range() {
            mappedToName = null;
            aggregationKey = new MappedAddressField();
        }

        /*
         * Throws an exception if low is > high.
         */
        public Range(LiteInetAddress l, LiteInetAddress h, String name) {
            if (l.compareTo(h) > 0) 
                throw new IllegalArgumentException("low > high: " + l
                                 + ", " + h);
            low = l;
            high = h;
            mappedToName = name;
            // A labelled range shares the MappedAddressField registered for its label with every
            // other range of that label.
            if (name != null) {
                aggregationKey = (MappedAddressField)labelToAggregationKeyMap_.get(name);
            } else {
                aggregationKey = new MappedAddressField();
            }
        }

        public Range(final Node configNode, Configuration configuration) 
                throws ConfigurationException {

            // The label attribute is optional. Labelled ranges share one registered key, so all
            // ranges with the same label aggregate together. An unlabelled range gets a fresh
            // unset key, which getValue treats like an address outside every range.
            Node namedItem = configNode.getAttributes().getNamedItem("label");
 
            if (namedItem != null) {
                mappedToName = namedItem.getNodeValue();
                aggregationKey = (MappedAddressField)labelToAggregationKeyMap_.get(mappedToName);
            } else {
                mappedToName = null;
                aggregationKey = new MappedAddressField();
            }
            
            String configNodeName = configNode.getNodeName();
            // A range element needs minimum and maximum children, each parsed by
            // LiteInetAddress.getByName; equal bounds are accepted, and only minimum greater than
            // maximum is rejected.
            if (configNodeName.equals("range")) {
                    String minimum = XMLUtil.getChildText(configNode, "minimum");
                    if (minimum == null) {
                        throw new ConfigurationException("minimum in range not defined");
                    }
                    try {
                        low = LiteInetAddress.getByName(minimum);
                    } catch (UnknownHostException e) {
                        throw new ConfigurationException("minimum is not a valid address");
                    }
                    String maximum = XMLUtil.getChildText(configNode, "maximum");
                    if (maximum == null) {
                        throw new ConfigurationException("maximum in range not defined");
                    }
                    try {
                        high = LiteInetAddress.getByName(maximum);
                    } catch (UnknownHostException e) {
                        throw new ConfigurationException("maximum is not a valid address");
                    }
                    if (low.compareTo(high) > 0) {
                        throw new ConfigurationException("minimum > maximum in range: " + minimum + ", " + maximum);
                    }
            }
            else if (configNodeName.equals("value")) {
                    // The text of a value element is a single address, stored as a range whose low
                    // and high bounds are the same.
                    String value = XMLUtil.getNodeText(configNode);
                    try {
                        low = high = LiteInetAddress.getByName(value);
                    } catch (UnknownHostException e) {
                        throw new ConfigurationException("value is not a valid address");
                    }
            }
            else {
                throw new ConfigurationException("unknown range node type: " + configNodeName);
            }
        }
        
        public int compareTo(final Object otherObject) {
            int rv = 0;

            final Range other = (Range)otherObject;

            if (high.compareTo(other.low) < 0)
                rv = -1;
            else if (low.compareTo(other.high) > 0)
                rv = 1;

            return rv;
        }
        
        /**
         * Because equality follows compareTo, two overlapping ranges count as equal.
         */
        public boolean equals(final Object otherObject) {
            int rv = compareTo(otherObject);

            return rv ==  0;
        }           
        
        /**
         * Only the bounds change here; the label and the aggregation key stay as they were built.
         */
        public void setValues(LiteInetAddress l, LiteInetAddress h, String name) {
            low = l;
            high = h;
        }

        public String toString() {
            return mappedToName;
        }
        
        public MappedAddressField getAggregationKey() {
            return aggregationKey;
        }
        
     }
    
    /**
     * A probe range with low and high both set to the address being looked up; it compares equal
     * to the stored range that contains that address.
     */
    protected class LookupKey extends Range {
        public LookupKey() {
            super();
        }
        
        public void setValue(LiteInetAddress addr) {
            super.setValues(addr, addr, null);
        }
        
    }

        
    public AddressRangeMapKeyBuilder(final Node configNode, Configuration configuration) 
            throws ConfigurationException {

        // The id attribute is read without a presence check.
        id_ = configNode.getAttributes().getNamedItem("id").getNodeValue();
        
        String localNameLabel = XMLUtil.getChildText(configNode, "name");

        String fieldNameString = XMLUtil.getChildText(configNode, "field");
        if (fieldNameString == null) {
            throw new ConfigurationException("field not defined");
        }
        
        // The display name falls back to the field name when no name element is given.
        if (localNameLabel != null)
            name_ = localNameLabel;
        else
            name_ = fieldNameString;
         
        final FieldInfo fieldInfo = FieldInfoMap.instance().get(fieldNameString);
        if (fieldInfo == null) {
            throw new ConfigurationException("no field info for " + fieldNameString);
        }
        fieldId_ = fieldInfo.getId();
        fieldEnterpriseNum_ = fieldInfo.getEnterpriseNum();
        
        // The default label is optional; when it is present, addresses that have no label are
        // written with it instead of with their own text.
        defaultLabel_ = XMLUtil.getChildText(configNode, "default-label");
               
        Element configElement = (Element)configNode;
        // getElementsByTagName searches all descendants, so only the first ranges element is used,
        // and range and value elements at any depth below it are taken.
        NodeList topNodes = configElement.getElementsByTagName("ranges");
        if (topNodes == null || topNodes.getLength() == 0) 
            throw new ConfigurationException("ranges error for " + fieldNameString);
            
        NodeList rangeNodesList = ((Element)topNodes.item(0)).getElementsByTagName("range");
        
        NodeList valueNodesList = ((Element)topNodes.item(0)).getElementsByTagName("value");   
        
        // The TreeSet removes duplicate labels and sorts them, so the numbering is fixed by sort
        // order: for example, labels web, db and mail become db=0, mail=1 and web=2.
        TreeSet labelTree = new TreeSet();  
 
        for (int i = 0;i < rangeNodesList.getLength();i++) {
            Node label = rangeNodesList.item(i).getAttributes().getNamedItem("label");
                if (label != null) 
                        labelTree.add(label.getNodeValue());
        }
        
        for (int i = 0;i < valueNodesList.getLength();i++) {
            Node label = valueNodesList.item(i).getAttributes().getNamedItem("label");
            if (label != null) 
                    labelTree.add(label.getNodeValue());
        }
        
        int counter = 0;
        for (Iterator j = labelTree.iterator();j.hasNext();) {
            String nameToMapTo = (String) j.next();
            if  (labelToAggregationKeyMap_.get(nameToMapTo) == null) {
                MappedAddressField mkey = new MappedAddressField(counter++);
                aggregationKeyToLabelMap_.put(mkey,nameToMapTo);
                labelToAggregationKeyMap_.put(nameToMapTo,mkey);
            }
        }
        
        // Ranges must be built after the label maps are filled, because the Range constructor
        // reads labelToAggregationKeyMap_.
        for (int i = 0;i < rangeNodesList.getLength();i++) {
            Range insertRange = new Range((rangeNodesList.item(i)),configuration);
            final Range e = (Range)rangeMap_.get(insertRange);
            if (e != null)
                throw new ConfigurationException("overlapping ranges: " + e + ", " + insertRange.mappedToName);
            else
                rangeMap_.put(insertRange, insertRange);
        }
        
        // Single values are checked against all ranges and against earlier values, so an address
        // inside a configured range is rejected as an overlap.
        for (int i = 0;i < valueNodesList.getLength();i++) {
            Range insertRange = new Range((valueNodesList.item(i)), configuration);
            final Range e = (Range)rangeMap_.get(insertRange);
            if (e != null)
                throw new ConfigurationException("overlapping ranges: " + e + ", " + insertRange.mappedToName);
            else
                rangeMap_.put(insertRange, insertRange);
        }

        // 
        // This attribute is required.
        //
        String isNullAllowedStringValue = configNode.getAttributes().getNamedItem("is-null-allowed").getNodeValue();
        // The comparison is exact and case-sensitive, so only "true" or "false" is accepted.
        if (isNullAllowedStringValue.equals("true")) {
            isNullAllowed_ = true;
        } else if (isNullAllowedStringValue.equals("false")) {
            isNullAllowed_ = false;
        } else {
            throw new ConfigurationException("unrecognized value for is-null-allowed: " + isNullAllowedStringValue);
        }        
    }
    
    public final AggField holderValue() {
        return new MappedAddressField();
    }

    /**
     * One probe is reused and changed by every getValue call rather than allocated per flow, and
     * it keeps the last address looked up until the next call.
     */
    private final LookupKey lookupRange_ = new LookupKey();
    
    public final AggField getValue(final Interpreter.DataFlow flow, final AggField field) throws Interpreter.FieldNotFoundException {
        MappedAddressField keyValue = (MappedAddressField)field;

        // isNullAllowed_ is passed to the flow lookup; a null result leaves the key unset.
        LiteInetAddress value = flow.getAddrValue(fieldId_,
                                    fieldEnterpriseNum_,
                                    isNullAllowed_);

        if (value == null) {
            keyValue.unset();
        } else {
            lookupRange_.setValue(value);
            Range aRange = (Range)rangeMap_.get(lookupRange_);
            // An address outside every range, or inside an unlabelled range, is left unmapped. The
            // raw address is kept only when there is no default label, since write would print the
            // default label ahead of it anyway.
            if (aRange == null || !aRange.getAggregationKey().isSet()) {
                keyValue.unset();
                if (defaultLabel_ == null)
                    keyValue.setUnmappedValue(new InetAddressField(value));
            } else {
                // Only the numeric key is copied; write and toString turn it back into the label
                // through aggregationKeyToLabelMap_.
                keyValue.setValue(aRange.getAggregationKey().getValue());
            }
        }
        return keyValue;
    }
    
    public final String getId() {
        return id_;
    }
    
    public final String getName() {
        return name_;
    }

    /**
     * Reports the string type because the written key is either a label or the text of an address.
     */
    public final int getType() {
        return StringField.type();
    }
    
    public String toString() {
        final StringBuffer sb = new StringBuffer();
        
        sb.append("id=");
        sb.append(getId());
        sb.append(", name=");
        sb.append(getName());
        sb.append(", class=");
        sb.append(Utils.unqualifiedClassName(this));
        
        return sb.toString();
    }

}
