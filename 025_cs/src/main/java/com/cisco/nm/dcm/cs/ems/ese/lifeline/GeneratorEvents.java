package com.cisco.nm.dcm.cs.ems.ese.lifeline;

import com.cisco.nm.dcm.cs.ems.ese.DiskWriter;
import com.cisco.nm.dcm.cs.ems.ese.EseMain;
import com.cisco.nm.dcm.cs.ems.ese.EseUtil;
import com.cisco.nm.dcm.cs.platform.lifeline.DcmLifelineException;
import com.cisco.nm.dcm.cs.platform.lifeline.GeneratorBase;
import com.cisco.nm.dcm.cs.platform.lifeline.InfFilter;
import com.cisco.nm.dcm.cs.platform.lifeline.InfGenerator;
import com.cisco.nm.dcm.cs.platform.lifeline.InfReporter;
import com.cisco.nm.dcm.cs.platform.lifeline.LifelineUtil;
import com.cisco.nm.dcm.cs.platform.util.Converter;
import com.cisco.nm.dcm.cs.platform.util.FileUtil;
import com.cisco.nm.dcm.cs.platform.util.StringUtil;

import java.io.File;
import java.util.Collections;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

/**
 * This Supports Events Lifeline collection
 * This is implemented to share the same behavior and interface as other
 * CONTENT LIFELINE GENERATORS.
 * This collect data from EVENT HUB
 * 
 */
public class GeneratorEvents extends GeneratorBase implements InfGenerator {

    static final String myId = "Event-lifeline";
    
    /**
     * Main entrance for events collection
     * 
     */
    @Override
	public int generate(Hashtable<Object, Object> target, InfFilter filter, 
    		InfReporter reporter, int maxSize) throws DcmLifelineException
    {
    	int theNumBytes = 0;
    	try {
            if (!EseUtil.getEseAttr().getHasDisk()) {
            	String msg = "   " + getGeneratorName() + " - the system does not have HDD for events";
            	reporter.logln(msg);
            	reporter.println(msg);
            	return 0;
            }
             
            reporter.print("   collecting from ems ...");
            reporter.logln("   collecting from ems ...");
            
            String eventsDir = EseUtil.getEventHubDir();
            if (EseUtil.traceLevel >= 2)
                EseUtil.sysout(myId, "generate() - eventsDir=" + eventsDir + ", maxSize=" + maxSize);

            String date = FileUtil.createDateFileNameBody(); // today's date
     
            // Each day gets whatever the earlier collection left, so today is served first and
            // yesterday only from the remainder.
            theNumBytes += collectEventsOfDate(date, target, maxSize - theNumBytes, reporter);
            
            // collect events of the previous day
            date = FileUtil.createDateFileNameBody(new Date(EseUtil.getFirstTimeOfTheDay(-1)));
           
            theNumBytes += collectEventsOfDate(date, target, maxSize - theNumBytes, reporter);
            
            reporter.println(" done");
            reporter.logln("   " + getGeneratorName() + " - create lifeline OK. size=" + theNumBytes);
            
    	}
    	catch(Throwable ex) {
        	// Any failure is reported and the bytes counted so far are still returned instead of
        	// propagating.
        	reporter.println("    failed - ex: " + ex.getMessage());
            reporter.logln("   " + getGeneratorName() + " - ex: " + Converter.stackTraceToString(ex, 400));
    	}
    	
    	return theNumBytes;
    }

    
    /**
     * Collect events (journal files and other node logs) of date
     * 
     * @param date - represents really the request day, not the last day
     * @param target - target HashTable for collected files
     * @return the numBytes for the request day
     *
     */
    protected int collectEventsOfDate(String date, Hashtable target,
    		int maxSize, InfReporter reporter) throws Exception
    {
        String eventsDir = EseUtil.getEventHubDir();
    	String hubDir = eventsDir + File.separator + date;
    	int theNumBytes = 0;
    	
        if (EseUtil.traceLevel >= 2)
            EseUtil.sysout(myId, "collectEventsOfDate() - date=" + date + ", hubDir=" + hubDir + ", maxSize=" + maxSize);
        
        // A grant this small is not worth splitting across journals and event types.
        if (maxSize <= 10) return 0;
        
    	// 1.Collect ems and its other logs:
        //   the number of journals and their share of the grant are limited here.
    	Vector vecFile = LifelineUtil.collectIncrementalFiles(
    			hubDir + File.separator + StringUtil.getLastStrPart(EseUtil.getDevlogDir(), File.separator),
                EseMain.getJournalPrefix(), EseMain.getJournalExtension(), 10); // allows max 10 journals
    	// The ems journals get at most one twentieth of the grant, e.g. maxSize 20000 gives them
    	// 2000 bytes, leaving the rest for the other event types.
    	vecFile = LifelineUtil.distributeRations(vecFile, maxSize/20);        	
    	
        theNumBytes += LifelineUtil.readAndAddToTarget(target, date, vecFile, true);

        if (EseUtil.traceLevel >= 2)
            EseUtil.sysout(myId, "collectEventsOfDate() - theNumBytes=" + theNumBytes + ", file grants for ems journal: " + vecFile);
    	
        // 2.Collect other events systems, all sub directories but the last one
        String[] allDir = DiskWriter.getEventSubDirectories();
        // The last entry of the event sub directories is left out; an empty array from
        // getEventSubDirectories makes this length -1 and throws.
        String[] eDir = new String[allDir.length-1];
        for (int v=0; v < eDir.length; v++)
        	eDir[v] = allDir[v];
            
        // we need put devlog to the last
        Vector vecEventTypes = Converter.objectArrayToVector(eDir);
        // Moving devlog to the end lets it receive any bytes the earlier types left unused.
        if (vecEventTypes.contains(EseUtil.getDevlogDir())) {
        	vecEventTypes.remove(EseUtil.getDevlogDir());
        	vecEventTypes.add(EseUtil.getDevlogDir());
        }
        	
        // Each type starts with an equal share of what the journals left, e.g. 9000 bytes over 3
        // types gives 3000 each; an empty type list divides by zero.
        int typeRation = (maxSize - theNumBytes) / vecEventTypes.size();
        int typeMax = typeRation;
        Hashtable<String, String> filter = new Hashtable<String, String>();
        for (int v=0; v < vecEventTypes.size(); v++) {
            int usedBytes = collectEventFiles(filter, hubDir, (String)vecEventTypes.get(v),
            		"." + date + ".", typeMax, reporter);
            theNumBytes += usedBytes;
            // Unused bytes carry forward: a type that used 1000 of 3000 leaves the next one 3000 +
            // 2000 = 5000, while an overrun is not taken back from later types.
            typeMax = typeRation + (typeMax > usedBytes ? (typeMax - usedBytes):0);  // balance the difference
        }
    	
        // The filter maps file paths to byte counts and is stored under the hub directory, so the
        // reader copies only those files and sizes.
        target.put(new File(hubDir), filter);
        
        if (EseUtil.traceLevel >= 2)
            EseUtil.sysout(myId, "collectEventsOfDate() - vecEventTypes=" + vecEventTypes + ", theNumBytes=" + theNumBytes +
                    ",\n filter=" + filter + "\n");
        
        return theNumBytes;
    }
    

    
    /** 
     * Collect event files from the event directory, within ration grant
     * Note that the distribute of ration for each file is not considered here, because it will be
     * done at real read point
     * 
     *     hubDir        - directory contains event files
     *     eDir          - event sub directory
     *     middle        - must contain this substring
     *     ration        - grant we can use
     *         
     */
    int collectEventFiles(Hashtable<String, String> filter, String hubDir, String eDir, 
    		String middle, int ration, InfReporter reporter)
    {
        if (EseUtil.traceLevel >= 2)
            EseUtil.sysout(myId, "collectEventFiles() - dir=" + hubDir + File.separator + eDir + ", middle=" + 
                 middle + ", ration=" + ration);

        File dir = new File(hubDir + File.separator + eDir);
        if (!dir.isDirectory())
            return 0;
            
        File[] files = dir.listFiles();
        if (files == null || (files != null && files.length < 1))
            return 0;
        
        // Filter the ones we want, we are interested MAIN EVENTS only, 
        //   so we make it simple here.
        Vector<String> vecValid = new Vector<String>();
        vecValid.add("dal");
        vecValid.add("main");
        vecValid.add("system");
        if (EseUtil.traceLevel >= 2)
            EseUtil.sysout(myId, "collectEventFiles() - vecValid=" + vecValid);

        Hashtable<String, File> validFiles = new Hashtable<String, File>();
        Vector<String> vecStamp = new Vector<String>(); // to hold string represents time stamp
        Vector<String> vecNodes = new Vector<String>();
        for (int v=0; v < files.length; v++) {
        	// The length is cast to int, so files of 2 GB or more may look empty or negative and
        	// be skipped.
        	if ((int)files[v].length() < 1) continue; // skip empty files
        	
            String fname = StringUtil.getLastStrPart(files[v].getAbsolutePath(), File.separator);
            
            if (fname.indexOf(middle) < 0)
                continue;
            
            // The text before the first dot names the node; only dal, main and system files are
            // taken.
            String vssCps = StringUtil.getFirstStrPart(fname, ".");
            if (!vecValid.contains(vssCps))
                continue;
            
            // check the suffix 
            if (fname.endsWith(".txt") || fname.endsWith(".cisco")) {
                // Files are keyed by modification time followed by the file name, so files with
                // the same timestamp keep separate entries in validFiles and vecStamp.
                String stamp = "" + files[v].lastModified() + " " + fname;
                vecStamp.add(stamp);
                validFiles.put(stamp, files[v]);
                if (!vecNodes.contains(vssCps))
                    vecNodes.add(vssCps);
            }
        }
        
        if (EseUtil.traceLevel >= 2)
            EseUtil.sysout(myId, "collectEventFiles() - vecNodes=" + vecNodes + "\nvecStamp=" + vecStamp);
        
        if (vecStamp.size() < 1)
            return 0;
    	
        // Stamps are decimal strings, so this string sort matches time order only while they have
        // the same digit count.
        Collections.sort(vecStamp);

        int bytesUsed = 0;
        // Each round takes the newest remaining file of every node; keeping a margin of one byte
        // per node gives every file a non-zero share.
        while (bytesUsed <= ration - vecNodes.size() && 
        		vecStamp.size() > 0)
        {
        	
        Vector<LifelineUtil.FileSize> vec = new Vector<LifelineUtil.FileSize>();
        for (int tt=0; tt < vecNodes.size(); tt++) {
            // we like the newest remaining file from EVERY NODE
            String nodeName = vecNodes.get(tt) + ".";
            // Scanning from the end picks the newest stamp first, and removing it lets the next
            // round reach the next older file of that node.
            for (int v=vecStamp.size()-1; v >= 0; v--) {
                File file = validFiles.get(vecStamp.get(v));
                String fname = StringUtil.getLastStrPart(file.getAbsolutePath(), File.separator);

                if (!fname.startsWith(nodeName))
                    continue;
            	
                LifelineUtil.FileSize fInfo = new LifelineUtil.FileSize();
                fInfo.name = file.getAbsolutePath();
                fInfo.size = (int)file.length();
                vec.add(fInfo);
                vecStamp.remove(v);
                break;
            }
        }
        
        if (EseUtil.traceLevel >= 2)
            EseUtil.sysout(myId, "collectEventFiles() -a vec=" + vec);
        
        // No node had a file left, so stop rather than loop without progress.
        if (vec.size() < 1) {
            reporter.logln("    - vec.size=0!");
        	break;       	
        }
        
        // sort with size from small to large
    	for (int i=0; i < vec.size(); i++) {
    		LifelineUtil.FileSize iInfo = vec.get(i);
    		for (int j=i+1; j < vec.size(); j++) {
    			LifelineUtil.FileSize jInfo = vec.get(j);
    			if (jInfo.size < iInfo.size) {
    				String name = iInfo.name;
    				int size = iInfo.size;
    				
    				iInfo.name = jInfo.name;
    				iInfo.size = jInfo.size;
    				
    				jInfo.name = name;
    				jInfo.size = size;
    			}
    		}
    	}
        
        if (EseUtil.traceLevel >= 2)
            EseUtil.sysout(myId, "collectEventFiles() -b vec=" + vec);
    	
    	// distribute the remaining ration among the files,
        //   passing unused bytes on to the next file
    	int nodeRation = (ration - bytesUsed) / vec.size();
    	int nodeMax = nodeRation;
    	for (int v=0; v < vec.size(); v++) {
    		
            LifelineUtil.FileSize fInfo = vec.get(v);
            if (fInfo.size > nodeMax)
            	fInfo.size = nodeMax;
            
            // note the total ration for events might not be
            // all used, so we just go and use
            filter.put(fInfo.name,"" + fInfo.size);
            bytesUsed += fInfo.size;
            
            nodeMax = nodeRation + (nodeMax - fInfo.size);  // balance the difference
            // Once the carried share is used up, the remaining larger files of this round are not
            // listed.
            if (nodeMax < 1) break;
    	}
    	
        }
        
        return bytesUsed;
    }
    
    
    
 	public GeneratorEvents()
	{
		setGeneratorName(InfGenerator.Generator.Events.name());
	}
}
