package com.cisco.nm.dice.pkgs.csmmgr.dm.features.map;

import java.io.Serializable;
import java.util.ArrayList;

/** A URL map: its URL words and its method words ("URLWORD-METHOD"). */
public class urlMap implements Serializable {
    String _name;
    ArrayList _urlWord = new ArrayList();
    ArrayList _methodWord = new ArrayList();

    public urlMap(String name) {
        _name = name;
    }

    public String getName() {
        return _name;
    }

    public void populate(ArrayList methodWords, ArrayList urlWords) {
        _methodWord = methodWords;
        _urlWord = urlWords;
    }

    public ArrayList geturlWord() {
        return _urlWord;
    }

    public void seturlWord(ArrayList words) {
        _urlWord = words;
    }

    public ArrayList getmethodWord() {
        return _methodWord;
    }

    public void setmethodWord(ArrayList words) {
        _methodWord = words;
    }

    public int countConditions() {
        return _urlWord.size() + _methodWord.size();
    }
}
