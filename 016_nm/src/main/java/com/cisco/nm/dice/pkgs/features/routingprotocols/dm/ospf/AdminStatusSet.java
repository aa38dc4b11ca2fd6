/*
 * Keeps a set of AdminStatus constants as keys of the inherited _elemTab, with _all holding every
 * AdminStatus value for the base class. incl and excl return this, so calls can be chained.
 */
package com.cisco.nm.dice.pkgs.features.routingprotocols.dm.ospf;

import com.cisco.nm.util.enum_.SetBase;

/*** BEGIN EnumSet Section *****************************************/

public final class AdminStatusSet extends SetBase 
{

   public AdminStatusSet()
   {
      super();
      _all = AdminStatus.getAll();
   }
   
   public AdminStatusSet incl(AdminStatus v) 
   {
      // Only the key's presence matters, and contains checks just that.
      _elemTab.put(v, Boolean.TRUE); 
      return this;
   }
   
   public AdminStatusSet excl(AdminStatus v) 
   {
      _elemTab.remove(v); 
      return this;
   }
   
   public boolean contains(AdminStatus v)
   {
      return _elemTab.containsKey(v);
   }

}
/*** END EnumSet Section *******************************************/
