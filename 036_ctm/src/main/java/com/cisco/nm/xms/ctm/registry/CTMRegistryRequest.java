package com.cisco.nm.xms.ctm.registry;

import com.cisco.nm.xms.ctm.common.CTMUrnServerProperties;

import java.io.Serializable;

/**
 * Constructs of this class will be passed as arguments across the  socket
 *
 * They carry the command that the CTMRegistry
 * Server will execute. The command is defined
 * by the Request constants, and thay may have some data associated with them
*/
public class CTMRegistryRequest implements Serializable {
  // Private data
  /* NOTE: This class is passed across the  socket to the CTMRegistry Server.
    Make sure that the class is serializable and everything its contains is also Serializable */
  /** Request constants */
  public static final int REFRESH_REGISTRY =1;
  /**
   * Command codes are sent inside serialized requests and matched by the registry handler's
   * switch. Client and server must use the same values.
   */
  public static final int REQ_NEW_PORT =2;
  public static final int DEL_PORT=3;
  public static final int ADD_NEW_URN=4;
  public static final int DEL_URN=5;
  public static final int CHECK_SECURITY=6;
  public static final int NOTIFY_REGISTRY=7;

  /** Private data. */
  private int command;
  /**
   * Stays 0 when a constructor without a port is used, so only commands that carry a port should
   * read it.
   */
  private int port;
  /**
   * Stays null for commands created without properties. ADD_NEW_URN, DEL_URN and CHECK_SECURITY
   * read the URN from it.
   */
  private CTMUrnServerProperties ctmurnserverproperties;

  /**
   * Constructor
   * Creates a CTMRegistryRequest with a given command.
   * @param command Request constant for the command that needs to be  executed
   */
  public CTMRegistryRequest(int command){
   this.command=command;
  }
  /**
   * Constructor
   * Creates a CTMRegistryRequest with a given command.
   * @param command Request constant for the command that needs to be  executed
   * @param port    CTM Server port that would be passed along with the request.
   * @param ctmurnserverproperties CTM URN server properties eg Urn and system level server propertie
   */
  public CTMRegistryRequest(int command, int port,CTMUrnServerProperties ctmurnserverproperties){
   this.command=command;
   this.port=port;
   this.ctmurnserverproperties=ctmurnserverproperties;
  }
  /**
   * Constructor
   * Creates a CTMRegistryRequest with a given command.
   * @param command Request constant for the command that needs to be  executed
   *
   * @param ctmurnserverproperties CTM URN server properties eg Urn and system level server propertie
   */
  public CTMRegistryRequest(int command,CTMUrnServerProperties ctmurnserverproperties){
   // This constructor leaves port at 0. It suits commands that name only a URN, such as
   // CHECK_SECURITY.
   this.command=command;
   this.ctmurnserverproperties=ctmurnserverproperties;
  }

  /**
   *
   * @param command Request constant for the command that needs to be  executed
   */
  public void setCommand(int command){
   this.command=command;
  }
  /**
   *
   * @return command Request constant for the command that needs to be  executed
   */
  public int getCommand(){
   return this.command;
  }

  public void setPort(int port){
   this.port=port;
  }
  /**
   *
   * @return port    CTM Server port that would be passed along with the request.
   */
  public int getPort(){
   return this.port;
  }
   /**
   *
   * @param ctmurnserverproperties CTM URN server properties eg Urn and system level server propertie
   */
  public void setCTMURNServerproperties(CTMUrnServerProperties ctmurnserverproperties){
   this.ctmurnserverproperties=ctmurnserverproperties;
  }

  /**
   *
   *@return CTM URN server properties eg Urn and system level server propertie
   */
  public CTMUrnServerProperties getCTMURNServerproperties(){
   return this.ctmurnserverproperties;
  }


  /**
   * Display method
   * @return String representation for the  CTMRegistryRequest instance
   */
  public String toString(){
   // Each command shows only the fields it uses. Unknown codes print as UNKNOWN instead of
   // throwing.
   switch (command){
         case REFRESH_REGISTRY : return "[CTMRegistryRequest=REFRESH REGISTRY]";
   case REQ_NEW_PORT   : return "[CTMRegistryRequest=REQ NEW PORT]"  ;
   case DEL_PORT       : return "[CTMRegistryRequest=DEL PORT "+port+"  ]"  ;
   case ADD_NEW_URN    : return "[CTMRegistryRequest=ADD NEW URN  "+port+" "+ctmurnserverproperties+"  ]"  ;
   case DEL_URN        : return "[CTMRegistryRequest=DEL URN  "+port+" "+ctmurnserverproperties+"  ]"  ;
   case CHECK_SECURITY : return "[CTMRegistryRequest=CHECK SECURITY  "+ctmurnserverproperties+"  ]"  ;
   case NOTIFY_REGISTRY: return "[CTMRegistryRequest=NOTIFY REGISTRY "+ctmurnserverproperties+"  ]"  ;
   default              : return "[CTMRegistryRequest=UNKNOWN]";
   }
  }
}
