/*
 * Wraps five outbound calls, each sending one domain object to a fixed remote route. Every method
 * builds a PostParamMap named after its route and puts the object into it as JSON under one
 * parameter name. It then sends the map through the inherited htmlIBaseService. The methods share
 * no state and need no call order. Each returns the response bean as given, with no checks or
 * retries.
 */
package cn.com.qj.bff.service.mh;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.mh.ActiveDomain;
import cn.com.qj.bff.domain.mh.AmoutDomain;
import cn.com.qj.bff.domain.mh.GrantDomain;
import cn.com.qj.bff.domain.um.UmAddressDomain;

import org.springframework.stereotype.Repository;

/**
 *外部服务查询接口
 *
 */
@Repository
public class ExService extends SupperFacade{
	/**
	 * 奖励下发oa
	 * @param grantDomain
	 * @return
	 */
	public HtmlJsonReBean sendGrantToOa(GrantDomain grantDomain) {
		// The string passed to the constructor is the remote route name. It has to match what the
		// receiving side has registered.
		PostParamMap<String, Object> pmap = new PostParamMap<>("mh.busStore.sendGrantToOa");
		// The parameter name is the key the receiver reads, so renaming it breaks the call even
		// though the Java type stays the same.
		pmap.putParamToJson("grantDomain", grantDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}


	/**
	 * 评估下发oa
	 * @param activeDomain
	 * @return
	 */
	public HtmlJsonReBean sendActiveToOa(ActiveDomain activeDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("mh.busStore.sendActiveToOa");
		pmap.putParamToJson("activeDomain", activeDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}


	/**
	 * 总额度下发sap
	 * @param amoutDomain
	 * @return
	 */
	public HtmlJsonReBean sendAmountToSap(AmoutDomain amoutDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("mh.busStore.sendAmountToSap");
		pmap.putParamToJson("amoutDomain", amoutDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}
	
	
	/**
	 * 用户地址推送oa
	 * @param umAddressDomain
	 * @return
	 */
	public HtmlJsonReBean sendUserAdressToOa(UmAddressDomain umAddressDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("mh.exUser.sendUserAdressToOa");
		// The same umAddressDomain key is used for both address routes. Only the route name
		// differs between the two.
		pmap.putParamToJson("umAddressDomain", umAddressDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}
	
	/**
	 * 用户地址推送SAP
	 * @param umAddressDomain
	 * @return
	 */
	public HtmlJsonReBean sendUserAdressToSap(UmAddressDomain umAddressDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("mh.exUser.sendUserAdressToSap");
		pmap.putParamToJson("umAddressDomain", umAddressDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}
}
