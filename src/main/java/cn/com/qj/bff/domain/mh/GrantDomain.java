/*
 * Lombok data class sent under grantDomain in the exchange test.
 */
package cn.com.qj.bff.domain.mh;

import java.math.BigDecimal;

import lombok.Data;

@Data
public class GrantDomain {
    private String userinfoCode;
    private String memberCode;
    private BigDecimal grantAmount;
}
