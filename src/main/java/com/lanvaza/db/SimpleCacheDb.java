/*
 * Cache-entry store whose only extra read fetches one entry by its string key.
 */
package com.lanvaza.db;

import com.lanvaza.model.SimpleCache;

public interface SimpleCacheDb extends BaseDb<SimpleCache> {

    SimpleCache getSimpleCacheByKey(String key);
}
