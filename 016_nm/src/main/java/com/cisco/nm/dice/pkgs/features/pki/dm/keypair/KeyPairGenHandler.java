/*
 * Handles key pair generation interactions by letting every interaction and status update
 * continue, returning true each time, and by answering no prompt, returning null. It stores the
 * timeout given to its constructor.
 */
package com.cisco.nm.dice.pkgs.features.pki.dm.keypair;

import com.cisco.nm.dice.pkgs.features.pki.dm.ops.InteractionPrompt;
import com.cisco.nm.dice.pkgs.features.pki.dm.ops.InteractionStatusHandlerIf;
import com.cisco.nm.dice.pkgs.features.pki.dm.ops.OperationStatus;

class KeyPairGenHandler implements InteractionStatusHandlerIf {
   long  timeout = 0;

   KeyPairGenHandler(long timeout) {
      this.timeout = timeout;
   }

   public boolean interactionStart(String model, String instance) {
      return true;
   }
   public boolean interactionUpdate(String model, String instance) {
      return true;
   }
   public boolean statusUpdate(String model, OperationStatus status) {
      return true;
   }
   public String handlePrompt(String model, InteractionPrompt prompt,
                              String instance) {
      return null;
   }
}
