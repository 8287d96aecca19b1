/*
 * Adapts a platform OutcomeReceiver callback to a Kotlin coroutine Continuation, resuming it with
 * the result or with a failure that wraps the error. The inherited AtomicBoolean records whether
 * an outcome has arrived. Only the first call to onResult or onError resumes the continuation, and
 * later calls are ignored.
 */
package app.locale;

import android.os.OutcomeReceiver;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ContinuationOutcomeReceiver<R, E extends Throwable> extends AtomicBoolean
    implements OutcomeReceiver<R, E> {
  public final Continuation<? super R> callback;

  public ContinuationOutcomeReceiver(Continuation<? super R> callback) {
    super(false);
    this.callback = callback;
  }

  @Override
  public void onResult(R result) {
    if (compareAndSet(false, true)) {
      callback.resumeWith(result);
    }
  }

  @Override
  public void onError(E error) {
    Intrinsics.checkNotNullParameter(error, "error");
    if (compareAndSet(false, true)) {
      callback.resumeWith(ResultKt.createFailure(error));
    }
  }

  @Override
  public String toString() {
    return "ContinuationOutcomeReceiver(outcomeReceived = " + get() + ")";
  }
}
