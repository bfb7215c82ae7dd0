package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.os.Handler;
import android.widget.TextView;

import com.obvania.buttonmaster.ui.ActivityAirGestureTestingMode;
import com.obvania.buttonmaster.ui.MainApplication;

import java.util.ArrayList;

/**
 * Feeds proximity and light readings into the AirGestureController state machine. This listener
 * keeps no state of its own, so every step below reads and writes the controller's fields.
 */
public final class ProximityLockListener implements SensorEventListener {
    public final AirGestureController monitor;

    public ProximityLockListener(AirGestureController monitor) {
        this.monitor = monitor;
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        // These are local aliases, not copies. The lists are the controller's own objects, so
        // removing from them here changes the controller's sequences.
        AirGestureController monitorRef = this.monitor;
        GestureRunnable resetFirstRunnable = monitorRef.resetFirstRunnable;
        ArrayList<String> sequenceList = monitorRef.thirdSequence;
        GestureRunnable resetFourthRunnable = monitorRef.resetFourthRunnable;
        ArrayList<String> sequenceListB = monitorRef.fourthSequence;
        GestureRunnable resetFifthRunnable = monitorRef.resetFifthRunnable;
        Context context = monitorRef.context;
        ArrayList<String> sequenceListC = monitorRef.secondSequence;
        ArrayList<String> sequenceListD = monitorRef.firstSequence;
        // Type 8 is Sensor.TYPE_PROXIMITY. When a test screen is attached, each proximity reading
        // is shown as "(maxRange, value)", e.g. "(5.0, 0.0)", before any gesture logic runs.
        if (monitorRef.listener != null && event.sensor.getType() == 8) {
            GestureFeedbackView feedbackView = monitorRef.listener;
            float sensorValue = event.values[0];
            float maxRange = event.sensor.getMaximumRange();
            ((TextView) ((ActivityAirGestureTestingMode) feedbackView.activity).binding.sensorValueText).setText("(" + maxRange + ", " + sensorValue + ")");
        }

        // Wake and lock detection run only when the controller is neither suspended nor in lock
        // mode, and only once it is armed.
        if (!monitorRef.suspended && !monitorRef.lockMode) {
            if ((monitorRef.wakeEnabled || monitorRef.lockEnabled) && monitorRef.armed) {
                boolean screenOff = monitorRef.isScreenOff();
                if (screenOff) {
                    Context appContext = context.getApplicationContext();
                    if (appContext instanceof MainApplication) {

                        String foregroundActName = ((MainApplication) appContext).getForegroundActName();
                        // While one of these activities is in front, the screen counts as on, so
                        // the wake path below handles the reading instead of the lock path.
                        if ("FakeScreenOffClock".equalsIgnoreCase(foregroundActName)
                                || "FakeScreenOffClockL".equalsIgnoreCase(foregroundActName)
                                || "FakeScreenOff".equalsIgnoreCase(foregroundActName)
                                || "FakeScreenOffL".equalsIgnoreCase(foregroundActName)) {
                            screenOff = false;
                        }
                    }
                }

                if (screenOff) {
                    // With the screen off only the lock gesture applies. If lock is disabled, the
                    // reading is dropped.
                    if (!monitorRef.lockEnabled) {
                        return;
                    }

                    boolean present;
                    String previousLightState;
                    Sensor lightSensor = monitorRef.lightSensor;
                    // With both sensors, each reading updates only its own sensor's state.
                    // Presence needs both to be "IN", and either one at "OUT" schedules a stop.
                    if (lightSensor != null && monitorRef.proximitySensor != null) {
                        present = false;
                        if (event.sensor == lightSensor) {
                            float value = event.values[0];

                            String status;
                            // Light counts as covered at or below the threshold. Proximity uses a
                            // strict comparison, so with a range of 5.0 a reading of 5.0 is "OUT".
                            if (value <= monitorRef.threshold) {
                                status = "IN";
                            } else {
                                status = "OUT";
                            }
                            monitorRef.lightState = status;
                        } else {
                            // Readings from any other sensor are ignored.
                            if (event.sensor != monitorRef.proximitySensor) {
                                return;
                            }
                            float value = event.values[0];

                            String status;
                            if (value < event.sensor.getMaximumRange()) {
                                status = "IN";
                            } else {
                                status = "OUT";
                            }
                            monitorRef.proximityState = status;
                        }
                        if (monitorRef.lightState.equalsIgnoreCase("IN") && monitorRef.proximityState.equalsIgnoreCase("IN")) {
                            present = true;
                        }
                        if (monitorRef.lightState.equalsIgnoreCase("OUT") || monitorRef.proximityState.equalsIgnoreCase("OUT")) {
                            monitorRef.scheduleStop(false, false);
                        }
                    } else {
                        // Only one of the two sensors is usable here, so presence comes straight
                        // from the reading that arrived.
                        Sensor proximityRef = monitorRef.proximitySensor;
                        Sensor eventSensor = event.sensor;
                        if (proximityRef == eventSensor) {

                            present = event.values[0] < eventSensor.getMaximumRange();

                            String status;
                            if (event.values[0] < event.sensor.getMaximumRange()) {
                                status = "IN";
                            } else {
                                status = "OUT";
                            }
                            monitorRef.proximityState = status;

                            if (status.equalsIgnoreCase("OUT")) {
                                monitorRef.scheduleStop(false, false);
                            }
                        } else if (lightSensor == eventSensor) {
                            // A light reading sets presence without touching lightState or
                            // scheduling a stop.
                            present = event.values[0] <= monitorRef.threshold;
                        } else {
                            return;
                        }
                    }
                    // lastState makes only transitions count. A repeated "IN" or "OUT" returns
                    // early, so steady readings never advance the sequence.
                    previousLightState = monitorRef.lastState;

                    if (present) {
                        if (previousLightState.equalsIgnoreCase("IN")) {
                            return;
                        }
                        monitorRef.lastState = "IN";

                        // This consumes up to two entries. Because && short-circuits, "HOLD" is
                        // removed only when the head was "IN".
                        if ("IN".equalsIgnoreCase(AirGestureController.popFirst(sequenceList))
                                && "HOLD".equalsIgnoreCase(AirGestureController.popFirst(sequenceList))) {
                            Handler handler = monitorRef.handler;
                            if (handler != null) {
                                // Removing before posting keeps at most one pending
                                // resetFifthRunnable, so repeated matches restart the delay
                                // instead of stacking.
                                handler.removeCallbacks(resetFifthRunnable);
                            }
                            handler = monitorRef.handler;
                            if (handler != null) {
                                // The lock delay comes from settings, with a default of 2000 ms.
                                int delay = SettingsProvider.getInstance().settings.preferences.getInt("LockDelay", 2000);
                                handler.postDelayed(resetFifthRunnable, delay);
                            }
                        } else {
                            // Any other order of transitions restarts the lock sequence and drops
                            // the pending runnable.
                            monitorRef.resetThirdSequence();
                            Handler handler = monitorRef.handler;
                            if (handler != null) {
                                handler.removeCallbacks(resetFifthRunnable);
                            }
                        }
                    } else {
                        if (previousLightState.equalsIgnoreCase("OUT")) {
                            return;
                        }
                        monitorRef.lastState = "OUT";

                        // Leaving the covered state also restarts the lock sequence.
                        monitorRef.resetThirdSequence();
                        Handler handler = monitorRef.handler;
                        if (handler != null) {
                            handler.removeCallbacks(resetFifthRunnable);
                        }
                    }
                } else if (monitorRef.wakeEnabled) {
                    boolean present;
                    String previousLightState;
                    Sensor lightSensor = monitorRef.lightSensor;
                    if (lightSensor != null && monitorRef.proximitySensor != null) {
                        present = false;
                        if (event.sensor == lightSensor) {
                            float eventValue = event.values[0];

                            String status;
                            if (eventValue <= monitorRef.threshold) {
                                status = "IN";
                            } else {
                                status = "OUT";
                            }
                            monitorRef.lightState = status;
                        } else {
                            if (event.sensor != monitorRef.proximitySensor) {
                                return;
                            }
                            float eventValue = event.values[0];

                            String status;
                            if (eventValue < event.sensor.getMaximumRange()) {
                                status = "IN";
                            } else {
                                status = "OUT";
                            }
                            monitorRef.proximityState = status;
                        }
                        if (monitorRef.lightState.equalsIgnoreCase("OUT") && monitorRef.proximityState.equalsIgnoreCase("OUT")) {
                            present = true;
                        }
                        // Both sensors covered schedules a stop with the first flag set, whereas
                        // the lock path stops on any "OUT".
                        if (monitorRef.lightState.equalsIgnoreCase("IN") && monitorRef.proximityState.equalsIgnoreCase("IN")) {
                            monitorRef.scheduleStop(true, false);
                        }
                    } else {
                        Sensor proximityRef = monitorRef.proximitySensor;
                        Sensor eventSensor = event.sensor;
                        if (proximityRef == eventSensor) {
                            // True when the reading is at or beyond the maximum range, i.e.
                            // uncovered.
                            present = !(event.values[0] < eventSensor.getMaximumRange());

                            String status;
                            if (!present) {
                                status = "IN";
                            } else {
                                status = "OUT";
                            }
                            monitorRef.proximityState = status;

                            if (status.equalsIgnoreCase("IN")) {
                                monitorRef.scheduleStop(true, false);
                            }
                        } else {
                            if (lightSensor != eventSensor) {
                                return;
                            }
                            present = !(event.values[0] <= monitorRef.threshold);
                            String status;
                            if (!present) {
                                status = "IN";
                            } else {
                                status = "OUT";
                            }
                            monitorRef.lightState = status;
                        }
                    }
                    previousLightState = monitorRef.lastState;

                    if (present) {
                        if (previousLightState.equalsIgnoreCase("OUT")) {
                            return;
                        }
                        monitorRef.lastState = "OUT";
                        // A head of "OUT" then "HOLD" is a match. The reset then runs after
                        // WakeUpDelay (default 500 ms), and the method returns before the rebuild
                        // below.
                        if ("OUT".equalsIgnoreCase(AirGestureController.popFirst(sequenceListB)) && "HOLD".equalsIgnoreCase(AirGestureController.popFirst(sequenceListB))) {
                            Handler handler = monitorRef.handler;
                            if (handler != null) {
                                handler.removeCallbacks(resetFourthRunnable);
                            }
                            handler = monitorRef.handler;
                            if (handler != null) {
                                int delay = SettingsProvider.getInstance().settings.preferences.getInt("WakeUpDelay", 500);
                                handler.postDelayed(resetFourthRunnable, delay);
                            }
                            return;
                        }
                    } else {
                        if (previousLightState.equalsIgnoreCase("IN")) {
                            return;
                        }
                        monitorRef.lastState = "IN";
                    }
                    // Every path that is not a completed match rebuilds the sequence as ["OUT",
                    // "HOLD"] and clears lastState. The next reading of either kind then counts as
                    // a transition, even right after "IN" was stored above.
                    sequenceListB.clear();
                    sequenceListB.add("OUT");
                    sequenceListB.add("HOLD");
                    monitorRef.lastState = "";
                    Handler handler = monitorRef.handler;
                    if (handler != null) {
                        handler.removeCallbacks(resetFourthRunnable);
                    }
                }
            }
        } else {
            // Reached when suspended or in lock mode. Gestures are shown only when suspended and
            // either the screen is on, a listed activity is in front, or the air gesture test
            // screen is in front.
            boolean showGestures;
            if (monitorRef.suspended) {
                boolean screenOff = monitorRef.isScreenOff();
                showGestures = !screenOff;
                if (screenOff) {
                    Context appContext = context.getApplicationContext();
                    if (appContext instanceof MainApplication) {
                        String foregroundActName = ((MainApplication) appContext).getForegroundActName();
                        if ("FakeScreenOffClock".equalsIgnoreCase(foregroundActName) || "FakeScreenOffClockL".equalsIgnoreCase(foregroundActName) || "FakeScreenOff".equalsIgnoreCase(foregroundActName) || "FakeScreenOffL".equalsIgnoreCase(foregroundActName)) {
                            showGestures = true;
                        }
                    }
                }

                if (AirGestureController.isTestingForeground(AppHelper.appContext)) {
                    showGestures = true;
                }
            } else {
                showGestures = false;
            }

            if (showGestures) {
                // Only proximity readings drive the first sequence.
                if (event.sensor.getType() == 8) {
                    float eventValue = event.values[0];

                    float maxRange = event.sensor.getMaximumRange();
                    String previousState = monitorRef.lastState;

                    if (eventValue < maxRange) {
                        if (previousState.equalsIgnoreCase("IN")) {
                            return;
                        }
                        monitorRef.lastState = "IN";

                        // Exactly two entries left means the final "IN, HOLD" step. Otherwise a
                        // non-empty list whose head is "IN" is an intermediate step; the size
                        // check keeps an empty list from being read.
                        int size = sequenceListD.size();

                        if (size != 2) {
                            if (size > 0 && AirGestureController.popFirst(sequenceListD).equalsIgnoreCase("IN")) {
                                GestureFeedbackView feedbackView = monitorRef.listener;
                                if (feedbackView != null) {
                                    // Feedback 1 marks an intermediate "IN", 2 an "OUT" and 3 the
                                    // final "IN".
                                    feedbackView.showFeedback(1);
                                }

                                // Cancel then post keeps one pending reset, so a partial sequence
                                // is dropped if no transition follows within 1500 ms.
                                monitorRef.cancelFirstReset();
                                Handler handler = monitorRef.handler;
                                if (handler != null) {
                                    handler.postDelayed(resetFirstRunnable, 1500L);
                                }
                                return;
                            }
                        } else if (AirGestureController.popFirst(sequenceListD).equalsIgnoreCase("IN")) {
                            GestureFeedbackView feedbackView = monitorRef.listener;
                            if (feedbackView != null) {
                                feedbackView.showFeedback(3);
                            }

                            if (AirGestureController.popFirst(sequenceListD).equalsIgnoreCase("HOLD")) {
                                if (monitorRef.listener != null) {
                                    // The action runs 250 ms after the final step, and the
                                    // sequence reset follows at 500 ms.
                                    monitorRef.handler.postDelayed(new ProximityAction(this, 0), 250L);
                                }
                                monitorRef.cancelFirstReset();
                                monitorRef.cancelSecondReset();
                                Handler handler = monitorRef.handler;
                                if (handler != null) {
                                    handler.postDelayed(monitorRef.resetSecondRunnable, 500L);
                                }
                                return;
                            }
                        }

                        // A transition out of order resets the sequence and cancels both timers.
                        monitorRef.resetFirstSequence();
                        monitorRef.cancelSecondReset();
                        monitorRef.cancelFirstReset();
                    } else {
                        if (previousState.equalsIgnoreCase("OUT")) {
                            return;
                        }
                        monitorRef.lastState = "OUT";

                        if (sequenceListD.size() > 0 && AirGestureController.popFirst(sequenceListD).equalsIgnoreCase("OUT")) {
                            GestureFeedbackView feedbackView = monitorRef.listener;
                            if (feedbackView != null) {
                                feedbackView.showFeedback(2);
                            }

                            monitorRef.cancelFirstReset();
                            Handler handler = monitorRef.handler;
                            if (handler != null) {
                                handler.postDelayed(resetFirstRunnable, 1500L);
                            }
                        } else {
                            monitorRef.resetFirstSequence();
                            monitorRef.cancelSecondReset();
                            monitorRef.cancelFirstReset();
                        }
                    }
                }
            } else if (monitorRef.lockMode) {
                // Lock mode uses the same screen-off test. With a listed activity in front, the
                // screen counts as on and the reading is ignored.
                boolean screenOff = monitorRef.isScreenOff();
                if (screenOff) {
                    Context appContext = context.getApplicationContext();
                    if (appContext instanceof MainApplication) {
                        String foregroundActName = ((MainApplication) appContext).getForegroundActName();

                        screenOff = !"FakeScreenOffClock".equalsIgnoreCase(foregroundActName)
                                && !"FakeScreenOffClockL".equalsIgnoreCase(foregroundActName)
                                && !"FakeScreenOff".equalsIgnoreCase(foregroundActName);
                    }
                }

                if (screenOff && event.sensor.getType() == Sensor.TYPE_PROXIMITY) {
                    float eventValue = event.values[0];

                    float maxRange = event.sensor.getMaximumRange();
                    String previousState = monitorRef.lastState;

                    if (eventValue < maxRange) {
                        if (previousState.equalsIgnoreCase("IN")) {
                            return;
                        }
                        monitorRef.lastState = "IN";

                        // This steps like the first sequence, but its timers are eventHandler
                        // messages: 0 is re-armed after cancelDelayedReset and 1 after
                        // cancelDelayedUp.
                        int size = sequenceListC.size();

                        if (size != 2) {
                            if (size > 0 && AirGestureController.popFirst(sequenceListC).equalsIgnoreCase("IN")) {

                                GestureFeedbackView feedbackView = monitorRef.listener;
                                if (feedbackView != null) {
                                    feedbackView.showFeedback(1);
                                }

                                monitorRef.cancelDelayedReset();
                                monitorRef.eventHandler.sendEmptyMessageDelayed(0, 1500L);
                                return;
                            }
                        } else if (AirGestureController.popFirst(sequenceListC).equalsIgnoreCase("IN")) {
                            GestureFeedbackView feedbackView = monitorRef.listener;
                            if (feedbackView != null) {
                                feedbackView.showFeedback(3);
                            }

                            if (AirGestureController.popFirst(sequenceListC).equalsIgnoreCase("HOLD")) {
                                if (monitorRef.listener != null) {
                                    monitorRef.handler.postDelayed(new ProximityAction(this, 1), 250L);
                                }
                                monitorRef.cancelDelayedReset();

                                monitorRef.eventHandler.sendEmptyMessageDelayed(0, 1500L);
                                monitorRef.cancelDelayedUp();
                                monitorRef.eventHandler.sendEmptyMessageDelayed(1, 500L);
                                return;
                            }
                        }

                        monitorRef.resetSecondSequence();
                        monitorRef.cancelDelayedUp();
                        monitorRef.cancelDelayedReset();
                        // Returning here keeps an "IN" transition from falling into the "OUT"
                        // handling below.
                        return;
                    }
                    if (previousState.equalsIgnoreCase("OUT")) {
                        return;
                    }
                    monitorRef.lastState = "OUT";

                    // An "OUT" step is accepted only while more than two entries remain, so it
                    // never consumes the final "IN, HOLD" pair.
                    if (sequenceListC.size() <= 2 || !AirGestureController.popFirst(sequenceListC).equalsIgnoreCase("OUT")) {
                        monitorRef.resetSecondSequence();
                        monitorRef.cancelDelayedUp();
                        monitorRef.cancelDelayedReset();
                    } else {
                        GestureFeedbackView feedbackView = monitorRef.listener;
                        if (feedbackView != null) {
                            feedbackView.showFeedback(2);
                        }

                        monitorRef.cancelDelayedReset();
                        monitorRef.eventHandler.sendEmptyMessageDelayed(0, 1500L);
                    }
                }
            }
        }

    }
}
