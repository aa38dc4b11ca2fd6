/*
 * Answers the interactive prompts of the "crypto key generate rsa" command for a command session.
 * handle gathers device output in a buffer, declines a yes/no question, and answers any other
 * bracketed prompt with the key length. It reports completion through done once the yes/no prompt
 * is answered or "[OK]" appears. main is a standalone run that connects over telnet with
 * credentials from Env, enters config mode and sends the command with this handler.
 */
package com.cisco.nm.dice.pkgs.base.dm.connect;

import com.cisco.nm.dice.Env;
import com.cisco.nm.dice.daa.DAA;
import com.cisco.nm.dice.daa.DAAType;
import com.cisco.nm.dice.daa.SimpleRepository;
import com.cisco.nm.lib.cmdsvc.CliCmd;
import com.cisco.nm.lib.cmdsvc.CmdSvc;
import com.cisco.nm.lib.cmdsvc.Platform;
import com.cisco.nm.lib.cmdsvc.PromptHandler;
import com.cisco.nm.lib.cmdsvc.PromptHandlerAction;
import com.cisco.nm.lib.cmdsvc.Protocol;
import com.cisco.nm.lib.cmdsvc.Response;

import java.net.InetAddress;

class CryptoHandler extends PromptHandler {
    private static String[] _Args;
    /**
     * keyLength and buf are static, so all instances share them, and constructing a new handler
     * changes the length every existing one replies with.
     */
    private static int keyLength;
    private boolean _done = false;
    private static String buf = "";

    CryptoHandler(int i) {
      keyLength = i;
    }

    public PromptHandlerAction handle(String input) {
      println("In CryptoHandler.handle()");
      println("input ="+input);
      buf = buf.concat(input);
      // The yes/no test must come before the "]: " test, because "[yes/no]: " also ends in "]: ";
      // that prompt gets "no" and ends the exchange, while a prompt such as "... [512]: " gets the
      // key length.
      if (buf.endsWith("[yes/no]: ")) {
        println("buffer endswith [yes/no]: ");
        buf = "";
        _done = true;
        return new PromptHandlerAction("no");
      }
      else if (buf.endsWith("]: ")) {
        println("buffer endswith ]: ");
        buf = "";
        return new PromptHandlerAction(""+keyLength);
      }
      else if (-1 != buf.indexOf("[OK]"))
        _done = true;
      // Returning null sends no reply for this chunk; output keeps building up in buf until a
      // prompt ending matches.
      return null;
    } 

    public boolean done() {
      println("in CryptoHandler.done()");
      return _done;
    }

    public boolean isStrictParse() {
      return false;
    }

    public static void println (Object o) {
      if (Env.traceConnect)
    System.out.println(o);
    }


    public static void main(String[] args) throws Exception {
      _Args = args;

      // Env loads from a copy of the arguments and returns the array that main goes on to use.
      args = Env.instance().load(_Args.clone());

      Protocol protocol = Protocol.TELNET;
      InetAddress ip = InetAddress.getByName(Env.hostname);
      Platform platform = Platform.IOS;

      int keyLength = 768;

      SimpleRepository repository = new SimpleRepository();
      String deviceId = ip.toString();
      DAA userDAA = new DAA(deviceId, DAAType.PRIMARY_USERNAME, Env.username);
      DAA passDAA = new DAA(deviceId, DAAType.PRIMARY_PASSWORD, Env.loginpw);
      DAA enablePassDAA = new DAA(deviceId, DAAType.ENABLE_PASSWORD, Env.enablepw);
      repository.setAttr(userDAA);
      repository.setAttr(passDAA);
      repository.setAttr(enablePassDAA);

      CmdSvc cmdsvc = com.cisco.nm.lib.cmdsvc.CmdSvcFactory.create(protocol, ip, platform);
      cmdsvc.setDAARepository(repository);
      cmdsvc.connect(deviceId);
      // Enable level 15 is requested before config mode is entered.
      cmdsvc.enable(deviceId, 15);
      println("after enable, prompt = " + cmdsvc.getPrompt());
      cmdsvc.enterSubmode("conf t");
      println("after conf t, prompt = " + cmdsvc.getPrompt());


      String interact_cmd = "crypto key generate rsa ";
      String interact_cmd_resp = "[OK]";
      CryptoHandler ch = new CryptoHandler(768); // parm is keysize

      println("Sending command: "+interact_cmd);
      Response r = cmdsvc.send(new CliCmd(interact_cmd, ch));

      // Success is judged only by "[OK]" appearing in the response data.
      if (r.data.indexOf(interact_cmd_resp) != -1)
	  println("Success!");
      else
          println("Command failed.");

      cmdsvc.close();
    }
    
}
