/*
 * Runs a list of test file entries on worker threads and counts passes and failures. Each worker
 * takes an entry from the front of a shared queue and moves it into a running list. It then runs
 * the test, or turns the entry's load error into a failing result, reports start and finish to the
 * callback, and records the outcome. The queue object is the lock for the queue, the running list,
 * the failure list and the pass count. The thread that calls run blocks until both the queue and
 * the running list are empty, or until the canceler reports cancellation.
 */
package com.cisco.nm.util.unit;

import com.cisco.nm.location.ItemLocationCallback;
import com.cisco.nm.packages.PackageRepository;
import com.cisco.nm.resource.FileResource;
import com.cisco.nm.resource.Resource;
import com.cisco.nm.runner.client.FunctionRunner;
import com.cisco.nm.util.unit.xft.XftDiffResult;
import com.cisco.nm.util.unit.xft.XftExceptionDiffResult;
import com.cisco.nm.util.unit.xft.XftFile;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

public class XftFilesRunner {

	/**
	 * Pairs a file with either its loaded test or the exception thrown while reading or loading
	 * it; entriesFromFiles sets exactly one of the two.
	 */
	public static class TestFileEntry {
		private FileResource fileResource;
		private XftFile xftFile;
		private Exception loadException;
		
		public FileResource getFileResource() {
			return fileResource;
		}
		
		@Override
		public String toString() {
			return fileResource.getFullPath();
		}
	}
	
	/**
	 * Count of passed tests; it changes only while the filesToRun lock is held, and that lock also
	 * guards filesRunning and failures.
	 */
	private int passes = 0;
	private LinkedList<TestFileEntry> filesToRun;
	/**
	 * Entries taken by a worker but not yet recorded; run keeps waiting while this list is
	 * non-empty, so it does not return before the last results are in.
	 */
	private LinkedList<TestFileEntry> filesRunning = new LinkedList<TestFileEntry>();
	private LinkedList<TestFileEntry> failures = new LinkedList<TestFileEntry>();
	private XftRunnable runnable = new XftRunnable();
	private PackageRepository packageRepository;
	private FunctionRunner functionRunner; 
	private List<ItemLocationCallback> itemLocations;
	private XftCanceler canceler;
	private XftFileRunner.XftRunListener runListener;
	private XftFilesRunnerCallback callback;
	private boolean debugging;
	private boolean recordVisitedFlow;
	
	public XftFilesRunner(XftFilesRunnerCallback callback, PackageRepository packageRepository, FunctionRunner functionRunner, List<ItemLocationCallback> itemLocations, List<TestFileEntry> files, XftCanceler canceler, XftFileRunner.XftRunListener runListener, boolean recordVisitedFlow, boolean debugging) {
		// The list is copied, so the workers' removals do not touch the caller's list.
		this.filesToRun = new LinkedList<TestFileEntry>(files);
		this.functionRunner = functionRunner;
		this.packageRepository = packageRepository;
		this.itemLocations = itemLocations;
		this.recordVisitedFlow = recordVisitedFlow;
		this.canceler = canceler;
		this.runListener = runListener;
		this.callback = callback;
		this.debugging = debugging;
	}
	
	public void run(boolean multiThreaded) {
		// One processor is left for the calling thread. For example, 8 processors and 3 files give
		// min(7, 3) = 3 threads, and a single processor gives 0, which the clamp below raises to
		// 1.
		int threads = multiThreaded ? Runtime.getRuntime().availableProcessors() - 1 : 1;
		threads = Math.max(1, Math.min(threads, filesToRun.size()));
		// No threads start for an empty list, and the loop below then returns at once.
		if (!filesToRun.isEmpty()) {
			for (int ii = 0; ii < threads; ++ii) {
				Thread thread = new Thread(runnable, "XftRunnerThread : " + ii);
				thread.start();
			}
		}

		
		while (true) {
			synchronized(filesToRun) {
				if (canceler.isCanceled() || (filesToRun.isEmpty() && filesRunning.isEmpty()))
					return;
					
				try {
					// Workers notify only when they find the queue empty, so the 500 ms timeout
					// makes this loop recheck cancellation and the running list even when no
					// notify arrives.
					filesToRun.wait(500);
				} catch(InterruptedException ex) {}				
			}
		}
	}
	
	
	public int getPasses() {
		return passes;
	}
	
	public List<TestFileEntry> getFailures() {
		return failures;
	}
	
	/**
	 * A file whose load fails is kept whatever its tags, so that it is reported as a failure; a
	 * loaded file is kept only when its tags pass the include and exclude lists.
	 */
	public static List<TestFileEntry> entriesFromFiles(List<FileResource> files, List<String> includedTags, List<String> excludedTags) {
		List<TestFileEntry> entries = new ArrayList<TestFileEntry>();

		for (FileResource file : files) {
			TestFileEntry entry = new TestFileEntry();
			entry.fileResource = file;
			InputStream is = null;
			try {
				try {
					is = file.getContents();
					XftFile xftFile = new XftFile();
					xftFile.load(is);
					entry.xftFile = xftFile;

				} catch(Exception e) {
					entry.loadException = e;
				}
			} finally {
				try {
					if (is != null)
						is.close();
				} catch(IOException ioe) {}				
			}
			if (entry.xftFile != null) {				
				if (shouldRunBasedOnTags(entry.xftFile, includedTags, excludedTags)) {
					entries.add(entry);
				}
			} else
				entries.add(entry);
		}
		
		// Workers remove entries from the front, so sorting by full path makes them pick up files
		// in alphabetical order.
		Collections.sort(entries, new Comparator<TestFileEntry>() {

			@Override
			public int compare(TestFileEntry o1, TestFileEntry o2) {
				return o1.fileResource.getFullPath().compareTo(o2.fileResource.getFullPath());
			}			
		});
		
		return entries;
	}

	public static boolean shouldRunBasedOnTags(XftFile xftFile, List<String> includedTags, List<String> excludedTags) {
		List<String> tags = xftFile.getXftOptions().getTags();
		
		boolean includedTagsIsEmpty = includedTags.isEmpty();
		boolean excludedTagsIsEmpty = excludedTags.isEmpty();

		// removeAll returns true when it removed at least one element, that is, when the test's
		// tags share a value with the list. For example, tags [a, b] with included [b] give true
		// and with excluded [c] give false, so the file runs.
		boolean testTagsContainsIncluded = new LinkedList<String>(tags).removeAll(includedTags);
		boolean testTagsContainsExcluded = new LinkedList<String>(tags).removeAll(excludedTags);
		return (includedTagsIsEmpty || testTagsContainsIncluded) && (excludedTagsIsEmpty || !testTagsContainsExcluded); 
	}
	
	public class XftRunnable implements Runnable {

		@Override
		public void run() {
			while (true) {
				TestFileEntry testFileEntry = null;
				
				synchronized(filesToRun) {
					// The exiting worker wakes the waiting run call, so it can recheck its end
					// condition without waiting for the full timeout.
					if (filesToRun.isEmpty() || canceler.isCanceled()) {
						filesToRun.notify();
						return;
					}
					testFileEntry = filesToRun.removeFirst();
					filesRunning.add(testFileEntry);						
				}

				
				// A load failure is reported with zero time and recorded as a failure without
				// running anything.
				if (testFileEntry.xftFile == null) {
					callback.testStarted(testFileEntry.fileResource);
					
					// Some exceptions carry no message, so the exception's class name is used
					// instead.
					String message = testFileEntry.loadException.getMessage();
					if (message == null)
						message = testFileEntry.loadException.getClass().getCanonicalName();
					XftExceptionDiffResult result = new XftExceptionDiffResult(null, "Failed to load test: " + message, testFileEntry.loadException);
				
					callback.testFinished(testFileEntry.fileResource, result, 0f);
					
					synchronized(filesToRun) {
						failures.add(testFileEntry);
						filesRunning.remove(testFileEntry);
					}
				} else {
					callback.testStarted(testFileEntry.fileResource);
					
					long startTime = System.currentTimeMillis();				
					XftDiffResult result = runTest(testFileEntry.fileResource, testFileEntry.xftFile);
					long endTime = System.currentTimeMillis();
					
					// Elapsed wall-clock milliseconds are converted to seconds; for example, 1250
					// ms gives 1.25.
					float totalTime = ((float)(endTime - startTime)) / 1000f;
					callback.testFinished(testFileEntry.fileResource, result, totalTime);
					
					synchronized(filesToRun) {
						if (result.passed)
							++passes;
						else
							failures.add(testFileEntry);	
						
						filesRunning.remove(testFileEntry);
					}
				}
			}
		}

		XftDiffResult runTest(FileResource file, XftFile xftFile) {
			XftDiffResult result = null;
			
			try {
				String packageID = xftFile.getPackageId();
				// An empty package id means the test names no package, so the id comes from the
				// repository package that owns the file's top-level resource.
				if (packageID.isEmpty()) {
					// Walk up to the resource directly below the repository root
					Resource root;
					for (root = file; root.getParent().getParent() != null; root = root.getParent()) {}

					com.cisco.nm.packages.Package pack = packageRepository.getPackage(root);					
					packageID = pack.getPackageId();
				}

				result = XftFileRunner.runFile(functionRunner, packageRepository, packageID, xftFile, debugging, itemLocations, recordVisitedFlow, canceler, runListener);
				
			} catch (Exception ex) {
				// Any exception, including a failed package lookup, becomes a result that carries
				// the exception, so the worker gets a result instead of the exception.
				result = new XftExceptionDiffResult(null, "Failed to run test : " + ex.getClass().getCanonicalName(), ex);
			}

			return result;
		}
	}
}
