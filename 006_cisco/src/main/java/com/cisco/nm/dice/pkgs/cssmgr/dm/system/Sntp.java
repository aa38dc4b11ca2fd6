package com.cisco.nm.dice.pkgs.cssmgr.dm.system;

import com.cisco.nm.util.Cloner;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.xms.cliparser.CmdValues;

import java.io.Serializable;
import java.util.Vector;

/**
* Class Sntp represents the system sntp configuration.
* 
*/
public class Sntp implements Serializable
{
	/**
	 * A new instance has no address, version 3, poll interval 64 and status "DOWN".
	 */
	protected IPAddress _address;
   protected int _version;
	protected int _pollInterval;
	protected int _timeSinceLastUpdate;
   protected String _status;
   
   
   public static final int DEFAULT_VERSION = 3;
	public static final int PollInterval = 64;
	public static final String Status = "DOWN";

	
	public static final String NO_SNTP_SERVER_CONFIGURED = "NO SNTP SERVER CONFIGURED";
	public static final String NO_PRIMARY_SERVER_CONFIGURED = "NO PRIMARY SERVER CONFIGURED";
	public static final String NO_SECONDARY_SERVER_CONFIGURED = "NO SECONDARY SERVER CONFIGURED";

	

   /**
	* Constructor.
	*/
	public Sntp (){
      _address = null;
      _version = DEFAULT_VERSION;
      _pollInterval = PollInterval;
      _timeSinceLastUpdate = 0;
      _status = Status;
   }//end of Sntp
	   
 	/**
 	 * The address is cloned, so ip must not be null. Later changes to ip do not reach this object.
 	 */
 	public Sntp (IPAddress ip){
      _address = (IPAddress)ip.clone();
      _version = DEFAULT_VERSION;
      _pollInterval = PollInterval;
      _timeSinceLastUpdate = 0;      
      _status = Status;
   }//end of Sntp
   
	
   public IPAddress getAddress (){
      return _address;
   }//end of getAddress

	
	
	
	/**
	 * The reference is stored as given, without the clone the constructor makes.
	 */
	public void setAddress (IPAddress _address){
      this._address = _address;
   }//end of setAddress

	
	
	
	public int getPollInterval (){
      return _pollInterval;
   }//end of getPollInterval

	
	
	
	public void setPollInterval (int interval){
      _pollInterval = interval;
   }//end of setPollInterval

	
	
	
	public String getStatus (){
      return _status;
   }//end of getStatus

	
	
	
	public void setStatus (String _status){
      this._status = _status;
   }//end of setStatus

	
	
	
	public int getTimeSinceLastUpdate (){
      return _timeSinceLastUpdate;
   }//end of getTimeSinceLastUpdate

	
	
	
	public void setTimeSinceLastUpdate (int sinceLastUpdate){
      _timeSinceLastUpdate = sinceLastUpdate;
   }//end of setTimeSinceLastUpdate
	
	
	   
   public int getVersion (){
      return _version;
   }//end of getVersion

	
	
	
	public void setVersion (int _version){
      this._version = _version;
   }//end of setVersion
	


   /**
	* Clone this object.
	* @return a clone instance of Sntp.
	*/
   public Sntp cloneSntp (){
      // Returns null when deep cloning fails.
      Sntp clonedSntp;
      try{
         clonedSntp = (Sntp)Cloner.deepClone (this);
      } catch (Exception e)
	   {
         clonedSntp = null;
      }
      return clonedSntp;
   }//end of cloneSntp
  
   /**
	* Generates list of commands (delta) based on difference between one 
	* sntp and another.
	*
	* @param server "primary" for the primary server, anything else for the secondary one.
	* @param current The current sntp (new sntp's is this).
	* @return The new commands; empty if there is nothing to generate.
	*/
   public Vector generateCmds (String server,Sntp current){
		CmdValues pollCmd   = null;
      CmdValues ipCmd     = null;
      
      String key_server     = null;
      String key_server_IP  = null;
      String key_server_poll= null;
      
      if( server.equals("primary") ){
         key_server      = "primary-server";
         key_server_IP   = "primaryIP";
         key_server_poll = "primary-server-poll-interval";
      } else{
         key_server      = "secondary-server";
         key_server_IP   = "secondaryIP";
         key_server_poll = "secondary-server-poll-interval";
		}

      
      Vector cmds = new Vector();

		// Check if IP address is set
		if( current._address != null ){
			// Nothing is generated when the desired state has no address, even if the old one had
			// one.
			ipCmd = new CmdValues("sntp");

			ipCmd.addValue(key_server, key_server);
			// Not the same add new and remove old. Create value container.
			if(_address == null || !_address.equals(current._address)){
				ipCmd.addValue(key_server_IP, current._address.toString());
				// Version is sent only along with a changed address, and only when it is not 3. A
				// version change alone yields action 2 without a version.
				if(current._version != DEFAULT_VERSION){
					ipCmd.addValue("version"      ,"version");
					ipCmd.addValue("versionNumber",Integer.toString(current._version));
				}
				ipCmd.setAction(1);
			}else{
				ipCmd.setAction(2);
			}
         cmds.addElement(ipCmd);
		}
		// Check if poll interval differs from the default
		if( current._pollInterval != PollInterval ){
			pollCmd = new CmdValues("sntp");
			pollCmd.addValue(key_server_poll,key_server_poll);
			// Not the same add new and remove old. Create value container.
			if( _pollInterval != current._pollInterval ){
				pollCmd.addValue("pollInterval",Integer.toString(current._pollInterval));
            pollCmd.setAction(1);
         }else{
            pollCmd.setAction(2);
         }
         cmds.addElement(pollCmd);
		}
      
      return(cmds);

   }//end of generateCmds

}//end of Sntp
