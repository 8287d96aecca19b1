package j1;

import android.os.RemoteException;

/** Stand-in for the ads SDK's service client: h0 sets the app volume. */
public interface a0_2 {
    void h0(float volume) throws RemoteException;
}
