package unnamed;

import com.obvania.buttonmaster.screenrecorder.ServiceRecordScreen;

/**
 * Ends a recording whose separate sound track has been merged (ServiceMessageHandler, off the
 * recorder's looper): on the main thread the service reports the result, saved or failed, and
 * stops itself, as ReleaseTask does for recordings without separate sound. Only kind 0 is used.
 */
public final class RecordResultTask implements Runnable {
    private final ServiceRecordScreen service;
    private final boolean success;
    private final int kind;

    public RecordResultTask(ServiceRecordScreen service, boolean success, int kind) {
        this.service = service;
        this.success = success;
        this.kind = kind;
    }

    @Override
    public void run() {
        service.mainHandler.post(() -> {
            service.handleFinishAction(success ? "com.obvania.buttonmaster.free.action.FINISH_RECORD"
                    : "com.obvania.buttonmaster.free.action.FINISH_RECORD_ERROR");
            service.stopSelf();
        });
    }
}
