/*
 * Carries a single public int maxcount, which reads 0 until it is assigned.
 */
package lmy.com.utilslib.bean;

public class PaiZhaoBean {
     public    int maxcount ;
}
