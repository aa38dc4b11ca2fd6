package com.cisco.nm.dice.pkgs.features.interfaces.dm;

import com.cisco.nm.dice.Env;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.util.Log;
import com.cisco.nm.xms.cliparser.CmdValues;

/** 
* does not fall into any of the categories of IP Interface. 
*/

public class L3Other extends L3Interface{

  //INSTANTIATION METHODS
  //===================
  public L3Other(String intfName, 
                 CmdValues cv, InterfaceModel im)
  {
    super(intfName, im);

    if(Env.verbose && Descr.tracePortsDM)
      Log.println("creating Other routing PORT");
    
    // Runs after the superclass constructor so populate sees initialized fields.
    populate(cv);
    
    // An MTU still 0 after populate is stored as -1.
    if( _mtu == 0 ) _mtu = -1;
  }

  //OTHER METHODS
  //==============
  public String getTypeAsStr(){
    return "";
  }
  
}
