/*
 * Interprets proximity and light sensor readings as hand gestures over the device, and turns
 * completed gesture sequences into delayed tasks or handler messages held by the controller.
 * Proximity readings are first mirrored onto the test screen when it is the feedback view's
 * activity. Controller flags choose one of four paths: lock while the screen is on, wake while it
 * is off, a gesture sequence while the screen is off, or a lock sequence while it is on. Each path
 * acts only when the near or far state kept in currentGesture changes. Step lists on the
 * controller track progress, and a wrong step resets them and cancels pending work.
 */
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
 * Keeps no state of its own; each reading reads and updates fields on the controller passed in.
 */
public final class ProximityLockListener implements SensorEventListener {
    public final AirGestureController monitor;

    public ProximityLockListener(AirGestureController monitor) {
        this.monitor = monitor;
    }

    /**
     * Accuracy changes are ignored; only readings drive the gesture logic.
     */
    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        // Tasks and step lists are read into locals once. The lists are changed in place below, so
        // step progress persists on the controller between readings.
        AirGestureController monitorRef = this.monitor;
        ScreenActionTask resetFirstRunnable = monitorRef.proximityTask;
        ArrayList<String> sequenceList = monitorRef.holdSteps;
        ScreenActionTask resetFourthRunnable = monitorRef.sleepTask;
        ArrayList<String> sequenceListB = monitorRef.pendingSteps;
        ScreenActionTask resetFifthRunnable = monitorRef.wakeTask;
        Context context = monitorRef.context;
        ArrayList<String> sequenceListC = monitorRef.screenOffSteps;
        ArrayList<String> sequenceListD = monitorRef.screenOnSteps;
        // Type 8 is Sensor.TYPE_PROXIMITY. With the test screen in front, its status view shows
        // range and value, so a range of 5 and a reading of 0 show (5.0, 0.0). This runs before
        // any mode check.
        if (monitorRef.feedbackView != null && event.sensor.getType() == 8) {
            GestureFeedbackView feedbackView = monitorRef.feedbackView;
            float sensorValue = event.values[0];
            float maxRange = event.sensor.getMaximumRange();
            if (feedbackView.activity instanceof ActivityAirGestureTestingMode) {
                ((TextView) ((ActivityAirGestureTestingMode) feedbackView.activity).findViewById(ResourceIds.value_status)).setText("(" + maxRange + ", " + sensorValue + ")");
            }
        }

        // Neither sequence mode is on, so the direct lock and wake features handle the reading.
        // They need at least one of them enabled and allowedToRun set; otherwise the reading is
        // dropped.
        if (!monitorRef.gestureWhenOnEnabled && !monitorRef.gestureWhenOffEnabled) {
            if ((monitorRef.proximityWakeEnabled || monitorRef.proximityOffEnabled) && monitorRef.allowedToRun) {
                boolean screenOn = monitorRef.isScreenOn();
                if (screenOn) {
                    Context appContext = context.getApplicationContext();
                    if (appContext instanceof MainApplication) {

                        String foregroundActName = ((MainApplication) appContext).getForegroundActName();
                        // While one of these activities is in front, the screen counts as off, so
                        // the wake path below handles the reading instead of the lock path.
                        if ("FakeScreenOffClock".equalsIgnoreCase(foregroundActName)
                                || "FakeScreenOffClockL".equalsIgnoreCase(foregroundActName)
                                || "FakeScreenOff".equalsIgnoreCase(foregroundActName)
                                || "FakeScreenOffL".equalsIgnoreCase(foregroundActName)) {
                            screenOn = false;
                        }
                    }
                }

                if (screenOn) {
                    // With the screen on only the lock gesture applies. If lock is disabled, the
                    // reading is dropped.
                    if (!monitorRef.proximityOffEnabled) {
                        return;
                    }

                    // Lock path: present means the hand covers the sensors, and only a change to
                    // present can arm wakeTask.
                    boolean present;
                    String previousLightState;
                    Sensor lightSensor = monitorRef.lightSensor;
                    // With both sensors, each reading updates only its own side: light goes into
                    // previousGesture and proximity into gestureLabel. present is true only while
                    // both read IN. Example: light 4 with a threshold of 10 is IN, then proximity
                    // 0 with a range of 5 is IN, so the hand counts as present.
                    if (lightSensor != null && monitorRef.proximitySensor != null) {
                        present = false;
                        if (event.sensor == lightSensor) {
                            float value = event.values[0];

                            String status;
                            // Light counts as covered at or below the threshold, so a reading
                            // equal to it is IN.
                            if (value <= monitorRef.brightnessThreshold) {
                                status = "IN";
                            } else {
                                status = "OUT";
                            }
                            monitorRef.previousGesture = status;
                        } else {
                            if (event.sensor != monitorRef.proximitySensor) {
                                return;
                            }
                            float value = event.values[0];

                            String status;
                            // Proximity is IN only strictly below the maximum range; a reading
                            // equal to the range, such as 5 of 5, is OUT.
                            if (value < event.sensor.getMaximumRange()) {
                                status = "IN";
                            } else {
                                status = "OUT";
                            }
                            monitorRef.gestureLabel = status;
                        }
                        // previousGesture and gestureLabel must hold non-null strings before the
                        // first two-sensor reading, because both are compared with
                        // equalsIgnoreCase.
                        if (monitorRef.previousGesture.equalsIgnoreCase("IN") && monitorRef.gestureLabel.equalsIgnoreCase("IN")) {
                            present = true;
                        }
                        // Either side reading OUT clears the hold through setHoldPending(false,
                        // false), even while the other side still reads IN.
                        if (monitorRef.previousGesture.equalsIgnoreCase("OUT") || monitorRef.gestureLabel.equalsIgnoreCase("OUT")) {
                            monitorRef.setHoldPending(false, false);
                        }
                    } else {
                        // With one sensor missing, the other decides alone, and readings from any
                        // other sensor return early. A light-only reading sets no label and
                        // compares with the threshold directly.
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
                            monitorRef.gestureLabel = status;

                            if (status.equalsIgnoreCase("OUT")) {
                                monitorRef.setHoldPending(false, false);
                            }
                        } else if (lightSensor == eventSensor) {
                            present = event.values[0] <= monitorRef.brightnessThreshold;
                        } else {
                            return;
                        }
                    }
                    // currentGesture holds the last state acted on and is shared by every path. A
                    // reading that matches it returns at once, so only changes between IN and OUT
                    // go further.
                    previousLightState = monitorRef.currentGesture;

                    if (present) {
                        if (previousLightState.equalsIgnoreCase("IN")) {
                            return;
                        }
                        monitorRef.currentGesture = "IN";

                        // wakeTask is armed only when the hold steps give IN and then HOLD; the
                        // second popFirst runs only if the first matched. wakeTask is re-posted
                        // after the LockDelay preference, 2000 ms by default, and moving away
                        // before that delay ends cancels it below.
                        if ("IN".equalsIgnoreCase(AirGestureController.popFirst(sequenceList))
                                && "HOLD".equalsIgnoreCase(AirGestureController.popFirst(sequenceList))) {
                            Handler handler = monitorRef.handler;
                            if (handler != null) {
                                handler.removeCallbacks(resetFifthRunnable);
                            }
                            handler = monitorRef.handler;
                            if (handler != null) {
                                int delay = SettingsProvider.getInstance().store.prefs.getInt("LockDelay", 2000);
                                handler.postDelayed(resetFifthRunnable, delay);
                            }
                        } else {
                            // A wrong step resets the hold steps and cancels a pending wakeTask,
                            // so the next near reading starts the sequence again.
                            monitorRef.resetHoldSteps();
                            Handler handler = monitorRef.handler;
                            if (handler != null) {
                                handler.removeCallbacks(resetFifthRunnable);
                            }
                        }
                    } else {
                        if (previousLightState.equalsIgnoreCase("OUT")) {
                            return;
                        }
                        monitorRef.currentGesture = "OUT";

                        // Moving away always resets the hold steps and cancels wakeTask, whatever
                        // step the sequence had reached.
                        monitorRef.resetHoldSteps();
                        Handler handler = monitorRef.handler;
                        if (handler != null) {
                            handler.removeCallbacks(resetFifthRunnable);
                        }
                    }
                } else if (monitorRef.proximityWakeEnabled) {
                    // Wake path: the lock path with the sense inverted. Here present means the
                    // hand is away: both sides OUT with two sensors, or a single sensor reading
                    // far. A near state marks a hold with setHoldPending(true, false).
                    boolean present;
                    String previousLightState;
                    Sensor lightSensor = monitorRef.lightSensor;
                    if (lightSensor != null && monitorRef.proximitySensor != null) {
                        present = false;
                        if (event.sensor == lightSensor) {
                            float eventValue = event.values[0];

                            String status;
                            if (eventValue <= monitorRef.brightnessThreshold) {
                                status = "IN";
                            } else {
                                status = "OUT";
                            }
                            monitorRef.previousGesture = status;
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
                            monitorRef.gestureLabel = status;
                        }
                        if (monitorRef.previousGesture.equalsIgnoreCase("OUT") && monitorRef.gestureLabel.equalsIgnoreCase("OUT")) {
                            present = true;
                        }
                        if (monitorRef.previousGesture.equalsIgnoreCase("IN") && monitorRef.gestureLabel.equalsIgnoreCase("IN")) {
                            monitorRef.setHoldPending(true, false);
                        }
                    } else {
                        Sensor proximityRef = monitorRef.proximitySensor;
                        Sensor eventSensor = event.sensor;
                        if (proximityRef == eventSensor) {
                            // present is the inverse of near, so a reading of 0 with a range of 5
                            // gives present false and label IN.
                            present = !(event.values[0] < eventSensor.getMaximumRange());

                            String status;
                            if (!present) {
                                status = "IN";
                            } else {
                                status = "OUT";
                            }
                            monitorRef.gestureLabel = status;

                            if (status.equalsIgnoreCase("IN")) {
                                monitorRef.setHoldPending(true, false);
                            }
                        } else {
                            if (lightSensor != eventSensor) {
                                return;
                            }
                            // Light above the threshold counts as away; the state goes into
                            // previousGesture as in the two-sensor case.
                            present = !(event.values[0] <= monitorRef.brightnessThreshold);
                            String status;
                            if (!present) {
                                status = "IN";
                            } else {
                                status = "OUT";
                            }
                            monitorRef.previousGesture = status;
                        }
                    }
                    previousLightState = monitorRef.currentGesture;

                    if (present) {
                        if (previousLightState.equalsIgnoreCase("OUT")) {
                            return;
                        }
                        monitorRef.currentGesture = "OUT";
                        // Moving away while the pending steps give OUT and then HOLD re-posts
                        // sleepTask after the WakeUpDelay preference, 500 ms by default, replacing
                        // any pending one. It then returns before the steps are refilled.
                        if ("OUT".equalsIgnoreCase(AirGestureController.popFirst(sequenceListB)) && "HOLD".equalsIgnoreCase(AirGestureController.popFirst(sequenceListB))) {
                            Handler handler = monitorRef.handler;
                            if (handler != null) {
                                handler.removeCallbacks(resetFourthRunnable);
                            }
                            handler = monitorRef.handler;
                            if (handler != null) {
                                int delay = SettingsProvider.getInstance().store.prefs.getInt("WakeUpDelay", 500);
                                handler.postDelayed(resetFourthRunnable, delay);
                            }
                            return;
                        }
                    } else {
                        if (previousLightState.equalsIgnoreCase("IN")) {
                            return;
                        }
                        monitorRef.currentGesture = "IN";
                    }
                    // Reached on a failed match while away or on any move to near. The steps are
                    // refilled with OUT and HOLD and sleepTask is cancelled. currentGesture is
                    // blanked, so a near state never stays recorded and the next reading in either
                    // direction counts as a change.
                    sequenceListB.clear();
                    sequenceListB.add("OUT");
                    sequenceListB.add("HOLD");
                    monitorRef.currentGesture = "";
                    Handler handler = monitorRef.handler;
                    if (handler != null) {
                        handler.removeCallbacks(resetFourthRunnable);
                    }
                }
            }
        } else {
            // Reached when suspended or in lock mode. Gestures are shown only when suspended and
            // either the screen is off, a listed activity is in front, or the air gesture test
            // screen is in front.
            boolean showGestures;
            if (monitorRef.gestureWhenOffEnabled) {
                boolean screenOn = monitorRef.isScreenOn();
                showGestures = !screenOn;
                if (screenOn) {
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
                // With only lock mode on, showGestures stays false and the lock branch below
                // decides. With both modes on, a screen-on reading outside the listed and test
                // screens goes to lock mode.
                showGestures = false;
            }

            if (showGestures) {
                // Only proximity readings advance a sequence; light readings are ignored in both
                // sequence modes.
                if (event.sensor.getType() == 8) {
                    float eventValue = event.values[0];

                    float maxRange = event.sensor.getMaximumRange();
                    String previousState = monitorRef.currentGesture;

                    if (eventValue < maxRange) {
                        if (previousState.equalsIgnoreCase("IN")) {
                            return;
                        }
                        monitorRef.currentGesture = "IN";

                        // The entry count picks the rule for a near reading. With exactly two
                        // entries left it must supply IN and then HOLD to finish, and with more
                        // left it must supply IN. With none left the sequence resets without
                        // popping.
                        int size = sequenceListD.size();

                        if (size != 2) {
                            if (size > 0 && AirGestureController.popFirst(sequenceListD).equalsIgnoreCase("IN")) {
                                GestureFeedbackView feedbackView = monitorRef.feedbackView;
                                if (feedbackView != null) {
                                    feedbackView.showFeedback(1);
                                }

                                // Each accepted step cancels proximityTask and posts it again for
                                // 1500 ms, so every new step restarts that wait.
                                monitorRef.cancelProximityTask();
                                Handler handler = monitorRef.handler;
                                if (handler != null) {
                                    handler.postDelayed(resetFirstRunnable, 1500L);
                                }
                                return;
                            }
                        } else if (AirGestureController.popFirst(sequenceListD).equalsIgnoreCase("IN")) {
                            GestureFeedbackView feedbackView = monitorRef.feedbackView;
                            if (feedbackView != null) {
                                feedbackView.showFeedback(3);
                            }

                            // Feedback 3 shows as soon as IN matches, even if HOLD then fails. On
                            // success ProximityAction(this, 0) runs after 250 ms and proximityTask
                            // is re-posted with a shorter 500 ms delay.
                            if (AirGestureController.popFirst(sequenceListD).equalsIgnoreCase("HOLD")) {
                                if (monitorRef.handler != null) {
                                    monitorRef.handler.postDelayed(new ProximityAction(this, 0), 250L);
                                }
                                monitorRef.cancelProximityTask();
                                monitorRef.cancelProximityTask();
                                Handler handler = monitorRef.handler;
                                if (handler != null) {
                                    handler.postDelayed(monitorRef.proximityTask, 500L);
                                }
                                return;
                            }
                        }

                        // Any mismatch, including an empty list, resets the screen-on steps and
                        // cancels proximityTask.
                        monitorRef.resetScreenOnSteps();
                        monitorRef.cancelProximityTask();
                        monitorRef.cancelProximityTask();
                    } else {
                        if (previousState.equalsIgnoreCase("OUT")) {
                            return;
                        }
                        monitorRef.currentGesture = "OUT";

                        // A far reading is accepted while entries remain and the next one is OUT.
                        // It shows feedback 2 and re-arms proximityTask for 1500 ms, as a near
                        // step does.
                        if (sequenceListD.size() > 0 && AirGestureController.popFirst(sequenceListD).equalsIgnoreCase("OUT")) {
                            GestureFeedbackView feedbackView = monitorRef.feedbackView;
                            if (feedbackView != null) {
                                feedbackView.showFeedback(2);
                            }

                            monitorRef.cancelProximityTask();
                            Handler handler = monitorRef.handler;
                            if (handler != null) {
                                handler.postDelayed(resetFirstRunnable, 1500L);
                            }
                        } else {
                            monitorRef.resetScreenOnSteps();
                            monitorRef.cancelProximityTask();
                            monitorRef.cancelProximityTask();
                        }
                    }
                }
            } else if (monitorRef.gestureWhenOnEnabled) {
                // Lock mode runs only while the screen is on. With a listed activity in front, the
                // screen counts as off and the reading is ignored.
                boolean screenOn = monitorRef.isScreenOn();
                if (screenOn) {
                    Context appContext = context.getApplicationContext();
                    if (appContext instanceof MainApplication) {
                        String foregroundActName = ((MainApplication) appContext).getForegroundActName();

                        screenOn = !"FakeScreenOffClock".equalsIgnoreCase(foregroundActName)
                                && !"FakeScreenOffClockL".equalsIgnoreCase(foregroundActName)
                                && !"FakeScreenOff".equalsIgnoreCase(foregroundActName)
                                && !"FakeScreenOffL".equalsIgnoreCase(foregroundActName);
                    }
                }

                // Lock mode also reacts only to proximity readings, and only while the screen
                // still counts as on.
                if (screenOn && event.sensor.getType() == Sensor.TYPE_PROXIMITY) {
                    float eventValue = event.values[0];

                    float maxRange = event.sensor.getMaximumRange();
                    String previousState = monitorRef.currentGesture;

                    if (eventValue < maxRange) {
                        if (previousState.equalsIgnoreCase("IN")) {
                            return;
                        }
                        monitorRef.currentGesture = "IN";

                        // Same step rule as the other sequence mode, applied to screenOffSteps: IN
                        // then HOLD with exactly two left, IN with more left.
                        int size = sequenceListC.size();

                        if (size != 2) {
                            if (size > 0 && AirGestureController.popFirst(sequenceListC).equalsIgnoreCase("IN")) {

                                GestureFeedbackView feedbackView = monitorRef.feedbackView;
                                if (feedbackView != null) {
                                    feedbackView.showFeedback(1);
                                }

                                // Lock-mode steps use the message handler instead of posted
                                // runnables. Each accepted step cancels message 0 and sends it
                                // again after 1500 ms, so every new step restarts that wait.
                                monitorRef.cancelPrimaryMessage();
                                monitorRef.messageHandler.sendEmptyMessageDelayed(0, 1500L);
                                return;
                            }
                        } else if (AirGestureController.popFirst(sequenceListC).equalsIgnoreCase("IN")) {
                            GestureFeedbackView feedbackView = monitorRef.feedbackView;
                            if (feedbackView != null) {
                                feedbackView.showFeedback(3);
                            }

                            if (AirGestureController.popFirst(sequenceListC).equalsIgnoreCase("HOLD")) {
                                if (monitorRef.handler != null) {
                                    // The final step also posts ProximityAction(this, 1) after 250
                                    // ms and sends message 1 after 500 ms, after cancelling any
                                    // earlier one.
                                    monitorRef.handler.postDelayed(new ProximityAction(this, 1), 250L);
                                }
                                monitorRef.cancelPrimaryMessage();

                                monitorRef.messageHandler.sendEmptyMessageDelayed(0, 1500L);
                                monitorRef.cancelSecondaryMessage();
                                monitorRef.messageHandler.sendEmptyMessageDelayed(1, 500L);
                                return;
                            }
                        }

                        // A mismatch or an empty list resets screenOffSteps and cancels both
                        // messages.
                        monitorRef.resetScreenOffSteps();
                        monitorRef.cancelSecondaryMessage();
                        monitorRef.cancelPrimaryMessage();
                        return;
                    }
                    if (previousState.equalsIgnoreCase("OUT")) {
                        return;
                    }
                    monitorRef.currentGesture = "OUT";

                    // Unlike the other sequence mode, a far step is accepted only while more than
                    // two entries remain, so with two left only a near reading can finish the
                    // sequence.
                    if (sequenceListC.size() <= 2 || !AirGestureController.popFirst(sequenceListC).equalsIgnoreCase("OUT")) {
                        monitorRef.resetScreenOffSteps();
                        monitorRef.cancelSecondaryMessage();
                        monitorRef.cancelPrimaryMessage();
                    } else {
                        GestureFeedbackView feedbackView = monitorRef.feedbackView;
                        if (feedbackView != null) {
                            feedbackView.showFeedback(2);
                        }

                        monitorRef.cancelPrimaryMessage();
                        monitorRef.messageHandler.sendEmptyMessageDelayed(0, 1500L);
                    }
                }
            }
        }

    }
}
