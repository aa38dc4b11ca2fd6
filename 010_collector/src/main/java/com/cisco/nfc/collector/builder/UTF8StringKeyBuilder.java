/*
 * Builds a string aggregation key from one UTF-8 flow field, configured from an XML element. The
 * constructor resolves the field's numeric id and enterprise number through FieldInfoMap and
 * compiles the optional filter pattern once, so each getValue call only reads the string from the
 * flow, optionally narrows it with the pattern, and writes it into a StringField. getValue casts
 * its holder to StringField, so callers must pass one made by holderValue.
 */
package com.cisco.nfc.collector.builder;

import com.cisco.nfc.collector.FieldInfo;
import com.cisco.nfc.collector.FieldInfoMap;
import com.cisco.nfc.collector.Interpreter;
import com.cisco.nfc.collector.aggbuf.AggField;
import com.cisco.nfc.collector.aggbuf.StringField;
import com.cisco.nfc.collector.config.Configuration;
import com.cisco.nfc.collector.config.ConfigurationException;
import com.cisco.nfc.collector.util.Utils;
import com.cisco.nfc.util.XMLUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class UTF8StringKeyBuilder
implements KeyBuilder {

    /**
     * Reads the id attribute, an optional name child and a required field child. Throws
     * ConfigurationException when the field child is missing, when the field has no FieldInfo
     * entry, when the regex does not compile, or when either flag attribute is not exactly "true"
     * or "false".
     */
    public UTF8StringKeyBuilder (Node node, Configuration ksd)
    throws ConfigurationException {

        id_ = node.getAttributes().getNamedItem("id").getNodeValue();

        String configuredName = XMLUtil.getChildText(node, "name");

        String field = XMLUtil.getChildText(node, "field");
        if (field == null)
            throw new ConfigurationException("field not defined");

        // Without a name child, the key is reported under the raw field name.
        if (configuredName != null)
            name_ = configuredName;
        else 
            name_ = field;

        // The field is resolved here, at configuration time, so per-flow reads use only the
        // numeric id and enterprise number.
        FieldInfo fi = FieldInfoMap.instance().get(field);
        if (fi == null)
            throw new ConfigurationException("no field info for " + field);
        fieldId_ = fi.getId();
        fieldEnterpriseNum_ = fi.getEnterpriseNum();

        // getAttribute returns an empty string for an absent attribute, and trim makes a
        // whitespace-only value count as absent too, so both leave the filter off.
        String regex = ((Element)node).getAttribute("filter-regex").trim();
        if (regex.length() == 0)
            filter_ = null;
        else {
            try {
                filter_ = Pattern.compile(regex);
            } catch (PatternSyntaxException e) {
                throw new ConfigurationException("invalid filter-regex for "
                    + configuredName + ": " + regex + ": " + e);
            }
        }

        // Matching is exact and case-sensitive, and an absent attribute reads as "", so "TRUE" and
        // a missing attribute both fail configuration.
        String value = ((Element)node).getAttribute("is-null-terminated");
        if (value.equals("true"))
            isNullTerminated_ = true;
        else if (value.equals("false"))
            isNullTerminated_ = false;
        else
            throw new ConfigurationException("unrecognized value for "
                    + "is-null-terminated: " + value);

        value = ((Element)node).getAttribute("is-null-allowed");
        if (value.equals("true"))
            isNullAllowed_ = true;
        else if (value.equals("false"))
            isNullAllowed_ = false;
        else
            throw new ConfigurationException("unrecognized value for "
                    + "is-null-allowed: " + value);

    }

    public final AggField holderValue() {
        return new StringField();
    }

    /**
     * Reuses the caller's holder instead of allocating, and returns that same object.
     */
    public final AggField getValue(Interpreter.DataFlow flow, AggField holder)
    throws Interpreter.FieldNotFoundException {

        StringField sf = (StringField)holder;

        String value = flow.getUTF8StringValue(fieldId_, fieldEnterpriseNum_, isNullTerminated_,
            isNullAllowed_);
        if (value != null) {
            if (filter_ != null) {
                // use the first capturing group if the pattern has one,
                // otherwise the whole match; no match yields ""
                Matcher m = filter_.matcher(value);
                if (m.find()) {
                    // For example, pattern "user=(\w+)" on "id user=bob x" yields "bob", while
                    // pattern "\d+", which has no group, on "ab12c" yields "12".
                    value = m.groupCount() == 0 ? m.group() : m.group(1);
                } else {
                    value = "";
                }
            }
            // A set empty string (filter did not match) stays distinct from an unset field (flow
            // had no value).
            sf.setValue(value);
        } else {
            sf.unset();
        }

        return sf;
    }

    public final String getName() { return name_; }

    public final String getId() { return id_; }

    public final int getType() { return StringField.type(); }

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

    /**
     * Every field is final and assigned once in the constructor, and the matcher is local to
     * getValue, so the builder keeps no per-flow state.
     */
    protected final String id_;
    protected final String name_;
    protected final int fieldId_;
    protected final int fieldEnterpriseNum_;
    protected final boolean isNullTerminated_;
    protected final boolean isNullAllowed_;
    protected final Pattern filter_;
}
