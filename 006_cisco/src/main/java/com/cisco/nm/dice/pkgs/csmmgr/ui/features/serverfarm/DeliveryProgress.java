package com.cisco.nm.dice.pkgs.csmmgr.ui.features.serverfarm;

import com.cisco.nm.lib.cmdsvc.DeliverProgressIf;
import com.cisco.nm.util.ProgressIf;

/**
 * This class is merely a basic handler for CmdSvc delivery status messages which simply
 * forwards those messages onto a ProgressIf.
 */
class DeliveryProgress implements DeliverProgressIf
{
   ProgressIf _progress;

   /**
    * Constructor
    *
    * @param progress The ProgressIf to which the delivery messages will be forwarded.
    */
   DeliveryProgress(ProgressIf progress)
   {
      _progress = progress;
   }

   /**
    * Called before a command is delivered to its target device. When called, the message
    * is simply passed on to the ProgressIf.
    *
    * @param cmd The text of the command that is about to be applied.
    */
   public void delivering(String cmd)
   {
      // With no ProgressIf the delivery messages are silently dropped.
      if(_progress != null)
      {
         _progress.info(cmd);
      }
   }

   /**
    * Called after a command has been applied to its target device. When called, no new
    * message is sent--merely the next enumeration on the ProgressIf is invoked.
    *
    * @param commandIndex The index of the command that was applied.
    */
   public void delivered(int commandIndex)
   {
      if(_progress != null)
      {
         // Each call advances the progress by exactly one step, and commandIndex is not used.
         _progress.next();
      }
   }
}
