/*
 * Writes pageNumber into the settings store of the source repository's context through
 * StoreEditor.edit, whatever resumeMode is.
 */
package unnamed

class PageFetchCoroutine(
    val source: RepeatHost,
    val pageNumber: Int,
    val resumeMode: Int) {

    // Both modes run the same body
    suspend fun invokeSuspend() {
        StoreEditor.edit(StoreAccess.storeOf((source.settings as SettingsRepository).context), IntWriteLambda(pageNumber, null, 0))
    }
}
