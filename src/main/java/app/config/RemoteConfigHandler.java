/*
 * Bundles many unrelated callback roles into one adapter that holds a role code in type and one
 * shared target object; each callback casts target to the type it needs, so an instance works only
 * for the callbacks that match the target it was built with. Two static helpers create and then
 * check a database schema of work specs, dependencies, tags, names, progress and preferences. The
 * expected descriptions in the check must mirror the create statements. Other callbacks route menu
 * events, forward request results and timings, write a request body as JSON, or release a one-shot
 * latch. The Context constructor loads XML defaults into Firebase Remote Config, which isIdInCsv,
 * logRemoteConfigValues and fetchConfig then read or refresh.
 */
package app.config;

import D1.L_2;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.util.JsonWriter;
import android.util.Log;
import android.view.MenuItem;

import j.ActionMenuView;

import com.applovin.impl.E2_2;
import com.google.android.gms.internal.ads.A7;
import com.google.android.gms.internal.ads.Iy;
import com.google.android.gms.internal.ads.J3;
import com.google.android.gms.internal.ads.K3;
import com.google.android.gms.internal.ads.NI;
import com.google.android.gms.internal.ads.Xd;
import com.google.android.gms.internal.ads.Xj;
import com.google.android.gms.internal.ads.a8;
import com.google.android.gms.internal.ads.aw;
import com.google.android.gms.internal.ads.fc;
import com.google.android.gms.internal.ads.gf;
import com.google.android.gms.internal.ads.gq;
import com.google.android.gms.internal.ads.rd;
import com.google.android.gms.internal.ads.sE;
import com.google.android.gms.internal.ads.tv;
import com.google.android.gms.internal.ads.x7;
import com.google.android.gms.internal.ads.xf;
import com.google.android.gms.internal.ads.zz;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import j.M0_2;
import j.a0_2;
import j.i1_2;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import app.meltania.tts.DownloadCompleteListener;
import listeners.DefaultsLoadedListener;
import kotlin.text.StringsKt;
import util.Unreachable;

/**
 * Nothing ties type to target at compile time, so whoever builds an instance must pick a target
 * whose runtime class matches every callback it will receive; otherwise the cast inside that
 * callback throws ClassCastException.
 */
public class RemoteConfigHandler implements
	tv,
	z_2,
	k_2,
	a0_2,
	xf,
	J3,
	n1.f_2,
	Iy,
	OnSuccessListener,
	OnFailureListener,
	OnCanceledListener
{
    /**
     * Final role code: g and h branch on it, the int constructor picks the target to create from
     * it, and the Context constructor always sets 18.
     */
    public final int type;
    /**
     * Its runtime class depends on the role, for example ActionMenuView or rd for g, j.k_2 for a
     * and j, Xj for b and l, i1.e_2 for d and m, byte[] for e, S0.d for handleOverlayEvent,
     * CountDownLatch for the task listeners and t2.b_2 for the remote-config methods.
     */
    public Object target;

    /**
     * Runs each statement in turn through _support.i. IF NOT EXISTS lets a second run over an
     * existing schema pass without error. Column types, nullability, keys and indices here must
     * stay identical to the expectations in validateSchema, or validation reports a mismatch for
     * that table.
     */
    public static void createTables(b0.b_2 _support) {

        // CREATE TABLE IF NOT EXISTS `Dependency` (`work_spec_id` TEXT NOT NULL, `prerequisite_id` TEXT NOT NULL, PRIMARY KEY(`work_spec_id`, `prerequisite_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`prerequisite_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )
        _support.i("CREATE TABLE IF NOT EXISTS `Dependency` (`work_spec_id` TEXT NOT NULL, `prerequisite_id` TEXT NOT NULL, PRIMARY KEY(`work_spec_id`, `prerequisite_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`prerequisite_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // CREATE INDEX IF NOT EXISTS `index_Dependency_work_spec_id` ON `Dependency` (`work_spec_id`)
        _support.i("CREATE INDEX IF NOT EXISTS `index_Dependency_work_spec_id` ON `Dependency` (`work_spec_id`)");
        // CREATE INDEX IF NOT EXISTS `index_Dependency_prerequisite_id` ON `Dependency` (`prerequisite_id`)
        _support.i("CREATE INDEX IF NOT EXISTS `index_Dependency_prerequisite_id` ON `Dependency` (`prerequisite_id`)");
        // CREATE TABLE IF NOT EXISTS `WorkSpec` (`id` TEXT NOT NULL, `state` INTEGER NOT NULL, `worker_class_name` TEXT NOT NULL, `input_merger_class_name` TEXT, `input` BLOB NOT NULL, `output` BLOB NOT NULL, `initial_delay` INTEGER NOT NULL, `interval_duration` INTEGER NOT NULL, `flex_duration` INTEGER NOT NULL, `run_attempt_count` INTEGER NOT NULL, `backoff_policy` INTEGER NOT NULL, `backoff_delay_duration` INTEGER NOT NULL, `period_start_time` INTEGER NOT NULL, `minimum_retention_duration` INTEGER NOT NULL, `schedule_requested_at` INTEGER NOT NULL, `run_in_foreground` INTEGER NOT NULL, `out_of_quota_policy` INTEGER NOT NULL, `required_network_type` INTEGER, `requires_charging` INTEGER NOT NULL, `requires_device_idle` INTEGER NOT NULL, `requires_battery_not_low` INTEGER NOT NULL, `requires_storage_not_low` INTEGER NOT NULL, `trigger_content_update_delay` INTEGER NOT NULL, `trigger_max_content_delay` INTEGER NOT NULL, `content_uri_triggers` BLOB, PRIMARY KEY(`id`))
        _support.i("CREATE TABLE IF NOT EXISTS `WorkSpec` (`id` TEXT NOT NULL, `state` INTEGER NOT NULL, `worker_class_name` TEXT NOT NULL, `input_merger_class_name` TEXT, `input` BLOB NOT NULL, `output` BLOB NOT NULL, `initial_delay` INTEGER NOT NULL, `interval_duration` INTEGER NOT NULL, `flex_duration` INTEGER NOT NULL, `run_attempt_count` INTEGER NOT NULL, `backoff_policy` INTEGER NOT NULL, `backoff_delay_duration` INTEGER NOT NULL, `period_start_time` INTEGER NOT NULL, `minimum_retention_duration` INTEGER NOT NULL, `schedule_requested_at` INTEGER NOT NULL, `run_in_foreground` INTEGER NOT NULL, `out_of_quota_policy` INTEGER NOT NULL, `required_network_type` INTEGER, `requires_charging` INTEGER NOT NULL, `requires_device_idle` INTEGER NOT NULL, `requires_battery_not_low` INTEGER NOT NULL, `requires_storage_not_low` INTEGER NOT NULL, `trigger_content_update_delay` INTEGER NOT NULL, `trigger_max_content_delay` INTEGER NOT NULL, `content_uri_triggers` BLOB, PRIMARY KEY(`id`))");
        // CREATE INDEX IF NOT EXISTS `index_WorkSpec_schedule_requested_at` ON `WorkSpec` (`schedule_requested_at`)
        _support.i("CREATE INDEX IF NOT EXISTS `index_WorkSpec_schedule_requested_at` ON `WorkSpec` (`schedule_requested_at`)");
        // CREATE INDEX IF NOT EXISTS `index_WorkSpec_period_start_time` ON `WorkSpec` (`period_start_time`)
        _support.i("CREATE INDEX IF NOT EXISTS `index_WorkSpec_period_start_time` ON `WorkSpec` (`period_start_time`)");
        // CREATE TABLE IF NOT EXISTS `WorkTag` (`tag` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`tag`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )
        _support.i("CREATE TABLE IF NOT EXISTS `WorkTag` (`tag` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`tag`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // CREATE INDEX IF NOT EXISTS `index_WorkTag_work_spec_id` ON `WorkTag` (`work_spec_id`)
        _support.i("CREATE INDEX IF NOT EXISTS `index_WorkTag_work_spec_id` ON `WorkTag` (`work_spec_id`)");
        // CREATE TABLE IF NOT EXISTS `SystemIdInfo` (`work_spec_id` TEXT NOT NULL, `system_id` INTEGER NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )
        _support.i("CREATE TABLE IF NOT EXISTS `SystemIdInfo` (`work_spec_id` TEXT NOT NULL, `system_id` INTEGER NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // CREATE TABLE IF NOT EXISTS `WorkName` (`name` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`name`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )
        _support.i("CREATE TABLE IF NOT EXISTS `WorkName` (`name` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`name`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // CREATE INDEX IF NOT EXISTS `index_WorkName_work_spec_id` ON `WorkName` (`work_spec_id`)
        _support.i("CREATE INDEX IF NOT EXISTS `index_WorkName_work_spec_id` ON `WorkName` (`work_spec_id`)");
        // CREATE TABLE IF NOT EXISTS `WorkProgress` (`work_spec_id` TEXT NOT NULL, `progress` BLOB NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )
        _support.i("CREATE TABLE IF NOT EXISTS `WorkProgress` (`work_spec_id` TEXT NOT NULL, `progress` BLOB NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // CREATE TABLE IF NOT EXISTS `Preference` (`key` TEXT NOT NULL, `long_value` INTEGER, PRIMARY KEY(`key`))
        _support.i("CREATE TABLE IF NOT EXISTS `Preference` (`key` TEXT NOT NULL, `long_value` INTEGER, PRIMARY KEY(`key`))");
        // CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)
        _support.i("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c103703e120ae8cc73c9248622f3cd1e')
        _support.i("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c103703e120ae8cc73c9248622f3cd1e')");
    }

    /**
     * Chooses between a background executor and a direct call. The executor path is taken only
     * when a8.j and the A7.ka flag both read true; every other combination falls through to the
     * direct call.
     */
    public static void runRequest(Context context, d1.e_2 request, v1.a_2 callback) {

        // Runs before either flag is read below, so that step happens on both paths.
        A7.a(context);

        // Both flags on: hand the work to the background executor.
        if ((Boolean) a8.j.q()) {

            x7 flag = A7.ka;

            if ((Boolean) j1.r_2.d.c.a(flag)) {

                // Returns right after queueing f1.a_2 so the direct fc call below is not made as
                // well; the callback is then reached only through that task.
                n1.b_2.b.execute(new f1.a_2(context, request, callback));

                return;
            }
        }

        // Direct path: a null request is accepted here and becomes a null argument to fc, while a
        // non-null request contributes only its field a.
        new fc(context, 1, request == null ? null : request.a, null).g(callback);
    }

    private final void handleItem(m_2 item) {
    }

    /**
     * Handles a menu item selection. Role 3 goes through the ActionMenuView target, and every
     * other role treats target as rd. Returns true only when the default branch finds a listener.
     */
    @Override
    public boolean g(m_2 menu, MenuItem item) {

        // Stays false for role 3 and for a missing listener, telling the caller the item was not
        // consumed.
        boolean result = false;

        switch (this.type) {

            case 3:
                ActionMenuView menuView = (ActionMenuView) this.target;

                // With no invoker set on the menu view there is nothing to notify, and the method
                // returns false.
                j.n_2 invoker = menuView.C;

                if (invoker != null) {

                    i1_2 impl = (i1_2) invoker;

                    // Iterating a CopyOnWriteArrayList walks a snapshot, so listeners added or
                    // removed while this runs are not seen.
                    Iterator iterator = ((CopyOnWriteArrayList) impl.b.I.c).iterator();

                    // Any registered listener ends in a throw.
                    if (iterator.hasNext()) {

                        Unreachable.fail(iterator.next());
                        throw null;
                    }
                }

                break;

            default:

                // Covers every role except 3, so those roles need an rd whose g field holds an
                // M0_2 or null.
                rd rd = (rd) this.target;
                M0_2 listener = (M0_2) rd.g;

                if (listener != null) {

                    // The listener's own return value is ignored; once a listener exists, the
                    // event is reported as handled.
                    listener.onMenuItemClick(item);

                    result = true;
                }
        }

        return result;
    }

    /**
     * Only role 3 passes the menu on to the view's presenter x; for every other role nothing
     * happens.
     */
    @Override
    public void h(m_2 menu) {

        k_2 presenter;

        switch (this.type) {

            case 3:

                presenter = ((ActionMenuView) this.target).x;

                if (presenter != null) {

                    presenter.h(menu);
                }
        }
    }

    /**
     * Forwards a menu close to the presenter callback, whatever the role, so target must be a
     * j.k_2 here.
     */
    @Override
    public void a(m_2 menu, boolean closeAll) {

        // For a G_2 menu, calls c(false) on the object returned by z.k() before the callback hears
        // of the close.
        if (menu instanceof G_2) {

            ((G_2) menu).z.k().c(false);
        }

        z_2 callback = ((j.k_2) this.target).g;

        if (callback != null) {

            callback.a(menu, closeAll);
        }
    }

    /**
     * Answers whether a submenu open is handled. The presenter's own root menu d is compared by
     * reference and always yields false, so the callback is consulted only for other menus.
     */
    @Override
    public boolean j(m_2 menu) {

        z_2 callback;

        boolean result = false;

        j.k_2 presenter = (j.k_2) this.target;

        // A null callback also yields false, so a presenter without g never claims the event.
        if (menu != presenter.d) {

            if ((callback = presenter.g) != null) {

                result = callback.j(menu);
            }
        }

        return result;
    }

    /**
     * Success path for a request whose result must be a t1.j_2: wraps it in gq with code 25 and
     * hands it to g1 on the Xj target.
     */
    @Override
    public void b(Object response) {

        sE object = (Xj) this.target;

        t1.j_2 result = (t1.j_2) response;

        // b and l lock the same Xj object, so a success and an error delivery to g1 never run at
        // the same time with each other or with other code that locks it.
        synchronized (object) {

            object.g1(new gq(result, 25));
        }
    }

    @Override
    public void i(int requestId) {
    }

    @Override
    public void f(int requestId) {
    }

    /**
     * Passes the request straight to the Xd target, unchanged.
     */
    @Override
    public void c(K3 request) {

        ((Xd) this.target).c(request);
    }

    /**
     * All four arguments are ignored; each call only triggers N on the target's gf when gf is set.
     */
    @Override
    public void k(String queueType, int requestId, String methodType, boolean success) {

        gf gf = ((l1.b_2) this.target).f;

        if (gf != null) {

            gf.N();
        }
    }

    /**
     * Error path that keeps only the message text, which getMessage may return as null, and passes
     * it to g1 inside zz with code 9.
     */
    @Override
    public void l(Throwable error) {

        sE object = (Xj) this.target;

        String message = error.getMessage();

        synchronized (object) {

            object.g1(new zz(message, 9));
        }
    }

    /**
     * time must be a System.currentTimeMillis timestamp from when the request started; with time
     * 3800 and a current clock of 5000, o receives 1200 ms.
     */
    @Override
    public void d(int requestId, long time) {

        ((i1.e_2) this.target).j.o(requestId, System.currentTimeMillis() - time);
    }

    /**
     * Reports elapsed time the same way as d, adding the queue type and passing null for the two
     * extra arguments of q.
     */
    @Override
    public void m(String queueType, int requestId, long time) {

        ((i1.e_2) this.target).j.q(requestId, System.currentTimeMillis() - time, null, null, queueType);
    }

    /**
     * Writes a params object holding the target's bytes either in full as Base64 or as a digest,
     * plus the raw length.
     */
    @Override
    public void e(JsonWriter writer) throws IOException {

        Object ignored = n1.g.b;

        writer.name("params").beginObject();

        byte[] body = (byte[]) this.target;
        // Counts raw bytes, not encoded characters, so the threshold and bodylength both refer to
        // the unencoded size.
        int length = body.length;
        // Encoded before the size test because both branches need it; flag 0 is Base64.DEFAULT,
        // which inserts line breaks into long output.
        String encoded = Base64.encodeToString(body, 0);

        // Small bodies are written out, large ones only as a digest.
        if (length < 10000) {

            writer.name("body").value(encoded);
        } else {

            String digest = n1.e_2.a(encoded, "MD5");

            // When the digest comes back null, neither body nor bodydigest is written, and the
            // object carries only bodylength.
            if (digest != null) {

                writer.name("bodydigest").value(digest);
            }
        }

        // Written on every path, so readers always get the size even when the content is left out.
        writer.name("bodylength").value(length);
        writer.endObject();
    }

    /**
     * Handles an overlay event on the S0.d target in two steps. It first may copy the event text
     * into detail.b. It then maps the event code to a named call on k, or clears state for 8157.
     * Codes outside the listed ones cause no k call.
     */
    public void handleOverlayEvent(aw clickEvent) {

        S0.d detail = (S0.d) this.target;

        String text = clickEvent.b;

        // The text is kept only when non-empty and the A7.Ba flag reads false, so with the flag on
        // detail.b keeps its earlier value.
        if (!TextUtils.isEmpty(text) && !(Boolean) j1.r_2.d.c.a(A7.Ba)) {

            detail.b = text;
        }

        int a = clickEvent.a;

        HashMap h;

        switch (a) {

            case 8152:

                detail.k("onLMDOverlayOpened", new HashMap<>());

                break;

            case 8153:

                detail.k("onLMDOverlayClicked", new HashMap<>());

                break;

            case 8155:

                detail.k("onLMDOverlayClose", new HashMap<>());

                break;

            case 8160:
            case 8161:
            case 8162:

                // The three failure codes share one event name, so the code itself goes into the
                // map; code 8161 gives {"error": "8161"}.
                h = new HashMap<>();
                h.put("error", String.valueOf(a));

                detail.k("onLMDOverlayFailedToOpen", h);

                break;

            case 8157:

                // Clears the stored text and state fields without calling k, so no event is
                // emitted for this code.
                detail.b = null;
                detail.d = null;
                detail.c = false;
        }
    }

    /**
     * Success, failure and cancel each count the latch down. With the count-1 latch from role 15,
     * whichever comes first releases the waiters, and later calls find the count at zero and
     * change nothing.
     */
    @Override
    public void onSuccess(Object result) {

        ((CountDownLatch) this.target).countDown();
    }

    @Override
    public void onFailure(Exception error) {

        ((CountDownLatch) this.target).countDown();
    }

    @Override
    public void onCanceled() {

        ((CountDownLatch) this.target).countDown();
    }

    /**
     * Checks seven tables in a fixed order (Dependency, WorkSpec, WorkTag, SystemIdInfo, WorkName,
     * WorkProgress, Preference). It compares an expected description with one read from the
     * database by Y.e_2.a, stops at the first mismatch and returns L_2(false, text with both
     * descriptions). It returns L_2(true, null) only when all seven match.
     */
    public static L_2 validateSchema(b0.b_2 _support) {

        // CREATE TABLE IF NOT EXISTS `Dependency` (`work_spec_id` TEXT NOT NULL, `prerequisite_id` TEXT NOT NULL, PRIMARY KEY(`work_spec_id`, `prerequisite_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`prerequisite_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )
        HashMap<String, Y.a_2> hashMap_Dependency_columns = new HashMap<>(2);
        // The first argument matches the column's place in the primary key: Dependency's key is
        // (work_spec_id, prerequisite_id), so these get 1 and 2, while non-key columns elsewhere
        // get 0.
        hashMap_Dependency_columns.put("work_spec_id", new Y.a_2(1, "work_spec_id", "TEXT", null, true, 1));
        hashMap_Dependency_columns.put("prerequisite_id", new Y.a_2(2, "prerequisite_id", "TEXT", null, true, 1));
        HashSet<Y.b_2> hashSet_Dependency_foreignKeys = new HashSet<>(2);
        // One expected foreign key per referencing column, each cascading on update and delete, as
        // in the create statement.
        hashSet_Dependency_foreignKeys.add(new Y.b_2("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
        hashSet_Dependency_foreignKeys.add(new Y.b_2("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("prerequisite_id"), Arrays.asList("id")));
        // CREATE INDEX IF NOT EXISTS `index_Dependency_work_spec_id` ON `Dependency` (`work_spec_id`)
        HashSet<Y.d> hashSet_Dependency_indices = new HashSet<>(2);
        hashSet_Dependency_indices.add(new Y.d("index_Dependency_work_spec_id", Arrays.asList("work_spec_id"), false));
        hashSet_Dependency_indices.add(new Y.d("index_Dependency_prerequisite_id", Arrays.asList("prerequisite_id"), false));
        Y.e_2 tableInfo = new Y.e_2("Dependency", hashMap_Dependency_columns, hashSet_Dependency_foreignKeys, hashSet_Dependency_indices);
        // Reads the live definition; equals must match columns, foreign keys and indices for the
        // check to pass.
        Y.e_2 tableInfo2 = Y.e_2.a(_support, "Dependency");
        if (tableInfo.equals(tableInfo2)) {

            HashMap<String, Y.a_2> hashMap_WorkSpec_columns = new HashMap<>(25);
            hashMap_WorkSpec_columns.put("id", new Y.a_2(1, "id", "TEXT", null, true, 1));
            hashMap_WorkSpec_columns.put("state", new Y.a_2(0, "state", "INTEGER", null, true, 1));
            hashMap_WorkSpec_columns.put("worker_class_name", new Y.a_2(0, "worker_class_name", "TEXT", null, true, 1));
            // The boolean follows NOT NULL in the create statement: input_merger_class_name has no
            // NOT NULL there, so it is false here.
            hashMap_WorkSpec_columns.put("input_merger_class_name", new Y.a_2(0, "input_merger_class_name", "TEXT", null, false, 1));
            hashMap_WorkSpec_columns.put("input", new Y.a_2(0, "input", "BLOB", null, true, 1));
            hashMap_WorkSpec_columns.put("output", new Y.a_2(0, "output", "BLOB", null, true, 1));
            hashMap_WorkSpec_columns.put("initial_delay", new Y.a_2(0, "initial_delay", "INTEGER", null, true, 1));
            hashMap_WorkSpec_columns.put("interval_duration", new Y.a_2(0, "interval_duration", "INTEGER", null, true, 1));
            hashMap_WorkSpec_columns.put("flex_duration", new Y.a_2(0, "flex_duration", "INTEGER", null, true, 1));
            hashMap_WorkSpec_columns.put("run_attempt_count", new Y.a_2(0, "run_attempt_count", "INTEGER", null, true, 1));
            hashMap_WorkSpec_columns.put("backoff_policy", new Y.a_2(0, "backoff_policy", "INTEGER", null, true, 1));
            hashMap_WorkSpec_columns.put("backoff_delay_duration", new Y.a_2(0, "backoff_delay_duration", "INTEGER", null, true, 1));
            hashMap_WorkSpec_columns.put("period_start_time", new Y.a_2(0, "period_start_time", "INTEGER", null, true, 1));
            hashMap_WorkSpec_columns.put("minimum_retention_duration", new Y.a_2(0, "minimum_retention_duration", "INTEGER", null, true, 1));
            hashMap_WorkSpec_columns.put("schedule_requested_at", new Y.a_2(0, "schedule_requested_at", "INTEGER", null, true, 1));
            hashMap_WorkSpec_columns.put("run_in_foreground", new Y.a_2(0, "run_in_foreground", "INTEGER", null, true, 1));
            hashMap_WorkSpec_columns.put("out_of_quota_policy", new Y.a_2(0, "out_of_quota_policy", "INTEGER", null, true, 1));
            hashMap_WorkSpec_columns.put("required_network_type", new Y.a_2(0, "required_network_type", "INTEGER", null, false, 1));
            hashMap_WorkSpec_columns.put("requires_charging", new Y.a_2(0, "requires_charging", "INTEGER", null, true, 1));
            hashMap_WorkSpec_columns.put("requires_device_idle", new Y.a_2(0, "requires_device_idle", "INTEGER", null, true, 1));
            hashMap_WorkSpec_columns.put("requires_battery_not_low", new Y.a_2(0, "requires_battery_not_low", "INTEGER", null, true, 1));
            hashMap_WorkSpec_columns.put("requires_storage_not_low", new Y.a_2(0, "requires_storage_not_low", "INTEGER", null, true, 1));
            hashMap_WorkSpec_columns.put("trigger_content_update_delay", new Y.a_2(0, "trigger_content_update_delay", "INTEGER", null, true, 1));
            hashMap_WorkSpec_columns.put("trigger_max_content_delay", new Y.a_2(0, "trigger_max_content_delay", "INTEGER", null, true, 1));
            hashMap_WorkSpec_columns.put("content_uri_triggers", new Y.a_2(0, "content_uri_triggers", "BLOB", null, false, 1));
            // WorkSpec declares no foreign keys, so an empty set is expected; a live foreign key
            // would make the comparison fail.
            HashSet<Y.b_2> hashSet_WorkSpec_foreignKeys = new HashSet<>(0);
            // CREATE INDEX IF NOT EXISTS `index_WorkSpec_schedule_requested_at` ON `WorkSpec` (`schedule_requested_at`)
            HashSet<Y.d> hashSet_WorkSpec_indices = new HashSet<>(2);
            hashSet_WorkSpec_indices.add(new Y.d("index_WorkSpec_schedule_requested_at", Arrays.asList("schedule_requested_at"), false));
            hashSet_WorkSpec_indices.add(new Y.d("index_WorkSpec_period_start_time", Arrays.asList("period_start_time"), false));
            Y.e_2 tableInfo_WorkSpec_info = new Y.e_2("WorkSpec", hashMap_WorkSpec_columns, hashSet_WorkSpec_foreignKeys, hashSet_WorkSpec_indices);
            Y.e_2 tableInfo2_WorkSpec_info = Y.e_2.a(_support, "WorkSpec");
            if (tableInfo_WorkSpec_info.equals(tableInfo2_WorkSpec_info)) {

                HashMap<String, Y.a_2> hashMap_WorkTag_columns = new HashMap<>(2);
                hashMap_WorkTag_columns.put("tag", new Y.a_2(1, "tag", "TEXT", null, true, 1));
                hashMap_WorkTag_columns.put("work_spec_id", new Y.a_2(2, "work_spec_id", "TEXT", null, true, 1));
                HashSet<Y.b_2> hashSet_WorkTag_foreignKeys = new HashSet<>(1);
                hashSet_WorkTag_foreignKeys.add(new Y.b_2("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                // CREATE INDEX IF NOT EXISTS `index_WorkTag_work_spec_id` ON `WorkTag` (`work_spec_id`)
                HashSet<Y.d> hashSet_WorkTag_indices = new HashSet<>(1);
                hashSet_WorkTag_indices.add(new Y.d("index_WorkTag_work_spec_id", Arrays.asList("work_spec_id"), false));
                Y.e_2 tableInfo_WorkTag_info = new Y.e_2("WorkTag", hashMap_WorkTag_columns, hashSet_WorkTag_foreignKeys, hashSet_WorkTag_indices);
                Y.e_2 tableInfo2_WorkTag_info = Y.e_2.a(_support, "WorkTag");
                if (tableInfo_WorkTag_info.equals(tableInfo2_WorkTag_info)) {

                    HashMap<String, Y.a_2> hashMap_SystemIdInfo_columns = new HashMap<>(2);
                    hashMap_SystemIdInfo_columns.put("work_spec_id", new Y.a_2(1, "work_spec_id", "TEXT", null, true, 1));
                    hashMap_SystemIdInfo_columns.put("system_id", new Y.a_2(0, "system_id", "INTEGER", null, true, 1));
                    HashSet<Y.b_2> hashSet_SystemIdInfo_foreignKeys = new HashSet<>(1);
                    hashSet_SystemIdInfo_foreignKeys.add(new Y.b_2("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                    // SystemIdInfo has no secondary index, so any index found on it makes the
                    // comparison fail.
                    HashSet<Y.d> hashSet_SystemIdInfo_indices = new HashSet<>(0);
                    Y.e_2 tableInfo_SystemIdInfo_info = new Y.e_2("SystemIdInfo", hashMap_SystemIdInfo_columns, hashSet_SystemIdInfo_foreignKeys, hashSet_SystemIdInfo_indices);
                    Y.e_2 tableInfo2_SystemIdInfo_info = Y.e_2.a(_support, "SystemIdInfo");
                    if (tableInfo_SystemIdInfo_info.equals(tableInfo2_SystemIdInfo_info)) {

                        HashMap<String, Y.a_2> hashMap_WorkName_columns = new HashMap<>(2);
                        hashMap_WorkName_columns.put("name", new Y.a_2(1, "name", "TEXT", null, true, 1));
                        hashMap_WorkName_columns.put("work_spec_id", new Y.a_2(2, "work_spec_id", "TEXT", null, true, 1));
                        HashSet<Y.b_2> hashSet_WorkName_foreignKeys = new HashSet<>(1);
                        hashSet_WorkName_foreignKeys.add(new Y.b_2("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                        HashSet<Y.d> hashSet_WorkName_indices = new HashSet<>(1);
                        hashSet_WorkName_indices.add(new Y.d("index_WorkName_work_spec_id", Arrays.asList("work_spec_id"), false));
                        Y.e_2 tableInfo_WorkName_info = new Y.e_2("WorkName", hashMap_WorkName_columns, hashSet_WorkName_foreignKeys, hashSet_WorkName_indices);
                        Y.e_2 tableInfo2_WorkName_info = Y.e_2.a(_support, "WorkName");
                        if (tableInfo_WorkName_info.equals(tableInfo2_WorkName_info)) {

                            HashMap<String, Y.a_2> hashMap_WorkProgress_columns = new HashMap<>(2);
                            hashMap_WorkProgress_columns.put("work_spec_id", new Y.a_2(1, "work_spec_id", "TEXT", null, true, 1));
                            hashMap_WorkProgress_columns.put("progress", new Y.a_2(0, "progress", "BLOB", null, true, 1));
                            HashSet<Y.b_2> hashSet_WorkProgress_foreignKeys = new HashSet<>(1);
                            hashSet_WorkProgress_foreignKeys.add(new Y.b_2("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                            HashSet<Y.d> hashSet_WorkProgress_indices = new HashSet<>(0);
                            Y.e_2 tableInfo_WorkProgress_info = new Y.e_2("WorkProgress", hashMap_WorkProgress_columns, hashSet_WorkProgress_foreignKeys, hashSet_WorkProgress_indices);
                            Y.e_2 tableInfo2_WorkProgress_info = Y.e_2.a(_support, "WorkProgress");
                            if (tableInfo_WorkProgress_info.equals(tableInfo2_WorkProgress_info)) {

                                HashMap<String, Y.a_2> hashMap_Preference_columns = new HashMap<>(2);
                                hashMap_Preference_columns.put("key", new Y.a_2(1, "key", "TEXT", null, true, 1));
                                hashMap_Preference_columns.put("long_value", new Y.a_2(0, "long_value", "INTEGER", null, false, 1));
                                // Preference has neither foreign keys nor indices; only its two
                                // columns and the key primary key are compared.
                                HashSet<Y.b_2> hashSet_Preference_foreignKeys = new HashSet<>(0);
                                HashSet<Y.d> hashSet_Preference_indices = new HashSet<>(0);
                                Y.e_2 tableInfo_Preference_info = new Y.e_2("Preference", hashMap_Preference_columns, hashSet_Preference_foreignKeys, hashSet_Preference_indices);
                                Y.e_2 tableInfo2_Preference_info = Y.e_2.a(_support, "Preference");
                                if (tableInfo_Preference_info.equals(tableInfo2_Preference_info)) {

                                    // Reached only after every earlier table matched, so success
                                    // means all seven tables agree.
                                    return new L_2(true, null);
                                }

                                return new L_2(false, "Preference(androidx.work.impl.model.Preference).\n Expected:\n" + tableInfo_Preference_info + "\n Found:\n" + tableInfo2_Preference_info);
                            }

                            return new L_2(false, "WorkProgress(androidx.work.impl.model.WorkProgress).\n Expected:\n" + tableInfo_WorkProgress_info + "\n Found:\n" + tableInfo2_WorkProgress_info);
                        }

                        return new L_2(false, "WorkName(androidx.work.impl.model.WorkName).\n Expected:\n" + tableInfo_WorkName_info + "\n Found:\n" + tableInfo2_WorkName_info);
                    }

                    return new L_2(false, "SystemIdInfo(androidx.work.impl.model.SystemIdInfo).\n Expected:\n" + tableInfo_SystemIdInfo_info + "\n Found:\n" + tableInfo2_SystemIdInfo_info);
                }

                return new L_2(false, "WorkTag(androidx.work.impl.model.WorkTag).\n Expected:\n" + tableInfo_WorkTag_info + "\n Found:\n" + tableInfo2_WorkTag_info);
            }

            return new L_2(false, "WorkSpec(androidx.work.impl.model.WorkSpec).\n Expected:\n" + tableInfo_WorkSpec_info + "\n Found:\n" + tableInfo2_WorkSpec_info);
        }

        // Built only when the first table fails, so later tables are not read in that case.
        return new L_2(false, "Dependency(androidx.work.impl.model.Dependency).\n Expected:\n" + tableInfo + "\n Found:\n" + tableInfo2);
    }

    /**
     * Stores the role code and target as given, with no check that they fit together.
     */
    public RemoteConfigHandler(Object target, int typeInt) {

        this.type = typeInt;
        this.target = target;
    }

    /**
     * Builds the target from the role: 11 gets a ConcurrentHashMap, 15 a count-1 latch for the
     * task listeners, 16 leaves target null, and any other code gets a main-looper Handler.
     */
    public RemoteConfigHandler(int typeInt) {

        this.type = typeInt;

        switch (typeInt) {

            case 11:

                this.target = new ConcurrentHashMap<>();

                new AtomicInteger(0);

                break;

            case 15:

                this.target = new CountDownLatch(1);

                break;

            case 16:

                break;


            default:

                Handler handler;

                Looper looper = Looper.getMainLooper();

                // From API 28 the asynchronous handler comes from z.c_2.a; older versions go
                // through reflection below.
                if (Build.VERSION.SDK_INT >= 28) {
                    handler = z.c_2.a(looper);
                }

                else {

                    // Async main-thread handler through the hidden constructor.
                    try {
                        handler = Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, boolean.class).newInstance(looper, null, true);
                    }
                    catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
                        // An inaccessible or missing constructor falls back to an ordinary Handler
                        // on the same looper, so construction still succeeds.
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
                        handler = new Handler(looper);
                    }
                    catch (InvocationTargetException e) {

                        // Unwraps the constructor's own exception: unchecked ones are rethrown as
                        // they are, and anything else is wrapped in a RuntimeException.
                        Throwable cause = e.getCause();

                        if (cause instanceof RuntimeException) {
                            throw (RuntimeException) cause;
                        }

                        if (cause instanceof Error) {
                            throw (Error) cause;
                        }

                        throw new RuntimeException(cause);
                    }
                }

                this.target = handler;
        }
    }

    /**
     * Gets the remote-config instance from the default app, reads default key/value pairs from a
     * bundled XML resource, and stores them as defaults. A DefaultsLoadedListener on this object
     * is told when storing finishes. The resources come from the remote config's own context.
     */
    public RemoteConfigHandler(Context context) {

        this.type = 18;

        Y1.g firebaseApp = Y1.g.b();

        firebaseApp.a();
        t2.b_2 firebaseRemoteConfig = ((t2.j_2) firebaseApp.d.a(t2.j_2.class)).c();
        this.target = firebaseRemoteConfig;
        Context appContext = firebaseRemoteConfig.a;
        // Values stay strings as read from XML; a key that appears twice keeps its later value.
        HashMap<String, Object> defaults = new HashMap<>();
        XmlPullParser parser = null;
        String key = null;
        String value = null;

        // Reads the key/value entries of the defaults XML resource.
        try {
            Resources resources = appContext.getResources();
            if (resources == null) {
                Log.e("FirebaseRemoteConfig", "Could not find the resources of the current context while trying to set defaults from an XML.");
            } else {
                String tagName = null;
                // The resource is opened only when Resources exists; otherwise the defaults map
                // stays empty and an empty set of defaults is still stored below.
                parser = resources.getXml(2132082690);
                int eventType = parser.getEventType();
                // Uses the XmlPullParser event constants: 1 END_DOCUMENT ends the loop, 2
                // START_TAG, 3 END_TAG and 4 TEXT.
                while (eventType != 1) {
                    if (eventType == 2) {
                        tagName = parser.getName();
                    } else if (eventType == 3) {
                        // A closing entry stores the pair only when both key and value were seen;
                        // in either case both are reset so values never carry over to the next
                        // entry.
                        if (parser.getName().equals("entry")) {
                            if (key == null || value == null) {
                                Log.w("FirebaseRemoteConfig", "An entry in the defaults XML has an invalid key and/or value tag.");
                            } else {
                                defaults.put(key, value);
                            }
                            key = null;
                            value = null;
                        }
                        // Reset on every closing tag, so text after </key> or </value> is not
                        // taken as part of that tag.
                        tagName = null;
                    } else if (eventType == 4 && tagName != null) {
                        int hashCode = tagName.hashCode();
                        int tagIndex = -1;
                        // The hash comparison only narrows the branch; equals then confirms the
                        // tag name, so a hash collision cannot pick the wrong field.
                        if (hashCode != 106079) {
                            if (hashCode == 111972721 && tagName.equals("value")) {
                                tagIndex = 1;
                            }
                        } else if (tagName.equals("key")) {
                            tagIndex = 0;
                        }
                        if (tagIndex == 0) {
                            key = parser.getText();
                        } else if (tagIndex != 1) {
                            Log.w("FirebaseRemoteConfig", "Encountered an unexpected tag while parsing the defaults XML.");
                        } else {
                            value = parser.getText();
                        }
                    }
                    eventType = parser.next();
                }
            }
        } catch (XmlPullParserException | IOException e) {
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
        } finally {
            // Closed in finally so the resource parser is released on both normal and error exits.
            if (parser != null) {
                ((XmlResourceParser) parser).close();
            }
        }

        Task taskSetDefaults;
        try {
            // Wraps the defaults in a container; f.e stores it, and the onSuccessTask step runs
            // only if storing succeeds.
            NI builder = u2.d.c();
            builder.b = new JSONObject(defaults);
            u2.d container = builder.a();
            taskSetDefaults = firebaseRemoteConfig.f.e(container).onSuccessTask(g2.j_2.INSTANCE, new Y1.i_2(24));
        } catch (JSONException e) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
            // Swaps in an already-completed task so the completion listener below still runs when
            // the map cannot become JSON.
            taskSetDefaults = Tasks.forResult(null);
        }
        // Attached on both paths, so the listener always learns that the defaults step has ended,
        // whether or not it succeeded.
        taskSetDefaults.addOnCompleteListener(new DefaultsLoadedListener(this));
    }

    /**
     * Reads a comma-separated string, trims it and each piece, and keeps the pieces that parse as
     * integers in a set. For " 3, 7,x,7 " the set is {3, 7}, so 7 gives true and 5 false. An empty
     * string gives one unparsable piece and therefore false for every id.
     */
    public boolean isIdInCsv(int id) {

        CharSequence csv = ((t2.b_2) this.target).c("webnoveltts_introduction_api_csv");

        List<String> ids = StringsKt.split(StringsKt.trim(csv).toString(), new String[]{","}, false, 0);

        Set<Integer> idSet = new LinkedHashSet<>();
        Iterator<String> it = ids.iterator();
        while (it.hasNext()) {

            try {
                // A piece that does not parse is skipped silently, so one bad value does not hide
                // the valid ids around it.
                idSet.add(Integer.parseInt(StringsKt.trim(it.next()).toString()));
            } catch (Exception ignored) {
            }
        }

        return idSet.contains(id);
    }

    /**
     * Writes twelve config values to the debug log, each line prefixed with tag. Keys are looked
     * up exactly as written here.
     */
    public void logRemoteConfigValues(String tag) {

        t2.b_2 firebaseRemoteConfig = (t2.b_2) this.target;

        Log.d("RemoteConfig", "#### " + tag + String.format(" isMeltaniaServerAvailable() = %b", Arrays.copyOf(new Object[]{Boolean.valueOf(firebaseRemoteConfig.a("meltania_server_available"))}, 1)));

        Log.d("RemoteConfig", "#### " + tag + String.format(" getMeltaniaServerUnavailableReason() = %s", Arrays.copyOf(new Object[]{firebaseRemoteConfig.c("meltania_server_unavailable_reson")}, 1)));

        // b returns a long, and the cast to int keeps only the low 32 bits of values outside the
        // int range.
        Log.d("RemoteConfig", "#### " + tag + String.format(" getInterstitialNthDownload() = %d", Arrays.copyOf(new Object[]{Integer.valueOf((int) firebaseRemoteConfig.b("interstitial_nth_donwload"))}, 1)));

        Log.d("RemoteConfig", "#### " + tag + String.format(" getInterstitialIntervalSec() = %d", Arrays.copyOf(new Object[]{Integer.valueOf((int) firebaseRemoteConfig.b("interstitial_interval"))}, 1)));

        Log.d("RemoteConfig", "#### " + tag + String.format(" getCollapsibleBannerHomeEnableDelaySec() = %d", Arrays.copyOf(new Object[]{Integer.valueOf((int) firebaseRemoteConfig.b("collapsible_banner_home_enable_delay_sec"))}, 1)));

        Log.d("RemoteConfig", "#### " + tag + String.format(" getCollapsibleBannerHomeMode() = %d", Arrays.copyOf(new Object[]{Integer.valueOf((int) firebaseRemoteConfig.b("collapsible_banner_home_mode"))}, 1)));

        Log.d("RemoteConfig", "#### " + tag + String.format(" getCollapsibleBannerPlayEnableDelaySec() = %d", Arrays.copyOf(new Object[]{Integer.valueOf((int) firebaseRemoteConfig.b("collapsible_banner_play_enable_delay_sec"))}, 1)));

        Log.d("RemoteConfig", "#### " + tag + String.format(" getCollapsibleBannerPlayMode() = %d", Arrays.copyOf(new Object[]{Integer.valueOf((int) firebaseRemoteConfig.b("collapsible_banner_play_mode"))}, 1)));

        Log.d("RemoteConfig", "#### " + tag + String.format(" getBannerHomeIntervalSec() = %d", Arrays.copyOf(new Object[]{Integer.valueOf((int) firebaseRemoteConfig.b("banner_home_interval_sec"))}, 1)));

        Log.d("RemoteConfig", "#### " + tag + String.format(" getBannerPlayIntervalSec() = %d", Arrays.copyOf(new Object[]{Integer.valueOf((int) firebaseRemoteConfig.b("banner_play_interval_sec"))}, 1)));

        Log.d("RemoteConfig", "#### " + tag + String.format(" isAdDisabledAfterClick() = %b", Arrays.copyOf(new Object[]{Boolean.valueOf(firebaseRemoteConfig.a("ad_disabled_after_click"))}, 1)));

        Log.d("RemoteConfig", "#### " + tag + String.format(" getInterstitialCloseButtonSec() = %d", Arrays.copyOf(new Object[]{Integer.valueOf((int) firebaseRemoteConfig.b("interstitial_close_button_sec"))}, 1)));
    }

    /**
     * Starts a fetch with an extra fetch-type header, and passes the runnable to a
     * DownloadCompleteListener that runs when the chain completes, successfully or not.
     */
    public void fetchConfig(Runnable runnable) {

        t2.b_2 firebaseRemoteConfig = (t2.b_2) this.target;
        u2.g fetchHandler = firebaseRemoteConfig.g;

        // The headers are copied first so the added entry does not change the handler's shared map
        // h.
        HashMap headers = new HashMap(fetchHandler.h);
        headers.put("X-Firebase-RC-Fetch-Type", "BASE/1");

        // The fetch continues on executor c only after task e.c() completes; the onSuccessTask
        // step is skipped if the fetch fails, and the completion listener still fires.
        Task task = fetchHandler.e.c();
        task.continueWithTask(fetchHandler.c, new E2_2(fetchHandler, headers)).onSuccessTask(g2.j_2.INSTANCE, new Y1.i_2(25)).addOnCompleteListener(new DownloadCompleteListener(this, runnable, 0));
    }
}
