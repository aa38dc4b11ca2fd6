/*
 * Builds a fixed root resource from an XML list of packages instead of watching directories. Each
 * child element of the root names a path in its text and may give a type attribute. Each becomes a
 * standard-origin project member, and nothing changes the members afterwards, so start has nothing
 * to do.
 */
package com.cisco.nm.resource.filesystem;

import com.cisco.nm.resource.Resource;
import com.cisco.nm.resource.ResourceContext;
import com.cisco.nm.util.StringUtilities;
import com.cisco.nm.util.XmlUtilities;

import java.io.File;
import java.net.URL;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class XMLRootDirectoryResource extends FileRootDirectoryResource {

    public XMLRootDirectoryResource(String jarCacheName,
            String jarCacheSuffix, String xmlFileName) {
        
        super(new ResourceContext(jarCacheName,jarCacheSuffix),null,"");
        
        logger.info("XDE XML package definition location: " + xmlFileName);
        
        Document xmlFile = null;
        try {
            String xmlFileContents = StringUtilities.stringFromFile(new File(xmlFileName));
            xmlFile = XmlUtilities.stringToDocumentWithException(xmlFileContents);
        } catch (Exception ex) {
            Resource.logger.error("Failed to read XML pacakge definition: " + xmlFileName,ex);
            // On a read or parse failure the root stays empty and the jar cache tidy thread is not
            // started.
            return;
        }
        
        Element rootElement = xmlFile.getDocumentElement();
        if (rootElement == null) {
            Resource.logger.error("Failed to read XML pacakge definition, no root element: " + xmlFileName);
            return;
        }

        for (Element resourceElement : XmlUtilities.getChildElements(rootElement)) {
            String fileName = XmlUtilities.getTextContent(resourceElement);
            String type = resourceElement.getAttribute("type");
            
            File childFile = new File(fileName);
            // A missing type attribute reads as an empty string, which becomes null so that the
            // type is derived from the file.
            Resource resource = new FileProjectDirectoryResource(getContext(),this,childFile,"ORIGIN_STD",type.isEmpty() ? null : type);
            addMember(resource);            
            
        }
        
        getContext().getJarCache().startTidyThread();
    }
    
    @Override
    public void dispose() {
        getContext().getJarCache().stopTidyThread();
    }

    @Override
    public void start() {
        
    }

    @Override
    public URL getURL() {
        return null;
    }

}
