package io.fabric.sdk.android;

import android.content.Context;

/**
 * Stand-in de Fabric (no se sirve en Maven Central): solo deja que la app lo configure.
 */
public class Fabric {

    public static Fabric with(Fabric fabric) {
        return fabric;
    }

    public static class Builder {

        public Builder(Context context) {
        }

        public Builder kits(Object... kits) {
            return this;
        }

        public Builder debuggable(boolean debuggable) {
            return this;
        }

        public Fabric build() {
            return new Fabric();
        }
    }
}
