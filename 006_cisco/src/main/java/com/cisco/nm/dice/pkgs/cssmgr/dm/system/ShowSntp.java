/*
 * Parses "show sntp" output into one `SntpServer` holding primary and secondary `Sntp` entries and
 * passes it to the clock controller. `accept` builds fresh objects, then lets the scope table
 * parser split the text into rows; a row starts at any line that names the primary or secondary
 * SNTP server. The content handler fills entries by row number and element count, and calls
 * `setSntpServer` with the same `server` object after each row it handles without error.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.system;

/**
 * Data holder for "show sntp" 
 *
 */
public class ShowSntp
  implements com.cisco.nm.dice.transport.CliResponseHandlerIf, java.io.Serializable
{
  private transient ClockController _clockCtrl;
  /**
   * Kept as fields rather than locals so that the anonymous handler below can reassign them, which
   * captured locals do not allow.
   */
  private SntpServer server;
  private Sntp primarySntp;
  private Sntp secSntp;
  
  public ShowSntp(ClockController clockCtrl)
  {
    super();
    _clockCtrl = clockCtrl;
  }
  
  
  /**
   * @param in CLI output
   */
  public void accept(java.io.InputStream in) throws Exception
  {
    
    // New objects on each call, so data from an earlier response is not carried over.
    server = new SntpServer();
    primarySntp = new Sntp();
    secSntp = new Sntp();
    
    
    java.io.BufferedReader br = new
      java.io.BufferedReader(new java.io.InputStreamReader(in));
    com.cisco.nm.lib.scope.Scope.parseSerializedTable(
      br,
      new com.cisco.nm.lib.scope.DefaultContentHandler()
      {
        public void endRow(com.cisco.nm.lib.scope.Row r)
        {
          try
          {
            int row = r._rowNo;
            int length = r.length();
            String line0 = r.getElement("_0").trim();
            // No servers: both entries are cleared, and an empty `server` is still passed to the
            // controller below.
            if ( row == 0 && length == 1 && line0.equals("No SNTP Servers Configured")) {
              primarySntp = null;
              secSntp = null;
            }
            else if (row == 0 && length == 7) {
              String ip = r.getElement("server_address");
              primarySntp._address = new com.cisco.nm.util.IPAddress(ip);
              String ver = r.getElement("version");
              // A non-numeric version, poll interval or update time throws here, and the catch
              // below ends this row without calling `setSntpServer`.
              primarySntp._version = Integer.parseInt(ver);
              String poll = r.getElement("poll_interval");
              primarySntp._pollInterval = Integer.parseInt(poll);
              String update = r.getElement("timesincelastupdate");
              primarySntp._timeSinceLastUpdate = Integer.parseInt(update);
              String stats = r.getElement("server_status");
              primarySntp._status = stats;
              secSntp = null;
              server.setPrimary(primarySntp);
            }
            else if ( row == 0 && length == 1 && line0.equals("Primary SNTP Server not configured.")) {
            	primarySntp = null;
            	String ip = r.getElement("server_address");
                secSntp._address = new com.cisco.nm.util.IPAddress(ip);
                String ver = r.getElement("version");
                secSntp._version = Integer.parseInt(ver);
                String poll = r.getElement("poll_interval");
                secSntp._pollInterval = Integer.parseInt(poll);
                String update = r.getElement("timesincelastupdate");
                secSntp._timeSinceLastUpdate = Integer.parseInt(update);
                String stats = r.getElement("server_status");
                secSntp._status = stats;
                server.setSecondary(secSntp);
            }
            else if (row == 1) {
              String ip = r.getElement("server_address").trim();
              primarySntp._address = new com.cisco.nm.util.IPAddress(ip);
              String ver = r.getElement("version");
              primarySntp._version = Integer.parseInt(ver);
              String poll = r.getElement("poll_interval");
              primarySntp._pollInterval = Integer.parseInt(poll);
              String update = r.getElement("timesincelastupdate");
              primarySntp._timeSinceLastUpdate = Integer.parseInt(update);
              String stats = r.getElement("server_status");
              primarySntp._status = stats;
              server.setPrimary(primarySntp);
            }
            else if ( row == 2 )
            {
              String ip = r.getElement("server_address").trim();
              secSntp._address = new com.cisco.nm.util.IPAddress(ip);
              String ver = r.getElement("version");
              secSntp._version = Integer.parseInt(ver);
              String poll = r.getElement("poll_interval");
              secSntp._pollInterval = Integer.parseInt(poll);
              String update = r.getElement("timesincelastupdate");
              secSntp._timeSinceLastUpdate = Integer.parseInt(update);
              String stats = r.getElement("server_status");
              secSntp._status = stats;
              server.setSecondary(secSntp);
            }
            // Called for every row that is handled without error, so the controller holds the same
            // `server` object as it fills up.
            _clockCtrl.setSntpServer(server);
          }
          catch (Exception e)
          {
          }
        }
      },
      new com.cisco.nm.lib.scope.RowDetector()
      {
        /**
         * Tells whether a line starts a new row.
         */
        public boolean isFirstRowLine(String line){
          // A null or empty line never starts a row.
          if(line != null && line.length() > 0 && (line.indexOf("Primary SNTP Server")!=-1 ||line.indexOf("Secondary SNTP Server")!=-1))
            return true;
          else
            return false;
        }
      }
    );
  }
}
