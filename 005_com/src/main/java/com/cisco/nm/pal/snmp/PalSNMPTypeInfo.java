/*
 * Pairs a raw SMI type with its PalSNMPType classification, plus size constraints and optional
 * string details. All constructors funnel into the four-argument one. Those without an explicit
 * constraint build a size-only ConstraintInfo from the PalSNMPType default size, leaving min and
 * max at 0. Size and min/max queries read through the ConstraintInfo, while equality uses only the
 * two type fields.
 */
package com.cisco.nm.pal.snmp;

import java.util.EnumSet;

/**
 * Wraps the attributes used to compute SNMP value types and sizes.
 */
public class PalSNMPTypeInfo {

    public static final int UNKOWN_LENGTH = -1;
    public static enum SMIType {
        INTEGER, Integer32, Unsigned32, OCTET_STRING, Counter, Counter32, Counter64, OBJECT_IDENTIFIER, IpAddress, Gauge, Gauge32, TimeTicks, BITS, Unknown;

        /**
         * The two multi-word SMI names print with a space where the constant has an underscore;
         * every other constant prints its plain name, such as Counter64.
         */
        public String toString() {
            String name;
            
            switch (this) {
            case OCTET_STRING:
                name = "OCTET STRING";
                break;
                
            case OBJECT_IDENTIFIER:
                name = "OBJECT IDENTIFIER";
                break;
                
            default:
                name = super.toString();
            }

            return name;
        }
    };

    private SMIType baseType;
    private PalSNMPType palType;
    private StringTypeInfo stringInfo;
    private ConstraintInfo constraintInfo;
    /**
     * These are the pal types that isString treats as strings. OID is not among them, even though
     * its size is also counted per dot-separated part.
     */
    private static EnumSet<PalSNMPType> STR_TYPES = EnumSet.of(PalSNMPType.FIXED_STRING, PalSNMPType.VAR_STRING); 

    public PalSNMPTypeInfo(PalSNMPType type, SMIType rawType) {
        this(type, rawType, type.getOctetSize());        
    }

    public PalSNMPTypeInfo(PalSNMPType type, SMIType rawType, int octetSize) {
        this(type, rawType, new ConstraintInfo(octetSize), null);
    }

    public PalSNMPTypeInfo(PalSNMPType type, SMIType rawType, ConstraintInfo constraint) {
    	this(type, rawType, constraint, null);        
    }

    public PalSNMPTypeInfo(PalSNMPType type, SMIType rawType, StringTypeInfo stringTypeInfo) {    
        this(type, rawType, new ConstraintInfo(type.getOctetSize()), stringTypeInfo);
    }

    public PalSNMPTypeInfo(PalSNMPType type, SMIType rawType, ConstraintInfo constraint, StringTypeInfo stringTypeInfo) {       
        this.baseType = rawType;
        this.palType = type;
        this.constraintInfo = constraint;
        this.stringInfo = stringTypeInfo;
    }
    
    public long getValueMin()
    {
        return constraintInfo.getValueMin();
    }
    
    public long getValueMax()
    {
        return constraintInfo.getValueMax();
    }
    
    public SMIType getBaseType() {
        return baseType;
    }
    
    public PalSNMPType getPalType() {
        return palType;
    }

    public long calcSizeFromValue(String value) {
        return (palType == PalSNMPType.FIXED_STRING ? getSize() : palType.getOctetSize(value));
    }

    public long getSize() {
        return constraintInfo.getValueSize();
    }

    public StringTypeInfo getStringInfo() {
        return stringInfo;
    }

    public ConstraintInfo getConstraintInfo() {
        return constraintInfo;
    }
    
    public boolean isString() {
        return STR_TYPES.contains(this.palType);
    }
    
    public boolean isEnum() {
        return this.palType.equals(PalSNMPType.NUMBER_ENUM) ? true : false;
    }
    
    public boolean isVariableLength() {
        return this.palType.equals(PalSNMPType.VAR_STRING);
    }
    
    /**
     * Constraint and string details are ignored, so two infos with different sizes but the same
     * types are equal. hashCode mixes the same two fields to stay consistent.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null || !(obj instanceof PalSNMPTypeInfo))
            return false;

        PalSNMPTypeInfo other = (PalSNMPTypeInfo)obj;
        return this.baseType.equals(other.baseType) && this.palType == other.palType;
    }
    
    @Override
    public int hashCode() {
        int hash = 1;
        
        hash = hash * 31 + baseType.hashCode();
        hash = hash * 31 + palType.hashCode();
        
        return hash;
    }
}
