package unnamed;

/**
 * Events of a loading page: start, end, refresh, retry, timeout and error.
 */
public interface PageEventCallback {
    void onPageStart();

    void onEnd();

    void onRefresh();

    void onRetry();

    void onTimeout();

    void onError();
}
