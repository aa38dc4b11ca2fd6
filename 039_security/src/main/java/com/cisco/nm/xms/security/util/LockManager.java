/*
 * Provides advisory, time-limited locks on named resources, using one lock file per resource in a
 * configured directory. lock writes an owner id and a duration into the file and returns that id,
 * which unlock must later present. A lock counts as held until the file's last-modified time plus
 * its stored duration has passed, after which any caller may take it over. All three methods are
 * synchronized on the class, so calls within one JVM never overlap.
 */
package com.cisco.nm.xms.security.util;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public class LockManager {

   private static String lockDir;

   static{
      // Falls back to the Java home directory only when the properties file cannot be read.
      try{ lockDir = SecurityProperties.getProperty("xms.security.lockdir")+"/";}
      catch(IOException ie){ lockDir = System.getProperty("java.home")+"/"; }
   }

   private LockManager() {}

   // Lock file layout: owner id (UTF) followed by the lock duration in ms (long)
   public synchronized static String lock( String resource, int duration, Object caller )
      throws LockManagerException{
      // The lock id joins the caller's hash code and the resource name, for example "12345:users";
      // unlock recovers the resource from the part after the first colon.
      String hcode = Integer.toString(caller.hashCode())+":"+resource;
      File lck = new File(lockDir+resource+".lck");
      RandomAccessFile lckf = null;
      try{
         if( lck.exists()){
            long ctime = System.currentTimeMillis();
            long mtime = lck.lastModified();
            lckf = new RandomAccessFile( lck, "rw" );
            String hc = null;
            long dur = 0;
            try{
               hc = lckf.readUTF();
               dur = lckf.readLong();
            }catch(Exception e){hc = hcode;dur=0;}
            long etime = mtime+dur;
            // A file last modified at 1000 ms with duration 5000 stays held until 6000 ms; since
            // writing updates the modification time, the period counts from the last write.
            if (ctime > etime){//Lock Expired
               lckf.seek(0);
               lckf.writeUTF(hcode);
            }
            else{
               lckf.close();
               return null;
            }
         }
         else{
            lckf   = new RandomAccessFile(lck,"rw");
            lckf.writeUTF(hcode);
         }
         lckf.writeLong(duration);
         lckf.seek(0);
         String hc = null;
         // Rereading the owner confirms the write; a mismatch returns null as though the lock were
         // held.
         try{hc = lckf.readUTF();} catch(Exception e){hc=hcode;}
         if(!hc.equals(hcode)){
            lckf.close();
            return null;
         }
         else{
            lckf.close();
            return hcode;
         }
      }
      catch( IOException ie ){
         try{ lckf.close();}catch( Exception e ){}
         throw new LockManagerException("Unable to lock resource, internal error: "+ie.getMessage());
      }
   }

   public synchronized static void unlock( String lockid )
      throws LockManagerException{
      int pos = lockid.indexOf(':');
      if( pos < 1 ){
         throw new LockManagerException("Invalid lockid: "+lockid);
      }
      String resource = lockid.substring(pos+1);
      File lck = new File(lockDir+resource+".lck");
      RandomAccessFile lckf = null;
      try{
         if( lck.exists() ){
            lckf   = new RandomAccessFile(lck,"rw");
            String hc = lckf.readUTF();
            if( !hc.equals(lockid)){
               lckf.close();
               throw new LockManagerException("Unlock attempt by non-owner. Resource: "+resource);
            }
            lckf.close();
            lck.delete();
         }
      }catch(LockManagerException le){
         throw le;
      }catch(Exception e){
         try{
           lck.delete();
           lckf.close();
         }catch(NullPointerException ne){;}
         catch(Exception ie){
            throw new LockManagerException("Unlock attempt Failed. Resource: "+resource+", Error: "+ie.getMessage());
         }
      }
   }

   public synchronized static boolean isLocked( String resource ){
      File lck = new File(lockDir+resource+".lck");
      RandomAccessFile lckf = null;
      try{
         if( lck.exists()){
            long ctime = System.currentTimeMillis();
            long mtime = lck.lastModified();
            lckf = new RandomAccessFile( lck, "r" );
            lckf.readUTF();
            long dur  = lckf.readLong();
            long etime = mtime+dur;
            if (ctime <= etime){ lckf.close(); return true; }
            else lckf.close();
         }
      }
      catch( Exception e ){
         try{ lckf.close();}catch( Exception ie ){}
      }
      return false;
   }
}
