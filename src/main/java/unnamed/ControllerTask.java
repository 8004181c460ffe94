/*
 * Runs one controller command after two checks: the calling binder must map to a controller known
 * to the stub's session, and that controller must be allowed to issue the command. The session
 * command is checked with U if one is given; otherwise the command code is checked against the
 * controller's entry in the session's map. A failed permission check answers the callback with a
 * ts2 built from -4 and skips the action. When every check passes, the action gets the callback,
 * the controller and the sequence number.
 */
package unnamed;

import android.os.IBinder;

public final class ControllerTask implements Runnable {
    public final zq1 stub;
    public final IBinder binder;
    public final os2 sessionCommand;
    public final ap1 callback;
    public final int sequence;
    public final char commandCode;
    public final wq1 action;

    public ControllerTask(zq1 stub, IBinder binder, os2 sessionCommand, ap1 callback, int sequence, int commandCode, wq1 action) {
        this.stub = stub;
        this.binder = binder;
        this.sessionCommand = sessionCommand;
        this.callback = callback;
        this.sequence = sequence;
        // The int code is narrowed to a char, so only its low 16 bits are kept for the later
        // check.
        this.commandCode = (char) commandCode;
        this.action = action;
    }

    @Override
    public final void run() {
        ie session = this.stub.c;
        fo1 found = session.G(this.binder);
        // An unknown binder ends the task silently, and the callback gets no reply.
        if (found == null) {
            return;
        }
        fo1 controller = found;
        // A controller that Q rejects also ends the task without any reply, unlike the permission
        // failures below.
        if (session.Q(controller)) {
            os2 sessionCommand = this.sessionCommand;
            ap1 callback = this.callback;
            int sequence = this.sequence;
            if (sessionCommand != null) {
                if (!session.U(controller, sessionCommand)) {
                    zq1.O0(callback, controller, sequence, new ts2(-4));
                    return;
                }
            } else {
                // Without a session command the command code is checked against the controller's entry.
                session.f0();
                b20 entry = (b20) ((ef) session.l).get(controller);
                // A controller with no entry in the map is refused in the same way as one whose
                // entry rejects the code.
                if (entry == null || !entry.d.a(this.commandCode)) {
                    zq1.O0(callback, controller, sequence, new ts2(-4));
                    return;
                }
            }
            this.action.j(callback, controller, sequence);
        }
    }
}
