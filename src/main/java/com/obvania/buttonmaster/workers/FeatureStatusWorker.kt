package com.obvania.buttonmaster.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import unnamed.UserPropertiesUploader

/**
 * Background work that reports which features the user has enabled as analytics user
 * properties (UserPropertiesUploader); a failure asks WorkManager for a retry.
 */
class FeatureStatusWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result = UserPropertiesUploader().StateMachine(this)
}
