// Stand-in for Baidu Map SDK's CoordType: the coordinate system named by the app.
package com.baidu.mapapi;

public enum CoordType {
    BD09LL
}
