package com.cisco.nm.xms.ctm.registry;

import com.cisco.nm.xms.ctm.common.CTMException;
import com.cisco.nm.xms.ctm.common.CTMExceptionID;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Enumeration;
import java.util.Hashtable;

import org.apache.log4j.Category;

/**
 *  The CTMRegistry class maintains  a hashtable and  gives
 *  some functionlaity on that data structure.
 */
public class CTMRegistry implements IRegistry
{

   Hashtable registry= new Hashtable();
   File regFile;
   File backupFile;
   /*
    * log4j category
    */
   static Category cat = Category.getInstance("CTM.Registry");

   public CTMRegistry()
   {
   }
   public CTMRegistry(File regFile,File backupFile)
   {
       this.regFile=regFile;
       this.backupFile = backupFile;
   }

   /*
    *  return the size of the registry
    */
   public int size()
   {
      return registry.size();
   }
  /*
   *  Method return the enumeration object of the keys
   *  hold by the registry
   */
   public Enumeration listAllEntries()
   {
     return registry.keys();
   }

   /*
    *  key with value added to the registry
    */
    public void addEntry(Object key,Object value)
    {
        registry.put(key,value);
    }
    /*
     * returns the entry with the given key
     * from the registry
     *@param key
     *@return Object value of the given key
     */
     public Object getEntry(Object key)
     {
         return registry.get(key);
     }

     /*
      *  returns true if the registry contains the given value
      *  @param Object value
      *  @return boolean
      */
    public boolean contains(Object value)
    {
        return registry.contains(value);
    }
    /**
    * Returns true if this Hashtable contains the key specified and
    * false otherwise.
    * @param key The key to look for in the Hashtable
    * @return true if this Hashtable contains the key.
    */
    public boolean containsKey(Object key)
    {
        return registry.containsKey(key);
    }

    /*
     * removes the object from the registry for the  given key
     * @param Object key
     * @return void
     */
    public void removeEntry(Object key)
    {
       registry.remove(key);
    }
   /*
    * loads the CTMRegistry with the data present in the registry file
    *@throws CTMException if registry is corrupted
    */
    public void load()throws CTMException
    {
        // A missing main file and a main file that fails to read both fall through to the backup.
        if(regFile.exists())
        {
            registry = readRegistry(regFile);
            if(registry!= null)
                return;
        }
        // Seems registry is corrupt read from backup

       if(backupFile.exists())
       {
           cat.info("ctm registry file may be corrupted hence reading from registry backup");
           registry =readRegistry(backupFile);
           if(registry!=null)
           return;
           else
           cat.info("ctm backup registry file may also be corrupted");
       }




        // When neither file exists the previous contents stay in place and load returns normally,
        // so a first start with no files is not an error. Null here means the last file tried
        // could not be read.
        if (registry == null)
        {
            cat.error("ERR_IN_REGISTRY Registry may be corrupted");
            throw new CTMException(CTMExceptionID.ERR_IN_REGISTRY, " ERR_IN_REGISTRY Registry may be corrupted");
        }

    }


     /*
      *Internal function to read registry file
      */
    private Hashtable readRegistry(File file) throws CTMException
      {

        Hashtable localRegistry =null;
        try
        {
               // Read file into a input stream

                FileInputStream in = new FileInputStream(file);

                // Any failure is caught below and yields null. This includes an empty file, whose
                // zero bytes make the ObjectInputStream constructor throw.
                byte[] bytes;
                try
                {
                    bytes = readFully(in);
                }
                finally
                {
                    in.close();
                }

                ByteArrayInputStream bin = new ByteArrayInputStream(bytes);
                ObjectInputStream oin = new ObjectInputStream(bin);
                localRegistry = (Hashtable)oin.readObject();
                oin.close();

        }
        catch(Exception e)
        {
           cat.error("Error in reading registry "+ e.getMessage());

        }

        // A file that fails to deserialize is renamed to name_millis_random in its own directory.
        // It is kept for inspection, and the next load no longer finds it under its own name.
        if(localRegistry == null)
        {
              String strFileName = file.getName()+"_"+ System.currentTimeMillis()+ "_"+ Math.random();
              String strFilePath = file.getParent();
              cat.debug("renaming the corrupted registry to "+ strFileName);

              if(!file.renameTo(new File(strFilePath,strFileName)))
              {
                  cat.debug ("Error while renaming the  corrupted registry");
              }

        }
        return localRegistry;
      }



      /*
      * saves the registry
      * @throws CTMException
      */
      public void save() throws CTMException
      {

           // The backup copies what is on disk before this write, so it holds the previously saved
           // registry, one save behind memory. A failed backup is only logged and does not stop
           // the write.
           try
           {
           backupRegistry();
           }
           catch(Exception e)
           {
               cat.debug("Couldn't backup registry"+ e.getClass().getName() + " " + e.getMessage());
           }
           writeRegistry(regFile ,registry);

      }



   private void backupRegistry()
   {

      Hashtable localRegistry= null;
      if(regFile.exists())
      {
          localRegistry = readRegistry(regFile);
          // An unreadable main file has already been moved aside by readRegistry. Throwing here
          // keeps it from replacing the backup.
          if (localRegistry == null)
          {
              cat.debug("localRegistry = "+localRegistry);
              throw new CTMException("Registry may be corrupt");
          }
          writeRegistry(backupFile,localRegistry);
          cat.debug("backed up registry = "+localRegistry);

       }


   }

        /*
        * Internal function to write the passed registry
        * to the given file
        */
        private void writeRegistry(File file ,Hashtable localRegistry)throws CTMException
        {
             // The old file is removed before writing. A write that then fails leaves a missing or
             // partial main file, and the next load falls back to the backup.
             if (file.exists())
             if (!file.delete())
             {
                  cat.error("ERR_IN_REGISTRY : Error in deleting current registry");
                  throw new CTMException(CTMExceptionID.ERR_IN_REGISTRY, "ERR_IN_REGISTRY : Error in deleting current registry");
             }

             try
            {
                 FileOutputStream fout = new FileOutputStream(file);
                 try
                 {
                     ObjectOutputStream out = new ObjectOutputStream(fout);
                     out.writeObject(localRegistry);
                     out.flush();
                     out.close();
                 }
                 finally
                 {
                     fout.close();
                 }
            }
            catch (Exception e)
            {
                cat.error("ERR_IN_REGISTRY : Error in writing registry, "+e.getMessage());
                throw new CTMException(CTMExceptionID.ERR_IN_REGISTRY, "ERR_IN_REGISTRY : Error in writing registry", e);
            }

       }


       /**
        * Reads in 4000-byte chunks until end of stream; an empty stream gives a zero-length array.
        * The caller closes the stream.
        */
       public static byte[] readFully(InputStream input) throws IOException
        {
                 int bufferSize = 4000;
                  byte[] buffer = new byte[bufferSize];
                  ByteArrayOutputStream output = new ByteArrayOutputStream();
                  for (;;)
                  {
                     int count = input.read(buffer, 0, buffer.length);
                     if (count == -1) break;
                     output.write(buffer, 0, count);
                  }
                  return output.toByteArray();
        }


}
