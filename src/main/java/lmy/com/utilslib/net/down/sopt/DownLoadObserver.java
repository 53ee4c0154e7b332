package lmy.com.utilslib.net.down.sopt;

import io.reactivex.Observer;

/**
 * 观察者的抽象
 */

public interface DownLoadObserver<T> extends Observer<T> {

}
