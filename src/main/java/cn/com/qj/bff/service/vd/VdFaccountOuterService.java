/*
 * Fetches a page through vd.faccountOuter.queryFaccountOuterPage and binds each row to
 * VdFaccountInfo.
 */
package cn.com.qj.bff.service.vd;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.vd.VdFaccountInfo;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class VdFaccountOuterService extends SupperFacade {

    public SupQueryResult<VdFaccountInfo> queryFaccountOuterPage(Map<String, Object> map) {
        PostParamMap<String, Object> postParamMap = new PostParamMap<>("vd.faccountOuter.queryFaccountOuterPage");
        // The filter map is turned into a JSON string first, so the gateway receives a single
        // string parameter named map.
        postParamMap.putParamToJson("map", map);
        return this.htmlIBaseService.sendReSupObject(postParamMap, VdFaccountInfo.class);
    }
}
