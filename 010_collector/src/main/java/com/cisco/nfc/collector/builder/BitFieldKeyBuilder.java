/*
 * Extracts a run of bits from a numeric flow field and emits it as an integer key in decimal or
 * hex form. The constructor reads the field name, the least significant bit position and the bit
 * count from the configuration, resolves the field's id and enterprise number, and precomputes a
 * mask. getValue shifts the flow value right by the position and applies the mask. When the flow
 * lookup reports no value, the key is left unset.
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

public class BitFieldKeyBuilder implements KeyBuilder {
    protected final String id_;

    protected final String name_;

    protected final String fieldName_;

    protected final int fieldId_;

    protected final int fieldEnterpriseNum_;

    /**
     * Bit position, 0 to 63, where the extracted run starts.
     */
    protected final int lsb_;

    /**
     * Right-aligned mask of num-bits ones, applied after the shift.
     */
    protected final long mask_;

    protected static final int DECIMAL_FORMAT = 0;

    protected static final int HEX_FORMAT = 1;

    protected final int format_;

    protected final boolean isNullAllowed_;

    /**
     * Receives each lookup's status. getValue reads ok straight after the call that filled it, and
     * the same holder is reused on every call.
     */
    protected final Interpreter.ResultHolder result_ = new Interpreter.ResultHolder();

    public BitFieldKeyBuilder(Node me, Configuration cfg) throws ConfigurationException {
        id_ = me.getAttributes().getNamedItem("id").getNodeValue();

        String tagName = "name";

        String n = XMLUtil.getChildText(me, tagName);
        if (n == null) {
            throw new ConfigurationException("field not defined: " + tagName);
        }

        name_ = n;

        tagName = "field";

        n = XMLUtil.getChildText(me, tagName);
        if (n == null) {
            throw new ConfigurationException("field not defined: " + tagName);
        }

        fieldName_ = n;

        FieldInfo finfo = FieldInfoMap.instance().get(fieldName_);
        if (finfo == null) {
            throw new ConfigurationException("no field info for " + fieldName_);
        }

        fieldId_ = finfo.getId();
        fieldEnterpriseNum_ = finfo.getEnterpriseNum();

        tagName = "least-significant-bit";
        n = XMLUtil.getChildText(me, tagName);
        if (n == null) {
            throw new ConfigurationException("field not defined: " + tagName);
        }

        try {
            lsb_ = Integer.parseInt(n);

            // Out-of-range values are turned into NumberFormatException so they share the parse
            // error message below.
            if (lsb_ < 0 || lsb_ >= 64) {
                throw new NumberFormatException();
            }
        } catch (NumberFormatException e) {
            throw new ConfigurationException("invalid " + tagName + " in " + me.getNodeValue()
                    + ": " + n);
        }

        tagName = "num-bits";
        n = XMLUtil.getChildText(me, tagName);
        if (n == null) {
            throw new ConfigurationException("field not defined: " + tagName);
        }

        try {
            int numBits = Integer.parseInt(n);

            if (numBits <= 0 || numBits > 64) {
                throw new NumberFormatException();
            }

            // The unsigned shift leaves exactly numBits low ones: 4 bits gives -1L >>> 60 = 0xF,
            // and 64 bits gives -1L >>> 0, which is all ones. Java takes long shift counts modulo
            // 64, so a shift of 64 would also be 0; that is why numBits 0 is rejected above.
            mask_ = -1L >>> (64 - numBits);
        } catch (NumberFormatException e) {
            throw new ConfigurationException("invalid " + tagName + " in " + me.getNodeValue()
                    + ": " + n);
        }

        // format and is-null-allowed are read as attributes, not child elements, and only the
        // exact spellings listed are accepted.
        n = me.getAttributes().getNamedItem("format").getNodeValue();
        if (n.equals("decimal")) {
            format_ = DECIMAL_FORMAT;
        } else if (n.equals("hex")) {
            format_ = HEX_FORMAT;
        } else {
            throw new ConfigurationException("unrecognized format: " + n);
        }

        n = me.getAttributes().getNamedItem("is-null-allowed").getNodeValue();
        if (n.equals("true")) {
            isNullAllowed_ = true;
        } else if (n.equals("false")) {
            isNullAllowed_ = false;
        } else {
            throw new ConfigurationException("unrecognized value for is-null-allowed: " + n);
        }
    }

    /**
     * Only the output form differs; getType reports IntegerField's type for both formats.
     */
    public final AggField holderValue() {
        if (format_ == DECIMAL_FORMAT) {
            return new IntegerField();
        } else {
            return new HexIntegerField();
        }
    }

    public final AggField getValue(Interpreter.DataFlow flow, AggField holder)
            throws Interpreter.FieldNotFoundException {
        IntegerField intField = (IntegerField) holder;

        long n = flow.getLongValue(fieldId_, fieldEnterpriseNum_, isNullAllowed_, result_);

        if (!result_.ok) {
            intField.unset();
        } else {
            // Example: value 0xABCD with lsb 4 and 8 bits gives (0xABCD >>> 4) & 0xFF = 0xABC &
            // 0xFF = 0xBC, which is 188. The unsigned shift keeps sign bits from filling in on
            // negative values.
            intField.setValue((n >>> lsb_) & mask_);
        }

        return holder;
    }

    public final String getName() {
        return name_;
    }

    public final String getId() {
        return id_;
    }

    public final int getType() {
        return IntegerField.type();
    }

    @Override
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
}
