package com.cisco.nfc.collector.builder;

import com.cisco.nfc.collector.Interpreter;
import com.cisco.nfc.collector.aggbuf.AggField;
import com.cisco.nfc.collector.aggbuf.InetAddressField;
import com.cisco.nfc.collector.aggbuf.IntegerField;
import com.cisco.nfc.collector.aggbuf.MappedValueFieldBase;
import com.cisco.nfc.collector.aggbuf.StringField;
import com.cisco.nfc.collector.config.Configuration;
import com.cisco.nfc.collector.config.ConfigurationException;
import com.cisco.nfc.collector.util.LiteInetAddress;
import com.cisco.nfc.collector.util.Utils;
import com.cisco.nfc.util.XMLUtil;

import java.io.BufferedWriter;
import java.io.IOException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;
import java.util.TreeMap;
import java.util.TreeSet;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Implementation of a KeyBuilder object which maps the values of other key
 * builders to labels.
 * <p>
 * The configuration holds one or more top-level 'refinement' elements. A
 * refinement holds conditions ('integer-map-condition',
 * 'address-map-condition' or 'string-map-condition'), each of which names
 * another key builder in its 'key-builder' attribute and holds 'case'
 * elements. A case has an optional 'label', 'value', 'range' (with 'minimum'
 * and 'maximum') or 'values' children, and an optional nested 'refinement'.
 * <p>
 * The first refinement, and within it the first condition, which evaluates to
 * a label becomes the final key. If no label is found the key is unset and
 * the default label is written.
 */
public class MultiLevelMapKeyBuilder implements KeyBuilder {

    protected class MultiLevelMapAggField extends MappedValueFieldBase {
        public MultiLevelMapAggField() {
        }

        public MultiLevelMapAggField(long value) {
            super(value);
        }

        public AggField copy() {
            return isSet() ? new MultiLevelMapAggField(value_)
                    : new MultiLevelMapAggField();
        }

        public void write(BufferedWriter out, char[] lineSep) throws IOException {
            // The label is looked up by the field itself, so the map lookup depends on
            // MappedValueFieldBase equality on the numeric value; an unset or unmapped field
            // writes the default label.
            String label = (String) aggregationKeyToLabelMap_.get(this);
            if (label == null) {
                label = defaultLabel_;
            }
            out.write(label);
        }

        public String toString() {
            // Same label lookup as write, with the same default when no label maps.
            String label = (String) aggregationKeyToLabelMap_.get(this);
            if (label == null) {
                label = defaultLabel_;
            }
            return label;
        }
    }

    /**
     * Construct a MultiLevelMapKeyBuilder from XML.
     * 
     * @param self
     *            an XML document element
     * @param config
     *            configuration object
     * @throws ConfigurationException
     *             on configuration errors
     */
    public MultiLevelMapKeyBuilder(Node self, Configuration config)
            throws ConfigurationException {
        id_ = self.getAttributes().getNamedItem("id").getNodeValue();
        String tmp = XMLUtil.getChildText(self, "name");
        if (tmp == null) {
            throw new ConfigurationException("name not defined");
        }
        name_ = tmp;

        tmp = XMLUtil.getChildText(self, "default-label");
        if (tmp == null) {
            throw new ConfigurationException("default-label not defined");
        }
        defaultLabel_ = tmp;

        // This collects every label element in the whole subtree, nested refinements included, so
        // each case label has a key before any Case constructor runs and looks it up.
        NodeList labelNodes = ((Element) self).getElementsByTagName("label");
        SortedSet labelSet = new TreeSet();
        for (int i = 0; i < labelNodes.getLength(); ++i) {
            labelSet.add(XMLUtil.getNodeText(labelNodes.item(i)));
        }

        // Keys are numbered in sorted label order: labels "b","a","a" give a=0, b=1; duplicates
        // share one key.
        int counter = 0;
        for (Iterator iter = labelSet.iterator(); iter.hasNext();) {
            String label = (String) iter.next();
            if (labelToAggregationKeyMap_.get(label) == null) {
                MultiLevelMapAggField key = new MultiLevelMapAggField(counter++);
                aggregationKeyToLabelMap_.put(key, label);
                labelToAggregationKeyMap_.put(label, key);
            }
        }

        // Only direct refinement children are top-level; nested ones are built by their Case.
        NodeList refs = XMLUtil.shallowGetElementsByTagName((Element) self,
                "refinement");
        if (refs.getLength() == 0) {
            throw new ConfigurationException("refinement not defined");
        }
        topRefinements_ = new Refinement[refs.getLength()];
        for (int i = 0; i < refs.getLength(); ++i) {
            topRefinements_[i] = new Refinement(refs.item(i), config);
        }
    }

    /* @see KeyBuilder#holderValue */
    public final AggField holderValue() {
        return new MultiLevelMapAggField();
    }

    /* @see KeyBuilder#getValue */
    public final AggField getValue(Interpreter.DataFlow dataFlow, AggField value)
            throws Interpreter.FieldNotFoundException {
        MultiLevelMapAggField out = (MultiLevelMapAggField) value;
        MultiLevelMapAggField key = null;
        // The first top-level refinement that yields a key wins; later ones are not evaluated.
        for (int i = 0; key == null && i < topRefinements_.length; ++i) {
            key = topRefinements_[i].evaluate(dataFlow);
        }
        // No match anywhere leaves the output unset, which writes as the default label.
        if (key == null) {
            out.unset();
        } else {
            out.setValue(key.getValue());
        }
        return out;
    }

    /* @see KeyBuilder#getName */
    public final String getName() {
        return name_;
    }

    /* @see KeyBuilder#getId */
    public final String getId() {
        return id_;
    }

    /**
     * @see KeyBuilder#getType
     */
    public final int getType() {
        // Reports the string type because the value is written out as a label, although it is
        // stored as a number.
        return StringField.type();
    }

    /* @see java.lang.Object#toString */
    public String toString() {
        StringBuffer str = new StringBuffer();
        str.append("id=");
        str.append(getId());
        str.append(", name=");
        str.append(getName());
        str.append(", class=");
        str.append(Utils.unqualifiedClassName(this));
        return str.toString();
    }

    /**
     * A list of conditions which map a key value to a case defined in the
     * configuration file. The first condition with a non-null result is
     * chosen.
     */
    private class Refinement {

        /**
         * Construct a refinement object from an XML node with all of its
         * conditions.
         * 
         * @param element
         *            a node holding an XML element
         * @param config
         *            configuration object
         * @throws ConfigurationException
         *             on configuration errors
         */
        public Refinement(Node element, Configuration config)
                throws ConfigurationException {
            // Every child node must be a known condition element; any other node, including
            // whitespace text between elements, is rejected as an unknown condition.
            NodeList children = element.getChildNodes();
            for (int i = 0; i < children.getLength(); ++i) {
                Condition condition = null;
                Node conditionNode = children.item(i);
                String keyBuilder = conditionNode.getNodeName();
                if (keyBuilder.equals("integer-map-condition")) {
                    condition = new IntegerCondition(conditionNode, config);
                } else if (keyBuilder.equals("address-map-condition")) {
                    condition = new AddressCondition(conditionNode, config);
                } else if (keyBuilder.equals("string-map-condition")) {
                    condition = new StringCondition(conditionNode, config);
                } else {
                    throw new ConfigurationException("unknown condition: "
                            + keyBuilder);
                }
                conditions_.add(condition);
            }
        }

        /**
         * Evaluate each condition in order until one returns a non-null value.
         * 
         * @param dataFlow
         *            DataFlow based on which the key is determined
         * @return found key or null
         * @throws FieldNotFoundException
         *             if field in value to be returned is not in DataFlow
         */
        public MultiLevelMapAggField evaluate(Interpreter.DataFlow dataFlow)
                throws Interpreter.FieldNotFoundException {
            MultiLevelMapAggField key = null;
            for (int i = 0; i < conditions_.size(); ++i) {
                Condition condition = (Condition) conditions_.get(i);
                // Conditions are tried in document order and a null result falls through to the
                // next one.
                key = condition.evaluate(dataFlow);
                if (key != null) {
                    break;
                }
            }
            return key;
        }

        private final List conditions_ = new ArrayList();
    }

    /**
     * A condition specifies the key builder whose value is evaluated and
     * contains the cases selected by that value.
     */
    private class Condition {

        /**
         * Construct a condition from an XML node with all of its cases.
         * 
         * @param element
         *            XML object
         * @param config
         *            configuration object
         * @throws ConfigurationException
         *             on configuration errors
         */
        public Condition(Node element, Configuration config)
                throws ConfigurationException {
            NamedNodeMap attrs = element.getAttributes();
            Node namedNode = attrs.getNamedItem("key-builder");
            String keyBuilderName = namedNode.getNodeValue();
            keyBuilder_ = (KeyBuilder) config.getKeyBuilderMap().get(
                    keyBuilderName);
            if (keyBuilder_ == null) {
                throw new ConfigurationException("key-builder not found: '"
                        + keyBuilderName + "'");
            }
            // The holder is allocated once and reused on every evaluate, so a Condition is not
            // safe for concurrent evaluation.
            holderValue_ = keyBuilder_.holderValue();
            lookupKey_.setValues(holderValue_, holderValue_);
            NodeList caseNodes = element.getChildNodes();
            cases_ = new ArrayList(caseNodes.getLength());
            for (int n = 0; n < caseNodes.getLength(); ++n) {
                Node caseNode = caseNodes.item(n);
                // Only case elements are allowed; as in Refinement, text nodes are not skipped
                // here.
                if (!caseNode.getNodeName().equals("case")) {
                    throw new ConfigurationException("not a case: "
                            + caseNode.getNodeName());
                }
                cases_.add(new Case(caseNode, config));
            }
        }

        /**
         * Evaluate this condition.
         * 
         * @param dataFlow
         *            DataFlow based on which the key is determined
         * @return found key or null
         * @throws FieldNotFoundException
         *             if field in value to be returned is not in DataFlow
         */
        public MultiLevelMapAggField evaluate(Interpreter.DataFlow dataFlow)
                throws Interpreter.FieldNotFoundException {
            MultiLevelMapAggField key = null;
            keyBuilder_.getValue(dataFlow, holderValue_);
            // lookupKey_ holds holderValue_ as both bounds, so after the line above refreshes
            // holderValue_ the lookup range is the single point just read; a tree lookup then
            // finds the configured range that contains it, because overlap compares as equal.
            Case leaf = (Case) valueToCaseMap_.get(lookupKey_);
            if (leaf != null) {
                key = leaf.evaluate(dataFlow);
            }
            return key;
        }

        protected class Range implements Comparable {
            /**
             * Construct a range with specific limits.<br>
             * <br>
             * Warning: the types of the limits must implement the Comparable
             * interface.
             * 
             * @param low
             *            low boundary of acceptable values
             * @param high
             *            high boundary of acceptable values
             * @throws ConfigurationException
             *             on configuration errors
             */
            public Range(AggField low, AggField high)
                    throws ConfigurationException {
                // Bounds must implement compareTo; a single value has equal bounds and passes this
                // check.
                if (low.compareTo(high) > 0) {
                    throw new ConfigurationException("low > high: " + low + ", "
                            + high);
                }
                this.low = low;
                this.high = high;
            }

            /**
             * Construct a range with no limits.
             */
            public Range() {
            }

            /**
             * Compare ourself with another range. Two ranges that overlap are
             * considered equal.
             * 
             * @param other
             *            range to compare
             * @return -1 if this range lies below the other, 1 if above, 0 if
             *         they overlap
             */
            public final int compareTo(Object other) {
                Range range = (Range) other;
                // Both ends are inclusive: [1,5] and [5,9] share 5, so they overlap and compare as
                // 0.
                if (high.compareTo(range.low) < 0) {
                    return -1;
                } else if (low.compareTo(range.high) > 0) {
                    return 1;
                }
                return 0;
            }

            /**
             * Equality follows compareTo, so equal ranges can differ in bounds; hashCode is not
             * overridden, so these ranges suit only the sorted map and not hash-based collections.
             */
            public final boolean equals(Object other) {
                return compareTo(other) == 0;
            }

            /**
             * Set this range's value bounds.
             * 
             * @param low
             *            low boundary of acceptable values
             * @param high
             *            high boundary of acceptable values
             */
            public final void setValues(AggField low, AggField high) {
                this.low = low;
                this.high = high;
            }

            /**
             * Return the range as a text-string.
             */
            public String toString() {
                return "[" + low + ", " + high + "]";
            }

            private AggField low;
            private AggField high;
        }

        protected final TreeMap valueToCaseMap_ = new TreeMap();
        protected final KeyBuilder keyBuilder_;
        protected final AggField holderValue_;
        protected final Range lookupKey_ = new Range();
        protected final List cases_;
    }

    private class IntegerCondition extends Condition {
        /**
         * Construct a condition from config.
         * 
         * @param elem
         *            the element (caller validated it)
         * @throws ConfigurationException
         *             on configuration errors
         */
        public IntegerCondition(Node elem, Configuration config)
                throws ConfigurationException {
            super(elem, config);
            // The named key builder's holder must be integer-typed, since the ranges are built
            // from IntegerFields.
            if (!(holderValue_ instanceof IntegerField)) {
                throw new ConfigurationException(
                        "invalid key builder type: "
                                + holderValue_.getClass().getName());
            }

            // Save all ValueConfigs and their case with the min,max form.
            // That form makes them easy to match against records.
            for (int c = 0; c < cases_.size(); ++c) {
                Case aCase = (Case) cases_.get(c);
                List list = aCase.getValueConfigList();
                for (int v = 0; v < list.size(); ++v) {
                    Case.ValueConfig vc = (Case.ValueConfig) list.get(v);
                    long min, max;
                    try {
                        // Bounds are parsed as decimal longs; an unparseable text fails the whole
                        // configuration.
                        min = Long.parseLong(vc.min);
                    } catch (NumberFormatException nfe) {
                        throw new ConfigurationException(
                                "invalid integer value: " + vc.min);
                    }
                    try {
                        max = Long.parseLong(vc.max);
                    } catch (NumberFormatException nfe) {
                        throw new ConfigurationException(
                                "invalid integer value: " + vc.max);
                    }
                    Range range = new Range(new IntegerField(min),
                            new IntegerField(max));
                    // An overlapping range counts as a duplicate, so [1,10] followed by value 5 is
                    // rejected even when both belong to the same case.
                    if (valueToCaseMap_.get(range) != null) {
                        throw new ConfigurationException(
                                "duplicate value or range for "
                                        + aCase.getLabel() + ": " + range);
                    }
                    valueToCaseMap_.put(range, aCase);
                }
            }
        }
    }

    private class AddressCondition extends Condition {
        /**
         * Construct a condition from config.
         * 
         * @param elem
         *            the element (caller validated it)
         * @throws ConfigurationException
         *             on configuration errors
         */
        public AddressCondition(Node elem, Configuration config)
                throws ConfigurationException {
            super(elem, config);
            if (!(holderValue_ instanceof InetAddressField)) {
                throw new ConfigurationException(
                        "invalid key builder type: "
                                + holderValue_.getClass().getName());
            }

            // Save all ValueConfigs and their case with the min,max form.
            // That form makes them easy to match against records.
            for (int c = 0; c < cases_.size(); ++c) {
                Case aCase = (Case) cases_.get(c);
                List list = aCase.getValueConfigList();
                for (int v = 0; v < list.size(); ++v) {
                    Case.ValueConfig vc = (Case.ValueConfig) list.get(v);
                    LiteInetAddress min, max;
                    try {
                        // Each bound must resolve through LiteInetAddress.getByName, otherwise
                        // configuration fails.
                        min = LiteInetAddress.getByName(vc.min);
                    } catch (UnknownHostException e) {
                        throw new ConfigurationException(
                                "invalid address value: " + vc.min);
                    }
                    try {
                        max = LiteInetAddress.getByName(vc.max);
                    } catch (UnknownHostException e) {
                        throw new ConfigurationException(
                                "invalid address value: " + vc.max);
                    }
                    Range range = new Range(new InetAddressField(min),
                            new InetAddressField(max));
                    // Address ranges are ordered by InetAddressField comparison; any overlap with
                    // a stored range is rejected as a duplicate.
                    if ((Case) valueToCaseMap_.get(range) != null) {
                        throw new ConfigurationException(
                                "duplicate value or range for "
                                        + aCase.getLabel() + ": " + range);
                    }
                    valueToCaseMap_.put(range, aCase);
                }
            }
        }
    }

    private class StringCondition extends Condition {
        /**
         * Construct a condition from config.
         * 
         * @param elem
         *            the element (caller validated it)
         * @throws ConfigurationException
         *             on configuration errors
         */
        public StringCondition(Node elem, Configuration config)
                throws ConfigurationException {
            super(elem, config);
            if (!(holderValue_ instanceof StringField)) {
                throw new ConfigurationException(
                        "invalid key builder type: "
                                + holderValue_.getClass().getName());
            }

            // Save all ValueConfigs and their case with the min,max form.
            // That form makes them easy to match against records.
            for (int c = 0; c < cases_.size(); ++c) {
                Case aCase = (Case) cases_.get(c);
                List list = aCase.getValueConfigList();
                for (int v = 0; v < list.size(); ++v) {
                    Case.ValueConfig vc = (Case.ValueConfig) list.get(v);
                    String min = vc.min;
                    String max = vc.max;
                    Range range = new Range(new StringField(min), new StringField(
                            max));
                    // String ranges are ordered by StringField comparison and overlap is rejected
                    // as for the other types.
                    if ((Case) valueToCaseMap_.get(range) != null) {
                        throw new ConfigurationException(
                                "duplicate value or range for "
                                        + aCase.getLabel() + ": " + range);
                    }
                    valueToCaseMap_.put(range, aCase);
                }
            }
        }
    }

    private class Case {
        public Case(Node element, Configuration config)
                throws ConfigurationException {
            NodeList caseChildren = element.getChildNodes();
            String label = null;
            Refinement refinement = null;

            for (int c = 0; c < caseChildren.getLength(); ++c) {
                Node caseChildElem = caseChildren.item(c);
                // Text and comment nodes inside a case are skipped.
                if (!(caseChildElem instanceof Element)) {
                    continue;
                }
                String nodeName = caseChildElem.getNodeName();
                if (nodeName.equals("label")) {
                    label = XMLUtil.getNodeText(caseChildElem);
                } else if (nodeName.equals("value") || nodeName.equals("range")) {
                    valueConfigList_.add(new ValueConfig(caseChildElem, config));
                } else if (nodeName.equals("values")) {
                    // Each child of values becomes a ValueConfig, which accepts only value or
                    // range elements.
                    NodeList list = caseChildElem.getChildNodes();
                    for (int l = 0; l < list.getLength(); l++) {
                        valueConfigList_.add(new ValueConfig(
                                list.item(l), config));
                    }
                } else if (nodeName.equals("refinement")) {
                    refinement = new Refinement(caseChildElem, config);
                } else {
                    throw new ConfigurationException(
                            "unexpected case child node: " + nodeName);
                }
            }
            label_ = label;
            refinement_ = refinement;
            // A case without a label has no key of its own and yields a key only through its
            // nested refinement.
            aggregationKey_ = label_ != null ? (MultiLevelMapAggField) labelToAggregationKeyMap_
                    .get(label_)
                    : null;
        }

        public MultiLevelMapAggField evaluate(Interpreter.DataFlow dataFlow)
                throws Interpreter.FieldNotFoundException {
            MultiLevelMapAggField key = null;
            // A nested refinement takes priority; its own label is used only when the refinement
            // finds nothing.
            if (refinement_ != null) {
                key = refinement_.evaluate(dataFlow);
            }
            if (key == null) {
                key = aggregationKey_;
            }
            return key;
        }

        public List getValueConfigList() {
            return valueConfigList_;
        }

        /**
         * Holds the min/max pair for value or range.
         */
        public class ValueConfig {
            /**
             * @param element
             *            a "value" or a "range" element
             * @param config
             *            configuration
             * @throws ConfigurationException
             *             on configuration errors
             */
            public ValueConfig(Node element, Configuration config)
                    throws ConfigurationException {
                // A single value is stored as a range with equal bounds.
                if (element.getNodeName().equals("value")) {
                    min = XMLUtil.getNodeText(element);
                    if (min == null) {
                        throw new ConfigurationException("value not defined");
                    }
                    max = min;
                } else if (element.getNodeName().equals("range")) {
                    min = XMLUtil.getChildText(element, "minimum");
                    if (min == null) {
                        throw new ConfigurationException(
                                "minimum in range not defined");
                    }
                    max = XMLUtil.getChildText(element, "maximum");
                    if (max == null) {
                        throw new ConfigurationException(
                                "maximum in range not defined");
                    }
                } else {
                    throw new ConfigurationException(
                            "unexpected value config: "
                                    + element.getNodeName());
                }
            }

            public final String min;
            public final String max;
        }

        public String getLabel() {
            return label_;
        }

        private final String label_;
        private final Refinement refinement_;
        private final List valueConfigList_ = new ArrayList();
        private final MultiLevelMapAggField aggregationKey_;
    }

    private final String id_;
    private final String name_;
    private final String defaultLabel_;
    private final Refinement[] topRefinements_;
    private final Map aggregationKeyToLabelMap_ = new HashMap();
    private final Map labelToAggregationKeyMap_ = new HashMap();
}
