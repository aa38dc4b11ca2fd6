package com.cisco.nm.resource.filesystem;

import com.cisco.nm.resource.DirectoryResource;
import com.cisco.nm.resource.Resource;
import com.cisco.nm.resource.ResourceContext;
import com.cisco.nm.resource.TypeManager;
import com.cisco.nm.resource.jar.JarTopDirectoryResource;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * A resource that represents a file system directory and optionally any children files/sub directories.
 *
 */
public class FileDirectoryResource extends DirectoryResource {
	
	private File file = null;
	
	/**
	 * The root, with no parent, gets an empty name; children are named after their file.
	 */
	public FileDirectoryResource(ResourceContext context, DirectoryResource parent, File file) {
		this(context, parent, file, parent == null ? "" : file.getName());
	}
	
	public FileDirectoryResource(ResourceContext context, DirectoryResource parent, File file, String name) {
		super(context, parent, name);
		this.file = file;
		
		// Members are built recursively from the directory contents when the object is
		// constructed.
		File files[] = file.listFiles();
		if (files != null) {
			for (int i = 0; i < files.length; i++) {
				addFileResource(files[i]);
			}
		}
		else {
			if (!file.exists()) {
				logger.warn("Resource does not exist: "+file.getAbsolutePath());
			}
			else if (!file.isDirectory()) {
				logger.warn("Resource is not a directory : "+file.getAbsolutePath());
			}
		}
	}

	/**
	 * Does nothing if a member with this name already exists, so repeated add events do not
	 * duplicate members.
	 */
	public void addFileResource(File newFile) {
		Resource resource = getResourceByName(newFile.getName());
		if (resource != null) {
			return;
		}
		
		if (!newFile.isDirectory()) {
			// Jar archives are represented as directory resources so that their contents can be
			// browsed.
			if (TypeManager.isJarArchive(newFile.getName())) {
				resource = new JarTopDirectoryResource(getContext(),this,newFile.getName(),newFile);
				addMember(resource);
			}
			else {
				resource = new FileFileResource(getContext(),this,newFile);
				addMember(resource);
			}
		}
		else {
			if (isIgnoredDirectory(newFile.getName())) {
				return;
			}
			
            resource = new FileDirectoryResource(getContext(),this,newFile);        
			addMember(resource);
		}
	}
	
	public void removeFileResource(File oldFile) {
		Resource resource = getResourceByName(oldFile.getName());
		if (resource != null) {
			removeMember(resource);
		}
	}
	
	public URL getURL() {
		URL url = null;
		try {
			url = file.toURI().toURL();
			// The trailing slash makes the URL mark a directory, which matters when resolving
			// relative URLs against it.
			if (url != null && file.isDirectory()) { // add a trailing "/" to indicate DIR
				url = new URL(url.getProtocol(), url.getHost(), url.getPort(), url.getFile()+"/");
			}
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
		return url;
	}
}
