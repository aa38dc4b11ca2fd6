/*
 * Holds one SSL rule: a URL regex and two port numbers, where -1 means the port was not given, as
 * parse leaves it when the keyword is absent. The regex has no setter, so it keeps matching its
 * key in Actionlisthttp's SSL table.
 */
package com.cisco.nm.dice.pkgs.features.actionlist.dm;

import java.io.Serializable;

public class Alistssl implements Serializable {
    String _urlregex;
    int _sslportnum = -1;
    int _clearportnum = -1;

    public Alistssl (String urlregex) {
        _urlregex = urlregex;
    }

    public Alistssl (String urlregex, int sslportnum, int clearportnum)
    {
        _urlregex = urlregex;
        _sslportnum = sslportnum;
        _clearportnum = clearportnum;
    }

    public String getUrlregex() {
        return _urlregex;
    }

    public int getSslportnum(){
        return _sslportnum;
    }

    public int getClearportnum(){
        return _clearportnum;
    }

    public void setSslportnum(int sslportnum){
        _sslportnum = sslportnum;
    }
  

    public void setClearportnum(int clearportnum){
        _clearportnum = clearportnum;
    }
}
