/*
 * Puts a Hawk-backed local cache in front of a network Observable, stored under a string key. When
 * the key is non-null, each network result is saved under that key as it passes through. Unless
 * isSaveCache is true, a cached value is emitted first, then the network results, with nulls
 * dropped.
 */
package lmy.com.utilslib.net;

import com.orhanobut.hawk.Hawk;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

class RetrofitCache {

     static <T> Observable<T> load(final String key, Observable<T> load, boolean isSaveCache) {
     // The cache read runs on the IO scheduler and its value is delivered on the Android main
     // thread.
     Observable<T> cache = Observable.create(new ObservableOnSubscribe<T>() {
         @Override
         public void subscribe(@NonNull ObservableEmitter<T> e) throws Exception {

            T data = Hawk.get(key);
            if (data != null) {
                // The cache branch emits and then completes, so the concat below goes on to the
                // network observable after the cached value.
                e.onNext(data);
                e.onComplete();
            } else {
                // With no stored value the cache completes empty, so concat moves straight to the
                // network.
                e.onComplete();
            }
        }
     }).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
         // With a null key the network results pass through without being stored.
         if(key != null) load = load.map(new Function<T,T>() {
            @Override
            public T apply(@NonNull T t) throws Exception {
                Hawk.put(key,t); //回调成功后缓存到本地
                return t;
            }
        });//retrofit没有缓存机制,需要自己缓存数据到本地

         // The network-only path still saves results when the key is non-null.
         if(isSaveCache) return  load;  //只走网络，不先读缓存
       // concat subscribes to the network only after the cache completes; with cached A and
       // network result B, the subscriber gets A, then B.
       return Observable.concat(cache, load)
                .filter(new Predicate<T>() {
                    @Override
                    public boolean test(@NonNull T t) throws Exception {
                        return t!=null;
                    }
                });
    }
}
