package com.cisco.nm.dice.pkgs.c6kmgr.dm.services;

import com.cisco.nm.util.enum_.SetBase;

public final class FWSMModeSet extends SetBase 
{
      public FWSMModeSet()
      {
          // Keeps a reference to the array returned now. This set does not see any different array
          // that getAll returns later.
          _all = FWSMMode.getAll();
      }
 
      /**
       * Convenience method for including the given enumeration elem
       * in this set of FWSMModes.
       * @param v the enumeration elem to be included
       * @return returns this set
       */
      public FWSMModeSet incl(FWSMMode v)
      {
          // The key alone marks membership; the stored value is always TRUE.
          _elemTab.put(v,Boolean.TRUE);
          return this;
      }
      
      /**
       * Convenience method for excluding the given enumeration elem
       * from this set of FWSMModes.
       * @param v the enumeration elem to be excluded
       * @return returns this set
       */
      public FWSMModeSet excl(FWSMMode v)
      {
          _elemTab.remove(v);
          return this;
      }
     
      /**
       * Convenience method for checking whether this set contains FWSMMode v.
       * @param v the test candidate
       * @return returns true iff v is an element of this set
       */
      public boolean contains(FWSMMode v)
      {
          return _elemTab.containsKey(v); 
      }
}
