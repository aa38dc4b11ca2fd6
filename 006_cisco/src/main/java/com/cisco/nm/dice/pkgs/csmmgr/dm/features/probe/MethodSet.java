/*
 * Set of Method constants kept as keys of _elemTab; incl and excl return this so calls can be
 * chained.
 */
package com.cisco.nm.dice.pkgs.csmmgr.dm.features.probe;

import com.cisco.nm.util.enum_.SetBase;

public  final  class  MethodSet  extends  SetBase
{
  
  public  MethodSet() { super(); _all = Method.getAll(); }

  public  MethodSet  incl( Method  v )
  {
    _elemTab.put( v, Boolean.TRUE );

    return  this;
  }

  
  public  MethodSet  excl( Method  v )
  {
    _elemTab.remove( v );

    return  this;
  }

  
  public  boolean  contains( Method  v )
  {
    return  _elemTab.containsKey( v );
  }
}
