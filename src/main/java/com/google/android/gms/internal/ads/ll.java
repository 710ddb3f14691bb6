package com.google.android.gms.internal.ads;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * Backs the hl operations with field updaters on rl and sl.
 */
public final class ll extends hl {
    public final AtomicReferenceFieldUpdater<rl, rl> b;
    public final AtomicReferenceFieldUpdater<rl, Thread> a;
    public final AtomicReferenceFieldUpdater<sl, rl> c;
    public final AtomicReferenceFieldUpdater<sl, kl> d;
    public final AtomicReferenceFieldUpdater<sl, Object> e;

    public ll(AtomicReferenceFieldUpdater<rl, Thread> threadUpdater, AtomicReferenceFieldUpdater<rl, rl> nextUpdater, AtomicReferenceFieldUpdater<sl, rl> waitersUpdater, AtomicReferenceFieldUpdater<sl, kl> listenersUpdater, AtomicReferenceFieldUpdater<sl, Object> valueUpdater) {
        this.a = threadUpdater;
        this.b = nextUpdater;
        this.c = waitersUpdater;
        this.d = listenersUpdater;
        this.e = valueUpdater;
    }

    /**
     * lazySet is an ordered write that other threads may not see at once; the link is only
     * written, never compared.
     */
    @Override
    public final void a(rl node, rl next) {
        this.b.lazySet(node, next);
    }

    @Override
    public final void b(rl node, Thread thread) {
        this.a.lazySet(node, thread);
    }

    /**
     * The three compare-and-set methods return false, changing nothing, when the field no longer
     * holds expect.
     */
    @Override
    public final boolean c(sl<?> future, kl expect, kl update) {
        return this.d.compareAndSet(future, expect, update);
    }

    @Override
    public final boolean d(sl<?> future, Object expect, Object update) {
        return this.e.compareAndSet(future, expect, update);
    }

    @Override
    public final boolean e(sl<?> future, rl expect, rl update) {
        return this.c.compareAndSet(future, expect, update);
    }
}
