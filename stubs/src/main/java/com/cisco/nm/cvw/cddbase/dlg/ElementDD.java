package com.cisco.nm.cvw.cddbase.dlg;

import com.cisco.nm.cvw.cddbase.DescriptorDD;
import com.cisco.nm.cvw.devapi.Snmp;
import com.cisco.nm.cvw.devapi.SnmpResult;
import com.cisco.nm.cvw.ucl.DeviceContext;
import com.cisco.nm.lib.snmp.lib.SnmpException;

/**
 * Stand-in for the device-view host program: an element of a dialog (category, group, table,
 * property, button). It takes the device context, dialog and category of its parent; generated
 * subclasses build their children in m$construct, which the host runs when the element is shown.
 */
public class ElementDD {

    public DescriptorDD _descriptor;
    public DeviceContext _dc;
    public ElementDD _parent;
    public ElementDD _thisElement = this;
    public DialogDD _dialog;
    public CategoryDD _category;
    public String _name, _label, _alias;
    public boolean _isReadonly;
    public ElmtConstrArg _elmtConstrArg;
    /** What the host does with the element: filter its rows, drag it, tell it when it is shown. */
    public boolean _hasFilter, _isDragable, _hasOnDisplay, _hasAction, _enabled = true;
    /** The host's script run when the element's value changes. */
    public String _onChange;

    public ElementDD(ElementDD parent, ElmtConstrArg arg) {
        _parent = parent;
        if (parent != null) {
            _dc = parent._dc;
            _dialog = parent._dialog;
            _category = parent._category;
            _descriptor = parent._descriptor;
        }
        _elmtConstrArg = arg == null ? new ElmtConstrArg() : arg;
        _label = _elmtConstrArg._label;
        _alias = _elmtConstrArg._alias;
    }

    public ElementDD(ElementDD parent) {
        this(parent, null);
    }

    /** Called by the host when the element is shown, where _hasOnDisplay asks for it. */
    protected void m$onDisplay() throws Exception {
    }

    public void setEnabled(boolean enabled) {
        _enabled = enabled;
    }

    public DeviceContext dc() {
        return _dc;
    }

    /** The text the user sees: the alias, else the label. */
    public String title() {
        return _alias != null ? _alias : _label;
    }

    public SnmpResult snmpGet(String name) throws SnmpException {
        return Snmp.snmpGet(_dc, name);
    }

    public SnmpResult snmpGetNext(String name) throws SnmpException {
        return Snmp.snmpGetNext(_dc, name);
    }

    public SnmpResult snmpSet(String name, Object value) throws SnmpException {
        return Snmp.snmpSet(_dc, name, value);
    }

    public SnmpResult snmpSet(String[] names, Object[] values) throws SnmpException {
        return Snmp.snmpSet(_dc, names, values);
    }

    public String toString() {
        return getClass().getName() + " " + title();
    }
}
