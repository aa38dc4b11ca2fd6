package com.cisco.nm.packages;

import com.cisco.nm.expression.function.FunctionRegistrySet;
import com.cisco.nm.resource.Resource;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

/**
 * This class holds an optimized map of package entries relative
 * to their package relative path.
 * <P>
 * Each entry in this map is exists once in the map. There can still duplicate
 * resources that can collide with each other.
 */
public class PackageEntryMap {
  /**
   * The map of package entries the key is equal to the resource's name
   */
  private TreeMap<String, Object> packageEntries = new TreeMap<String, Object>();

  /**
   * Constructor
   */
  public PackageEntryMap() {
  }

  /**
   * This will add a package entry. If the package entry resources package resource path
   * already exists it will be replaced
   * @param packageEntry The package entry to add
   */
  public void add(PackageEntry packageEntry) {
    synchronized (packageEntries) {
      Resource resource = packageEntry.getResource();
      // internalRemove drops any entry with the same package relative path first, so adding twice
      // replaces rather than duplicates; what it returns is whatever still shares the name.
      Object packageEntryObject = internalRemove(resource);
      if (packageEntryObject == null) {
        // Each name maps to either a single PackageEntry or a List of them; a list is only made
        // once a second entry shares the name.
        packageEntries.put(resource.getName(), packageEntry);
      } else if (packageEntryObject instanceof PackageEntry) {
        List<PackageEntry> entries = new ArrayList<PackageEntry>(2);
        entries.add((PackageEntry)packageEntryObject);
        entries.add(packageEntry);
        packageEntries.put(resource.getName(), entries);
      } else {
        // The list is still in the map under this name, so adding to it needs no put.
        List<PackageEntry> entries = (List<PackageEntry>)packageEntryObject; 
        entries.add(packageEntry);
      }
    }
  }

  /**
   * Remove a package entry
   * @param packageEntry the entry to remove 
   */
  public void remove(PackageEntry packageEntry) {
    // This takes the map lock inside internalRemove, and any other entries that share the name
    // stay in place.
    Resource resource = packageEntry.getResource();
    internalRemove(resource);
  }
  
  /**
   * Check if this map is empty
   * @return flag indicating whether the map is empty.
   */
  public boolean isEmpty() {
    synchronized (packageEntries) {
      return packageEntries.isEmpty();
    }
  }

  /**
   * Clear the map of any entries.
   */
  public void clear() {
    synchronized (packageEntries) {
      packageEntries.clear();
    }
  }

  /**
   * Remove the entry matching the resource's package relative path and return
   * the object left under the resource's name, or null if nothing is left
   */
  private Object internalRemove(Resource resource) {
    synchronized (packageEntries) {
      // The value is taken out and put back unless the match is removed, so every path below must
      // restore it or return null.
      Object packageEntryObject = packageEntries.remove(resource.getName());
      if (packageEntryObject == null) {
        return null;
      } else if (packageEntryObject instanceof PackageEntry) {
        PackageEntry packageEntry = (PackageEntry)packageEntryObject;
        if (packageEntry.getResource().getPackageRelativePath().equals(resource.getPackageRelativePath())) {
          // The single entry matched, so it stays removed and nothing is left under the name.
          return null;
        } else {
          // The name matches but the path differs, so this is another resource and it goes back
          // unchanged.
          packageEntries.put(resource.getName(), packageEntryObject);
          // Indicate that nothing removed
          return packageEntryObject; 
        }
      } else {
        List<PackageEntry> entries = (List<PackageEntry>)packageEntryObject;
        for (Iterator<PackageEntry> i = entries.iterator(); i.hasNext(); ) {
          PackageEntry packageEntry = i.next();
          if (packageEntry.getResource().getPackageRelativePath().equals(resource.getPackageRelativePath())) {
            // A list is never left holding only one entry, so this case is only reached if a list
            // is made elsewhere; the whole name is dropped.
            if (entries.size() == 1) {
              // The object only contains the value being removed so remove the entire thing
              return null; 
            } else {
              i.remove();
              // For example, [a, b] minus a leaves [b], and that is stored as a bare entry so a
              // single-element list never lingers.
              if (entries.size() == 1) {
                PackageEntry firstEntry = entries.get(0);
                packageEntries.put(resource.getName(), firstEntry);
                // The entry that will remain if this call succeeds.
                return firstEntry; 
              } else {
                packageEntries.put(resource.getName(), packageEntryObject);
                return packageEntryObject; 
              }
            }
          }
        }
        // No path matched in the list, so it is restored untouched.
        packageEntries.put(resource.getName(), packageEntryObject);
        // Indicate that nothing removed
        return packageEntryObject; 
      }
    }    
  }

  /**
   * Get the package entry relative to the given resource.
   * These must be the resources relative to the {@link Resource#getPackageRelativePath()}
   * @param resource the resource to find in the map
   * @return the package entry for the given resource if it exists, else null
   */
  public PackageEntry get(Resource resource) {
    synchronized (packageEntries) {
      // The lookup is by name first, and then the package relative path picks among entries that
      // share that name.
      Object packageEntryObject = packageEntries.get(resource.getName());
      if (packageEntryObject == null) {
        return null;
      } else if (packageEntryObject instanceof PackageEntry) {
        PackageEntry packageEntry = (PackageEntry)packageEntryObject;
        if (packageEntry.getResource().getPackageRelativePath().equals(resource.getPackageRelativePath())) {
          return packageEntry;
        } else {
          return null;
        }
      } else {
        List<PackageEntry> entries = (List<PackageEntry>)packageEntryObject;
        for (Iterator<PackageEntry> i = entries.iterator(); i.hasNext(); ) {
          PackageEntry packageEntry = i.next();
          if (packageEntry.getResource().getPackageRelativePath().equals(resource.getPackageRelativePath())) {
            return packageEntry;
          }
        }
      }
    }
    return null;
  }

  /**
   * Add all entries to the given list, throughout this {@link PackageEntryMap}
   * @param result the list of all package entries
   */
  public void addAll(List<PackageEntry> result) {
    synchronized (packageEntries) {
      for (Iterator<Object> i = packageEntries.values().iterator(); i.hasNext(); ) {
        Object packageEntryObject = i.next();
        if (packageEntryObject instanceof PackageEntry) {
          result.add((PackageEntry)packageEntryObject);
        } else {
          List<PackageEntry> entries = (List<PackageEntry>)packageEntryObject;
          result.addAll(entries);
        }
      }
    }
  }

  /**
   * Add all function registry sets to the given list, for this {@link PackageEntryMap}
   * @param result the list of all function registry sets
   */
  public void addAllFunctionRegistrySets(List<FunctionRegistrySet> result) {
    synchronized (packageEntries) {
      for (Iterator<Object> i = packageEntries.values().iterator(); i.hasNext(); ) {
        Object packageEntryObject = i.next();
        // A value only counts if the entry itself is a FunctionRegistrySet; lists are filtered
        // entry by entry.
        if (packageEntryObject instanceof FunctionRegistrySet) {
          result.add((FunctionRegistrySet)packageEntryObject);
        } else if (packageEntryObject instanceof List) {
          List<PackageEntry> entries = (List<PackageEntry>)packageEntryObject;
          for (Iterator<PackageEntry> j = entries.iterator(); j.hasNext(); ) {
            PackageEntry packageEntry = j.next();
            if (packageEntry instanceof FunctionRegistrySet) {
              result.add((FunctionRegistrySet)packageEntry);
            }
          }
        }
      }
    }
  }

  /**
   * Add all function registry sets to the given list that match the short file name, for this {@link PackageEntryMap}
   * @param result the list of functionRegistrySets that were found to match
   * @param shortFileName the short file name of the entries (ie. type + filename)
   */
  public void addAllFunctionRegistrySets(List<FunctionRegistrySet> result, String shortFileName) {
    synchronized (packageEntries) {
      // The key is the resource name, so every entry with that name is returned, whatever its
      // path.
      Object packageEntryObject = packageEntries.get(shortFileName);
      if (packageEntryObject != null) {
        if (packageEntryObject instanceof FunctionRegistrySet) {
          result.add((FunctionRegistrySet)packageEntryObject);
        } else if (packageEntryObject instanceof List) {
          List<PackageEntry> entries = (List<PackageEntry>)packageEntryObject;
          for (Iterator<PackageEntry> j = entries.iterator(); j.hasNext(); ) {
            PackageEntry packageEntry = j.next();
            if (packageEntry instanceof FunctionRegistrySet) {
              result.add((FunctionRegistrySet)packageEntry);
            }
          }
        }
      }
    }
  }
  
  /**
   * Add all entries that match the name to the list
   * @param result the list of {@link PackageEntry}'s found
   * @param shortFileName the column filename for the list of packageEntries to find
   */
  public void addAll(List<PackageEntry> result, String shortFileName) {
    synchronized (packageEntries) {
      // If nothing has this name, result is left unchanged.
      Object packageEntryObject = packageEntries.get(shortFileName);
      if (packageEntryObject != null) {
        if (packageEntryObject instanceof PackageEntry) {
          result.add((PackageEntry)packageEntryObject);
        } else {
          List<PackageEntry> entries = (List<PackageEntry>)packageEntryObject; 
          result.addAll(entries);
        }
      }
    }
  }
  
}
