/*
 * Shows probes from the probe model as table rows. When the title is "probes" it lists every probe
 * and adds a Type column; any other title is passed to the model as a type filter and the Type
 * column is left out. Columns are built once in the constructor, then populateProbeTable clears
 * and refills them.
 */
package com.cisco.nm.dice.pkgs.csmmgr.ui.features.probe;

import com.cisco.nm.dice.pkgs.csmmgr.dm.features.probe.Probe;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.probe.ProbeModel;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.serverfarm.ServerFarmModel;
import com.cisco.nm.uid.base.ColumnOption;
import com.cisco.nm.uid.base.IntegerColumnBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;

public class ProbeTable extends TableBD {

    ProbeModel _pbModel;

    ServerFarmModel _sfModel;

    boolean debug = false;

    StringColumnBD _name;

    StringColumnBD _type;

    IntegerColumnBD _retries;

    IntegerColumnBD _interval;

    String title = "";

    String[] keys;

    public ProbeTable(ProbeModel pbModel, String _title,
            ServerFarmModel sfModel) {
        _pbModel = pbModel;
        _sfModel = sfModel;
        title = _title;
        constructProbeTable();
        populateProbeTable();
    }

    public void constructProbeTable() {
        _name = new StringColumnBD();
        _name.setLabel("Name");
        // Only the Name column is marked sortable.
        _name._options.incl(ColumnOption.SORTABLE);
        _name.setWidth("1234567890123456");

        _type = new StringColumnBD();
        _type.setLabel("Type");
        _type.setWidth("TELNET");

        _retries = new IntegerColumnBD();
        _retries.setLabel("Retry Count");

        _interval = new IntegerColumnBD();
        _interval.setLabel("Probe Interval");
        _interval.setWidth("Retry CountRetry CountRetry CountRetry Count");

        add(_name);
        // The Type column exists only for the all-probes table; addRow checks the same condition
        // so the columns stay the same length.
        if (title.equals("probes"))
            add(_type);
        add(_interval);
        add(_retries);
    }

    public void populateProbeTable() {

        // Clearing first keeps repeated calls from piling up duplicate rows.
        clearRows();
        String[] keys;
        if (title.equals("probes")) {
            keys = _pbModel.getProbeNames();
        } else {
            // Names come back already filtered to the type given by title, such as "tcp".
            keys = _pbModel.getProbeNames(title);
        }

        for (int row = 0; row < keys.length; row++) {
            Probe pb = _pbModel.getProbe(keys[row]);
            addRow(pb);
        }
        refresh();
    }

    public void addRow(Probe pb) {
        // A probe the model returns as null adds no row at all, so no column gets a partial entry.
        if (pb == null)
            return;
        _name.appVal(pb.getName());
        if (title.equals("probes"))
            _type.appVal(pb.getProtocol().toString().toUpperCase());
        _retries.appVal(new Integer(pb.getRetryCount()));
        _interval.appVal(new Integer(pb.getProbeInterval()));
    }
}
