/*
 * Boots the whole application against GatewayStub, a local HTTP server started before the context
 * loads, and checks results end to end. The MVC tests call controller paths through MockMvc, and
 * the other tests call service beans directly. Query page codes answer with matching rows from
 * stubs/data.json. Any other api code answers with success true, the code as msg and the received
 * parameters as dataObj, and the echo assertions rely on that.
 */
package cn.com.qj.bff;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.mh.ActiveDomain;
import cn.com.qj.bff.domain.mh.AmoutDomain;
import cn.com.qj.bff.domain.mh.GrantDomain;
import cn.com.qj.bff.domain.reb.RebUpointsCleargoodsReDomain;
import cn.com.qj.bff.domain.um.UmAddressDomain;
import cn.com.qj.bff.service.mh.ExService;
import cn.com.qj.bff.service.reb.RebUpointsClearGoodsService;

import com.sun.net.httpserver.HttpServer;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import gateway.GatewayStub;

import java.io.IOException;
import java.util.Map;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;
import org.springframework.test.web.servlet.MockMvc;

@SpringBootTest
@AutoConfigureMockMvc
class BffApplicationTests {
    /**
     * Static because both the property source and the teardown method are static.
     */
    private static HttpServer gateway;

    @Autowired
    private MockMvc mvc;

    @Autowired
    private ExService exService;

    @Autowired
    private RebUpointsClearGoodsService rebUpointsClearGoodsService;

    /**
     * The property source runs while the context is being built, so the server has to start here
     * for the URL to carry its real port.
     */
    @DynamicPropertySource
    static void gatewayUrl(DynamicPropertyRegistry registry) throws IOException {
        // Port 0 lets the system pick a free port. The data file path is relative, so it resolves
        // against the working directory and the tests must run from the project root.
        gateway = GatewayStub.start(0, "stubs/data.json");
        registry.add("laser.gateway.url", () -> "http://127.0.0.1:" + gateway.getAddress().getPort() + "/");
    }

    @AfterAll
    static void stopGateway() {
        // A delay of 0 closes the server at once; no requests are pending after the last test.
        gateway.stop(0);
    }

    @Test
    void accountPageJoinsAmountsOfEachUser() throws Exception {
        // With page 1 and 10 rows both users fit, so the total is 2. Zero amounts, such as U2's
        // preAmount, must appear as 0 rather than null for these checks to pass.
        mvc.perform(get("/web/vd/faccount/queryFaccountPage.json").param("tenantCode", "T1").param("page", "1").param("rows", "10"))
                .andExpect(jsonPath("$.total").value(2))
                .andExpect(jsonPath("$.list[0].userinfoCode").value("U1"))
                .andExpect(jsonPath("$.list[0].brandName").value("Alpha"))
                .andExpect(jsonPath("$.list[0].companyTheme").value("tea"))
                .andExpect(jsonPath("$.list[0].preAmount").value(100))
                .andExpect(jsonPath("$.list[0].rebAmount").value(30))
                .andExpect(jsonPath("$.list[0].crpAmount").value(0))
                .andExpect(jsonPath("$.list[0].crpLimitAmount").value(0))
                .andExpect(jsonPath("$.list[1].userinfoCode").value("U2"))
                .andExpect(jsonPath("$.list[1].preAmount").value(0))
                .andExpect(jsonPath("$.list[1].rebAmount").value(40))
                .andExpect(jsonPath("$.list[1].crpAmount").value(300))
                .andExpect(jsonPath("$.list[1].crpLimitAmount").value(200));
    }

    @Test
    void accountPageOfTenantWithoutUsersIsEmpty() throws Exception {
        // No page or rows parameter is sent. A tenant that matches no rows must still give a total
        // of 0 and an empty list, not a missing one.
        mvc.perform(get("/web/vd/faccount/queryFaccountPage.json").param("tenantCode", "T9"))
                .andExpect(jsonPath("$.total").value(0))
                .andExpect(jsonPath("$.list").isEmpty());
    }

    @Test
    void loadOuterCtrlProcessAnswersSuccess() throws Exception {
        // GatewayStub echoes the api code as msg, which shows the request reached it under
        // vd.faccount.loadOuterCtrlProcess.
        mvc.perform(get("/web/vd/faccount/loadOuterCtrlProcess.json"))
                .andExpect(jsonPath("$.success").value(true))
                .andExpect(jsonPath("$.msg").value("vd.faccount.loadOuterCtrlProcess"));
    }

    @Test
    void exServiceSendsEachDomainUnderItsApiCode() {
        GrantDomain grant = new GrantDomain();
        grant.setUserinfoCode("U1");
        ActiveDomain active = new ActiveDomain();
        active.setActiveResult("pass");
        AmoutDomain amount = new AmoutDomain();
        amount.setMemberCode("B1");
        UmAddressDomain address = new UmAddressDomain();
        address.setAddressDetail("Road 1");
        // Each expected JSON holds only the one field that was set, since null fields are left out
        // before sending. Each parameter name is the domain class name with a lower-case first
        // letter, for example amoutDomain.
        assertSent(exService.sendGrantToOa(grant), "mh.busStore.sendGrantToOa", "grantDomain", "{\"userinfoCode\":\"U1\"}");
        assertSent(exService.sendActiveToOa(active), "mh.busStore.sendActiveToOa", "activeDomain", "{\"activeResult\":\"pass\"}");
        assertSent(exService.sendAmountToSap(amount), "mh.busStore.sendAmountToSap", "amoutDomain", "{\"memberCode\":\"B1\"}");
        assertSent(exService.sendUserAdressToOa(address), "mh.exUser.sendUserAdressToOa", "umAddressDomain", "{\"addressDetail\":\"Road 1\"}");
        assertSent(exService.sendUserAdressToSap(address), "mh.exUser.sendUserAdressToSap", "umAddressDomain", "{\"addressDetail\":\"Road 1\"}");
    }

    private static void assertSent(HtmlJsonReBean answer, String apiCode, String paramName, String json) {
        assertEquals(apiCode, answer.getMsg());
        // dataObj comes back as a parsed map, so Map equality needs exactly this one entry; any
        // extra parameter, such as an apiCode entry, fails the check.
        assertEquals(Map.of(paramName, json), answer.getDataObj());
    }

    @Test
    void clearGoodsPageFiltersByUser() {
        // GatewayStub keeps only rows whose userinfoCode is U2, and the test expects exactly one
        // of them, with goods code G2.
        SupQueryResult<RebUpointsCleargoodsReDomain> page = rebUpointsClearGoodsService.queryUpointsClearGoodsPage(Map.of("userinfoCode", "U2"));
        assertEquals(1L, page.getTotal());
        assertEquals("G2", page.getList().get(0).getGoodsCode());
    }
}
