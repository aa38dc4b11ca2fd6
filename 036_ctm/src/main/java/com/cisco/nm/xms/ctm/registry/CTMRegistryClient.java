package com.cisco.nm.xms.ctm.registry;

import com.cisco.nm.xms.ctm.common.CTMConfig;
import com.cisco.nm.xms.ctm.common.CTMException;
import com.cisco.nm.xms.ctm.common.CTMExceptionID;
import com.cisco.nm.xms.ctm.common.CTMServerProperties;
import com.cisco.nm.xms.ctm.common.CTMUrnServerProperties;
import com.cisco.nm.xms.ctm.common.CTMUtils;

import java.io.File;
import java.io.FileInputStream;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;

import org.apache.log4j.Category;

/**
 * The class interfaces with class CTMRegistry. Enables the Clients to
 * self-register themselves with the productname. ie. adding new entry
 * to the registry. Allows client to remove its entry.
 */


public  class CTMRegistryClient
{
    private static CTMRegistry localRegistry = new CTMRegistry();
    private static Hashtable objectRegistry = new Hashtable();
    private static Hashtable staticRegistry = new Hashtable();
    static Category cat = Category.getInstance("CTM.Registry");

    static {

        // The static file is read once per class load. Each property maps a URN to a class name
        // with an optional ",SCOPE". Any failure is only logged at debug level, leaving the static
        // table empty or partly filled.
        try
        {
            String registryPath = CTMConfig.getRegistryPath ();
            cat.info( " CTM Registry Path  = " + registryPath );
            // registryPath is concatenated directly, so it must end with a file separator.
            File staticRegistryFile = new File(registryPath+"ctm_static_registry.txt");

            if((staticRegistryFile != null) && staticRegistryFile.exists())
            {

                FileInputStream in = new FileInputStream(staticRegistryFile);
                if(in != null)
                {
                Properties staticRegistryProperties = new Properties();
                try
                {
                    staticRegistryProperties.load(in);
                }
                finally
                {
                    in.close();
                }
                Enumeration e = staticRegistryProperties.propertyNames();
                //adding entry in the staticRegistry
                CTMStaticRegistryEntry registryEntry=null;
                while(e.hasMoreElements())
                {
                    String nextUrn = (String)e.nextElement();
                    String className = staticRegistryProperties.getProperty(nextUrn);
                    registryEntry= getCTMStaticRegistryEntry(nextUrn,className);
                    // Entries that cannot be parsed are skipped, since Hashtable rejects null
                    // values.
                    if(registryEntry != null)
                    staticRegistry.put(nextUrn,registryEntry);
                 }

                }
                else
                {
                cat.debug("Error in reading static file , inputstream is null ,  "+registryPath+"ctm_static_registry.txt");
                }

            }
            else
            {
                cat.debug("static registry file not present");
            }

        }
        catch(Throwable e)
        {
            cat.debug("Error in reading static file "+CTMUtils.exceptionStackTraceToString(e));

        }

    }

   /**
    * retuns the  allocated CTMPort  Number from the CTMRegistryServer
    * @Exception thrown when the registry request fails
    * @return  int Port Number
    */
  public static int addCTMPort() throws Exception
  {
     CTMRegistryResponse response = CTMRegistryServer.executeCommand(new CTMRegistryRequest(CTMRegistryRequest.REQ_NEW_PORT));
     // Any non-zero status is failure. When the server gives no cause, a generic one with ID -1 is
     // made. The rethrown exception keeps the cause's ID so callers can tell errors apart.
     if(response.getStatus() != CTMRegistryResponse.SUCCESS)
     {
         CTMException ctmException = response.getCTMException();
         if(ctmException == null)
         {
            cat.debug("CTMRegistryClient::addCTMPort() :RegistrySever returned  null cause for status = CTMRegistryResponse.FAIL");
            ctmException= new CTMException( CTMExceptionID.UNKNOWN_EXCEPTION," Server Port can't be allocated ");
         }

         String errmsg  = "CTMRegistryClient::addCTMPort() ErrMsg : "+ctmException.getMessage();
         cat.error(errmsg);
         throw new CTMException(ctmException.getID(),errmsg,ctmException);
     }
    // Every successful server call replaces the cached registry with the server's copy, and
    // getPort reads only this cache.
    localRegistry   = (CTMRegistry) response.getRegistry();
     return response.getPort();
  }

  /**
   * deletes the allocated CTMPort  Number from the CTMRegistryServer
   * @param int portNumber
   * @Exception thrown when the registry request fails
  */
  public static void delCTMPort(int port) throws Exception
  {
      CTMRegistryRequest request = new CTMRegistryRequest(CTMRegistryRequest.DEL_PORT);
      request.setPort(port);
      CTMRegistryResponse response = CTMRegistryServer.executeCommand(request);
      if(response.getStatus() != CTMRegistryResponse.SUCCESS)
      {
         CTMException ctmException = response.getCTMException();
         if(ctmException == null )
         {
            cat.debug("CTMRegistryClient::delCTMPort() :RegistrySever returned  null cause for status = CTMRegistryResponse.FAIL, port = "+port);
            ctmException= new CTMException( CTMExceptionID.UNKNOWN_EXCEPTION," Server Port can't be deleted,  port = "+port);
         }

         String errmsg  =  "CTMRegistryClient::delCTMPort() ErrMsg : "+ctmException.getMessage();
         cat.error(errmsg);
         throw new CTMException(ctmException.getID(),errmsg,ctmException);
      }
      localRegistry   = (CTMRegistry) response.getRegistry();
  }


  /**
   * Registers this URN with this handler. The URN gets added to the
   * CTMRegistry server and the handler is kept locally.

   * @param int  portNumber
   * @param String client Urn
   * @param Object handler
   * @Exception thrown when the registry request fails
  */
  public static void addNewURNEntry(int port, String urn, Object handler) throws Exception
  {
                   addNewURNEntry(port,urn,handler,null);
  }

  /**
   * Registers this URN with this handler and CTMServerProperties. The URN gets added to the
   * CTMRegistry server and the handler is kept locally.
   *
   * @param int  portNumber
   * @param String client Urn
   * @param Object handler
   * @param CTMServerProperties can be null
   * @Exception thrown when the registry request fails
  */

  public static void addNewURNEntry(int port ,String urn ,Object handler,CTMServerProperties properties) throws Exception
  {


    String debugUrn = CTMUtils.getDebugString(urn);
   cat.debug("port:"+port +" urn:"+debugUrn);
    // A URN is in either the static table or the handler table, never both, and getHandler relies
    // on this because static entries win. Error ID -2 marks a duplicate. Only URNs known to this
    // JVM are checked here; the server may still reject others.
    if(staticRegistry.get(urn) != null)
    {
        cat.error("DUPLICATE_URN, CTMRegistryClient::addNewURNEntry() : " +debugUrn+ " already present in static registry ");
        throw new CTMException(CTMExceptionID.DUPLICATE_URN,"CTMRegistryClient::addNewURNEntry() : " +debugUrn+ " already present in static registry ");
    }

    if(objectRegistry.get(urn) != null)
    {
        cat.error("DUPLICATE_URN, CTMRegistryClient::addNewURNEntry() : " +debugUrn+ " already present ");
        throw new CTMException(CTMExceptionID.DUPLICATE_URN,"CTMRegistryClient::addNewURNEntry() : " +debugUrn+ " already present ");
    }
    CTMRegistryResponse response = null;

    CTMUrnServerProperties ctmurnserverproperties= new CTMUrnServerProperties(urn,properties);

    response = CTMRegistryServer.executeCommand(new CTMRegistryRequest(CTMRegistryRequest.ADD_NEW_URN,port ,ctmurnserverproperties));

    if(response.getStatus() != CTMRegistryResponse.SUCCESS)
    {
        CTMException ctmException = response.getCTMException();
        if(ctmException == null)
        {
            cat.debug("CTMRegistryClient::addNewURNEntry() : RegistrySever returned  null cause for status = CTMRegistryResponse.FAIL");
            ctmException = new CTMException(CTMExceptionID.UNKNOWN_EXCEPTION ," Urn= "+urn+" couldn't be added to the Registry");
        }

        StringBuffer buf= new StringBuffer("CTMRegistryClient::addNewURNEntry  URN : ");
        buf.append(urn);
        buf.append(" ErrMsg :");
        buf.append( ctmException.getMessage());
        String errmsg  = buf.toString();
        cat.error(errmsg);
        throw  new CTMException(ctmException.getID(),errmsg,ctmException);
    }
    // The handler is stored only after the server accepted the URN, so a rejected add leaves no
    // local mapping.
    localRegistry   = (CTMRegistry) response.getRegistry();

    // Adding mapping betwen URN and Handler;
    objectRegistry.put(urn,handler);


  }

  /**
   * Deletes the entry for this URN from the CTMREgistry serve.
   * @Exception thrown when the registry request fails
  */
  public  static void deleteURNEntry(int port ,String urn) throws Exception
  {
      String debugUrn = CTMUtils.getDebugString(urn);
      // Only URNs added through this class in this JVM can be deleted. Others fail with ID -3
      // without contacting the server.
      if(objectRegistry.get(urn) == null)
      {
          cat.error("URN_NOT_FOUND,CTMRegistryClient::deleteURNEntry() : "+debugUrn+ " not present ");
          throw new  CTMException(-3,"CTMRegistryClient::deleteURNEntry() : "+debugUrn+ " not present ");
      }

      CTMRegistryResponse response =  CTMRegistryServer.executeCommand(new CTMRegistryRequest(CTMRegistryRequest.DEL_URN,port,new CTMUrnServerProperties(urn)));
      if(response.getStatus() != CTMRegistryResponse.SUCCESS)
      {
          CTMException ctmException = response.getCTMException();
          if(ctmException == null)
          {
              cat.error("CTMRegistryClient::deleteURNEntry() : RegistrySever returned  null cause for status = CTMRegistryResponse.FAIL");
              ctmException =new CTMException (-1," Urn= "+urn+"  couldn't be deleted from the registry");
          }

          StringBuffer buf = new StringBuffer("CTMRegistryClient::deleteURNEntry URN :  ");
          buf.append(urn);
          buf.append(" ErrMsg : ");
          buf.append( ctmException.getMessage());
          String errmsg  = buf.toString();
          cat.error(errmsg);
          throw  new CTMException(ctmException.getID(),errmsg,ctmException);
      }

      // The local mapping is removed only after the server confirmed the delete; on failure both
      // sides keep the entry.
      objectRegistry.remove(urn);
      localRegistry = (CTMRegistry) response.getRegistry();
   }





  /**
   * refresh the local copy of the CTMREgistry from the registry server
   * @Exception thrown when the registry request fails
  */
  public static void refresh() throws Exception
  {
      CTMRegistryResponse response=null;
      response = CTMRegistryServer.executeCommand(new CTMRegistryRequest(CTMRegistryRequest.REFRESH_REGISTRY));

      if(response.getStatus() != CTMRegistryResponse.SUCCESS)
      {

          CTMException ctmException = response.getCTMException();
          if(ctmException== null )
          {
              cat.debug("CTMRegistryClient::refresh() : RegistrySever returned  null cause for status = CTMRegistryResponse.FAIL");
              ctmException = new CTMException (-1,"couldn't refresh registry");
           }

          String errmsg  = "CTMRegistryClient::refresh  ErrMsg : "+ctmException.getMessage();
          cat.error(errmsg);
          throw  new CTMException(ctmException.getID(),errmsg,ctmException);
      }
      localRegistry  = (CTMRegistry) response.getRegistry();

  }

  /**
   * gets the portNumber for this urn
   * @Exception thrown when the registry request fails
   * @param urn
   * @return int portNumber
  */
  public static int getPort(String urn) throws Exception
  {
      // The cache is tried first. A miss (-1) costs one refresh and a second lookup, and a second
      // miss returns -1 instead of throwing. Static URNs are not consulted here.
      int port =CTMRegistryHandler.matchURN(localRegistry,urn) ;
      if(port != -1)
      return port;
      refresh();
      port = CTMRegistryHandler.matchURN(localRegistry,urn) ;
      return port;

  }



  /**
   * gets the handler for this URN. A static URN gets a new instance of its
   * registered class, any other URN the handler from the client local Hashtable
   * @throws CTMException if the static class can't be instantiated
   * @return  Object  handler of the urn
  */
  public static Object getHandler(String urn) throws CTMException
  {
          String debugUrn = CTMUtils.getDebugString(urn);

          // A static URN gets a new instance on every call through the class's public no-arg
          // constructor, and instantiation failure maps to IDs -4/-102. A static entry with a null
          // class name falls through to the handler table.
          CTMStaticRegistryEntry staticEntry = (CTMStaticRegistryEntry) staticRegistry.get(urn);
          if(staticEntry != null)
          {
             String classEntry = staticEntry.getClassName();
             cat.debug("Static URN :" + debugUrn + ", Instantiate Class: "+ classEntry);
             if (classEntry!= null)
             {
                   try
                   {
                        return Class.forName(classEntry).newInstance();
                   }
                   catch(Exception e)
                   {
                        cat.error("ERR_IN_OBJECT_CREATION, Cannot instantiate object from static registry, "+ e.toString());
                         throw new CTMException(CTMExceptionID.ERR_IN_OBJECT_CREATION,CTMExceptionID.BEFORE_INVOCATION,"CTMRegistryClient::getHandler() : Cannot instantiate object from static registry",e);
                   }

             }

          }

      return objectRegistry.get(urn);

  }
    /**
     * gets the CTMServerProperties for this Urn
     * @return  CTMServerProperties
     * @throws CTMException
     * @throws Exception
     */


  public static CTMServerProperties getServerProperties(String urn) throws CTMException,Exception
  {


      // Static URNs are answered locally without a server call, with the scope parsed from the
      // file.
      if(staticRegistry.get(urn) != null)
      {

            return ((CTMStaticRegistryEntry) staticRegistry.get(urn)).getCtmServerProperties();

      }
      // For other URNs the server supplies the properties, and the cached registry is replaced as
      // a side effect.
      CTMRegistryResponse response= CTMRegistryServer.executeCommand(new CTMRegistryRequest(CTMRegistryRequest.CHECK_SECURITY,new CTMUrnServerProperties(urn)));
      if(response.getStatus() != CTMRegistryResponse.SUCCESS)
      {
          CTMException ctmException = response.getCTMException();
          if(ctmException == null)
          {
              cat.debug("CTMRegistryClient::getServerProperties() : RegistrySever returned  null cause for status = CTMRegistryResponse.FAIL");
              ctmException = new CTMException(CTMExceptionID.UNKNOWN_EXCEPTION ,"couldn't retrive server properties for urn = "+urn);
          }

          String errmsg  = "CTMRegistryClient::getServerProperties() ErrMsg : "+ctmException.getMessage();
          cat.error(errmsg);
          throw  new CTMException(ctmException.getID(),errmsg,ctmException);
      }
      localRegistry = (CTMRegistry)response.getRegistry();
      return response.getCTMUrnServerProperties().getServerProperties();

  }
 /**
  * sends a notification about this CTMServer to the CTMRegistryServer.
  * @throw Exception thrown when the registry request fails
  */

  public static void notifyRegistry()throws Exception
  {

      CTMRegistryRequest request = new CTMRegistryRequest(CTMRegistryRequest.NOTIFY_REGISTRY);
      CTMRegistryResponse response = CTMRegistryServer.executeCommand(request);
      if(response.getStatus() != CTMRegistryResponse.SUCCESS)
      {
            CTMException ctmException = response.getCTMException();
            if(ctmException == null)
            {
               cat.debug("CTMRegistryClient::notifyRegistry() :RegistrySever returned  null cause for status = CTMRegistryResponse.FAIL ");
               ctmException = new CTMException(CTMExceptionID.UNKNOWN_EXCEPTION, " Cannot notify CTMServer shutdown to the CTMRegistryServer ");
            }

            String errmsg  = "CTMRegistryClient::notifyRegistry() ErrMsg : "+ctmException.getMessage();
            cat.error(errmsg);
            throw  new CTMException(ctmException.getID(),errmsg,ctmException);
      }

  }

  public static Hashtable getObjectRegistry()
  {
       // Returns the live table, not a copy. Changes made by callers affect duplicate checks and
       // handler lookup.
       return objectRegistry;
  }

 /**
 * internal function used to create a CTMStaticRegistryEntry Object .
 * It also reads server property
 * out of the value of the entry.
 * @param strUrn Urn name
 * @param staticClassEntry full Class name, optionally followed by a comma and the scope
 */
  private static CTMStaticRegistryEntry getCTMStaticRegistryEntry(String strUrn,String staticClassEntry)
  {

     String debugUrn = CTMUtils.getDebugString(strUrn);
     String separator = ",";
     CTMServerProperties serverProperty = new CTMServerProperties();
     // Only the first comma splits the value. "a.b.Handler,SERVER" gives class "a.b.Handler" and
     // scope 12, while "a.b.Handler,SERVER,X" gives scope "SERVER,X". The scope is compared
     // exactly, so " SERVER" or "server" does not match.
     int index= staticClassEntry.indexOf(separator);
     if(index == -1 )
     {
        // Without a comma the whole value is the class name, and the scope keeps the value it was
        // constructed with.
        if(staticClassEntry != null)
        return new CTMStaticRegistryEntry(strUrn,staticClassEntry,serverProperty);
        else
        {
            cat.error("Error in static registry for URN "+ debugUrn +" = "+staticClassEntry);
            return null;
        }

     }
     String strScope = staticClassEntry.substring(index+1,staticClassEntry.length());
     // scope values: 11 = PRODUCT, 12 = SERVER, 13 = NORTHBOUND
     if(strScope.equals("PRODUCT"))
     serverProperty.setScope(11);
     else if(strScope.equals("SERVER"))
     serverProperty.setScope(12);
     else if(strScope.equals("NORTHBOUND"))
     serverProperty.setScope(13);
     else
     cat.error("Error in reading the scope of Static URN "+debugUrn+" Using default as PRODUCT");

     // An unrecognised scope is only logged, so the value recorded here is the one
     // CTMServerProperties was constructed with.
     cat.debug("Static Urn "+debugUrn + " Scope = "+ serverProperty.getScope());
     String strClassEntry  = staticClassEntry.substring(0,index);
     if(strClassEntry != null)
     return  new CTMStaticRegistryEntry(strUrn,strClassEntry,serverProperty);
     else
     {
         cat.error("Error in static registry for URN "+ debugUrn +" = "+staticClassEntry);
         return null;
     }

  }



}
