package com.cisco.nfc.collector;

import java.util.HashMap;
import java.util.Map;

/**
 * Represents a template, as defined in the Cisco Netflow v9 protocol.
 */
public class Template {

    /**
     * Table of fields in the template.
     */
    private final Field[] fields_;

    /**
     * Template id.
     */
    private final int id_;

    /**
     * Indexes in the fields array of those fields that have variable lengths.
     */
    private final int varLengthFieldIndexes_[];

    public Template.Field get(int id, int ent) {
        // The shared lookup key makes get() unsafe when several threads use one Template at once.
        lookupKey_.initialize(id,ent);
        return (Template.Field) idToFieldMap_.get(lookupKey_);
    }

    public Template.Field[] getFields() {
	return fields_;
    }

    public Template(Template.Field[] fields) {
        this(-1, fields);
    }

    public Template(int id, Template.Field[] fields) {
        id_ = id;
        fields_ = fields;
        int lastOffsetPlusLengths = 0;
        int[] tmpVarLengthFieldIndexes = new int[fields.length];
        int j = 0;
        for (int i = 0; i < fields.length; ++i) {
            Template.Field f = fields[i];
            // A later field with the same id and enterprise number replaces an earlier one in the
            // lookup map.
            idToFieldMap_.put(new FieldInfo.LookupKey(f.id, f.enterpriseNum), f);
            int offsetPlusLen = f.offset + f.len;
            // This finds the furthest byte any field reaches, so fields do not have to be listed
            // in offset order.
            if (offsetPlusLen > lastOffsetPlusLengths) {
                lastOffsetPlusLengths = offsetPlusLen;
            }
            if (f.isVarLengthField) {
                tmpVarLengthFieldIndexes[j++] = i;
            }
        }
        varLengthFieldIndexes_ = new int[j];
        for (int i = 0; i < varLengthFieldIndexes_.length; ++i) {
            varLengthFieldIndexes_[i] = tmpVarLengthFieldIndexes[i];
        }
        // Fixed-length templates must end with the field that reaches furthest. If another field
        // ends past the last field's end, the template is rejected. Templates with variable-length
        // fields skip this check, because their offsets depend on packet data.
        if (!containsVarLengthFields() && lastOffsetPlusLengths != dataSize()) {
            throw new IllegalArgumentException("sum of lengths="+lastOffsetPlusLengths+", last field offset+length="+dataSize());
        }
    }

    public int dataSize() {
        if (fields_.length == 0) {
            return 0;
        }
        Template.Field lastField = fields_[fields_.length-1];
        // The size is taken from the last field only. For a variable-length last field, whose len
        // is 0, this is just its offset.
        return lastField.offset + lastField.len;
    }

    public int fieldCount() {
        return fields_.length;
    }

    public int getId() {
        return id_;
    }

    public boolean containsVarLengthFields() {
        return varLengthFieldIndexes_.length > 0;
    }

    public int[] getVarLengthFieldIndexes() {
        return varLengthFieldIndexes_;
    }

    private final Map idToFieldMap_ = new HashMap();
    private FieldInfo.LookupKey lookupKey_ = new FieldInfo.LookupKey();

    public static class Field {

        /**
         * Enterprise number of the field, or 0 if it has none.
         */
        public final int enterpriseNum;

        /** Does this field carry an enterprise number? */
        public final boolean hasEnterpriseNum;

        /**
         * Byte offset of this field within the data record.
         */
        public int offset;

        /**
         * Length of field in bytes; 0 for variable length fields.
         */
        public int len;

        /** Numeric identifier of field */
        public final int id;

        /**
         * Does this field have no length, but its length is encoded in packet data?
         */
        public final boolean isVarLengthField;

        /**
         * Constructor for non-enterprise field ids.
         */
        public Field(int id, int offset, int len) {
            this.id = id;
            this.offset = offset;
            this.len = len;
            this.enterpriseNum = 0;
            this.isVarLengthField = false;
            this.hasEnterpriseNum = false;
        }

        /**
         * Constructor for enterprise and variable length field ids.
         */
        public Field(int id, int offset, int len, boolean isVarLengthField, int enterpriseNum, boolean hasEnterpriseNum) {
            this.id = id;
            this.offset = offset;
            // Variable-length fields always store len 0, whatever length was passed in. The real
            // length comes from the packet data.
            this.len = isVarLengthField ? 0 : len;
            // The enterprise number is kept only when hasEnterpriseNum is true, so lookups for
            // fields without one always use 0.
            this.enterpriseNum = hasEnterpriseNum ? enterpriseNum : 0;
            this.isVarLengthField = isVarLengthField;
            this.hasEnterpriseNum = hasEnterpriseNum;
        }
    }

}
