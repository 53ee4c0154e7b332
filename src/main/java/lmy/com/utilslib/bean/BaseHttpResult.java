package lmy.com.utilslib.bean;

/**
 * 功能: http请求返回的 统一最外层包装实体类
 */

public class BaseHttpResult<T> {

    /**
     * 后台返回的结果的code值
     */
    public int code;
    /**
     * 后台返回的错误或成功的 描述信息
     */
    public String msg;
    /**
     * 后台返回的真正的结果 其类型是泛型
     */
    public T content;

}
