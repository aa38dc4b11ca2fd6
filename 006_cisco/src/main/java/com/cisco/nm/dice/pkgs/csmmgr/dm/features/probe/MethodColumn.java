/*
 * Adapts the generic enum column to Method values, one per row. Rows store an Integer position
 * that getVal maps back through Method.lookupIndex. setVal and removeVal return the value the row
 * held before. Column labels come from each constant's label, while MethodField uses the
 * descriptions.
 */
package com.cisco.nm.dice.pkgs.csmmgr.dm.features.probe;

import com.cisco.nm.uid.base.EnumColumnBD;

public  class  MethodColumn  extends  EnumColumnBD
{

  public  Method  appVal( Method  v )
  {
    super.g$appBaseVal_FromImpl( v );

    return  v;
  }

  
  public  Method  addVal( int  row, Method  v )
  {
    super.g$addBaseVal_FromImpl( row, v );

    return  v;
  }

  
  public  Method  removeVal( int  row )
  {
    Method	ov = this.getVal(row);
    super.baseRemoveVal( row );

    return  ov;
  }

  
  public  Method  setVal( int  row, Method  v )
  {
    Method	ov = this.getVal(row);
    super.g$setBaseVal_FromImpl( row, v );

    return  ov;
  }

  
  public  Method  getVal( int  row )
  {
    return  Method.lookupIndex( (Integer) super.baseGetVal( row ) );
  }

  
  public  int     g$getNumberOfLabels() { return Method.getAll().length; }
  public  String  g$getLabel( int  i )
  {
    return  Method.getAll()[i].getLabel();
  }

  
  public  static  MethodColumn
    create( String  alias )
  {
    MethodColumn  c = new MethodColumn();
    c.setAlias( alias );

    return  c;
  }
}
