/*
 * Root of one coverage run. It builds a package, folder, file and item tree from the listed
 * packages, then receives item-location callbacks while code executes. CoverageRunPackage fills
 * two lookup maps while building, which map location paths to file-location items and to files.
 * Each callback charges the time since the previous callback to the item hit before it, then marks
 * the new item as hit, so time lands on the item that was running. getReport prints the tree,
 * indenting each level by one more space.
 */
package com.cisco.nm.coverage;

import com.cisco.nm.location.ItemLocation;
import com.cisco.nm.location.ItemLocationCallback;
import com.cisco.nm.location.ItemLocationInformationProvider;
import com.cisco.nm.packages.PackageRepository;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class CoverageRun extends CoverageDetails implements ItemLocationCallback
{
   /**
    * Measures the wall-clock gap between successive itemLocation callbacks.
    */
   private CoverageRunTimer timer;
   /**
    * The item hit by the most recent known location; it receives the next time gap, and stays null
    * until a registered location is hit.
    */
   private CoverageRunFileLocationItem lastLocationItem;
   private String name;
   /**
    * A TreeMap keeps packages sorted by id, so the report lists them in id order.
    */
   private Map<String, CoverageRunPackage> packages;
   private Map<String, CoverageRunFileLocationItem> items;
   private Map<String, CoverageRunFile> files;

    //---------------------------------------------------------------------------
    public CoverageRun(String name)
    {
        super(null);
        timer = new CoverageRunTimer();
        packages = new TreeMap<String, CoverageRunPackage>();
        items = new HashMap<String, CoverageRunFileLocationItem>();
        files = new HashMap<String, CoverageRunFile>();
        // Runs created with the same name are told apart by the creation time appended here.
        this.name = name + " - " + (new Date().toString());
    }


    //---------------------------------------------------------------------------
    public void initialize(CoverageRunPackageInformation packageInformation, PackageRepository packageRepository, List<String> packageList)
    {
        // Package ids the repository does not know are skipped; a repeated id replaces the earlier
        // entry in the packages map.
        for (String pkgId : packageList)
        {
            com.cisco.nm.packages.Package pkg = packageRepository.getPackage(pkgId);
            if (pkg == null)
            {
                continue;
            }
            CoverageRunPackage runPkg = new CoverageRunPackage(this, pkgId);
            runPkg.initialize(packageInformation, pkg);
            packages.put(pkgId, runPkg);
        }
    }


    //---------------------------------------------------------------------------
    public String getName()
    {
        return name;
    }


    //---------------------------------------------------------------------------
    public Map<String, CoverageRunPackage> getPackages()
    {
        return packages;
    }


    //---------------------------------------------------------------------------
    void addItemLocation(CoverageRunFileLocationItem ci, String itemLocation)
    {
        // A later registration for the same location replaces the earlier item in this lookup.
        items.put(itemLocation, ci);
    }


    //---------------------------------------------------------------------------
    void addFileLocation(CoverageRunFile ci, String fileLocation)
    {
        files.put(fileLocation, ci);
    }


    //---------------------------------------------------------------------------
    public boolean itemLocation(ItemLocation itemLocation)
    {
        // The first callback only starts the timer and gets 0, so nothing is charged to any item.
        long timeDiff = timer.getTimeDifference();
        if (lastLocationItem != null)
        {
            lastLocationItem.addExecutionTime(timeDiff);
        }

        String path = itemLocation.getItemLocationPath();
        CoverageRunFileLocationItem cri = items.get(path);
        // An unregistered path leaves lastLocationItem unchanged, so the next gap is also charged
        // to the item hit before it.
        if (cri != null)
        {
            cri.setHitLocation();
            lastLocationItem = cri;
        }
        return false;
    }


    //---------------------------------------------------------------------------
    public void itemLocationWithInformation(ItemLocation location, ItemLocationInformationProvider information)
    {
    }


    //---------------------------------------------------------------------------
    public CoverageRunFile getFile(String locationId)
    {
        return files.get(locationId);
    }


    //---------------------------------------------------------------------------
    public String getReport()
    {
        StringBuilder report = new StringBuilder();
        report.append("XDE Coverage Report\n");
        report.append(this.getName()).append(" -- ").append(this.getPercentage()).append("\n");
        for (CoverageRunPackage runPkg : this.getPackages().values())
        {
            buildReport(report, runPkg, " ");
        }
        return report.toString();
    }


    //---------------------------------------------------------------------------
    private void buildReport(StringBuilder report, CoverageRunResource resource, String prefix)
    {
        // Files and folders each print one line; only folders recurse, with one more leading space
        // per level.
        report.append(prefix).append(resource.getFileName()).append(" -- ").append(resource.getPercentage()).append("\n");
        if (resource instanceof CoverageRunFolder)
        {
            CoverageRunFolder folder = (CoverageRunFolder)resource;
            for (CoverageRunResource child : folder.getChildren().values())
            {
                buildReport(report, child, prefix + " ");
            }
        }
    }
}
