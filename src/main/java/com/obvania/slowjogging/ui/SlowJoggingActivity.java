package com.obvania.slowjogging.ui;

import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.obvania.buttonmaster.free.R;
import com.obvania.buttonmaster.ui.MainApplication;

import unnamed.RepeatHost;
import unnamed.SlowJoggingViewModelFactory;
import unnamed.StringResourceIds;
import unnamed.TimerState;

/**
 * The built-in slow-jogging metronome (ButtonItem action 82, when the separate metronome app is not
 * installed). It shows the run's tempo and a start/stop button; while the run is on, it beeps once
 * a beat at the tempo and counts the beats in the run's timer state (RepeatHost, kept across
 * configuration changes).
 */
public class SlowJoggingActivity extends AppCompatActivity {

    public RepeatHost host;
    public TextView tempoView;
    public Button toggleButton;
    public ToneGenerator toneGenerator;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable beat = new Runnable() {
        @Override
        public void run() {
            TimerState state = host.uiState.getValue();
            if (!state.isEnabled) {
                return;
            }
            toneGenerator.startTone(ToneGenerator.TONE_PROP_BEEP, 50);
            host.uiState.setValue(new TimerState(state.remainingSeconds, state.tickCount + 1, state.beatsPerMinute, true, state.finished));
            handler.postDelayed(this, 60000L / state.beatsPerMinute);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_slow_jogging);
        host = new ViewModelProvider(this, new SlowJoggingViewModelFactory((MainApplication) getApplication(), 1)).get(RepeatHost.class);
        toneGenerator = new ToneGenerator(AudioManager.STREAM_MUSIC, ToneGenerator.MAX_VOLUME);
        tempoView = findViewById(R.id.slow_jogging_tempo);
        toggleButton = findViewById(R.id.slow_jogging_toggle);
        toggleButton.setOnClickListener(v -> {
            TimerState state = host.uiState.getValue();
            host.uiState.setValue(new TimerState(state.remainingSeconds, state.tickCount, state.beatsPerMinute, !state.isEnabled, state.finished));
            render();
        });
        render();
    }

    /** Shows the tempo and the button's next step, and starts or stops the beat to match the run. */
    public void render() {
        TimerState state = host.uiState.getValue();
        tempoView.setText(String.valueOf(state.beatsPerMinute));
        toggleButton.setText(state.isEnabled ? StringResourceIds.lec_media_stop : R.string.slow_jogging_start);
        handler.removeCallbacks(beat);
        if (state.isEnabled) {
            handler.post(beat);
        }
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(beat);
        toneGenerator.release();
        super.onDestroy();
    }
}
