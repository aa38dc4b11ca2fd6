/*
 * Reads the .hlp mapping files under help/mappingfiles of an install path to build a help contents
 * and index tree and to resolve topic tags into start pages. checkMappingFiles must run before
 * findTag or getDropins, because it fills the mapping file list they loop over. When the directory
 * listing changes, it rebuilds the tree through makeTree and HelpTree. findTag writes a
 * tindex.html copy of an index.html whose right frame src points to the tag's topic file, and
 * leaves the topic directory in the public dir field. createErrorPage fills a template with the
 * escaped tag and builds a tindex.html that shows it.
 */
package com.cisco.nm.help;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Vector;

public class HelpEngine {
    private static final String WHSTART = "index.html";
    private static final String TWHSTART = "tindex.html";
    /**
     * Written right after the head tag of each generated page; an Expires date in the past marks
     * the page as already expired so it is fetched again instead of cached.
     */
    private static final String METALINE = "<META HTTP-EQUIV=\"Expires\" CONTENT=\"Tue, 01 April 1996 18:29:02 GMT\">";
    private String TAGERROR = "tagerror.html";
    private String ERRORFILE = "errorfile.html";
    private static final String ERROR_TAG = "ERROR_TAG";
    /**
     * Level given to DROPIN entries, which carry no level of their own, so in HelpTree they sort
     * after nodes with lower levels.
     */
    private static final int DEFAULTLEVEL = 999;
    private String MAPDIR;
    public String HLPDIR;
    /**
     * Set by findTag to the matched topic's directory prefixed with help/, or to just help/ when
     * that directory has no index.html.
     */
    public String dir;
    /**
     * Parallel arrays: mapping file names from the last directory listing and, at the same
     * positions, their last-modified times, set to -1 after a failed tree write.
     */
    private String[] oldMapfiles;
    private long[] sizeOldMapfiles;
    private String _installPath;

    /**
     * Leaves MAPDIR and HLPDIR unset until setInstallPath is called.
     */
    public HelpEngine() {
    }

    public HelpEngine(String installPath) {
        this._installPath = new String(installPath);
        setInstallPath(this._installPath);
    }

    public void setInstallPath(String installPath) {
        // Both paths end with '/', so file names are appended directly; e.g. "/opt/x" gives
        // "/opt/x/help/mappingfiles/" and "/opt/x/help/".
        this.MAPDIR = new String(new StringBuffer(String.valueOf(installPath)).append("/help/mappingfiles/").toString());
        this.HLPDIR = new String(new StringBuffer(String.valueOf(installPath)).append("/help/").toString());
    }

    /**
     * Works in two passes. First it copies errorfile.html to tagerror.html with the first
     * ERROR_TAG on each line replaced by the escaped tag. Then it copies index.html to tindex.html
     * with the right frame's source set to tagerror.html.
     */
    public void createErrorPage(String tag) throws IOException {
        String line = null;
        BufferedReader in = new BufferedReader(new FileReader(new StringBuffer(String.valueOf(this.HLPDIR)).append(this.ERRORFILE).toString()));
        PrintWriter out = new PrintWriter(new BufferedWriter(new FileWriter(new StringBuffer(String.valueOf(this.HLPDIR)).append(this.TAGERROR).toString())));
        while (true) {
            String errorLine = in.readLine();
            line = errorLine;
            if (errorLine != null) {
                int b = 0;
                if ((b = line.indexOf(ERROR_TAG)) != -1) {
                    String str = line.substring(0, b);
                    // Escaping keeps markup characters in the tag from being read as HTML in the
                    // error page.
                    str = new StringBuffer(String.valueOf(str)).append(escapeHtml(tag)).toString();
                    line = new StringBuffer(String.valueOf(str)).append(line.substring(b + ERROR_TAG.length())).toString();
                }
                out.println(line);
            } else {
                out.close();
                in.close();
                // Rewrite the start page so its right frame shows the error page.
                in = new BufferedReader(new FileReader(new StringBuffer(String.valueOf(this.HLPDIR)).append(WHSTART).toString()));
                out = new PrintWriter(new BufferedWriter(new FileWriter(new StringBuffer(String.valueOf(this.HLPDIR)).append(TWHSTART).toString())));
                while (true) {
                    String indexLine = in.readLine();
                    line = indexLine;
                    if (indexLine != null) {
                        int right = line.indexOf("right");
                        // The Expires line goes right after the head tag; only all-lowercase or
                        // all-uppercase head tags are matched.
                        if (line.indexOf("<head>") > -1 || line.indexOf("<HEAD>") > -1) {
                            out.println(line);
                            out.println(METALINE);
                        } else if (right >= 0) {
                            int left = line.indexOf("src=");
                            if (left == -1) {
                                left = line.indexOf("SRC=");
                            }
                            if (left == -1) {
                                out.println(line);
                            } else {
                                // Splices the new source in place of the old one, assuming src
                                // comes before name="right". E.g. <frame src="a.html"
                                // name="right"> becomes <frame src="tagerror.html" name="right">.
                                // It copies up to the opening quote, the new file, the same quote
                                // character, a space, and then everything from six characters
                                // before "right".
                                out.print(line.substring(0, left + 5));
                                out.print(this.TAGERROR);
                                out.print(line.substring(left + 4, left + 5));
                                out.print(" ");
                                out.println(line.substring(right - 6, line.length()));
                            }
                        } else {
                            out.println(line);
                        }
                    } else {
                        out.close();
                        in.close();
                        return;
                    }
                }
            }
        }
    }

    /**
     * Replaces the five HTML special characters with entities; e.g. a<b&"c" becomes
     * a&lt;b&amp;&quot;c&quot;. Null gives null.
     */
    private static String escapeHtml(String text) {
        if (text == null) {
            return null;
        }
        StringBuffer sb = new StringBuffer(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '<':
                    sb.append("&lt;");
                    break;
                case '>':
                    sb.append("&gt;");
                    break;
                case '&':
                    sb.append("&amp;");
                    break;
                case '"':
                    sb.append("&quot;");
                    break;
                case '\'':
                    sb.append("&#39;");
                    break;
                default:
                    sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Scans the .hlp files in listing order and uses the first line whose first word equals the
     * tag exactly; the line text from its first '/' on is the topic path. Returns false if no line
     * matches or if the matched line has no '/'. Needs oldMapfiles, which checkMappingFiles fills.
     */
    public boolean findTag(String tag) throws IOException {
        for (int i = 0; i < this.oldMapfiles.length; i++) {
            if (this.oldMapfiles[i].endsWith(".hlp")) {
                String line = null;
                String tagLine = null;
                BufferedReader mr = new BufferedReader(new FileReader(new StringBuffer(String.valueOf(this.MAPDIR)).append(this.oldMapfiles[i]).toString()));
                while ((line = mr.readLine()) != null) {
                    // startsWith is only a prefilter; the exact test is on the word before the
                    // first whitespace, so tag "ab" does not match a line starting "abc x".
                    if (line.startsWith(tag)) {
                        char[] chars = line.toCharArray();
                        // Tabs and other whitespace become spaces so the split on " " below works
                        // with any separator.
                        for (int c = 0; c < chars.length; c++) {
                            if (Character.isWhitespace(chars[c])) {
                                chars[c] = ' ';
                            }
                        }
                        line = new String(chars);
                        int sp = line.indexOf(" ");
                        tagLine = sp < 0 ? line : line.substring(0, sp);
                        if (tagLine.equals(tag)) {
                            int b = 0;
                            int e = 0;
                            if ((b = line.indexOf('/')) < 0) {
                                mr.close();
                                return false;
                            }
                            // For "intro /guide/basic/page.html", dir becomes "guide/basic/" and
                            // file "page.html"; text between the first and last '/' is the
                            // directory. With one slash, dir is empty.
                            e = line.lastIndexOf('/');
                            this.dir = line.substring(b + 1, e + 1);
                            String file = line.substring(e + 1, line.length());
                            BufferedReader in = null;
                            PrintWriter out = null;
                            // Preferred case: the topic directory has its own index.html, and
                            // tindex.html is written beside it.
                            try {
                                in = new BufferedReader(new FileReader(new StringBuffer(String.valueOf(this.HLPDIR)).append(this.dir).append(WHSTART).toString()));
                                out = new PrintWriter(new BufferedWriter(new FileWriter(new StringBuffer(String.valueOf(this.HLPDIR)).append(this.dir).append(TWHSTART).toString())));
                                // The help/ prefix makes dir relative to the install path rather
                                // than to HLPDIR.
                                this.dir = new StringBuffer("help/").append(this.dir).toString();
                            } catch (FileNotFoundException e1) {
                                // No start page in the topic directory: use the main one and point at the topic file.
                                in = new BufferedReader(new FileReader(new StringBuffer(String.valueOf(this.HLPDIR)).append(WHSTART).toString()));
                                out = new PrintWriter(new BufferedWriter(new FileWriter(new StringBuffer(String.valueOf(this.HLPDIR)).append(TWHSTART).toString())));
                                // The page now lives in help/, so the topic file keeps its
                                // directory, e.g. guide/basic/page.html.
                                file = new StringBuffer(String.valueOf(this.dir)).append(file).toString();
                                this.dir = "help/";
                            }
                            String tline = null;
                            while ((tline = in.readLine()) != null) {
                                int right = tline.indexOf("right");
                                if (tline.indexOf("<head>") > -1 || tline.indexOf("<HEAD>") > -1) {
                                    out.println(tline);
                                    out.println(METALINE);
                                } else if (right < 0 || file.startsWith(WHSTART)) {
                                    out.println(tline);
                                } else {
                                    int left = tline.indexOf("src=");
                                    if (left == -1) {
                                        left = tline.indexOf("SRC=");
                                    }
                                    if (left == -1) {
                                        out.println(tline);
                                    } else {
                                        out.print(tline.substring(0, left + 5));
                                        out.print(file);
                                        out.print(tline.substring(left + 4, left + 5));
                                        out.print(" ");
                                        out.println(tline.substring(right - 6, tline.length()));
                                    }
                                }
                            }
                            out.close();
                            in.close();
                            mr.close();
                            return true;
                        }
                    }
                }
                mr.close();
            }
        }
        return false;
    }

    /**
     * Feeds each DROPINPLACE and DROPIN line of the .hlp files into the tree. The quoted values
     * form the tree path, and the text after the first '/' on the line, if there is one, is the
     * URL.
     */
    public void getDropins(HelpTree tree) throws IOException {
        String line = null;
        for (int i = 0; i < this.oldMapfiles.length; i++) {
            if (this.oldMapfiles[i].endsWith(".hlp")) {
                BufferedReader in = new BufferedReader(new FileReader(new StringBuffer(String.valueOf(this.MAPDIR)).append(this.oldMapfiles[i]).toString()));
                while ((line = in.readLine()) != null) {
                    // DROPINPLACE must be tested first, since such lines also start with DROPIN.
                    if (line.startsWith("DROPINPLACE")) {
                        int b = 0;
                        int e = 0;
                        Vector tv = new Vector();
                        // The first quoted value is the level, the following ones are the tree path.
                        b = line.indexOf('\"', e + 1);
                        b++;
                        e = line.indexOf('\"', b);
                        if (e < 0) {
                            continue;
                        }
                        try {
                            // A non-numeric level skips the whole line through the catch below.
                            // E.g. DROPINPLACE "5" "Tools" "Ping" /tools/ping.html gives level 5,
                            // path [Tools, Ping] and URL "tools/ping.html".
                            Integer level = new Integer(line.substring(b, e));
                            while ((b = line.indexOf('\"', e + 1)) != -1) {
                                b++;
                                if ((e = line.indexOf('\"', b)) > 0) {
                                    tv.addElement(line.substring(b, e));
                                } else {
                                    // A quote with no closing quote ends the scan: the search from
                                    // b found no quote, so the next search, which starts after b,
                                    // finds none either.
                                    e = b;
                                }
                            }
                            if ((b = line.indexOf('/')) > 0 && !tv.isEmpty()) {
                                tree.add(tv, line.substring(b + 1, line.length()), level);
                            } else if (!tv.isEmpty()) {
                                tree.add(tv, null, level);
                            }
                        } catch (NumberFormatException e1) {
                        }
                        tv.removeAllElements();
                    } else if (line.startsWith("DROPIN")) {
                        int b = 0;
                        int e = 0;
                        Vector tv = new Vector();
                        while ((b = line.indexOf('\"', e + 1)) != -1) {
                            b++;
                            if ((e = line.indexOf('\"', b)) > 0) {
                                tv.addElement(line.substring(b, e));
                            } else {
                                e = b;
                            }
                        }
                        // A DROPIN without a '/' or without quoted values is ignored.
                        if ((b = line.indexOf('/')) > 0 && !tv.isEmpty()) {
                            tree.add(tv, line.substring(b + 1, line.length()), DEFAULTLEVEL);
                        }
                        tv.removeAllElements();
                    }
                }
                in.close();
            }
        }
    }

    /**
     * Returns 1 after rebuilding the tree and 0 when the listing is unchanged. Unchanged means the
     * same count, with every remembered name present and having the same last-modified time. The
     * first call, a count change or any miss reloads both arrays and rebuilds.
     */
    public int checkMappingFiles() throws IOException {
        File f = new File(this.MAPDIR);
        String[] newmapfiles = f.list();
        // The two length tests together require equal counts.
        if (this.oldMapfiles != null && this.oldMapfiles.length <= newmapfiles.length && this.oldMapfiles.length >= newmapfiles.length) {
            for (int i = 0; i < this.oldMapfiles.length; i++) {
                boolean nomatch = true;
                for (int j = 0; j < newmapfiles.length; j++) {
                    // MAPDIR without its trailing '/' serves as the parent directory for the File.
                    f = new File(this.MAPDIR.substring(0, this.MAPDIR.length() - 1), newmapfiles[j]);
                    if (f.lastModified() == this.sizeOldMapfiles[i] && this.oldMapfiles[i].compareTo(newmapfiles[j]) == 0) {
                        nomatch = false;
                        break;
                    }
                }
                if (nomatch) {
                    // The counts are equal here, so the existing time array is refilled at the
                    // same size.
                    this.oldMapfiles = newmapfiles;
                    for (int size = 0; size < newmapfiles.length; size++) {
                        f = new File(this.MAPDIR.substring(0, this.MAPDIR.length() - 1), newmapfiles[size]);
                        this.sizeOldMapfiles[size] = f.lastModified();
                    }
                    makeTree();
                    return 1;
                }
            }
            return 0;
        }
        this.oldMapfiles = newmapfiles;
        this.sizeOldMapfiles = new long[newmapfiles.length];
        for (int size = 0; size < newmapfiles.length; size++) {
            f = new File(this.MAPDIR.substring(0, this.MAPDIR.length() - 1), newmapfiles[size]);
            this.sizeOldMapfiles[size] = f.lastModified();
        }
        makeTree();
        return 1;
    }

    /**
     * Builds a fresh tree from all dropins and writes it out.
     */
    private void makeTree() throws IOException {
        HelpTree tree = new HelpTree(this.HLPDIR);
        getDropins(tree);
        try {
            // A failure while writing the .hhc/.hhk files clears the recorded times, so the next
            // check rebuilds the tree.
            tree.print();
        } catch (IOException e) {
            for (int i = 0; i < this.sizeOldMapfiles.length; i++) {
                this.sizeOldMapfiles[i] = -1L;
            }
            throw e;
        }
    }
}
