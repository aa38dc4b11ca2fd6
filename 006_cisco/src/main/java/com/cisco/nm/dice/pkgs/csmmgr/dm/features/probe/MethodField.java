/*
 * Single Method-valued field built on the enum field base. It reads its value from the base index
 * through Method.lookupIndex. Its choice labels are the constants' descriptions, such as "Get".
 */
package com.cisco.nm.dice.pkgs.csmmgr.dm.features.probe;

import com.cisco.nm.uid.base.EnumFieldBD;

public  class  MethodField  extends  EnumFieldBD
{
  
  public  final  Method  setVal( Method  v )
  {
    Method	ov = this.getVal();
    super.g$setBaseVal_FromImpl( v );

    return  ov;
  }
  
  public  final  Method  getVal()
  {
    return  Method.lookupIndex( super.g$getIndex() );
  }
  
  public  final  String  getStringVal()
  {
    Method  v = this.getVal();
    // A field with no value gives null rather than a string.
    return  (v == null) ? null : v.toString();
  }
  
  public  final  int     g$getNumberOfLabels()
    { return Method.getAll().length; }
  public  final  String  g$getLabel( int  i )
  {
    return  Method.getAll()[i].getDescr();
  }

  
  public  static  MethodField
    create( String  alias, Method  value )
  {
    MethodField  f = new MethodField();
    f.setAlias( alias );
    f.setVal( value );

    return  f;
  }
}
