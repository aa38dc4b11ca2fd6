/*
 * Loads and saves package descriptors. It matches only the exact filename packageDescriptor.xml,
 * replacing the inherited suffix rule. Loading builds a PackageDescriptor from the stream using
 * the package and the resource's package-relative path, and saving has the descriptor write itself
 * out.
 */
package com.cisco.nm.resource.format.transformers;

import com.cisco.nm.packages.Package;
import com.cisco.nm.packages.descriptor.PackageDescriptor;
import com.cisco.nm.resource.Resource;

import java.io.InputStream;
import java.io.OutputStream;

public class PackageDescriptorTransformer extends Transformer {

    public PackageDescriptorTransformer() {
        super("pkgDesc");
    }

    @Override
    public boolean matchesFilename(String filename) {
        // The match is exact and case-sensitive, so a name carrying a directory prefix, or one
        // ending in ".pkgDesc", does not match.
        return filename.equals("packageDescriptor.xml");
    }

    @Override
    public Object loadFromStream(Package pack, Resource resource, InputStream inStream) throws Exception {
        PackageDescriptor packageDescriptor = new PackageDescriptor();
        
        packageDescriptor.load(pack, resource.getPackageRelativePath(), inStream);
        
        return packageDescriptor;
    }

    @Override
    public void saveToStream(Package pack, Resource resource, Object loadedObject, OutputStream outputStream) throws Exception {
        // loadedObject must be the PackageDescriptor that loadFromStream produced, or the cast
        // throws.
        PackageDescriptor packageDescriptor = (PackageDescriptor)loadedObject;
        
        packageDescriptor.save(outputStream);
    }
}
