/*
 * Keeps a set of AreaType constants as keys of the inherited _elemTab, with _all holding every
 * AreaType value for the base class. incl and excl return this, so calls can be chained.
 */
package com.cisco.nm.dice.pkgs.features.routingprotocols.dm.ospf;

import com.cisco.nm.util.enum_.SetBase;

/*** BEGIN EnumSet Section *****************************************/

public final class AreaTypeSet extends SetBase 
{

   public AreaTypeSet()
   {
      super();
      _all = AreaType.getAll();
   }
   
   public AreaTypeSet incl(AreaType v) 
   {
      // Only the key's presence matters, and contains checks just that.
      _elemTab.put(v, Boolean.TRUE); 
      return this;
   }
   
   public AreaTypeSet excl(AreaType v) 
   {
      _elemTab.remove(v); 
      return this;
   }
   
   public boolean contains(AreaType v)
   {
      return _elemTab.containsKey(v);
   }

}
/*** END EnumSet Section *******************************************/
