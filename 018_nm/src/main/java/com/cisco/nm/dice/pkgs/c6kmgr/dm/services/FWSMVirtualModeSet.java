package com.cisco.nm.dice.pkgs.c6kmgr.dm.services;

import com.cisco.nm.util.enum_.SetBase;

public final class FWSMVirtualModeSet extends SetBase 
{
      public FWSMVirtualModeSet()
      {
          // Keeps the array returned now. A later extendWith replaces that array, so this set does
          // not see elements added afterwards.
          _all = FWSMVirtualMode.getAll();
      }
 
      /**
       * Convenience method for including the given enumeration elem
       * in this set of FWSMVirtualModes.
       * @param v the enumeration elem to be included
       * @return returns this set
       */
      public FWSMVirtualModeSet incl(FWSMVirtualMode v)
      {
          // The key alone marks membership; the stored value is always TRUE.
          _elemTab.put(v,Boolean.TRUE);
          return this;
      }
      
      /**
       * Convenience method for excluding the given enumeration elem
       * from this set of FWSMVirtualModes.
       * @param v the enumeration elem to be excluded
       * @return returns this set
       */
      public FWSMVirtualModeSet excl(FWSMVirtualMode v)
      {
          _elemTab.remove(v);
          return this;
      }
     
      /**
       * Convenience method for checking whether this set contains FWSMVirtualMode v.
       * @param v the test candidate
       * @return returns true iff v is an element of this set
       */
      public boolean contains(FWSMVirtualMode v)
      {
          return _elemTab.containsKey(v); 
      }
}
