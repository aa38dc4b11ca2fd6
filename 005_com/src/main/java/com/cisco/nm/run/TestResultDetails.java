/*
 * Holds a test run's location, its file resources, and the tag lists used to include or exclude
 * tests. The constructor stores the given lists as they are and the getters return those same
 * references, so later changes to the lists show through.
 */
package com.cisco.nm.run;

import com.cisco.nm.resource.FileResource;

import java.util.List;

/**
 * Holds the details of a test run: its location, files and tag filters.
 */
public class TestResultDetails {
	private String testLocation;
	private List<FileResource> files;
	private List<String> includedTags;
	private List<String> excludedTags;

	public TestResultDetails(String testLocation, List<FileResource> files,
							 List<String> includedTags, List<String> excludedTags) {
		this.testLocation = testLocation;
		this.files = files;
		this.includedTags = includedTags;
		this.excludedTags = excludedTags;
	}

	public String getTestLocation() {
		return testLocation;
	}

	public List<FileResource> getFiles() {
		return files;
	}

	public List<String> getIncludedTags() {
        return includedTags;
    }

	public List<String> getExcludedTags() {
        return excludedTags;
    }
}
