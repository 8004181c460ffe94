/*
 * Forwards volume requests to its VolumeSession. Each callback posts a VolumeCommand for
 * session.volumeCallback to the session's handler through HandlerUtils.post. Kind 1 carries a
 * relative adjust direction and kind 0 an absolute volume.
 */
package unnamed;

import android.media.VolumeProvider;

public final class RemoteVolumeProvider extends VolumeProvider {

    public final VolumeSession owner;

    public RemoteVolumeProvider(VolumeSession receiver, int volumeControl, int maxVolume, int currentVolume, String controlId) {
        super(volumeControl, maxVolume, currentVolume, controlId);
        this.owner = receiver;
    }

    @Override
    public final void onAdjustVolume(int direction) {
        VolumeSession session = owner;
        HandlerUtils.post(session.handler, new VolumeCommand(session.volumeCallback, direction, (byte) 1));
    }

    @Override
    public final void onSetVolumeTo(int volume) {
        VolumeSession session = owner;
        HandlerUtils.post(session.handler, new VolumeCommand(session.volumeCallback, volume, (byte) 0));
    }
}
