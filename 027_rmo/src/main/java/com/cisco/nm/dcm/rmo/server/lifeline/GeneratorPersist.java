package com.cisco.nm.dcm.rmo.server.lifeline;

import com.cisco.nm.dcm.cs.platform.lifeline.DcmLifelineException;
import com.cisco.nm.dcm.cs.platform.lifeline.GeneratorBase;
import com.cisco.nm.dcm.cs.platform.lifeline.InfFilter;
import com.cisco.nm.dcm.cs.platform.lifeline.InfGenerator;
import com.cisco.nm.dcm.cs.platform.lifeline.InfReporter;

import java.io.File;
import java.util.Hashtable;

/****************************************************************************************
 * Generator that dumps the persistence tree into the work directory and adds
 * the dumped files to the target.
 ****************************************************************************************/
public class GeneratorPersist extends GeneratorBase implements InfGenerator
{

    /****************************************************************************************
     * Dumps the persistence tree from the root, puts every file of the work
     * directory into the target bag and returns the dumped size.
     ****************************************************************************************/
    public int generate( Hashtable<Object,Object> target,
                                InfFilter    infFilter,
                                InfReporter  reporter,
                                int maxSize)
    throws DcmLifelineException
    {

        String msg = "   "+getGeneratorName()+" ...";
        reporter.println(msg);
        reporter.logln(msg);

        DumpUtil dump = new DumpUtil();

        String dumpDir = DumpUtil.getWorkDir();
        // The dump size is narrowed to int, so a dump over Integer.MAX_VALUE bytes gives a wrong
        // count.
        int theNumBytes = (int) dump.dumpTreeBranch("/", dumpDir);

        File dir = new File(dumpDir);
        if ( dir.isDirectory() ) {
            // listFiles can return null on an I/O error, which the loop guard allows for. Every
            // entry in the directory is added, including files left from earlier runs and
            // subdirectories, each as a key with an empty value.
            File [] files = dir.listFiles();

            for ( int i = 0; files != null && i < files.length; i++ )
                target.put(files[i], "");
        }
		msg = "   "+getGeneratorName()+" - create lifeline OK. size=" + theNumBytes;
		reporter.logln(msg);
		reporter.println(msg);
        // The returned size is the dump size, not the total size of the files added, and maxSize
        // is not checked here.
        return theNumBytes;
    }

    public GeneratorPersist()
    {
    }

   public GeneratorPersist(String _generator, boolean _enabled, InfGenerator.Category _cat)
   throws DcmLifelineException
   {
       super(_generator, _enabled, _cat);
   }

}
