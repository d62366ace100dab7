/*
 * Runs one countdown refresh on its holder; each refresh inside the window posts this runnable
 * again.
 */
package com.letv.bbs.focus;

class EggTickRunnable implements Runnable {

    final ActivityEggHolder owner;

    EggTickRunnable(final ActivityEggHolder owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // 主线程发起
        owner.updateCountdown();
    }
}
