/*
 * Keeps a qk1 controller and publishes its playback status as a du in state. The static a loads
 * media ids as items and starts playback at a given index and speed. b either starts a new list
 * or, when the requested index matches the playing one, pauses when z() is true and otherwise
 * calls L. c rebuilds the du snapshot from the controller. d clears the items, or sets pendingStop
 * when no controller is attached yet.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public final class MediaControllerHolder {
    public final Context context;
    public final c03 state;
    public final c03 stateCopy;
    public qk1 controller;
    public xk1 pendingSession;
    public final l72 playingState;
    public boolean pendingStop;
    public final eu listener;

    public MediaControllerHolder(Context context) {
        this.context = context;
        this.state = og.g(new du());
        // This refers to the same object as state, not a snapshot of it.
        this.stateCopy = this.state;
        this.playingState = qw0.E(Boolean.FALSE);
        this.listener = new eu(this, (byte) 0);
    }

    public static void a(qk1 playerController, List list, int index, float speed) {
        // Resets cu.a to null before loading, as d also does.
        cu.a.h(null);
        playerController.g(new ab2(speed, 1.0f));
        ArrayList arrayList = new ArrayList(vw.t(list, 10));
        for (Object obj : list) {
            String mediaId = (String) obj;
            qm1 clippingBuilder = new qm1();
            tm1 drmBuilder = new tm1();
            List emptyList = Collections.EMPTY_LIST;
            vy0 emptyImmutableList = yy0.k;
            ki2 emptyValues = ki2.n;
            vm1 liveBuilder = new vm1();
            ym1 requestMetadata = ym1.d;
            mediaId.getClass();
            sv0.v((Uri) drmBuilder.e == null || (UUID) drmBuilder.d != null);
            cn1 mediaItem = new cn1(mediaId, new sm1(clippingBuilder), null, new wm1(liveBuilder), gn1.M, requestMetadata);
            arrayList.add(mediaItem);
        }
        // Replaces the items starting at the given index and position 0, then calls d() and L() in
        // that order.
        playerController.i(arrayList, index, 0L);
        playerController.d();
        playerController.L();
    }

    public final void b(int index, List list, int index2, float f) {
        list.getClass();
        qk1 controller = this.controller;
        if (controller == null) {
            return;
        }
        Integer playingIndex = ((du) this.state.getValue()).b;
        // Example: if state's b is 2, b(2, ...) pauses or resumes the current list, while b(3,
        // ...) reloads list at index2.
        if (playingIndex == null || playingIndex.intValue() != index) {
            a(controller, list, index2, f);
            return;
        }
        if (controller.z()) {
            controller.O0();
            pk1 player = controller.c;
            if (!player.J0()) {
                gj.V("MediaController", "The controller is not connected. Ignoring pause().");
                return;
            } else {
                player.R0();
                return;
            }
        }
        controller.L();
    }

    public final void c() {
        c03 state = this.state;
        qk1 controller = this.controller;
        if (controller == null) {
            // With no controller, state falls back to a default du.
            state.i(null, new du());
            return;
        }
        c03 shared = cu.a;
        r93 timeline = controller.i0();
        // currentItem is null for an empty timeline; otherwise it is the item at controller.R().
        cn1 currentItem = timeline.p() ? null : timeline.m(controller.R(), controller.a, 0L).b;
        w62 uid = cu.a(currentItem != null ? currentItem.a : null);
        du playbackState = new du(true, uid != null ? (Integer) uid.j : null, controller.R(), controller.i0().o(), (controller.z() && controller.f0() == 0) && (controller.c() == 3 || controller.c() == 2), controller.f().a);
        state.i(null, playbackState);
    }

    public final void d() {
        cu.a.h(null);
        qk1 controller = this.controller;
        if (controller == null) {
            this.pendingStop = true;
        } else {
            // Nothing is cleared when the controller holds no items.
            if (controller.i0().o() == 0) {
                return;
            }
            controller.t();
            controller.O0();
            pk1 player = controller.c;
            if (!player.J0()) {
                gj.V("MediaController", "The controller is not connected. Ignoring clearMediaItems().");
            } else {
                player.N0();
            }
        }
    }
}
