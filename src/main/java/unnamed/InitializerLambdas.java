/*
 * The app's initializer lambdas: kind 25 builds the AudioClipPlayer's player on the application
 * context, the way the media player builder is used elsewhere (built is set, then the player made).
 */
package unnamed;

import com.google.common.base.Preconditions;

import kotlin.jvm.functions.Function0;

public final class InitializerLambdas implements Function0<Object> {
    public final Object owner;
    public final byte kind;

    public InitializerLambdas(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 25: {
                PlayerBuilder builder = new PlayerBuilder(((AudioClipPlayer) owner).getAppContext());
                Preconditions.checkState(!builder.built);
                builder.built = true;
                return new AudioPlayerImpl(builder);
            }
            default:
                throw new IllegalArgumentException("No initializer of kind " + kind);
        }
    }
}
