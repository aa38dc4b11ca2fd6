package com.cisco.nm.dice.pkgs.base.dm.launchables;

import java.io.Serializable;

public class Launchable implements Serializable {

    public String _name; // base name of the .sgz file
    public String _url; // URL of the .sgz file

    public Launchable() {
    }

    public String toString() {
        return _url;
    }

}
