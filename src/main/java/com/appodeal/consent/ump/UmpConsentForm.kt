/*
 * Loads a consent form through UserMessagingPlatform and keeps it in consentForm, then shows it on
 * request. prepare must succeed before show; otherwise show reports a "not loaded" error to the
 * listener.
 */
package com.appodeal.consent.ump

import android.app.Activity
import android.content.Context
import com.appodeal.consent.ConsentForm
import com.appodeal.consent.OnConsentFormDismissedListener
import com.appodeal.consent.logger.logger
import com.google.android.ump.UserMessagingPlatform
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

internal class UmpConsentForm : ConsentForm {

    /**
     * Main.immediate skips redispatch when the caller is already on the main thread. prepare and
     * show both use it, so consentForm is written and read on the main thread.
     */
    private val dispatcher = Dispatchers.Main.immediate
    private val scope = CoroutineScope(dispatcher)
    private var consentForm: com.google.android.ump.ConsentForm? = null

    suspend fun prepare(context: Context): Result<Unit> {
        logger("[UMP] UmpConsentForm - prepare", null)
        return withContext(dispatcher) {
            // Suspends until one of the two load callbacks resumes it. A load error is returned as
            // Result.failure wrapping the form error message, not thrown.
            suspendCancellableCoroutine { continuation ->
                UserMessagingPlatform.loadConsentForm(
                    context,
                    { form ->
                        consentForm = form
                        continuation.resume(Result.success(Unit))
                    },
                    { formError ->
                        continuation.resume(Result.failure(IllegalStateException(formError.message)))
                    }
                )
            }
        }
    }

    override fun show(activity: Activity, onDismissed: OnConsentFormDismissedListener) {
        scope.launch {
            // consentForm stays null until a prepare call succeeds, so the elvis branch sends the
            // error instead.
            consentForm?.let {
                showConsentForm(activity, it) {
                    // A null argument reports dismissal without an error.
                    onDismissed.onDismissed(null)
                }
            } ?: onDismissed.onDismissed(ConsentFormError("Consent form is not loaded."))
        }
    }
}
