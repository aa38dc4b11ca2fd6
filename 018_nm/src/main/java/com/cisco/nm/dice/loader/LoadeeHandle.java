/*
 * Links a launched (loadee) process to its parent over loopback TCP. Request methods send one-line
 * commands such as XEXEC or XSETXSTAT to the parent's port and return the whole reply. The thread
 * listens on an ephemeral local port and turns a "launchSgzApplet?..." line into a launch by the
 * main loader; requestXArgs reports that port to the parent.
 */
package com.cisco.nm.dice.loader;

import com.cisco.nm.util.Str;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;

class LoadeeHandle extends Thread {
  private String _mySgzTarget;
  private int _parentPort;

  String _localhostAddress;
  ServerSocket _serverSocket;

  LoadeeHandle(String mySgzTarget, Integer parentPort) {
    try {
      _mySgzTarget = mySgzTarget;
      _parentPort = parentPort.intValue();
      // Port 0 picks a free ephemeral port, and the listener starts at once; if any step fails,
      // the error is printed and no thread starts.
      _serverSocket = new ServerSocket(0);
      _localhostAddress = "127.0.0.1";
      start();
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Opens a fresh connection per request, writes the request CRLF-terminated, and reads until the
   * peer closes; returns the reply text, or null on any failure.
   */
  static String sendRequest(int port, String req) {
    Socket socket = null;
    try {
      socket = new Socket("127.0.0.1", port);
      OutputStream os = socket.getOutputStream();
      os.write((req+"\r\n").getBytes());
      os.flush();
      InputStream inp = socket.getInputStream();
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      Httpd.pumpThrough(inp, baos);
      return baos.toString();
    } catch (Exception ex) {
      ex.printStackTrace();
      return null;
    } finally {
      if (socket != null) {
        try {
          socket.close();
        } catch (Exception ex) {
        }
      }
    }
  }

  String requestXArgs() {
    return sendRequest(_parentPort, "XARGS "+_mySgzTarget+" "+
                       _serverSocket.getLocalPort());
  }

  String requestExec(String sgzTarget, String[] args) {
    return sendRequest(_parentPort, "XEXEC "+sgzTarget+" "+
                       Str.ecmaMarshalled(args));
  }

  String requestShowDocument(String url, String target) {
    return sendRequest(_parentPort, "XSDOC "+
                       Str.ecmaEscaped(url)+" "+Str.ecmaEscaped(target));
  }

  int requestGetExecStatus(String sgzTarget) {
    try {
      // A null or non-numeric reply yields 0.
      return Integer.parseInt((sendRequest(_parentPort,
                                           "XGETXSTAT "+Str.ecmaEscaped(sgzTarget)
                                           )).trim());
    } catch (Exception ex) {
      return 0;
    }
  }

  String requestSetExecStatus(int execStatus) {
    return sendRequest(_parentPort, "XSETXSTAT "+_mySgzTarget+" "+execStatus);
  }

  public void run() {
    try {
      while (true) {
        Socket isock = _serverSocket.accept();
        String remoteAddress = isock.getInetAddress().getHostAddress();
        if (!remoteAddress.equals(this._localhostAddress)) {
          isock.close();
          continue;
        }
        try {
          InputStream dnInp = isock.getInputStream();
          BufferedReader rdr = new BufferedReader(new InputStreamReader(dnInp));
          String rsp = "ERROR";
          while (true) {
            String s = rdr.readLine();
            // Reads lines until a blank line or end of stream. The first line of the form
            // launchSgzApplet?<op> launches with the text after the '?' and replies OK; otherwise
            // the reply stays ERROR.
            if (s == null || s.length() < 1) break;
            int p = s.indexOf('?');
            if (p > -1 && "launchSgzApplet".equals(s.substring(0, p))) {
              Loader._MainLoader.launchSgzApplet(s.substring(p+1));
              rsp = "OK";
              break;
            }
          }
          OutputStream os = isock.getOutputStream();
          os.write(rsp.getBytes());
          os.flush();
          isock.close();
        } catch (Exception ex) {
        }
        isock.close();
      }
    } catch (Exception ex) {
    }
  }
}
