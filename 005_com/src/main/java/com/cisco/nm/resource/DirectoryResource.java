/*
 * A resource-tree node that keeps its children in a set ordered and keyed by name, so lookups by
 * name use a range query and each name is stored at most once. Adding or removing a member raises
 * a pre event and a post event around the set change. Listeners are copied under the lock and
 * called outside it, and each event then bubbles up the parent chain until it has reached a
 * ResourceProject.
 */
package com.cisco.nm.resource;

import com.cisco.nm.util.collections.SmallList;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.SortedSet;
import java.util.TreeSet;

public abstract class DirectoryResource extends Resource {

  public DirectoryResource(ResourceContext context, DirectoryResource parent, String name) {
    super(context, parent, name);
  }
  
  /**
   * Walks up to the root, which answers empty, unless a subclass overrides this along the way.
   */
  public String getOrigin() {
    DirectoryResource parent = getParent();
    if (parent != null)
      return parent.getOrigin();
    
    return "";
  }
  
  public void addEventListener(ResourceEventListener listener) {
    synchronized (this) {
      if (eventListeners == null)
        eventListeners = new SmallList<ResourceEventListener>();
      eventListeners.add(listener);
    }
  }

  public void removeEventListener(ResourceEventListener listener) {
    synchronized (this) {
      if (eventListeners != null)
        eventListeners.remove(listener);
    }
  }

  public List<Resource> getMembers() {
    synchronized (this) {
      return new ArrayList<Resource>(members);      
    }
  }
  
  /**
   * Pre-order depth-first: each member comes before its own descendants, and members at each level
   * come in name order.
   */
  public List<Resource> getTreeMembers() {
    List<Resource> result = new ArrayList<Resource>();
    for (Resource member : getMembers()) {
      result.add(member);
      if (member instanceof DirectoryResource) {
        DirectoryResource directoryMember = (DirectoryResource) member;
        result.addAll(directoryMember.getTreeMembers());
      }
    }
    return result;
  }

  /**
   * Returns the nearest enclosing ResourceProject, counting this one, or the root when no project
   * lies on the path up.
   */
  public DirectoryResource getProjectParent() {
    if ((getParent() != null) && !(this instanceof ResourceProject))
      return getParent().getProjectParent();
    else
      return this;
  }

  public Resource getResourceByName(String name) {
    // The comparator looks only at names, so these probes, which are never added to the set, bound
    // a range. Name plus a NUL character is the smallest string greater than name, so only an
    // exact match falls inside; for name a, the resource a is inside while ab is not.
    Resource startResource = new ResourceName(getContext(), this, name);
    Resource endResource = new ResourceName(getContext(), this, name + Character.toString((char)0));
    synchronized (this) {
      SortedSet<Resource> result =  members.subSet(startResource, endResource);
      if (result.isEmpty())
        return null;
      else
        return result.first();
    }
  }

  /**
   * Depth-first in name order, testing each member before descending into it, so the first match
   * found is returned.
   */
  public Resource getResourceByNameRecursive(String name) {
    for (Resource member : getMembers()) {
      if (member.getName().equals(name))
        return member;
      if (member instanceof DirectoryResource) {
        DirectoryResource directoryMember = (DirectoryResource) member;
        Resource result = directoryMember.getResourceByNameRecursive(name);
        if (result != null)
          return result;
      }
    }
    return null;
  }

  public Resource getResourceByPath(String path) {
    // Remove leading slashes if present
    path = path.replaceFirst("^/+", "");
    if (path.equals(""))
      return this;
    // A trailing slash yields no empty last part, and an empty middle part left by a double slash
    // is dropped when the remainder is stripped again; for example /lib//x finds lib, then
    // recurses with /x, which becomes x.
    String[] parts = path.split("/");
    if (parts.length == 0)
      return null;
    Resource resource = getResourceByName(parts[0]);

    // Not found
    if (resource == null)
      return null;

    // We're at the end, return whatever we found
    if (parts.length == 1)
      return resource;

    // We have more to go. Recurse or return null if can't recurse.
    if (!(resource instanceof DirectoryResource))
      return null;

    DirectoryResource directoryResource = (DirectoryResource) resource;
    return directoryResource.getResourceByPath(path.replaceFirst("^[^/]*/", ""));
  }
  
  /**
   * The member's own hook runs before any event, and both events fire outside the lock; the
   * TreeSet ignores a resource whose name is already present, though both events are still raised.
   */
  public void addMember(Resource resource) {
    resource.resourceAddedToParent();
    raiseResourceEvent(new ResourceEvent(ResourceEvent.PREADDED_TYPE, this, resource));
    synchronized (this) {
      members.add(resource);      
    }
    raiseResourceEvent(new ResourceEvent(ResourceEvent.POSTADDED_TYPE, this, resource));
  }
  
  public void changedMember(Resource resource) {
    raiseResourceEvent(new ResourceEvent(ResourceEvent.CHANGED_TYPE, this, resource));
  }
  
  /**
   * Subdirectories are emptied first, so descendants raise their removal events before this
   * member's own events, and the removed member's hook runs last.
   */
  public void removeMember(Resource resource) {
    if (resource instanceof DirectoryResource) {
      ((DirectoryResource) resource).removeAllMembers();
    }
    raiseResourceEvent(new ResourceEvent(ResourceEvent.PREREMOVED_TYPE, this, resource));
    synchronized (this) {
      members.remove(resource);      
    }
    raiseResourceEvent(new ResourceEvent(ResourceEvent.POSTREMOVED_TYPE, this, resource));
    resource.resourceRemovedFromParent();
  }
  
  protected void removeAllMembers() {
    // Work on a copy, since removal notifications may access this resource's children
    // and since removeMember changes the member set while looping. Only the copy is made under
    // the lock, so listeners run outside it.
    ArrayList<Resource> allMembers = new ArrayList<Resource>();
    synchronized (this) {
      allMembers.addAll(members);
    }
    for (Resource resource : allMembers) {
      removeMember(resource);
    }
  }

  /**
   * If overriding this function, please note that it is called whenever a node changes.
   * Performing time-consuming actions in the callback may have unintended results throughout the system.
   */
  protected void raiseResourceEvent(ResourceEvent event) {
    List<ResourceEventListener> eventListenersCopy = new ArrayList<ResourceEventListener>();
    synchronized (this) {
      if (eventListeners != null) {
        eventListenersCopy.addAll(eventListeners);
      }
    }

    for (ResourceEventListener eventListener : eventListenersCopy) {
      eventListener.resourceChange(event);
    }

    // Propagation stops once a ResourceProject has notified its own listeners, so listeners on
    // ancestors above a project never see events from inside it.
    if (!(this instanceof ResourceProject) && (getParent() != null)) {
      getParent().raiseResourceEvent(event);
    }
  }
  
  private TreeSet<Resource> members = new TreeSet<Resource>(new ResourceNameComparator());
  private List<ResourceEventListener> eventListeners = null;
  
  private static class ResourceName extends Resource {
    public ResourceName(ResourceContext context, DirectoryResource parent, String name) {
      super(context, parent, name);
    }
    public java.net.URL getURL() { return null; }
  }
  
  private static class ResourceNameComparator implements Comparator<Resource>{
    public int compare(Resource o1, Resource o2) {
      return o1.getName().compareTo(o2.getName());
    }
  }

  /**
   * Case-sensitive exact match against the configured names of ignored directories.
   */
  protected static boolean isIgnoredDirectory(String resourceName) {
    String[] ignoredDirectories = ResourceMgmt.instance().getIgnoredDirectoriesArray();
    for ( String ignoredName : ignoredDirectories ) {
      if ( resourceName.equals(ignoredName) ) {
        return true;
      }
    }
    return false;
  }
}
