package com.cisco.nm.help;

import java.util.Vector;

/**
 * One entry of the help tree: its name, the URL of its page (null for a plain folder), its level
 * (the sort rank among its siblings) and its children.
 */
class HelpTreeNode {
    private String name;
    private String url;
    private int level;
    private Vector children = new Vector();

    HelpTreeNode(String name, String url, int level) {
        this.name = name;
        this.url = url;
        this.level = level;
    }

    HelpTreeNode(String name, int level) {
        this(name, null, level);
    }

    public String getName() {
        return this.name;
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getLevel() {
        return this.level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public Vector getVector() {
        return this.children;
    }
}
