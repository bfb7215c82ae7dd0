/*
 * Implements ConfigSource2 with no behaviour: init, deInit, update and the listener methods do
 * nothing. Lookups return fixed values whatever the key: false for booleans, an empty string for
 * strings, and -1 for longs and doubles. No listener is stored, so none is ever called back.
 */
package com.obvania.buttonmaster.help;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import unnamed.ConfigSource2;
import unnamed.ConfigUpdateListener;
import unnamed.FetchCompleteListener;

public class MockFirebaseConfigProxy implements ConfigSource2 {

	private static final String CLASSNAME = "MockFirebaseConfigProxy";

	@Override
	public void init(@NonNull Context context, @NonNull Bundle config) {}

	@Override
	public void deInit() {}

	@Override
	public void update(long expirationDuration) {}

	@Override
	public boolean getBoolean(String key) {
		return false;
	}

	@Override
	public @NonNull String getString(String key) {
		return "";
	}

	@Override
	public long getLong(String key) {
		return -1;
	}

	public double getDouble(String key) {
		return -1;
	}

	@Override
	public void addFetchCompleteListener(@NonNull FetchCompleteListener listener) {}

	@Override
	public void removeFetchCompleteListener(FetchCompleteListener listener) {}

	public void addConfigUpdateListener(@NonNull ConfigUpdateListener listener) {}

	public void removeConfigUpdateListener(ConfigUpdateListener listener) {}
}
