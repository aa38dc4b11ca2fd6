package com.cisco.nm.xms.ctm.registry;

import com.cisco.nm.xms.ctm.common.CTMConfig;
import com.cisco.nm.xms.ctm.common.CTMException;
import com.cisco.nm.xms.ctm.common.CTMExceptionID;
import com.cisco.nm.xms.ctm.common.CTMServerProperties;
import com.cisco.nm.xms.ctm.common.CTMUrnServerProperties;
import com.cisco.nm.xms.ctm.common.CTMUtils;
import com.cisco.nm.xms.ctm.server.CTMServer;

import java.io.File;
import java.net.ConnectException;
import java.net.Socket;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Vector;

import org.apache.log4j.Category;

/**
 * Handler for the  CTM Registry class.
 * Defines the static methods for manipulating the registry
*/
public class CTMRegistryHandler {
   /** Contains the CTM Serverport-to- Vector (of URNs) Hashtable served This class */
   static CTMRegistry registry=null;
   /** Beginning of the range for CTM Server ports. */
   static int ctmPort=-1;

   static Category cat= Category.getInstance("CTM.Registry");
    /** Debug off */
   static boolean debug=false;

   /**
    * The maximum number of virtual machines .
    **/
   static int maxVmPorts=20;

   /**
    * The number of times to retry connecting to a newly started CTM Server
    **/


   static int retryServerConnect=20;

  /**
   *  The delay in between retrys for connecting to a newly started CTM Server
   **/
  static int retryServerConnectDelay=30000;

 /**
  *  Ports whose server start check has not passed yet
  **/
  static Vector serverPorts=new Vector();

   /**
    *  Initializes - registry,maxVMPorts and Debug
    **/
  static{
    // CTM Server ports are handed out upward from the port after this server's own port. For
    // example, a server port of 5000 gives 5001 as the first port.
    ctmPort = CTMServer.getServerPort()+1;
    String registryPath = CTMConfig.getRegistryPath();
    // The registry file and its backup sit side by side under the configured registry path.
    File regFile = new File(registryPath+"/"+"ctmregistry");
   cat.debug( " registryFile = "+regFile.getAbsolutePath());
    File backupFile = new File(registryPath+"/"+"ctmregistry.backup");
    cat.debug( " backupRegistryFile = "+backupFile.getAbsolutePath());
    registry= new CTMRegistry(regFile, backupFile);
    // A non-numeric MAX_VM_PORTS value throws during class initialization, so the handler class
    // cannot be used at all.
    if (CTMConfig.getProperty("MAX_VM_PORTS") !=null)
                   maxVmPorts=Integer.parseInt (CTMConfig.getProperty("MAX_VM_PORTS").trim());
    // Debug output is turned on only when DEBUG is exactly 1 after trimming.
    if((CTMConfig.getProperty("DEBUG") !=null)&&(Integer.parseInt(CTMConfig.getProperty("DEBUG").trim())==1))
     debug=true;
  }

  /**
   * Executes the command sent by Registry Client. Failures are reported in the response.
   *  @param  request CTMRegistryRequest What's the command.
 *  @return CTMRegistryResponse with appropriate data (Status, Port etc)
   */
   public static CTMRegistryResponse executeCommand(CTMRegistryRequest request) {
         CTMRegistryResponse response= new CTMRegistryResponse();
         try {
               cat.debug("Incoming request type is:"+request.getCommand());
               // Commands not listed here do nothing and still get status 0.
               switch(request.getCommand()){
                         case CTMRegistryRequest.REFRESH_REGISTRY:refreshRegistry(false);break;
         case CTMRegistryRequest.REQ_NEW_PORT  :response.setPort(addCTMPort());break;
         case CTMRegistryRequest.DEL_PORT      :delCTMPort(request.getPort());break;
         case CTMRegistryRequest.ADD_NEW_URN   :addNewURNEntry(request.getPort(),request.getCTMURNServerproperties());break;
         // These commands read the request's URN properties. A request without them throws
         // NullPointerException, which is not caught as CTMException and so propagates to the
         // caller.
         case CTMRegistryRequest.DEL_URN       :deleteURNEntry(request.getPort(),request.getCTMURNServerproperties().getUrn());break;
         case CTMRegistryRequest.CHECK_SECURITY:{
                                              CTMServerProperties csp = checkServerProperties(request.getCTMURNServerproperties().getUrn());

                                                CTMUrnServerProperties c= new CTMUrnServerProperties(csp);
                 response.setCTMUrnServerProperties(c);}
                 break;

       case CTMRegistryRequest.NOTIFY_REGISTRY:handleNotification();break;

         }
                   // This is reached only when no CTMException was thrown.
                   response.setStatus(CTMRegistryResponse.SUCCESS);
         } catch (CTMException e) {
       // A failed request still gets the current registry attached below, so the client always
       // sees the latest state.
       cat.error("CTMRegistryResponse FAILED");
                   response.setCTMException(e);

         }

    // Send back the most up registry contents
    response.setRegistry(registry);


         showRegistryContents();
         return response;
   }

   /**
   * Loops thru for ports in the registry, checks if they are alive and deletes them if they are not alive.
   * An utility function. Dangerous (will remove un-used unused ports in the registry)

   * @return Boolean Indicates if the registry was modified
   *
   **/
  public static boolean freeUnusedPorts() {
      boolean registryChanged=false;
      // Ports whose start check is still pending count as alive and are kept. Dead ports are
      // removed from the in-memory registry only, so the caller must save.
      for (Enumeration enumeration = registry.listAllEntries();enumeration.hasMoreElements();) {
             Integer port =(Integer) enumeration.nextElement();
         // Test if the server is alive,if not, remove that port and ip
         if(!isServerAlive(port,true)){
         registryChanged=true;
         }
      }

      return registryChanged;
  }

  /**
   * Loads the registry from the files by invoking CTMRegistry.load() method.
   * Must be called by the consumer class to keep the registry upto-date.
   * Throws CTMException if it cannot read the registry
   *
   * @param freeUnusedPortsFlag Determines if the function removes un-used ports from the registry. Pass true only if you know that no CTM Server is running (maybe during startup),
   *  otherwise wrong ports may be removed  */
  public synchronized static void refreshRegistry(boolean freeUnusedPortsFlag) throws CTMException {
        // Another VM may have changed the registry files, so reload before reading or changing
        // anything.
        registry.load();  // in case some other vm has changed the registry, but this vm
                          // is not aware of it unless it loads it

        if(freeUnusedPortsFlag) {
          // The file is written only when at least one dead port was actually removed.
          if (freeUnusedPorts()) {
            registry.save();
          }
        }
  }


  /**
   * Retrieves a free port out of the registry and reserves it by adding the port number into the registry.
   * Throws CTMException if it cannot get a port (i.e. max_vm_ports have been used)
   *
   * @return int Port
   *
   **/
   public synchronized static int addCTMPort() throws CTMException {

         // Reload so that ports reserved by other VMs are not handed out twice.
         registry.load();
         int offset=0;
         Integer[] ports= new Integer[registry.size()];
         Enumeration enumeration = registry.listAllEntries();
         int i=0;
         while (enumeration.hasMoreElements()) {
               Integer port =(Integer) enumeration.nextElement();
               ports[i++]=port;
         }
         Arrays.sort(ports);
         int j=0;
         // Walk the sorted ports and stop at the first gap. For example, with ctmPort 5001 and
         // registered ports 5001, 5002 and 5004, offset stops at 2 and port 5003 is chosen.
         while ((j<ports.length)&&(offset==(ports[j].intValue())-ctmPort)) { // Find a missing port
               offset++;j++;
         }
      // Dead ports are cleaned up once the offset reaches maxVmPorts-2, but the request fails only
      // at maxVmPorts. With the default of 20, cleanup starts at offset 18 and the error comes at
      // offset 20.
      if ( offset >= (maxVmPorts-2) ){
            // Removals made here are written out by the save further down.
            freeUnusedPorts();
            offset = 0; // recompute the offset
            ports= new Integer[registry.size()];
            enumeration = registry.listAllEntries();
            int k=0;
            while (enumeration.hasMoreElements()) {
               Integer port =(Integer) enumeration.nextElement();
               ports[k++]=port;
            }
          Arrays.sort(ports);
            int m=0;
            while ((m<ports.length)&&(offset==ports[m].intValue()-ctmPort)) { // Find a missing port
                  offset++;
                  m++;
            }
          if ( offset >= (maxVmPorts ) )  {
                 String errMsg = "Max VM limit reached - Server port can't be alloted";
                 cat.debug("CTMException.ERR_IN_CTM_SERVER_STARTUP,"+errMsg);
              throw new CTMException(CTMExceptionID.ERR_IN_CTM_SERVER_STARTUP,errMsg);
          }
         }

         Integer addPort  = new Integer((ctmPort+offset));

      // An empty URN vector reserves the port until URNs are added for it.
      registry.addEntry( addPort ,new Vector());
         registry.save();

     // Initiate periodic start check for this server
         CTMServerStartCheck serverCheck=new CTMServerStartCheck(retryServerConnect,retryServerConnectDelay,addPort);

     // The port must be marked pending before the check thread starts. Otherwise isServerAlive
     // could report the new server as dead and drop its reservation.
     serverPorts.add(addPort);

     serverCheck.start();

         int retVal=ctmPort+offset;

         cat.debug("RegistryHandler.addCTMPort returning port = "+retVal);

         return (ctmPort+offset);
   }
   /**
   * Removes a previously reserved port from the registry. Throws CTMException if urns are still present for the port
   *
   * @param port
   *
   **/
   public synchronized static void delCTMPort(int port) throws CTMException {
         registry.load();
         Vector urnlist  = (Vector)registry.getEntry(new Integer(port));

         // Deleting a port that is not registered is a silent no-op.
         if (urnlist==null) {
               cat.debug("Port = "+ port+" not present "); return;         }
         // A port can be released only after all its URNs have been deleted.
         if (urnlist.size()<1){ // There should not be any urns for that port(i.e CTMServer should be deleted first) then only the port can be removed
               registry.removeEntry(new Integer(port));
               registry.save();
           cat.debug("removed entry from registry port = "+port);
           return;
         }
         String errMsg= "Can't delete CTMPort, there are urns present for the port  = "
            +port+" urnList = "+urnlist;
         throw new CTMException(CTMExceptionID.ERR_IN_REGISTRY,errMsg);
   }

  private static void handleNotification(){
   stopRegistryServer();
  }

  private static void stopRegistryServer(){
  try{
    // The registry server is stopped only when no port holds any URN. Ports with empty vectors do
    // not prevent shutdown.
    if(isRegistryEmpty()){
     CTMRegistryServer.stopRegistryServer();
     cat.debug("CTMRegistryServer has shutdown "+CTMServer.getServerPort());
    }
    else{
     cat.debug("Cannot shutdown CTMRegistryServer  "+CTMServer.getServerPort());
     cat.debug(" Registry  = "+registry);
     }
   }catch(Throwable t){
     // Any failure here is only logged, so a notification never fails the request.
     cat.debug("CTMRegistryHandler::stopRegistryServer "+t.getClass().getName()+"  "+t.getMessage());
   }
  }

  private synchronized static boolean isRegistryEmpty(){

   registry.load();  // in case some other vm has changed the registry, but this vm
         // is not aware of it unless it loads it

   for (Enumeration enumeration = registry.listAllEntries();enumeration.hasMoreElements();) {
             Integer port =(Integer) enumeration.nextElement();
             Vector urnserverpropertiesVector=(Vector)registry.getEntry (port);
          // A null or empty vector counts as empty.
          if((urnserverpropertiesVector!=null)&&(urnserverpropertiesVector.size()>0) ){
                cat.debug( "  Registry has urn = "+urnserverpropertiesVector);
             return false;
          }
      }
      cat.debug( "  Registry is empty ");
      return true;

  }

  private static boolean  isServerAlive(Integer port,boolean doStartCheck) {

      Socket serverSocket = null;
      try {
         // A successful connect alone counts as alive. No data is exchanged.
         serverSocket = new Socket("localhost", port.intValue());
         cat.debug("Sever is Alive ! "+serverSocket);
         return true;
      } catch (Exception e) {
         // A server whose start check has not finished yet is treated as alive, so a slow startup
         // keeps its port.
         if (doStartCheck){
           synchronized(serverPorts){
             if (serverPorts.contains(port)){
               cat.debug("CTMServerStartCheck has not passed for "+port);
               return true;
             }
           }
         }
       // Only a refused connection counts as dead. The entry is removed in memory only, and the
       // file is not saved here.
       if(e instanceof ConnectException){
         cat.info("isServerAlive encountered a ConnectException on port: "+" "+port+"[msg ="+e.getMessage()+"]");
            cat.info("Remove port "+port);
         registry.removeEntry(port);
             return false;
    }
     else{
             // Any other failure, such as a timeout, is treated as alive so that the port is kept.
             cat.debug("Cannot ping the Server  "+ CTMUtils.exceptionStackTraceToString(e));
       return true;
     }
      }
  finally{
  try {
        if (serverSocket != null) {
          serverSocket.close();
          serverSocket = null;
        }
      } catch (Exception e) {
      cat.debug("isServerAlive Exception occured during  socket.close  "+e.getMessage());
          serverSocket=null;
      }

    }
   }

   /**
       * Adds a CTMURNServerproperties, correspods to the newly discovered agent to the vector

  * @param port
       * @param ctmurnserverproperties
       *
       **/
      public synchronized static void addNewURNEntry(int port, CTMUrnServerProperties ctmurnserverproperties)
   throws CTMException {

      registry.load();

      // -1 means no port currently holds this URN.
      int portInUse=matchURN(ctmurnserverproperties.getUrn() );


      // Re-adding a URN to the port that already holds it changes nothing.
      if(port==portInUse){
       return;
      }

      if(portInUse!=-1){
       if(isServerAlive(new Integer(portInUse),true)){
             // A server that answers and has passed its start check really owns the URN.
             if(!serverPorts.contains(new Integer(portInUse))){
                cat.error("DUPLICATE_URN,CTMRegistry::addNewURNEntry(): URN already in use");
                throw new CTMException( CTMExceptionID.DUPLICATE_URN ," URN already in use");
               }
       //double check
             cat.debug("CTMRegistryHandler::addNewURNEntry CTMServer "+portInUse+" has not passed the start check ");
             // Check again while ignoring the pending status. Only an answering server counts as
             // the owner.
             if(isServerAlive(new Integer(portInUse),false)){
                cat.error("DUPLICATE_URN,CTMRegistry::addNewURNEntry(): URN already in use");
                throw new CTMException( CTMExceptionID.DUPLICATE_URN ," URN already in use");
              }
         }
      }

      // The target port must already have been reserved through addCTMPort.
      Vector v = (Vector) registry.getEntry(new Integer(port));
      if (v==null) {
          cat.error("UNKNOWN_EXCEPTION,CTMRegistry::addNewURNEntry(): CTM Server is not running in current VM on port "+port);
          throw new CTMException(CTMExceptionID.UNKNOWN_EXCEPTION," CTM Server is not running in current VM on port "+port);
      }


      v.addElement(ctmurnserverproperties);
      cat.debug ("Added urn "+ctmurnserverproperties.getUrn() +"at port "+port);
         registry.save();
   }

   private static int matchURN(String urn){
       return matchURN(registry,urn);
   }

   /**
    * Returns the first port whose vector holds the URN, in enumeration order, or -1 if none does.
    */
   public static int matchURN(CTMRegistry localRegistry,String urn){
   for (Enumeration enumeration = localRegistry.listAllEntries();enumeration.hasMoreElements();) {
            Integer port =(Integer) enumeration.nextElement();
             Vector urnserverpropertiesVector=(Vector)localRegistry.getEntry (port);
             for(int i=0;i<urnserverpropertiesVector.size();i++){
                if(((com.cisco.nm.xms.ctm.common.CTMUrnServerProperties)urnserverpropertiesVector.elementAt(i)).getUrn ().equals(urn)){
                   return port.intValue();
                }
            }
   }
   return -1;
   }


  private static void showRegistryContents(){
   // Nothing is logged when the registry or its inner table is null.
   if((registry!=null)&&(registry.registry!=null)){
     String strReg="Registry = ";
         for (Enumeration enumeration = registry.listAllEntries();enumeration.hasMoreElements();) {
               Integer port =(Integer) enumeration.nextElement();
             Vector urnServerPropertiesVector=(Vector)registry.getEntry (port);
             strReg+="{"+port.toString();
             for(int i=0;i<urnServerPropertiesVector.size();i++){
                strReg+=" [" +((CTMUrnServerProperties)urnServerPropertiesVector.elementAt(i)).toString()+"]";
             }
             strReg+="} ";
         }
         cat.info(strReg);
         // The console copy is printed only when DEBUG is 1.
         if(debug)printRegistryContents();
    }
  }


   private static void printRegistryContents(){
         System.out.print("\nRegistry =\t");
         for (Enumeration enumeration = registry.listAllEntries();enumeration.hasMoreElements();) {
             Integer port =(Integer) enumeration.nextElement();
         Vector urnServerPropertiesVector=(Vector)registry.getEntry (port);
         System.out.print("{"+port);
         for(int i=0;i<urnServerPropertiesVector.size();i++){
            System.out.print(" ["+urnServerPropertiesVector.elementAt(i)+"]");
         }
         System.out.print("}\n\t\t");
         }
   }
 /**
       * Removes a URN,correspods to an agent that is stopped, from the vector

  * @param port
       * @param urn
       *
       **/
      public synchronized static void deleteURNEntry(int port, String urn) throws CTMException {

      registry.load();  // in case some other vm has changed the registry, but this vm
                      // is not aware of it unless it loads it

      Vector urnServerPropertiesVector = (Vector)registry.getEntry(new Integer(port));

      if (urnServerPropertiesVector == null) {
         cat.error("UNKNOWN_EXCEPTION,CTMRegistry::deleteURNEntry() : CTM Server is not running in current VM on port "+port);
          throw new CTMException(CTMExceptionID.UNKNOWN_EXCEPTION," CTM Server is not running in current VM on port "+port);
      }

    int i = 0;

      while (i < urnServerPropertiesVector.size()) {

       CTMUrnServerProperties s = (CTMUrnServerProperties)urnServerPropertiesVector.elementAt(i);
       if (s.getUrn().equals(urn)) {
             urnServerPropertiesVector.removeElement(s);
             registry.save();
          }
       i++;
      }
   }


   /**
    * Checks the security of the ServerProperties
    *
    * @param urn
    *
    **/
   public synchronized static CTMServerProperties checkServerProperties(String urn) throws CTMException
   {

         registry.load();
      CTMServerProperties csp;

         // Returns null both when the URN is not registered and when it has no server properties.
         for (Enumeration enumeration = registry.listAllEntries();enumeration.hasMoreElements();) {
               Integer port =(Integer) enumeration.nextElement();
             Vector urnserverpropertiesVector=(Vector)registry.getEntry (port);
             for(int i=0;i<urnserverpropertiesVector.size();i++){
               if(((CTMUrnServerProperties)urnserverpropertiesVector.elementAt(i)).getUrn ().equals(urn)){
                   CTMUrnServerProperties ctmurnserverproperties=(CTMUrnServerProperties)urnserverpropertiesVector.elementAt(i);
                   csp=ctmurnserverproperties.getServerProperties();
                   if(csp==null)return null;
                   return ctmurnserverproperties.getServerProperties();
                }
            }
         }

         return null;
   }

  //------------------------------------------------------------------------------------------------------------------
  static class CTMServerStartCheck extends Thread {
    static Category cat= Category.getInstance("CTM.Registry");
    Integer checkPort;
    int retryConnect=20;
    int retryConnectDelay=30000;
    /**
     * The thread is a daemon, so a pending check never keeps the VM alive.
     */
    public CTMServerStartCheck(int retry,int delay,Integer port){
      this.setDaemon(true);
      retryConnect=retry;
      retryConnectDelay=delay;
      checkPort=port;

    }

    public void run(){
       Socket serverSocket= null;
       try{
             boolean serverConnect=false;
             // The check tries retryConnect times and sleeps retryConnectDelay ms after each
             // failed attempt. With the defaults, 20 × 30000 ms allows up to 600 s.
             for(int i=0;i< retryConnect&& !serverConnect;i++){
                 try {
                      serverSocket = new Socket("localhost", checkPort.intValue());
                      cat.debug("Server Start Check Passed For "+checkPort.intValue());
                      serverConnect=true;
                     }catch (Exception e) {
                           Thread.sleep(retryConnectDelay);
                       }
                     finally{

                     try {
                          if (serverSocket != null) {
                            serverSocket.close();
                            serverSocket = null;
                          }
                        } catch (Exception e) {
                        cat.debug("CTMServerStartCheck Exception occured during  socket.close : "+e.getMessage());
                            serverSocket=null;
                        }
                     }
                }
            // Pending status ends whether or not the server came up. After this, isServerAlive
            // judges the port only by connecting.
            serverPorts.remove(checkPort);

              if(!serverConnect){
                 // The delay is in ms, so the total wait is divided by 1000 to give seconds.
                 if(debug)System.out.println("\nTESTADD : CTMServerStartCheck.run() ...Even after "+(retryConnect*retryConnectDelay)/1000 +"sec CTMServer not yet started at port : "+checkPort);
               cat.error("Even after "+(retryConnect*retryConnectDelay)/1000 +"sec CTMServer not yet started at port : "+checkPort);

              }

              else{
               if ( debug)System.out.println("\nTESTADD : CTMServerStartCheck.run() ...server running at "+checkPort);
               cat.debug(" server running at "+checkPort);
              }
        }catch(Exception ex){
        if ( debug)System.out.println("\nTESTADD : CTMServerStartCheck.run()...Unknown Problem with thread"+ex.getMessage());
         cat.error("Unknown Problem with thread"+ex.getMessage());
       }
      }
   } // CTMServerStartCheck


} // CTMRegistryHandler
