package com.dallevex.MPMhikesPresentation;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytavio.backend.RestBackend;
import com.dallevex.MPMhikesPresentation.network.BackendHosts;
import com.fenrero.server.LoopbackServer;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;


import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * For the screen tests: the back end's stand-ins (fenrero on a free port, REST where the app's
 * host setting points), and MpListMapActivity started with the extras of a first screen.
 */
public final class HikeScreens {

    public static final String ENTITY = "59cb78c4d98ff3.76307391";

    public final LoopbackServer fenrero;
    public final RestBackend rest;
    private ActivityController<MpListMapActivity> controller;

    public HikeScreens() throws Exception {
        // Location permissions are granted before any screen opens, so the screens find them held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        BackendHosts.init(RuntimeEnvironment.getApplication());
        rest = new RestBackend().start(0);
        System.setProperty(BackendHosts.PORT_SETTING, String.valueOf(rest.port()));
        // If fenrero fails to start, close() is never reached. So the REST server is stopped here,
        // and its port does not outlive the failed constructor.
        try {
            fenrero = new LoopbackServer();
        } catch (Exception | AssertionError e) {
            rest.stop();
            throw e;
        }
    }

    /** The activity as the shell starts it: the entity and the given boolean extras set. */
    public MpListMapActivity open(String... flags) {
        // The shell's extras: the entity id under "mpListEntityId", and each flag set to true.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MpListMapActivity.class);
        intent.putExtra("mpListEntityId", ENTITY);
        for (String flag : flags) {
            intent.putExtra(flag, true);
        }
        return open(intent);
    }

    public MpListMapActivity open(Intent intent) {
        // Each open replaces the kept controller, so close() destroys only the last activity
        // opened. texts() and rows() read that activity.
        controller = Robolectric.buildActivity(MpListMapActivity.class, intent).setup();
        return controller.get();
    }

    /** The hike list, then the details of the hike of that name from its row. */
    public MpListMapActivity openDetails(String name) throws InterruptedException {
        MpListMapActivity activity = open("mpIsFromDrawerHikeList");
        // rows() is null until the list shows. The test keeps polling until a row reads the name.
        await(() -> {
            List<String> names = rows(R.id.mp_hikes_recycler, R.id.hike_name);
            return names != null && names.contains(name) ? true : null;
        });
        // The row is bound through the adapter and is not attached to the list. The click reaches
        // the listener the adapter set while binding.
        row(R.id.mp_hikes_recycler, R.id.hike_name, name).findViewById(R.id.relative_hike).performClick();
        // The details screen is open once its title view reads the hike's name.
        await(() -> texts(R.id.mp_detail_hike_name).contains(name) ? true : null);
        return activity;
    }

    /** The text of the shown view with that id. */
    public String text(int id) {
        List<String> all = texts(id);
        // Null when no shown view has that id.
        return all.isEmpty() ? null : all.get(0);
    }

    public void close() throws Exception {
        if (controller != null) {
            // Guarded, because a test may close without ever opening a screen.
            controller.pause().stop().destroy();
        }
        rest.stop();
        System.clearProperty(BackendHosts.PORT_SETTING);
        fenrero.close();
    }

    public static <T> T await(Supplier<T> value) throws InterruptedException {
        return LoopbackServer.await(value);
    }

    /** The texts of the shown text views with that id, in layout order. */
    public List<String> texts(int id) {
        List<String> out = new ArrayList<>();
        // open must have been called first, or controller is null.
        collect(controller.get().getWindow().getDecorView(), id, out);
        return out;
    }

    /** The shown text view with that id and text, or null. */
    public TextView withText(int id, String text) {
        List<TextView> views = new ArrayList<>();
        find(controller.get().getWindow().getDecorView(), id, views);
        for (TextView view : views) {
            if (view.getText().toString().equals(text)) {
                return view;
            }
        }
        return null;
    }

    /** Each row of the shown list, bound by its adapter: the text of the view with that id (null: no list yet). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public List<String> rows(int recyclerId, int textId) {
        RecyclerView list = controller.get().findViewById(recyclerId);
        // A missing, empty or hidden list gives null, so await keeps waiting rather than failing.
        if (list == null || list.getAdapter() == null || !list.isShown()) {
            return null;
        }
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Every position is bound into a new holder, so rows beyond the screen are read as
            // well.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            TextView text = holder.itemView.findViewById(textId);
            // Rows without that view are skipped, so the result can be shorter than the item
            // count.
            if (text != null) {
                out.add(text.getText().toString());
            }
        }
        return out;
    }

    /** The row of the shown list whose view with that id reads the text, bound by its adapter. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public View row(int recyclerId, int textId, String text) {
        RecyclerView list = controller.get().findViewById(recyclerId);
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            TextView view = holder.itemView.findViewById(textId);
            if (view != null && view.getText().toString().equals(text)) {
                return holder.itemView;
            }
        }
        // Fails the test rather than returning null, so a caller can click the row directly.
        throw new AssertionError("No row reads " + text);
    }

    private static void collect(View view, int id, List<String> out) {
        List<TextView> views = new ArrayList<>();
        find(view, id, views);
        for (TextView v : views) {
            out.add(v.getText().toString());
        }
    }

    private static void find(View view, int id, List<TextView> out) {
        // A view that is not VISIBLE is skipped along with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view.getId() == id && view instanceof TextView) {
            out.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), id, out);
            }
        }
    }
}
