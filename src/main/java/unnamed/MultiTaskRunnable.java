/*
 * Runnable that carries out one deferred action on target, chosen by the kind byte. Numbered kinds
 * 0 to 12 cover content-capture change checks, app-locale setup, camera open completion,
 * tap-to-focus reset, queue draining, optional action calls, recording and encoder steps, network
 * refresh, future cancellation and resource release. Any other kind ends a UPnP search round. Each
 * case casts target to the type it expects, so kind and target must match or a ClassCastException
 * follows.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.os.LocaleList;
import android.os.Trace;

import java.lang.ref.WeakReference;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;

public final class MultiTaskRunnable implements Runnable {

  public final byte kind;
  public final Object target;

  public MultiTaskRunnable(final Object lhs, final byte kind) {
    this.kind = kind;
    this.target = lhs;
  }

  @Override
  public final void run() {
      final byte kind = this.kind;
      final Object b = this.target;
      Object localeService = null;
      switch (kind) {
          // Under the listeners lock, the search counts as done only if the finder is running and
          // no future is still pending; it then logs and stops the search. Otherwise it logs
          // whether it is still searching and returns.
          default: {
              final UpnpDeviceFinder upnpDeviceFinder = (UpnpDeviceFinder) b;
              final UpnpDeviceFinder instance = UpnpDeviceFinder.INSTANCE;
              final ArrayList<DeviceListener> listeners = upnpDeviceFinder.listeners;
              synchronized (listeners) {
                  boolean searchDone = false;
                  if (upnpDeviceFinder.isRunning()) {
                      final AbstractCollection futures = upnpDeviceFinder.futures;
                      final int mode = UpnpDeviceFinder.OPTIONS.mode;
                      boolean pending = false;
                      synchronized (futures) {
                          final Iterator iterator = futures.iterator();
                          while (iterator.hasNext()) {
                              final Future future = (Future) iterator.next();
                              // One future that is neither cancelled nor done keeps the search
                              // alive, so the scan stops at the first one.
                              if (!future.isCancelled() && !future.isDone()) {
                                  pending = true;
                                  break;
                              }
                          }
                      }
                      if (!pending) {
                          upnpDeviceFinder.log("onSearchDone: finished");
                          upnpDeviceFinder.stopSearch();
                          searchDone = true;
                      }
                  }
                  if (!searchDone) {
                      upnpDeviceFinder.log("onSearchDone: " + (upnpDeviceFinder.isRunning() ? "still" : "not") + " searching");
                      return;
                  }
              }
              // After a finished round, a new SearchTask is submitted unless the finder is dirty
              // and startPendingSearch returns true; startPendingSearch is only called when dirty
              // is set.
              if (!upnpDeviceFinder.dirty || !upnpDeviceFinder.startPendingSearch()) {
                  final SearchTask searchTask = new SearchTask(upnpDeviceFinder, new TypeTokens());
                  SharedExecutors.DEFAULT.submit(searchTask);
              }
              return;
          }
          case 11: {
              final VideoRecorder.Setup setup2 = ((SetupTask) b).setup;
              // Retries only while setup is not done. Each retry waits on the owner's setup future
              // and then runs a kind-3 SetupRunnable on the owner's executor.
              if (setup2.done) {
                  return;
              }
              CameraLog.debug("Recorder", "Retry setupVideo #" + setup2.attempts);
              final RecordingHandle handle = setup2.handle;
              final FrameTimestamp timestamp = setup2.timestamp;
              final VideoRecorder owner = setup2.owner;
              owner.setupFuture().addListener(new SetupRunnable(setup2, handle, timestamp, (byte) 3), owner.executor);
              return;
          }
          case 12: {
              ((ResourceHolder) b).release();
              return;
          }
          case 10: {
              final NetworkStateMonitor networkStateMonitor = (NetworkStateMonitor) b;
              final NetworkStateMonitor.Factory factory = NetworkStateMonitor.FACTORY;
              networkStateMonitor.refreshNetworkState();
              return;
          }
          case 9: {
              ((ScheduledFuture) b).cancel(true);
              return;
          }
          case 8: {
              final VideoEncoder videoEncoder = (VideoEncoder) b;
              // State ordinals 6 and 8 report a released encoder and ordinal 1 restarts it; every
              // other state does nothing.
              switch (videoEncoder.state.ordinal()) {
                  case 6:
                  case 8: {
                      CoroutineGuard.reportError("Encoder is released");
                      break;
                  }
                  case 1: {
                      videoEncoder.restart();
                      break;
                  }
              }
              return;
          }
          case 7: {
              final Releasing releasing = (Releasing) b;
              // The stopped flag is set before release is called.
              releasing.stopped = true;
              releasing.release();
              return;
          }
          case 6: {
              ((RecordingHandle) b).finish();
              return;
          }
          case 5: {
              final ObjectRef objectRef = (ObjectRef) b;
              final Action2 action2 = (Action2) objectRef.element;
              // The referenced action may be null, in which case nothing runs.
              if (action2 != null) {
                  action2.run();
              }
              return;
          }
          case 4: {
              final PendingQueue pendingQueue = (PendingQueue) b;
              // Drains under the queue's lock and clears the items in finally, so a drain that
              // throws still empties the queue; an empty queue skips drain.
              synchronized (pendingQueue.lock) {
                  if (!pendingQueue.items.isEmpty()) {
                      try {
                          pendingQueue.drain(pendingQueue.items);
                      } finally {
                          pendingQueue.items.clear();
                      }
                  }
              }
              return;
          }
          case 3: {
              final TapToFocus.Reset reset = (TapToFocus.Reset) b;
              // The done flag, checked under the lock, lets the reset cancel focus at most once
              // even if this runs again.
              synchronized (reset.lock) {
                  if (!reset.done) {
                      CameraLog.debug("CameraController", "Tap-to-focus reset.");
                      reset.controller.cancelFocus(new FocusState(0));
                      reset.done = true;
                  }
              }
              return;
          }
          case 2: {
              final CameraImpl cameraController = (CameraImpl) b;
              // Clears both pending flags before branching on the camera state ordinal.
              cameraController.openPending = false;
              cameraController.closePending = false;
              cameraController.log("OpenCameraConfigAndClose is done, state: " + cameraController.state, null);
              switch (cameraController.state.ordinal()) {
                  case 1:
                  // Ordinals 1 and 5 require an empty pendingSessions, checked by checkState, and
                  // then complete the open.
                  case 5: {
                      CameraUtil.checkState(null, cameraController.pendingSessions.isEmpty());
                      cameraController.completeOpen();
                      break;
                  }
                  case 7: {
                      // In ordinal 7, a non-zero error code goes to the error handler, and code 0
                      // moves the camera to the closed state.
                      final int errorCode = cameraController.errorCode;
                      if (errorCode != 0) {
                          cameraController.log("OpenCameraConfigAndClose in error: ".concat(CameraImpl.errorName(errorCode)), null);
                          cameraController.errorHandler.handle();
                          break;
                      }
                      cameraController.setClosedState(false);
                      break;
                  }
                  default: {
                      cameraController.log("OpenCameraConfigAndClose finished while in state: " + cameraController.state, null);
                      break;
                  }
              }
              return;
          }
          case 1: {
              final LocaleSnapshot localeSnapshot;
              final Context context = (Context) b;
              final int sdk = Build.VERSION.SDK_INT;
              // On API 33 and later, syncs locales only while the holder component's enabled
              // setting is not 1, and then sets it to 1, so a later run skips the sync.
              if (sdk >= 33) {
                  final ComponentName componentName = new ComponentName(context, "androidx.appcompat.app.AppLocalesMetadataHolderService");
                  if (context.getPackageManager().getComponentEnabledSetting(componentName) != 1) {
                      if (sdk >= 33) {
                          final ReferenceList<WeakReference<LocaleDelegate>> activeDelegates = LocaleDelegate.activeDelegates;
                          final WeakListIterator weakListIterator = activeDelegates.new Itr();
                          // Takes the locale service from the first live delegate that still has a
                          // context; cleared references and delegates without a context are
                          // skipped.
                          while (weakListIterator.hasNext()) {
                              final LocaleDelegate localeDelegate = (LocaleDelegate) ((WeakReference) weakListIterator.next()).get();
                              if (localeDelegate == null) {
                                  continue;
                              }
                              final Context context2 = localeDelegate.getContext();
                              if (context2 == null) {
                                  continue;
                              }
                              localeService = context2.getSystemService("locale");
                              break;
                          }
                          if (localeService != null) {
                              localeSnapshot = LocaleSnapshot.of(LocaleDelegate.Api33Impl.getLocales(localeService));
                          }
                          else {
                              localeSnapshot = LocaleSnapshot.EMPTY;
                          }
                      }
                      else {
                          final LocaleSnapshot appLocales = LocaleDelegate.appLocales;
                          if (appLocales != null) {
                              localeSnapshot = appLocales;
                          }
                          else {
                              localeSnapshot = LocaleSnapshot.EMPTY;
                          }
                      }
                      // When no app locales are set, the tags stored by LocaleStorage are pushed
                      // to the system locale service, if that service exists.
                      if (localeSnapshot.list.list.isEmpty()) {
                          final String locales = LocaleStorage.readLocales(context);
                          final Object systemService = context.getSystemService("locale");
                          if (systemService != null) {
                              LocaleDelegate.Api33Impl.setLocales(systemService, LocaleList.forLanguageTags(locales));
                          }
                      }
                      context.getPackageManager().setComponentEnabledSetting(componentName, 1, 1);
                  }
              }
              // Marks locale setup as initialized on every API level, even when the sync was
              // skipped.
              LocaleDelegate.initialized = true;
              return;
          }
          case 0: {
              final ContentCaptureTracker tracker = (ContentCaptureTracker) b;
              final boolean enabled = tracker.isEnabled();
              final RootNode view = tracker.view;
              // Does nothing while content capture is disabled; otherwise the whole check runs
              // inside one trace section.
              if (enabled) {
                  Trace.beginSection("ContentCapture:changeChecker");
                  try {
                      view.syncLayout(true);
                      final IdSet previousIds = tracker.previousIds;
                      final int[] elements = previousIds.elements;
                      final long[] metadata = previousIds.metadata;
                      // Walks the previous id set as an open-addressing table: each metadata long
                      // holds eight one-byte slot markers, and lastGroup is the index of the last
                      // group to scan.
                      final int lastGroup = metadata.length - 2;
                      if (lastGroup >= 0) {
                          int group = 0;
                          while (true) {
                              long word = metadata[group];
                              // Skip groups whose slots are all empty or deleted
                              if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                  // Gives 8 for every group before lastGroup and 7 at lastGroup,
                                  // because the shift yields 1 only when group - lastGroup is zero
                                  // or more. For example, group 3 with lastGroup 3 gives 8 - 1 =
                                  // 7.
                                  final int slots = 8 - (~(group - lastGroup) >>> 31);
                                  for (int slot = 0; slot < slots; slot++) {
                                      // A metadata byte below 0x80 marks a full slot
                                      if ((0xffL & word) < 128L) {
                                          // A group holds eight elements, so the element index is
                                          // group * 8 + slot.
                                          final int id = elements[(group << 3) + slot];
                                          // An id that was present before but is missing from the
                                          // current nodes gets a VIEW_DISAPPEAR event and wakes
                                          // the event signal.
                                          if (!tracker.currentNodes().contains(id)) {
                                              tracker.pendingEvents.add(new CaptureEvent(id, tracker.timestamp, CaptureEventType.VIEW_DISAPPEAR, null));
                                              tracker.eventSignal.send(UnitValue.instance);
                                          }
                                      }
                                      // Moves the next slot's marker into the low eight bits.
                                      word >>= 8;
                                  }
                                  // Only the last group is partial, so the scan ends there.
                                  if (slots != 8) {
                                      break;
                                  }
                              }
                              if (group == lastGroup) {
                                  break;
                              }
                              group++;
                          }
                      }
                      Trace.beginSection("ContentCapture:sendAppearEvents");
                      try {
                          // Appear events come from comparing the current semantics root with the
                          // previous root.
                          tracker.sendAppearEvents(view.getSemanticsOwner().rootNode(), tracker.previousRoot);
                          final UnitValue unit = UnitValue.instance;
                      } finally {
                          Trace.endSection();
                      }
                      // The snapshot update follows both passes, which read the previous ids and
                      // the previous root.
                      tracker.updateSnapshot(tracker.currentNodes());
                      tracker.flushEvents();
                      tracker.changesPending = false;
                  } finally {
                      Trace.endSection();
                  }
              }
              return;
          }
      }
  }
}
