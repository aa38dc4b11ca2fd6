package com.cisco.nm.dice.pkgs.features.ssl.dm.cert;

import com.cisco.nm.util.enum_.SetBase;

public final class CryptoOperationSet extends SetBase {
   /**
    * Creates an empty set of CryptoOperation
    *
    */
   public CryptoOperationSet() {
      super();
      // Captures the current getAll() array. Values added later by extendWith are not in this
      // set's _all.
      _all = CryptoOperation.getAll();
   }

   /**
    * Add a CryptoOperation
    *
    * @param v the added value
    *
    * @return self
    */
   public CryptoOperationSet incl(CryptoOperation v) {
      // Membership is key presence alone. The stored value is always TRUE.
      _elemTab.put(v, Boolean.TRUE);
      return(this);
   }

   /**
    * Remove a CryptoOperation
    *
    * @param v the removed value
    *
    * @return self
    */
   public CryptoOperationSet excl(CryptoOperation v) {
      _elemTab.remove(v);
      return(this);
   }

   /**
    * Check membership of a CryptoOperation
    *
    * @param v the probed value
    *
    * @return true if contains
    */
   public boolean contains(CryptoOperation v) {
      return(_elemTab.containsKey(v));
   }

}
