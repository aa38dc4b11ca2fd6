/*
 * Classifies the syntax of a Mibble value symbol into the program's PalSNMPTypeInfo kinds and
 * works out how many octets or sub-identifiers an index value takes. Each public method first uses
 * getSnmpObjectType to get the symbol's SnmpObjectType. getType then tests the syntax in a fixed
 * order and hands integers and octet strings to helpers. Those helpers turn SIZE or range
 * constraints into ConstraintInfo and string kinds into StringTypeInfo. getTypeOctetLength gives
 * either a real length or a sentinel constant, and its two-argument overload turns the sentinels
 * into a length read from a dotted value string; all members are static and keep no state.
 */
package com.cisco.nm.pal.snmp.mib;

import com.cisco.nm.pal.snmp.ConstraintInfo;
import com.cisco.nm.pal.snmp.PalSNMPType;
import com.cisco.nm.pal.snmp.PalSNMPTypeInfo;
import com.cisco.nm.pal.snmp.StringTypeInfo;

import java.util.List;

import net.percederberg.mibble.MibType;
import net.percederberg.mibble.MibTypeSymbol;
import net.percederberg.mibble.MibTypeTag;
import net.percederberg.mibble.MibValue;
import net.percederberg.mibble.MibValueSymbol;
import net.percederberg.mibble.snmp.SnmpModuleIdentity;
import net.percederberg.mibble.snmp.SnmpNotificationType;
import net.percederberg.mibble.snmp.SnmpObjectType;
import net.percederberg.mibble.snmp.SnmpTextualConvention;
import net.percederberg.mibble.type.BitSetType;
import net.percederberg.mibble.type.Constraint;
import net.percederberg.mibble.type.IntegerType;
import net.percederberg.mibble.type.SizeConstraint;
import net.percederberg.mibble.type.StringType;
import net.percederberg.mibble.type.ValueConstraint;
import net.percederberg.mibble.type.ValueRangeConstraint;
import net.percederberg.mibble.value.NumberValue;

public class MibbleTypeUtils
{
    /**
     * Length codes returned by getTypeOctetLength. OID_LENGTH, IMPLIED_LENGTH and VARIABLE_LENGTH
     * are sentinels that the two-argument overload resolves from the value string, while
     * INT_LENGTH and IP_ADDR_LENGTH pass through as real lengths.
     */
    public static final int OID_LENGTH = 0;
    public static final int INT_LENGTH = 1;
    public static final int IP_ADDR_LENGTH = 4;
    /**
     * Returned when the symbol is not an object type or its syntax matches none of the tag tests;
     * the two-argument overload passes it through unchanged.
     */
    public static final int UNKOWN_LENGTH = -1;
    public static final int IMPLIED_LENGTH = 1000;
    public static final int VARIABLE_LENGTH = 10000;

    /**
     * Maps an object's syntax to a PalSNMPType plus SMI type, attaching constraint and string
     * details only for integers and octet strings.
     */
    public static PalSNMPTypeInfo getType(MibValueSymbol symbol)
    {
        SnmpObjectType sot = MibbleTypeUtils.getSnmpObjectType(symbol);
        if (sot != null)
        {
            MibType smt = sot.getSyntax();
            // The enum test runs before any tag test, so an INTEGER with named values, or a BITS
            // syntax with named bits, comes back as NUMBER_ENUM and never reaches
            // processIntegerType.
            if (MibbleTypeUtils.isEnum(sot))
            {
                return new PalSNMPTypeInfo(PalSNMPType.NUMBER_ENUM, PalSNMPTypeInfo.SMIType.INTEGER);
            }
            else if (smt.hasTag(1, 3))
            {
                return new PalSNMPTypeInfo(PalSNMPType.TIME_TICKS, PalSNMPTypeInfo.SMIType.TimeTicks);
            }
            else if (smt.hasTag(MibTypeTag.INTEGER) || smt instanceof IntegerType)
            {
                // Integer types are told apart further by their application tag.
                if (smt instanceof IntegerType)
                {
                    IntegerType intType = (IntegerType) smt;
                    return processIntegerType(intType, sot);
                }
                else
                {
                    // An INTEGER-tagged syntax that is not an IntegerType gets plain NUMBER32 with
                    // no constraint information.
                    return new PalSNMPTypeInfo(PalSNMPType.NUMBER32, PalSNMPTypeInfo.SMIType.INTEGER);
                }                    
            }
            else if (smt.hasTag(1, 0))
            {
                return new PalSNMPTypeInfo(PalSNMPType.IPADDRESS, PalSNMPTypeInfo.SMIType.IpAddress);
            }
            else if (smt.hasTag(MibTypeTag.OCTET_STRING))
            {
                // The cast relies on every OCTET STRING-tagged syntax being a Mibble StringType.
                return processOctStringType((StringType)smt, sot);
            }
            else if (smt.hasTag(MibTypeTag.OBJECT_IDENTIFIER))
            {
                return new PalSNMPTypeInfo(PalSNMPType.OID, PalSNMPTypeInfo.SMIType.OBJECT_IDENTIFIER);
            }
        }

        // Non-object symbols and unmatched syntaxes share this fallback, so callers cannot tell
        // them apart from a real OID by PalSNMPType alone; only the Unknown SMI type differs.
        return new PalSNMPTypeInfo(PalSNMPType.OID, PalSNMPTypeInfo.SMIType.Unknown);
    }

    public static boolean isOctString(MibValueSymbol symbol)
    {
        SnmpObjectType sot = MibbleTypeUtils.getSnmpObjectType(symbol);
        if (sot != null)
        {
            MibType smt = sot.getSyntax();
            if((smt != null) && smt.hasTag(MibTypeTag.OCTET_STRING))
                return true;
        }
        return false;
    }

    public static boolean isIpAddress(MibValueSymbol symbol)
    {
        SnmpObjectType sot = MibbleTypeUtils.getSnmpObjectType(symbol);
        if (sot != null)
        {
            MibType smt = sot.getSyntax();
            if (smt.hasTag(1, 0))
            {
                return true;
            }
        }
        return false;
    }

    public static boolean isOID(MibValueSymbol symbol)
    {
        SnmpObjectType sot = MibbleTypeUtils.getSnmpObjectType(symbol);
        if (sot != null)
        {
            MibType smt = sot.getSyntax();
            if((smt != null) && smt.hasTag(MibTypeTag.OBJECT_IDENTIFIER))
                return true;
        }
        return false;
    }

    /**
     * True only when the first SIZE entry is a numeric range with unequal bounds, e.g.
     * SIZE(0..255), or a single size followed by other alternatives.
     */
    public static boolean isVarLengthOctString(MibValueSymbol symbol)
    {
        return getTypeOctetLength(symbol) == VARIABLE_LENGTH;
    }

    /**
     * The tests run in this order and the first match wins. Any INTEGER-tagged syntax counts as
     * one sub-identifier whatever its range. The tag getType treats as IpAddress counts as four.
     */
    public static int getTypeOctetLength(MibValueSymbol symbol)
    {
        SnmpObjectType sot = MibbleTypeUtils.getSnmpObjectType(symbol);
        if (sot != null)
        {
            MibType smt = sot.getSyntax();
            if(smt.hasTag(MibTypeTag.INTEGER))
                return INT_LENGTH;
            if(smt.hasTag(1, 0))
                return IP_ADDR_LENGTH;
            if(smt.hasTag(MibTypeTag.OCTET_STRING))
                return processOctString((StringType)smt);
            if(smt.hasTag(MibTypeTag.OBJECT_IDENTIFIER))
                return OID_LENGTH;
        }

        return UNKOWN_LENGTH;
    }

    /**
     * Traces: SIZE(6) gives 6, SIZE(4..4) gives 4, SIZE(0..255) gives VARIABLE_LENGTH, and no
     * constraint gives IMPLIED_LENGTH. A range whose lower bound is not a number also ends at
     * IMPLIED_LENGTH.
     */
    private static int processOctString(StringType octString)
    {
        if (octString.hasConstraint()) {
            Constraint c = octString.getConstraint();
            if (c instanceof SizeConstraint) {
                List<?> range = ((SizeConstraint) c).getValues();
                // Only the first entry of the size list is examined, except that a single size
                // followed by other alternatives, as in SIZE(0 | 4..8), gives VARIABLE_LENGTH.
                if (range.get(0) instanceof ValueRangeConstraint) {
                    ValueRangeConstraint vrc = (ValueRangeConstraint)range.get(0);
                    if (vrc.getLowerBound() instanceof NumberValue) {
                        NumberValue lower = (NumberValue) vrc.getLowerBound();
                        NumberValue upper = (NumberValue) vrc.getUpperBound();
                        // Equal bounds mean a fixed size. Integer.parseInt reads the bound's text
                        // form, so the bound must fit in an int.
                        return lower.equals(upper) ? Integer.parseInt(lower.toString()) : VARIABLE_LENGTH;
                    }
                } else if (range.get(0) instanceof ValueConstraint) {
                    if (range.size() > 1)
                        return VARIABLE_LENGTH;
                    ValueConstraint vc = (ValueConstraint) range.get(0);
                    MibValue mv = vc.getValue();
                    // A single size given by a non-numeric value falls back to INT_LENGTH, not to
                    // IMPLIED_LENGTH.
                    return (mv instanceof NumberValue) ? Integer.parseInt(mv.toString()) : INT_LENGTH;
                }
            }
            // kick back a length that suggests implied length.
            return IMPLIED_LENGTH;
        }
        // kick back a length that suggests implied length.
        return IMPLIED_LENGTH;
    }

    /**
     * ConstraintInfo.isFixed chooses between FIXED_STRING and VAR_STRING. When no constraint could
     * be read, the string is reported as FIXED_STRING carrying only its string info.
     */
    private static PalSNMPTypeInfo processOctStringType(StringType octString, SnmpObjectType sot)
    {
        ConstraintInfo cInfo = getConstraintInfo(octString);
        StringTypeInfo sInfo = getStringInfo(octString,sot);
        if (cInfo != null) {
            if (cInfo.isFixed())
                return new PalSNMPTypeInfo(PalSNMPType.FIXED_STRING, PalSNMPTypeInfo.SMIType.OCTET_STRING, cInfo,sInfo);
            else
                return new PalSNMPTypeInfo(PalSNMPType.VAR_STRING, PalSNMPTypeInfo.SMIType.OCTET_STRING, cInfo,sInfo);   
        } 
        else
            return new PalSNMPTypeInfo(PalSNMPType.FIXED_STRING, PalSNMPTypeInfo.SMIType.OCTET_STRING,sInfo);  
    }
    
    /**
     * Integer constraints are gathered only when the object's syntax refers to a textual
     * convention. Otherwise cInfo stays null, even if a range is written inline on the object.
     */
    private static PalSNMPTypeInfo processIntegerType(IntegerType intType, SnmpObjectType sot)
    {
        ConstraintInfo cInfo = null;
        SnmpTextualConvention tc = SnmpTextualConvention.findReference(sot);
        if (tc != null) {
            cInfo = getConstraintInfo(intType);
        }
        
        // Tag (1, 1) maps to Counter32 and tag (1, 6) to the only 64-bit result, Counter64;
        // anything not matched becomes a signed INTEGER.
        if (intType.hasTag(1, 1)) {
            return new PalSNMPTypeInfo(PalSNMPType.NUMBER32, PalSNMPTypeInfo.SMIType.Counter32, cInfo);
        }
        else if (intType.hasTag(1, 2)) {
            // Gauge32 and Unsigned32 share tag (1, 2), so the referenced type name decides between
            // them.
            if (intType.hasReferenceTo("Gauge32"))
                return new PalSNMPTypeInfo(PalSNMPType.NUMBER32, PalSNMPTypeInfo.SMIType.Gauge32, cInfo);
            else
                return new PalSNMPTypeInfo(PalSNMPType.NUMBER32, PalSNMPTypeInfo.SMIType.Unsigned32, cInfo);
        }
        else if (intType.hasTag(1, 6)) {
            return new PalSNMPTypeInfo(PalSNMPType.NUMBER64, PalSNMPTypeInfo.SMIType.Counter64, cInfo);
        }
        else
            return new PalSNMPTypeInfo(PalSNMPType.NUMBER32, PalSNMPTypeInfo.SMIType.INTEGER, cInfo);
    }

    /**
     * Returns null when the string type has no constraint; processOctStringType relies on that
     * null to pick its no-constraint branch.
     */
    private static ConstraintInfo getConstraintInfo(StringType octString)
    {
        ConstraintInfo cInfo = null;
        if (octString.hasConstraint()) {
            Constraint c = octString.getConstraint();
            cInfo = getCIFromConstraint(c);
        } 
        return cInfo;
    }
    
    private static ConstraintInfo getConstraintInfo(IntegerType intType)
    {
        ConstraintInfo cInfo = null;
        if (intType.hasConstraint()) {
            Constraint c = intType.getConstraint();
            cInfo = getCIFromConstraint(c);
        } 
        return cInfo;
    }
    
    /**
     * Turns a Mibble constraint into ConstraintInfo. It gives a (lower, upper) pair for a range or
     * merged alternatives, a single value for one size or value, and null when nothing numeric can
     * be read.
     */
    private static ConstraintInfo getCIFromConstraint(Constraint c) {
        long lower;
        long upper;

        ConstraintInfo cInfo = null;
        try {
            if (c instanceof SizeConstraint) {
                List<?> range = ((SizeConstraint) c).getValues();
                // Several size alternatives are merged into one range covering them all.
                if (range.size() > 1) {
                    // Starting from the extreme opposite values lets the first numeric alternative
                    // set both bounds. Example: SIZE(0 | 4..8) ends with lower 0 and upper 8.
                    lower = Long.MAX_VALUE;
                    upper = Long.MIN_VALUE;
                    for (Object o : range) {
                        if (o instanceof ValueRangeConstraint && ((ValueRangeConstraint) o).getLowerBound() instanceof NumberValue) {
                            ValueRangeConstraint alt = (ValueRangeConstraint) o;
                            lower = Math.min(lower, Long.parseLong(alt.getLowerBound().toString()));
                            upper = Math.max(upper, Long.parseLong(alt.getUpperBound().toString()));
                        } else if (o instanceof ValueConstraint && ((ValueConstraint) o).getValue() instanceof NumberValue) {
                            long v = Long.parseLong(((ValueConstraint) o).getValue().toString());
                            lower = Math.min(lower, v);
                            upper = Math.max(upper, v);
                        }
                    }
                    // If no alternative had numeric bounds, lower is still Long.MAX_VALUE and
                    // upper Long.MIN_VALUE, so this test leaves cInfo null.
                    if (lower <= upper)
                        cInfo = new ConstraintInfo(lower, upper);
                } else if (range.get(0) instanceof ValueRangeConstraint) {
                    ValueRangeConstraint vrc = (ValueRangeConstraint)range.get(0);
                    if (vrc.getLowerBound() instanceof NumberValue) {
                        lower = Long.parseLong(((NumberValue) vrc.getLowerBound()).toString());
                        upper = Long.parseLong(((NumberValue) vrc.getUpperBound()).toString());
                        cInfo = new ConstraintInfo(lower, upper);
                    }
                } else if (range.get(0) instanceof ValueConstraint) {
                    ValueConstraint vc = (ValueConstraint) range.get(0);
                    MibValue mv = vc.getValue();
                    if (mv instanceof NumberValue) {
                        cInfo = new ConstraintInfo(Long.parseLong(mv.toString()));
                    }
                }
            } else if (c instanceof ValueRangeConstraint) {
                ValueRangeConstraint vrc = (ValueRangeConstraint) c;
                if (vrc.getLowerBound() instanceof NumberValue) {
                    lower = Long.parseLong(((NumberValue) vrc.getLowerBound()).toString());
                    upper = Long.parseLong(((NumberValue) vrc.getUpperBound()).toString());
                    cInfo = new ConstraintInfo(lower, upper);
                }
            }else if (c instanceof ValueConstraint) {
                ValueConstraint vc = (ValueConstraint) c;
                MibValue mv = vc.getValue();
                if (mv instanceof NumberValue) {
                    cInfo = new ConstraintInfo(Long.parseLong(mv.toString()));
                }
            }

        } catch (NumberFormatException e) {
            cInfo = null;
        }
        return cInfo;      
    }
    
    /**
     * Returns null only for a null string type; otherwise some StringTypeInfo is always built.
     */
    private static StringTypeInfo getStringInfo(StringType octString,SnmpObjectType sot)
    {
        StringTypeInfo strTypeInfo = null;
        if (octString != null)
        {
            // DisplayString is tested before SnmpAdminString, and either one wins over any textual
            // convention lookup.
            if (octString.hasReferenceTo("DisplayString")) { // TODO support octStringtypes with parents
                strTypeInfo = new StringTypeInfo(StringTypeInfo.StringType.DisplayString);
            }
            else if (octString.hasReferenceTo("SnmpAdminString")) {
                strTypeInfo = new StringTypeInfo(StringTypeInfo.StringType.AdminString);
            }
            else { /** Look for a TC as the syntax itself is not a string type */
                // For other strings, a textual convention on the object supplies its display hint
                // and the name of the type the syntax refers to; without one only the plain
                // OctetString kind is kept.
                SnmpTextualConvention tc = SnmpTextualConvention.findReference(sot);
                if (tc != null) {
                    String dispStr = tc.getDisplayHint();
                    MibTypeSymbol syntaxTypeSymbol = octString.getReferenceSymbol();
                    String tcName = syntaxTypeSymbol.getName();
  
                    strTypeInfo = new StringTypeInfo(StringTypeInfo.StringType.OctetString, dispStr, tcName);
                }
                else
                    strTypeInfo = new StringTypeInfo(StringTypeInfo.StringType.OctetString);
            }
        }
        return strTypeInfo;
    }

    public static int getTypeOctetLength(MibValueSymbol symbol, String valueAsOid)
    {
        int valueLength = MibbleTypeUtils.getTypeOctetLength(symbol);
        switch(valueLength)
        {
            case OID_LENGTH :
            {
                /** So the oid doesnt declare a length, this is implied by the size of the fov */
                return getImpliedLength(valueAsOid);
            }
            case IMPLIED_LENGTH :
            {
                /** So the oid doesnt declare a length, this is implied by the size of the fov */
                return getImpliedLength(valueAsOid);
            }
            case VARIABLE_LENGTH :
            {
                /** Get variable length from first index */
                int dotpos = valueAsOid.indexOf('.');
                // A value with no dot is either "0", meaning an empty variable-length value, or
                // cannot be read, which gives UNKOWN_LENGTH. A non-numeric prefix makes parseInt
                // throw NumberFormatException.
                return (dotpos != -1) ? Integer.parseInt(valueAsOid.substring(0, dotpos)) : ("0".equals(valueAsOid) ? 0 : UNKOWN_LENGTH);
            }
            // Real lengths, such as INT_LENGTH, IP_ADDR_LENGTH, a fixed SIZE and UNKOWN_LENGTH,
            // are returned as they are, without reading the value.
            default:
                return valueLength;
        }
    }

    private static int getImpliedLength(String valueAsOid)
    {
    	// String.split drops trailing empty strings, so "1.2." counts 2 sub-identifiers.
    	return valueAsOid.split("\\.").length;
    }

    /**
     * The single entry point the other methods use to reach the object type. Its null result for
     * null or non-object symbols is what their sot != null guards test for.
     */
    public static SnmpObjectType getSnmpObjectType(MibValueSymbol symbol)
    {

        if (symbol != null)
            if (symbol.getType() instanceof SnmpObjectType)
                return (SnmpObjectType) symbol.getType();
        return null;
    }

    /**
     * Only object types, notification types and module identities carry a description here; any
     * other symbol, or null, yields null.
     */
    public static String getDescription(MibValueSymbol symbol)
    {
        if (symbol != null)
        {
            if (symbol.getType() instanceof SnmpObjectType)
            {
                return ((SnmpObjectType) symbol.getType()).getDescription();
            }
            else if (symbol.getType() instanceof SnmpNotificationType)
            {
                return ((SnmpNotificationType)symbol.getType()).getDescription();
            }
            else if(symbol.getType() instanceof SnmpModuleIdentity)
            {
                return ((SnmpModuleIdentity)symbol.getType()).getDescription();
            }
        }
        return null;
    }
    /**
     * @description Check if object is and enum
     * @param symbol MibValueSymbol
     * @return boolean
     */
    public static boolean isEnum(MibValueSymbol symbol)
    {
        if (symbol != null)
        {
            SnmpObjectType snmpOT = MibbleTypeUtils.getSnmpObjectType(symbol);
            return isEnum(snmpOT);
        }
        return false;
    }

    /**
     * @description Check if object is and enum
     * @param snmpOT
     * @return boolean
     */
    private static boolean isEnum(SnmpObjectType snmpOT)
    {
        // symbols that are not object types are never enums
        if (snmpOT == null)
            return false;
        // Check if syntax of object has symbol
        MibType syntax = snmpOT.getSyntax();
        if ( syntax != null)
        {
            //Integer type
            if (syntax instanceof IntegerType)
            {
                if (((IntegerType) syntax).hasSymbols())
                    return true;
            }
            //Bit string type
            if (syntax instanceof BitSetType)
            {
                if (((BitSetType) syntax).hasSymbols())
                    return true;
            }
        }        
        return false;
    }
} // MibbleTypeUtils
