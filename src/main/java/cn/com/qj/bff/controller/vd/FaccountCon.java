/*
 * Builds a paged list of account balances by combining four lookups. First it pages the user
 * qualification records that match the request. It then sends their user codes, comma-joined, to
 * three balance services. Each balance result is put in a map keyed by a dash-joined code pair.
 * Finally each qualification row is matched against those maps, and any balance with no match
 * becomes zero. The only state shared between the steps is those local maps, so each request
 * starts from empty and nothing is stored on the controller.
 */
package cn.com.qj.bff.controller.vd;

import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.crp.CrpUrechargeReDomain;
import cn.com.qj.bff.domain.reb.RebUpointsReDomain;
import cn.com.qj.bff.domain.um.UmUserinfoQuaDomain;
import cn.com.qj.bff.domain.um.UmUserinfoQuaReDomain;
import cn.com.qj.bff.domain.vd.VdFaccountInfo;
import cn.com.qj.bff.domain.vd.VdFaccountMhDomain;
import cn.com.qj.bff.service.crp.CrpUrechargeService;
import cn.com.qj.bff.service.reb.RebUpointsService;
import cn.com.qj.bff.service.um.UmUserinfoQuaService;
import cn.com.qj.bff.service.um.UserService;
import cn.com.qj.bff.service.vd.VdFaccountOuterService;
import cn.com.qj.bff.service.vd.VdFaccountService;
import cn.com.qj.bff.springmvc.SpringmvcController;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.JsonUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/web/vd/faccount",  name = "开户推进服务")
public class FaccountCon extends SpringmvcController {
    /**
     * Prefix for the log keys written by queryFaccountPage, such as
     * "vd.faccount.con.queryUpointsPage".
     */
    private static String CODE = "vd.faccount.con";

    @Autowired
    private VdFaccountService vdFaccountService;

    @Autowired
    private UserService userService;

    @Autowired
    private VdFaccountOuterService vdFaccountOuterService;

    @Autowired
    private RebUpointsService rebUpointsService;

    @Autowired
    private CrpUrechargeService crpUrechargeService;

    /**
     * Its paged qualification records set which rows appear and the page total. The three balance
     * services only fill in amounts for those rows.
     */
    @Autowired
    UmUserinfoQuaService umUserinfoQuaService;


    @Override
    protected String getContext() {
        return "faccount";
    }

    @RequestMapping(value = "loadOuterCtrlProcess.json", name = "启动进程")
    @ResponseBody
    public HtmlJsonReBean loadOuterCtrlProcess() {
        // Delegates straight to the service and returns its response bean unchanged, so the caller
        // sees whatever status the service reports.
        return vdFaccountService.loadOuterCtrlProcess();
    }

    /**
     * 查询注册账户列表
     *
     * @param request
     * @return SupQueryResult<VdFaccountMhDomain> 返回结果集
     */
    @RequestMapping(value = "queryFaccountPage.json", name = "查询账户分页列表")
    @ResponseBody
    public SupQueryResult<VdFaccountMhDomain> queryFaccountPage(HttpServletRequest request) {
        SupQueryResult<VdFaccountMhDomain> queryResult = new SupQueryResult<>();
        List<VdFaccountMhDomain> list = new ArrayList<>();
        Map<String, Object> param = assemMapParam(request);
        // These three entries overwrite any request values of the same name. Ordering is forced to
        // newest qualification id first, with fuzzy matching.
        param.put("order", Boolean.TRUE);
        param.put("fuzzy", Boolean.TRUE);
        param.put("orderStr", "USERINFO_QUA_ID desc");
        SupQueryResult<UmUserinfoQuaReDomain> umUserinfoQuaReDomainSupQueryResult = umUserinfoQuaService.queryUserinfoQuaPage(param);
        // With no qualification rows there are no codes to look up, so it returns an empty list
        // with total 0 and skips the three balance calls.
        if (umUserinfoQuaReDomainSupQueryResult == null || CollectionUtils.isEmpty(umUserinfoQuaReDomainSupQueryResult.getList())) {
            queryResult.setList(list);
            queryResult.setTotal(0L);
            return queryResult;
        }

        List<UmUserinfoQuaReDomain> umUserinfoQuaReDomains = umUserinfoQuaReDomainSupQueryResult.getList();

        // Joins the codes into one string, for example "U1,U2". Each balance service gets this one
        // string as its code filter. A code that repeats across rows repeats in the string.
        String userinfoCode = umUserinfoQuaReDomains.stream().map(UmUserinfoQuaDomain::getUserinfoCode).collect(Collectors.joining(","));

        // 查询DZ业务信息
        Map<String, Object> vdMap = new HashMap<>();
        vdMap.put("merchantCode", userinfoCode);
        vdMap.put("tenantCode", param.get("tenantCode"));
        // The account type is fixed at "201", so only accounts of that type add to preAmount.
        vdMap.put("faccountType", "201");
        SupQueryResult<VdFaccountInfo> vdFaccountInfoSupQueryResult = vdFaccountOuterService.queryFaccountOuterPage(vdMap);
        logger.info(CODE + ".queryFaccountOuterPage", "req" + vdMap + "res" + JsonUtil.buildNonNullBinder().toJson(vdFaccountInfoSupQueryResult));
        Map<String, BigDecimal> resVdMap = new HashMap<>();
        if (vdFaccountInfoSupQueryResult != null && CollectionUtils.isNotEmpty(vdFaccountInfoSupQueryResult.getList())) {
            for (VdFaccountInfo vdFaccountInfo : vdFaccountInfoSupQueryResult.getList()) {
                // The key is merchantCode plus "-" plus memberCode. If two accounts share a key,
                // the later one in the list overwrites the earlier.
                resVdMap.put(vdFaccountInfo.getMerchantCode() + "-" + vdFaccountInfo.getMemberCode(), vdFaccountInfo.getFaccountAmount());
            }
        }

        // 查询JF业务信息
        Map<String, Object> rebMap = new HashMap<>();
        rebMap.put("userinfoCode", userinfoCode);
        rebMap.put("tenantCode", param.get("tenantCode"));
        SupQueryResult<RebUpointsReDomain> rebUpointsReDomainSupQueryResult = rebUpointsService.queryUpointsPage(rebMap);
        logger.info(CODE + ".queryUpointsPage", "req" + rebMap + "res" + JsonUtil.buildNonNullBinder().toJson(rebUpointsReDomainSupQueryResult));
        Map<String, BigDecimal> resRebMap = new HashMap<>();
        if (rebUpointsReDomainSupQueryResult != null && CollectionUtils.isNotEmpty(rebUpointsReDomainSupQueryResult.getList())) {
            for (RebUpointsReDomain rebUpointsReDomain : rebUpointsReDomainSupQueryResult.getList()) {
                // The key format is userinfoCode plus "-" plus memberCode, the same as resVdMap,
                // so one lookup key works for both maps.
                resRebMap.put(rebUpointsReDomain.getUserinfoCode() + "-" + rebUpointsReDomain.getMemberCode(), rebUpointsReDomain.getUpointsNum());
            }
        }

        // 查询ZXZF业务信息
        Map<String, Object> crpMap = new HashMap<>();
        crpMap.put("userinfoCode", userinfoCode);
        crpMap.put("tenantCode", param.get("tenantCode"));
        SupQueryResult<CrpUrechargeReDomain> crpUrechargeReDomainSupQueryResult = crpUrechargeService.queryCrpURechargePageNew(crpMap);
        logger.info(CODE + ".queryCrpUrechargePage", "req" + crpMap + "res" + JsonUtil.buildNonNullBinder().toJson(crpUrechargeReDomainSupQueryResult));
        Map<String, BigDecimal> resCrpMap = new HashMap<>();
        if (crpUrechargeReDomainSupQueryResult != null && CollectionUtils.isNotEmpty(crpUrechargeReDomainSupQueryResult.getList())) {
            for (CrpUrechargeReDomain crpUrechargeReDomain : crpUrechargeReDomainSupQueryResult.getList()) {
                // Stores two values per user and member pair. The "-used" value is the total minus
                // the remaining amount, and "-unuse" is the remaining amount. For example, a total
                // of 100 with 30 remaining gives "U1-B1-used" = 70 and "U1-B1-unuse" = 30.
                resCrpMap.put(crpUrechargeReDomain.getUserinfoCode() + "-" + crpUrechargeReDomain.getMemberCode() + "-used", crpUrechargeReDomain.getRechargeAllmoney().subtract(crpUrechargeReDomain.getRechargeSmoney()));
                resCrpMap.put(crpUrechargeReDomain.getUserinfoCode() + "-" + crpUrechargeReDomain.getMemberCode() + "-unuse", crpUrechargeReDomain.getRechargeSmoney());
            }
        }

        logger.info(CODE + ".map", "resVdMap" + resVdMap + "resRebMap" + resRebMap + "resCrpMap" + resCrpMap);
        // The output keeps the order and size of the qualification page, one row per record.
        // Balance records that match no row are dropped.
        for (UmUserinfoQuaReDomain umUserinfoQuaReDomain : umUserinfoQuaReDomains) {
            VdFaccountMhDomain vdFaccountMhDomain = new VdFaccountMhDomain();
            vdFaccountMhDomain.setBrandCode(umUserinfoQuaReDomain.getUserinfoQuaUrl());
            vdFaccountMhDomain.setBrandName(umUserinfoQuaReDomain.getUserinfoQuaVaule2());
            vdFaccountMhDomain.setCompanyTheme(umUserinfoQuaReDomain.getUserinfoQuaVaule());
            vdFaccountMhDomain.setUserinfoCode(umUserinfoQuaReDomain.getUserinfoCode());
            vdFaccountMhDomain.setUserinfoCompname(umUserinfoQuaReDomain.getUserinfoCompname());
            // The lookup key pairs the row's userinfoCode with its userinfoQuaUrl, which is also
            // stored as brandCode. It is matched against the memberCode part of the balance keys.
            // For example, U1 with B1 reads "U1-B1", and a missing key gives zero.
            vdFaccountMhDomain.setPreAmount(resVdMap.get(umUserinfoQuaReDomain.getUserinfoCode() + "-" + umUserinfoQuaReDomain.getUserinfoQuaUrl()) == null ? BigDecimal.ZERO : resVdMap.get(umUserinfoQuaReDomain.getUserinfoCode() + "-" + umUserinfoQuaReDomain.getUserinfoQuaUrl()));
            vdFaccountMhDomain.setRebAmount(resRebMap.get(umUserinfoQuaReDomain.getUserinfoCode() + "-" + umUserinfoQuaReDomain.getUserinfoQuaUrl()) == null ? BigDecimal.ZERO : resRebMap.get(umUserinfoQuaReDomain.getUserinfoCode() + "-" + umUserinfoQuaReDomain.getUserinfoQuaUrl()));
            vdFaccountMhDomain.setCrpAmount(resCrpMap.get(umUserinfoQuaReDomain.getUserinfoCode() + "-" + umUserinfoQuaReDomain.getUserinfoQuaUrl() + "-used") == null ? BigDecimal.ZERO : resCrpMap.get(umUserinfoQuaReDomain.getUserinfoCode() + "-" + umUserinfoQuaReDomain.getUserinfoQuaUrl() + "-used"));
            vdFaccountMhDomain.setCrpLimitAmount(resCrpMap.get(umUserinfoQuaReDomain.getUserinfoCode() + "-" + umUserinfoQuaReDomain.getUserinfoQuaUrl() + "-unuse") == null ? BigDecimal.ZERO : resCrpMap.get(umUserinfoQuaReDomain.getUserinfoCode() + "-" + umUserinfoQuaReDomain.getUserinfoQuaUrl() + "-unuse"));
            list.add(vdFaccountMhDomain);
        }
        queryResult.setList(list);
        // The total comes from the qualification query, not from list.size(), so paging across the
        // full result set still works.
        queryResult.setTotal(umUserinfoQuaReDomainSupQueryResult.getTotal());
        return queryResult;
    }

}
