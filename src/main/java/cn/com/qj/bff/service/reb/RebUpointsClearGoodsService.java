/*
 * Fetches one page of RebUpointsCleargoodsReDomain records by forwarding the caller's filter map
 * to a remote service method and returning its typed result.
 */
package cn.com.qj.bff.service.reb;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.reb.RebUpointsCleargoodsReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class RebUpointsClearGoodsService  extends SupperFacade {

    public SupQueryResult<RebUpointsCleargoodsReDomain> queryUpointsClearGoodsPage(Map<String, Object> map){
        PostParamMap<String, Object> postParamMap = new PostParamMap<>("reb.upointsCleargoods.queryUpointsCleargoodsPage");
        // The whole filter map is sent as one JSON parameter named "map".
        postParamMap.putParamToJson("map", map);
       // Passing the domain class lets the inherited htmlIBaseService build the result's records
       // as that type.
       return this.htmlIBaseService.sendReSupObject(postParamMap, RebUpointsCleargoodsReDomain.class);
    }
}
