// Stand-in for Baidu Map SDK's MapStatus: a plain value (centre, zoom, overlook); a builder leaves unset parts to the current status.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/**
 * Only centre, zoom and overlook are kept here; Baidu's MapStatus also carries rotation, a target
 * screen point and bounds, and its Builder can set rotation.
 */
public class MapStatus {
    public final LatLng target;
    public final float zoom;
    public final float overlook;
    final boolean hasTarget, hasZoom, hasOverlook;

    MapStatus(LatLng target, float zoom, float overlook) {
        this(target, zoom, overlook, true, true, true);
    }

    private MapStatus(LatLng target, float zoom, float overlook, boolean hasTarget, boolean hasZoom, boolean hasOverlook) {
        this.target = target;
        this.zoom = zoom;
        this.overlook = overlook;
        this.hasTarget = hasTarget;
        this.hasZoom = hasZoom;
        this.hasOverlook = hasOverlook;
    }

    /** This status with its unset parts taken from current. */
    MapStatus over(MapStatus current) {
        return new MapStatus(hasTarget ? target : current.target, hasZoom ? zoom : current.zoom,
                hasOverlook ? overlook : current.overlook);
    }

    public static final class Builder {
        private LatLng target;
        private float zoom, overlook;
        private boolean hasTarget, hasZoom, hasOverlook;

        public Builder target(LatLng target) {
            this.target = target;
            hasTarget = true;
            return this;
        }

        public Builder zoom(float zoom) {
            this.zoom = zoom;
            hasZoom = true;
            return this;
        }

        public Builder overlook(float overlook) {
            this.overlook = overlook;
            hasOverlook = true;
            return this;
        }

        public MapStatus build() {
            return new MapStatus(target, zoom, overlook, hasTarget, hasZoom, hasOverlook);
        }
    }
}
