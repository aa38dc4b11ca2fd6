package com.cisco.nm.cvw.cddbase.ct;

import com.cisco.nm.cvw.cddbase.DescriptorDD;
import com.cisco.nm.cvw.cddbase.dlg.CreationDialogDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.MenuDD;
import com.cisco.nm.cvw.devapi.ComponentIf;
import com.cisco.nm.cvw.devapi.Snmp;
import com.cisco.nm.cvw.devapi.SnmpResult;
import com.cisco.nm.lib.snmp.lib.SnmpException;
import com.cisco.nm.cvw.ucl.DeviceContext;

import java.awt.Color;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Vector;

/**
 * Stand-in for the device-view host program: a component of a device view. Generated subclasses
 * override the m$ hooks; the host runs them:
 * <ol>
 * <li>construct: the parent has made it (h$initSub) and passed its arguments (_$acceptCArgs),
 * whose shadow objects the host has loaded; m$evalCAttrs reads them. A slot then finds what it
 * holds (m$discover); any other component gets its subcomponents: the host makes one for each
 * public field of a component type, class by class from the top, numbered on from the class's
 * $scBaseIdx, and m$passCArgs(i) places each and passes its arguments. m$constructVisual last.</li>
 * <li>poll: m$evalPAttrs, m$passPArgs() to the visual, m$passPArgs(i) to each subcomponent, then
 * each subcomponent's own poll.</li>
 * </ol>
 */
public class ComponentDD implements ComponentIf {

    public DescriptorDD _descriptor;
    public DeviceContext _dc;
    public ComponentDD _parent;
    public String _name;
    public int _x, _y;
    public String _kind;
    public String _image;
    public VisualDD _visual;
    public Color _borderColor;
    public boolean _isSelectable, _hasMenu, _hasDialog, _hasMonitor, _isDragable;
    /** Why the component could not be built; the host leaves such a component out. */
    public String _failure;
    /** The index of the subcomponent m$discover made. */
    public int $discoveredIdx = -1;
    /** The subcomponents in their index order; a slot's holds the one it found. */
    public final Vector _subs = new Vector();
    private int _subCount;
    /** The subcomponents the host made from the fields, in their index order. */
    private final Vector _made = new Vector();

    public DeviceContext dc() {
        return _dc;
    }

    // ---- hooks of the generated classes

    protected void m$initConsts() {
    }

    protected void m$evalCAttrs() throws Exception {
    }

    protected void m$evalPAttrs() throws Exception {
    }

    protected ComponentDD m$discover() throws Exception {
        return null;
    }

    protected void m$passCArgs(int subIdx) throws Exception {
    }

    protected void m$passPArgs(int subIdx) throws Exception {
    }

    /** Passes the polled attributes to the component's visual. */
    protected void m$passPArgs() throws Exception {
    }

    public void m$constructVisual() {
    }

    protected MenuDD m$getMenu() throws Exception {
        return null;
    }

    protected DialogDD m$getDialog() throws Exception {
        return null;
    }

    protected DialogDD m$getMonitor() throws Exception {
        return null;
    }

    protected CreationDialogDD m$getCreationDialog() throws Exception {
        return null;
    }

    // ---- helpers the generated classes call

    protected void h$initSub(ComponentDD sub, String name, int x, int y) {
        if (sub == null)
            return;
        sub._parent = this;
        sub._dc = _dc;
        sub._name = name;
        sub._x = x;
        sub._y = y;
        sub.m$initConsts();
        _subs.addElement(sub);
    }

    protected void h$initSub(ComponentDD sub, int x, int y) {
        h$initSub(sub, null, x, y);
    }

    protected void h$initSub(ComponentDD sub, String name) {
        h$initSub(sub, name, 0, 0);
    }

    protected void h$initSub(ComponentDD sub) {
        h$initSub(sub, null, 0, 0);
    }

    public SnmpResult snmpGet(String name) throws SnmpException {
        return Snmp.snmpGet(_dc, name);
    }

    // ---- the host's side

    /** Runs the construction steps of this component and, level by level, of all it holds. */
    public void construct() throws Exception {
        _subs.clear();
        _made.clear();
        _subCount = 0;
        m$evalCAttrs();
        if (this instanceof SlotDD) {
            m$discover();
        } else {
            makeSubs(getClass());
            for (int i = 0; i < _subCount; i++)
                try {
                    m$passCArgs(i);
                } catch (Exception e) {
                    ((ComponentDD) _made.elementAt(i))._failure = e.toString();
                    System.err.println(_made.elementAt(i) + " left out: " + e);
                }
        }
        m$constructVisual();
        _dc.loadGroup();
        for (int i = 0; i < _subs.size(); i++) {
            ComponentDD sub = (ComponentDD) _subs.elementAt(i);
            if (sub._failure != null)
                continue;
            try {
                sub.construct();
            } catch (Exception e) {
                sub._failure = e.toString();
                System.err.println(sub + " left out: " + e);
            }
        }
    }

    /** Makes the subcomponents the class declares, after those of its superclasses. */
    private void makeSubs(Class c) throws Exception {
        if (c == ComponentDD.class || !ComponentDD.class.isAssignableFrom(c))
            return;
        makeSubs(c.getSuperclass());
        int base = _subCount;
        Field[] fields = c.getDeclaredFields();
        for (int i = 0; i < fields.length; i++) {
            Field f = fields[i];
            int m = f.getModifiers();
            if (f.getName().equals("$scBaseIdx"))
                f.setInt(this, base);
            else if (Modifier.isPublic(m) && !Modifier.isStatic(m) && ComponentDD.class.isAssignableFrom(f.getType())
                    && !Modifier.isAbstract(f.getType().getModifiers())) {
                Object sub = f.getType().getDeclaredConstructor().newInstance();
                f.set(this, sub);
                _made.addElement(sub);
                _subCount++;
            }
        }
    }

    /** Runs the polling steps of this component and of all it holds. */
    public void poll() throws Exception {
        m$evalPAttrs();
        m$passPArgs();
        for (int i = 0; i < (this instanceof SlotDD ? 1 : _subCount); i++)
            try {
                m$passPArgs(this instanceof SlotDD ? $discoveredIdx : i);
            } catch (Exception e) {
                System.err.println(this + ": no polled values for subcomponent " + i + ": " + e);
            }
        for (int i = 0; i < _subs.size(); i++) {
            ComponentDD sub = (ComponentDD) _subs.elementAt(i);
            if (sub._failure == null)
                try {
                    sub.poll();
                } catch (Exception e) {
                    System.err.println(sub + ": no polled values: " + e);
                }
        }
    }

    public void initConsts() {
        m$initConsts();
    }

    public String getComponentKind() {
        return _kind;
    }

    public void setBorderColor(Color color) {
        _borderColor = color;
    }

    public MenuDD menu() throws Exception {
        return m$getMenu();
    }

    public DialogDD dialog() throws Exception {
        return m$getDialog();
    }

    public DialogDD monitor() throws Exception {
        return m$getMonitor();
    }

    public String toString() {
        return getClass().getName() + (_name == null ? "" : " " + _name);
    }
}
