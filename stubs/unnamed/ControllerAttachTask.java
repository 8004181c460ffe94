/*
 * Stand-in for media3's connection step (MediaControllerImplBase.connect) under its new name: connects
 * the controller to its session and completes the future with it, or with the failure.
 */
package unnamed;

public final class ControllerAttachTask implements Runnable {
    public final SessionFuture future;
    public final SessionController controller;

    public ControllerAttachTask(SessionFuture future, SessionController controller, byte tag) {
        this.future = future;
        this.controller = controller;
    }

    @Override
    public void run() {
        if (future.isDone()) {
            return;
        }
        try {
            controller.connect();
            future.set(controller);
        } catch (RuntimeException e) {
            future.setException(e);
        }
    }
}
