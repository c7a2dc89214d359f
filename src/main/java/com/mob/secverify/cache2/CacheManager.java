package com.mob.secverify.cache2;

import com.mob.secverify.SecLogger;
import com.mob.secverify.helper.SpCache;
import com.mob.secverify.model.ConfigEntry;
import com.mob.secverify.model.InitConfig;

/**
 * Manages the memory and file caches of the init config.
 */
public class CacheManager {

	// local variables
	private static int localState;
	private static InitConfig localConfig;

	/**
	 * Get init config from memory, dropping it when expired.
	 *
	 * @return init config cache
	 */
	public static InitConfig getMemoryOperatorConfig() {
		InitConfig config = SpCache.getDefault().getCached("cache_operator_memory", null);
		if (config != null) {
			if (config.isExpired()) {
				SecLogger.getInstance().log("INIT_CACHE memory cache is expired");
				// Clearing the expired entry lets getOperatorConfig fall through to the file
				// cache.
				saveOperatorMemory(null);
				return null;
			}
			// Source 1 is set by getLocalConfig and kept; any other config read from memory is
			// tagged 2.
			if (config.getSource() != 1) {
				config.setSource(2);
			}
			return config;
		}
		return null;
	}

	/**
	 * Gets init config from persistence, dropping it when expired.
	 *
	 * @return persisted init config
	 */
	public static InitConfig getFileOperatorConfig() {
		InitConfig config = SpCache.getDefault().getPersisted("cache_operator_file", null);
		if (config != null) {
			if (config.isExpired()) {
				SecLogger.getInstance().log("INIT_CACHE file cache is expired");
				saveOperatorFile(null);
				return null;
			}
			// Same rule as the memory read, but a config read from persistence is tagged 0.
			if (config.getSource() != 1) {
				config.setSource(0);
			}
			return config;
		}
		return null;
	}

	/**
	 * Gets init effective config.
	 *
	 * @return effective config
	 */
	public static InitConfig getOperatorConfig() {
		InitConfig c = getMemoryOperatorConfig();
		if (c == null) {
			c = getFileOperatorConfig();
		}
		return c;
	}

	/**
	 * Gets init local config.
	 *
	 * @return local config
	 */
	public static InitConfig getLocalConfig() {
		if (localState == 1) {
			if (localConfig != null) {
				SecLogger.getInstance().log("INIT_CACHE use local");
				localConfig.setSource(1);
				// mergeConfig merges and stores its own copy, so the object returned here is not
				// the merged result.
				mergeConfig(localConfig);
				return localConfig;
			}
		}
		return null;
	}

	/**
	 * Gets init cache config.
	 *
	 * @return cache configuration
	 */
	public static InitConfig getConfigCache() {
		// Unlike the operator reads, this ignores expiry and is never cleared here.
		InitConfig config = SpCache.getDefault().getCached("cache_config_memory", null);
		if (config != null) {
			config.setSource(2);
			return config;
		}
		config = SpCache.getDefault().getPersisted("cache_config_file", null);
		if (config != null) {
			config.setSource(0);
			return config;
		}
		return null;
	}

	/**
	 * Save config into memory.
	 *
	 * @param config init config
	 */
	private static void saveConfigMemory(InitConfig config) {
		// String literals are interned, so every writer of this key locks the same monitor.
		synchronized ("cache_config_memory") {
			SpCache.getDefault().putCached("cache_config_memory", config);
		}
	}

	/**
	 * Save config into persistence.
	 *
	 * @param config init config
	 */
	private static void saveConfigFile(InitConfig config) {
		synchronized ("cache_config_file") {
			SpCache.getDefault().putPersisted("cache_config_file", config);
		}
	}

	/**
	 * Save init config.
	 *
	 * @param config init config
	 */
	public static void saveConfig(InitConfig config) {
		// The same object goes into all four slots, unmerged.
		saveOperatorMemory(config);
		saveOperatorFile(config);
		saveConfigMemory(config);
		saveConfigFile(config);
	}

	/**
	 * Save config into persistence.
	 *
	 * @param config init config
	 */
	private static void saveOperatorFile(InitConfig config) {
		synchronized ("cache_operator_file") {
			SpCache.getDefault().putPersisted("cache_operator_file", config);
		}
	}

	/**
	 * Merge the init config with the cached config and save it.
	 *
	 * @param config init config
	 */
	public static void mergeConfig(InitConfig config) {
		// Config caches change only when one already exists; operator caches are always
		// overwritten.
		InitConfig cache = getConfigCache();
		if (cache != null) {
			// Argument order is the reverse of mergeOperatorConfig's.
			config = InitConfig.merge(cache, config);
			saveConfigMemory(config);
			saveConfigFile(config);
		}

		saveOperatorMemory(config);
		saveOperatorFile(config);
	}

	/**
	 * Merges init cur config with effective config and save it.
	 *
	 * @param config init config
	 */
	public static void mergeOperatorConfig(InitConfig config) {
		InitConfig cache = getMemoryOperatorConfig();
		if (cache == null) {
			cache = getFileOperatorConfig();
		}
		// Operator caches change only when a live one exists; config caches are always
		// overwritten.
		if (cache != null) {
			config = InitConfig.merge(config, cache);
			saveOperatorMemory(config);
			saveOperatorFile(config);
		}

		saveConfigMemory(config);
		saveConfigFile(config);
	}

	/**
	 * Save config into memory.
	 *
	 * @param config init config
	 */
	private static void saveOperatorMemory(InitConfig config) {
		synchronized ("cache_operator_memory") {
			SpCache.getDefault().putCached("cache_operator_memory", config);
		}
	}

	/**
	 * Get a specific init value from the config cache or persistence.
	 *
	 * @param key key
	 * @return the value, or null
	 */
	public static String getCacheValue(String key) {
		// Null when no unexpired operator config exists or the key has no entry.
		InitConfig config = getMemoryOperatorConfig();
		if (config == null) {
			config = getFileOperatorConfig();
		}
		if (config != null) {
			ConfigEntry entry = config.getEntry(key);
			if (entry != null) {
				return entry.getValue();
			}
		}
		return null;
	}

}
