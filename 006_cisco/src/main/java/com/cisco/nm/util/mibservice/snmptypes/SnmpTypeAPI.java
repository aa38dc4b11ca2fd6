package com.cisco.nm.util.mibservice.snmptypes;

/** Provides access to certain package-internal fields of SnmpType. */
public class SnmpTypeAPI {
   /** Returns the direct parent type of the given type. */
   public static SnmpType getSuperType(SnmpType s) {
      // _superType is package-private; this gives read access from other packages. The base
      // Unsigned32 returns itself.
      return s._superType;
   }
}
