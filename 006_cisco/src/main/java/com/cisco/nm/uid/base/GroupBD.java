package com.cisco.nm.uid.base;

import com.cisco.nm.util.Str;

import java.awt.Dimension;
import java.awt.Point;
import java.net.URL;
import java.util.Hashtable;

/**
 * Group bean.
 * groups components together.
 */
public class GroupBD extends ComponentBD
{
    // public field used by framework
    
    /**
     * Components of group
     */
    public ComponentBD[]    _components;
    
    /**
     * Defaults are vertical layout, no options, not closable and no explicit size.
     */
    public Orientation      _layoutMode = Orientation.VERTICAL;
    public GroupOptionSet   _options = new GroupOptionSet();
    
    /**
     * background image
     */
    public URL              _image;
    public boolean             _showDepressed = false;
    
    public boolean          _isClosable = false;
    
    public Dimension        _size;
    
    public boolean          _isTabbedGrp;
    
    /**
     * set background image.
     * @param image URL of image
     */
    public void setImage(URL image)
    {
        _image = image;
    }
    
    /**
     * set whether border is shown depressed.
     * @param b true for depressed border
     */
    public void setBorderDepressed(boolean b)
    {
        _showDepressed = b;
    }
    
    /*
     * set group size.
     * @param width width of group
     * @param height height of group
     */
    public void setSize(int width, int height)
    {
        _size = new Dimension(width, height);
    }
    
    /*
     * set group size for particular client type.
     * @param width width of group
     * @param height height of group
     * @param client client type that use this size
     */
    public void setSize(ClientType client, int width, int height)
    {
        // Per-client sizes are kept apart from _size. The table is created on first use, and a
        // later call for the same client replaces the earlier size.
        if (_clientSize == null) {
            _clientSize = new Hashtable();
        }
        _clientSize.put(client, new Dimension(width, height));
    }
     
    /**
     * add component to group
     * @param c component to add
     */
    public void add(ComponentBD c)
    {
        // Null is ignored. The child takes this group's persistence flag as it is now; later
        // changes to the group do not reach it.
        if (c == null) return;
        c._isPersistent = _isPersistent;
        // The array grows by exactly one per add, so adding n components copies on the order of n²
        // elements in total.
        if (_components == null) {
            _components = new ComponentBD[] { c };
        } else {
            ComponentBD[] ncomponents =
                new ComponentBD[_components.length+1];
            System.arraycopy(_components, 0, ncomponents, 0, _components.length);
            ncomponents[_components.length] = c;
            _components = ncomponents;
        }
    }
    
    /**
     * add component to group at particular position
     * @param x x position
     * @param y y position
     * @param c component to add
     */
    public void add(int x, int y, ComponentBD c)
    {
        // The position is stored on the component before it is added.
        c._relPos = new Point(x, y);
        add(c);
    }

    /**
     * add group of components to group
     * @param c component list to add
     */
    public void add(ComponentBD[] c)
    {
        if (c == null) return;
        for (int i = 0; i < c.length; i++) {
            add(c[i]);
        }
    }
    
    /**
     * add component to group with layout constraints
     * @param c component to add
     * @param lc layout constraints
     */
    public void add(ComponentBD c, LayoutConstraints lc)
    {
        // Replaces any constraints already set on the component.
        c._layoutConstraints = lc;
        add(c);
    }
    
    /**
     * get components in group.
     * @return array of components subordinate to this group
     */
    public ComponentBD[] getComponents()
    {
        return _components;
    }

    /**
     * get first component with specified label in group.
     */
    public ComponentBD getComponent(String label)
    {
        // Search order is this component itself, then each child depth-first; the first hit wins.
        ComponentBD retComp = super.getComponent(label);
        if (retComp != null) {
            return retComp;
        } else if (_components != null) {
            for (int i = 0; i < _components.length; i++) {
                ComponentBD c = _components[i];
                retComp = c.getComponent(label);
                if (retComp != null) {
                    return retComp;
                }
            }
        }
        return null;
    }

    /**
     * get all components (also in subgroups) that are instances of cls.
     * @return matching components, or null if none
     */
    public ComponentBD[] getComponent(Class cls)
    {
        // Stays null when nothing matches; an empty array is never returned.
        ComponentBD[] retComp = null;
        int i;
        if (_components != null) {
            for (i = 0; i < _components.length; i++) {
                ComponentBD c = _components[i];
                if (c != null && cls.isInstance(c)) {
                    if (retComp == null) {
                        retComp = new ComponentBD[] { c };
                    } else {
                        ComponentBD[] nretComp = new ComponentBD[retComp.length+1];
                        System.arraycopy(retComp, 0, nretComp, 0, retComp.length);
                        nretComp[retComp.length] = c;
                        retComp = nretComp;
                    }
                }
                // Matches from a subgroup follow the subgroup itself, giving depth-first
                // pre-order. A GroupBD that is an instance of cls appears before its own matching
                // descendants.
                if (c instanceof GroupBD) {
                    GroupBD grp = (GroupBD)c;
                    ComponentBD[] nRetComp = grp.getComponent(cls);
                    if (nRetComp != null) {
                        if (retComp == null) {
                            retComp = nRetComp;
                        } else {
                            ComponentBD[] nretComp = 
                                new ComponentBD[nRetComp.length+retComp.length];
                            System.arraycopy(retComp, 0, nretComp, 0, retComp.length);
                            System.arraycopy(nRetComp, 0, nretComp, retComp.length,
                                                nRetComp.length);
                            retComp = nretComp;
                        }
                    }
                }
            }
        }
        return retComp;
    }

    /**
     * replace this group by new component.
     * same as {@link #replace(ComponentBD, ComponentBD) replace} with
     * this group as old component.
     * @param newComp new component
     */
    public void replace(ComponentBD newComp)
    {
        // Looks for this group among its own children and descendants.
        replace(this, newComp);
    }
    
    /**
     * replace component in group
     * replace component in group with other component
     * only one occurrence of component is replaced.
     * @param oldComp old component
     * @param newComp new component
     */
    public void replace(ComponentBD oldComp, ComponentBD newComp)
    {
        if (_components == null || oldComp == null || newComp == null) return;
        int i;
        int j = 0;
        // Children are compared with equals in order. Each subgroup met before a direct match is
        // searched recursively, and the loop stops at the first direct match.
        for (i = 0; i < _components.length; i++) {
            if (_components[i].equals(oldComp)) {
                _components[i] = newComp;
                break;
            } else if (_components[i] instanceof GroupBD) {
                GroupBD subGroup = (GroupBD)_components[i];
                subGroup.replace(oldComp, newComp);
            }
        }
        // The engine is notified even when nothing was found, and each nested call notifies it
        // again.
        getEngineIf().replace(oldComp, newComp);
    }
    
    /**
     * remove component from group
     * only one occurrence of component is removed.
     * @param c component to remove
     */
    public void remove(ComponentBD c)
    {
        if (_components == null || c == null) return;
        ComponentBD[] nComponents = null;
        int i, j = 0;
        for (i = 0; i < _components.length; i++) {
            // Same scan as replace: subgroups before a direct match are searched recursively, and
            // a direct match removes one element.
            if (_components[i].equals(c)) {
                nComponents = new ComponentBD[_components.length-1];
                System.arraycopy(_components, 0, nComponents, 0, i);
                // With 4 components and a match at i=1, elements 0, 2 and 3 are copied into a
                // 3-element array.
                System.arraycopy(_components, i+1, nComponents, i, nComponents.length-i);
                break;
            } else if (_components[i] instanceof GroupBD) {
                GroupBD subGroup = (GroupBD)_components[i];
                subGroup.remove(c);
            }
        }
        // The array is left unchanged when c is not a direct child.
        if (nComponents != null) _components = nComponents;
    }
    
    /**
     * clear group
     */
    public void clear()
    {
        if (_components == null) return;
        
        // Nested groups are cleared first. Afterwards getComponents returns null.
        for (int i = 0; i < _components.length; i++) {
            if (_components[i] instanceof GroupBD) {
                ((GroupBD)_components[i]).clear();
            }
            _components[i] = null;
        }
        _components = null;
    }

    /**
     * load group.
     */
    public void load()
        throws Exception
    {
        // The group's own data is read before its children load.
        g$read();
        if (_components == null) return;
        for (int i = 0; i < _components.length; i++) {
            if (_components[i] != null)
                _components[i].load();
        }
    }
    
    /**
     * Default hooks: nothing happens after tear-off, and no tear-off dialog is created.
     */
    public void postTearOff(DialogBD dbd)
        throws Exception
    {}
    
    public DialogBD createTearOffDialog()
        throws Exception
    {
        return null;
    }

    /**
     * save group.
     */
    public void save()
        throws Exception
    {
        // Children are saved before this group's own g$write.
        if (_components != null) {
            for (int i = 0; i < _components.length; i++) {
                if (_components[i] != null)
                    _components[i].save();
            }
        }
        g$write();
    }
    
    /**
     * validate group.
     */
    public void validate()
        throws Exception
    {
        // Children validate before this group's g$validate. The first exception stops the
        // remaining checks.
        if (_components != null) {
            for (int i = 0; i < _components.length; i++) {
                if (_components[i] != null)
                    _components[i].validate();
            }
        }
        g$validate();
    }
    
    public void g$onDisplay()
        throws Exception
    {
        if (_components == null) return;
        for (int i = 0; i < _components.length; i++) {
            if (_components[i] != null)
                _components[i].g$onDisplay();
        }
    }
    
    public void g$onHide()
        throws Exception
    {
        if (_components == null) return;
        for (int i = 0; i < _components.length; i++) {
            if (_components[i] != null)
                _components[i].g$onHide();
        }
    }
    
     /**
      * Passes the engine to each non-null child; this override makes no super call.
      */
     public void setEngineIf(EngineIf engine)
    {
        if (_components == null)
            return;
        for (int i = 0; i < _components.length; i++) {
            if (_components[i] != null)
                _components[i].setEngineIf(engine);
        }
    }
    
    /**
     * refresh group (on screen).
     */
    public void refresh()
    {
        getEngineIf().refresh(this);
    }
    
    /**
     * refresh group based on waitTillRefresh flag
     * @param waitTillRefresh whether to refresh immediately (true) or queue
     */
    public void refresh(boolean waitTillRefresh)
    {
        getEngineIf().refresh(this,waitTillRefresh);
    }
    
    /**
     * close the group. 
     */
    public void close()
    {
        getEngineIf().close(this);
    }

    /*package private*/ void toAscii(StringBuffer sb,String ind)
    {
        // Children are indented three more spaces than the group, and a group without components
        // is written as a self-closing element.
        sb.append(ind+"<Group"+" id="+_id+" label="+Str.quoted(_label));
        if (_components == null) {
            sb.append("/>\n");
        } else {
            sb.append(">\n");
            String nind = ind + "   ";
            for (int i=0;i<_components.length;i++) {
                ComponentBD comp = _components[i];
                if (comp != null) {
                    comp.toAscii(sb,nind);
                }
            }
            sb.append(ind+"</Group>\n");
        }
    }

}
