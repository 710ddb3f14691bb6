package s4;

import android.os.RemoteException;

public final class nr0 extends dw0 {
  public final com.google.android.gms.internal.ads.tj b;
  public final com.google.android.gms.internal.ads.n7_2 a;

  public nr0(com.google.android.gms.internal.ads.tj owner, com.google.android.gms.internal.ads.n7_2 listener) {
    this.b = owner;
    this.a = listener;
  }

  @Override
  public final void j() {
    // The listener is called only while the owner's q is set; a RemoteException is logged, not
    // rethrown.
    if (this.b.q != null) {
      try {
        this.a.zze();
      } catch (RemoteException e) {
        cs.zzl("#007 Could not call remote method.", e);
      }
    }
  }
}
