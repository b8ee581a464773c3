/*
 * Calls vd.faccount.loadOuterCtrlProcess with no parameters, so the body is an empty JSON object,
 * and returns the reply unchanged.
 */
package cn.com.qj.bff.service.vd;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;

import org.springframework.stereotype.Repository;

@Repository
public class VdFaccountService extends SupperFacade {

    /**
     * 启动外部控制进程
     */
    public HtmlJsonReBean loadOuterCtrlProcess() {
        PostParamMap<String, Object> postParamMap = new PostParamMap<>("vd.faccount.loadOuterCtrlProcess");
        return this.htmlIBaseService.sendMesReBean(postParamMap);
    }
}
