package s4;

import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Base64OutputStream;
import android.util.SparseArray;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationInterscrollerAd;
import com.google.android.gms.ads.mediation.MediationRewardedAd;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

/**
 * One class serves many roles: the constructor fixes kind, and kind decides what primary and
 * secondary hold. Methods cast these fields for one role, so calling a method on an instance of
 * another kind throws ClassCastException.
 */
@Deprecated
public class ns<T> implements ls, MediationAdLoadCallback, com.google.android.gms.internal.ads.pf, q9_2, x40, v11, xv,
        jj0, tj0 {
    public final int kind;
    public Object primary;
    public Object secondary;

    // The kind selects which pair of values this instance starts with.
    public ns(int kind) {
        this.kind = kind;
        switch (kind) {
            case 2:
                // The data stream writes into the 512-byte buffer held in primary, so both stay
                // paired.
                this.primary = new ByteArrayOutputStream(512);
                this.secondary = new DataOutputStream((ByteArrayOutputStream) this.primary);
                return;
            case 6:
                this.primary = new ByteArrayOutputStream(4096);
                this.secondary = new Base64OutputStream((ByteArrayOutputStream) this.primary, 10);
                return;
            case 11:
                this.primary = BigInteger.ONE;
                this.secondary = "0";
                return;
            case 21:
                // Kind 21 leaves both fields null.
                return;
            default:
                // Any kind not listed gets a future with a counter that g() reads. ej is
                // registered on the future at construction, to run on js.f.
                this.primary = new com.google.android.gms.internal.ads.ag<>();
                this.secondary = new AtomicInteger(0);
                com.google.android.gms.internal.ads.ag future = (com.google.android.gms.internal.ads.ag) this.primary;
                com.google.android.gms.internal.ads.ej listener = new com.google.android.gms.internal.ads.ej(this);
                future.b(new v1_2(future, listener), js.f);
                return;
        }
    }

    public ns(int primaryCapacity, int secondaryCapacity) {
        this.kind = 20;
        // A capacity of 0 gives an immutable empty list, so a() or d() on that side throws
        // UnsupportedOperationException.
        this.primary = primaryCapacity == 0 ? Collections.emptyList() : new ArrayList<>(primaryCapacity);
        this.secondary = secondaryCapacity == 0 ? Collections.emptyList() : new ArrayList<>(secondaryCapacity);
    }

    public ns(Handler handler, h6_2 listener) {
        this.kind = 5;
        // The handler is checked here so that i() can post to it later.
        Objects.requireNonNull(handler);
        this.primary = handler;
        this.secondary = listener;
    }

    public ns(com.google.android.gms.internal.ads.cd adapter, com.google.android.gms.internal.ads.tc callback) {
        this.kind = 8;
        // Kinds 8, 14 and 19 store their arguments in reverse order: the first argument goes into
        // secondary.
        this.secondary = adapter;
        this.primary = callback;
    }

    public ns(com.google.android.gms.internal.ads.hd loadCallback, com.google.android.gms.internal.ads.tc callback) {
        this.kind = 9;
        this.primary = loadCallback;
        this.secondary = callback;
    }

    public ns(com.google.android.gms.internal.ads.ag future, cm engine) {
        this.kind = 7;
        this.primary = future;
        this.secondary = engine;
    }

    public ns(com.google.android.gms.internal.ads.fg source, q9_2 provider) {
        this.kind = 12;
        this.primary = source;
        this.secondary = provider;
    }

    public ns(com.google.android.gms.internal.ads.lh bridge, Map value) {
        this.kind = 16;
        this.primary = bridge;
        this.secondary = value;
    }

    public ns(com.google.android.gms.internal.ads.nm primaryValue) {
        this.kind = 1;
        this.primary = primaryValue;
        this.secondary = null;
    }

    public ns(com.google.android.gms.internal.ads.pm secondaryValue) {
        this.kind = 1;
        this.primary = null;
        this.secondary = secondaryValue;
    }

    public ns(com.google.android.gms.internal.ads.at source, aa1 target) {
        this.kind = 26;
        this.primary = source;
        this.secondary = target;
    }

    public ns(String name, Bundle params) {
        this.kind = 10;
        this.primary = name;
        this.secondary = params;
    }

    public ns(List formats) {
        this.kind = 4;
        this.primary = formats;
        // One output slot per format, filled by e(); until then every slot is null.
        this.secondary = new com.google.android.gms.internal.ads.ev[formats.size()];
    }

    public ns(UUID uuid, byte[] data) {
        this.kind = 3;
        this.primary = uuid;
        this.secondary = data;
    }

    public ns(JSONObject json, zb0 adapter) {
        this.kind = 15;
        this.primary = json;
        this.secondary = adapter;
    }

    public ns(uu source, x40 provider) {
        this.kind = 13;
        this.primary = source;
        this.secondary = provider;
    }

    public ns(x10 session, v11 listener) {
        this.kind = 14;
        this.secondary = session;
        this.primary = listener;
    }

    public ns(xc0 owner, ev adapter) {
        this.kind = 18;
        this.primary = owner;
        this.secondary = adapter;
    }

    public ns(vq0 handler, lp value) {
        this.kind = 19;
        this.secondary = handler;
        this.primary = value;
    }

    public ns(ab1 source, String name) {
        this.kind = 25;
        this.primary = source;
        this.secondary = name;
    }

    public ns(ab1 source, sh value) {
        this.kind = 22;
        this.primary = source;
        this.secondary = value;
    }

    public ns(ab1 source, l21 approval) {
        this.kind = 23;
        this.primary = source;
        this.secondary = approval;
    }

    public ns(ab1 source, j91 clock) {
        this.kind = 24;
        this.primary = source;
        this.secondary = clock;
    }

    public ns(Map map) {
        this.kind = 17;
        this.primary = "sendMessageToNativeJs";
        this.secondary = map;
    }

    public ns a(f91<? extends Collection<? extends T>> provider) {
        ((List) this.secondary).add(provider);
        return this;
    }

    public void b(long timeUs, ha_2 sink) {
        com.google.android.gms.internal.ads.q0_2.c(timeUs, sink, (com.google.android.gms.internal.ads.ev[]) this.secondary);
    }

    public ns d(f91<? extends T> provider) {
        ((List) this.primary).add(provider);
        return this;
    }

    public void e(eh1 extractor, u0.c_2 idGenerator) {
        for (int i = 0; i < ((com.google.android.gms.internal.ads.ev[]) this.secondary).length; i++) {
            idGenerator.e();
            idGenerator.f();
            com.google.android.gms.internal.ads.ev output = extractor.j(idGenerator.d, 3);
            // Formats and outputs share index i, so the list order fixes which output serves which
            // format.
            p_2 format = (p_2) ((List) this.primary).get(i);
            String mimeType = format.k;
            // Only CEA-608 and CEA-708 caption types pass this check.
            boolean z = "application/cea-608".equals(mimeType) || "application/cea-708".equals(mimeType);
            String valueOf = String.valueOf(mimeType);
            com.google.android.gms.internal.ads.a2_2.k(z, valueOf.length() != 0 ? "Invalid closed caption mime type provided: ".concat(valueOf) : new String("Invalid closed caption mime type provided: "));
            String id = format.a;
            // A format without its own id takes the generator's current id.
            if (id == null) {
                id = idGenerator.d();
            }
            ci1 builder = new ci1();
            builder.a = id;
            builder.j = mimeType;
            builder.d = format.d;
            builder.c = format.c;
            builder.B = format.C;
            builder.l = format.m;
            output.b(new p_2(builder));
            ((com.google.android.gms.internal.ads.ev[]) this.secondary)[i] = output;
        }
    }

    public d91<T> f() {
        // Both lists are passed as they are, so later a() or d() calls on this instance also reach
        // the result.
        return new d91<>((List) this.primary, (List) this.secondary);
    }

    @Deprecated
    public int g() {
        return ((AtomicInteger) this.secondary).get();
    }

    @Override
    public void h(com.google.android.gms.internal.ads.rg target) throws RemoteException {
        // The name and params become the arguments of an "am" event.
        target.O0("am", (String) this.primary, (Bundle) this.secondary);
    }

    public void i(t6_2 event) {
        ((Handler) this.primary).post(new f4.j_2(this, event));
    }

    @Deprecated
    public void j() {
        ((com.google.android.gms.internal.ads.ag) this.primary).c(new Exception());
    }

    @Deprecated
    public void k(ms<T> callback, ls failureCallback) {
        com.google.android.gms.internal.ads.ag future = (com.google.android.gms.internal.ads.ag) this.primary;
        future.b.b(new v1_2(future, new androidx.appcompat.widget.n_2(callback, failureCallback)), js.f);
    }

    @Override
    public void L(Throwable exception) {
        // Only kind 14 reacts: the listener is told first, then x10.a runs on the session.
        switch (this.kind) {
            case 14:
                ((v11) this.primary).L(exception);
                x10.a((x10) this.secondary);
                return;
            default:
                return;
        }
    }

    @Override
    public void N(Object input, wg1 initTimeline) {
        com.google.android.gms.internal.ads.at source = (com.google.android.gms.internal.ads.at) this.primary;
        aa1 target = (aa1) this.secondary;
        bb1 item = (bb1) input;
        SparseArray<ab1> sparseArray = source.q;
        SparseArray<ab1> copy = new SparseArray<>(initTimeline.b());
        for (int i = 0; i < initTimeline.b(); i++) {
            int key = initTimeline.a(i);
            ab1 value = sparseArray.get(key);
            // Every key in the timeline must exist in source.q; a missing one throws
            // NullPointerException.
            Objects.requireNonNull(value);
            copy.append(key, value);
        }
    }

    @Override
    public void c(Object input) {
        switch (this.kind) {
            case 14:
                u10 result = (u10) input;
                x10 session = (x10) this.secondary;
                List list = result.a;
                v11 listener = (v11) this.primary;
                // An empty or null list skips the chain and runs w10 on the session executor
                // instead.
                if (list != null && !list.isEmpty()) {
                    y11 chain = com.google.android.gms.internal.ads.q0_2.y(null);
                    // Each element is chained after the previous one, so the elements run in list
                    // order on the session executor.
                    for (y11 next : (List<y11>) list) {
                        chain = com.google.android.gms.internal.ads.q0_2.B(
                                com.google.android.gms.internal.ads.q0_2.t(chain, Throwable.class, new gl(listener), session.a),
                                new v10(session, listener, next), session.a);
                    }
                    // The callback is attached only to the last link, so it sees the outcome of
                    // the whole chain.
                    com.google.android.gms.internal.ads.rm callback = new com.google.android.gms.internal.ads.rm<>(session, listener);
                    Executor executor = session.a;
                    chain.b(new v1_2(chain, callback), executor);
                } else {
                    session.a.execute(new w10(listener));
                }
                return;
            default:
                ((ev) input).q((String) this.primary, (Map) this.secondary);
                return;
        }
    }

    @Override
    public void onFailure(AdError adError) {
        switch (this.kind) {
            case 8:
                try {
                    String canonicalName = ((com.google.android.gms.internal.ads.cd) this.secondary).b.getClass().getCanonicalName();
                    int code = adError.getCode();
                    String message = adError.getMessage();
                    String domain = adError.getDomain();
                    // 85 covers the fixed text (41 + 17 + 16 = 74 characters) plus up to 11 for
                    // the code, as in "-2147483648". A null value counts as the 4 characters of
                    // "null".
                    StringBuilder sb = new StringBuilder(String.valueOf(canonicalName).length() + 85 + String.valueOf(message).length() + String.valueOf(domain).length());
                    sb.append(canonicalName);
                    sb.append("failed to load mediation ad: ErrorCode = ");
                    sb.append(code);
                    sb.append(". ErrorMessage = ");
                    sb.append(message);
                    sb.append(". ErrorDomain = ");
                    sb.append(domain);
                    cs.zze(sb.toString());
                    ((com.google.android.gms.internal.ads.tc) this.primary).G2(adError.zza());
                    ((com.google.android.gms.internal.ads.tc) this.primary).w0(adError.getCode(), adError.getMessage());
                    ((com.google.android.gms.internal.ads.tc) this.primary).h(adError.getCode());
                    return;
                } catch (RemoteException e) {
                    cs.zzh("", e);
                    return;
                }
            default:
                try {
                    ((com.google.android.gms.internal.ads.hd) this.primary).b(adError.zza());
                    return;
                } catch (RemoteException e2) {
                    cs.zzh("", e2);
                    return;
                }
        }
    }

    @Override
    public Object onSuccess(Object mediationAd) {
        switch (this.kind) {
            case 8:
                MediationRewardedAd mediationRewardedAd = (MediationRewardedAd) mediationAd;
                // The ad is stored on the adapter before the callback hears of the load.
                try {
                    ((com.google.android.gms.internal.ads.cd) this.secondary).u = mediationRewardedAd;
                    ((com.google.android.gms.internal.ads.tc) this.primary).zzo();
                } catch (RemoteException e) {
                    cs.zzh("", e);
                }
                // The result is returned even when notifying the callback failed.
                return new k10((com.google.android.gms.internal.ads.tc) this.primary);
            default:
                MediationInterscrollerAd mediationInterscrollerAd = (MediationInterscrollerAd) mediationAd;
                com.google.android.gms.internal.ads.vg callback = null;
                // A null ad is reported as a failure and the method returns null, not a callback.
                if (mediationInterscrollerAd == null) {
                    cs.zzj("Adapter incorrectly returned a null ad. The onFailure() callback should be called if an adapter fails to load an ad.");
                    try {
                        ((com.google.android.gms.internal.ads.hd) this.primary).a("Adapter returned null.");
                    } catch (RemoteException e2) {
                        cs.zzh("", e2);
                    }
                    return null;
                }
                try {
                    ((com.google.android.gms.internal.ads.hd) this.primary).W2(new cn(mediationInterscrollerAd));
                } catch (RemoteException e3) {
                    cs.zzh("", e3);
                }
                // For kind 9 the secondary field holds the tc callback.
                callback = new com.google.android.gms.internal.ads.vg((com.google.android.gms.internal.ads.tc) this.secondary);
                return callback;
        }
    }

    @Override
    public void onFailure(String message) {
        switch (this.kind) {
            case 8:
                try {
                    String canonicalName = ((com.google.android.gms.internal.ads.cd) this.secondary).b.getClass().getCanonicalName();
                    // 31 is the length of the fixed text "failed to loaded mediation ad: ".
                    StringBuilder sb = new StringBuilder(String.valueOf(canonicalName).length() + 31 + String.valueOf(message).length());
                    sb.append(canonicalName);
                    sb.append("failed to loaded mediation ad: ");
                    sb.append(message);
                    cs.zze(sb.toString());
                    ((com.google.android.gms.internal.ads.tc) this.primary).w0(0, message);
                    ((com.google.android.gms.internal.ads.tc) this.primary).h(0);
                    return;
                } catch (RemoteException e) {
                    cs.zzh("", e);
                    return;
                }
            default:
                // Other kinds wrap the message with code 0 and domain "undefined", then reuse the
                // AdError path.
                onFailure(new AdError(0, message, "undefined"));
                return;
        }
    }

    @Override
    public void zza(boolean z) {
        switch (this.kind) {
            case 16:
                com.google.android.gms.internal.ads.lh bridge = (com.google.android.gms.internal.ads.lh) this.primary;
                Map map = (Map) this.secondary;
                Objects.requireNonNull(bridge);
                HashMap hashMap = new HashMap();
                hashMap.put("messageType", "htmlLoaded");
                // The id must be a String, or the cast throws ClassCastException.
                hashMap.put("id", (String) map.get("id"));
                bridge.b.b("sendMessageToNativeJs", hashMap);
                return;
            default:
                xc0 owner = (xc0) this.primary;
                ev adapter = (ev) this.secondary;
                // Y runs before M is called on U.
                adapter.Y();
                ((com.google.android.gms.internal.ads.lg) adapter.U()).M();
                return;
        }
    }

    @Override
    public void zza_2(Object input) {
        switch (this.kind) {
            case 22: {
                bb1 item = (bb1) input;
                return;
            }
            case 23: {
                bb1 item = (bb1) input;
                return;
            }
            case 24: {
                bb1 item = (bb1) input;
                return;
            }
            default: {
                bb1 item = (bb1) input;
                return;
            }
        }
    }

    @Override
    public com.google.android.gms.internal.ads.g4_2 zza() {
        com.google.android.gms.internal.ads.fg source = (com.google.android.gms.internal.ads.fg) this.primary;
        return new com.google.android.gms.internal.ads.eg(source.p, ((q9_2) this.secondary).zza(), source.D, source.E, source, new com.google.android.gms.internal.ads.zg(source));
    }

    @Override
    public com.google.android.gms.internal.ads.dh zza_5() {
        uu source = (uu) this.primary;
        return new com.google.android.gms.internal.ads.jg(source.p, ((x40) this.secondary).zza_5(), source.C, source.D, source, new com.google.android.gms.internal.ads.zg(source));
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 6:
                try {
                    ((Base64OutputStream) this.secondary).close();
                } catch (IOException e) {
                    cs.zzh("HashManager: Unable to convert to Base64.", e);
                }
                try {
                    ((ByteArrayOutputStream) this.primary).close();
                    return ((ByteArrayOutputStream) this.primary).toString();
                } catch (IOException e2) {
                    cs.zzh("HashManager: Unable to convert to Base64.", e2);
                    // If the buffer cannot be closed, the result is an empty string.
                    return "";
                } finally {
                    // Both fields are cleared, so toString works once for kind 6; a second call
                    // throws NullPointerException.
                    this.primary = null;
                    this.secondary = null;
                }
            default:
                return super.toString();
        }
    }

    @Override
    public void zza_3() {
        ((com.google.android.gms.internal.ads.ag) this.primary).c(new im("Unable to obtain a JavascriptEngine."));
        ((cm) this.secondary).l();
    }
}
