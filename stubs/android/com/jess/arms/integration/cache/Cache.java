// Stands in for MVPArms' Cache: a key-value store kept by the AppComponent (extras()).
package com.jess.arms.integration.cache;

public interface Cache<K, V> {

    V get(K key);

    V put(K key, V value);
}
