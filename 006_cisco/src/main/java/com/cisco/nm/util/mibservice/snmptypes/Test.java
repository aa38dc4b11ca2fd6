/*
 * Prints a catalogue of SNMP types to standard output: the base-type constants, the shared
 * textual-convention constants, and freshly built ranged, enumerated, OCTET STRING and BITS
 * subtypes. Each line shows the label, the ID from SnmpType's static counter, the type's string
 * form and, when different, its supertype. Constants assigned from another constant are the same
 * object, so they print that object's ID.
 */
package com.cisco.nm.util.mibservice.snmptypes;

/** Prints examples of the basic type mechanism. */
public class Test {
   /**
    * A type whose _superType is itself, such as the shared Unsigned32, prints with no super part.
    * Otherwise the supertype's ID and string form are appended.
    */
   private static void printType(String s, SnmpType t) {
      System.out.println(new StringBuffer()
			 .append("   ").append(s).append(" --> #").append
			 (t.getID())
			 .append(" ").append(t)
			 .append(t._superType == t ?
				 ""
				 : (new StringBuffer()
				    .append(" super = #").append(t._superType
								 .getID())
				    .append(" ").append(t._superType)
				    .toString()))
			 .toString());
   }

   public static void main(String[] args) {
      System.out.println("SNMP Base Types");
      printType("INTEGER", SnmpType.INTEGER);
      printType("Integer32", SnmpType.Integer32);
      printType("Unsigned32", SnmpType.Unsigned32);
      printType("Gauge", SnmpType.Gauge);
      printType("Gauge32", SnmpType.Gauge32);
      printType("Counter", SnmpType.Counter);
      printType("Counter32", SnmpType.Counter32);
      printType("Counter64", SnmpType.Counter64);
      printType("TimeTicks", SnmpType.TimeTicks);
      printType("OCTET STRING", SnmpType.OCTET_STRING);
      printType("OBJECT IDENTIFIER", SnmpType.OBJECT_IDENTIFIER);
      printType("IpAddress", SnmpType.IpAddress);
      // NsapAddress is its own OCTET_STRING instance with ranges 1 and 4..21, so it gets a
      // separate ID from OCTET_STRING.
      printType("NsapAddress", SnmpType.NsapAddress);
      printType("NetworkAddress", SnmpType.NetworkAddress);
      printType("Opaque", SnmpType.Opaque);

      System.out.println("\nWell-Known Textual Conventions");
      printType("DisplayString", SnmpType.DisplayString);
      // PhysAddress is assigned the OCTET_STRING constant, so this line repeats that object's ID
      // and text. TestAndIncr, TimeStamp and the OID synonyms behave the same way.
      printType("PhysAddress", SnmpType.PhysAddress);
      printType("MacAddress", SnmpType.MacAddress);
      printType("TruthValue", SnmpType.TruthValue);
      printType("TestAndIncr", SnmpType.TestAndIncr);
      printType("AutonomousType", SnmpType.AutonomousType);
      printType("VariablePointer", SnmpType.VariablePointer);
      printType("RowPointer", SnmpType.RowPointer);
      printType("RowStatus", SnmpType.RowStatus);
      printType("TimeStamp", SnmpType.TimeStamp);
      // TimeInterval is assigned TestAndIncr, which is itself Integer32, so all three show one ID.
      printType("TimeInterval", SnmpType.TimeInterval);
      printType("DateAndTime", SnmpType.DateAndTime);
      printType("StorageType", SnmpType.StorageType);
      printType("TDomain", SnmpType.TDomain);
      printType("TAddress", SnmpType.TAddress);

      System.out.println("\nSubtype examples for INTEGER");
      // Instances built here take new IDs from the counter, after those handed out to the static
      // constants.
      printType("INTEGER(0..65535)", new INTEGER(0, 65535));
      printType("INTEGER(-128..127)", new INTEGER(-128, 127));
      // Two ranges that together cover every int except zero.
      printType("INTEGER(-2147483648..-1|1..2147483647)",
		new INTEGER(new Range[] {
		    new Range(Integer.MIN_VALUE, -1),
		    new Range(1, Integer.MAX_VALUE) }));
      // Single values such as 15 are passed as one-argument Range objects mixed with intervals.
      printType("INTEGER(0..10|15|25|100..500)",
		new INTEGER(new Range[] {
		    new Range(0, 10),
		    new Range(15),
		    new Range(25),
		    new Range(100, 500) }));
      printType("INTEGER(-2147483648..2147483647)",
		new INTEGER(Integer.MIN_VALUE, Integer.MAX_VALUE));

      System.out.println("\nExamples for enumerated integers");
      printType("INTEGER{true(1),false(2)}",
		new ENUMERATED(new int[] {1,2},
			       new String[] {"true","false"}));
      printType("INTEGER{up(1),down(2),testing(3),offline(4)}",
		new ENUMERATED(new int[] {1,2,3,4},
			       new String[] {"up","down",
					       "testing","offline"}));
      printType("INTEGER{b110(110),b300(300),b1200(1200),b2400(2400)}",
		new ENUMERATED(new int[] {110,300,1200,2400},
			       new String[] {"b110","b300",
					       "b1200","b2400"}));
      printType("INTEGER{lessThan(-1),equal(0),greaterThan(1)}",
		new ENUMERATED(new int[] {-1,0,1},
			       new String[] {"lessThan","equal",
					       "greaterThan"}));

      // Values are listed out of numeric order, with the labels kept parallel to them by position.
      printType("INTEGER{red(1),blue(2),green(4),white(7),black(0),"
		+ "yellow(6),orange(3),purple(5)}",
		new ENUMERATED(new int[] {1,2,4,7,0,6,3,5},
			       new String[] {"red","blue","green","white",
					       "black","yellow","orange",
					       "purple"}));

      System.out.println("\nSubtype examples for OCTET STRING");
      printType("OCTET STRING(SIZE(0..255))",
		new OCTET_STRING(0,255));
      printType("OCTET STRING(SIZE(4))",
		new OCTET_STRING(4));
      // Only the sizes 0, 4 and 6 are allowed, each given as a single-value range.
      printType("OCTET STRING(SIZE(0|4|6))",
		new OCTET_STRING(new Range[] {
		    new Range(0), new Range(4), new Range(6) }));
      printType("OCTET STRING(SIZE(4|6..12))",
		new OCTET_STRING(new Range[] {
		    new Range(4), new Range(6,12) }));

      System.out.println("\nExamples for BITS");
      // BITS takes bit positions starting at 0, paired with labels by index.
      printType("BITS{red(0),green(1),blue(2)}",
		new BITS(new int[] {0,1,2},
			 new String[] {"red","green","blue"}));
      printType("BITS{monday(0),tuesday(1),wednesday(2),thursday(3),"
		+ "friday(4),saturday(5),sunday(6)}",
		new BITS(new int[] {0,1,2,3,4,5,6},
			 new String[] {"monday","tuesday","wednesday",
					 "thursday","friday",
					 "saturday","sunday"}));
   }
}
