package com.cisco.nm.dice.pkgs.features.interfaces.dm;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.Env;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.util.Log;
import com.cisco.nm.xms.cliparser.CmdValues;

/**
* a virtual interface whose status is always "up". 
* re represents the router's IP identity.
*/

public class LoopBack extends L3Interface{

  public LoopBack(Interface intf){
      super(intf);
  }
  
  //INSTANTIATION METHODS
  //===================
  public LoopBack(String intfName, CmdValues cv, InterfaceModel im)
  {
    super(intfName, im);
    if(Env.verbose && Descr.tracePortsDM) 
        Log.println("creating LoopBack interface");

    populate(cv);
    print();
    
  }

  public LoopBack(String intfName, InterfaceModel im)
  {
    super(intfName, im);
  }

  //CLASS ACCESS METHODS
  //====================
  
  //this func. checks that the loopback number is within range
   public static void checkLoopbackNumber(long i)
  throws DiceException
  {
    Log.println("EEE : Value i passed = " + i );
    // Numbers below zero or above Integer.MAX_VALUE are out of range.
    if ( i < 0L || i > 2147483647L)
      {
      // The message is passed as a key string.
      throw new DiceException("Constants.INVALID_LOOPBACK_NUMBER");
     }
  }
  
}
