/*
 * An EdgeEffect that resets accumulatedPull to zero on every pull, absorb and release before
 * passing the call to the platform effect. It keeps the context's density from DensityProvider as
 * pullScale.
 */
package unnamed;

import android.content.Context;
import android.widget.EdgeEffect;

public final class ScaledEdgeEffect extends EdgeEffect {
    public float accumulatedPull;
    public final float pullScale;

    public ScaledEdgeEffect(Context context) {
        super(context);
        // Multiplying by 1.0 leaves the density unchanged, so 2.75 stays 2.75.
        this.pullScale = DensityProvider.fromContext(context).density * 1.0F;
    }

    @Override
    public final void onAbsorb(int i) {
        this.accumulatedPull = 0.0f;
        super.onAbsorb(i);
    }

    @Override
    public final void onPull(float deltaDistance, float displacement) {
        this.accumulatedPull = 0.0f;
        super.onPull(deltaDistance, displacement);
    }

    @Override
    public final void onRelease() {
        this.accumulatedPull = 0.0f;
        super.onRelease();
    }

    @Override
    public final void onPull(float deltaDistance) {
        this.accumulatedPull = 0.0f;
        super.onPull(deltaDistance);
        }
    }
