/*
 * Lombok data class sent under amoutDomain in the exchange test.
 */
package cn.com.qj.bff.domain.mh;

import java.math.BigDecimal;

import lombok.Data;

@Data
public class AmoutDomain {
    private String userinfoCode;
    private String memberCode;
    private BigDecimal amount;
}
