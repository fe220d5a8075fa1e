/* Stand-in for RxCache (com.github.VictorAlbertos.RxCache, not served): only the Builder's option the app sets. */
package io.rx_cache2.internal;

public final class RxCache {
    public static final class Builder {
        private boolean useExpiredDataIfLoaderNotAvailable;

        public Builder useExpiredDataIfLoaderNotAvailable(boolean use) {
            this.useExpiredDataIfLoaderNotAvailable = use;
            return this;
        }
    }
}
