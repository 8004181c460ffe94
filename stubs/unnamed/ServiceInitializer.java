/*
 * Stand-in for the supplier media3's MediaSessionService memoizes (its session listener) under its
 * new name: gives the service's current session.
 */
package unnamed;

import androidx.media3.session.MediaSessionService;

import com.google.common.base.Supplier;

public final class ServiceInitializer implements Supplier<Object> {
    public final MediaSessionService service;

    public ServiceInitializer(MediaSessionService service, byte tag) {
        this.service = service;
    }

    @Override
    public Object get() {
        return service.onGetSession(null);
    }
}
