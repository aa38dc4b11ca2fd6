package com.cisco.nm.dcm.app.appbase.beans;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * This class is used to represent menu information in the DCM product.
 *
 */
public class MenuItem implements Comparable<MenuItem>, Serializable{
   private static final long    serialVersionUID = 3258695407566403381L;
   /**
    * The ID of this menu.
    */
   String        id;
   
   /**
    * The "tree-coded" ID of this menu: the object tree followed by the index of this menu,
    * or the plain ID if this menu does not belong to a tree.
    */
   String treeId;
   
   /**
    * The index value for this menu. Used to sort menu items on the site map.
    */
   double        index;
   /**
    * The object types whose edit panels appear on this menu tab.
    */
   int[]         edited_objects;
   /**
    * The object types whose create panels appear on this menu tab.
    */
   int[]         created_objects;
   /**
    * The object types that this tab requires the user to select. When such a tab is
    * being rendered, the object type and ID must appear as parameters on the URL.
    */
   int[]         required_objects;
   /**
    * The object types that this tab provides for selection.
    */
   int[]         selectable_objects;
   /**
    * The parameters associated with this menu item. The following values are allowed:<br/>
    * <ul>
    *  <li>def - If present, this is the default menu item for the parent menu.</li>
    *  <li>defontree - If present, this is the default menu item if the current selection is a tree object and no default present or appropriate for the selected object type</li>
    *  <li>notab - If present, this is not a tab, but is a target page.</li>
    *  <li>notree - If present, this does not appear on the tree, but as a leaf below the tree menu item.</li>
    *  <li>top - If present, this is a top-level tab.</li>
    *  <li>tree - If present, the object-tree ("Server Farms" or "Virtual Servers") that this belongs to.</li>
    *  <li>popup - This target is a popup window and will be launched by JavaScript.</li>
    * </ul>
    */
   Map<String,Object>params;

   /**
    * Create a new menu item.
    * @param id The ID of this menu item.
    * @param params Configuration attributes for this menu item.
    */
   protected MenuItem(String id, Map<String, Object> params){
      this.params = params;
      this.id = id;
      // A missing "index" falls back to 999, so items without one sort after indexed items.
      this.index = Util.parseDouble(params.get("index"),999d);
      this.edited_objects = Util.parseIntList((List<String>)params.get("editslist"));
      this.created_objects = Util.parseIntList((List<String>)params.get("createslist"));
      this.required_objects = Util.parseIntList((List<String>)params.get("objectslist"));
      this.selectable_objects = Util.parseIntList((List<String>)params.get("list_objectslist"));
      // create the tree coding
      this.treeId = params.containsKey("tree") ? (String)params.get("tree") + '/' + index : id;
   }
   /**
    * Get the ID of this menu item.
    * @return The ID of the menu item.
    */
   public String getId(){
      return id;
   }
   /**
    * Get the tree coding of this menu item.
    * @return
    */
   public String getTreeId(){
      return treeId;
   }
   /**
    * Get the index value of this menu item.
    * @return The index used for sorting this menu item.
    */
   public double getIndex(){
      return index;
   }
   
   /**
    * Returns the untranslated menu selector label( For tree selectors, excludes
    * selected label)
    * @return
    */
   public String getLabel(){
      String retval = (String)get("label");
      if (retval == null)
         retval = "";
      return retval;
   }
   
   /**
    * Get this item's label.
    * @return The label displayed for this menu item.
    */
   public String getLabelDisplayable(LoginSessionBean ls){
      String retval = getLabel();
      String el = ls.formatMessage("ellipsis");
      // Only an ID whose single slash is the leading one, as in "/Server", counts as top level;
      // such items never get the ellipsis.
      boolean isTopLevel = id.lastIndexOf('/') == 0;
      // The ellipsis is appended once; a label that already ends with it is left as is.
      if (!isTopLevel && params.containsKey("popup") && !retval.endsWith(el))
         retval += el;
      return retval;
   }
   /**
    * Get the value of one of the attributes of this menu item.
    * @param key The attribute to select.
    * @return The selected attribute value, or null if that value does not exist.
    */
   public Object get(String key){
      return params.get(key);
   }
   /**
    * Return a fully expanded menu item which represents this full menu ID path. Returns
    * a string like "Server/Content intelligence Engine/Refresh Rules".
    * @param ls Login session bean for the current user.
    * @return The expanded version of the menu string. 
    */
   public String getExpandedLabel(LoginSessionBean ls){
      StringBuffer label = new StringBuffer();
      // IDs start with "/", so the first element is empty and is skipped below rather than
      // producing an extra "/" in the prefix.
      List<String> menus = Util.parseList(id,"/");
      StringBuffer prefix = new StringBuffer();
      for (int i=0; i<menus.size(); i++){
         String mistr = menus.get(i);
         if (!"".equals(mistr)){
            prefix.append("/").append(mistr);
            // Each ancestor is looked up by its growing prefix, "/A", then "/A/B"; ancestors
            // missing from the session are left out of the label.
            MenuItem mi2 = ls.getMenuItem(prefix.toString());
            if (mi2 != null){
               if (label.length() > 0)
                  label.append(" / ");
               String lbl = (String)mi2.get("label");
               if (lbl != null)
                  label.append(lbl.startsWith("-") ? lbl.substring(1) : lbl);
            }
         }
      }
      return label.toString();
   }
   /**
    * Get the object types associated with this menu item. 
    * These are the items that can be created on this tab.
    * @return An array of object types, one for each item that may be created on this tab.
    */
   public int[] getCreatedObjects(){
      return this.created_objects;
   }
   /**
    * Get the object types associated with this menu item. 
    * These are the items that can be edited on this tab.
    * @return An array of object types, one for each item that may be edited on this tab.
    */
   public int[] getEditedObjects(){
      return this.edited_objects;
   }
   /**
    * Get the object that must be selected in another tab in order for the user to navigate
    * to this tab.
    * @return The object type that must be selected. On this tab, the object ID will be passed
    * as url parameter "object_id".
    */
   public int[] getRequiredObjects(){
      return this.required_objects;
   }
   /**
    * Returns whether or not this menu item selects the given object type (ephemeral 
    * selection is OK). 
    * @param obj_type The object type to check.
    * @return True if this item selects the given object. 
    */
   public boolean getSelectsObject(int obj_type){
      // Type 0 always matches, even when the selectable list is empty.
      if (obj_type == 0)
         return true; // accept root nodes as "selected" tree objects
      for (int i=0; i<selectable_objects.length; i++){
         if (selectable_objects[i] == obj_type)
            return true;
      }
      return false;
   }
   /**
    * Returns an array of the objects that this menu item selects.
    * @return An array of object types selected by this menu item.
    */
   public int[] getSelectObjects(){
      return this.selectable_objects;
   }
   /**
    * Determine if the given user is allowed to access this menu item. Subtabs and
    * targets not explicitly on the site map are allowed by virtue of the parent tab
    * permissions. 
    * @param lb The user object to test against.
    * @return True if access is allowed.
    * @throws Exception
    */
   public boolean getIsAllowed(LoginSessionBean lb) throws Exception{
      String ps = (String)get("perms");
      // A blank "perms" grants access; otherwise the session decides.
      boolean retval = Util.isBlank(ps) || lb.getIsPermissionValid(ps);
      // An item with no URL is only a container, so its access depends on its children.
      if (retval && Util.isBlank((String)get("url"))){
         // set false if we have any children in the menu and none of
         // them are allowed
         retval = false;
         // The trailing slash keeps "/A" from matching a sibling like "/AB"; all descendants, not
         // just direct children, match.
         String prefix = id + "/";
         boolean found_child = false;
         Iterator it = lb.getMenuDatabase().values().iterator();
         while (it.hasNext()){
            MenuItem mi = (MenuItem)it.next();
            if (mi.getId().startsWith(prefix)){
               found_child = true;
               // look in subsections for one that's allowed 
               // but only if that subsection is not "not on the menu"
               boolean onmenu = !Util.parseBoolean(mi.get("notonmenu")) || !Util.isBlank((String)get("menutree"));
               // Recursion follows the same rule for each descendant; the first allowed one ends
               // the search.
               retval = mi.getIsAllowed(lb) && onmenu;
               if (retval)
                  break;
            }
         }
         // A URL-less item with no children at all stays allowed.
         if (!found_child)
            retval = true;
      }
      return retval;
   }
   /**
    * Create a target URL from this menu item.
    * The selected tree object, if any, is ignored.
    * @param lb The login session object for the current user.
    * @return The mangled URL.
    */
   public String formatUrl(LoginSessionBean lb){
      // Type 0 and a null ID mean no object parameters are ever appended.
      return formatUrl(lb,0,null);
   }
   /**
    * Create a target URL from this menu item.
    * @param lb The login session object for the current user.
    * @param obj_type The object type to append to the url string, if this menu item requires it.
    * @param obj_id The object ID to append to the url string, if this menu item requires it.
    * @return The mangled URL.
    */
   public String formatUrl(LoginSessionBean lb, int obj_type, String obj_id){
      StringBuffer retval = new StringBuffer();
      String url = (String)get("url");
      if (url == null)
         url = "";
      String u = url;
      if (u != null && !"".equals(u)){
         // prepend context and location
         if (u.indexOf("://") < 0){
            retval.append(lb.getContextPath());
            if (!u.startsWith("/"))
               retval.append("/");
         }
         retval.append(u);
         // add the selected object's parameters; object_type only if not already there
         if (required_objects.length > 0 && obj_id != null){
            // A "?" at position 0 is treated as absent, so a second "?" is appended.
            retval.append(u.indexOf('?') > 0 ? '&' : '?');
            retval.append("object_id=").append(obj_id);
            // An object_type already in the configured URL is kept and not duplicated.
            if (url.indexOf("object_type=") == -1)
               retval.append("&object_type=").append(obj_type);
         }
      }
      return retval.toString();
   }
   /**
    * Compare against another menu item.
    * @param mi The menu item to compare against.
    * @return -1, 0, or 1 as this is less than, equal to, or greater than the given menu item.
    */
   public int compareTo(MenuItem mi){
      // Equal indexes fall back to the ID, so distinct items never compare as equal.
      return index < mi.index ? -1 : index > mi.index ? 1 : this.id.compareTo(mi.id);
   }
}
