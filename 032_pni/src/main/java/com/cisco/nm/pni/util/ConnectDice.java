package com.cisco.nm.pni.util;

import com.cisco.nm.xms.ctm.client.CTMClient;

/**
This class is used to connect to and invoke the Dice Server through CTM
*/

public class ConnectDice
{

  /**
   * Holds no state; every method below is static, so an instance is never needed to call them.
   */
  public ConnectDice () 
	{
	}
  
  /**The following method, addDevice() invokes addDevice() of the Dice Server */

  public static void addDevice(String device, String user, String password, String enPassword)  throws DiceServerException
	{
	  // This string is both the remote operation name passed to CTMClient.invoke and the text in
	  // the log and exception messages, so renaming it changes which server method is called.
	  String mssMethodName = "addDevice";
	  System.out.println("\n calling using CTM " + mssMethodName );

	  try {
		  // "DiceServer-1.0" is the service key used by every method in this class; the returned
		  // value is not used here.
		  Object rv = CTMClient.invoke("DiceServer-1.0", mssMethodName, new Object[]{device, user, password, enPassword});
		  // Printed only when invoke returns without throwing.
		  System.out.println("Device Added");
	  }catch(Throwable e) {
		// Any Throwable, Errors included, becomes a DiceServerException. Only the cause's toString
		// text is carried in the message; the original exception is not attached.
		System.out.println( "\nCTM error while calling " + mssMethodName + " " + e);
		throw new DiceServerException("Error in calling "+ mssMethodName + "PMServer"+e);
	  }
	}

  /******************************************************************************
   The following method, deleteDevice() invokes deleteDevice() of the Dice Server
   *****************************************************************************/

  public static void deleteDevice(String device)  throws DiceServerException
	{
		String mssMethodName = "deleteDevice";
		System.out.println("\n calling using CTM " + mssMethodName );
		try {
			Object rv = CTMClient.invoke("DiceServer-1.0", mssMethodName, new Object[]{device});
		}catch(Throwable e) {
			System.out.println( "\nCTM error while calling " + mssMethodName + " " + e);
			throw new DiceServerException( "Error in calling " + mssMethodName + " PMServer " + e);
		}
	}
  
  /*****************************************************************************
   The following method, rediscoverDevice() invokes rediscoverDevice() of the Dice Server with device parameter
   ****************************************************************************/
   public static void rediscoverDevice(String device)  throws DiceServerException
	{
		String mssMethodName = "rediscoverDevice";
		System.out.println("\n calling using CTM " + mssMethodName );
		try {
			Object rv = CTMClient.invoke("DiceServer-1.0", mssMethodName, new Object[]{device});
		}catch(Throwable e) {
			System.out.println( "\nCTM error while calling " + mssMethodName + " " + e);
			throw new DiceServerException("Error in calling " + mssMethodName + " PMServer " + e);
		}
	}
  
  /**************************************************************************
   The following method, rediscoverDevice() invokes rediscoverDevice() of the Dice Server with device, 
   user password and enable password as parameters
   **************************************************************************/
  
  public static void rediscoverDevice(String device, String user, String password, String enPassword)	throws DiceServerException
  {
	  String mssMethodName = "rediscoverDevice";
	  System.out.println("\n calling using CTM " + mssMethodName );

	  try {
	  	Object rv = CTMClient.invoke("DiceServer-1.0", mssMethodName, new Object[]{device, user, password, enPassword});

		System.out.println( "Device  rediscovered");
	  }catch(Throwable e) {
		System.out.println( "\nCTM error while calling " + mssMethodName + " " + e);
		throw new DiceServerException( "Error in calling "+ mssMethodName + "PMServer"+e);
	  }
  }
  /**************************************************************
   The following method, rediscoverAll() invokes rediscoverAll() of the
   Dice Server and returns its result
   ************************************************************/
   
  public static boolean rediscoverAll() throws DiceServerException
  {
	  String mssMethodName = "rediscoverAll";
	  System.out.println("\n calling using CTM " + mssMethodName );
	  try {
		  // rediscoverAll takes no arguments, and null is passed here rather than an empty array.
		  Object rv = CTMClient.invoke("DiceServer-1.0", mssMethodName, null);
		  // The cast unboxes the result. A null result gives a NullPointerException and a
		  // non-Boolean one a ClassCastException; both are caught below and rethrown as
		  // DiceServerException.
		  return (Boolean) rv;
	  }catch(Throwable e) {
		  System.out.println( "\nCTM error while calling " + mssMethodName + " " + e);
		  throw new DiceServerException( "Error in calling "+ mssMethodName + "PMServer"+e);
	  } 
  }
  
  /**************************************
  Manual test entry point, adds a single device.
  **************************************/

  public static void main (String[] args)
	{
	  try {
		// addDevice is static, so this instance plays no part in the call.
		ConnectDice cdice = new ConnectDice();
		cdice.addDevice("172.20.28.36", "level15", "level15","level15");
	} catch (Exception e) {
		e.printStackTrace();
	}
  }
}
