// Stand-in for Baidu Map SDK's UiSettings: the app only holds it; no gesture setting is called.
package com.baidu.mapapi.map;

public final class UiSettings {
    UiSettings() {
    }
}
