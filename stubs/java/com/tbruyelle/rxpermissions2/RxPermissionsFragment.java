// Stand-in for RxPermissions 0.9.x's headless fragment: asks the system for permissions on behalf
// of RxPermissions and hands each answer to the subject waiting for it.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.subjects.AsyncSubject;

public class RxPermissionsFragment extends Fragment {

    private final Map<String, AsyncSubject<Permission>> mPending = new HashMap<>();

    AsyncSubject<Permission> pending(String name) {
        AsyncSubject<Permission> subject = mPending.get(name);
        if (subject == null) {
            subject = AsyncSubject.create();
            mPending.put(name, subject);
        }
        return subject;
    }

    /**
     * Answers to any request code are taken here, whereas RxPermissions only handles the answers
     * to its own request code.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (permissions.length == 0) {
            // The request was interrupted: nothing was granted.
            for (Map.Entry<String, AsyncSubject<Permission>> entry : mPending.entrySet()) {
                entry.getValue().onNext(new Permission(entry.getKey(), false, shouldShowRequestPermissionRationale(entry.getKey())));
                entry.getValue().onComplete();
            }
            mPending.clear();
            return;
        }
        for (int i = 0; i < permissions.length; i++) {
            AsyncSubject<Permission> subject = mPending.remove(permissions[i]);
            if (subject != null) {
                boolean granted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
                subject.onNext(new Permission(permissions[i], granted, shouldShowRequestPermissionRationale(permissions[i])));
                subject.onComplete();
            }
        }
    }
}
