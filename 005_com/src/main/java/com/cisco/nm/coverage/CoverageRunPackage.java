/*
 * Top folder for one package. It hands each function registry set of the package to the
 * package-information strategy. That strategy calls back addFile and addItemLocation, which build
 * the tree and register files and items in the owning run's lookup maps.
 */
package com.cisco.nm.coverage;

import com.cisco.nm.expression.function.FunctionRegistrySet;

public class CoverageRunPackage extends CoverageRunFolder
{
    /**
     * Kept typed as CoverageRun so files and items can be registered in the run's lookup maps.
     */
    private CoverageRun parent;


    //---------------------------------------------------------------------------
    CoverageRunPackage(CoverageRun run, String packageId)
    {
        super(run, packageId);
        this.parent = run;
    }

        
    //---------------------------------------------------------------------------
    void initialize(CoverageRunPackageInformation packageInformation, com.cisco.nm.packages.Package pkg)
    {
        for (FunctionRegistrySet functionRegistrySet : pkg.getFunctionSets())
        {
            packageInformation.processRegistrySet(this, functionRegistrySet);
        }
    }


    //---------------------------------------------------------------------------
    public CoverageRunFile addFile(CoverageRunFolder current, String locationId, String path)
    {
        // The first path segment becomes a folder. For "a/b/c.x" the folder is "a" and the rest is
        // "b/c.x", so recursion reuses or creates "a", then "b", and adds "c.x" under "b". A child
        // with that name that is not a folder is replaced by a new folder.
        if (path.contains("/"))
        {
            String folder = path.replaceFirst("/.*", "");
            path = path.replaceFirst("^[^/]+/", "");
            CoverageRunFolder crf = null;
            CoverageRunResource c = current.getChildren().get(folder);
            if (c instanceof CoverageRunFolder)
            {
                crf = (CoverageRunFolder) c;
            }
            else
            {
                crf = new CoverageRunFolder(current, folder);
                current.addChild(folder, crf);
            }
            return addFile(crf, locationId, path);
        }
        else
        {
            // The remaining path has no slash, so it is the file name; the file is looked up in
            // the run by its full locationId, not by this name.
            CoverageRunFile crf = new CoverageRunFile(current, locationId, path);
            current.addChild(path, crf);
            parent.addFileLocation(crf, locationId);
            return crf;
        }
    }


    //---------------------------------------------------------------------------
    public void addItemLocation(CoverageRunFile file, String itemLocation)
    {
        CoverageRunFileLocationItem ci = file.addItemLocation(itemLocation);
        parent.addItemLocation(ci, itemLocation);
    }
}
