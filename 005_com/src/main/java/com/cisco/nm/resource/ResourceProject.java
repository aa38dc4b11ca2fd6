package com.cisco.nm.resource;

/**
 * The ResourceProject is a marker interface for a DirectoryResource that is a Project.
 */
public interface ResourceProject {
	
}
