package v;

import b2.e_2;

import kotlin.jvm.functions.Function1;

/** Stands in for Compose's Scrollable2DState: hands each drag delta to its callback, which returns the consumed part. */
public final class w0_2 {
    private Function1 onDelta;
    private boolean scrollInProgress;

    void c(Function1 onDelta) {
        this.onDelta = onDelta;
    }

    // isScrollInProgress
    public boolean b() {
        return this.scrollInProgress;
    }

    // Host and fling: dispatches a delta (packed like Offset) and returns what was consumed.
    public long dispatch(long delta) {
        return ((e_2) this.onDelta.invoke(e_2.d(delta))).t();
    }

    public void setScrollInProgress(boolean scrollInProgress) {
        this.scrollInProgress = scrollInProgress;
    }
}
