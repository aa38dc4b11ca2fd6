/*
 * Collects, instead of storing text, each line of written data that contains the search key into
 * the export dataset, keyed by the current object id. idList works as a stack of ids. The
 * constructor seeds it with the node id, open(name, objId) and searchOpen push onto it, and close
 * and searchClose pop it and restore the previous top. Comments, errors, raw parts and the
 * single-argument open are no-ops.
 */
package com.cisco.nm.dcm.cs.framework.mgmtbase.util.export;

import com.cisco.nm.dcm.cs.platform.util.DataSet;

import java.util.LinkedList;

/**
 * @summary
 * This class searches written configuration data. Every line containing
 * the search key is stored in the export data under the id of the object
 * opened with open(String, String) or searchOpen(). Comments and raw data
 * are ignored.
 *
 */

public class ExportWriterSearch extends ExportWriter {

  public static final String _id = "$Header$";

  LinkedList idList = null;
  String searchKey = null;
  String curId = null;


  /**
   * The name argument is not used; only the id decides where later matches are stored.
   */
  public void open(String name, String objId) {
    curId = objId;
    idList.add(curId);
  }
  public void open(String name) {
  }

  /**
   * Popping the last id leaves curId unchanged, so later writes still go to that id.
   */
  public void close() {
    if (idList.size() > 0) {
      idList.removeLast();
      if (idList.size() > 0) {
        curId = (String)idList.getLast();
      }
    }
  }

  public void searchOpen(String objId) {
    open(null, objId);
  }

  public void searchClose() {
    close();
  }

  /**
   * Each match is widened to its whole line. For data "a\nbX c\nd" and key "X": p=3, the newline
   * before it is at 1, so p1=2; the next newline is at 6, so p2=6, and "bX c" is stored.
   */
  public void write(String data) {
    if (data == null) {
      return;
    }
    int p, p1, p2, pp;
    p = data.indexOf(searchKey);
    if (p < 0) {
      return;
    }
    while (p >= 0)
    {
      p1 = 0;
      pp = data.lastIndexOf(NEWLINE, p);
      if (pp >= 0 && pp < p) {
        p1 = pp + 1;
      }
      pp = data.indexOf(NEWLINE, p + searchKey.length());
      p2 = data.length();
      if (pp > p) {
        p2 = pp;
      }
      String res = data.substring(p1, p2);
      export(curId, res.trim());
      // The search resumes after the matched line's end, so a line with several occurrences is
      // stored only once.
      p = p2 < data.length() ? data.indexOf(searchKey, p2 + 1) : -1;
    }
  }

  private void export(String id, String str) {
    // The line is already trimmed here, so a line that begins with "! " after its leading blanks
    // is treated as a comment.
    if (str == null || str.length() == 0 || str.startsWith(COMMENT)) {
      return;
    }
    DataSet ds = getExportData();
    // The first match is stored alone. Later matches are appended on new lines, and each one is
    // indented two spaces.
    if (ds.get(id) == null) {
      ds.put(id, "  "+str);
    } else {
      StringBuffer buf = new StringBuffer((String)ds.get(id));
      buf.append(NEWLINE).append("  "+str);
      ds.put(id, buf.toString());
    }
  }

  public void openRaw(String name) {
  } 

  public void closeRaw() {
  }

  public void writeComment(String comment) {
  }

  public void writeError(String comment) {
  }

  /**
   * The superclass constructor runs before idList is set, so its calls to open(String) and
   * writeComment must land on the no-op overrides.
   */
  public ExportWriterSearch(String nodeId, String searchKey) {
    super(nodeId, nodeId);
    this.idList = new LinkedList();
    this.idList.add(nodeId);
    this.searchKey = searchKey.trim();
    this.curId = nodeId;
  }

  public static void main(String [] argv) {
    ExportWriter exp = new ExportWriterSearch("/node/vss1", argv[0]);
    exp.write("This is a comment");
    exp.write("This is configuration data");
    exp.open("graph", "/node/vss1/graph");
    exp.write("About network connections");
    exp.write("Network connection types");
    exp.write("Configure a connection\n" +
    "Copy a network connection\n" +
    "Rename a network connection icon\n" +
    "Disconnect from the network");
    exp.write("Hardware requirements for network connections");
    exp.write("New ways to do familiar tasks: network connections");
    exp.write("Renaming and creating network  connections");
    exp.open("sss", "/node/vss1/graph/sss");
    exp.write("Getting started");
    exp.write("Local area connection");
    exp.write("Dial-up connections");
    exp.write("VPN connections");
    exp.write("Wireless networking");
    exp.close();
    exp.write("Rename a network connection icon Rename a network connection icon Rename a network connection icon");
    exp.close();
    exp.close();

    // Test saved data
    System.out.println("Export data = " + exp.getExportData());

  }

}
