/*
 * Lombok data class that CrpUrechargeService binds each page row to; BigDecimal keeps exact
 * amounts.
 */
package cn.com.qj.bff.domain.crp;

import java.math.BigDecimal;

import lombok.Data;

@Data
public class CrpUrechargeReDomain {
    private String userinfoCode;
    private String memberCode;
    private BigDecimal rechargeAllmoney;
    private BigDecimal rechargeSmoney;
}
