package app.locale;

import android.os.OutcomeReceiver;

import pending.PendingResumable;
import result.Failures;
import resume.Resumable;
import runtime.NullChecks;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The AtomicBoolean records whether an outcome was delivered. Only the first onResult or onError
 * resumes the callback, and later calls are dropped.
 */
public final class ContinuationOutcomeReceiver extends AtomicBoolean
    implements OutcomeReceiver {
  public final Resumable callback;

  public ContinuationOutcomeReceiver(PendingResumable callback) {
    super(false);
    this.callback = callback;
  }

  @Override
  public void onResult(Object result) {
    if (compareAndSet(false, true)) {
      callback.resume(result);
    }
  }

  @Override
  public void onError(Throwable error) {
    NullChecks.checkParameterNotNull(error, "error");
    if (compareAndSet(false, true)) {
      callback.resume(Failures.create(error));
    }
  }

  @Override
  public String toString() {
    return "ContinuationOutcomeReceiver(outcomeReceived = " + get() + ")";
  }
}
