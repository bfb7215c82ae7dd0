/*
 * Packages one of many deferred actions as a Runnable: kind picks the action, target is the object
 * it acts on and value is its integer argument. Most kinds cast the target and forward value to a
 * single call, such as starting a toast activity, paging a browser, scrolling an editor or
 * handling an audio focus change. Kind 10 instead runs a whole capture loop that mixes internal
 * and microphone audio and feeds it to an encoder until recording stops. Each cast requires the
 * target to match its kind, otherwise a ClassCastException is thrown.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioRecord;
import android.view.View;

import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.jaredrummler.android.colorpicker.ColorPanelView;
import com.obvania.buttonmaster.ui.ActivityCustomCenterScreenToast;
import com.obvania.buttonmaster.ui.ActivityMediaBrowser;
import com.obvania.buttonmaster.ui.ActivityMenuEditor;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.function.IntConsumer;

public final class DispatchRunnable5 implements Runnable {

    public final Object target;
    public final int value;

    public DispatchRunnable5(Object target, int value, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    public final int kind;

    @Override
    public final void run() {
        // Kinds 12 to 14 and 16, like any other unlisted kind, fall through to the default branch.
        switch (kind) {
            case 0: {
                Context a = (Context) target;
                int type = value;

                // The toast is marked as showing as soon as the launch is requested, before the
                // activity has actually started.
                ActivityCustomCenterScreenToast.sShowing = true;

                Intent intent = new Intent(a, ActivityCustomCenterScreenToast.class);
                // NEW_TASK lets the start succeed from a non-activity Context. CLEAR_TOP brings an
                // already running toast activity forward by clearing the activities above it.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("duration", 1);
                intent.putExtra("type", type);
                intent.putExtra("featureName", "");
                a.startActivity(intent);

                // Only an Activity context can suppress the launch animation; passing 0 for both
                // resources shows none.
                if (a instanceof Activity) {
                    ((Activity) a).overridePendingTransition(0, 0);
                }
                break;
            }
            case 1: {
                BrowserHolder a = (BrowserHolder) target;

                int b = value;
                // Does nothing while the browser's pager is unset; otherwise it pages smoothly to
                // the index in value.
                PagerView adapter = ((ActivityMediaBrowser) a.host).pager;
                if (adapter != null) {
                    adapter.setCurrentItem(b, true);
                }
                break;
            }
            case 2: {
                ActivityMenuEditor a = (ActivityMenuEditor) target;
                int b = value;

                // Scrolls the editor's root view vertically by value pixels.
                a.binding.rootView.scrollBy(0, b);
                break;
            }
            case 3: {
                IntConsumer a = (IntConsumer) target;
                int b = value;

                a.accept(b);
                break;
            }
            case 4: {
                FocusChangeHandler a = (FocusChangeHandler) target;
                int b = value;

                FocusManager focus = a.manager;
                // value follows the platform's audio focus codes. -3 ducks (state 3) and returns
                // without touching playback. -2 is a transient loss that updates the player and
                // sets state 2. -1 is a permanent loss that updates the player and abandons focus.
                // 1 regains focus and sets state 1. Any other code is only logged.
                if (b == -3 || b == -2) {
                    if (b != -2) {
                        focus.setState(3);
                        return;
                    }
                    PlayerListener listener = focus.listener;
                    if (listener != null) {
                        PlayerImpl player = listener.player;
                        boolean todo = player.getPlayWhenReady();
                        // The current play-when-ready flag is passed back unchanged; the third
                        // argument is 2 when playback was requested and 1 otherwise.
                        player.updatePlayWhenReady(todo, 0, todo ? 2 : 1);
                    }
                    focus.setState(2);
                } else if (b != -1) {
                    if (b != 1) {
                        ViewUtils.logWithCode(b, "Unknown focus change type: ", "AudioFocusManager");
                    } else {
                        focus.setState(1);
                        PlayerListener listener = focus.listener;
                        if (listener != null) {
                            PlayerImpl player = listener.player;
                            boolean todo = player.getPlayWhenReady();
                            player.updatePlayWhenReady(todo, 1, 1);
                        }
                    }
                } else {
                    PlayerListener listener = focus.listener;
                    if (listener != null) {
                        PlayerImpl player = listener.player;
                        boolean todo = player.getPlayWhenReady();
                        player.updatePlayWhenReady(todo, -1, todo ? 2 : 1);
                    }
                    focus.abandon();
                }
                break;
            }
            case 5: {
                BaseHolder a = (BaseHolder) target;

                int b = value;

                a.handle(b);
                break;
            }
            case 6: {
                LinkedHashSet a = (LinkedHashSet) target;

                int b = value;

                Iterator iterator = a.iterator();
                while (iterator.hasNext()) {
                    Object item = iterator.next();
                    CameraSession session = (CameraSession) item;

                    // Only when value is 5 are each session's deferrable surfaces closed; for any
                    // other value each session is only checked for null.
                    if (b == 5) {

                        Object lock = session.lock;
                        // The session lock guards the open state and the surface list, so both are
                        // checked, and the surfaces closed, while it is held.
                        synchronized (lock) {
                            if (session.isOpen() && session.surfaces != null) {
                                session.log("Close DeferrableSurfaces for CameraDevice error.");

                                Iterator surfaceIterator = ((ArrayList) session.surfaces).iterator();
                                while (surfaceIterator.hasNext()) {
                                    Object element = surfaceIterator.next();
                                    androidx.camera.core.impl.DeferrableSurface sr = (androidx.camera.core.impl.DeferrableSurface) element;

                                    sr.close();
                                }
                            }
                        }
                    } else {
                        Objects.requireNonNull(session);
                    }
                }

                break;
            }
            case 7: {
                ColorPanelView a = (ColorPanelView) target;
                int b = value;

                int[] presets = com.jaredrummler.android.colorpicker.ColorPickerDialog.MATERIAL_COLORS;
                a.setColor(b);
                break;
            }
            case 8: {
                MaxAdPlacer a = (MaxAdPlacer) target;

                int b = value;

                MaxAdPlacer.a(a, b);
                break;
            }
            case 9: {
                androidx.core.content.res.ResourcesCompat.FontCallback a = (androidx.core.content.res.ResourcesCompat.FontCallback) target;

                int b = value;

                a.onFontRetrievalFailed(b);
                break;
            }
            case 10: {
                AudioMerger merger = (AudioMerger) target;
                int bufferSize = value;
                // Holds up to bufferSize bytes of PCM per pass. When mixing, each sample array
                // holds bufferSize / 2 shorts, which is the same bufferSize bytes of 16-bit audio.
                byte[] pcmBuffer = new byte[bufferSize];
                short[] internalSamples;
                short[] micSamples;
                if (merger.mixMic) {
                    int half = bufferSize / 2;
                    internalSamples = new short[half];
                    micSamples = new short[half];
                } else {
                    internalSamples = null;
                    micSamples = null;
                }

                // Offsets count the samples carried over from the previous pass at the front of
                // each array. The counts live outside the loop so the error log can report their
                // last values.
                int internalOffset = 0;
                int micOffset = 0;
                int internalCount = 0;
                int micCount = 0;

                // Loops until the merger's recording flag clears or a read fails; mixMic is read
                // again on every pass.
                while (merger.recording) {
                    boolean mixing = merger.mixMic;
                    AudioRecord internalRecord = merger.internalRecord;
                    int bytesToWrite;
                    if (mixing) {
                        // Each read fills the array after the carried-over samples, so at most
                        // length minus offset new samples arrive.
                        int read = internalRecord.read(internalSamples, internalOffset, internalSamples.length - internalOffset);
                        int micRead = merger.micRecord.read(micSamples, micOffset, micSamples.length - micOffset);
                        // Capture stops only when both sources fail; a single failure is handled
                        // just below.
                        if (read < 0 && micRead < 0) {
                            break;
                        }

                        // a failed source is replaced by silence of the other source's length
                        if (read < 0) {
                            Arrays.fill(internalSamples, (short) 0);
                            internalOffset = micOffset;
                            read = micRead;
                        }
                        if (micRead < 0) {
                            Arrays.fill(micSamples, (short) 0);
                            micRead = read;
                            micOffset = internalOffset;
                        }

                        internalCount = read + internalOffset;
                        micCount = micRead + micOffset;
                        // Only as many samples as both sources hold are mixed. For example,
                        // internal 300 and mic 200 give 200 samples (400 bytes), and 100 internal
                        // samples carry into the next pass.
                        int samplesToWrite = Math.min(internalCount, micCount);
                        bytesToWrite = samplesToWrite * 2;

                        for (int i = 0; i < samplesToWrite; i++) {
                            // Applies a gain of 1.0 to the mic and clamps the result to the 16-bit
                            // range.
                            int scaled = (int) (micSamples[i] * 1.0F);
                            micSamples[i] = (short) (scaled < -32768 ? -32768 : Math.min(scaled, 32767));
                        }

                        // mix both sources into 16-bit little-endian PCM
                        for (int i = 0; i < samplesToWrite; i++) {
                            int mixed = internalSamples[i] + micSamples[i];
                            // Sums are clamped to 16 bits; for example, 30000 + 10000 = 40000
                            // becomes 32767.
                            short sample = (short) (mixed < -32768 ? -32768 : Math.min(mixed, 32767));
                            int pos = i * 2;
                            pcmBuffer[pos] = (byte) (sample & 0xff);
                            pcmBuffer[pos + 1] = (byte) (sample >> 8 & 0xff);
                        }

                        // keep the samples that were not mixed yet at the start of each buffer
                        for (int i = 0; i < internalCount - samplesToWrite; i++) {
                            internalSamples[i] = internalSamples[samplesToWrite + i];
                        }
                        for (int i = 0; i < micCount - samplesToWrite; i++) {
                            micSamples[i] = micSamples[samplesToWrite + i];
                        }

                        // The leftover counts become the next pass's offsets, matching the samples
                        // just moved to the front.
                        internalOffset = internalCount - samplesToWrite;
                        micOffset = micCount - samplesToWrite;
                    } else {
                        // Without mixing, raw bytes go straight into the buffer and the byte count
                        // read is written as it is.
                        bytesToWrite = internalRecord.read(pcmBuffer, 0, bufferSize);
                    }

                    // A negative byte count ends capture after logging the last sample counts.
                    if (bytesToWrite < 0) {
                        Logger3.error("", "read error " + bytesToWrite + ", shorts internal: " + internalCount + ", shorts mic: " + micCount);
                        break;
                    }

                    int offset = 0;
                    // Feeds the PCM in chunks no larger than each encoder input buffer. If no
                    // buffer frees up within 500 microseconds, or the buffer is null, the encoder
                    // is drained and feeding stops for this pass.
                    while (bytesToWrite > 0) {
                        int index = merger.encoder.dequeueInputBuffer(500L);
                        if (index < 0) {
                            merger.drainEncoder();
                            break;
                        }
                        ByteBuffer inputBuffer = merger.encoder.getInputBuffer(index);
                        if (inputBuffer == null) {
                            Logger3.error("", "Input buffer is null");
                            merger.drainEncoder();
                            break;
                        }

                        ((Buffer) inputBuffer).clear();
                        // After clear() the chunk starts at the buffer's beginning. For example,
                        // 6000 bytes into a 4096-byte buffer go in as 4096 and then 1904 on the
                        // next dequeue.
                        int chunk = Math.min(bytesToWrite, inputBuffer.capacity());
                        bytesToWrite -= chunk;
                        inputBuffer.put(pcmBuffer, offset, chunk);
                        merger.encoder.queueInputBuffer(index, 0, chunk, merger.presentationTimeUs, 0);
                        merger.totalBytes += (long) chunk;
                        // Timestamps count two bytes per sample at 44100 samples per second: 88200
                        // bytes in total gives 44100 samples, or 1,000,000 microseconds, and the
                        // next chunk is stamped with this value.
                        merger.presentationTimeUs = merger.totalBytes / 2L * 1000000L / 44100L;
                        merger.drainEncoder();
                        offset += chunk;
                    }
                }

                // Once capture ends, an empty buffer flagged end-of-stream (flag 4) is queued. The
                // dequeue is retried up to five more times at 500 microseconds each, so the
                // encoder can flush its last output.
                try {
                    int index = merger.encoder.dequeueInputBuffer(500L);
                    int retryCount = 5;
                    while (index < 0 && retryCount > 0) {
                        index = merger.encoder.dequeueInputBuffer(500L);
                        --retryCount;
                    }

                    if (index >= 0) {
                        merger.encoder.queueInputBuffer(index, 0, 0, merger.presentationTimeUs, 4);
                    } else {
                        Logger3.error("", "Failed to get input buffer for EOS");
                    }
                } catch (Exception e) {
                    StringBuilder message = new StringBuilder("Exception in endStream: ");
                    DialogFactory.logException(e, message, "");
                }

                // A final drain collects the output produced after the end-of-stream buffer.
                merger.drainEncoder();
                break;
            }
            case 11: {
                SideSheetBehavior a = (SideSheetBehavior) target;

                int b = value;

                // Settles the sheet in the new state once its view is laid out.
                a.setState(b);
                break;
            }
            // This kind, the next three and the default branch each forward value to a method of
            // the target's type, with no other logic.
            case 15: {
                com.zmaticoo.sdk.video.exo.e a = (com.zmaticoo.sdk.video.exo.e) target;

                int b = value;

                a.a(b);
                break;
            }
            case 17: {
                com.my.tracker.obfuscated.i2 a = (com.my.tracker.obfuscated.i2) target;

                int b = value;

                com.my.tracker.obfuscated.i2.d(a, b);
                break;
            }
            case 18: {
                com.applovin.impl.sdk.j.a a = (com.applovin.impl.sdk.j.a) target;

                int b = value;

                com.applovin.impl.sdk.j.b(a, b);
                break;
            }
            case 19: {
                com.applovin.impl.r2 a = (com.applovin.impl.r2) target;

                int b = value;

                com.applovin.impl.r2.d(a, b);
                break;
            }
            default: {
                com.my.target.s9.a a = (com.my.target.s9.a) target;

                int b = value;

                com.my.target.s9.a.a(a, b);
                break;
            }
        }
    }
}
