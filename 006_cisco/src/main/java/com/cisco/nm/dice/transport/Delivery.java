/*
 * Prepares, previews and carries out delivery of configuration commands across every device
 * context of a device. The constructor clears each CLI context's _cli. constructCommands turns
 * each non-null _cli into delivery commands and flags replacing submodes. getPView gathers pending
 * commands, any responses and the delivery options into a preview. deliver runs each context's
 * deliverer with polling suspended. _hasSomethingToDeliver is only set by constructCommands.
 */
package com.cisco.nm.dice.transport;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.Env;
import com.cisco.nm.util.Helper;
import com.cisco.nm.util.Log;
import com.cisco.nm.util.ProgressIf;
import com.cisco.nm.xms.cliparser.CliBuilder;

import java.util.Hashtable;
import java.util.Vector;

public class Delivery {

	Device _device;
	private boolean _hasSomethingToDeliver;

	public Delivery(Device device) {
		_device = device;
		DeviceContext[] dcs = _device._dc.getDCs();
		for (int i = 0; i < dcs.length; i++) {
			CliContext ctx;
			try {
				// A failure in one device context is logged, and the remaining contexts are still
				// cleared.
				ctx = dcs[i].getCliContext();
				ctx.visitAll(new CliContextVisitorIf() {
					public void visit(CliContext ctx) throws Exception {
						ctx._cli = null;
					}
				});
			} catch (Exception ex) {
				Log.printStackTrace(ex);
			}
		}
	}

	private static boolean isReplacingSubmode(CliContext ctx) {
		return ctx instanceof SubmodeContext && ((SubmodeContext) ctx)._isReplacing;
	}

	public boolean hasSomethingToDeliver() {
		return _hasSomethingToDeliver;
	}

	public void constructCommands() throws Exception {
		_hasSomethingToDeliver = false;
		DeviceContext[] dcs = _device._dc.getDCs();
		for (int i = 0; i < dcs.length; i++) {
			CliContext ctx = dcs[i].getCliContext();
			ctx.visitAll(new CliContextVisitorIf() {
				public void visit(CliContext ctx) throws Exception {
					// Clears stored responses, so a preview built right after this shows commands
					// without responses.
					ctx._allRsps = null;
					if (ctx._cli == null) {
						ctx._staticCmds = null;
					} else {
						// The parser info's version and grammar directory configure the builder; a
						// context with _cli but no parser info aborts the whole pass.
						CliParserInfo cpi = ctx.getCliParserInfo();
						if (cpi == null)
							throw new Exception("no associated CLI parser info for " + ctx);
						CliBuilder cb = new CliBuilder(cpi._iosVersion, null, cpi._grammarDir);
						if (Env.traceDelivery)
							Log.println("configValues:\n" + ctx._cli);
						ctx._staticCmds = new DeliveryCmds(cb.getCliContainers(ctx._cli, ctx._clipArgs));
						if (Env.traceDelivery)
							Log.println("deliveryCmds:\n" + ctx._staticCmds);
						if (!ctx._staticCmds.isEmpty())
							_hasSomethingToDeliver = true;
					}
				}
			});
			// Runs after the command-building pass over the same device context, so the flags are
			// chosen once every context in it has rebuilt its commands.
			ctx.visitAll(new CliContextVisitorIf() {
				public void visit(CliContext ctx) throws Exception {
					CliContext child = ctx._firstChild;
					while (child != null) {
						if (isReplacingSubmode(child)) {
							// within a run of replacing siblings, mark the first and the
							// last one that has something to deliver
							SubmodeContext firstReplacingCtx = null;
							SubmodeContext lastReplacingCtx = null;
							while (isReplacingSubmode(child)) {
								SubmodeContext sctx = (SubmodeContext) child;
								sctx._isFirstReplacing = false;
								sctx._isLastReplacing = false;
								if (sctx.hasSomethingToDeliver()) {
									if (firstReplacingCtx == null)
										firstReplacingCtx = sctx;
									lastReplacingCtx = sctx;
								}
								child = child._nextSibling;
							}
							// Example: siblings R1 (nothing to deliver), R2 and R3 (both with
							// commands), then a non-replacing N, make R2 first and R3 last; a run
							// in which no member has commands gets no flags.
							if (firstReplacingCtx != null) {
								firstReplacingCtx._isFirstReplacing = true;
								lastReplacingCtx._isLastReplacing = true;
							}
						} else {
							child = child._nextSibling;
						}
					}
				}
			});
		}
	}

	/**
	 * Merges a section into the previous one when the titles match: a last section A with 2
	 * commands followed by A with 3 gives one A with 5, while a B between them keeps the two
	 * apart.
	 */
	private static void appPvs(Vector pvsVec, PViewSection pvs) {
		if (pvsVec.size() > 0) {
			PViewSection pvsLast = (PViewSection) pvsVec.lastElement();
			if (Helper.areEqual(pvsLast._title, pvs._title)) {
				PViewCmd[] cmds = new PViewCmd[pvsLast._cmds.length + pvs._cmds.length];
				System.arraycopy(pvsLast._cmds, 0, cmds, 0, pvsLast._cmds.length);
				System.arraycopy(pvs._cmds, 0, cmds, pvsLast._cmds.length, pvs._cmds.length);
				pvsLast._cmds = cmds;
				return;
			}
		}
		pvsVec.addElement(pvs);
	}

	public PView getPView() throws Exception {
		final Vector pvsVec = new Vector();
		final Hashtable dotTab = new Hashtable();
		DeviceContext[] dcs = _device._dc.getDCs();
		for (int i = 0; i < dcs.length; i++) {
			CliContext ctx = dcs[i].getCliContext();
			ctx.visitAll(new CliContextVisitorIf() {
				public void visit(CliContext ctx) throws Exception {
					if (!DeliveryCmds.isEmpty(ctx.getPreCmds(false))) {
						DeliveryCmd dcmds[] = ctx.getPreCmds(true);
						PViewSection pvs = new PViewSection();
						pvs._title = ctx.getTitle();
						pvs._deviceId = ctx.getDeviceId();
						pvs._cmds = new PViewCmd[dcmds.length];
						for (int i = 0; i < dcmds.length; i++) {
							DeliveryCmd dcmd = dcmds[i];
							pvs._cmds[i] = new PViewCmd();
							pvs._cmds[i]._cmd = dcmd.getPreviewRepr();
						}
						if (ctx._allRsps != null) {
							// Responses are matched to commands by position, up to the shorter
							// length, so with 3 commands and 2 responses the third command has no
							// response.
							int n = Math.min(ctx._allRsps.length, dcmds.length);
							for (int i = 0; i < n; i++) {
								pvs._cmds[i]._rsp = ctx._allRsps[i].data;
							}
						}
						appPvs(pvsVec, pvs);
					}
					if (ctx._deliveryOptions != null) {
						for (int i = 0; i < ctx._deliveryOptions.length; i++) {
							DeliveryOption delop = ctx._deliveryOptions[i];
							Object o = dotTab.get(delop._title);
							// Options with the same title are grouped into one type, created from
							// the first option and extended by later ones.
							if (o instanceof DeliveryOptionType) {
								((DeliveryOptionType) o).add(delop);
							} else {
								dotTab.put(delop._title, new DeliveryOptionType(delop));
							}
						}
					}
				}
			});
		}
		PView pv = new PView();
		pv._sections = new PViewSection[pvsVec.size()];
		pvsVec.copyInto(pv._sections);
		pv._deliveryOptionTypes = new DeliveryOptionType[dotTab.size()];
		Helper.copyValuesInto(dotTab, pv._deliveryOptionTypes);

		if (Env.showCliContext) {
			Log.println("preview:\n" + pv.toHtml());
		}

		return pv;
	}

	public void deliver(ProgressIf progress) throws Exception {
		_device.getPollingTimerSet().suspend();
		// Polling timers stay suspended for the whole delivery and resume even if a deliverer
		// throws.
		try {
		DeviceContext[] dcs = _device._dc.getDCs();
		int len = 0;
		for (int i = 0; i < dcs.length; i++) {
			len += dcs[i]._deliverer.lengthOfDelivery();
		}
		// The total length of all deliverers is set before any delivery starts, so progress covers
		// the whole device.
		progress.init(len);
		for (int i = 0; i < dcs.length; i++) {
			dcs[i]._deliverer.deliver(progress);
		}
		} finally {
			_device.getPollingTimerSet().resume();
		}
		if (Env.traceDelivery)
			Log.println("most severy response category: " + getPView().getMostSevereCmdRspCategory());
	}

}
