/*
 * run resolves the given paths to test files, filters them by tags and starts an XftFilesRunner
 * whose callback logs each result. It returns 1 if any test failed, else 0. Subclasses supply the
 * package repository and the function runner. Output goes through the Output set with setOutput,
 * which must be called before run because every log line uses it. When coverage is requested, a
 * coverage run over all repository packages is registered as an item location callback, and its
 * report is logged at the end.
 */
package com.cisco.nm.util.unit;

import com.cisco.nm.coverage.CoverageRun;
import com.cisco.nm.coverage.CoverageRunPackageInformation;
import com.cisco.nm.coverage.CoverageStore;
import com.cisco.nm.expression.function.FunctionContext;
import com.cisco.nm.location.ItemLocationCallback;
import com.cisco.nm.packages.PackageRepository;
import com.cisco.nm.resource.DirectoryResource;
import com.cisco.nm.resource.FileResource;
import com.cisco.nm.resource.Resource;
import com.cisco.nm.runner.client.FunctionRunner;
import com.cisco.nm.util.unit.xft.XftDiffResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

public abstract class XftMainImpl {
	/**
	 * Set only through setOutput, and null until then.
	 */
	private Output logger;

	private XftFilesRunner runner;
	
	public static interface Output {
		void info(String x);
		void warn(String x);
		void error(String x);
	}
	
	public static class LoggerOutput implements Output {
		private Logger logger;
		
		public LoggerOutput(Logger logger) {
			this.logger = logger;
		}

		@Override
		public void warn(String output) {
			logger.warn(output);
		}

		@Override
		public void info(String output) {
			logger.info(output);
		}

		@Override
		public void error(String output) {
			logger.error(output);
		}		
	}

	/**
	 * Keeps a copy of every line in buffer, each followed by a newline, while still passing the
	 * line to the logger.
	 */
	public static class BufferOutput extends LoggerOutput {
		public StringBuilder buffer = new StringBuilder();
		
		public BufferOutput(Logger logger) {
			super(logger);
		}
		
		@Override
		public void warn(String output) {
			buffer.append(output).append("\n");
			super.warn(output);
		}

		@Override
		public void info(String output) {
			buffer.append(output).append("\n");
			super.info(output);
		}

		@Override
		public void error(String output) {
			buffer.append(output).append("\n");
			super.error(output);
		}
	}
	
	public void setOutput(Output output) {
		this.logger = output;
	}
	
	abstract public PackageRepository getRepository();
	
	abstract public FunctionRunner getFunctionRunner();
	
	/**
	 * Recurses through subdirectories and collects only files whose names end in .xft, in the
	 * order the directory lists its members.
	 */
	private void getDirectoryFiles(DirectoryResource directory, List<FileResource> result) {
		for (Resource child : directory.getMembers()) {
			if (child instanceof FileResource && child.getName().endsWith(".xft")) {
				result.add((FileResource) child);
			} else if (child instanceof DirectoryResource) {
				getDirectoryFiles((DirectoryResource) child, result);
			}
		}
	}
	
	/**
	 * Paths are looked up from the repository's resource root. A named file without the .xft
	 * suffix is skipped silently, while a missing path only logs a warning. A file named twice, or
	 * lying in two listed directories, is added twice.
	 */
	private List<FileResource> getFiles(List<String> directoryOrFiles) {
		List<FileResource> result = new ArrayList<FileResource>();
		
		for (String dorf : directoryOrFiles) {
			Resource resource = getRepository().getResourceRoot().getResourceByPath(dorf);
			if (resource != null) {
				if (resource instanceof DirectoryResource) {
					DirectoryResource directory = (DirectoryResource) resource;
					getDirectoryFiles(directory, result);
				} else if (resource instanceof FileResource && resource.getName().endsWith(".xft")) {
					result.add((FileResource) resource);
				}
			} else {
				logger.warn("Failed to find directory/file :" + dorf);
			}
		}
		
		return result;
	}
	
	public int run(CoverageRunPackageInformation coverageInformation, List<String> directoryOrFiles, boolean coverage, boolean multiThreaded, final boolean reportDuplicates, boolean debug, List<String> includedTags, List<String> excludedTags) {
		List<ItemLocationCallback> itemLocations = new ArrayList<ItemLocationCallback>();
		CoverageRun coverageRun = null;

		// Init code coverage
		if (coverage) {
			List<String> packageIds = new ArrayList<String>();
			for (com.cisco.nm.packages.Package pack : getRepository().getPackages()) {
				packageIds.add(pack.getPackageId());
			}
				
			// Coverage spans every package in the repository, not only the packages the selected
			// tests belong to.
			coverageRun = CoverageStore.getInstance().createNewCoverageRun("XftMain", coverageInformation, getRepository(), packageIds);      
			itemLocations.add(coverageRun);
		}
		
		// Maps each visited flow string to the first file that produced it; only the synchronized
		// testFinished writes to it.
		final HashMap<String, String> duplicateMap = new HashMap<String, String>();
		
		List<FileResource> files = getFiles(directoryOrFiles);
		List<XftFilesRunner.TestFileEntry> entries = XftFilesRunner.entriesFromFiles(files, includedTags, excludedTags);
		
		logger.info("--------------------------------");
		if (!includedTags.isEmpty())
			logger.info("Included tags: " + StringUtils.join(includedTags, ","));
		
		if (!excludedTags.isEmpty())
			logger.info("Excluded tags: " + StringUtils.join(excludedTags, ","));
		
		// The count line appears when included tags are given, or when excluded tags removed some
		// files. For example, 10 files with 2 excluded log "Of 10 test files, 8 had matching
		// tags".
		if (!includedTags.isEmpty() || (!excludedTags.isEmpty() && entries.size() != files.size())) {
			logger.info("Of " + files.size() + " test files, " + entries.size() + " had matching tags");
		}
		
		logger.info("Running " + entries.size() + " test files" + (coverage ? " (with coverage)" : "") + ".");
		logger.info("--------------------------------");
		

		
		// reportDuplicates is also passed as recordVisitedFlow, so flows are recorded only when
		// duplicates are to be reported.
		runner = new XftFilesRunner(new XftFilesRunnerCallback() {
			int failedCount = 0;
			int totalCount = 0;
			int passedCount = 0;
			
			@Override
			public void testStarted(FileResource file) {
			}

			@Override
			public synchronized void testFinished(FileResource file, XftDiffResult result, float time) {
				++totalCount;
				
				// A null result is logged as a failure, with NULL for both expected and actual.
				if (result != null && result.passed) {
					++passedCount;
					logger.info("PASSED (" + passedCount + "/" + totalCount + "): " + file.getFullPath());
				} else {
					++failedCount;
					
					logger.info("------------------------------------------------");
					logger.info("FAILED (" + failedCount + "/" + totalCount + "): " + file.getFullPath());
					logger.info("Expected:");
					logger.info(result == null ? "NULL" : result.getExpected());
					logger.info("Actual:");
					logger.info(result == null ? "NULL" : result.getActual());
			
				}
			
				if (reportDuplicates && result != null && result.visitedFlow != null) {
					// put returns the earlier file for the same flow, so a non-null value means
					// this test visited the same flow as an earlier test.
					if (duplicateMap.put(result.visitedFlow, file.getFullPath()) != null) {
						logger.info("**DUPLICATED**:" + file.getFullPath());
					}
				}
			}
		}, getRepository(), getFunctionRunner(), itemLocations, entries, new XftCanceler(), new XftFileRunner.XftRunListener() {
			
			@Override
			public void stopped() {				
			}
			
			@Override
			public void aboutToStart(FunctionContext context) {
				// do nothing
			}
		}, reportDuplicates, debug);
		
		// Blocks until every entry has run or the canceler reports cancellation.
		runner.run(multiThreaded);
		
		int passed = runner.getPasses();
		List<XftFilesRunner.TestFileEntry> failures = runner.getFailures();
	
		if (failures.size() > 0) {
			logger.error("ERROR: Some tests failed");
			
			for (XftFilesRunner.TestFileEntry failed : failures) {
				logger.error("  FAILED : " + failed.getFileResource().getFullPath());
			}
		}

		logger.info("Finished running " + entries.size() + " files, " + passed + " passes, " + failures.size() + " failures");
		
		if (coverage) {			
			// The report's line breaks are turned into CRLF before logging.
			logger.info(coverageRun.getReport().replace("\n", "\r\n"));
		}

		// When no files were found, failures is empty and the result is 0.
		return failures.size() > 0 ? 1 : 0;
	}

	/**
	 * Null until run has been called.
	 */
	public XftFilesRunner getXftFilesRunner() {
		return runner;
	}
	
}
