/*
 * Builds the built-in package named "system", whose directory holds a single descriptor file with
 * no file behind it; the descriptor's bytes are generated from a PackageDescriptor for that name.
 * Callers add entries to the package through addSystemPackageEntry.
 */
package com.cisco.nm.packages.system;

import com.cisco.nm.packages.PackageEntry;
import com.cisco.nm.packages.PackageRepository;
import com.cisco.nm.packages.descriptor.PackageDescriptor;
import com.cisco.nm.resource.DirectoryResource;
import com.cisco.nm.resource.FileResource;
import com.cisco.nm.resource.NullDirectoryResource;
import com.cisco.nm.util.XmlUtilities;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.Charset;

import org.w3c.dom.Document;

public class SystemPackage extends com.cisco.nm.packages.Package {
    public static final String SYSTEM_PACKAGE_NAME = "system";
    public static final String SYSTEM_EXTENTSION_POINTS_NAME = "systemExtensionPoints.xep";

    public SystemPackage(PackageRepository packageRepository) {
        // The directory is built by a static method because it must exist before the superclass
        // constructor runs, when no instance exists yet.
        super(packageRepository, createDirectoryResource());
    }

    public void addSystemPackageEntry(PackageEntry systemPackageEntry) {
        addPackageEntry(systemPackageEntry);
    }

    private static DirectoryResource createDirectoryResource() {
        // The root directory has no parent, and its only member is the generated descriptor
        // resource.
        DirectoryResource result = new NullDirectoryResource(null, null, SYSTEM_PACKAGE_NAME);
        result.addMember(new SystemPackageDescriptorResource(result));
        return result;
    }

    private static class SystemPackageDescriptorResource extends FileResource {

        SystemPackageDescriptorResource(DirectoryResource parent) {
            super(null, parent, PackageDescriptor.PACKAGE_DESCRIPTOR_FILENAME);
        }

        /**
         * No URL exists for this descriptor, so it can only be read through getContents.
         */
        public URL getURL() {
            return null;
        }

        /**
         * Each call builds a new descriptor, pretty-prints its XML and returns a new UTF-8 byte
         * stream, so every reader gets its own stream starting at the first byte.
         */
        public InputStream getContents() {
            PackageDescriptor descriptor = new PackageDescriptor(SYSTEM_PACKAGE_NAME);
            Document document = descriptor.toXml();
            String string = XmlUtilities.prettyPrint(document);
            InputStream is = new ByteArrayInputStream(string.getBytes(Charset.forName("UTF-8")));
            return is;
        }
    }
}
