/*
 * Sends a PostParamMap over HTTP and binds the reply in one of two ways. A reply with success, msg
 * and dataObj becomes an HtmlJsonReBean, and a page reply becomes a SupQueryResult whose rows take
 * a given class. The service classes reach this bean through SupperFacade.
 */
package cn.com.qj.bff.common.send;

import cn.com.qj.bff.core.bean.HtmlJsonReBean;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.core.ParameterizedTypeReference;
import org.springframework.core.ResolvableType;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpMethod;
import org.springframework.stereotype.Service;
import org.springframework.web.client.RestTemplate;

/**
 * 以JSON调用laser网关, 地址为 laser.gateway.url + 接口代码
 */
@Service
public class HtmlIBaseService {
	@Value("${laser.gateway.url}")
	private String gatewayUrl;

	private final RestTemplate restTemplate = new RestTemplate();

	public HtmlJsonReBean sendMesReBean(PostParamMap<String, Object> pmap) {
		// No separator is added between the URL and the api code, so laser.gateway.url must end
		// with a slash.
		return restTemplate.postForObject(gatewayUrl + pmap.getApiCode(), pmap, HtmlJsonReBean.class);
	}

	public <T> SupQueryResult<T> sendReSupObject(PostParamMap<String, Object> pmap, Class<T> clazz) {
		// Building the generic type at runtime keeps clazz, so list entries bind to that class
		// instead of to untyped maps.
		ParameterizedTypeReference<SupQueryResult<T>> type = ParameterizedTypeReference
				.forType(ResolvableType.forClassWithGenerics(SupQueryResult.class, clazz).getType());
		return restTemplate.exchange(gatewayUrl + pmap.getApiCode(), HttpMethod.POST, new HttpEntity<>(pmap), type).getBody();
	}
}
