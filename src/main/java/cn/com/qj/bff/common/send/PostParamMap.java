/*
 * Gateway request parameters that carry the api code outside the entries, because Jackson
 * serializes only a map's entries into the body.
 */
package cn.com.qj.bff.common.send;

import com.yqbsoft.laser.service.tool.util.JsonUtil;

import java.util.HashMap;

import lombok.Getter;

/**
 * 发往网关的参数, 带接口代码
 */
@Getter
public class PostParamMap<K, V> extends HashMap<K, V> {
	private final String apiCode;

	public PostParamMap(String apiCode) {
		this.apiCode = apiCode;
	}

	@SuppressWarnings("unchecked")
	public void putParamToJson(K key, Object value) {
		// Stores the value as a JSON string rather than as a nested object.
		put(key, (V) JsonUtil.buildNonNullBinder().toJson(value));
	}
}
