// Stand-in for AndroidEventBus (org.simple.eventbus), which no registry serves: written from its callers in this tree.
package org.simple.eventbus;

/**
 * Thread a subscriber runs on: MAIN later through the main looper, ASYNC on the bus's worker
 * thread, POST on the posting thread.
 */
public enum ThreadMode {
    MAIN, POST, ASYNC
}
