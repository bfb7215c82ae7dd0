package unnamed;

import java.util.concurrent.locks.ReentrantLock;

/**
 * The daemon thread that SignatureProvider.scheduleTimeout starts: under TimeoutNode.lock it takes
 * each node whose time has run out (SignatureProvider.awaitTimeout) and calls its timedOut() after
 * leaving the lock; it ends when the queue stayed empty for the idle period.
 */
public final class WatchdogThread extends Thread {
    public WatchdogThread(String name) {
        super(name);
    }

    @Override
    public void run() {
        while (true) {
            TimeoutNode node;
            ReentrantLock lock = TimeoutNode.lock;
            lock.lock();
            try {
                node = SignatureProvider.awaitTimeout();
                if (node == TimeoutNode.head) {
                    TimeoutNode.head = null;
                    return;
                }
            } catch (InterruptedException ignored) {
                node = null;
            } finally {
                lock.unlock();
            }
            if (node != null) {
                node.timedOut();
            }
        }
    }
}
