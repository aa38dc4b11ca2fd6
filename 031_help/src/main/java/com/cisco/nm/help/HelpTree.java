/*
 * Collects help topics as a tree of HelpTreeNode lists and writes them as a contents file
 * (help.hhc) and an index file (help.hhk) in the HTML Help sitemap format under a given path. add
 * places each path of names into nested node lists, and insertSort keeps each list sorted by level
 * and then by lowercased name. print walks the tree once. Every node goes into the contents file,
 * and leaves are also gathered, sorted, into indexNodes. Only leaves whose URL ends in index.html
 * are written into the index.
 */
package com.cisco.nm.help;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Vector;

class HelpTree {
    private static final String TAB = "      ";
    /**
     * path is prepended unchanged, so it must end with a separator; HelpEngine passes HLPDIR,
     * which ends with '/'.
     */
    HelpTree(String path) {
        this.HELP_HHC = new String(new StringBuffer(String.valueOf(path)).append("help.hhc").toString());
        this.HELP_HHK = new String(new StringBuffer(String.valueOf(path)).append("help.hhk").toString());
    }

    /**
     * Root-level nodes; each node's getVector holds its children.
     */
    Vector topNodes = new Vector();
    /**
     * Filled by print2 while the contents file is written, then read by printHHKBody.
     */
    Vector indexNodes = new Vector();
    String HELP_HHC;
    String HELP_HHK;
    private static final String WHSTART = "index.html";

    public void print() throws IOException {
        // With no topics no file is opened, so any earlier help.hhc and help.hhk stay as they
        // were.
        if (this.topNodes.size() == 0) {
            return;
        }
        PrintWriter pHHC = new PrintWriter(new BufferedWriter(new FileWriter(this.HELP_HHC)));
        PrintWriter pHHK = new PrintWriter(new BufferedWriter(new FileWriter(this.HELP_HHK)));
        printHeader(pHHC, pHHK);
        // The depth starts at 1, so top entries are indented by one TAB inside the outer <ul>.
        print2(pHHC, pHHK, this.topNodes, 1);
        // Must follow print2, which fills indexNodes.
        printHHKBody(pHHK);
        printFooter(pHHC, pHHK);
        pHHC.close();
        pHHK.close();
    }

    /**
     * Goes depth first. A node with children writes its own entry, as a folder if it has no URL,
     * then a nested <ul> of its children one TAB deeper. A childless node is written as a file and
     * copied into the sorted index list.
     */
    private void print2(PrintWriter pHHC, PrintWriter pHHK, Vector v, int num) throws IOException {
        for (int i = 0; i < v.size(); i++) {
            HelpTreeNode t1 = (HelpTreeNode) v.elementAt(i);
            Vector next = t1.getVector();
            if (!next.isEmpty()) {
                if (t1.getUrl() == null) {
                    printFolder(pHHC, t1.getName(), num);
                } else {
                    printFile(pHHC, t1.getName(), t1.getUrl(), num);
                }
                for (int k = 0; k < num; k++) {
                    pHHC.print(TAB);
                }
                pHHC.println("<ul>");
                print2(pHHC, pHHK, next, num + 1);
                for (int k2 = 0; k2 < num; k2++) {
                    pHHC.print(TAB);
                }
                pHHC.println("</ul>");
            } else {
                printFile(pHHC, t1.getName(), t1.getUrl(), num);
                // The copy uses level 1, so insertSort orders the index only by lowercased name.
                HelpTreeNode t2 = new HelpTreeNode(t1.getName(), t1.getUrl(), 1);
                insertSort(this.indexNodes, t2);
            }
        }
    }

    private static void printHeader(PrintWriter pHHC, PrintWriter pHHK) throws IOException {
        pHHC.println("<html>");
        pHHC.println("<!-- Sitemap 1.0 -->");
        pHHC.println("<object type=\"text/site properties\">");
        pHHC.print(TAB);
        pHHC.println("<param name=\"FrameName\" value=\"_parent\">");
        pHHC.print(TAB);
        pHHC.println("<param name=\"Window Styles\" value=\"0x800003\">");
        pHHC.println("</object>");
        pHHC.println("<ul>");
        pHHK.println("<html>");
        pHHK.println("<!-- Sitemap 1.0 -->");
        pHHK.println("<object type=\"text/site properties\">");
        pHHK.print(TAB);
        pHHK.println("<param name=\"FrameName\" value=\"_parent\">");
        pHHK.print(TAB);
        pHHK.println("<param name=\"SiteType\" value=\"index\">");
        pHHK.println("</object>");
        pHHK.println("<ul>");
    }

    private static void printFooter(PrintWriter pHHC, PrintWriter pHHK) throws IOException {
        pHHC.println("</ul>");
        pHHC.println("</html>");
        pHHK.println("</ul>");
        pHHK.println("</html>");
    }

    /**
     * Writes a folder entry with a name and right-frame target but no Local page.
     */
    private static void printFolder(PrintWriter pHHC, String name, int num) throws IOException {
        for (int i = 0; i < num; i++) {
            pHHC.print(TAB);
        }
        pHHC.println("<li><object type=\"text/sitemap\">");
        for (int i2 = 0; i2 < num; i2++) {
            pHHC.print(TAB);
        }
        pHHC.print(TAB);
        pHHC.println("<param name=\"FrameName\" value=\"right\">");
        for (int i3 = 0; i3 < num; i3++) {
            pHHC.print(TAB);
        }
        pHHC.print(TAB);
        pHHC.print("<param name=\"Name\" value=\"");
        pHHC.print(name);
        pHHC.println("\">");
        for (int i4 = 0; i4 < num; i4++) {
            pHHC.print(TAB);
        }
        pHHC.println("</object>");
    }

    private static void printFile(PrintWriter pHHC, String name, String file, int num) throws IOException {
        for (int i = 0; i < num; i++) {
            pHHC.print(TAB);
        }
        pHHC.println("<li><object type=\"text/sitemap\">");
        // Pages ending in index.html get no right-frame target; other pages open in the right
        // frame.
        if (file != null && !file.endsWith(WHSTART)) {
            for (int i2 = 0; i2 < num; i2++) {
                pHHC.print(TAB);
            }
            pHHC.print(TAB);
            pHHC.println("<param name=\"FrameName\" value=\"right\">");
        }
        for (int i3 = 0; i3 < num; i3++) {
            pHHC.print(TAB);
        }
        pHHC.print(TAB);
        pHHC.print("<param name=\"Name\" value=\"");
        pHHC.print(name);
        pHHC.println("\">");
        // Without a URL no Local param is written, so the entry is only a label.
        if (file != null) {
            for (int i4 = 0; i4 < num; i4++) {
                pHHC.print(TAB);
            }
            pHHC.print(TAB);
            pHHC.print("<param name=\"Local\" value=\"");
            pHHC.print(file);
            pHHC.println("\">");
        }
        for (int i5 = 0; i5 < num; i5++) {
            pHHC.print(TAB);
        }
        pHHC.println("</object>");
    }

    /**
     * Writes only index entries whose URL ends in index.html; other collected leaves are left out
     * of the index.
     */
    private void printHHKBody(PrintWriter pHHK) {
        for (int i = 0; i < this.indexNodes.size(); i++) {
            HelpTreeNode t = (HelpTreeNode) this.indexNodes.elementAt(i);
            String name = t.getName();
            String url = t.getUrl();
            if (url != null && url.endsWith(WHSTART)) {
                pHHK.print(TAB);
                pHHK.println("<li><object type=\"text/sitemap\">");
                pHHK.print(TAB);
                pHHK.print(TAB);
                pHHK.print("<param name=\"Name\" value=\"");
                pHHK.print(name);
                pHHK.println("\">");
                pHHK.print(TAB);
                pHHK.print(TAB);
                pHHK.print("<param name=\"Local\" value=\"");
                pHHK.print(url);
                pHHK.println("\">");
                pHHK.print(TAB);
                pHHK.println("</object>");
            }
        }
    }

    public void add(Vector v, String url, int level) {
        // A one-element path whose name is not yet a top node becomes a top node directly, and
        // duplicate handling is left to insertSort.
        if (v.size() == 1 && exists(this.topNodes, (String) v.firstElement()) < 0) {
            HelpTreeNode tn = new HelpTreeNode((String) v.firstElement(), url, level);
            insertSort(this.topNodes, tn);
            return;
        }
        // Longer paths, and single names that already exist, are walked from the top list one
        // element at a time.
        add2(v, 0, this.topNodes, url, level);
    }

    /**
     * Handles one path element per call. At the last element, an existing node with the same exact
     * name is removed and gets the larger of the two levels and the new URL. It is then reinserted
     * so the order stays correct; if there is no such node, a new leaf is inserted. For an
     * intermediate element, a missing folder node is created at the given level before descending
     * into it.
     */
    private void add2(Vector v, int vindex, Vector tv, String url, int level) {
        String str = (String) v.elementAt(vindex);
        int i = exists(tv, str);
        if (vindex == v.size() - 1) {
            if (i >= 0) {
                HelpTreeNode end = (HelpTreeNode) tv.elementAt(i);
                tv.removeElementAt(i);
                if (end.getLevel() < level) {
                    end.setLevel(level);
                }
                end.setUrl(url);
                insertSort(tv, end);
                return;
            }
            HelpTreeNode end2 = new HelpTreeNode((String) v.elementAt(vindex), url, level);
            insertSort(tv, end2);
            return;
        }
        if (i >= 0) {
            HelpTreeNode next = (HelpTreeNode) tv.elementAt(i);
            add2(v, vindex + 1, next.getVector(), url, level);
            return;
        }
        HelpTreeNode next2 = new HelpTreeNode(str, level);
        insertSort(tv, next2);
        // insertSort may keep an existing node whose name differs only in case instead of
        // inserting the new one, so the node to descend into is looked up again. E.g. existing
        // "tools" plus new "Tools" at the same level: exists missed it, but this loop finds
        // "tools".
        for (int k = 0; k < tv.size(); k++) {
            HelpTreeNode t = (HelpTreeNode) tv.elementAt(k);
            if (t.getLevel() == level && t.getName().toLowerCase().equals(str.toLowerCase())) {
                next2 = t;
                break;
            }
        }
        add2(v, vindex + 1, next2.getVector(), url, level);
    }

    /**
     * Linear search by exact, case-sensitive name; returns the index or -1.
     */
    private int exists(Vector v, String str) {
        int size = v.size();
        int i = 0;
        while (true) {
            if (i < size) {
                HelpTreeNode temp = (HelpTreeNode) v.elementAt(i);
                if (temp.getName().compareTo(str) != 0) {
                    i++;
                } else {
                    break;
                }
            } else {
                break;
            }
        }
        if (i == size) {
            i = -1;
        }
        return i;
    }

    // Nodes are ordered by level first, then case-insensitively by name within a level.
    private void insertSort(Vector v, HelpTreeNode NewNode) {
        int i = 0;
        int size = v.size();
        if (!v.isEmpty()) {
            while (true) {
                if (i < size) {
                    HelpTreeNode CurrentNode = (HelpTreeNode) v.elementAt(i);
                    if (NewNode.getLevel() < CurrentNode.getLevel()) {
                        v.insertElementAt(NewNode, i);
                        break;
                    } else if (NewNode.getLevel() == CurrentNode.getLevel()) {
                        // The nodes of equal level form one run; j ends just past it, and the
                        // name-ordered insert is limited to the range from i up to j.
                        int j = i + 1;
                        while (true) {
                            if (j < size) {
                                HelpTreeNode CurrentNode2 = (HelpTreeNode) v.elementAt(j);
                                if (NewNode.getLevel() != CurrentNode2.getLevel()) {
                                    break;
                                } else {
                                    j++;
                                }
                            } else {
                                break;
                            }
                        }
                        insertSortByName(v, i, j, NewNode);
                        break;
                    } else {
                        i++;
                    }
                } else {
                    break;
                }
            }
            // Every node had a lower level, so the new node goes at the end.
            if (i == size) {
                v.addElement(NewNode);
                return;
            }
            return;
        }
        v.addElement(NewNode);
    }

    /**
     * Inserts NewNode before the first node in the range begin to end whose lowercased name is
     * greater. On an equal name, NewNode is dropped and only a missing URL is copied. E.g. a run
     * Alpha, delta: Beta stops at delta and is inserted there.
     */
    private void insertSortByName(Vector v, int begin, int end, HelpTreeNode NewNode) {
        int i = begin;
        int size = end;
        String lowerCaseNewName = NewNode.getName().toLowerCase();
        while (i < size) {
            HelpTreeNode CurrentNode = (HelpTreeNode) v.elementAt(i);
            String lowerCaseCurrentName = CurrentNode.getName().toLowerCase();
            if (lowerCaseCurrentName.compareTo(lowerCaseNewName) < 0) {
                i++;
                continue;
            }
            if (lowerCaseCurrentName.compareTo(lowerCaseNewName) == 0) {
                // Same name: keep the existing node and only fill in a missing URL.
                if (CurrentNode.getUrl() == null) {
                    CurrentNode.setUrl(NewNode.getUrl());
                }
            } else {
                v.insertElementAt(NewNode, i);
            }
            break;
        }
        // i reaching end means every name in the run was smaller: append when the run ends the
        // vector, otherwise insert at the run's end.
        if (i == v.size()) {
            v.addElement(NewNode);
        } else if (i == size) {
            v.insertElementAt(NewNode, i);
        }
    }
}
