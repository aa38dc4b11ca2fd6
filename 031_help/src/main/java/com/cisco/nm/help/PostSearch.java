package com.cisco.nm.help;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * The help search servlet, target of the search form of help/search/SearchTemplate.html and of the
 * links of its results. The init parameter installPath is the folder that holds help/.
 * <ul>
 * <li>without TEXT: the empty search page;</li>
 * <li>TEXT, GROUP and MATCH ("all", the default, or "any"): the search page with the hits;</li>
 * <li>PATH (a hit's page, such as /devices/add.html): the start page of the hit's help directory
 * with its right frame showing that page.</li>
 * </ul>
 */
public class PostSearch extends HttpServlet {
    private String installPath;
    private ServerSearchEngine engine;

    public void init() {
        this.installPath = getInitParameter("installPath");
        this.engine = new ServerSearchEngine(this.installPath);
    }

    protected void doGet(HttpServletRequest req, HttpServletResponse resp) throws IOException {
        doPost(req, resp);
    }

    protected void doPost(HttpServletRequest req, HttpServletResponse resp) throws IOException {
        resp.setContentType("text/html");
        PrintWriter out = resp.getWriter();
        String path = req.getParameter("PATH");
        if (path != null) {
            printTopic(path, out);
            return;
        }
        String text = req.getParameter("TEXT");
        String group = req.getParameter("GROUP");
        synchronized (this.engine) {
            // Reads the package names, and with them the label of the "All" entry.
            this.engine.getSearchPackageNames();
            if (group == null) {
                group = (String) this.engine._packageNames.firstElement();
            }
            if (text == null) {
                this.engine.printSearchPackageNames(out, group);
                return;
            }
            this.engine.getSearchPackages();
            if ("any".equals(req.getParameter("MATCH"))) {
                this.engine.findAny(text, group);
            } else {
                this.engine.findAll(text, group);
            }
            this.engine.printHtmlTemplate(out, group, text);
            this.engine.printResults(out);
        }
    }

    /**
     * Writes the index.html of the page's directory, its links based on that directory and its
     * right frame pointed at the page.
     */
    private void printTopic(String path, PrintWriter out) throws IOException {
        String dir = path.substring(0, path.lastIndexOf('/') + 1);
        String file = path.substring(dir.length());
        if (("/" + dir.replace('\\', '/')).indexOf("/../") >= 0) {
            return;
        }
        BufferedReader in = new BufferedReader(new FileReader(this.installPath + "/help" + dir + "index.html"));
        String line;
        while ((line = in.readLine()) != null) {
            int right = line.indexOf("right");
            int left = line.toLowerCase().indexOf("src=");
            if (line.toLowerCase().indexOf("<head>") > -1) {
                out.println(line);
                out.println("<base href=\"/help" + ServerSearchEngine.escapeHtml(dir) + "\">");
            } else if (right >= 0 && left >= 0) {
                out.print(line.substring(0, left + 5));
                out.print(ServerSearchEngine.escapeHtml(file));
                out.print(line.substring(left + 4, left + 5));
                out.print(" ");
                out.println(line.substring(right - 6));
            } else {
                out.println(line);
            }
        }
        in.close();
    }
}
