package com.cisco.nm.util.mibservice.snmptypes;

import com.cisco.nm.lib.snmp.lib.SnmpValue;

import java.io.Serializable;
import java.util.Hashtable;

/** Represents a type of SNMP variable. It consists of information on the
    datatype (e.g. integer) and restrictions on that datatype (e.g. allowed
    range: -32768 to 32767; valid enumerations).
  */
public class SnmpType implements Serializable {
    /**
     * Declared before the static type instances so that its initializer runs first; placed after
     * them, it would reset to 0 and later types would reuse IDs already handed out.
     */
    private static int _NextId = 0;
    private int _id;
    /** Returns a unique ID for this type. */
    public int getID() {
  	return _id;
    }

    /** A reference to the parent of this type. */
    SnmpType _superType;
    /**
     * Each construction takes the next ID, so the order of the static fields below fixes the IDs
     * of the built-in types.
     */
    public SnmpType() {
        _id = _NextId++;
    }

    // ----------------------------------------------------------
    // base types

    /** INTEGER type with no subtype restrictions. */
    public static final INTEGER INTEGER = new INTEGER();

    /** Integer32. */
    public static final Integer32 Integer32 = new Integer32();

    /** Unsigned32. */
    public static final Unsigned32 Unsigned32 = new Unsigned32();

    /** Gauge (merges with Gauge32). */
    public static final Gauge Gauge = new Gauge();

    /** Gauge32. */
    public static final Gauge32 Gauge32 = new Gauge32();

    /** Counter (merges with Counter32). */
    public static final Counter Counter = new Counter();

    /** Counter32. */
    public static final Counter32 Counter32 = new Counter32();

    /** Counter64. */
    public static final Counter64 Counter64 = new Counter64();

    /** TimeTicks. */
    public static final TimeTicks TimeTicks = new TimeTicks();

    /** OCTET STRING with no subtype restrictions. */
    public static final OCTET_STRING OCTET_STRING = new OCTET_STRING();

    /** OBJECT IDENTIFIER */
    public static final OBJECT_IDENTIFIER OBJECT_IDENTIFIER = new OBJECT_IDENTIFIER();

    /** IpAddress. */
    public static final IpAddress IpAddress = new IpAddress();

    /** NsapAddress is OCTET STRING(SIZE(1|4..21)). */
    public static final OCTET_STRING NsapAddress = new OCTET_STRING
	(new Range[]{new Range(1), new Range(4,21)});
    /** NetworkAddress. */
    public static final NetworkAddress NetworkAddress = new NetworkAddress();

    /** Opaque. */
    public static final Opaque Opaque = new Opaque();

    // --------------------------------------------------------------------
    // Some well-known (across the various MIB docs) textual-conventions.

    /** See TEXTUAL-CONVENTION DisplayString definition for an explanation.
        Octets are a restricted subset of ASCII... no control codes.
    */
    public static final DisplayString DisplayString = new DisplayString();

    /** PhysAddress (synonymous with OCTET STRING). */
    public static final OCTET_STRING PhysAddress = OCTET_STRING;

    /** MacAddress (synonymous with OCTET STRING(SIZE(6)). */
    public static final OCTET_STRING MacAddress = new OCTET_STRING(6);

    /** TruthValue is INTEGER{true(1), false(2)}. */
    public static final ENUMERATED TruthValue = new ENUMERATED
	(new int[]{1, 2}, new String[]{"true","false"});
    /** TestAndIncr (synonymous with Integer32). */
    public static final Integer32 TestAndIncr = Integer32;

    /** AutonomousType (synonymous with OBJECT IDENTIFIER). */
    public static final OBJECT_IDENTIFIER AutonomousType = OBJECT_IDENTIFIER;

    /** VariablePointer (synonymous with OBJECT IDENTIFIER). */
    public static final OBJECT_IDENTIFIER VariablePointer = OBJECT_IDENTIFIER;

    /** RowPointer (synonymous with OBJECT IDENTIFIER). */
    public static final OBJECT_IDENTIFIER RowPointer = OBJECT_IDENTIFIER;

    /** RowStatus is the status column in tables.
        {active(1), notInService(2), notReady(3),  createAndGo(4),
                           createAndWait(5), destroy(6)}
    */
    public static final ENUMERATED RowStatus = new ENUMERATED
	(new int[]{1,2,3,4,5,6},
	 new String[]{"active","notInService","notReady",
		      "createAndGo","createAndWait","destroy"});
    /** TimeStamp (synonymous with TimeTicks). */
    public static final TimeTicks TimeStamp = TimeTicks;

    /** TimeInterval (synonymous with Integer32). */
    public static final Integer32 TimeInterval = TestAndIncr;

    /** DateAndTime. */
    public static final OCTET_STRING DateAndTime = new DateAndTime();

    /** StorageType is used to specify SNMP storage types in mibs.
        { other(1), volatile(2), nonVolatile(3), permanent(4), readOnly(5) }
    */
    public static final ENUMERATED StorageType = new ENUMERATED
	(new int[]{1, 2, 3, 4, 5},
	 new String[]{"other", "volatile", "nonVolatile",
		      "permanent", "readOnly"});

    /** TDomain (synonymous with OBJECT IDENTIFIER). */
    public static final OBJECT_IDENTIFIER TDomain = OBJECT_IDENTIFIER;

    /** TAddress (synonymous with OCTET STRING(SIZE(1..255)). */
    public static final OCTET_STRING TAddress = new OCTET_STRING(1,255);

    // ------------------------------------------------------------------------


    /** By default, returns "true" if the two object are the same object;
        otherwise returns false.
    */
    public boolean equals(Object o) {
        // Identity only; RangedType overrides this to compare by value.
        return (o instanceof SnmpType) && ((SnmpType) o) == this;
    }

    /** Creates a SnmpValue of this type, containing the specified value.
        By default, throws an exception because it is not implemented.
    */
    public SnmpValue getSnmpValue(String val) throws Exception {
        // Subclasses that can build values override this; the message names the type.
        throw new Exception
	    (new StringBuffer()
	     .append("getSnmpValue not implemented for ").append(this)
	     .toString());
    }

    /** Returns the Java code that would create an exact type like this.
        Returns null by default.
    */
    public String toCode() { return null; }

    /** Removes all dashes and lower-cases the enumeration label. */
    public static String normEnum(String e) {
	int p;
	// One dash is removed per pass until none remain. For example, "not-Ready" becomes "notready".
	while ((p = e.indexOf('-')) > -1)
	    e = new StringBuffer().append(e.substring(0, p))
	        .append(e.substring(p + 1)).toString();
	return e.toLowerCase();
    }

    /**
     * Unites the values of two enumerations. On a shared value the first label is kept, and
     * differing labels (after normEnum) make the merge fail with null. For example,
     * {up(1),down(2)} and {down(2),testing(3)} give {up(1),down(2),testing(3)}.
     */
    private static SnmpType mergeEnum(ENUMERATED first, ENUMERATED second) {
        // Sized for the case where no value is shared.
        int len = first._labels.length + second._labels.length;
	int [] values = new int[len];  String[] labels = new String[len];
	Hashtable tab = new Hashtable();  int dst = 0;
	// _labels and _values are read as parallel arrays, bounded by the label count.
	final int n = first._labels.length;
	for (int i = 0;  i < n;  i++) {
	    int val = first._values[i];  String lab = first._labels[i];
	    tab.put(new Integer(val), lab);
	    values[dst] = val;  labels[dst] = lab;  dst++;
	}
	final int n1 = second._labels.length;
	for (int i = 0;  i < n1;  i++) {
	    int val = second._values[i];  String lab = second._labels[i];
	    Object previous = tab.get(new Integer(val));
	    if (previous == null) {
		values[dst] = val;  labels[dst] = lab;  dst++;
	    } else if (!normEnum(lab).equals(normEnum((String) previous)))
		return null;
	}
	// dst reaches len only when no value was shared, so the arrays are already full.
	if (dst >= len)
	    return new ENUMERATED(values, labels);
	// Shared values left unused slots at the end; trim them.
	int[] nvalues = new int[dst];
	System.arraycopy(values, 0, nvalues, 0, dst);
	String[] nlabels = new String[dst];
	System.arraycopy(labels, 0, nlabels, 0, dst);
	return new ENUMERATED(nvalues, nlabels);
    }

    /** Merges two types into one (if possible). If the original types are
     * incompatible, null is returned.
     * @return the merged type, or null if the types are completely
     *              incompatible.  */
    public static SnmpType merge(SnmpType first, SnmpType second) {

        // Numeric types are merged into the matching base type.

        if ((first instanceof Integer32) && (second instanceof INTEGER)
            // and reverse order
            || (first instanceof INTEGER) && (second instanceof Integer32)
            // and INTEGER to INTEGER
            || (first instanceof INTEGER) && (second instanceof INTEGER))
	    return Integer32;
        // Counter and Counter32 merge to Counter32 in either order.
        if ((first instanceof Counter32) && (second instanceof Counter)
            // and reverse order
            || (first instanceof Counter) && (second instanceof Counter32))
	    return Counter32;
        if ((first instanceof Gauge32) && (second instanceof Gauge)
            // and reverse order
            || (first instanceof Gauge) && (second instanceof Gauge32))
	    return Gauge32;
        // Two DisplayStrings merge to the shared DisplayString instance.
        if ((first instanceof DisplayString)
	    && (second instanceof DisplayString))
            return DisplayString;

	// Enums can be merged by merging the list of enumerations, making
	// sure that only a consistent mapping is used.

        if ((first instanceof ENUMERATED) && (second instanceof ENUMERATED))
            return mergeEnum((ENUMERATED) first, (ENUMERATED) second);

        // Any pairing not listed above yields null; no identity shortcut is taken.
        return null;
    }
}
