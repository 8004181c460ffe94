/*
 * Runs one custom command that a connected controller sent to the media session. It finds the
 * caller by its binder and turns the command into a PredefinedCommand. It sends a failure result
 * with code -3 when that conversion throws, or -6 when the command is unsupported. A command that
 * carries its own session command goes to the session task queue under code 40010. The rest become
 * player tasks, with play requests routed through handlePlayRequest, and only these player paths
 * reach the completeCommand call on the controller registry.
 */
package unnamed;

import android.os.IBinder;

public final class CustomCommandTask implements Runnable {
    public final MediaSessionStub stub;
    public final IBinder callerBinder;
    public final SessionCommand command;
    public final ControllerCallback callback;
    public final int seq;
    public final RemoteController controllerInfo;

    public CustomCommandTask(MediaSessionStub mediaSessionStub, IBinder iBinder, SessionCommand sessionCommand, ControllerCallback controllerCb, int seq, RemoteController remoteController) {
        this.stub = mediaSessionStub;
        this.callerBinder = iBinder;
        this.command = sessionCommand;
        this.callback = controllerCb;
        this.seq = seq;
        this.controllerInfo = remoteController;
    }

    @Override
    public final void run() {
        SessionCommand sessionCommand = this.command;
        String customAction = sessionCommand.customAction;
        ControllerCallback controllerCb = this.callback;
        int seq = this.seq;
        MediaSessionStub mediaSessionStub = this.stub;
        ControllerRegistry control = mediaSessionStub.connectedControllers;
        // Unknown or disconnected callers are dropped without any result being sent.
        ControllerEntry controller = control.findController(this.callerBinder);
        if (controller == null || !control.isConnected(controller)) {
            return;
        }
        PredefinedCommand predefinedCommand;
        try {
            predefinedCommand = PredefinedCommand.fromSessionCommand(sessionCommand);
        } catch (RuntimeException e) {
            CommonUtils.logWarningWithCause("MediaSessionStub", "Failed to convert predefined custom command: " + customAction, e);
            MediaSessionStub.sendSessionResult(controllerCb, controller, seq, new CommandResult(-3));
            return;
        }
        Object argument = predefinedCommand.argument;
        int playerCommand = predefinedCommand.playerCommand;
        if (!predefinedCommand.isSupported()) {
            CommonUtils.logWarning("MediaSessionStub", "Can't execute predefined custom command: " + customAction);
            MediaSessionStub.sendSessionResult(controllerCb, controller, seq, new CommandResult(-6));
            return;
        }
        SessionCommand command2 = predefinedCommand.sessionCommand;
        boolean playRequested = false;
        if (command2 != null) {
            // A predefined command may only wrap session code 40010; any other code fails this
            // state check.
            ComposeUtilsKt.checkStateCrash(command2.commandCode == 40010);
            PredefinedCommandTask sendCommandTask = new PredefinedCommandTask(predefinedCommand);
            TaskWrapper cbCommand = new TaskWrapper(sendCommandTask, (byte) 1);
            mediaSessionStub.dispatchSessionTask(this.controllerInfo, seq, null, 40010, cbCommand);
            // This path returns before the completeCommand call at the end of the method.
            return;
        }

        // The thread check comes before the player state is read for the play toggle below.
        controllerCb.verifyThread();
        PlayerState player = controllerCb.player;
        // Command 1 toggles playback: an explicit argument wins, otherwise play only when not already playing
        if (playerCommand == 1) {
            if (argument == null) {
                if (!player.isPlaying()) {
                    playRequested = true;
                }
            } else {
                // Example: an argument of Boolean.FALSE gives no play request, so command 1 falls
                // through to the generic dispatch below. A null argument while the player is
                // already playing does the same.
                playRequested = (Boolean) argument;
            }
        }
        if (playRequested) {
            mediaSessionStub.handlePlayRequest(controller, seq);
        } else if (playerCommand == 31) {
            // Command 31 requires an argument: a null one throws here, and any other value must be
            // a MediaEntry or the cast fails.
            argument.getClass();
            MediaEntry schedule = (MediaEntry) argument;
            SelectorFunction loadErrorStep = new SelectorFunction(schedule, (byte) 22);
            IndexedLambda sendErrorTask = new IndexedLambda((byte) 19);
            // The MediaEntry step and a second step are combined into one ChainedFunction and
            // dispatched as a single task for command 31.
            ChainedFunction task = new ChainedFunction(loadErrorStep, sendErrorTask, (byte) 18);
            mediaSessionStub.dispatchPlayerTask(controller, seq, 31, new TaskWrapper(task, (byte) 1));
        } else {
            mediaSessionStub.dispatchPlayerTask(controller, seq, playerCommand, MediaSessionStub.wrapPlayerTask(new PredefinedCommandTask(predefinedCommand)));
        }
        // Reached by every player-command branch, including the play request.
        control.completeCommand(controller);
    }
}
