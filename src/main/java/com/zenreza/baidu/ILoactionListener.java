/*
 * Callback that receives a located city name as a string.
 */
package com.zenreza.baidu;

public interface ILoactionListener {
    void onLoactionCity(String city);
}
