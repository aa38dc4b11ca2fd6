package com.cisco.nm.cvw.cddbase.dlg;

/**
 * Stand-in for the device-view host program: one value of a dialog. A scalar property reads and
 * writes itself (m$read, m$write); a column of a table reads and writes one row (m$read(row),
 * m$write(row)). The host shows the value as text and parses what the user typed back into it.
 */
public abstract class PropertyDD extends ElementDD {

    public String _units;
    public long _min, _max, _alert, _warning;
    public boolean _hasClassifier, _isDeltaMonitoring;
    /** Whether the user changed the value since it was read; why the last read failed. */
    public boolean _changed;
    public String _error;

    public PropertyDD(ElementDD parent, ElmtConstrArg arg) {
        super(parent, arg);
    }

    /** The host's default for properties that take no arguments. */
    public PropertyDD _$acceptCArgs() throws Exception {
        return this;
    }

    /** The value as the index of a table row it keys (".3" appended to a column's OID). */
    public String key() {
        return "." + text();
    }

    protected void m$read() throws Exception {
    }

    protected void m$read(int row) throws Exception {
    }

    protected void m$write() throws Exception {
    }

    protected void m$write(int row) throws Exception {
    }

    protected void m$onChange() throws Exception {
    }

    protected void m$initOnChange() throws Exception {
    }

    public void read() {
        _changed = false;
        try {
            m$read();
            _error = null;
        } catch (Exception e) {
            _error = e.toString();
        }
    }

    public void read(int row) throws Exception {
        m$read(row);
    }

    public void write() throws Exception {
        m$write();
        _changed = false;
    }

    public void write(int row) throws Exception {
        m$write(row);
    }

    /** The value as the host shows it. */
    public abstract String text();

    /** Takes the value the user typed; the host writes it on Apply. */
    public void setText(String text) throws Exception {
        parseText(text);
        _changed = true;
    }

    protected abstract void parseText(String text) throws Exception;
}
