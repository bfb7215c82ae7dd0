/*
 * Provides the session side of the assistant: each new voice interaction session request gets a
 * fresh ButtonAssistSession tied to this service, and the bundle argument is not used.
 */
package com.obvania.buttonmaster.assist;

import android.os.Bundle;
import android.service.voice.VoiceInteractionSession;
import android.service.voice.VoiceInteractionSessionService;

import unnamed.ButtonAssistSession;

public class SessionServiceAssist extends VoiceInteractionSessionService {
    public SessionServiceAssist( ) {
        super();
    }
    
    @Override
    public VoiceInteractionSession onNewSession(Bundle bundle) {
        return new ButtonAssistSession(this);
    }
}
