/*
 * Opens the installed help in a browser for a topic tag taken from a parameter string. launchHelp
 * refreshes the engine, takes the text after "TAG=", and picks one of three pages under the
 * install path. These are the main index.html, the tindex.html in the directory the engine found
 * for the tag, or help/tindex.html after the engine writes an error page for an unknown tag.
 */
package com.cisco.nm.help;

import java.io.IOException;

public class ClientOnlyHelpAPI {
    private static final String WHSTART = "index.html";
    private static final String TWHSTART = "tindex.html";
    private String _installPath;
    private ClientHelpEngine help;

    public ClientOnlyHelpAPI(String installPath) {
        this._installPath = installPath;
        this.help = new ClientHelpEngine(this._installPath);
    }

    public void launchHelp(String parameter) throws IOException {
        this.help.update();
        // Everything after the first "TAG=" is the tag; e.g. "X&TAG=intro" gives "intro". With no
        // "TAG=" the tag stays "DEFAULT".
        int remove = parameter.indexOf("TAG=");
        String tag = "DEFAULT";
        if (remove >= 0) {
            tag = parameter.substring(remove + 4);
        }
        // An empty tag (parameter ending in "TAG=") or any tag containing DEFAULT opens the plain
        // start page.
        if (tag == null || tag.length() == 0 || tag.indexOf("DEFAULT") >= 0) {
            launchBrowser(new StringBuffer(String.valueOf(this._installPath)).append(System.getProperty("file.separator")).append("help").append(System.getProperty("file.separator")).append("index.html").toString());
        } else if (this.help.findTag(tag)) {
            String dir = this.help.dir;
            // The engine's dir may use either slash, so both are turned into the platform
            // separator before joining.
            dir = dir.replace('/', System.getProperty("file.separator").charAt(0));
            dir = dir.replace('\\', System.getProperty("file.separator").charAt(0));
            launchBrowser(new StringBuffer(String.valueOf(this._installPath)).append(System.getProperty("file.separator")).append(dir).append("tindex.html").toString());
        } else {
            this.help.createErrorPage(tag);
            launchBrowser(new StringBuffer(String.valueOf(this._installPath)).append(System.getProperty("file.separator")).append("help").append(System.getProperty("file.separator")).append("tindex.html").toString());
        }
    }

    // Only Windows is supported; the file is handed to the default browser via the shell URL handler.
    private void launchBrowser(String urlStr) {
        String os = System.getProperty("os.name");
        if (os.startsWith("Win")) {
            try {
                String cmd = new StringBuffer("rundll32 url.dll,FileProtocolHandler ").append(urlStr).toString();
                Runtime.getRuntime().exec(cmd);
            } catch (IOException e) {
            }
        }
    }
}
