/*
 * A project resource backed by a file or directory, named by its file name without extension and
 * carrying an origin and a type. The type is the file's extension including the dot. For a name
 * with no extension, the type is derived from the natures listed in a .project XML file inside it.
 */
package com.cisco.nm.resource.filesystem;

import com.cisco.nm.resource.DirectoryResource;
import com.cisco.nm.resource.ResourceContext;
import com.cisco.nm.resource.ResourceProject;
import com.cisco.nm.util.StringUtilities;
import com.cisco.nm.util.XmlUtilities;

import java.io.File;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

public class FileProjectDirectoryResource extends FileDirectoryResource implements ResourceProject {
	private String origin;
	private String type;
	
	/**
	 * Same rule as the multi-root resource's names: cut at the last dot.
	 */
	private static String getName(File file) {
		int index = file.getName().lastIndexOf(".");
		if (index != -1) {
			return file.getName().substring(0,index);
		}
		else {
			return file.getName();
		}
	}
	
	/**
	 * E.g. pkg.xar gives .xar. Without an extension the type starts empty; an unreadable or
	 * malformed .project leaves it empty, and when several natures match, the last matching one
	 * decides.
	 */
	private static String getType(File file) {
		String type;
		
		int index = file.getName().lastIndexOf(".");
		if (index != -1) {
			type = file.getName().substring(index);
		}
		else {
			type = "";
			
            File dotProjectFile = new File(file, ".project");
            if (dotProjectFile.exists() && dotProjectFile.canRead() && dotProjectFile.isFile()) {
                Document dotProjectDoc = null;
                try {
                    String dotProjectString = StringUtilities.stringFromFile(dotProjectFile);
                    dotProjectDoc = XmlUtilities.stringToDocumentWithException(dotProjectString);
                } catch (Exception ex) {
                    // do nothing
                }
                
                if (dotProjectDoc != null) {
                    NodeList nodeList = dotProjectDoc.getElementsByTagName("nature");
                    for (int i=0; i < nodeList.getLength(); i++) {
                        String nature = XmlUtilities.getTextNodes(nodeList.item(i));
                        if (nature.equals("com.cisco.nm.palbuilder.palnature")) {
                            type = ".xpa";
                        }
                        else if (nature.equals("com.cisco.nm.workflowbuilder.xdenature")) {
                            type = ".xar";
                        }
                    }
                }
            }
		}
		
		return type;
	}
	
	public FileProjectDirectoryResource(ResourceContext context, DirectoryResource parent, File file, String origin) {
		this(context,parent,file,origin,getType(file));
	}
	
	public FileProjectDirectoryResource(ResourceContext context, DirectoryResource parent, File file, String origin, String type) {
		super(context,parent,file,getName(file));
		this.origin = origin;
		// A null type falls back to deriving it from the file, which the four-argument constructor
		// also does.
		this.type = type == null ? getType(file) : type;
	}
	
    public String getOrigin() {
        return origin;
    }
    
    public String getType() {
        return type;
    }
}
