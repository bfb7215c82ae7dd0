/*
 * Runs one of many small deferred actions chosen by kind, and each action casts target to the type
 * that kind expects, so a mismatched pair fails with ClassCastException. The actions include
 * grouping composition keys, recomposer frame resumption, node invalidation, state snapshots,
 * replay executors and video encoder formats. Most return Unit, and a few return a built object or
 * a Boolean. Kind 12 delegates to sendNotifications, which loops until no queued changes remain,
 * and any kind outside 0 to 24 falls to the encoder format branch.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.os.Trace;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;

import androidx.compose.ui.graphics.vector.VectorPainter;
import androidx.compose.ui.node.LayoutNode;

import io.sentry.SentryLevel;
import io.sentry.SentryOptions;
import io.sentry.android.replay.ReplayIntegration;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CancellableContinuation;

public final class LazyTask extends LambdaBase implements Function0 {
   public final int kind;
   public final Object target;

   public LazyTask(Object target, int kind) {
      super(0);
      this.kind = kind;
      this.target = target;
   }

   /**
    * Delivers invalidation callbacks for every scope map while holding observer.lock, then repeats
    * as long as drainChanges reports newly queued changes, so changes made by the callbacks get
    * their own pass. The sending flag blocks nested delivery, including a reentrant call on the
    * same thread, since synchronized is reentrant. The finally block clears the flag even when a
    * callback throws.
    */
   private final Object sendNotifications() {
      do {
         StateObserver observer = (StateObserver)this.target;
         synchronized (observer.lock) {
            if (!observer.sending) {
               observer.sending = true;
               try {
                  ObjectVector scopeMaps = observer.scopeMaps;
                  Object[] content = scopeMaps.content;
                  int size = scopeMaps.size;
                  for (int index = 0; index < size; index++) {
                     ScopeMap scopeMap = (ScopeMap)content[index];
                     ObjectHashSet invalidated = scopeMap.invalidated;
                     Function1 onChanged = scopeMap.onChanged;
                     Object[] elements = invalidated.elements;
                     long[] metadata = invalidated.metadata;
                     // Each metadata word covers eight slots; with fewer than two words lastGroup
                     // is negative and nothing is visited.
                     int lastGroup = metadata.length - 2;
                     // visit every occupied slot of the set
                     if (lastGroup >= 0) {
                        int group = 0;
                        while (true) {
                           long word = metadata[group];
                           if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                              // Full groups scan 8 slots and the last group scans 7: with
                              // lastGroup 2 at group 0, ~(-2) is 1 and shifts to 0, giving 8; at
                              // group 2, ~0 is -1 and shifts to 1, giving 7.
                              int slotCount = 8 - (~(group - lastGroup) >>> 31);
                              for (int slot = 0; slot < slotCount; slot++) {
                                 // A low metadata byte below 128 marks an occupied slot, whose
                                 // element sits at (group << 3) + slot, so group 2 slot 3 is index
                                 // 19.
                                 if ((word & 0xffL) < 128L) {
                                    onChanged.invoke(elements[(group << 3) + slot]);
                                 }
                                 word >>= 8;
                              }
                              // A group with fewer than 8 slots is the last one, so the scan stops
                              // there.
                              if (slotCount != 8) {
                                 break;
                              }
                           }
                           if (group == lastGroup) {
                              break;
                           }
                           group++;
                        }
                     }
                     // Clearing after the callbacks means each invalidated element is reported
                     // once per pass.
                     invalidated.clear();
                  }
               } finally {
                  observer.sending = false;
               }
            }
         }
      } while (StateObserver.drainChanges((StateObserver)this.target));
      return Unit.INSTANCE;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         // Groups the pending key infos by key in their original order: the map value is the
         // KeyInfo itself, or an ObjectList once two or more share a key.
         case 0: {
            ArrayList keyInfos = ((PendingKeys)this.target).keyInfos;
            int count = keyInfos.size();
            ObjectHashMap groups = new ObjectHashMap(count);
            int total = keyInfos.size();
            for (int index = 0; index < total; index++) {
               KeyInfo keyInfo = (KeyInfo)keyInfos.get(index);
               Object entry = keyInfo;
               Object objectKey = keyInfo.objectKey;
               int key = keyInfo.key;
               Object mapKey;
               // With an object key, the map key joins it with the int key, so equal int keys
               // under different object keys stay apart.
               if (objectKey != null) {
                  Integer boxedKey = key;
                  mapKey = new JoinedKey(keyInfo.objectKey, boxedKey);
               } else {
                  mapKey = key;
               }
               // A negative result means the key is absent and encodes the insert position: -4
               // gives ~(-4) = 3.
               int slot = groups.findInsertIndex(mapKey);
               boolean absent = slot < 0;
               Object existing;
               if (absent) {
                  existing = null;
               } else {
                  existing = groups.values[slot];
               }
               // The second match replaces the single entry with a two-item list holding the old
               // entry then the new one; later matches append to that list.
               if (existing != null) {
                  if (existing instanceof ObjectList) {
                     ObjectList list = (ObjectList)existing;
                     list.add(entry);
                     entry = list;
                  } else {
                     Object[] emptyObjects = EmptyArrays.EMPTY_OBJECTS;
                     ObjectList list = new ObjectList(2);
                     list.add(existing);
                     list.add(entry);
                     entry = list;
                  }
               }
               if (absent) {
                  int insertAt = ~slot;
                  groups.keys[insertAt] = mapKey;
                  groups.values[insertAt] = entry;
               } else {
                  groups.values[slot] = entry;
               }
            }
            return new GroupedKeyMap(groups);
         }
         case 1: {
            // True only when the parent coordinates exist and are attached and the popup content
            // size is known.
            PopupView popup = (PopupView)this.target;
            Coordinates coordinates = PopupView.parentCoordinates(popup);
            return (coordinates != null && coordinates.isAttached() ? coordinates : null) != null
                  && popup.getPopupContentSize_bOM6tXw() != null;
         }
         case 2: {
            // The factory's file must have the preferences_pb extension; a match returns its
            // absolute file, and anything else is reported through throwIllegalState with the file
            // named.
            File file = (File)((FileFactory)this.target).invoke();
            Object result = null;
            if (FileExtensions.extension(file).equals("preferences_pb")) {
               result = file.getAbsoluteFile();
            } else {
               ErrorMessages.throwIllegalState(file, " does not match required extension for Preferences file: preferences_pb",
                     "File extension for file: ");
            }
            return result;
         }
         case 3: {
            // The awaiter is taken and the phase checked under stateLock. At ShuttingDown or any
            // phase ordered before it, a CancellationException carrying closeCause is thrown;
            // otherwise the awaiter is resumed with Unit after the lock is released.
            RecomposerCore recomposer = (RecomposerCore)this.target;
            CancellableContinuation continuation;
            synchronized (recomposer.stateLock) {
               continuation = recomposer.takeFrameAwaiter();
               if (((RecomposerPhase)recomposer.stateFlow.getValue()).compareTo(RecomposerPhase.ShuttingDown) <= 0) {
                  Throwable cause = recomposer.closeCause;
                  CancellationException exception = new CancellationException("Recomposer shutdown; frame clock awaiter will never resume");
                  exception.initCause(cause);
                  throw exception;
               }
            }
            if (continuation != null) {
               ((ResumableContinuation)continuation).resumeWith(Unit.INSTANCE);
            }
            return Unit.INSTANCE;
         }
         case 4: {
            PositionedDispatcher dispatcher = (PositionedDispatcher)this.target;
            dispatcher.scheduled = null;
            // endSection sits in finally, so the trace section is closed even when dispatch
            // throws.
            Trace.beginSection("OnPositionedDispatch");
            try {
               dispatcher.dispatch();
            } finally {
               Trace.endSection();
            }
            return Unit.INSTANCE;
         }
         case 5: {
            // Computes through the owner only once value is set; a null value goes to Checks.fail.
            LazyEntry entry = (LazyEntry)this.target;
            EntryOwner owner = entry.owner;
            Object value = entry.value;
            Object result = null;
            if (value != null) {
               result = owner.compute(entry, value);
            } else {
               Checks.fail("Value should be initialized");
            }
            return result;
         }
         case 6:
            return ((ResultHolder)this.target).result;
         case 7: {
            OverscrollNode node = (OverscrollNode)this.target;
            // Reads the current overscroll spec and stores it on the node, then rebuilds the
            // effect from the spec's context, density, glow color and padding, or sets the effect
            // to null when no spec is provided.
            OverscrollSpec spec = (OverscrollSpec)NodeLocals.currentValueOf(node, OverscrollLocals.factory);
            node.factory = spec;
            OverscrollEffect effect = null;
            if (spec != null) {
               Context context = spec.context;
               ScreenDensity density = spec.density;
               long glowColor = spec.glowColor;
               PaddingSpec padding = spec.padding;
               effect = new OverscrollEffect(context, density, glowColor, padding);
            }
            node.effect = effect;
            return Unit.INSTANCE;
         }
         case 8: {
            LongSnapshot snapshot = (LongSnapshot)this.target;
            LongSource source = snapshot.source;
            // Copies the source's current long, or 0 when there is no source.
            snapshot.value = source != null ? ((Number)source.valueState.getValue()).longValue() : 0L;
            return Unit.INSTANCE;
         }
         case 9: {
            // Returns the mapped offset only for a specified, valid packed offset; otherwise
            // returns null.
            OffsetMapper holder = (OffsetMapper)this.target;
            StateValue offsetState = holder.offsetState;
            // 9205357640488583168L is the packed NaN pair of an unspecified offset
            return ((PackedOffset)((SnapshotValue)offsetState).getValue()).packed != 9205357640488583168L
                  && !PackedOffset.isInvalid(((PackedOffset)((SnapshotValue)offsetState).getValue()).packed)
                  ? holder.transform.map(((PackedOffset)((SnapshotValue)offsetState).getValue()).packed)
                  : null;
         }
         case 10:
            // Converts 125 through the density's toPx.
            return ((ScreenDensity)this.target).toPx(125.0F);
         case 11: {
            ScopeHolder holder = (ScopeHolder)this.target;
            // Acts only when owner is non-null: it launches a suspend block in the scope, then has
            // the job's parent cancel the job, skipping either step if the job or parent is
            // missing.
            if (!KotlinIntrinsics.areEqual(null, holder.owner)) {
               CoroutineLaunch.launch(holder.scope, new SuspendBlock(1, 26));
               ChildJob job = holder.job;
               if (job != null) {
                  ParentJob parent = job.parent;
                  if (parent != null) {
                     parent.cancelChild(job, null);
                  }
               }
            }
            return Unit.INSTANCE;
         }
         case 12:
            return sendNotifications();
         case 13: {
            // When the root's child count differs from the recorded count, every stored slot is
            // flagged to recompose; nothing happens when the counts match.
            SubcomposeState state = ((SubcomposeHolder)this.target).getState();
            LayoutNode root = state.root;
            int childCount = ((ChildNodes)root.o()).vector.size;
            if (state.childCount != childCount) {
               ObjectHashMap slots = state.slots;
               Object[] values = slots.values;
               long[] metadata = slots.metadata;
               int lastGroup = metadata.length - 2;
               // mark every stored slot for recomposition
               if (lastGroup >= 0) {
                  int group = 0;
                  while (true) {
                     long word = metadata[group];
                     if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                        int slotCount = 8 - (~(group - lastGroup) >>> 31);
                        for (int slot = 0; slot < slotCount; slot++) {
                           if ((0xffL & word) < 128L) {
                              ((SlotState)values[(group << 3) + slot]).forceRecompose = true;
                           }
                           word >>= 8;
                        }
                        if (slotCount != 8) {
                           break;
                        }
                     }
                     if (group == lastGroup) {
                        break;
                     }
                     group++;
                  }
               }
               if (!root.r()) {
                  LayoutNode.Y(root, false, 7);
               }
            }
            return Unit.INSTANCE;
         }
         case 14: {
            AnnotatedTextNode node = (AnnotatedTextNode)this.target;
            // Drops the cached layout before invalidating draw, semantics and measurement, so the
            // next pass lays the text out again; returns TRUE.
            node.layoutCache = null;
            DrawInvalidation.invalidateDraw(node);
            SemanticsInvalidation.invalidateSemantics(node);
            MeasureInvalidation.invalidateMeasurement(node);
            return Boolean.TRUE;
         }
         case 15: {
            View view = ((InputHost)this.target).view;
            // Passing false asks for a connection that is not a full editor.
            return new BaseInputConnection(view, false);
         }
         case 16: {
            long size = ((SizeProvider)this.target).currentSize();
            return new PackedSize(size);
         }
         case 17: {
            // Same steps as kind 14, applied to the plain text node.
            PlainTextNode node = (PlainTextNode)this.target;
            node.layoutCache = null;
            DrawInvalidation.invalidateDraw(node);
            SemanticsInvalidation.invalidateSemantics(node);
            MeasureInvalidation.invalidateMeasurement(node);
            return Boolean.TRUE;
         }
         case 18: {
            ToggleNode toggle = (ToggleNode)this.target;
            // Passes the negated checked state to onToggle; checked itself is not changed here.
            toggle.onToggle.invoke(!toggle.checked);
            return Unit.INSTANCE;
         }
         case 19: {
            VectorPainter painter = (VectorPainter)this.target;
            int drawCount = painter.l;
            IntState invalidateCount = painter.i;
            // The state is incremented only while it equals the painter's counter, so repeated
            // calls before that counter moves add one at most.
            if (drawCount == invalidateCount.getIntValue()) {
               invalidateCount.setIntValue(invalidateCount.getIntValue() + 1);
            }
            return Unit.INSTANCE;
         }
         case 20: {
            // Each call creates a new single-thread scheduler; options must already be set, or
            // throwUninitialized reports it.
            ScheduledExecutorService service = Executors.newSingleThreadScheduledExecutor(new io.sentry.j0(2));
            SentryOptions options = ((ReplayIntegration)this.target).e;
            if (options == null) {
               KotlinIntrinsics.throwUninitialized("options");
               throw null;
            }
            return new io.sentry.android.replay.util.e(service, options);
         }
         case 21:
            ((io.sentry.android.replay.u)this.target).e.set(true);
            return Unit.INSTANCE;
         case 22: {
            ScheduledExecutorService service = Executors.newSingleThreadScheduledExecutor(new io.sentry.j0(3));
            SentryOptions options = ((io.sentry.android.replay.capture.c)this.target).a_4;
            return new io.sentry.android.replay.util.e(service, options);
         }
         case 23: {
            Matrix matrix = new Matrix();
            io.sentry.android.replay.v config = ((io.sentry.android.replay.screenshot.b)this.target).d;
            matrix.preScale(config.c, config.d);
            return matrix;
         }
         case 24: {
            // Wraps the lazily provided bitmap in a Canvas that draws into it.
            Bitmap bitmap = (Bitmap)((io.sentry.android.replay.util.d)this.target).b.getValue();
            return new Canvas(bitmap);
         }
         default: {
            // Builds the encoder's MediaFormat, with config.b and config.c as width and height.
            ReplayEncoder encoder = (ReplayEncoder)this.target;
            io.sentry.android.replay.video.a config = (io.sentry.android.replay.video.a)encoder.muxerConfig;
            SentryOptions options = (SentryOptions)encoder.options;
            String mimeType = config.f;
            int bitRate = config.e;
            try {
               MediaCodecInfo.VideoCapabilities capabilities = ((MediaCodec)encoder.codec).getCodecInfo()
                     .getCapabilitiesForType(mimeType).getVideoCapabilities();
               // A requested bit rate outside the codec's range is clamped: with a range of 100000
               // to 2000000, 5000000 becomes 2000000.
               if (!capabilities.getBitrateRange().contains(Integer.valueOf(bitRate))) {
                  options.getLogger().h(SentryLevel.DEBUG,
                        "Encoder doesn't support the provided bitRate: " + bitRate
                        + ", the value will be clamped to the closest one");
                  Comparable clamped = capabilities.getBitrateRange().clamp(bitRate);
                  bitRate = ((Number)clamped).intValue();
               }
            } catch (Throwable e) {
               options.getLogger().b(SentryLevel.DEBUG, "Could not retrieve MediaCodec info", e);
            }
            MediaFormat format = MediaFormat.createVideoFormat(mimeType, config.b, config.c);
            // surface input color format
            format.setInteger("color-format", 2130708361);
            format.setInteger("bitrate", bitRate);
            format.setFloat("frame-rate", config.d);
            // Key frames every 6 seconds, the unit MediaFormat uses for this key.
            format.setInteger("i-frame-interval", 6);
            return format;
         }
      }
   }
}
