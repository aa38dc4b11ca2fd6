/*
 * Walks every package in the repository depth first and sends each file to the transformer matched
 * to its name. The include and exclude settings and the copy option can change which transformer
 * is used, or leave none. The chosen transformer loads the file into an object and saves it under
 * the output directory. List mode only prints the type names.
 */
package com.cisco.nm.workflow.format;

import com.cisco.nm.resource.DirectoryResource;
import com.cisco.nm.resource.FileResource;
import com.cisco.nm.resource.Resource;
import com.cisco.nm.resource.format.transformers.CopyTransformer;
import com.cisco.nm.resource.format.transformers.Transformer;
import com.cisco.nm.workflow.client.XDEFactory;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * FormatUpdater rewrites the files of every package in the repository through the
 * transformer registered for their type, writing the results to the output directory.
 */
public class FormatUpdater {

    public void updateFormats(FormatUpdaterParams formatUpdaterParams) throws Exception {
        // In list mode, files are neither read nor written.
        if (formatUpdaterParams.isListTypesOnly()) {
            List<Transformer> transformers = XdeTransformerRegistry.getInstance().getTransformers();
            for (Transformer transformer : transformers) {
                System.out.println(transformer.getTypeName());
            }
            return;
        }

        for (com.cisco.nm.packages.Package pack : XDEFactory.getRepository().getPackages()) {
            processResource(formatUpdaterParams, pack, pack.getPackageResource());
        }
    }

    /**
     * Directories recurse into their members; resources that are neither directory nor file are
     * skipped.
     */
    private void processResource(FormatUpdaterParams formatUpdaterParams, com.cisco.nm.packages.Package pack, Resource resource) throws Exception {
        if (resource instanceof DirectoryResource) {
            DirectoryResource directoryResource = (DirectoryResource) resource;
            for (Resource child : directoryResource.getMembers()) {
                processResource(formatUpdaterParams, pack, child);
            }
        } else if (resource instanceof FileResource){
            processFile(formatUpdaterParams, pack, (FileResource)resource);
        }
    }

    /**
     * Exclude is applied first, then include, then the copy fallback. With only "xde" included and
     * copy on, a file matching the "par" transformer loses it at the include step and goes to a
     * CopyTransformer instead. An excluded type under copy mode is handed to a CopyTransformer as
     * well.
     */
    private void processFile(FormatUpdaterParams formatUpdaterParams, com.cisco.nm.packages.Package pack, FileResource resource) throws Exception {
        XdeTransformerRegistry transformerRegistry = XdeTransformerRegistry.getInstance();
        Transformer transformer = transformerRegistry.getTransformer(resource.getName());
        List<String> excludeTypes = formatUpdaterParams.getExcludeTypes();
        if (transformer != null) {
            if (excludeTypes != null && excludeTypes.contains(transformer.getTypeName())) {
                transformer = null;
            }
        }
        List<String> includeTypes = formatUpdaterParams.getIncludeTypes();
        if (transformer != null) {
            if (includeTypes != null && !includeTypes.contains(transformer.getTypeName())) {
                transformer = null;
            }
        }
        if (transformer == null && formatUpdaterParams.isCopyUnknown()) {
            transformer = new CopyTransformer();
        }
        if (transformer != null) {
            Object loadedObject = readObject(formatUpdaterParams, pack, resource, transformer);
            writeObject(formatUpdaterParams, pack, resource, transformer, loadedObject);
        }
    }

    /**
     * The input stream is closed even when loading throws, and errors while closing are ignored.
     */
    private Object readObject(FormatUpdaterParams formatUpdaterParams, com.cisco.nm.packages.Package pack, FileResource resource, Transformer transformer) throws FileNotFoundException, Exception {
        Object loadedObject;
        InputStream fileInputStream = resource.getContents();
        try {
            loadedObject = transformer.loadFromStream(pack, resource, fileInputStream);
        } finally {
            try {
                fileInputStream.close();
            } catch (IOException ioe) { }
        }
        // A null result raises an exception, which ends the whole run, because nothing in the call
        // chain catches it.
        if (loadedObject == null) {
            throw new Exception("Transformer returned null object");
        }
        if (formatUpdaterParams.isVerbose()) {
            System.out.println("Input: " + resource.getFullPath());
        }
        return loadedObject;
    }

    private void writeObject(FormatUpdaterParams formatUpdaterParams, com.cisco.nm.packages.Package pack, FileResource resource, Transformer transformer, Object loadedObject) throws Exception, FileNotFoundException {
        File outputDirectory = new File(formatUpdaterParams.getOutputDirectoryPath());
        // The file's full repository path is joined under the output directory, so the output
        // mirrors the repository layout.
        String relativePath = resource.getFullPath();
        File outputFile = new File(outputDirectory, relativePath);
        if (formatUpdaterParams.isVerbose()) {
            System.out.println("Output: " + outputFile.getAbsolutePath());
        }
        // Preview mode still prints the output path in verbose mode, but nothing is created or
        // written.
        if (!formatUpdaterParams.isPreviewOnly()) {
            // Missing parent directories are created first; the result of mkdirs is not checked.
            outputFile.getParentFile().mkdirs();
            FileOutputStream fileOutputStream = new FileOutputStream(outputFile);
            try {
                transformer.saveToStream(pack, resource, loadedObject, fileOutputStream);
            } finally {
                try {
                    fileOutputStream.close();
                } catch (IOException ioe) { }
            }
        }
    }

}
