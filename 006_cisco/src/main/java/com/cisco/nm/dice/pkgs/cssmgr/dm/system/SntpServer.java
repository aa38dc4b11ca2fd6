package com.cisco.nm.dice.pkgs.cssmgr.dm.system;

import com.cisco.nm.util.Cloner;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;
import java.util.Vector;

/**
* Class SntpServer represents the system sntp server configuration.
* 
*/
public class SntpServer implements Serializable{
   
	/**
	 * Setters and getters copy through cloneSntp, so no Sntp instance is shared with callers. A
	 * failed clone stores or returns null.
	 */
	protected Sntp _primary;					// primary server
   protected Sntp _secondary;					// secondary server
	   
   public SntpServer (){
		_primary = new Sntp();
      _secondary = new Sntp();
   }//end of SntpServer

	   
   /**
    * Keeps only the primary address and leaves _secondary null. getSecondary on such an instance
    * throws NullPointerException.
    */
   public SntpServer (Sntp primary){
		_primary = new Sntp (primary._address);
      _secondary = null;
   }//end of SntpServer

   
	public void setPrimary (Sntp primary){
      _primary = primary.cloneSntp ();
   }//end of setPrimary

	
	
	
	public Sntp getPrimary (){
      return _primary.cloneSntp ();
   }//end of getPrimary

	
	
	
	public void setSecondary (Sntp secondary){
      _secondary = secondary.cloneSntp ();
   }//end of setSecondary

	
	
	
	public Sntp getSecondary (){
      return _secondary.cloneSntp ();
   }//end of getSecondary

	
	
	/**
   * Clone this object.
   * @return a clone instance of SntpServer.
   */
   public SntpServer cloneSntpServer (){
      SntpServer server;
      try{
         server = (SntpServer)Cloner.deepClone (this);
      } catch (Exception e)
      {
         server = null;
      }
      return server;
   }//end of cloneSntpServer

	

   
   //create delta
   
   public ConfigValues generateCmds (SntpServer current){
		// Primary commands are added before secondary ones. A side that is null in current is
		// skipped.
		ConfigValues cfg = new ConfigValues();
      Vector primaryCmds;
      Vector secondaryCmds;
      
      // primary
      if( current._primary != null ){

			// The old side on this object must be non-null whenever current's side is.
			primaryCmds   = _primary.generateCmds("primary",current._primary);
			if( primaryCmds != null ){
				for(int i=0;i<primaryCmds.size();i++){
					cfg.addCmdValues((CmdValues)primaryCmds.elementAt(i));
				}
			}
		}
      
      // secondary
      if( current._secondary != null ){

			secondaryCmds = _secondary.generateCmds("secondary",current._secondary);
			if( secondaryCmds != null ){
				for(int i=0;i<secondaryCmds.size();i++){
					cfg.addCmdValues((CmdValues)secondaryCmds.elementAt(i));
				}
			}
		}
      
		// Returns null rather than an empty ConfigValues when nothing differs.
		if( cfg.numCmds() > 0 ){
			return(cfg);
		}
      
      return(null);
   }//end of generateCmds

}//end of SntpServer
