/*
 * Counts the requests added and executed and forwards those counts to an optional ProgressIf.
 */
package com.cisco.nm.dice.transport;

import com.cisco.nm.dice.Env;
import com.cisco.nm.util.Log;
import com.cisco.nm.util.ProgressIf;

public class RequestProgress
{
  RequestProgress(int initialCount, ProgressIf progress) {
    _initialCount = initialCount;
    _progress = progress;
  }

  void reset(int initialCount) {
    _initialCount = initialCount;
    _totalCount = 0;
    _servedCount = 0;
  }

  void requestsAdded(int n) {
    _totalCount += n;
    if (Env.verboseProgress) {
      Log.println("adding requests " + _servedCount + "/" + _totalCount);
    }
    // The progress total is the larger of the added count and the initial estimate: with initial
    // 10, adding 4 gives 10 and adding 12 gives 12.
    if (_progress != null)
      _progress.init(_totalCount > _initialCount ? (long)_totalCount : _initialCount);
  }

  void executing(String name) {
    // Each executing call reports the request name and advances progress one step.
    _servedCount++;
    if (Env.verboseProgress) {
      Log.println("executing request "
        + name
        + " " + _servedCount + "/" + _totalCount);
    }
    if (_progress != null) {
      _progress.info(name);
      _progress.next();
    }
  }

  int _servedCount;
  int _initialCount, _totalCount;
  ProgressIf _progress;
}
