// Stand-in for Baidu Map SDK's Projection: Web-Mercator conversion between map points and view pixels for the current status and view size.
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public final class Projection {
    private final double scale, centreX, centreY, halfWidth, halfHeight;

    Projection(MapStatus status, int width, int height) {
        // The overlook is not used, so a tilted status projects as if flat, while the real map's
        // projection takes the tilt into account.
        scale = 256 * Math.pow(2, status.zoom);
        centreX = worldX(status.target.longitude);
        centreY = worldY(status.target.latitude);
        halfWidth = width / 2.0;
        halfHeight = height / 2.0;
    }

    private double worldX(double longitude) {
        return (longitude + 180) / 360 * scale;
    }

    private double worldY(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * scale;
    }

    public Point toScreenLocation(LatLng latLng) {
        return new Point((int) Math.round(worldX(latLng.longitude) - centreX + halfWidth),
                (int) Math.round(worldY(latLng.latitude) - centreY + halfHeight));
    }

    public LatLng fromScreenLocation(Point point) {
        double x = point.x - halfWidth + centreX, y = point.y - halfHeight + centreY;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / scale))));
        return new LatLng(latitude, x / scale * 360 - 180);
    }
}
