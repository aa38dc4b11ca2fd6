/*
 * Keeps the device's RSA key pairs, built from the output of the show key command, and turns edits
 * into delivery commands. init waits for the other models, looks up the trustpoint model and
 * queues that one command; accept parses the reply, fills keypairs and keypairTab, and marks the
 * model constructed. Edits go through addKeyPair, deleteKeyPair and regenerateKeyPair, which also
 * reset the trustpoints that used the key pair. generateDelivery compares each key pair with the
 * _backup snapshot and emits deletions before additions, and postRebase empties the pending
 * deletions.
 */
package com.cisco.nm.dice.pkgs.features.pki.dm.keypair;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.ModelController;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.features.pki.dm.DMHelper;
import com.cisco.nm.dice.pkgs.features.pki.dm.trustpoint.Trustpoint;
import com.cisco.nm.dice.pkgs.features.pki.dm.trustpoint.TrustpointModel;
import com.cisco.nm.dice.pkgs.features.pki.env.Env;
import com.cisco.nm.dice.pkgs.features.pki.utils.NVPair;
import com.cisco.nm.dice.pkgs.features.pki.utils.NVRecord;
import com.cisco.nm.dice.pkgs.features.pki.utils.RecordParser;
import com.cisco.nm.dice.transport.CliRequest;
import com.cisco.nm.dice.transport.CliResponseHandlerIf;
import com.cisco.nm.util.Log;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

public class KeyPairModel extends ModelController implements CliResponseHandlerIf, Serializable {
 
  private static final String CMD_SHOW_KEY = "show crypto key mypubkey rsa";
  public transient KeyPairModel     _backup;
  public transient Env              env;    
  /**
   * Maps a name to one RSAKeyPair, or to a Vector of them when the device reports several key
   * pairs under one name; code reading it must handle both shapes.
   */
  Hashtable	keypairTab = new Hashtable();
  /**
   * Every key pair in parse or insertion order, including each member of a same-name group.
   */
  Vector	keypairs = new Vector();
  /**
   * Key pairs waiting for a delete command, keyed by name so that each name is queued only once.
   */
  Hashtable keypairDeletionsTab = new Hashtable();
  Vector	keypairDeletions = new Vector();
  /**
   * Set by accept to the number of parsed key pairs, counting each member of a same-name group
   * separately.
   */
  public int numRSAKeyPairs;

  protected transient TrustpointModel trustpointDM;

  public KeyPairModel(Env e) {
    env = e;
  }

  @Override
  protected int nofInitialRequests() {
     // Matches the one CLI request queued by init.
     return 1;
  }

  @Override
  public void init() throws Exception {

    env.waitForInitModels(ModelState.CONSTRUCTED);
    trustpointDM = DMHelper.getTrustpointDM(_device);
    _device._dc.enqRequest((new CliRequest(this, CMD_SHOW_KEY, 300)).setHandler(this));
  }

  public RSAKeyPair getKeyPair(String name) {
    return getKeyPair(name, null);
  }

  /**
   * A single entry is returned whatever usage is asked for. For a group, a null or empty usage
   * returns the first member, otherwise the first member whose usage equals the argument; no match
   * gives null.
   */
  public RSAKeyPair getKeyPair(String name, String usage) {
    Object obj = keypairTab.get(name);
    if (obj instanceof RSAKeyPair) {
      return (RSAKeyPair)obj;
    } else if (obj instanceof Vector) {
      Vector keypairVec = (Vector)obj;
      RSAKeyPair keypair = null;
      if (usage == null || usage.equals("")) {
        return (RSAKeyPair)keypairVec.elementAt(0);
      }
      for (int i = 0; i < keypairVec.size(); i++) {
         keypair = (RSAKeyPair)keypairVec.elementAt(i);
         if (keypair.usage.equals(usage)) {
           return keypair;
         }
      }
    } else {
      return null;
    }
    return null;
 }

  public RSAKeyPair getKeyPairBackup(String name) {
     RSAKeyPair kp = null;
     // Looks up the snapshot by name only, so for a same-name group this is the first backup
     // member.
     if (_backup != null) kp = _backup.getKeyPair(name);
     return kp;
  }

  public Vector getKeyPairs() {
     return keypairs;
  }

  public Vector getKeyPairsSortedByName() {
    return keypairs;
  }

 /**
  * Adds a key pair to the list of key pairs.
  * Does not allow adding a key pair with name which is already in use.
  */
  public void addKeyPair(RSAKeyPair keypair) throws DiceException {
     // The lookup finds both single entries and same-name groups, so a name already used by a
     // group is refused too.
     if (getKeyPair(keypair.name) != null) {
        throw new DiceException("Key pair " + keypair.name + " already exists.");
     } 
    keypairs.addElement(keypair);
    keypairTab.put(keypair.name, keypair);
  }

 /**
  * Marks a key pair for deletion. If it is a newly created key pair,
  * it is deleted.
  */
   public void deleteKeyPair(String name) {
    RSAKeyPair keypair = getKeyPair(name);
    if (keypair != null) {
       removeDependencies(keypair);
       // For a group every member leaves the list, and keypair ends up as the group's last member,
       // which is the one queued for deletion below.
       Object obj = keypairTab.get(keypair.name);
       if (obj instanceof RSAKeyPair) {
         keypairs.removeElement(keypair);
       } else if (obj instanceof Vector) {
         Vector keypairVec = (Vector)obj;
         for (int i = 0; i < keypairVec.size(); i++) {
           keypair = (RSAKeyPair)keypairVec.elementAt(i);
           keypairs.removeElement(keypair);
         }
       }
       keypairTab.remove(keypair.name);
       // A name absent from the backup did not exist before, so removing it locally is enough and
       // no delete command is queued.
       if (getKeyPairBackup(name) == null) {   // newly created
          return;
       } else {
          if (keypairDeletionsTab.get(keypair.name) == null) {
             keypairDeletions.addElement(keypair);
             keypairDeletionsTab.put(keypair.name, keypair);
          }
       }
    }
 }

 /**
  * Regenerates a key pair.
  * If no key pair with that name exists, it is added as a new key pair.
  * Otherwise the existing key pair is reset and takes the new settings.
  */
  public void regenerateKeyPair(String name) throws Exception {
    RSAKeyPair keypair = getKeyPair(name);
    regenerateKeyPair(keypair);
  }

  public void regenerateKeyPair(RSAKeyPair keypair) throws DiceException {
    RSAKeyPair oldKeyPair;

    // A null key pair leaves the model unchanged.
    if (keypair == null) {
    } else if ((oldKeyPair = getKeyPair(keypair.name)) == null){
       addKeyPair(keypair);
    } else {
       RSAKeyPair bkp;

       // The existing object is reset in place; only key size and exportability are taken from the
       // argument.
       oldKeyPair.setDefaults();
       removeDependencies(oldKeyPair);
       oldKeyPair.keySize = keypair.keySize;
       oldKeyPair.exportable = keypair.exportable;
       // Give the backup a modulus so that delivery sees the key pair as regenerated
       if ((bkp = getKeyPairBackup(keypair.name)) != null)  
	  if (bkp.modulus == null)
	     bkp.modulus = new byte[0];
    }
  }

  void removeDependencies(RSAKeyPair keypair) {
    if (keypair.getTrustpoints() != null) {
      Vector trustpoints = keypair.getTrustpoints();
      Trustpoint trustpoint = null;
      for (int i = 0; i < trustpoints.size(); i++) {
        trustpoint = (Trustpoint)trustpoints.elementAt(i);
        if (trustpoint != null) {
          // Each trustpoint gets a fresh RSAKeyPair carrying only the name in place of the old
          // object, and its proxy certificate is cleared.
          trustpoint.keyPair = new RSAKeyPair(keypair.name);
          trustpoint.updateProxyCert(null);
        }
      }
    }
  }

/**
 * Parses the output of "show crypto key mypubkey rsa" command.
 * Stores each key pair element in a vector and a hash table.
 */
 public void accept(InputStream in) throws Exception {
    Vector nvPairs = null, subNVPairs = null;
    NVRecord record = null;
    NVPair nvPair = null, subNVPair = null;
    RSAKeyPair keypair = null;
    BufferedReader reader = new BufferedReader(new InputStreamReader(in));
    // Splits the reply into name-value records using two-space indentation and a colon between
    // name and value; each "key name" record carries its own sub-values.
    record = RecordParser.parse(reader, "  ", ":");
    nvPairs = record.getNVPairs("key name", false);
    for (int i = 0; i < nvPairs.size(); i++) {
      nvPair = (NVPair)nvPairs.elementAt(i);
      keypair = new RSAKeyPair(nvPair.value);
      keypair.usage = nvPair.getSubNVValue("usage");
      subNVPair = nvPair.getSubNVPair("exportable");
      // The key pair counts as exportable unless the sub-pair's name contains "not".
      if (subNVPair != null && subNVPair.name.indexOf("not") == -1) {
        keypair.exportable = true;
      }
      subNVPair = nvPair.getSubNVPair("key data");
      // A key pair without key data is skipped entirely and never added to the model.
      if (subNVPair == null) continue;
      subNVPairs = subNVPair.getSubNVPairs().getNVPairs();
      ByteArrayOutputStream bos = new ByteArrayOutputStream();
      DataOutputStream dos = new DataOutputStream(bos);
      String line = null, token = null;
      StringTokenizer st = null;
      int val, numBytes = 0;
      for (int j = 0; j < subNVPairs.size(); j++) {
        subNVPair = (NVPair)subNVPairs.elementAt(j);
        line = subNVPair.name;
        st = new StringTokenizer(line, " ");
        while (st.hasMoreElements()) {
          token = ((String)st.nextToken()).trim();
          // Each token is hex with two digits per byte. Under four bytes the value is written byte
          // by byte, high byte first, so "0A1B" gives 0x0A then 0x1B; four or more bytes go
          // through writeInt, which writes exactly four bytes.
          numBytes = token.length()/2;
	  try {
            val = (int)Long.parseLong(token, 16);
            if (numBytes < 4) {
              for (int k = numBytes-1; k >= 0; k--) {
                dos.writeByte((val >> (8*k)) & 0xff);
              }
            } else {
              dos.writeInt(val);
            }
          } catch (Exception ex) {
            Log.printStackTrace(ex);
          }
        }
      }
      keypair.setDERPubKey(bos.toByteArray());
      keypairs.addElement(keypair);
      // A repeated name turns the table entry into a Vector holding the earlier entry or entries
      // plus this one.
      if (keypairTab.get(keypair.name) != null) {
        Vector keypairVec = null;
	Object value = keypairTab.get(keypair.name);
	if (value instanceof Vector) {
          keypairVec = (Vector)value;
        } else {
          keypairVec = new Vector();
	  keypairVec.addElement(value);
	}
        keypairVec.addElement(keypair);
        keypairTab.put(keypair.name, keypairVec);
      } else {
        keypairTab.put(keypair.name, keypair);
      }
    }
    numRSAKeyPairs = keypairs.size();
  
    // Parse the time at which key pair is generated
    nvPairs = record.getNVPairs("% key pair", false);
    SimpleDateFormat formatter = null;
    try {
       // Falls back to the default locale's date symbols if the helper throws.
       formatter = new SimpleDateFormat("HH:mm:ss zzz MMM d yyyy", DMHelper.getDateFormatSymbols());
    } catch (Exception e) {
       Log.printStackTrace(e);
       formatter = new SimpleDateFormat("HH:mm:ss zzz MMM d yyyy");
    }
    if (nvPairs.size() == numRSAKeyPairs) {
      for (int i = 0; i < nvPairs.size(); i++) {
        nvPair = (NVPair) nvPairs.elementAt(i);
        keypair = (RSAKeyPair) keypairs.elementAt(i);

        keypair.generatedTime = nvPair.value;
        if (keypair.generatedTime != null) {
           int tzIdx = 0;
           // Replace UTC with GMT before parsing the time
           if ((tzIdx = keypair.generatedTime.indexOf("UTC")) != -1) {
              // Only the first occurrence of the three letters is replaced.
              keypair.generatedTime = keypair.generatedTime.substring(0, tzIdx) +
                 "GMT" + keypair.generatedTime.substring(tzIdx + 3);
           }
           try {
              // On success generatedTime holds the Date's toString form; on a parse error the
              // GMT-adjusted text is kept.
              Date date = formatter.parse(keypair.getGenerationTime());
              keypair.generatedTime = date.toString();
           } catch (ParseException e) {
              Log.printStackTrace(e);
           }
        }
      }
    }
    changeState(ModelState.CONSTRUCTED);
 }

 public boolean isDeleted(String name) {
    // True once deleteKeyPair has queued the name, until postRebase clears the queue.
    return keypairDeletionsTab.get(name) != null;
 }

 void print() {
    RSAKeyPair keypair = null;
    Log.println("\nKey Pair Data Model");
    Log.println("{");
    for (int i = 0; i < keypairs.size(); i++) {
      keypair = (RSAKeyPair)keypairs.elementAt(i);
      Log.println(keypair.toString());
    }
    Log.println("}");
 }

 /**
 * Generates delivery.
 */
 protected void generateDelivery() {
   ConfigValues cfg = _device._dc.getConfTCliContext().getDelivery();
   RSAKeyPair keypair = null, bkp = null;

   // Deletions go out first with generateCfg(2); a failure on one is logged and the remaining
   // commands are still added.
   int count = keypairDeletions.size();
   for (int i = 0; i < count; i++) {
      keypair = (RSAKeyPair)keypairDeletions.elementAt(i);
      try {
        cfg.addCmdValues(keypair.generateCfg(2));
      } catch (Exception e) {
        Log.printStackTrace(e);
      }
   }

   count = keypairs.size();
   for (int i1 = 0; i1 < count; i1++) {
     keypair = (RSAKeyPair)keypairs.elementAt(i1);
     bkp = getKeyPairBackup(keypair.name);

     // Add new and regenerated key pairs
     if((bkp == null) || 
       ((keypair.modulus == null) && (bkp.modulus != null))) {
       // A key pair with no backup is new; one whose modulus is null while its backup's is not
       // counts as regenerated, which is why regenerateKeyPair gives the backup an empty modulus.
       // Both cases emit generateCfg(1).
       try {
         cfg.addCmdValues(keypair.generateCfg(1));
       } catch (Exception e) {
          Log.printStackTrace(e);
       }
     }
   }
 }

 @Override
 public void postRebase() {
    super.postRebase();
    // The queue is emptied after super.postRebase, so those deletions are not emitted again by a
    // later generateDelivery.
    keypairDeletions.clear();
    keypairDeletionsTab.clear();
 }
}
