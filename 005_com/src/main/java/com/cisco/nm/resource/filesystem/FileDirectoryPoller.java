/*
 * Watches one directory on a background thread and reports files added, removed or changed to one
 * listener. The files map holds the last confirmed stamp per name and is seeded at construction,
 * so files already present are not reported as added. Each poll reports vanished names at once,
 * while new or changed stamps wait in holdTimer until the same stamp repeats on the next poll. The
 * two-argument constructor starts the thread itself; the three-argument one needs a separate start
 * call.
 */
package com.cisco.nm.resource.filesystem;

import com.cisco.nm.resource.Resource;

import java.io.File;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class FileDirectoryPoller {
    public static final long POLLING_INTERVAL = 1000;
    private static int DISPOSE_WAIT_TIME = 50000;
    
	private File file;
    private FileDirectoryPollerListener listener;
	/**
	 * Name to last confirmed stamp; the constructor writes it before start, and after that only
	 * the poller thread does.
	 */
	private Map<String, String> files = new HashMap<String, String>();
    private Thread pollerThread;
    /**
     * Name to a stamp seen once but not yet confirmed; it is replaced while the stamp keeps moving
     * and removed once the stamp repeats.
     */
    private Map<String, String> holdTimer = new HashMap<String, String>();
    
	private volatile boolean running = false;

	public FileDirectoryPoller(FileDirectoryPollerListener listener, File file) {
		this(listener, file, file.listFiles());
		start();
	}
	
	/**
	 * Does not start the thread. A null array leaves the map empty, so every file found later
	 * counts as new.
	 */
	public FileDirectoryPoller(FileDirectoryPollerListener listener, File file, File files[]) {
		this.file = file;
		this.listener = listener;
		
		if (files != null) {
			for (int i = 0; i < files.length; i++) {
				String currentHash = constructHash(files[i]);
				this.files.put(files[i].getName(), currentHash);
			}
		}
	}
	
	public void start() {
		Resource.logger.info("Starting package change listener for directory: "+this.file.getAbsolutePath());
		running = true;
		pollerThread = new Thread(new Poller(),"XDE File Directory Poller Thread "+file.getName());
		pollerThread.start();
	}

	public File getFile() {
		return file;
	}
	
	/**
	 * The thread sees the cleared flag only after its current sleep, so the join usually ends
	 * within about one interval; an interrupt while waiting is dropped.
	 */
	public void stop() {
		synchronized (this) {
			if (running) {
				running = false;
				try {
					if (pollerThread != null) {
						pollerThread.join(DISPOSE_WAIT_TIME);
					}
				} 
				catch (InterruptedException ex) {}
			}
		}
	}
	
	private class Poller implements Runnable {
		
		public void run() {
			while (true) {
				try {
					Thread.sleep(POLLING_INTERVAL);
				}
				catch (InterruptedException ex) {}
				if (!running) {
					break;
				}
				
				try {
					File files[] = file.listFiles();
					if (files != null) {
						
                        // Find any removed files
                        Set<String> seenFiles = new HashSet<String>();
                        for (int i = 0; i < files.length; i++) {
                            File file = files[i];
                            seenFiles.add(file.getName());
                        }

                        // Iterates a copy because names are removed from the map inside this loop.
                        Set<String> keySet = new HashSet<String>();
                        keySet.addAll(FileDirectoryPoller.this.files.keySet());
                        
                        for (String fileName : keySet) {
                            if (!seenFiles.contains(fileName)) {
                                Resource.logger.info("Detected file removed from directory : " + fileName);
                                FileDirectoryPoller.this.files.remove(fileName);
                                holdTimer.remove(fileName);
                                // Removal is reported at once, and the File passed holds only the
                                // bare name, not the directory path.
                                listener.fileRemoved(FileDirectoryPoller.this,new File(fileName));
                            }
                        }
                        
                        // add new files
                        // and check for changes
                        for (int i = 0; i < files.length; i++) {
                            File file = files[i];
                            
                            String currentHash = constructHash(file);
                            
                            String lastHash = FileDirectoryPoller.this.files.get(file.getName());
                            // A first sighting only stores the stamp. E.g. Time(6)-Length(10),
                            // then Time(6)-Length(20), then Time(6)-Length(20) reports the file on
                            // the third poll.
                            if (lastHash == null) {
                                String holdHash = holdTimer.get(file.getName());
                                if (holdHash == null) {
                                    holdTimer.put(file.getName(), currentHash);
                                }
                                else if (holdHash.equals(currentHash)) {
                                    Resource.logger.info("Detected new file added to directory : " + file.getName() + " : " + currentHash);
        
                                    holdTimer.remove(file.getName());
                                    FileDirectoryPoller.this.files.put(file.getName(),currentHash);
                                    
                                    listener.fileAdded(FileDirectoryPoller.this,file);
                                }
                                else {
                                    holdTimer.put(file.getName(), currentHash);
                                }
                            }
                            else if (!lastHash.equals(currentHash)) {
                                String holdHash = holdTimer.get(file.getName());
                                if (holdHash == null) {
                                    holdTimer.put(file.getName(), currentHash);
                                }
                                else if (holdHash.equals(currentHash)) {
                                    Resource.logger.info("Detected file changed in directory : " + file.getName() + " : " + lastHash + "->" + currentHash);
            
                                    holdTimer.remove(file.getName());
                                    FileDirectoryPoller.this.files.put(file.getName(),currentHash);
                                    
                                    // A change is reported as a removal followed by an add of the
                                    // same file.
                                    listener.fileRemoved(FileDirectoryPoller.this,file);
                                    listener.fileAdded(FileDirectoryPoller.this,file);
                                }
                                else {
                                    holdTimer.put(file.getName(), currentHash);
                                }
                            }
                        }
                    }
					else {
						// Here file is the watched directory again; a missing or unreadable
						// directory is logged on each poll and both maps stay unchanged.
						Resource.logger.error("File directory poller failed to open directory "+file.getAbsolutePath());
					}
				}
				catch (Throwable th) {
				    Resource.logger.error("File directory poller thread error",th);
				}
			}
		}
	}
	
	/**
	 * Two stamps are equal only when both modification time and length match, e.g.
	 * Time(1000)-Length(42); an edit that keeps both the same is not seen.
	 */
	static String constructHash(File file) {
		return "Time("+file.lastModified()+")-Length("+file.length()+")";
	}
}
