/*
 * Fetches a page through the gateway code crp.urecharge.queryUrechargePageNew, passing the
 * caller's filter map as it is and typing the rows as CrpUrechargeReDomain.
 */
package cn.com.qj.bff.service.crp;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.crp.CrpUrechargeReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class CrpUrechargeService extends SupperFacade {

    public SupQueryResult<CrpUrechargeReDomain> queryCrpURechargePageNew(Map<String, Object> map) {
        PostParamMap<String, Object> postParamMap = new PostParamMap<>("crp.urecharge.queryUrechargePageNew");
        // The whole filter map goes as one JSON string parameter named map, so an empty map is
        // sent as the string {}.
        postParamMap.putParamToJson("map", map);
        return this.htmlIBaseService.sendReSupObject(postParamMap, CrpUrechargeReDomain.class);
    }
}
